/*
 * Active-sync schedule that pairs a first-copy schedule with a reconciliation schedule, each of
 * them a one-time, recurrent or periodic schedule, and turns them into JSON and into rows of a
 * text table. The JSON constructor lets the generated converter fill the flat fields, then builds
 * each nested schedule by hand from its "type" member. toJson relies on the converter to write the
 * nested schedules back through their own toJson. The two table methods print the schedules for
 * display and throw when a schedule has a kind they don't handle.
 */
package io.zalnetia.common.model.jobScheduling;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.util.LocalTimeUtil;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.time.Instant;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

@DataObject(generateConverter = true, inheritConverter = true)
public final class FeJobSchedulingActiveSync extends FeJobScheduling {
  /**
   * Null means no first copy is scheduled, and the table method then prints false for "Initial
   * copy schedule enabled".
   */
  private FeJobScheduling firstCopySchedule;
  private FeJobScheduling reconciliationSchedule;
  private Boolean isReconcileOnStartup;

  public FeJobSchedulingActiveSync(final FeJobScheduling firstCopySchedule, final FeJobScheduling reconciliationSchedule, final boolean isReconcileOnStartup, final boolean isEnabled) {
    super(FeJobSchedulingType.ACTIVE_SYNC, isEnabled);
    this.firstCopySchedule = firstCopySchedule;
    this.reconciliationSchedule = reconciliationSchedule;
    this.isReconcileOnStartup = isReconcileOnStartup;
  }

  /**
   * The converter reads only isEnabled, isReconcileOnStartup and type, so the nested schedule
   * objects are built here. A missing nested object, a missing or unknown "type", or a nested type
   * of ACTIVE_SYNC leaves the field null.
   */
  public FeJobSchedulingActiveSync(final JsonObject json) {
    super(json);
    FeJobSchedulingActiveSyncConverter.fromJson(json, this);
    final JsonObject initialScheduleJson = json.getJsonObject("firstCopySchedule");
    if (initialScheduleJson != null) {
      // fromValue matches case-insensitively, so "ONETIME" and "oneTime" both select ONE_TIME.
      final FeJobSchedulingType type = FeJobSchedulingType.fromValue(initialScheduleJson.getString("type"));
      if (type != null) {
        switch (type) {
          case ONE_TIME:
            firstCopySchedule = new FeJobSchedulingOneTime(initialScheduleJson);
            break;
          case RECURRENT:
            firstCopySchedule = new FeJobSchedulingRecurrent(initialScheduleJson);
            break;
          case PERIODIC:
            firstCopySchedule = new FeJobSchedulingPeriodic(initialScheduleJson);
            break;
          default:
            break;
        }
      }
    }
    // Same dispatch as for the first-copy schedule, applied to the reconciliation object.
    final JsonObject reconScheduleJson = json.getJsonObject("reconciliationSchedule");
    if (reconScheduleJson != null) {
      final FeJobSchedulingType type = FeJobSchedulingType.fromValue(reconScheduleJson.getString("type"));
      if (type != null) {
        switch (type) {
          case ONE_TIME:
            reconciliationSchedule = new FeJobSchedulingOneTime(reconScheduleJson);
            break;
          case RECURRENT:
            reconciliationSchedule = new FeJobSchedulingRecurrent(reconScheduleJson);
            break;
          case PERIODIC:
            reconciliationSchedule = new FeJobSchedulingPeriodic(reconScheduleJson);
            break;
          default:
            break;
        }
      }
    }
  }

