/*
 * Server event of type INTERNET_STATE carrying one boolean state, read and written through
 * ServerEventInternetStateConverter.
 */
package io.zalnetia.common.model.events;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true, inheritConverter = true)
public class ServerEventInternetState extends ServerEvent {
    private boolean state;

    public ServerEventInternetState(boolean state) {
        super(ServerEventType.INTERNET_STATE);
        this.state = state;
    }

    /**
     * Both the type and the state come from the converter. If "state" is absent, the field keeps
     * its default of false.
     */
    public ServerEventInternetState(JsonObject json) {
        super(json);
        ServerEventInternetStateConverter.fromJson(json, this);
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        ServerEventInternetStateConverter.toJson(this, json);
        return json;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
