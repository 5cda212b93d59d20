/*
 * Server event of type CACHE_STATE that carries an id string, with its JSON form handled by
 * ServerEventCacheStateConverter.
 */
package io.zalnetia.common.model.events;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true, inheritConverter = true)
public class ServerEventCacheState extends ServerEvent {
    private String id;

    public ServerEventCacheState(String id) {
        super(ServerEventType.CACHE_STATE);
        this.id = id;
    }

    /**
     * The base JSON constructor sets nothing, so anything read from the JSON, the event type
     * included, has to come from the converter call that follows.
     */
    public ServerEventCacheState(JsonObject json) {
        super(json);
        ServerEventCacheStateConverter.fromJson(json, this);
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        ServerEventCacheStateConverter.toJson(this, json);
        return json;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
