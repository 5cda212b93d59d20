/*
 * Holds trash retention settings: a retention day count, an enabled flag, whether the policy
 * applies to versions, a minimum rollback date as a long, and a history of retention records. JSON
 * conversion goes through FeTrashConfigurationConverter. The history can also be rendered as a
 * readable string, which the converter writes alongside the structured list.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.time.Instant;
import java.util.List;

@DataObject(generateConverter = true)
public class FeTrashConfiguration {

    private int days;
    private boolean isEnabled;
    private List<FeTrashConfigurationRecord> trashConfigurationHistory;
    private boolean applyPolicyToVersions;
    private long minGuaranteedRollbackDate;

    /**
     * The parameter order differs from the field order: the history comes second and the enabled
     * flag third. The list reference is stored without copying.
     */
    public FeTrashConfiguration(int days, List<FeTrashConfigurationRecord> trashConfigurationHistory,
                                boolean isEnabled, boolean applyPolicyToVersions,
                                long minGuaranteedRollbackDate) {
        this.days = days;
        this.trashConfigurationHistory = trashConfigurationHistory;
        this.isEnabled = isEnabled;
        this.applyPolicyToVersions = applyPolicyToVersions;
        this.minGuaranteedRollbackDate = minGuaranteedRollbackDate;
    }

    /**
     * Keys absent from json leave the primitives at zero or false and the history null.
     */
    public FeTrashConfiguration(JsonObject json) {
        FeTrashConfigurationConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeTrashConfigurationConverter.toJson(this, json);
        return json;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * The converter reads and writes this flag under the key "enabled", matching this setter and
     * isEnabled, not the field name.
     */
    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public List<FeTrashConfigurationRecord> getTrashConfigurationHistory() {
        return trashConfigurationHistory;
    }

    public void setTrashConfigurationHistory(List<FeTrashConfigurationRecord> trashConfigurationHistory) {
        this.trashConfigurationHistory = trashConfigurationHistory;
    }

    public boolean getApplyPolicyToVersions() {
        return applyPolicyToVersions;
    }

    public void setApplyPolicyToVersions(boolean applyPolicyToVersions) {
        this.applyPolicyToVersions = applyPolicyToVersions;
    }

    public long getMinGuaranteedRollbackDate() {
        return minGuaranteedRollbackDate;
    }

    public void setMinGuaranteedRollbackDate(long minGuaranteedRollbackDate) {
        this.minGuaranteedRollbackDate = minGuaranteedRollbackDate;
    }

    /**
     * Each record is printed as its effective timestamp, read as epoch milliseconds and shown as
     * an ISO-8601 instant, followed by its retention days, and records are separated by "; ". One
     * record with timestamp 0 and 30 days gives "[1970-01-01T00:00:00Z, 30]". An empty list gives
     * "[]" and a null list gives null.
     */
    public String getTrashConfigurationHistoryAsString() {
        if (trashConfigurationHistory == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (FeTrashConfigurationRecord record : trashConfigurationHistory) {
            sb.append(Instant.ofEpochMilli(record.getEffectiveTimestamp()));
            sb.append(", ");
            sb.append(record.getRetentionDays());
            sb.append("; ");
        }
        // Strips the trailing "; " left by the last record. The guard matters: with an empty list
        // the builder holds only "[", and deleting two characters from it would throw.
        if (!trashConfigurationHistory.isEmpty()) {
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
