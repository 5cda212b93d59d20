/*
 * Server event of type LOCK with no data of its own, so its JSON holds only the event type.
 */
package io.zalnetia.common.model.events;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true, inheritConverter = true)
public class ServerEventLock extends ServerEvent {
    public ServerEventLock() {
        super(ServerEventType.LOCK);
    }

    /**
     * The type is set only when the JSON has a String "eventType"; otherwise getEventType returns
     * null.
     */
    public ServerEventLock(JsonObject json) {
        super(json);
        ServerEventLockConverter.fromJson(json, this);
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        ServerEventLockConverter.toJson(this, json);
        return json;
    }
}
