/*
 * Checks what the CLI prints for jobs, active-sync scheduling, volumes, caches, job reports and
 * rollback progress. Each model is built from JSON as the backend sends it. It is then rendered as
 * rows into a TextTable or as a whole through toString. Most rows are compared after flat removes
 * the padding, so column widths matter only where whole tables are compared. The default time zone
 * changes for the class because the printed times follow it.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.model.cache.FeCache;
import io.zalnetia.common.model.jobScheduling.FeJobSchedulingActiveSync;
import io.zalnetia.common.model.userActions.progress.FeRollbackProgress;
import io.zalnetia.common.model.volume.FeVolume;
import io.vertx.core.json.JsonObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.TimeZone;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The CLI tables of jobs, volumes, caches and reports, with sizes through SizeUtils and times
 * through LocalTimeUtil in a fixed local zone (10:00Z shows as 11:00 in Paris in winter).
 */
class CliRenderingTest {
    /**
     * The zone in force before the class, restored afterwards so later tests in the same JVM keep
     * it.
     */
    private static TimeZone saved;

    @BeforeAll
    static void fixZone() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
    }

    @AfterAll
    static void restoreZone() {
        TimeZone.setDefault(saved);
    }

    /** The text with runs of spaces collapsed, so rows can be matched without their padding. */
    private static String flat(Object text) {
        return text.toString().replaceAll(" +", " ");
    }

    /**
     * The first argument fills firstCopySchedule. The second is inserted as extra top-level
     * fields, with its trailing comma, or left empty.
     */
    private static FeJobInfo activeSyncJob(String firstCopy, String firstCopyRanAt) {
        return new FeJobInfo(new JsonObject("""
            {"name": "docs", "destination": "/vol1/docs", "isRunnable": true, %s
             "source": {"type": "smb", "url": "smb://nas/docs", "sourceConnectionState": "connected"},
             "scheduling": {"type": "activeSync", "isEnabled": true, "isReconcileOnStartup": true,
               "firstCopySchedule": %s,
               "reconciliationSchedule": {"type": "periodic", "isEnabled": true, "fromTime": "08:00",
                 "toTime": "18:00", "frequency": 7200, "weekDays": ["monday", "friday"]}}}"""
            .formatted(firstCopyRanAt, firstCopy)));
    }

    @Test
    void jobListRows() {
        // Five columns: name, job type, state, last run and copy throughput.
        TextTable jobs = new TextTable(5);
        new FeJob(new JsonObject("""
            {"name": "docs", "state": "scheduledRegular", "nextRunAt": "2024-03-01T10:00:00Z", "isRunnable": true,
             "latestRun": {"endAt": "2024-02-29T11:00:00Z", "feedback": "partialSuccess",
               "performance": {"copyThroughput": 1572864.7}}}""")).toTable(jobs);
        // An active sync job with no latest run shows N/A in the last-run column, where a regular
        // job without one shows -.
        new FeJob(new JsonObject("{\"name\": \"sync\", \"state\": \"runningActiveSync\"}")).toTable(jobs);
        // isRunnable false adds "(not runnable)" to the state.
        new FeJob(new JsonObject("{\"name\": \"old\", \"state\": \"stoppedRegular\", \"isRunnable\": false}")).toTable(jobs);
        assertEquals("""
            -----------------------------------------------------------------------------------------------------------
            | docs | Regular     | scheduled (01/03/2024 11:00:00) | partial success (29/02/2024 12:00:00) | 1.5 MB/s |
            | sync | Active Sync | running                         | N/A                                   | -        |
            | old  | Regular     | stopped (not runnable)          | -                                     | -        |
            -----------------------------------------------------------------------------------------------------------""",
            jobs.toString());
    }

    @Test
    void activeSyncJobPrints() {
        String pending = flat(activeSyncJob("{\"type\": \"oneTime\", \"isEnabled\": true, \"runAt\": \"2024-03-01T10:00:00Z\"}", ""));
        // A frequency of 7200 seconds prints as an interval of 2 hours.
        assertTrue(pending.contains("""
            | Initial copy schedule enabled | yes |
            | Initial copy will run at | 01/03/2024 11:00:00 |
            | Reconcile on startup | yes |
            | Reconciliation schedule enabled | yes |
            | Reconcile on | monday friday |
            | Interval (hours) | 2 |
            | From | 08:00 |
            | To | 18:00 |
            """), pending);

        assertTrue(flat(activeSyncJob("{\"type\": \"oneTime\", \"isEnabled\": true}", ""))
            .contains("| Initial copy will run | now |"));
        // With no first copy schedule and a recorded run time, the "ran at" row replaces the "will
        // run" rows.
        String ran = flat(activeSyncJob("null", "\"activeFirstCopyRanAt\": \"2024-02-01T08:30:00Z\","));
        assertTrue(ran.contains("| Initial copy ran at | 01/02/2024 09:30:00 |"), ran);
        assertFalse(ran.contains("Initial copy will run"));

        TextTable reconcileNow = new TextTable(2);
        // A one-time reconciliation with no time set prints "now".
        new FeJobSchedulingActiveSync(new JsonObject("{\"reconciliationSchedule\": {\"type\": \"oneTime\", \"isEnabled\": true}}"))
            .reconciliationScheduleToString(reconcileNow);
        assertTrue(flat(reconcileNow).contains("| Reconcile | now |"), reconcileNow.toString());
    }

    @Test
    void volumeRowAndDetails() {
        FeVolume volume = new FeVolume(new JsonObject("""
            {"name": "vol1", "template": {"name": "standard"}, "minStorageDuration": 30, "state": "mounted",
             "accessibilityType": "accessible", "isAccessible": true,
             "interfaces": [{"interfaceId": "fileSystem", "isEnabled": true}],
             "usage": {"storage": 1099511627776, "totalStorageUsed": 274877906944, "downloads": 100,
               "downloadsUsed": 30, "extraDownloads": 100, "extraDownloadsUsed": 10},
             "nodes": [{"type": "onPrem", "name": "nas", "ttfb": 0, "protocol": "smb"},
               {"type": "publicCloud", "name": "eu-west", "ttfb": 4, "location": {"continent": "Europe", "country": "France"}}],
             "trashConf": {"days": 30}, "versioningConf": {"versions": -1},
             "immutabilityConf": {"isEnabled": true, "filePermissions": {"modifyMode": "off"}, "folderPermissions": {}}}"""));
        TextTable volumes = new TextTable(5);
        volume.toTable(volumes);
        // 274877906944 of 1099511627776 bytes is 25%. Downloads count used and extra together: (30
        // + 10) of (100 + 100) is 20% of 200.
        assertTrue(flat(volumes).contains("| vol1 | 25% of 1.0 TB | 20% of 200 B | standard | accessible (air-gap disabled) |"));

        String details = flat(volume);
        // A ttfb of 4 prints as 4h, -1 versions as Unlimited, and modifyMode off as -. An on-prem
        // node shows its protocol, and a cloud node its country and continent.
        for (String row : new String[] {"| Time to first byte | 4h |", "| Versions | Unlimited |", "| fileSystem | enabled |",
                "| Storage capacity | 1.0 TB |", "| Storage used | 256.0 GB |", "| nas | smb on-prem node |",
                "| eu-west | France, Europe |", "| Modify mode | - |"}) {
            assertTrue(details.contains(row), row);
        }
    }

    @Test
    void cacheRowsAndDetails() {
        FeCache smb = new FeCache(new JsonObject("""
            {"state": "active", "usedSpace": 3221225472, "totalSpace": 8589934592, "isUseAllAvailableSpace": true,
             "location": {"type": "smb", "url": "//nas/share", "hostname": "nas", "shareName": "share", "username": "bob"}}"""));
        FeCache local = new FeCache(new JsonObject("""
            {"state": "removing", "usedSpace": 1, "totalSpace": 0, "location": {"type": "local", "url": "/mnt/d"}}"""));
        TextTable caches = new TextTable(3);
        // The SMB row is rebuilt from username, host and share with /cache appended, while the
        // details show the raw url. 3 GB of 8 GB is 37.5%, shown rounded to 38%.
        smb.toTable(caches);
        // A total of 0 with 1 byte used shows as 100%.
        local.toTable(caches);
        assertEquals("""
            -----------------------------------------------
            | smb://bob@nas/share/cache | 38%  | active   |
            | /mnt/d/cache              | 100% | removing |
            -----------------------------------------------""", caches.toString());
        assertEquals("""
            | Location | //nas/share |
            | State | active |
            | Whole disk | yes |
            | Total space | 8.0 GB |
            | Used space | 3.0 GB |
            """, flat(smb).replaceAll("-+\n?", ""));
    }

    @Test
    void reportRowsAndDetails() {
        // One run shared by both reports; only runType changes.
        String run = """
            "jobRun": {"runType": "%s", "startAt": "2024-03-01T10:00:00Z", "endAt": "2024-03-01T10:05:30Z",
              "state": "finished", "feedback": "error", "progress": 0.42, "startReason": "manual",
              "details": {"doneCreations": 2, "totalCreations": 4, "doneCopies": 1, "totalCopies": 1,
                "doneDeletions": 0, "totalDeletions": 0, "doneSize": 1536, "totalSize": 3072, "doneRenames": 1, "pendingEvents": 5}}""";
        FeJobReport regular = new FeJobReport(new JsonObject("{\"id\": \"r1\", \"jobName\": \"docs\", \"destinationPath\": \"/vol1/docs\", "
            + run.formatted("regular") + "}"));
        TextTable reports = new TextTable(6);
        regular.toTable(reports);
        // A finished run with error feedback shows its progress of 0.42 as 42%.
        assertTrue(flat(reports).contains("| r1 | docs | regular | 01/03/2024 11:00:00 | 01/03/2024 11:05:30 | Finished with error(42%) |"),
            reports.toString());

        String details = flat(regular);
        // The volume comes from the first segment of destinationPath, startReason manual prints as
        // user, and 1536 of 3072 bytes prints as 1.5 KB / 3.0 KB.
        for (String row : new String[] {"| Volume | vol1 |", "| Started by | user |", "| Creations | 2 / 4 |", "| Size | 1.5 KB / 3.0 KB |"}) {
            assertTrue(details.contains(row), row);
        }
        // Regular reports omit renames. Active sync reports show done counts only, plus renames
        // and pending events, and - for a missing source name.
        assertFalse(details.contains("Renames"));
        String active = flat(new FeJobReport(new JsonObject("{\"jobName\": \"docs\", " + run.formatted("activeSync") + "}")));
        for (String row : new String[] {"| Source Name | - |", "| Creations | 2 |", "| Renames | 1 |", "| Pending Events | 5 |", "| Size | 1.5 KB |"}) {
            assertTrue(active.contains(row), row);
        }

        TextTable progresses = new TextTable(4);
        new FeRollbackProgress(new JsonObject("""
            {"type": "rollbackVolume", "id": "v1", "startTime": "2024-03-01T10:00:00Z",
             "filesMoved": 3, "filesToTrash": 1, "filesFromTrash": 0, "restoredVersions": 2}""")).toActiveTable(progresses);
        assertTrue(flat(progresses).contains(
            "| rollback | v1 | 01/03/2024 11:00 | 3 files moved, 1 to trash, 0 from trash, 2 versions restored |"), progresses.toString());
    }
}
