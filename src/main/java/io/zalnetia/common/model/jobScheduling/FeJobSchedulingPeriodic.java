/*
 * Schedule holding week days, an interval in seconds, and from/to times kept as plain strings. It
 * maps to JSON through its generated converter and renders its days for the active-sync table.
 */
package io.zalnetia.common.model.jobScheduling;

import io.zalnetia.common.model.FeWeekDay;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

@DataObject(generateConverter = true, inheritConverter = true)
public final class FeJobSchedulingPeriodic extends FeJobScheduling {
  private String fromTime;
  private String toTime;
  /**
   * Interval in seconds. The active-sync table converts it with TimeUnit.SECONDS and prints whole
   * hours.
   */
  private int frequency;
  /**
   * toDays streams this list directly, so a null list makes toDays throw NullPointerException.
   */
  private List<FeWeekDay> weekDays;

  public FeJobSchedulingPeriodic(final String fromTime, final String toTime, final int frequency, final List<FeWeekDay> weekDays, final boolean enabled) {
    super(FeJobSchedulingType.PERIODIC, enabled);
    this.fromTime = fromTime;
    this.toTime = toTime;
    this.frequency = frequency;
    this.weekDays = weekDays;
  }

  public FeJobSchedulingPeriodic(final JsonObject json) {
    super(json);
    FeJobSchedulingPeriodicConverter.fromJson(json, this);
  }

  @Override
  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeJobSchedulingPeriodicConverter.toJson(this, json);
    return json;
  }

  public String getFromTime() {
    return fromTime;
  }

  public void setFromTime(String fromTime) {
    this.fromTime = fromTime;
  }

  public String getToTime() {
    return toTime;
  }

  public void setToTime(String toTime) {
    this.toTime = toTime;
  }

  public int getFrequency() {
    return frequency;
  }

  public void setFrequency(int frequency) {
    this.frequency = frequency;
  }

  public List<FeWeekDay> getWeekDays() {
    return weekDays;
  }

  public void setWeekDays(List<FeWeekDay> weekDays) {
    this.weekDays = weekDays;
  }

  /**
   * Joins each day's value with single spaces in list order. An empty list gives an empty string.
   */
  public String toDays() {
    return weekDays.stream()
            .map(FeWeekDay::getValue)
            .collect(Collectors.joining(" "));
  }
}
