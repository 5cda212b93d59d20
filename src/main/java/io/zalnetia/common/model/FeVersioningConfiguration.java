/*
 * Carries one int count of versions and converts it to and from JSON via
 * FeVersioningConfigurationConverter.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(
    generateConverter = true
)
public class FeVersioningConfiguration {

    /**
     * This is a primitive, so JSON without a numeric "versions" key yields 0 rather than null.
     */
    private int versions;

    public FeVersioningConfiguration(int versions) {
        this.versions = versions;
    }

    public FeVersioningConfiguration(JsonObject json) {
        FeVersioningConfigurationConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        final JsonObject json = new JsonObject();
        FeVersioningConfigurationConverter.toJson(this, json);
        return json;
    }

    public int getVersions() {
        return versions;
    }

    public void setVersions(int versions) {
        this.versions = versions;
    }

}
