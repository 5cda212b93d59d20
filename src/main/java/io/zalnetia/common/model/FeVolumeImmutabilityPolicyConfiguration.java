/*
 * Holds an immutability policy's start delay and duration as second counts, each paired with a
 * unit used only to present it. The Vert.x-generated converter fills the fields through the
 * setters and reads them back through the getters, adding the two derived display values when
 * their units are present. Both display getters read the seconds and the unit together, so the
 * unit must be set before either is called.
 */
package io.zalnetia.common.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.time.Duration;

/**
 * Times are kept in seconds; each display unit only changes how its value is shown. A display
 * getter switches on its unit, so toJson writes a display value only when its unit is set.
 */
@DataObject(generateConverter = true)
public class FeVolumeImmutabilityPolicyConfiguration {
    private long afterSeconds;
    private FeTimeUnit afterDisplayUnit;
    private long durationSeconds;
    private FeTimeUnit durationDisplayUnit;

    /**
     * Stores the arguments unchanged; nothing ties seconds to unit, so 90 seconds with MINUTES is
     * accepted and later shows as 1.
     */
    public FeVolumeImmutabilityPolicyConfiguration(long afterSeconds, FeTimeUnit afterDisplayUnit,
            long durationInSeconds, FeTimeUnit durationDisplayUnit) {
        this.afterSeconds = afterSeconds;
        this.afterDisplayUnit = afterDisplayUnit;
        this.durationSeconds = durationInSeconds;
        this.durationDisplayUnit = durationDisplayUnit;
    }

    /**
     * Keys missing from the JSON leave the fields at 0 and null; a display getter on such an
     * object then switches on a null unit and throws NullPointerException.
     */
    public FeVolumeImmutabilityPolicyConfiguration(JsonObject json) {
        FeVolumeImmutabilityPolicyConfigurationConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeVolumeImmutabilityPolicyConfigurationConverter.toJson(this, json);
        return json;
    }

    /**
     * Hidden from Jackson only; the Vert.x converter still writes afterSeconds.
     */
    @JsonIgnore
    public long getAfterSeconds() {
        return afterSeconds;
    }

    public void setAfterSeconds(long afterSeconds) {
        this.afterSeconds = afterSeconds;
    }

    public FeTimeUnit getAfterDisplayUnit() {
        return afterDisplayUnit;
    }

    public void setAfterDisplayUnit(FeTimeUnit afterDisplayUnit) {
        this.afterDisplayUnit = afterDisplayUnit;
    }

    public long getDurationSeconds() {
        return durationSeconds;
    }

    public void setDurationSeconds(long durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public FeTimeUnit getDurationDisplayUnit() {
        return durationDisplayUnit;
    }

    public void setDurationDisplayUnit(FeTimeUnit durationDisplayUnit) {
        this.durationDisplayUnit = durationDisplayUnit;
    }

    //Expresses the stored seconds in the chosen display unit
    public long getAfterForDisplay() {
        // Conversion truncates: 90000 seconds gives 25 with HOURS and 1 with DAYS.
        return switch (afterDisplayUnit) {
            case SECONDS -> Duration.ofSeconds(afterSeconds).toSeconds();
            case MINUTES -> Duration.ofSeconds(afterSeconds).toMinutes();
            case HOURS -> Duration.ofSeconds(afterSeconds).toHours();
            case DAYS -> Duration.ofSeconds(afterSeconds).toDays();
        };
    }

    //Expresses the stored seconds in the chosen display unit
    public long getDurationForDisplay() {
        // Same truncation as the after value: 5400 seconds with HOURS shows 1, dropping the
        // remaining 30 minutes.
        return switch (durationDisplayUnit) {
            case SECONDS -> Duration.ofSeconds(durationSeconds).toSeconds();
            case MINUTES -> Duration.ofSeconds(durationSeconds).toMinutes();
            case HOURS -> Duration.ofSeconds(durationSeconds).toHours();
            case DAYS -> Duration.ofSeconds(durationSeconds).toDays();
        };
    }
}
