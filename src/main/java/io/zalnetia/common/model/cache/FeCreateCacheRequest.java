/*
 * Carries the input for creating a cache: a location, an optional byte cap and whether to use the
 * whole file system instead. Its JSON constructor lets FeCreateCacheRequestConverter fill the
 * scalar fields and then builds the location itself from the nested object's "type". toJson writes
 * everything back through the same converter.
 */
package io.zalnetia.common.model.cache;

import io.zalnetia.common.model.location.FeCacheLocalLocation;
import io.zalnetia.common.model.location.FeCacheLocation;
import io.zalnetia.common.model.location.FeCacheLocationType;
import io.zalnetia.common.model.location.FeCacheSmbLocation;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeCreateCacheRequest {
    /**
     * Cache location, could be smb, local, etc
     */
    private FeCacheLocation location;

    /**
     * Max amount of space the cache is allowed to use, in bytes
     */
    private Long totalSpace;

    /**
     * Use the file system's total size instead of a defined cap
     */
    private boolean isUseAllAvailableSpace;

    /**
     * The Boolean argument is unboxed into a primitive field, so it must not be null.
     */
    public FeCreateCacheRequest(FeCacheLocation location, Long totalSpace, Boolean isUseAllAvailableSpace) {
        this.location = location;
        this.totalSpace = totalSpace;
        this.isUseAllAvailableSpace = isUseAllAvailableSpace;
    }

    /**
     * The converter ignores "location", so it is resolved here after the scalar fields: LOCAL and
     * SMB types build their own location classes from the nested JSON, and an absent object or an
     * unrecognised type leaves location null. totalSpace stays null when its key is missing, and
     * toJson then leaves it out.
     */
    public FeCreateCacheRequest(JsonObject json) {
        FeCreateCacheRequestConverter.fromJson(json, this);
        var locationJson = json.getJsonObject("location");
        if(locationJson != null) {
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
        FeCreateCacheRequestConverter.toJson(this, json);
        return json;
    }

    public FeCacheLocation getLocation() {
        return location;
    }

    public void setLocation(FeCacheLocation location) {
        this.location = location;
    }

    public Long getTotalSpace() {
        return totalSpace;
    }

    public void setTotalSpace(Long totalSpace) {
        this.totalSpace = totalSpace;
    }

    public boolean getIsUseAllAvailableSpace() {
        return isUseAllAvailableSpace;
    }

    public void setIsUseAllAvailableSpace(boolean isUseAllAvailableSpace) {
        this.isUseAllAvailableSpace = isUseAllAvailableSpace;
    }
}
