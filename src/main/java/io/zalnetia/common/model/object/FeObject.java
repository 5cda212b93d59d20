/*
 * Describes one listed object: its identifiers, trash flag, name, type, last time, size and an
 * optional expiry time. JSON mapping is delegated to FeObjectConverter. toTable renders the object
 * as one row of a TextTable and adds an expiry column only when the caller is browsing the trash.
 */
package io.zalnetia.common.model.object;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.util.LocalTimeUtil;
import io.zalnetia.common.util.SizeUtils;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.time.Instant;
import java.util.Objects;

/**
 * @see FeObjectConverter for JSON conversion
 */
@DataObject(generateConverter = true)
public class FeObject {
    private String id;
    private String volumeId;
    private boolean trashed;
    private String name;
    private FeObjectType type;
    private Instant lastTime;
    private long size;
    private Instant expiryTime;

    /**
     * id, volumeId, name, type and lastTime must be non-null, or Objects.requireNonNull throws
     * NullPointerException; expiryTime may be null.
     */
    public FeObject(String id, String volumeId, boolean trashed, String name, FeObjectType type, Instant lastTime, long size, Instant expiryTime) {
        this.id = Objects.requireNonNull(id);
        this.volumeId = Objects.requireNonNull(volumeId);
        this.trashed = trashed;
        this.name = Objects.requireNonNull(name);
        this.type = Objects.requireNonNull(type);
        this.lastTime = Objects.requireNonNull(lastTime);
        this.size = size;
        this.expiryTime = expiryTime;
    }

    /**
     * Unlike the main constructor, this one does no null checks of its own; all state comes from
     * FeObjectConverter.fromJson.
     */
    public FeObject(JsonObject json) {
        FeObjectConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeObjectConverter.toJson(this, json);
        return json;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = Objects.requireNonNull(id);
    }

    public String getVolumeId() {
        return volumeId;
    }

    public void setVolumeId(String volumeId) {
        this.volumeId = volumeId;
    }

    public boolean getIsTrashed() {
        return trashed;
    }

    public void setIsTrashed(boolean trashed) {
        this.trashed = trashed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = Objects.requireNonNull(name);
    }

    public FeObjectType getType() {
        return type;
    }

    public void setType(FeObjectType type) {
        this.type = Objects.requireNonNull(type);
    }

    public Instant getLastTime() {
        return lastTime;
    }

    public void setLastTime(Instant lastTime) {
        this.lastTime = Objects.requireNonNull(lastTime);
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Instant getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(Instant expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void toTable(TextTable table, boolean browsingTrash) {
        // The date column shows "not deleted" only for a live object seen while browsing the
        // trash; in every other case it shows lastTime formatted.
        String date = browsingTrash && !trashed ? "not deleted" : LocalTimeUtil.printDateHms(lastTime.toEpochMilli());

        table
            .add(name)
            .add(SizeUtils.toString(size))
            .add(date);

        // The extra column makes a trash row five cells wide instead of four, so the table's
        // header must match the browsingTrash flag used here. A trashed object needs a non-null
        // expiryTime here, or toEpochMilli is called on null and throws.
        if (browsingTrash) {
            table.add(!trashed ? "not deleted" : LocalTimeUtil.printDateHms(expiryTime.toEpochMilli()));
        }

        table.add(type.getValue());
    }
}
