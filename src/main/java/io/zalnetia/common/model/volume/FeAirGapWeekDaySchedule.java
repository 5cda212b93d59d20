/*
 * Groups the air gap intervals of one week day and sorts against other schedules by that day. It
 * converts itself to and from JSON through FeAirGapWeekDayScheduleConverter.
 */
package io.zalnetia.common.model.volume;

import io.zalnetia.common.model.FeWeekDay;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.List;

/**
 * Air gap schedule of a single week day
 * It consists of a list of air gap time intervals
 */

@DataObject(generateConverter = true)
public class FeAirGapWeekDaySchedule implements Comparable<FeAirGapWeekDaySchedule> {

    private FeWeekDay weekDay;
    private List<FeAirGapInterval> airGapIntervals;

    public FeAirGapWeekDaySchedule(FeWeekDay weekDay, List<FeAirGapInterval> airGapIntervals) {
        this.weekDay = weekDay;
        // The list is stored as given and is neither copied nor sorted, so intervals keep the
        // caller's order.
        this.airGapIntervals = airGapIntervals;
    }

    public FeAirGapWeekDaySchedule(JsonObject json) {
        FeAirGapWeekDayScheduleConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeAirGapWeekDayScheduleConverter.toJson(this, json);
        return json;
    }

    public FeWeekDay getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(FeWeekDay weekDay) {
        this.weekDay = weekDay;
    }

    public List<FeAirGapInterval> getAirGapIntervals() {
        return airGapIntervals;
    }

    public void setAirGapIntervals(List<FeAirGapInterval> airGapIntervals) {
        this.airGapIntervals = airGapIntervals;
    }

    @Override
    public int compareTo(FeAirGapWeekDaySchedule o) {
        // Uses FeWeekDay's own compareTo, and the intervals play no part. A null weekDay on this
        // side throws NullPointerException.
        return weekDay.compareTo(o.weekDay);
    }
}
