/*
 * Server event of type LOGIN with no fields beyond the event type inherited from ServerEvent.
 */
package io.zalnetia.common.model.events;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true, inheritConverter = true)
public class ServerEventLogin extends ServerEvent {
    public ServerEventLogin() {
        super(ServerEventType.LOGIN);
    }

    /**
     * Without a String "eventType" in the JSON, the type stays null, because the base constructor
     * sets nothing.
     */
    public ServerEventLogin(JsonObject json) {
        super(json);
        ServerEventLoginConverter.fromJson(json, this);
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        ServerEventLoginConverter.toJson(this, json);
        return json;
    }

}
