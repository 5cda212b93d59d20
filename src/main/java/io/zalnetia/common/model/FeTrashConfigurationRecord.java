/*
 * One entry in a trash configuration history: the time a retention setting took effect, which
 * FeTrashConfiguration reads as epoch milliseconds, and the number of retention days. Both fields
 * are primitives, and JSON conversion goes through FeTrashConfigurationRecordConverter.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeTrashConfigurationRecord {

    private long effectiveTimestamp;
    private int retentionDays;

    public FeTrashConfigurationRecord(long effectiveTimestamp, int retentionDays) {
        this.effectiveTimestamp = effectiveTimestamp;
        this.retentionDays = retentionDays;
    }

    /**
     * Keys missing from json leave both fields at zero.
     */
    public FeTrashConfigurationRecord(JsonObject json) {
        FeTrashConfigurationRecordConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeTrashConfigurationRecordConverter.toJson(this, json);
        return json;
    }

    public long getEffectiveTimestamp() {
        return effectiveTimestamp;
    }

    public void setEffectiveTimestamp(long effectiveTimestamp) {
        this.effectiveTimestamp = effectiveTimestamp;
    }

    public int getRetentionDays() {
        return retentionDays;
    }

    public void setRetentionDays(int retentionDays) {
        this.retentionDays = retentionDays;
    }
}
