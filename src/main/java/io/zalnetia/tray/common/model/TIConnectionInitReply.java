/*
 * Immutable reply describing whether a connection may begin. It holds three flags and a URL, and
 * each one maps to a JSON property of the same name. Lombok adds getters, equals/hashCode,
 * toString and a builder, and Jackson fills the final fields through the annotated constructor.
 */
package io.zalnetia.tray.common.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class TIConnectionInitReply {

    @JsonProperty("allowed")
    private final boolean allowed;

    @JsonProperty("serverReady")
    private final boolean serverReady;

    @JsonProperty("noConnection")
    private final boolean noConnection;

    @JsonProperty("url")
    private final String url;

    /**
     * Jackson matches JSON properties to these parameters by name; an absent boolean arrives as
     * false and an absent url as null.
     */
    @JsonCreator
    public TIConnectionInitReply(@JsonProperty("allowed") boolean allowed,
                                 @JsonProperty("serverReady") boolean serverReady,
                                 @JsonProperty("noConnection") boolean noConnection,
                                 @JsonProperty("url") String url) {
        this.allowed = allowed;
        this.serverReady = serverReady;
        this.noConnection = noConnection;
        this.url = url;
    }

}
