/*
 * Holds a report about one run of a job: its identifiers and name, an optional source name, source
 * URL and destination path, and the FeJobRun with timing, state and counters. It converts to and
 * from JSON through FeJobReportConverter. It can render itself either as one row in a shared
 * TextTable or, through toString, as a two-column label/value table.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.util.LocalTimeUtil;
import io.zalnetia.common.util.SizeUtils;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.Objects;

@DataObject(generateConverter = true)
public class FeJobReport {
    private String id;
    private String jobId;
    private String jobName;
    private String jobSourceName;
    private String jobSourceUrl;
    private String destinationPath;
    private FeJobRun jobRun;

    /**
     * Id, job id, job name and job run must be non-null, or a NullPointerException is thrown. The
     * source and destination fields may be null, and toString prints them as "-".
     */
    public FeJobReport(
            String id,
            String jobId,
            String jobName,
            String jobSourceName,
            String jobSourceUrl,
            String destinationPath, FeJobRun jobRun) {
        this.id = Objects.requireNonNull(id);
        this.jobId = Objects.requireNonNull(jobId);
        this.jobName = Objects.requireNonNull(jobName);
        this.jobSourceName = jobSourceName;
        this.jobSourceUrl = jobSourceUrl;
        this.destinationPath = destinationPath;
        this.jobRun = Objects.requireNonNull(jobRun);
    }

    /**
     * Unlike the field constructor, this one checks nothing, so any key absent from the JSON
     * leaves its field null.
     */
    public FeJobReport(JsonObject json) {
        FeJobReportConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        final var json = new JsonObject();
        FeJobReportConverter.toJson(this, json);
        return json;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobSourceName() {
        return jobSourceName;
    }

    public void setJobSourceName(String jobSourceName) {
        this.jobSourceName = jobSourceName;
    }

    public String getJobSourceUrl() {
        return jobSourceUrl;
    }

    public void setJobSourceUrl(String jobSourceUrl) {
        this.jobSourceUrl = jobSourceUrl;
    }

    public String getDestinationPath() {
        return destinationPath;
    }

    public void setDestinationPath(String destinationPath) {
        this.destinationPath = destinationPath;
    }

    public FeJobRun getJobRun() {
        return jobRun;
    }

    public void setJobRun(FeJobRun jobRun) {
        this.jobRun = jobRun;
    }

    /**
     * Adds six cells in order: id, job name, run type, start, end and verbose state, so the table
     * must be laid out for that column order. It dereferences jobRun, its run type, start and end
     * instants, and its state, so all of them must be non-null here.
     */
    public void toTable(TextTable table) {
        table.add(id)
                .add(jobName)
                .add(jobRun.getRunType().toString())
                .add(LocalTimeUtil.printDateHms(jobRun.getStartAt().toEpochMilli()))
                .add(LocalTimeUtil.printDateHms(jobRun.getEndAt().toEpochMilli()))
                .add(jobRun.stateVerbose());
    }

    @Override
    public String toString() {
        // Creates two columns, one for the label and one for the value, and each row below adds a
        // label followed by a value.
        final var table = new TextTable(2);

        // The details are dereferenced for every counter row below, so the run must carry details.
        final var details = jobRun.getDetails();
        // Active sync and active reconciliation runs show only done counts, without the " / total"
        // suffix, and add rows for renames and pending events.
        final var isActiveSyncOrRecon = jobRun.getRunType() == FeJobRunType.ACTIVE_SYNC
                || jobRun.getRunType() == FeJobRunType.ACTIVE_RECONCILIATION;

        table.add("Job Name").add(jobName);
        table.add("Job Run Type").add(jobRun.getRunType().toString());
        table.add("Source Name").add(jobSourceName == null ? "-" : jobSourceName);
        table.add("Source URL").add(jobSourceUrl == null ? "-" : jobSourceUrl);

        final String destVolume;
        if (destinationPath == null) {
            destVolume = "-";
        } else if (destinationPath.startsWith("/")) {
            destVolume = destinationPath.substring(1).split("/")[0];
        } else {
            destVolume = destinationPath;
        }

        table.add("Volume").add(destVolume);
        table.add("Destination Path").add(destinationPath == null ? "-" : destinationPath);
        // The start reason is printed through toString, so it must be non-null.
        table.add("Started by").add(jobRun.getStartReason().toString());
        // For other run types each counter reads done then total, for example "12 / 40".
        table.add("Creations").add(details.getDoneCreations()
                + (isActiveSyncOrRecon ? "" : " / " + details.getTotalCreations()));
        table.add("Copies").add(details.getDoneCopies()
                + (isActiveSyncOrRecon ? "" : " / " + details.getTotalCopies()));
        table.add("Deletions").add(details.getDoneDeletions()
                + (isActiveSyncOrRecon ? "" : " / " + details.getTotalDeletions()));

        if (isActiveSyncOrRecon) {
            table.add("Renames").add(details.getDoneRenames());
            table.add("Pending Events").add(details.getPendingEvents());
        }

        // Both the done size and the total size are formatted with SizeUtils before being joined.
        table.add("Size").add(SizeUtils.toString(details.getDoneSize()) + (isActiveSyncOrRecon ? ""
                : " / " + SizeUtils.toString(details.getTotalSize())));

        return table.toString();
    }
}
