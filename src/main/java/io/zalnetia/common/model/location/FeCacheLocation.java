package io.zalnetia.common.model.location;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * Base class of the cache locations. Type is used to determine how to
 * open the url.
 */
@DataObject(generateConverter = true)
public abstract sealed class FeCacheLocation permits FeCacheLocalLocation, FeCacheSmbLocation {

    private FeCacheLocationType type;
    private String url;

    public FeCacheLocation(FeCacheLocationType type) {
        this.type = type;
    }

    /**
     * Type and url stay unset here; the subclass constructors fill every field through their
     * generated converters after this returns.
     */
    public FeCacheLocation(JsonObject json) {
        // Does nothing here, the child classes read the json
    }

    public JsonObject toJson() {
        // This should be overridden by child classes
        return null;
    }

    public FeCacheLocationType getType() {
        return type;
    }

    public void setType(FeCacheLocationType type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Each subclass decides how its url becomes the address actually opened.
     */
    public abstract String getFullUrl();

    @Override
    public String toString() {
        // May return null when no url has been set.
        return this.getUrl();
    }
}
