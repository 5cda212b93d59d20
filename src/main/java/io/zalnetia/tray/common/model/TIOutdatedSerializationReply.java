/*
 * Immutable JSON reply saying whether a reinstall is required and where to download it from. The
 * class works like the other replies here: named JSON properties go into the creator constructor,
 * and Lombok supplies accessors and a builder.
 */
package io.zalnetia.tray.common.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class TIOutdatedSerializationReply {

    @JsonProperty("needsReinstall")
    private final boolean needsReinstall;

    /**
     * Only relevant if needsReinstall is set to true
     */
    @JsonProperty("reinstallDownloadLink")
    private final String reinstallDownloadLink;


    /**
     * When needsReinstall is absent from the JSON it arrives as false, so the link is then
     * ignored.
     */
    @JsonCreator
    public TIOutdatedSerializationReply(@JsonProperty("needsReinstall") boolean needsReinstall,
                                        @JsonProperty("reinstallDownloadLink") String reinstallDownloadLink) {
        this.needsReinstall = needsReinstall;
        this.reinstallDownloadLink = reinstallDownloadLink;
    }

}
