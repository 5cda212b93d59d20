/*
 * Wraps a single FeCacheState value and converts it to and from JSON through
 * FePreviousCacheStateConverter.
 */
package io.zalnetia.common.model.cache;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FePreviousCacheState {
    private FeCacheState previousState;

    public FePreviousCacheState(FeCacheState previousState) {
        this.previousState = previousState;
    }

    /**
     * A missing or unrecognised "previousState" string leaves the field null.
     */
    public FePreviousCacheState(JsonObject json) {
        FePreviousCacheStateConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FePreviousCacheStateConverter.toJson(this, json);
        return json;
    }

    public FeCacheState getPreviousState() {
        return previousState;
    }

    public void setPreviousState(FeCacheState previousState) {
        this.previousState = previousState;
    }
}
