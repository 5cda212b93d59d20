/*
 * Holds a dispersion type and a location string as a Vert.x data object, with JSON conversion
 * handed both ways to FeVolumeDispersionConverter.
 */
package io.zalnetia.common.model.volume;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeVolumeDispersion {
    private FeVolumeDispersionType type;
    private String location; // meaning depends on the dispersion type

    public FeVolumeDispersion(FeVolumeDispersionType type, String location) {
        super();
        this.type = type;
        this.location = location;
    }

    /**
     * Both fields start null, and the converter call is the only thing that fills them from the
     * JSON.
     */
    public FeVolumeDispersion(JsonObject json) {
        super();
        FeVolumeDispersionConverter.fromJson(json, this);
    }

    /**
     * Builds a new JsonObject on every call rather than caching one.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeVolumeDispersionConverter.toJson(this, json);
        return json;
    }

    public FeVolumeDispersionType getType() {
        return type;
    }

    public void setType(FeVolumeDispersionType type) {
        this.type = type;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
