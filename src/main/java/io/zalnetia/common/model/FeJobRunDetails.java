/*
 * Holds the progress counters of one job run and converts them to and from JSON through the
 * generated FeJobRunDetailsConverter. The counters are done and total counts of copies, creations,
 * deletions, renames and actions, done and total size, an error count and pending events, plus two
 * log-availability flags. The JSON constructor starts with every counter at 0 and every flag
 * false, then overwrites only the keys the converter recognises. toJson always emits all sixteen
 * keys. toString(FeJobRunType) renders a subset of the counters as a TextTable whose layout
 * depends on the run type.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.util.SizeUtils;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * generateConverter makes Vert.x codegen produce FeJobRunDetailsConverter from the getter/setter
 * pairs, and the JSON keys come from those accessor names, so renaming an accessor renames its
 * key.
 */
@DataObject(generateConverter = true)
public class FeJobRunDetails {

    private long doneCopies;
    private long totalCopies;
    private long doneCreations;
    private long totalCreations;
    private long doneDeletions;
    private long totalDeletions;
    private long doneActions;
    private long totalActions;
    private long doneSize;
    private long totalSize;
    private long errors;
    /**
     * The is prefix in the field name carries into the accessors
     * getIsSuccessLogAvailable/setIsSuccessLogAvailable, which yield the JSON key
     * isSuccessLogAvailable used by the converter.
     */
    private boolean isSuccessLogAvailable;
    private boolean isErrorLogAvailable;
    private long doneRenames;
    private long totalRenames;
    /**
     * Appears only in the active-run layout of toString; the done/total layout omits it.
     */
    private long pendingEvents;

    /**
     * Takes all sixteen values by position, and many adjacent parameters share type long, so
     * swapped arguments still compile; keep callers in the order of the field declarations.
     */
    public FeJobRunDetails(long doneCopies, long totalCopies, long doneCreations, long totalCreations,
            long doneDeletions, long totalDeletions, long doneActions, long totalActions, long doneSize, long totalSize,
            long errors, boolean isSuccessLogAvailable, boolean isErrorLogAvailable, long doneRenames,
            long totalRenames, long pendingEvents) {
        this.doneCopies = doneCopies;
        this.totalCopies = totalCopies;
        this.doneCreations = doneCreations;
        this.totalCreations = totalCreations;
        this.doneDeletions = doneDeletions;
        this.totalDeletions = totalDeletions;
        this.doneActions = doneActions;
        this.totalActions = totalActions;
        this.doneSize = doneSize;
        this.totalSize = totalSize;
        this.errors = errors;
        this.isSuccessLogAvailable = isSuccessLogAvailable;
        this.isErrorLogAvailable = isErrorLogAvailable;
        this.doneRenames = doneRenames;
        this.totalRenames = totalRenames;
        this.pendingEvents = pendingEvents;
    }

    /**
     * A field that is absent from json, or present with a value of the wrong type, keeps its Java
     * default (0 or false), because the converter only calls a setter when the value passes its
     * type check.
     */
    public FeJobRunDetails(JsonObject json) {
        FeJobRunDetailsConverter.fromJson(json, this);
    }

    /**
     * Builds a new JsonObject on each call and fills it with boxed copies of the primitive fields,
     * so later setter calls do not change a JSON value already returned.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeJobRunDetailsConverter.toJson(this, json);
        return json;
    }

    public long getDoneCopies() {
        return doneCopies;
    }

    public void setDoneCopies(long doneCopies) {
        this.doneCopies = doneCopies;
    }

    public long getTotalCopies() {
        return totalCopies;
    }

    public void setTotalCopies(long totalCopies) {
        this.totalCopies = totalCopies;
    }

    public long getDoneCreations() {
        return doneCreations;
    }

    public void setDoneCreations(long doneCreations) {
        this.doneCreations = doneCreations;
    }

    public long getTotalCreations() {
        return totalCreations;
    }

    public void setTotalCreations(long totalCreations) {
        this.totalCreations = totalCreations;
    }

    public long getDoneDeletions() {
        return doneDeletions;
    }

    public void setDoneDeletions(long doneDeletions) {
        this.doneDeletions = doneDeletions;
    }

    public long getTotalDeletions() {
        return totalDeletions;
    }

    public void setTotalDeletions(long totalDeletions) {
        this.totalDeletions = totalDeletions;
    }

    public long getDoneActions() {
        return doneActions;
    }

    public void setDoneActions(long doneActions) {
        this.doneActions = doneActions;
    }

    public long getTotalActions() {
        return totalActions;
    }

    public void setTotalActions(long totalActions) {
        this.totalActions = totalActions;
    }

    public long getDoneSize() {
        return doneSize;
    }

    public void setDoneSize(long doneSize) {
        this.doneSize = doneSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getErrors() {
        return errors;
    }

    public void setErrors(long errors) {
        this.errors = errors;
    }

    public boolean getIsSuccessLogAvailable() {
        return isSuccessLogAvailable;
    }

    public void setIsSuccessLogAvailable(boolean isSuccessLogAvailable) {
        this.isSuccessLogAvailable = isSuccessLogAvailable;
    }

    public boolean getIsErrorLogAvailable() {
        return isErrorLogAvailable;
    }

    public void setIsErrorLogAvailable(boolean isErrorLogAvailable) {
        this.isErrorLogAvailable = isErrorLogAvailable;
    }

    public long getDoneRenames() {
        return doneRenames;
    }

    public void setDoneRenames(long doneRenames) {
        this.doneRenames = doneRenames;
    }

    public long getTotalRenames() {
        return totalRenames;
    }

    public void setTotalRenames(long totalRenames) {
        this.totalRenames = totalRenames;
    }

    public long getPendingEvents() {
        return pendingEvents;
    }

    public void setPendingEvents(long pendingEvents) {
        this.pendingEvents = pendingEvents;
    }

    /**
     * ACTIVE_SYNC and ACTIVE_INITIAL give a two-column Action/Done table ending with a Pending
     * events row. Any other value, including REGULAR, ACTIVE_RECONCILIATION and null, gives an
     * Action/Done/Total table. Renames, actions, errors and the log flags appear in neither
     * layout.
     */
    public String toString(FeJobRunType runType) {
        TextTable table;
        if (runType == FeJobRunType.ACTIVE_SYNC || runType == FeJobRunType.ACTIVE_INITIAL) {
            // Every row in this branch adds exactly two cells to match the column count; for
            // example, doneCopies 12 gives the row Copies, 12.
            table = new TextTable(2);
            table.add("Action").add("Done").addSeparation();
            table.add("Creations").add(doneCreations);
            table.add("Copies").add(doneCopies);
            table.add("Deletions").add(doneDeletions);
            // Size goes through SizeUtils.toString instead of being added as a raw number like the
            // count rows.
            table.add("Size").add(SizeUtils.toString(doneSize));
            table.add("Pending events").add(pendingEvents);
        } else {
            // Three cells per row here, with each total beside its done count; for example,
            // doneCopies 12 and totalCopies 40 give the row Copies, 12, 40.
            table = new TextTable(3);
            table.add("Action").add("Done").add("Total").addSeparation();
            table.add("Creations").add(doneCreations).add(totalCreations);
            table.add("Copies").add(doneCopies).add(totalCopies);
            table.add("Deletions").add(doneDeletions).add(totalDeletions);
            table.add("Size").add(SizeUtils.toString(doneSize)).add(SizeUtils.toString(totalSize));
        }

        return table.toString();
    }
}
