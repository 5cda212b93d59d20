/*
 * Models a cache location on a locally mounted drive and maps it to and from JSON through the
 * Vert.x-generated converter, which, with inheritConverter, also handles the base type and url
 * fields.
 */
package io.zalnetia.common.model.location;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.nio.file.Path;

/**
 * A cache location on a local drive.
 */
@DataObject(generateConverter = true, inheritConverter = true)
public final class FeCacheLocalLocation extends FeCacheLocation {

    private String path;
    private String disk;

    /**
     * The given path becomes the url that getFullUrl reads; a later setPath changes only the path
     * field, not the url.
     */
    public FeCacheLocalLocation(String path, String disk) {
        super(FeCacheLocationType.LOCAL);
        this.setUrl(path);
        this.path = path;
        this.disk = disk;
    }

    public FeCacheLocalLocation(JsonObject json) {
        super(json);
        FeCacheLocalLocationConverter.fromJson(json, this);
    }

    @Override
    public JsonObject toJson() {
        var json = new JsonObject();
        FeCacheLocalLocationConverter.toJson(this, json);
        return json;
    }

    /**
     * Adds a cache segment with the platform separator, so a url of /mnt/data gives
     * /mnt/data/cache on a Unix-like system; a null url gives null.
     */
    @Override
    public String getFullUrl() {
        // Local drive directly mounted by the os
        return getUrl() != null ? Path.of(this.getUrl(), "cache").toString() : null;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDisk() {
        return disk;
    }

    public void setDisk(String disk) {
        this.disk = disk;
    }
}
