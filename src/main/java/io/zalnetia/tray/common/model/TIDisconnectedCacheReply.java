/*
 * Immutable JSON reply holding a single cache location string; Jackson builds it through the
 * annotated constructor and Lombok adds getters and a builder.
 */
package io.zalnetia.tray.common.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class TIDisconnectedCacheReply {

    @JsonProperty("cacheLocation")
    private final String cacheLocation;


    @JsonCreator
    public TIDisconnectedCacheReply(@JsonProperty("cacheLocation") String cacheLocation) {
        this.cacheLocation = cacheLocation;
    }

}
