/*
 * Immutable status reply combining six boolean flags for login, internet connectivity, session
 * lock, filesystem mount, update availability and reinstall need, plus the reinstall download
 * link. Jackson fills every final field through the annotated constructor by JSON property name.
 * Code that creates a reply uses the Lombok builder, and readers use the generated getters.
 */
package io.zalnetia.tray.common.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class TIStatusReply {

    @JsonProperty("loggedIn")
    private final boolean loggedIn;

    @JsonProperty("connectedToInternet")
    private final boolean connectedToInternet;

    @JsonProperty("sessionLocked")
    private final boolean sessionLocked;

    @JsonProperty("fileSystemMounted")
    private final boolean fileSystemMounted;

    @JsonProperty("updateAvailable")
    private final boolean updateAvailable;

    /**
     * This flag acts as the guard for reinstallDownloadLink below; the pair mirrors needsReinstall
     * and reinstallDownloadLink in the outdated-serialization reply.
     */
    @JsonProperty("reinstallNeeded")
    private final boolean reinstallNeeded;

    /**
     * Only relevant if reinstallNeeded is set to true
     */
    @JsonProperty("reinstallDownloadLink")
    private final String reinstallDownloadLink;

    /**
     * The parameter order here fixes the argument order for direct calls. Any property missing
     * from the JSON becomes false, or null for the link, so a partial reply reads as every flag
     * off.
     */
    @JsonCreator
    public TIStatusReply(@JsonProperty("loggedIn") boolean loggedIn,
                         @JsonProperty("connectedToInternet") boolean connectedToInternet,
                         @JsonProperty("sessionLocked") boolean sessionLocked,
                         @JsonProperty("fileSystemMounted") boolean fileSystemMounted,
                         @JsonProperty("updateAvailable") boolean updateAvailable,
                         @JsonProperty("reinstallNeeded") boolean reinstallNeeded,
                         @JsonProperty("reinstallDownloadLink") String reinstallDownloadLink) {
        this.loggedIn = loggedIn;
        this.connectedToInternet = connectedToInternet;
        this.sessionLocked = sessionLocked;
        this.fileSystemMounted = fileSystemMounted;
        this.updateAvailable = updateAvailable;
        this.reinstallNeeded = reinstallNeeded;
        this.reinstallDownloadLink = reinstallDownloadLink;
    }

}
