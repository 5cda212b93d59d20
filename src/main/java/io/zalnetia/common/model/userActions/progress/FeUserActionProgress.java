/*
 * Base for the progress records of user actions. It holds the fields every kind shares: a type, an
 * id, a progress id, and start and finish times. It renders these as rows of a TextTable, and
 * subclasses supply the error text and the in-progress message. getState chooses between that
 * message and a finished verdict, and both table methods end with that state.
 */
package io.zalnetia.common.model.userActions.progress;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.util.LocalTimeUtil;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.time.Instant;

@DataObject(generateConverter = true)
public abstract class FeUserActionProgress {

    private String progressId;
    private FeUserActionProgressType type;
    private String id;
    private Instant startTime;
    private Instant finishTime;

    /**
     * progressId and finishTime are not set here; they stay null until their setters are called.
     */
    protected FeUserActionProgress(FeUserActionProgressType type, String id, Instant startTime) {
        this.type = type;
        this.id = id;
        this.startTime = startTime;
    }

    public FeUserActionProgress(JsonObject json) {
        FeUserActionProgressConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        return null;
    }

    public String getProgressId() {
        return progressId;
    }

    public void setProgressId(String progressId) {
        this.progressId = progressId;
    }

    public FeUserActionProgressType getType() {
        return type;
    }

    public void setType(FeUserActionProgressType type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Instant getStartTime() {
        return startTime;
    }

    public void setStartTime(Instant startTime) {
        this.startTime = startTime;
    }

    public Instant getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Instant finishTime) {
        this.finishTime = finishTime;
    }

    //
    // HELPER METHODS
    //

    protected String startTimeToString() {
        // Requires startTime to be set; a null start time throws NullPointerException here and so
        // in both table methods.
        return LocalTimeUtil.printDateHm(startTime.toEpochMilli());
    }

    protected String finishDateToString() {
        // An unfinished action shows "-" in the finish column.
        return finishTime != null ? LocalTimeUtil.printDateHm(finishTime.toEpochMilli()) : "-";
    }

    public abstract String getError();

    public abstract void setError(String error);

    public abstract String buildProgressMessage();

    /**
     * A null finishTime means the action is still running, so the subclass message is shown. Once
     * it is finished, a non-null error picks "Finished with error" over success.
     */
    protected String getState() {
        if (finishTime == null) {
            return buildProgressMessage();
        }

        if (getError() != null) {
            return "Finished with error";
        }

        return "Finished with success";
    }

    public void toActiveTable(TextTable table) {
        // type must be non-null; its toString gives the short name, e.g. ROLLBACK_VOLUME prints as
        // "rollback".
        table.add(type.toString())
                .add(id)
                .add(startTimeToString())
                .add(getState());
    }

    public void toFinishedTable(TextTable table) {
        table.add(getProgressId())
                .add(type.toString())
                .add(id)
                .add(startTimeToString())
                .add(finishDateToString())
                .add(getState());
    }
}
