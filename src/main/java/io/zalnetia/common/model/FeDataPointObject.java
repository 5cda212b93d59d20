/*
 * Holds one timestamped long sample plus an absence marker, and round-trips it through Vert.x JSON
 * via the generated FeDataPointObjectConverter.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.time.Instant;

@DataObject(generateConverter = true)
public class FeDataPointObject {
    /**
     * Only ts can be null; value and isAbsent are primitives, so a JSON object that lacks them
     * leaves 0 and false after the JSON constructor.
     */
    private Instant ts;
    private long value;
    private boolean isAbsent;

    public FeDataPointObject(
            Instant ts,
            long value,
            boolean isAbsent) {
        this.ts = ts;
        this.value = value;
        this.isAbsent = isAbsent;
    }

    public FeDataPointObject(JsonObject json) {
        FeDataPointObjectConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeDataPointObjectConverter.toJson(this, json);
        return json;
    }

    public Instant getTs() {
        return ts;
    }

    public void setTs(Instant ts) {
        this.ts = ts;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public boolean getIsAbsent() {
        return isAbsent;
    }

    public void setIsAbsent(boolean isAbsent) {
        this.isAbsent = isAbsent;
    }
}
