/*
 * Base type for server events. It holds the event type that each subclass fixes in its typed
 * constructor and that subclass converters read and write as "eventType".
 */
package io.zalnetia.common.model.events;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public abstract class ServerEvent {
    private ServerEventType eventType;

    public ServerEvent(ServerEventType eventType) {
        this.eventType = eventType;
    }

    /**
     * Sets nothing, so subclasses read every value, the type included, through their own converter
     * call.
     */
    public ServerEvent(JsonObject json) {
    }

    public JsonObject toJson() {
        return null;
    }

    public ServerEventType getEventType() {
        return eventType;
    }

    public void setEventType(ServerEventType eventType) {
        this.eventType = eventType;
    }
}
