/*
 * Collects boolean flags describing risks in a job's parameters and turns the set flags into
 * user-facing warning sentences. Callers set flags through the setters; getWarningMessages then
 * reads all eight and builds a list in a fixed order: source change, destination change, at most
 * one trash-policy message, the three air-gap scheduling messages, and the duplicate-destination
 * message last. The list is built anew on each call, so later flag changes show up in the next
 * call and edits to a returned list do not touch the flags.
 */
package io.zalnetia.common.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("checkstyle:MagicNumber")
public class JobParameterWarnings {
    /**
     * Fields without initialisers are still false by Java default, so a new object yields an empty
     * message list.
     */
    private boolean sourceLocationHasChanged;
    private boolean targetDirPathHasChanged;
    private boolean noRetentionPolicyAndImmutable = false;
    private boolean noRetentionPolicyAndDeletion = false;
    private boolean similarDestination = false;
    private boolean scheduledTimeWithinAirGapping = false;
    private boolean scheduledActiveInitialTimeWithinAirGapping = false;
    private boolean scheduledActiveReconTimeWithinAirGapping = false;

    /**
     * Marked JsonIgnore so Jackson serialises only the flags, not the derived text.
     */
    @JsonIgnore
    public List<String> getWarningMessages() {
        List<String> messages = new ArrayList<>();

        if (this.sourceLocationHasChanged) {
            messages.add("The job source location has changed.");
        }

        if (this.targetDirPathHasChanged) {
            messages.add("The job destination path has changed.");
        }

        // The two trash-policy flags share one slot: both true gives the combined
        // deleted-and-overwritten text, exactly one gives its own text, neither gives nothing. For
        // example immutable true and deletion false adds only the overwritten-data sentence.
        if (this.noRetentionPolicyAndImmutable && this.noRetentionPolicyAndDeletion) {
            messages.add(" You have no trash policy enabled, which will cause deleted and/or overwritten data to be lost. The policy may be enabled in our web platform.");
        } else if (this.noRetentionPolicyAndImmutable) {
            messages.add("You have no trash policy enabled, which will cause overwritten data to be lost. The policy may be enabled in our web platform.");
        } else if (this.noRetentionPolicyAndDeletion) {
            messages.add("You have no trash policy enabled, which will cause deleted data to be lost. The policy may be enabled in our web platform.");
        }

        // The three air-gap flags are checked independently, so all three can add a sentence to
        // the same list.
        if (this.scheduledTimeWithinAirGapping) {
            messages.add("The job is scheduled, at least once, to run when the destination volume is air-gapped, which will result in no data being synchronized.");
        }

        if (this.scheduledActiveInitialTimeWithinAirGapping) {
            messages.add("The initial run is scheduled to run when the destination volume is air-gapped, which will result in no data being synchronized.");
        }

        if (this.scheduledActiveReconTimeWithinAirGapping) {
            messages.add("An active job reconciliation is scheduled to run when the destination volume is air-gapped, which will result in no data being synchronized.");
        }

        // Checked last, so the duplicate-destination warning ends the list whenever it is present.
        if (this.similarDestination) {
            messages.add("There is already another job with the same destination path.");
        }

        return messages;
    }

    /**
     * Under Jackson's naming for is-getters this property reads and writes as
     * sourceLocationHasChanged; the other flags follow the same pattern.
     */
    public boolean isSourceLocationHasChanged() {
        return sourceLocationHasChanged;
    }

    public void setSourceLocationHasChanged(boolean sourceLocationHasChanged) {
        this.sourceLocationHasChanged = sourceLocationHasChanged;
    }

    public boolean isTargetDirPathHasChanged() {
        return targetDirPathHasChanged;
    }

    public void setTargetDirPathHasChanged(boolean targetDirPathHasChanged) {
        this.targetDirPathHasChanged = targetDirPathHasChanged;
    }

    public boolean isNoRetentionPolicyAndImmutable() {
        return noRetentionPolicyAndImmutable;
    }

    public void setNoRetentionPolicyAndImmutable(boolean noRetentionPolicyAndImmutable) {
        this.noRetentionPolicyAndImmutable = noRetentionPolicyAndImmutable;
    }

    public boolean isNoRetentionPolicyAndDeletion() {
        return noRetentionPolicyAndDeletion;
    }

    public void setNoRetentionPolicyAndDeletion(boolean noRetentionPolicyAndDeletion) {
        this.noRetentionPolicyAndDeletion = noRetentionPolicyAndDeletion;
    }

    public boolean isSimilarDestination() {
        return similarDestination;
    }

    public void setSimilarDestination(boolean similarDestination) {
        this.similarDestination = similarDestination;
    }

    public boolean isScheduledTimeWithinAirGapping() {
        return scheduledTimeWithinAirGapping;
    }

    public void setScheduledTimeWithinAirGapping(boolean scheduledTimeWithinAirGapping) {
        this.scheduledTimeWithinAirGapping = scheduledTimeWithinAirGapping;
    }

    public boolean isScheduledActiveInitialTimeWithinAirGapping() {
        return this.scheduledActiveInitialTimeWithinAirGapping;
    }

    public void setScheduledActiveInitialTimeWithinAirGapping(boolean scheduledActiveInitialTimeWithinAirGapping) {
        this.scheduledActiveInitialTimeWithinAirGapping = scheduledActiveInitialTimeWithinAirGapping;
    }

    public boolean isScheduledActiveReconTimeWithinAirGapping() {
        return this.scheduledActiveReconTimeWithinAirGapping;
    }

    public void setScheduledActiveReconTimeWithinAirGapping(boolean scheduledActiveReconTimeWithinAirGapping) {
        this.scheduledActiveReconTimeWithinAirGapping = scheduledActiveReconTimeWithinAirGapping;
    }
}