  @Override
  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeJobSchedulingActiveSyncConverter.toJson(this, json);
    return json;
  }

  public FeJobScheduling getFirstCopySchedule() {
    return firstCopySchedule;
  }

  public void setFirstCopySchedule(FeJobScheduling firstCopySchedule) {
    this.firstCopySchedule = firstCopySchedule;
  }

  public FeJobScheduling getReconciliationSchedule() {
    return reconciliationSchedule;
  }

  public void setReconciliationSchedule(FeJobScheduling reconciliationSchedule) {
    this.reconciliationSchedule = reconciliationSchedule;
  }

  public boolean getIsReconcileOnStartup() {
    // Null when the JSON lacks the member; it then reads as false, as an absent isEnabled does.
    return isReconcileOnStartup != null && isReconcileOnStartup;
  }

  public void setIsReconcileOnStartup(boolean reconcileOnStartup) {
    isReconcileOnStartup = reconcileOnStartup;
  }

  /**
   * Adds label/value rows describing the reconciliation schedule. "Enabled" here means the
   * schedule is present, not that its isEnabled flag is set.
   */
  @JsonIgnore
  public void reconciliationScheduleToString(TextTable table) {
    final boolean isReconciliationScheduleEnabled = reconciliationSchedule != null;
    table.add("Reconciliation schedule enabled").add(isReconciliationScheduleEnabled);
    if (isReconciliationScheduleEnabled) {
      switch (reconciliationSchedule) {
        case FeJobSchedulingOneTime oneTimeScheduling -> {
          // A null runAt means reconcile immediately, so "now" is printed instead of a timestamp.
          final boolean isReconcileNow = oneTimeScheduling.getRunAt() == null;
          final String time = isReconcileNow ? "now" : LocalTimeUtil.printDateHms(oneTimeScheduling.getRunAt().toEpochMilli());
          table.add(isReconcileNow ? "Reconcile" : "Reconcile at").add(time);
        }
        case FeJobSchedulingRecurrent recurrentScheduling -> {
          // The days print space-separated, and hours 2 with minutes 5 print as "2:05".
          table.add("Reconcile on").add(recurrentScheduling.toDays());
          table.add("Reconciliation time").add(recurrentScheduling.toTime());
        }
        case FeJobSchedulingPeriodic periodicScheduling -> {
          table.add("Reconcile on").add(periodicScheduling.toDays());
          // frequency holds seconds and the conversion truncates, so 5400 seconds prints 1 hour
          // and anything under 3600 prints 0.
          long hours = TimeUnit.SECONDS.toHours(periodicScheduling.getFrequency());
          table.add("Interval (hours)").add(hours);
          table.add("From").add(periodicScheduling.getFromTime());
          table.add("To").add(periodicScheduling.getToTime());
        }
        // An ACTIVE_SYNC schedule set as the reconciliation schedule reaches this branch and
        // throws.
        default -> throw new RuntimeException();
      }
    }
  }

  /**
   * When initialCopyRanAt is given, prints when the initial copy ran and stops. Otherwise it
   * describes the pending first-copy schedule.
   */
  public void initialCopyScheduleToString(TextTable table, Instant initialCopyRanAt) {
    if (initialCopyRanAt != null) {
      table.add("Initial copy ran at").add(LocalTimeUtil.printDateHms(initialCopyRanAt.toEpochMilli()));
      return;
    }

    final boolean isInitialCopyScheduleEnabled = firstCopySchedule != null;
    table.add("Initial copy schedule enabled").add(isInitialCopyScheduleEnabled);
    if (isInitialCopyScheduleEnabled) {
      // In this path the first-copy schedule must be one-time; any other kind throws.
      if (!(Objects.requireNonNull(firstCopySchedule) instanceof FeJobSchedulingOneTime oneTimeScheduling)) {
        throw new RuntimeException();
      }
      final boolean isInitialCopyNow = oneTimeScheduling.getRunAt() == null;
      // With a runAt the label reads "Initial copy will run at" followed by the time. Without one
      // it reads "Initial copy will run" followed by "now".
      final String suffix = isInitialCopyNow ? "" : " at";
      final String time = isInitialCopyNow ? "now" : LocalTimeUtil.printDateHms(oneTimeScheduling.getRunAt().toEpochMilli());
      table.add("Initial copy will run" + suffix).add(time);
    }
  }
}
