/*
 * Server event of type CONNECTED carrying a client bus name, which has a getter but no setter.
 */
package io.zalnetia.common.model.events;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true, inheritConverter = true)
public class ServerEventConnected extends ServerEvent {
    private String clientBus;

    /**
     * Sets the type here; the JSON path takes it from "eventType" instead.
     */
    public ServerEventConnected(String clientBus) {
        super(ServerEventType.CONNECTED);
        this.clientBus = clientBus;
    }

    /**
     * clientBus has no setter, so the converter reads only eventType and clientBus is read here.
     */
    public ServerEventConnected(JsonObject json) {
        super(json);
        ServerEventConnectedConverter.fromJson(json, this);
        // Runs after the converter. A missing key leaves clientBus null, and toJson then omits it.
        clientBus = json.getString("clientBus");
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        ServerEventConnectedConverter.toJson(this, json);
        return json;
    }

    public String getClientBus() {
        return clientBus;
    }
}
