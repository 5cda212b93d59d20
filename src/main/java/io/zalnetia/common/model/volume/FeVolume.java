/*
 * Holds one volume's settings, usage figures and storage nodes, and turns them into JSON and into
 * console text. JSON is read by the converter, and then the "nodes" array is read again so each
 * entry becomes the concrete node class named by its "type". For text, toTable adds a single
 * summary row. toString renders a full report whose rows vary by platform and by which optional
 * configurations are present. The text methods read usage, template, trashConf, versioningConf,
 * interfaces and nodes without null checks, so those must be set before either is called.
 */
package io.zalnetia.common.model.volume;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.model.FeOnPremNode;
import io.zalnetia.common.model.FePrivateCloudNode;
import io.zalnetia.common.model.FePublicCloudNode;
import io.zalnetia.common.model.FeS3Configuration;
import io.zalnetia.common.model.FeTrashConfiguration;
import io.zalnetia.common.model.FeZalnetiaNode;
import io.zalnetia.common.model.FeVersioningConfiguration;
import io.zalnetia.common.model.FeVolumeImmutabilityConfiguration;
import io.zalnetia.common.util.SizeUtils;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.LinkedList;
import java.util.List;

import jnr.posix.util.Platform;

/**
 * Represents a volume.
 *
 */

@DataObject(generateConverter = true, publicConverter = false)
public class FeVolume {

    /*
     *   Class members
     */

    private String id;
    private String name;
    private FeVolumeDispersion dispersion;
    private FeVolumeTemplate template;
    private int minStorageDuration;
    private List<FeVolumeInterface> interfaces;
    private FeVolumeUsage usage;
    /**
     * Declared as the abstract node type; the JSON constructor fills it with concrete node
     * classes, and getTTFB and the providers section read every entry.
     */
    private List<FeVolumeNode> nodes;
    private FeTrashConfiguration trashConf;
    private FeVersioningConfiguration versioningConf;
    private FeVolumeImmutabilityConfiguration immutabilityConf;
    private FeS3Configuration s3Conf;
    private FeVolumeState state;
    private boolean isMountAsDrive;
    /**
     * Shown in the text report only on Windows and only when not null.
     */
    private String driveName;
    private boolean isCustomMounting;
    /**
     * Shown in the text report only on Linux and only when not null.
     */
    private String mountPoint;
    /**
     * Read only when state is MOUNTED, together with accessibilityType, to choose between
     * "accessible" and "inaccessible" in the status text.
     */
    private boolean isAccessible;
    private List<FeAirGapWeekDaySchedule> airGapScheduleList;
    private FeVolumeAccessibilityType accessibilityType;
    private boolean bypassFsAccess;
    private boolean useDefaultFsMountPoint;

    /*
     *   Constructors
     */

    public FeVolume(
            String id,
            String name,
            FeVolumeDispersion dispersion,
            FeVolumeTemplate template,
            int minStorageDuration,
            List<FeVolumeInterface> interfaces,
            FeVolumeUsage usage,
            List<FeVolumeNode> nodes,
            FeTrashConfiguration trashConf,
            FeVersioningConfiguration versioningConf,
            FeVolumeImmutabilityConfiguration immutabilityConf,
            FeS3Configuration s3Conf,
            FeVolumeState state,
            boolean isMountAsDrive,
            String driveName,
            boolean isCustomMounting,
            String mountPoint,
            boolean isAccessible,
            List<FeAirGapWeekDaySchedule> airGapScheduleList,
            FeVolumeAccessibilityType accessibilityType,
            boolean bypassFsAccess,
            boolean useDefaultFsMountPoint
    ) {
        // Lists are stored as given, not copied, so later changes made by the caller show through
        // this object.
        this.id = id;
        this.name = name;
        this.dispersion = dispersion;
        this.template = template;
        this.minStorageDuration = minStorageDuration;
        this.interfaces = interfaces;
        this.usage = usage;
        this.nodes = nodes;
        this.trashConf = trashConf;
        this.versioningConf = versioningConf;
        this.immutabilityConf = immutabilityConf;
        this.s3Conf = s3Conf;
        this.state = state;
        this.isMountAsDrive = isMountAsDrive;
        this.driveName = driveName;
        this.isCustomMounting = isCustomMounting;
        this.mountPoint = mountPoint;
        this.airGapScheduleList = airGapScheduleList;
        this.accessibilityType = accessibilityType;
        this.isAccessible = isAccessible;
        this.bypassFsAccess = bypassFsAccess;
        this.useDefaultFsMountPoint = useDefaultFsMountPoint;
    }

