/*
 * Immutable JSON reply holding one mount point string, created by Jackson through its constructor
 * or in code through the Lombok builder.
 */
package io.zalnetia.tray.common.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class TIMountPointReply {

    @JsonProperty("mountPoint")
    private final String mountPoint;


    @JsonCreator
    public TIMountPointReply(@JsonProperty("mountPoint") String mountPoint) {
        this.mountPoint = mountPoint;
    }

}
