/*
 * Pairs a migration state with a message, maps both to and from JSON through the generated
 * converter, and formats them for display in toString.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeMigrationInfo {

    private FeMigrationState state;
    private String message;

    public FeMigrationInfo(FeMigrationState state, String message) {
        this.state = state;
        this.message = message;
    }

    public FeMigrationInfo(JsonObject json) {
        FeMigrationInfoConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeMigrationInfoConverter.toJson(this, json);
        return json;
    }

    public FeMigrationState getState() {
        return state;
    }

    public void setState(FeMigrationState state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * State must be non-null, since a switch on null throws. IN_PROGRESS shows the message as is,
     * and ERROR prefixes it, so "disk full" becomes "Error: disk full". A new FeMigrationState
     * constant needs a case here.
     */
    @Override
    public String toString() {
        return switch (state) {
        case IN_PROGRESS -> message;
        case ERROR -> "Error: %s".formatted(message);
        };
    }
}
