/*
 * Carries a cache-recovery request: where the cache lives and whether encryption was on when it
 * was written. It converts to and from JSON through FeRecoverCacheRequestConverter, which handles
 * the flag both ways but the location only on output. Reading the location back is done by hand in
 * the JSON constructor, because the concrete location class must be chosen from its "type" field.
 */
package io.zalnetia.common.model.cache;

import io.zalnetia.common.model.location.FeCacheLocalLocation;
import io.zalnetia.common.model.location.FeCacheLocation;
import io.zalnetia.common.model.location.FeCacheLocationType;
import io.zalnetia.common.model.location.FeCacheSmbLocation;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeRecoverCacheRequest {
    private FeCacheLocation location;
    private boolean wasEncryptionEnabled;

    public FeRecoverCacheRequest(FeCacheLocation location, Boolean wasEncryptionEnabled) {
        this.location = location;
        this.wasEncryptionEnabled = wasEncryptionEnabled;
    }

    /**
     * The converter runs first and sets only wasEncryptionEnabled, so location is still null when
     * the steps below start.
     */
    public FeRecoverCacheRequest(JsonObject json) {
        FeRecoverCacheRequestConverter.fromJson(json, this);
        JsonObject locationJson = json.getJsonObject("location");
        if (locationJson != null) {
            // Picks the concrete location class from "type". For example, {"type":"LOCAL", ...}
            // builds a FeCacheLocalLocation from that same object. A null result from fromValue,
            // or a type with no case here, leaves location null.
            FeCacheLocationType type = FeCacheLocationType.fromValue(locationJson.getString("type"));
            if (type != null) {
                switch (type) {
                    case LOCAL:
                        location = new FeCacheLocalLocation(locationJson);
                        break;
                    case SMB:
                        location = new FeCacheSmbLocation(locationJson);
                        break;
                }
            }
        }
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeRecoverCacheRequestConverter.toJson(this, json);
        return json;
    }

    public FeCacheLocation getLocation() {
        return location;
    }

    public void setLocation(FeCacheLocation location) {
        this.location = location;
    }

    public boolean getWasEncryptionEnabled() {
        return wasEncryptionEnabled;
    }

    public void setWasEncryptionEnabled(boolean wasEncryptionEnabled) {
        this.wasEncryptionEnabled = wasEncryptionEnabled;
    }
}