    public FeVolume(JsonObject json) {
        // The converter runs first; whatever it put in nodes is replaced below when the JSON
        // carries a "nodes" array, and is kept when it does not.
        FeVolumeConverter.fromJson(json, this);

        // Dispatch json to the Fe[xxx] node type, contained in the field type in json
        JsonArray nodesJson = json.getJsonArray("nodes");
        if (nodesJson != null) {
            // A fresh list is built so the entries keep the array's order and each one becomes a
            // concrete subtype.
            nodes = new LinkedList<>();
            nodesJson.forEach(obj -> {
                // Each array element must be a JSON object; any other element fails this cast with
                // ClassCastException.
                JsonObject jsonObj = (JsonObject) obj;
                String typeStr = jsonObj.getString("type");
                FeVolumeNodeType type = FeVolumeNodeType.fromValue(typeStr);

                // Entries for which fromValue returns null are skipped, so the list can be shorter
                // than the JSON array.
                if (type != null) {
                    switch (type) {
                        case ZALNETIA:
                            nodes.add(new FeZalnetiaNode(jsonObj));
                            break;
                        case ON_PREM:
                            nodes.add(new FeOnPremNode(jsonObj));
                            break;
                        case PUBLIC_CLOUD:
                            nodes.add(new FePublicCloudNode(jsonObj));
                            break;
                        case PRIVATE_CLOUD:
                            nodes.add(new FePrivateCloudNode(jsonObj));
                            break;
                    }
                }
            });

        }
    }

    /**
     * Builds a new JsonObject on each call and lets the converter fill it.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeVolumeConverter.toJson(this, json);
        return json;
    }


    /*
     *   Getters and setters
     */

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FeVolumeDispersion getDispersion() {
        return dispersion;
    }

    public void setDispersion(FeVolumeDispersion dispersion) {
        this.dispersion = dispersion;
    }

    public FeVolumeTemplate getTemplate() {
        return template;
    }

    public void setTemplate(FeVolumeTemplate template) {
        this.template = template;
    }

    public int getMinStorageDuration() {
        return minStorageDuration;
    }

    public void setMinStorageDuration(int minStorageDuration) {
        this.minStorageDuration = minStorageDuration;
    }

    public List<FeVolumeInterface> getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(List<FeVolumeInterface> interfaces) {
        this.interfaces = interfaces;
    }

    public FeVolumeUsage getUsage() {
        return usage;
    }

    public void setUsage(FeVolumeUsage usage) {
        this.usage = usage;
    }

    public List<FeVolumeNode> getNodes() {
        return nodes;
    }

    public void setNodes(List<FeVolumeNode> nodes) {
        this.nodes = nodes;
    }

    public FeTrashConfiguration getTrashConf() {
        return trashConf;
    }

    public void setTrashConf(FeTrashConfiguration trashConf) {
        this.trashConf = trashConf;
    }

    public FeVersioningConfiguration getVersioningConf() {
        return versioningConf;
    }

    public void setVersioningConf(FeVersioningConfiguration versioningConf) {
        this.versioningConf = versioningConf;
    }

    public FeVolumeImmutabilityConfiguration getImmutabilityConf() {
        return immutabilityConf;
    }

    public void setImmutabilityConf(FeVolumeImmutabilityConfiguration immutabilityConf) {
        this.immutabilityConf = immutabilityConf;
    }

    public FeS3Configuration getS3Conf() {
        return s3Conf;
    }

    public void setS3Conf(FeS3Configuration s3Conf) {
        this.s3Conf = s3Conf;
    }

    public FeVolumeState getState() {
        return state;
    }

    public void setState(FeVolumeState state) {
        this.state = state;
    }

    public boolean getIsMountAsDrive() {
        return isMountAsDrive;
    }

    public void setIsMountAsDrive(boolean mountAsDrive) {
        isMountAsDrive = mountAsDrive;
    }

    public String getDriveName() {
        return driveName;
    }

    public void setDriveName(String driveName) {
        this.driveName = driveName;
    }

    public boolean getIsCustomMounting() {
        return isCustomMounting;
    }

    public void setIsCustomMounting(boolean customMounting) {
        isCustomMounting = customMounting;
    }

