/*
 * Three SMB credit figures, the minimum observed, the minimum required and the credit-starved
 * value, held as doubles. They are converted to and from JSON by FeSmbCreditsConverter. A field
 * the converter does not set keeps Java's default of 0.0.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeSmbCredits {
    private double minObservedCredits;
    private double minRequiredCredits;
    private double creditStarved;

    public FeSmbCredits(double minObservedCredits, double minRequiredCredits, double creditStarved) {
        super();
        this.minObservedCredits = minObservedCredits;
        this.minRequiredCredits = minRequiredCredits;
        this.creditStarved = creditStarved;
    }

    /**
     * Starts from all three values at 0.0, then lets the converter overwrite whichever keys json
     * supplies.
     */
    public FeSmbCredits(JsonObject json) {
        FeSmbCreditsConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeSmbCreditsConverter.toJson(this, json);
        return json;
    }

    public double getMinObservedCredits() {
        return minObservedCredits;
    }

    public void setMinObservedCredits(double minObservedCredits) {
        this.minObservedCredits = minObservedCredits;
    }

    public double getMinRequiredCredits() {
        return minRequiredCredits;
    }

    public void setMinRequiredCredits(double minRequiredCredits) {
        this.minRequiredCredits = minRequiredCredits;
    }

    public double getCreditStarved() {
        return creditStarved;
    }

    public void setCreditStarved(double creditStarved) {
        this.creditStarved = creditStarved;
    }

}
