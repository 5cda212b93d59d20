/*
 * Holds a single flag telling whether the user is external, built directly or from a JsonObject,
 * with FePreAuthResponseConverter mapping the field to and from the JSON key "externalUser".
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FePreAuthResponse {

    private boolean externalUser;

    public FePreAuthResponse(boolean externalUser) {
        this.externalUser = externalUser;
    }

    public FePreAuthResponse(JsonObject json) {
        FePreAuthResponseConverter.fromJson(json, this);
    }
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FePreAuthResponseConverter.toJson(this, json);
        return json;
    }

    public boolean isExternalUser() {
        return externalUser;
    }

    public void setExternalUser(boolean externalUser) {
        this.externalUser = externalUser;
    }
}
