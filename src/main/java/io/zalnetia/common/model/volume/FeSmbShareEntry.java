/*
 * Holds the name and the shared path of one SMB share affected by a path move, and converts the
 * pair to and from JsonObject through the generated converter.
 */
package io.zalnetia.common.model.volume;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * One SMB share hit by a path move: its name and the path it shares.
 */
@DataObject(generateConverter = true)
public class FeSmbShareEntry {

    /**
     * Neither name nor path is checked, so either may be null or empty.
     */
    private String name;
    private String path;

    public FeSmbShareEntry(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public FeSmbShareEntry(JsonObject json) {
        // Fields missing from the JSON stay null.
        FeSmbShareEntryConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeSmbShareEntryConverter.toJson(this, json);
        return json;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
