/*
 * Represents a PRIVATE_NODE_WARNING server event that carries no fields beyond its event type, so
 * its JSON form holds only eventType.
 */
package io.zalnetia.common.model.events;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true, inheritConverter = true)
public class ServerEventPrivateNodeWarning extends ServerEvent {

    public ServerEventPrivateNodeWarning() {
        super(ServerEventType.PRIVATE_NODE_WARNING);
    }

    public ServerEventPrivateNodeWarning(final JsonObject json) {
        super(json);
        ServerEventPrivateNodeWarningConverter.fromJson(json, this);
    }

    /**
     * Builds a fresh object, so the output contains only eventType when a type is set and is empty
     * otherwise.
     */
    @Override
    public JsonObject toJson() {
        final JsonObject json = new JsonObject();
        ServerEventPrivateNodeWarningConverter.toJson(this, json);
        return json;
    }

}
