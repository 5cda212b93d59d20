/*
 * Abstract base for the storage nodes of a volume, holding the id, provider id, name, time to
 * first byte and node type. A subclass fixes the type and adds its own fields. JSON construction
 * fills these base fields before the subclass converter runs. Each node renders itself as one
 * providers-table row through toTable, which every subclass must implement. The base toJson
 * returns null, so JSON output comes from subclass overrides.
 */
package io.zalnetia.common.model.volume;

import io.zalnetia.common.TextTable;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * Abstract base of the storage nodes of a volume; each concrete node fixes the type in its
 * constructor, and FeVolume picks the subclass from the "type" field.
 */
@DataObject(generateConverter = true)
public abstract class FeVolumeNode {
    private String id;
    /**
     * Links the node to its provider.
     */
    private String providerId;
    private String name;
    // Time to first byte, in hours; 0 means milliseconds
    private int ttfb;
    private FeVolumeNodeType type;

    /**
     * The arguments are stored unchecked; a negative ttfb is kept as given.
     */
    public FeVolumeNode(String id, String providerId, String name, int ttfb, FeVolumeNodeType type) {
        this.id = id;
        this.providerId = providerId;
        this.name = name;
        this.ttfb = ttfb;
        this.type = type;
    }

    /**
     * Subclass JSON constructors call this first, so base fields are set before the subclass
     * converter reads its own.
     */
    public FeVolumeNode(JsonObject json) {
        FeVolumeNodeConverter.fromJson(json, this);
    }

    /**
     * Returns null and not an empty object, so every concrete node overrides it to produce JSON.
     */
    public JsonObject toJson() {
        // This should be overridden by child classes
        return null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTtfb() {
        return ttfb;
    }

    public void setTtfb(int ttfb) {
        this.ttfb = ttfb;
    }

    public FeVolumeNodeType getType() {
        return type;
    }

    /**
     * Only the field changes; the object's class stays the same.
     */
    public void setType(FeVolumeNodeType type) {
        this.type = type;
    }

    /**
     * Adds one row for the providers table: the node name, then what the subclass shows of it.
     */
    public abstract void toTable(TextTable table);
}
