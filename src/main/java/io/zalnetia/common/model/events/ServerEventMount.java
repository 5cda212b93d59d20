/*
 * Represents a MOUNT_VOLUME server event that carries a mount phase together with an id and a
 * name. It is built either from values or from a JsonObject through ServerEventMountConverter.
 */
package io.zalnetia.common.model.events;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true, inheritConverter = true)
public class ServerEventMount extends ServerEvent {

    private ServerEventMountPhase phase;
    private String id;
    private String name;

    /**
     * Takes name before id, the reverse of the field order, so positional callers must pass them
     * in this sequence. The event type is fixed to MOUNT_VOLUME.
     */
    public ServerEventMount(final ServerEventMountPhase phase, final String name, final String id) {
        super(ServerEventType.MOUNT_VOLUME);
        this.phase = phase;
        this.name = name;
        this.id = id;
    }

    public ServerEventMount(final JsonObject json) {
        super(json);
        ServerEventMountConverter.fromJson(json, this);
    }

    @Override
    public JsonObject toJson() {
        final JsonObject json = new JsonObject();
        ServerEventMountConverter.toJson(this, json);
        return json;
    }

    public ServerEventMountPhase getPhase() {
        return phase;
    }

    public void setPhase(final ServerEventMountPhase phase) {
        this.phase = phase;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

}
