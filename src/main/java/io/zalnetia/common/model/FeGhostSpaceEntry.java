package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.time.Instant;

/**
 * This class represents a ghost space entry with a release datetime and value.
**/
@DataObject(generateConverter = true)
public class FeGhostSpaceEntry {

    /**
     * The date and time when the ghost space value is released.
     */
    private Instant releaseAt;

    /**
     * The value of the ghost space entry.
     */
    private long value;

    /**
     * releaseAt may be null; toJson then omits it. value is always written.
     */
    public FeGhostSpaceEntry(Instant releaseAt, long value) {
        this.releaseAt = releaseAt;
        this.value = value;
    }

    /**
     * Keys missing from json leave releaseAt null and value 0.
     */
    public FeGhostSpaceEntry(JsonObject json) {
        FeGhostSpaceEntryConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeGhostSpaceEntryConverter.toJson(this, json);
        return json;
    }

    public Instant getReleaseAt() {
        return releaseAt;
    }

    public void setReleaseAt(Instant releaseAt) {
        this.releaseAt = releaseAt;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
