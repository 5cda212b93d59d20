/*
 * Holds one weekday with its list of throttling intervals, converted to and from JSON through
 * FeThrottlingDayConverter. Ordering compares only the weekday.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.List;

@DataObject(generateConverter = true)
public class FeThrottlingDay implements Comparable<FeThrottlingDay> {

  private FeWeekDay weekDay;
  private List<FeThrottlingInterval> throttlingIntervals;

  /**
   * The list reference is stored as given, so later changes the caller makes to it show through
   * here.
   */
  public FeThrottlingDay(FeWeekDay weekDay, List<FeThrottlingInterval> throttlingIntervals) {
    this.weekDay = weekDay;
    this.throttlingIntervals = throttlingIntervals;
  }

  /**
   * Keys that are missing or of the wrong type leave the corresponding field null.
   */
  public FeThrottlingDay(JsonObject json) {
    FeThrottlingDayConverter.fromJson(json, this);
  }

  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeThrottlingDayConverter.toJson(this, json);
    return json;
  }

  public FeWeekDay getWeekDay() {
    return weekDay;
  }

  public void setWeekDay(FeWeekDay weekDay) {
    this.weekDay = weekDay;
  }

  public List<FeThrottlingInterval> getThrottlingIntervals() {
    return throttlingIntervals;
  }

  public void setThrottlingIntervals(List<FeThrottlingInterval> throttlingIntervals) {
    this.throttlingIntervals = throttlingIntervals;
  }

  @Override
  public int compareTo(FeThrottlingDay o) {
    // The intervals play no part, so two days with the same weekDay compare equal; a null weekDay
    // on this object throws NullPointerException.
    return weekDay.compareTo(o.weekDay);
  }
}
