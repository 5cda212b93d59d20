/*
 * Wraps a single FeActionSource for a version update and converts it to and from JSON via
 * FeVersionUpdateSourceConverter, where the source travels as a string.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * {
 *     "source": FeActionSource
 * }
 */
@DataObject(
    generateConverter = true
)
public class FeVersionUpdateSource {

    /**
     * Null after JSON construction unless the input has a string value under "source".
     */
    private FeActionSource source;

    public FeVersionUpdateSource(FeActionSource source) {
        this.source = source;
    }

    public FeVersionUpdateSource(JsonObject json) {
        FeVersionUpdateSourceConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        final JsonObject json = new JsonObject();
        FeVersionUpdateSourceConverter.toJson(this, json);
        return json;
    }

    public FeActionSource getSource() {
        return source;
    }

    public void setSource(FeActionSource source) {
        this.source = source;
    }
}
