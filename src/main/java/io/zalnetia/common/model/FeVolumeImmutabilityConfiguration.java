/*
 * Holds a volume's immutability settings: an enabled flag, separate permission sets for files and
 * folders, an optional timing policy, and whether actions may configure it. It converts to and
 * from JSON through FeVolumeImmutabilityConfigurationConverter. It also renders itself as
 * label/value rows into a TextTable.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.model.immutability.FeImmutabilityPermissions;
import io.zalnetia.common.model.object.FeObjectType;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(
        generateConverter = true
)
public class FeVolumeImmutabilityConfiguration {

    /**
     * Both primitive booleans default to false when the JSON lacks the key or holds a non-boolean
     * value.
     */
    private boolean isEnabled;
    private FeImmutabilityPermissions filePermissions;
    private FeImmutabilityPermissions folderPermissions;
    private FeVolumeImmutabilityPolicyConfiguration policyConfiguration;
    private boolean canConfigureByAction;

    public FeVolumeImmutabilityConfiguration(boolean isEnabled, FeImmutabilityPermissions filePermissions, FeImmutabilityPermissions folderPermissions, FeVolumeImmutabilityPolicyConfiguration policyConfiguration, boolean canConfigureByAction) {
        this.isEnabled = isEnabled;
        this.filePermissions = filePermissions;
        this.folderPermissions = folderPermissions;
        this.policyConfiguration = policyConfiguration;
        this.canConfigureByAction = canConfigureByAction;
    }

    public FeVolumeImmutabilityConfiguration(JsonObject json) {
        FeVolumeImmutabilityConfigurationConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        final JsonObject json = new JsonObject();
        FeVolumeImmutabilityConfigurationConverter.toJson(this, json);
        return json;
    }

    public boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public FeImmutabilityPermissions getFilePermissions() {
        return filePermissions;
    }

    public void setFilePermissions(FeImmutabilityPermissions filePermissions) {
        this.filePermissions = filePermissions;
    }

    public FeImmutabilityPermissions getFolderPermissions() {
        return folderPermissions;
    }

    public void setFolderPermissions(FeImmutabilityPermissions folderPermissions) {
        this.folderPermissions = folderPermissions;
    }

    public FeVolumeImmutabilityPolicyConfiguration getPolicyConfiguration() {
        return policyConfiguration;
    }

    public void setPolicyConfiguration(FeVolumeImmutabilityPolicyConfiguration policyConfiguration) {
        this.policyConfiguration = policyConfiguration;
    }

    public boolean isCanConfigureByAction() {
        return canConfigureByAction;
    }

    public void setCanConfigureByAction(boolean canConfigureByAction) {
        this.canConfigureByAction = canConfigureByAction;
    }

    /**
     * Always writes the Enabled row. Every other row is written only when the configuration is
     * enabled, so a disabled configuration stops after that one row.
     */
    public void toTable(TextTable table) {
        table.add("Enabled").add(isEnabled);
        if (isEnabled) {
            if (policyConfiguration != null) {
                // An afterSeconds of 0 still prints the After row, since the check is >= 0. A
                // negative value or a missing unit hides the row.
                if (policyConfiguration.getAfterSeconds() >= 0 && policyConfiguration.getAfterDisplayUnit() != null) {
                    table.add("After " + policyConfiguration.getAfterForDisplay()).add(policyConfiguration.getAfterDisplayUnit().toString());
                }
                // Unlike the After row, a duration of 0 is hidden. For example, durationSeconds 0
                // prints nothing, while 3600 with a unit set prints a For row.
                if (policyConfiguration.getDurationSeconds() > 0 && policyConfiguration.getDurationDisplayUnit() != null) {
                    table.add("For " + policyConfiguration.getDurationForDisplay()).add(policyConfiguration.getDurationDisplayUnit().toString());
                }
            }
            table.add("Can configure by action").add(canConfigureByAction);
            table.addSeparation();
            // When enabled, both permission sets are required here; the policy is the only part
            // that is checked for null.
            filePermissions.toTable(table, FeObjectType.FILE);
            table.addSeparation();
            folderPermissions.toTable(table, FeObjectType.FOLDER);
        }
    }
}
