/*
 * Pairs a progress type with a count and converts itself to and from a JsonObject through
 * FeTotalActiveProgressesEntryConverter.
 */
package io.zalnetia.common.model.userActions.progress;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * DTO for holding the count of active progresses grouped by type
 */
@DataObject(generateConverter = true)
public class FeTotalActiveProgressesEntry {
    private FeUserActionProgressType type;
    /**
     * Boxed Long, so it may be null when the entry is built from JSON rather than through the
     * two-argument constructor.
     */
    private Long count;

    public FeTotalActiveProgressesEntry(FeUserActionProgressType type, Long count) {
        this.type = type;
        this.count = count;
    }

    public FeTotalActiveProgressesEntry(JsonObject json) {
        FeTotalActiveProgressesEntryConverter.fromJson(json, this);
    }

    /**
     * Builds a fresh JsonObject on each call, so changes to the result do not touch this entry.
     */
    public JsonObject toJson() {
        var json = new JsonObject();
        FeTotalActiveProgressesEntryConverter.toJson(this, json);
        return json;
    }

    public FeUserActionProgressType getType() {
        return type;
    }

    public void setType(FeUserActionProgressType type) {
        this.type = type;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
