/*
 * Schedule that runs a job on the listed week days at a fixed hour and minute. It maps to JSON
 * through its generated converter and formats its days and time for the active-sync table.
 */
package io.zalnetia.common.model.jobScheduling;

import io.zalnetia.common.model.FeWeekDay;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

@DataObject(generateConverter = true, inheritConverter = true)
public final class FeJobSchedulingRecurrent extends FeJobScheduling {
  private List<FeWeekDay> weekDays;
  /**
   * Stored as primitives, so an unset hour or minute is 0 and the boxed getters never return null.
   */
  private int runHours;
  private int runMinutes;

  public FeJobSchedulingRecurrent(final List<FeWeekDay> weekDays, final int runHours, final int runMinutes, final boolean enabled) {
    super(FeJobSchedulingType.RECURRENT, enabled);
    this.weekDays = weekDays;
    this.runHours = runHours;
    this.runMinutes = runMinutes;
  }

  public FeJobSchedulingRecurrent(final JsonObject json) {
    super(json);
    FeJobSchedulingRecurrentConverter.fromJson(json, this);
  }

  @Override
  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeJobSchedulingRecurrentConverter.toJson(this, json);
    return json;
  }

  public List<FeWeekDay> getWeekDays() {
    return weekDays;
  }

  public void setWeekDays(List<FeWeekDay> weekDays) {
    this.weekDays = weekDays;
  }

  public Integer getRunHours() {
    return runHours;
  }

  /**
   * Passing null throws NullPointerException when it is unboxed into the int field.
   */
  public void setRunHours(Integer runHours) {
    this.runHours = runHours;
  }

  public Integer getRunMinutes() {
    return runMinutes;
  }

  public void setRunMinutes(Integer runMinutes) {
    this.runMinutes = runMinutes;
  }

  /**
   * Hours are unpadded and minutes are padded to two digits: 9 and 5 give "9:05", and 14 and 30
   * give "14:30".
   */
  public String toTime() {
    return String.format("%d:%02d", runHours, runMinutes);
  }

  /**
   * Space-joins each day's value in list order. A null weekDays list throws NullPointerException.
   */
  public String toDays() {
    return weekDays.stream()
            .map(FeWeekDay::getValue)
            .collect(Collectors.joining(" "));
  }
}
