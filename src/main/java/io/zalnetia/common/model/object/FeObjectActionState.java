/*
 * Holds the state of an action on an object: the path of the object owning the active action,
 * whether the action is inherited, and when it last finished. Each of these may be null. JSON
 * mapping goes through FeObjectActionStateConverter.
 */
package io.zalnetia.common.model.object;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.time.Instant;

@DataObject(generateConverter = true)
public class FeObjectActionState {
    private String activeOwnerPath;
    private Boolean isInherited;
    private Instant lastFinishTime;


    public FeObjectActionState(
        String activeOwnerPath,
        Boolean isInherited,
        Instant lastFinishTime
    ) {
        this.activeOwnerPath = activeOwnerPath;
        this.isInherited = isInherited;
        this.lastFinishTime = lastFinishTime;
    }


    /**
     * Fields stay null unless json holds the matching key with the expected type.
     */
    public FeObjectActionState(JsonObject json) {
        FeObjectActionStateConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeObjectActionStateConverter.toJson(this, json);
        return json;
    }

    /**
     * @return The path of the object owning the active action
     */
    public String getActiveOwnerPath() {
        return activeOwnerPath;
    }

    public void setActiveOwnerPath(String activeOwnerPath) {
        this.activeOwnerPath = activeOwnerPath;
    }

    /**
     * @return Whether the action is inherited
     */
    public Boolean getInherited() {
        return isInherited;
    }

    /**
     * The accessor pair is named getInherited/setInherited, so the converter reads and writes the
     * JSON key "inherited" rather than "isInherited".
     */
    public void setInherited(Boolean inherited) {
        isInherited = inherited;
    }

    /**
     * @return Last time the action finished
     */
    public Instant getLastFinishTime() {
        return lastFinishTime;
    }

    public void setLastFinishTime(Instant lastFinishTime) {
        this.lastFinishTime = lastFinishTime;
    }
}
