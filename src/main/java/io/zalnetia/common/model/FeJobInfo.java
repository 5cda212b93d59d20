/*
 * Holds one copy job's settings and run status, moves it to and from JSON through
 * FeJobInfoConverter, and renders it as a two-column text table for display. The JSON constructor
 * first lets the converter fill the simple fields. It then builds the scheduling object itself,
 * because the concrete class depends on the type member of the nested scheduling object. toString
 * reads source and destination without null checks, so both must be set before it is called; the
 * other reference fields are optional there.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.model.jobScheduling.FeJobScheduling;
import io.zalnetia.common.model.jobScheduling.FeJobSchedulingActiveSync;
import io.zalnetia.common.model.jobScheduling.FeJobSchedulingOneTime;
import io.zalnetia.common.model.jobScheduling.FeJobSchedulingPeriodic;
import io.zalnetia.common.model.jobScheduling.FeJobSchedulingRecurrent;
import io.zalnetia.common.model.jobScheduling.FeJobSchedulingType;
import io.zalnetia.common.model.location.FeJobSourceLocation;
import io.zalnetia.common.util.LocalTimeUtil;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.time.Instant;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * With generateConverter set, Vert.x codegen produces FeJobInfoConverter, whose fromJson and
 * toJson back the JSON constructor and toJson below.
 */
@DataObject(generateConverter = true)
public class FeJobInfo {

    private String id;
    private String name;
    private FeJobSourceLocation source;
    private String destination;
    private FeJobScheduling scheduling;
    private FeJobSourceConfig sourceConfig;
    private List<FeJobExclusionRule> rules;
    /**
     * The boolean flags are exposed as getIsX and setIsX, matching the JSON keys such as
     * isConcludeOnCloud that the converter reads and writes.
     */
    private boolean isConcludeOnCloud;
    private boolean isDeleteOnDestination;
    private boolean isSyncSecurityInfo;
    private boolean isSendEmailOnFinish;
    private FeJobState state;
    private Instant nextRunAt;
    private String jobReportId;
    private FeJobRun latestRun;
    /**
     * Passed to the active-sync scheduling when the job is printed, so it can describe the initial
     * copy; it may be null.
     */
    private Instant activeFirstCopyRanAt;
    /**
     * When false, toString adds a warning that the destination is unavailable.
     */
    private boolean isRunnable;

    public FeJobInfo(String id, String name, FeJobSourceLocation source, String destination, FeJobScheduling scheduling, FeJobSourceConfig sourceConfig, List<FeJobExclusionRule> rules, boolean isConcludeOnCloud, boolean isDeleteOnDestination, boolean isSyncSecurityInfo, boolean isSendEmailOnFinish, FeJobState state, Instant nextRunAt, String jobReportId, FeJobRun latestRun, Instant activeFirstCopyRanAt, boolean isRunnable) {
        this.id = id;
        this.name = name;
        this.source = source;
        this.destination = destination;
        this.scheduling = scheduling;
        this.sourceConfig = sourceConfig;
        this.rules = rules;
        this.isConcludeOnCloud = isConcludeOnCloud;
        this.isDeleteOnDestination = isDeleteOnDestination;
        this.isSyncSecurityInfo = isSyncSecurityInfo;
        this.isSendEmailOnFinish = isSendEmailOnFinish;
        this.state = state;
        this.nextRunAt = nextRunAt;
        this.jobReportId = jobReportId;
        this.latestRun = latestRun;
        this.activeFirstCopyRanAt = activeFirstCopyRanAt;
        this.isRunnable = isRunnable;
    }

