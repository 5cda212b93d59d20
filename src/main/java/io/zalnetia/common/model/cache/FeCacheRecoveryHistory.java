/*
 * Records one cache recovery run: which cache it used, how many blocks and bytes came back, the
 * start and end times, whether it was aborted and where any error report was written. It converts
 * to and from JSON through FeCacheRecoveryHistoryConverter. Through toTable it adds a seven-cell
 * row to a shared TextTable, deriving a status word from the error-report and abort fields.
 */
package io.zalnetia.common.model.cache;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.util.LocalTimeUtil;
import io.zalnetia.common.util.SizeUtils;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeCacheRecoveryHistory {

    /**
     * The cache in which the last recovery occurred
     */
    private String cacheUrl;

    /**
     * Total number of blocks recovered
     */
    private long blocksRecovered;

    /**
     * The amount of bytes recovered for the last completed recovery
     */
    private long sizeRecovered;

    /**
     * The last time recovery started
     */
    private long recoveryStartDate;

    /**
     * The last time recovery completed
     */
    private long recoveryEndDate;

    /**
     * True if the last recovery process was aborted
     */
    private boolean wasAborted;

    /**
     * The file that contains all logs of errors (blocks that could not be recovered).
     * Null if there was no error.
     */
    private String errorReportFile;

    public FeCacheRecoveryHistory(String cacheUrl, long blocksRecovered, long sizeRecovered, long recoveryStartDate, long recoveryEndDate, boolean wasAborted, String errorReportFile) {
        this.cacheUrl = cacheUrl;
        this.blocksRecovered = blocksRecovered;
        this.sizeRecovered = sizeRecovered;
        this.recoveryStartDate = recoveryStartDate;
        this.recoveryEndDate = recoveryEndDate;
        this.wasAborted = wasAborted;
        this.errorReportFile = errorReportFile;
    }

    /**
     * Fields absent from the JSON keep Java defaults: zero counts and times, false for wasAborted,
     * and null strings.
     */
    public FeCacheRecoveryHistory(JsonObject json) {
        FeCacheRecoveryHistoryConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeCacheRecoveryHistoryConverter.toJson(this, json);
        return json;
    }

    public String getCacheUrl() {
        return cacheUrl;
    }

    public void setCacheUrl(String cacheUrl) {
        this.cacheUrl = cacheUrl;
    }

    public long getBlocksRecovered() {
        return blocksRecovered;
    }

    public void setBlocksRecovered(long blocksRecovered) {
        this.blocksRecovered = blocksRecovered;
    }

    public long getSizeRecovered() {
        return sizeRecovered;
    }

    public void setSizeRecovered(long sizeRecovered) {
        this.sizeRecovered = sizeRecovered;
    }

    public long getRecoveryStartDate() {
        return recoveryStartDate;
    }

    public void setRecoveryStartDate(long recoveryStartDate) {
        this.recoveryStartDate = recoveryStartDate;
    }

    public long getRecoveryEndDate() {
        return recoveryEndDate;
    }

    public void setRecoveryEndDate(long recoveryEndDate) {
        this.recoveryEndDate = recoveryEndDate;
    }

    public boolean getWasAborted() {
        return wasAborted;
    }

    public void setWasAborted(boolean wasAborted) {
        this.wasAborted = wasAborted;
    }

    public String getErrorReportFile() {
        return errorReportFile;
    }

    public void setErrorReportFile(String errorReportFile) {
        this.errorReportFile = errorReportFile;
    }

    /**
     * The status is chosen by precedence. A non-null errorReportFile gives "Has errors" even if
     * the run was also aborted; otherwise wasAborted gives "Aborted"; only when neither holds is
     * the run "Completed". For example, errorReportFile set with wasAborted true yields "Has
     * errors".
     */
    public void toTable(TextTable table) {
        String state = errorReportFile != null ? "Has errors" : null;
        if(state == null && getWasAborted())
            state = "Aborted";
        else if(state == null)
            state = "Completed";



        // Cells go in a fixed order: URL, block count, formatted size, start and end times through
        // LocalTimeUtil.printDateHms, status, and the report path. An empty string stands in for a
        // missing report so that the row still has seven cells.
        table.add(getCacheUrl())
                .add(getBlocksRecovered())
                .add(SizeUtils.toString(getSizeRecovered()))
                .add(LocalTimeUtil.printDateHms(getRecoveryStartDate()))
                .add(LocalTimeUtil.printDateHms(getRecoveryEndDate()))
                .add(state)
                .add(errorReportFile == null ? "" : errorReportFile);
    }
}
