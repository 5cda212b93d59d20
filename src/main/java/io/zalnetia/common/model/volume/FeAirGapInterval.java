/*
 * Holds one daily time window as two time-of-day strings, prints it for tables and text, and
 * orders windows by start time. Two empty strings stand for the whole day and are stored as
 * "00:00" to "00:00".
 */
package io.zalnetia.common.model.volume;

import io.zalnetia.common.TextTable;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.time.LocalTime;

@DataObject(generateConverter = true)
public class FeAirGapInterval implements Comparable<FeAirGapInterval> {

    private String disabledFromTime;
    private String disabledToTime;

    public FeAirGapInterval(String disabledFromTime, String disabledToTime) {
        // A null disabledFromTime throws NullPointerException. The midnight pair is stored only
        // when both strings are empty; one empty and one set are kept unchanged.
        if (disabledFromTime.isEmpty() && disabledToTime.isEmpty()) {
            this.disabledFromTime = "00:00";
            this.disabledToTime = "00:00";
        } else {
            this.disabledFromTime = disabledFromTime;
            this.disabledToTime = disabledToTime;
        }
    }

    public FeAirGapInterval(JsonObject json) {
        FeAirGapIntervalConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeAirGapIntervalConverter.toJson(this, json);
        return json;
    }

    public String getDisabledFromTime() {
        return disabledFromTime;
    }

    public void setDisabledFromTime(String disabledFromTime) {
        this.disabledFromTime = disabledFromTime;
    }

    public String getDisabledToTime() {
        return disabledToTime;
    }

    public void setDisabledToTime(String disabledToTime) {
        this.disabledToTime = disabledToTime;
    }

    public void toTable(TextTable table) {
        // Unlike toString, this prints the raw pair, so a whole-day window appears as "00:00 -
        // 00:00".
        table.add(this.disabledFromTime + " - " + this.disabledToTime);
    }

    @Override
    public String toString() {
        if (this.disabledFromTime.equals("00:00") && this.disabledToTime.equals("00:00")) {
            return "whole day";
        } else {
            return this.disabledFromTime + " - " + this.disabledToTime;
        }
    }

    @Override
    public int compareTo(FeAirGapInterval o) {
        // Only start times are compared, each parsed by LocalTime.parse. So "08:30" sorts before
        // "14:00", and windows with equal starts compare as 0. A string that is not a valid time,
        // an empty one included, throws DateTimeParseException.
        return LocalTime.parse(disabledFromTime).compareTo(LocalTime.parse(o.disabledFromTime));
    }
}
