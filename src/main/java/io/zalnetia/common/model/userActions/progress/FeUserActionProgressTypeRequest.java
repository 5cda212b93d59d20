/*
 * Wraps a set of progress types and converts it to and from a JsonObject through
 * FeUserActionProgressTypeRequestConverter.
 */
package io.zalnetia.common.model.userActions.progress;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.Set;

/**
 * Request holding a set of user action progress types
 */
@DataObject(generateConverter = true)
public class FeUserActionProgressTypeRequest {

    private Set<FeUserActionProgressType> types;

    /**
     * The set is stored as given, not copied, so later changes by the caller show up here; being a
     * Set, it holds each type at most once.
     */
    public FeUserActionProgressTypeRequest(Set<FeUserActionProgressType> types) {
        this.types = types;
    }

    public FeUserActionProgressTypeRequest(JsonObject json) {
        FeUserActionProgressTypeRequestConverter.fromJson(json, this);
    }

    /**
     * Each call builds a new JsonObject.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeUserActionProgressTypeRequestConverter.toJson(this, json);
        return json;
    }

    public Set<FeUserActionProgressType> getTypes() {
        return types;
    }

    public void setTypes(Set<FeUserActionProgressType> types) {
        this.types = types;
    }
}
