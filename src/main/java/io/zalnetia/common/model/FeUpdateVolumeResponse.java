/*
 * Response to a volume update that pairs the resulting volume with a list of warning strings.
 * FeUpdateVolumeResponseConverter converts it to and from Vert.x JSON.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.model.volume.FeVolume;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.List;

@DataObject(generateConverter = true)
public class FeUpdateVolumeResponse {
    private FeVolume feVolume;
    private List<String> warnings;

    public FeUpdateVolumeResponse(FeVolume feVolume, List<String> warnings) {
        this.feVolume = feVolume;
        this.warnings = warnings;
    }

    public FeUpdateVolumeResponse(JsonObject json) {
        // Fields that are absent from the JSON or have the wrong type stay null, so warnings can
        // be null rather than empty.
        FeUpdateVolumeResponseConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeUpdateVolumeResponseConverter.toJson(this, json);
        return json;
    }

    public FeVolume getFeVolume() {
        return feVolume;
    }

    public void setFeVolume(FeVolume feVolume) {
        this.feVolume = feVolume;
    }

    public List<String> getWarnings() {
        return warnings;
    }

    public void setWarnings(List<String> warnings) {
        this.warnings = warnings;
    }
}