    public String getMountPoint() {
        return mountPoint;
    }

    public void setMountPoint(String mountPoint) {
        this.mountPoint = mountPoint;
    }

    public List<FeAirGapWeekDaySchedule> getAirGapScheduleList() {
        return airGapScheduleList;
    }

    public void setAirGapScheduleList(List<FeAirGapWeekDaySchedule> airGapScheduleList) {
        this.airGapScheduleList = airGapScheduleList;
    }

    public FeVolumeAccessibilityType getAccessibilityType() {
        return accessibilityType;
    }

    public void setAccessibilityType(FeVolumeAccessibilityType accessibilityType) {
        this.accessibilityType = accessibilityType;
    }

    public boolean getIsAccessible() {
        return isAccessible;
    }

    public void setIsAccessible(boolean accessible) {
        isAccessible = accessible;
    }

    public boolean getBypassFsAccess() {
        return bypassFsAccess;
    }

    public void setBypassFsAccess(boolean bypassFsAccess) {
        this.bypassFsAccess = bypassFsAccess;
    }

    public boolean getUseDefaultFsMountPoint() {
        return useDefaultFsMountPoint;
    }

    public void setUseDefaultFsMountPoint(boolean useDefaultFsMountPoint) {
        this.useDefaultFsMountPoint = useDefaultFsMountPoint;
    }

    /*
     *   Methods
     */

    private String getStorage() {
        // Percentage of capacity in use, rounded to the nearest whole number: the product is
        // formed in long arithmetic and then divided as float, e.g. 250 used of 1000 gives 25000 /
        // 1000 = 25.0, shown as "25% of" the formatted capacity.
        int storageRatio = Math.round((float) (usage.getTotalStorageUsed() * 100L) / usage.getStorage());
        return String.format("%d%% of %s", storageRatio, SizeUtils.toString(usage.getStorage()));
    }

    private String getDownload() {
        // Base and extra quotas are pooled, e.g. 30 + 10 used of 150 + 50 gives 4000 / 200 = 20,
        // so the text reads "20% of" the formatted 200.
        long downloadsUsed = usage.getDownloadsUsed() + usage.getExtraDownloadsUsed();
        long totalDownloads = usage.getDownloads() + usage.getExtraDownloads();
        int downloadRatio = Math.round((float) (downloadsUsed * 100L) / totalDownloads);
        return String.format("%d%% of %s", downloadRatio, SizeUtils.toString(totalDownloads));
    }

    private String getTTFB() {
        // Takes the largest TTFB over all nodes; with no nodes, or only zeros, the result is
        // "milliseconds", otherwise a maximum of 12, for example, reads "12h".
        int time = nodes.stream().mapToInt(FeVolumeNode::getTtfb).max().orElse(0);
        return time > 0 ? (time + "h") : "milliseconds";
    }

    public String toStatusText() {
        String s;
        // A null state throws NullPointerException at this switch, and any state not listed below
        // reaches the default and throws IllegalArgumentException.
        switch (state) {
            case MOUNTED:
                // Example: isAccessible false with AIR_GAPPED gives "inaccessible (air-gap
                // enabled)"; accessibilityType must be set for a mounted volume.
                s = (isAccessible ? "accessible (" : "inaccessible (") + accessibilityType.toPrettyString() + ")";
                break;
            case MOUNTING:
                s = "mounting in progress";
                break;
            case PENDING_ON_PREM:
                s = "to be configured";
                break;
            case ON_PREM_ERROR:
                s = "on-prem error";
                break;
            case MIGRATING:
                s = "migration in progress";
                break;
            case MIGRATION_ERROR:
                s = "migration failed";
                break;
            default:
                throw new IllegalArgumentException("Unknown state '" + state + "'");
        }
        return s;
    }

    public void toTable(TextTable table) {
        // Appends one five-cell summary row in a fixed order: name, storage ratio, download ratio,
        // template name, status; it throws whatever toStatusText throws.
        table.add(name)
                .add(getStorage())
                .add(getDownload())
                .add(template.getName())
                .add(toStatusText());
    }

