/*
 * Represents an UNLOCK server event that has no data beyond its type. It can be created empty or
 * read from a JsonObject through ServerEventUnlockConverter.
 */
package io.zalnetia.common.model.events;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true, inheritConverter = true)
public class ServerEventUnlock extends ServerEvent {

    public ServerEventUnlock() {
        super(ServerEventType.UNLOCK);
    }

    public ServerEventUnlock(final JsonObject json) {
        super(json);
        ServerEventUnlockConverter.fromJson(json, this);
    }

    @Override
    public JsonObject toJson() {
        final JsonObject json = new JsonObject();
        ServerEventUnlockConverter.toJson(this, json);
        return json;
    }

}
