/*
 * Sealed abstract base for requests that update a job source, holding the type, name and
 * description common to all of them. The only permitted subclass is FeUpdateJobLocalSourceRequest.
 * JSON construction reads the base fields here first, and the subclass then reads its own fields.
 * The base toJson returns null, so any JSON output depends on an override in the subclass.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.model.location.FeJobSourceType;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * Sealed base for source-update requests; the subclass fixes the type.
 */
@DataObject(generateConverter = true)
public sealed abstract class FeUpdateJobSourceRequest permits FeUpdateJobLocalSourceRequest {

    /**
     * Set either by the three-argument constructor or by the converter from the "type" field in
     * the JSON.
     */
    private FeJobSourceType type;
    private String name;
    private String description;

    /**
     * The arguments are stored as passed, with no null checks.
     */
    public FeUpdateJobSourceRequest(FeJobSourceType type, String name, String description) {
        this.type = type;
        this.name = name;
        this.description = description;
    }

    /**
     * Reads the base fields, before the subclass converter runs over the same JSON.
     */
    public FeUpdateJobSourceRequest(JsonObject json) {
        FeUpdateJobSourceRequestConverter.fromJson(json, this);
    }

    /**
     * Returns null rather than an empty object, so callers get JSON only through a subclass
     * override.
     */
    public JsonObject toJson() {
        // This should be overridden by child classes
        return null;
    }

    public FeJobSourceType getType() {
        return type;
    }

    public void setType(FeJobSourceType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