    public FeJobInfo(JsonObject json) {
        FeJobInfoConverter.fromJson(json, this);

        // The converter has no case for scheduling, so it stays null until this block builds it
        // from the nested object.
        JsonObject schedulingJson = json.getJsonObject("scheduling");
        if (schedulingJson != null) {
            // The type string picks the subclass; for example, a type that maps to PERIODIC yields
            // a FeJobSchedulingPeriodic built from the same nested object.
            FeJobSchedulingType type = FeJobSchedulingType.fromValue(schedulingJson.getString("type"));
            // When fromValue gives null the switch is skipped and scheduling stays null, which
            // toString then prints as scheduling disabled.
            if (null != type)
                switch (type) {
                    case ONE_TIME:
                        scheduling = new FeJobSchedulingOneTime(schedulingJson);
                        break;
                    case RECURRENT:
                        scheduling = new FeJobSchedulingRecurrent(schedulingJson);
                        break;
                    case PERIODIC:
                        scheduling = new FeJobSchedulingPeriodic(schedulingJson);
                        break;
                    case ACTIVE_SYNC:
                        scheduling = new FeJobSchedulingActiveSync(schedulingJson);
                        break;
                }
        }
    }

    /**
     * Returns a new JsonObject on each call; scheduling is written through its own toJson, so its
     * type member is what lets the JSON constructor rebuild the right subclass.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeJobInfoConverter.toJson(this, json);
        return json;
    }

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

    public FeJobSourceLocation getSource() {
        return source;
    }

    public void setSource(FeJobSourceLocation source) {
        this.source = source;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public FeJobScheduling getScheduling() {
        return scheduling;
    }

    public void setScheduling(FeJobScheduling scheduling) {
        this.scheduling = scheduling;
    }

    public FeJobSourceConfig getSourceConfig() {
        return sourceConfig;
    }

    public void setSourceConfig(FeJobSourceConfig sourceConfig) {
        this.sourceConfig = sourceConfig;
    }

    public List<FeJobExclusionRule> getRules() {
        return rules;
    }

    public void setRules(List<FeJobExclusionRule> rules) {
        this.rules = rules;
    }

    public boolean getIsConcludeOnCloud() {
        return isConcludeOnCloud;
    }

    public void setIsConcludeOnCloud(boolean concludeOnCloud) {
        isConcludeOnCloud = concludeOnCloud;
    }

    public boolean getIsDeleteOnDestination() {
        return isDeleteOnDestination;
    }

    public void setIsDeleteOnDestination(boolean deleteOnDestination) {
        isDeleteOnDestination = deleteOnDestination;
    }

    public boolean getIsSyncSecurityInfo() {
        return isSyncSecurityInfo;
    }

    public void setIsSyncSecurityInfo(boolean syncSecurityInfo) {
        isSyncSecurityInfo = syncSecurityInfo;
    }

    public boolean getIsSendEmailOnFinish() {
        return isSendEmailOnFinish;
    }

    public void setIsSendEmailOnFinish(boolean sendEmailOnFinish) {
        isSendEmailOnFinish = sendEmailOnFinish;
    }

    public FeJobState getState() {
        return state;
    }

    public void setState(FeJobState state) {
        this.state = state;
    }

    public Instant getNextRunAt() {
        return nextRunAt;
    }

    public void setNextRunAt(Instant nextRunAt) {
        this.nextRunAt = nextRunAt;
    }

    public String getJobReportId() {
        return jobReportId;
    }

    public void setJobReportId(String jobReportId) {
        this.jobReportId = jobReportId;
    }

    public FeJobRun getLatestRun() {
        return latestRun;
    }

    public void setLatestRun(FeJobRun latestRun) {
        this.latestRun = latestRun;
    }

    public Instant getActiveFirstCopyRanAt() {
        return activeFirstCopyRanAt;
    }

    public void setActiveFirstCopyRanAt(Instant activeFirstCopyRanAt) {
        this.activeFirstCopyRanAt = activeFirstCopyRanAt;
    }

    public boolean getIsRunnable() {
        return isRunnable;
    }

    public void setIsRunnable(boolean isRunnable) {
        this.isRunnable = isRunnable;
    }

    @Override
    public String toString() {
        // Rows are built as a label followed by its value, two cells per row, matching the column
        // count given here.
        TextTable table = new TextTable(2);

        table.add("Name").add(name);
        // source is dereferenced without a null check, so a job without a source throws
        // NullPointerException here; its connection state is folded into the label.
        table.add("Source (%s)".formatted(source.getSourceConnectionState())).add(source.toString());
        // The volume is the first path segment after a leading slash: "/vol1/data" gives "vol1",
        // while a destination without a leading slash is shown whole as the volume.
        String volume = destination.startsWith("/") ? destination.substring(1).split("/")[0] : destination;
        table.add("Volume").add(volume);
        table.add("Destination Path").add(destination);
        table.addSeparation();

        // toTable is skipped when sourceConfig is null, and a separator follows only when it
        // returns true.
        if (sourceConfig != null && sourceConfig.toTable(table)) {
            table.addSeparation();
        }

        // Both warnings may appear together, and they share the single separator that follows
        // them.
        if (source.getUrlValidationError() != null || !isRunnable) {
            if (source.getUrlValidationError() != null)
                table.add("WARNING").add(source.getUrlValidationError());
            if (!isRunnable)
                table.add("WARNING").add("Job cannot run because destination is unavailable");
            table.addSeparation();
        }

        // Each rule appends its own rows; a null or empty list shows one "none" row instead.
        if (rules != null && !rules.isEmpty()) {
            rules.forEach(r -> r.toTable(table));
        } else {
            table.add("Exclusion rules").add("none");
        }
        table.addSeparation();

        // A null scheduling, or one whose getIsEnabled is false, is printed only as disabled,
        // without its details.
        if (scheduling != null && scheduling.getIsEnabled()) {
            table.add("Scheduling enabled").add(true);
            // This pattern switch has no default, so the language requires these four cases to
            // cover every permitted subtype of FeJobScheduling; a new subtype needs a case here.
            switch (scheduling) {
                case FeJobSchedulingOneTime oneTimeScheduling -> {
                    // runAt must be non-null here, since its epoch milliseconds are formatted
                    // directly.
                    String time = LocalTimeUtil.printDateHms(oneTimeScheduling.getRunAt().toEpochMilli());
                    table.add("Runs at").add(time);
                }
                case FeJobSchedulingRecurrent recurrentScheduling -> {
                    table.add("Runs on").add(recurrentScheduling.toDays());
                    table.add("Run time").add(recurrentScheduling.toTime());
                }
                case FeJobSchedulingPeriodic periodicScheduling -> {
                    table.add("Runs on").add(periodicScheduling.toDays());
                    // frequency is treated as seconds and toHours truncates, so 5400 prints as 1
                    // hour and anything under 3600 prints as 0.
                    long hours = TimeUnit.SECONDS.toHours(periodicScheduling.getFrequency());
                    table.add("Interval (hours)").add(hours);
                    table.add("From").add(periodicScheduling.getFromTime());
                    table.add("To").add(periodicScheduling.getToTime());
                }
                case FeJobSchedulingActiveSync activeScheduling -> {
                    // The active-sync scheduling writes its own initial-copy rows given when that
                    // copy first ran, then the startup flag row, then its reconciliation rows.
                    activeScheduling.initialCopyScheduleToString(table, activeFirstCopyRanAt);
                    table.add("Reconcile on startup").add(activeScheduling.getIsReconcileOnStartup());
                    activeScheduling.reconciliationScheduleToString(table);
                }
            }
        } else {
            table.add("Scheduling enabled").add(false);
        }
        table.addSeparation();

        table.add("Wait for upload").add(isConcludeOnCloud);
        table.add("Delete files").add(isDeleteOnDestination);
        // The Windows sync row appears only for sources that support Windows security descriptors;
        // the flag is still kept and serialized otherwise.
        if (source.supportsWindowsSecurityDescriptors()) {
            table.add("Windows sync").add(isSyncSecurityInfo);
        }
        table.add("Send email").add(isSendEmailOnFinish);
        return table.toString();
    }
}
