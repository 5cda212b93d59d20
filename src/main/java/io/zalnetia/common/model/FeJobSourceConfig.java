/*
 * Abstract base for a job's source configuration that stores only its FeJobSourceType; the JSON
 * mapping of that field lives in the generated FeJobSourceConfigConverter.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.model.location.FeJobSourceType;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public abstract class FeJobSourceConfig {

    private FeJobSourceType sourceType;

    public FeJobSourceConfig(FeJobSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public FeJobSourceConfig(JsonObject json) {

    }

    public JsonObject toJson() {
        return null;
    }

    public FeJobSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(FeJobSourceType sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Adds no rows at this level and returns false.
     */
    public boolean toTable(TextTable table) {
        return false;
    }
}
