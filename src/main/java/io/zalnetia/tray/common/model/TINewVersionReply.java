/*
 * Immutable JSON reply carrying a version string, a reinstall flag and a download link for that
 * reinstall. Jackson reads it through the annotated constructor, and the builder serves code that
 * creates one.
 */
package io.zalnetia.tray.common.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class TINewVersionReply {

    @JsonProperty("version")
    private final String version;
    @JsonProperty("reinstall")
    private final boolean reinstall;
    /**
     * The constructor stores this as given whatever reinstall holds, so readers should consult it
     * only when reinstall is true.
     */
    @JsonProperty("reinstallDownloadLink")
    private final String reinstallDownloadLink;

    @JsonCreator
    public TINewVersionReply(@JsonProperty("version") String version,
                             @JsonProperty("reinstall") boolean reinstall,
                             @JsonProperty("reinstallDownloadLink") String reinstallDownloadLink) {
        this.version = version;
        this.reinstall = reinstall;
        this.reinstallDownloadLink = reinstallDownloadLink;
    }
}
