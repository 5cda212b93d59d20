/*
 * Server event of type LOGOUT that carries nothing besides the event type inherited from
 * ServerEvent.
 */
package io.zalnetia.common.model.events;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true, inheritConverter = true)
public class ServerEventLogout extends ServerEvent {
    public ServerEventLogout() {
        super(ServerEventType.LOGOUT);
    }

    /**
     * Any type read from JSON comes from the converter call, since the base constructor leaves it
     * unset.
     */
    public ServerEventLogout(JsonObject json) {
        super(json);
        ServerEventLogoutConverter.fromJson(json, this);
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        ServerEventLogoutConverter.toJson(this, json);
        return json;
    }
}
