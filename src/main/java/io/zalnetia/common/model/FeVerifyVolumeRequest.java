/*
 * Holds the air-gap weekday schedule list for a volume verify request and converts it to and from
 * JSON through FeVerifyVolumeRequestConverter.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.model.volume.FeAirGapWeekDaySchedule;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.List;

/**
 * {
 *     "airGapScheduleList": [FeAirGapWeekDaySchedule]
 * }
 */
@DataObject(
    generateConverter = true
)
public class FeVerifyVolumeRequest {

    /**
     * Stays null after JSON construction when the key is missing or not an array, and toJson then
     * leaves the key out.
     */
    private List<FeAirGapWeekDaySchedule> airGapScheduleList;

    public FeVerifyVolumeRequest(List<FeAirGapWeekDaySchedule> airGapScheduleList) {
        // The list is kept by reference, so later changes the caller makes to it show through
        // here.
        this.airGapScheduleList = airGapScheduleList;
    }

    public FeVerifyVolumeRequest(JsonObject json) {
        FeVerifyVolumeRequestConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        final JsonObject json = new JsonObject();
        FeVerifyVolumeRequestConverter.toJson(this, json);
        return json;
    }

    public List<FeAirGapWeekDaySchedule> getAirGapScheduleList() {
        return airGapScheduleList;
    }

    public void setAirGapScheduleList(List<FeAirGapWeekDaySchedule> airGapScheduleList) {
        this.airGapScheduleList = airGapScheduleList;
    }
}
