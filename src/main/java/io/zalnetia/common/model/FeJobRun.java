/*
 * Holds the state of one job run: start and end instants, state and feedback, a progress fraction,
 * detail counters, why and how the run started, and two performance snapshots. It converts to and
 * from JSON through FeJobRunConverter. stateVerbose combines state, feedback and progress into a
 * readable status text. Every field is mutable and may be null.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.time.Instant;
import java.util.Optional;

@DataObject(generateConverter = true)
public class FeJobRun {

    private Instant startAt;
    private Instant endAt;
    private FeJobRunState state;
    /**
     * Progress is a fraction. optionalPercentage multiplies it by 100, so 0.5 prints as 50%.
     */
    private Double progress;
    private FeJobRunFeedback feedback;
    private FeJobRunDetails details;
    private FeJobStartReason startReason;
    private FeJobRunType runType;
    private FeJobPerformance performance;
    private FeJobPerformance performanceSummary;

    /**
     * Stores every argument as given, with no null checks.
     */
    public FeJobRun(
            Instant startAt, Instant endAt, FeJobRunState state, Double progress,
            FeJobRunFeedback feedback, FeJobRunDetails details, FeJobStartReason startReason,
            FeJobRunType runType, FeJobPerformance performance, FeJobPerformance performanceSummary) {
        this.startAt = startAt;
        this.endAt = endAt;
        this.state = state;
        this.progress = progress;
        this.feedback = feedback;
        this.details = details;
        this.startReason = startReason;
        this.runType = runType;
        this.performance = performance;
        this.performanceSummary = performanceSummary;
    }

    /**
     * Fields whose keys are missing from the JSON, or whose values have the wrong type, stay null.
     */
    public FeJobRun(JsonObject json) {
        FeJobRunConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        final var json = new JsonObject();
        FeJobRunConverter.toJson(this, json);
        return json;
    }

    public Instant getStartAt() {
        return startAt;
    }

    public void setStartAt(Instant startAt) {
        this.startAt = startAt;
    }

    public Instant getEndAt() {
        return endAt;
    }

    public void setEndAt(Instant endAt) {
        this.endAt = endAt;
    }

    public FeJobRunState getState() {
        return state;
    }

    public void setState(FeJobRunState state) {
        this.state = state;
    }

    public Double getProgress() {
        return progress;
    }

    public void setProgress(Double progress) {
        this.progress = progress;
    }

    public FeJobRunFeedback getFeedback() {
        return feedback;
    }

    public void setFeedback(FeJobRunFeedback feedback) {
        this.feedback = feedback;
    }

    public FeJobRunDetails getDetails() {
        return details;
    }

    public void setDetails(FeJobRunDetails details) {
        this.details = details;
    }

    public FeJobStartReason getStartReason() {
        return startReason;
    }

    public void setStartReason(FeJobStartReason startReason) {
        this.startReason = startReason;
    }

    public FeJobRunType getRunType() {
        return runType;
    }

    public void setRunType(FeJobRunType runType) {
        this.runType = runType;
    }

    public FeJobPerformance getPerformance() {
        return performance;
    }

    public void setPerformance(FeJobPerformance performance) {
        this.performance = performance;
    }

    public FeJobPerformance getPerformanceSummary() {
        return performanceSummary;
    }

    public void setPerformanceSummary(FeJobPerformance performanceSummary) {
        this.performanceSummary = performanceSummary;
    }

    public String stateVerbose() {
        // These are switch expressions without a default, so they must cover every constant of
        // FeJobRunState and FeJobRunFeedback. Adding a constant to either enum needs a new case
        // here. A null state, or a null feedback when state is FINISHED, throws
        // NullPointerException.
        return switch (state) {
            case DISCOVERING_AND_SYNCHRONIZING -> "Discovering & Synchronizing";
            // With progress 0.75 this gives "Synchronizing75%". With null progress it gives just
            // "Synchronizing".
            case SYNCHRONIZING -> "Synchronizing" + optionalPercentage().orElse("");
            // SUCCESS never shows a percentage. The other outcomes put it in parentheses, so ERROR
            // with progress 0.75 gives "Finished with error(75%)".
            case FINISHED -> switch (feedback) {
                case SUCCESS -> "Finished with success";
                case PARTIAL_SUCCESS -> "Finished with partial success" + optionalPercentage().map(percentage -> "(%s)".formatted(percentage)).orElse("");
                case ERROR -> "Finished with error" + optionalPercentage().map(percentage -> "(%s)".formatted(percentage)).orElse("");
                case CANCELLED -> "Cancelled by user" + optionalPercentage().map(percentage -> "(%s)".formatted(percentage)).orElse("");
            };
        };
    }

    public Optional<String> optionalPercentage() {
        // The long cast truncates toward zero, so 0.999 gives "99%" and 1.0 gives "100%". The
        // doubled percent sign in the format produces a literal %.
        return progress == null ? Optional.empty(): Optional.of("%d%%".formatted((long) (progress * 100)));
    }
}