    @Override
    public String toString() {
        // Each section is its own two-column TextTable written into one buffer, with a blank line
        // between sections and none after the last.
        StringBuffer buffer = new StringBuffer();
        TextTable overviewTable = new TextTable(2);
        overviewTable.add("Overview").addSeparation();
        overviewTable.add("Name").add(name);
        overviewTable.add("Template").add(template.getName());
        overviewTable.add("Minimum storage duration").add(minStorageDuration);
        overviewTable.add("Days to retain deleted files").add(trashConf.getDays());
        // The history row appears only when a history list exists and holds at least one entry.
        if (trashConf.getTrashConfigurationHistory() != null && !trashConf.getTrashConfigurationHistory().isEmpty()) {
            overviewTable.add("Trash configuration history").add(trashConf.getTrashConfigurationHistoryAsString());
        }
        overviewTable.add("Apply trash policy to versions").add(trashConf.getApplyPolicyToVersions());
        overviewTable.add("Time to first byte").add(getTTFB());
        // A versions value of -1 is printed as "Unlimited"; any other number, including 0, is
        // printed as is.
        overviewTable.add("Versions").add(versioningConf.getVersions() == -1 ? "Unlimited" : String.valueOf(versioningConf.getVersions()));
        // Platform flags pick the rows: drive rows only on Windows, custom mount rows only on
        // Linux, and the default mount-point row on every platform except macOS.
        if (Platform.IS_WINDOWS) {
            overviewTable.add("Mounted as drive").add(isMountAsDrive);
            if (driveName != null) {
                overviewTable.add("Driver letter").add(driveName);
            }
            overviewTable.add("Bypass file system check").add(bypassFsAccess);
        }
        if (Platform.IS_LINUX) {
            overviewTable.add("Custom mounting").add(isCustomMounting);
            if (mountPoint != null) {
                overviewTable.add("Mount-point").add(mountPoint);
            }
        }
        if (!Platform.IS_MAC) {
            overviewTable.add("Mounted in the default file system mount-point").add(useDefaultFsMountPoint);
        }
        overviewTable.add("Status").add(toStatusText());
        overviewTable.toBuffer(buffer);
        buffer.append("\n\n");

        TextTable interfacesTable = new TextTable(2);
        interfacesTable.add("Interfaces").addSeparation();
        // Each interface adds its own rows to the shared table; an empty list leaves only the
        // heading.
        interfaces.forEach(inter -> inter.toTable(interfacesTable));
        interfacesTable.toBuffer(buffer);
        buffer.append("\n\n");

        // Optional sections: S3 appears only when configured, immutability only when configured
        // and enabled.
        if (s3Conf != null) {
            TextTable s3Table = new TextTable(2);
            s3Table.add("S3 API").addSeparation();
            s3Conf.toTable(s3Table);
            s3Table.toBuffer(buffer);
            buffer.append("\n\n");
        }

        if (immutabilityConf != null && immutabilityConf.getIsEnabled()) {
            TextTable immutabilityTable = new TextTable(2);
            immutabilityTable.add("Immutability").addSeparation();
            immutabilityConf.toTable(immutabilityTable);
            immutabilityTable.toBuffer(buffer);
            buffer.append("\n\n");
        }

        TextTable usageTable = new TextTable(2);
        usageTable.add("Usage").addSeparation();
        // Usage values are printed here as plain sizes rather than as the ratios used in toTable.
        usageTable.add("Storage capacity").add(SizeUtils.toString(usage.getStorage()));
        usageTable.add("Storage used").add(SizeUtils.toString(usage.getTotalStorageUsed()));
        usageTable.add("Versioning").add(SizeUtils.toString(usage.getVersioningSpace()));
        usageTable.add("Trash").add(SizeUtils.toString(usage.getTrashSpace()));
        usageTable.add("Ghost space").add(SizeUtils.toString(usage.getGhostSpace()));
        usageTable.add("Download quota").add(SizeUtils.toString(usage.getDownloads()));
        usageTable.add("Download used").add(SizeUtils.toString(usage.getDownloadsUsed()));
        usageTable.add("Extra download quota").add(SizeUtils.toString(usage.getExtraDownloads()));
        usageTable.add("Extra download used").add(SizeUtils.toString(usage.getExtraDownloadsUsed()));
        usageTable.toBuffer(buffer);
        buffer.append("\n\n");

        TextTable providersTable = new TextTable(2);
        providersTable.add("Providers").addSeparation();
        // Providers come last; each node writes its own rows, in list order.
        nodes.forEach(node -> node.toTable(providersTable));
        providersTable.toBuffer(buffer);
        
        return buffer.toString();
    }
}
