/*
 * Describes a job as listed for display: its identity, source, state, next scheduled run and
 * latest run, with Vert.x JSON conversion through FeJobConverter. toTable turns these into one row
 * of five text cells, choosing what to show by whether the state is an active-sync one. The
 * private state() helper supplies the readable state label that toTable starts from.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.model.location.FeJobSourceLocation;
import io.zalnetia.common.util.LocalTimeUtil;
import io.zalnetia.common.util.SizeUtils;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.time.Instant;

@DataObject(generateConverter = true)
public class FeJob {
    private String id;
    private String name;
    private FeJobSourceLocation source;
    private FeJobState state;
    private Instant nextRunAt;
    private String jobReportId;
    private FeJobRun latestRun;
    /**
     * Only affects the stopped label: a stopped job that is not runnable reads "stopped (not
     * runnable)".
     */
    private boolean isRunnable;

    public FeJob(
            String id,
            String name,
            FeJobSourceLocation source,
            FeJobState state,
            Instant nextRunAt,
            String jobReportId,
            FeJobRun latestRun,
            boolean isRunnable) {
        this.id = id;
        this.name = name;
        this.source = source;
        this.state = state;
        this.nextRunAt = nextRunAt;
        this.jobReportId = jobReportId;
        this.latestRun = latestRun;
        this.isRunnable = isRunnable;
    }

    public FeJob(JsonObject json) {
        FeJobConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeJobConverter.toJson(this, json);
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

    public boolean getIsRunnable() {
        return isRunnable;
    }

    public void setIsRunnable(boolean isRunnable) {
        this.isRunnable = isRunnable;
    }

    /**
     * Builds a short label from the state and isRunnable fields; any state without a branch here
     * falls to "-".
     */
    private String state() {
        String s;
        switch (state) {
            case STOPPED_REGULAR, STOPPED_ACTIVE -> s = isRunnable ? "stopped" : "stopped (not runnable)";
            case SCHEDULED_REGULAR ->
                s = "scheduled";
            case RUNNING_REGULAR, RUNNING_ACTIVE_SYNC ->
                s = "running";
            case STOPPED_ACTIVE_FIRST_COPY ->
                s = "stopped (needs to run initial copy)";
            case SCHEDULED_ACTIVE_FIRST_COPY ->
                s = "scheduled initial copy";
            case RUNNING_ACTIVE_FIRST_COPY ->
                s = "running initial copy";
            case RUNNING_ACTIVE_RECONCILIATION ->
                s = "running & reconciling";
            default ->
                s = "-";
        }
        return s;
    }

    public void toTable(TextTable table) {
        // For active-sync states the row leaves out the next-run time and shows "N/A" as the last
        // result.
        boolean isActiveSyncJob = state.isActiveSync();

        String stateCell = state();
        // A regular job with a next run gets that time appended, giving "scheduled (" + printed
        // time + ")". A stopped job that is not runnable can therefore read "stopped (not
        // runnable) (...)".
        if (!isActiveSyncJob && nextRunAt != null) {
            stateCell += " (" + LocalTimeUtil.printDateHms(nextRunAt.toEpochMilli()) + ")";
        }
        String lastResult;
        if (isActiveSyncJob) {
            lastResult = "N/A";
        } else {
            // Check if latestRun is available and if the job's state is not RUNNING_REGULAR before using latestRun information in the table
            if (latestRun == null || state == FeJobState.RUNNING_REGULAR) {
                lastResult = "-";
            } else {
                // Requires latestRun.getEndAt() to be non-null whenever a run exists and the job
                // is not running.
                String lastRun = LocalTimeUtil.printDateHms(latestRun.getEndAt().toEpochMilli());
                lastResult = latestRun.getFeedback() + " (" + lastRun + ")";
            }
        }

        String throughput = "-";
        // Throughput comes from the latest run whenever its performance is present, even for
        // active-sync jobs or while running. The cast drops any fraction before SizeUtils formats
        // the value, so 1536.9 becomes 1536, and the cell ends with "/s".
        if (latestRun != null && latestRun.getPerformance() != null) {
            throughput = SizeUtils.toString((long) latestRun.getPerformance().getCopyThroughput()) + "/s";
        }

        // Cells are added in the fixed order name, job kind, state, last result, throughput, so
        // the table's columns must follow that order.
        table.add(name)
            .add(isActiveSyncJob ? "Active Sync" : "Regular")
            .add(stateCell)
            .add(lastResult)
            .add(throughput);
    }
}
