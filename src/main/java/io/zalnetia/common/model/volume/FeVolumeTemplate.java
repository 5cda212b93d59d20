/*
 * Carries a volume template's name between Java and Vert.x JSON: the JSON constructor has the
 * generated FeVolumeTemplateConverter fill a new instance, and toJson has it write the name into a
 * fresh JsonObject.
 */
package io.zalnetia.common.model.volume;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * The template a volume was created from.
 */
@DataObject(generateConverter = true)
public class FeVolumeTemplate {
    private String name;

    public FeVolumeTemplate(String name) {
        this.name = name;
    }

    public FeVolumeTemplate(JsonObject json) {
        FeVolumeTemplateConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeVolumeTemplateConverter.toJson(this, json);
        return json;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
