/*
 * Carries a count of work done and a maximum as a server event whose type the caller chooses
 * rather than having it fixed.
 */
package io.zalnetia.common.model.events;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true, inheritConverter = true)
public class ServerEventProgress extends ServerEvent {

    private long workDone;
    private long max;

    /**
     * Nothing ties workDone to max: any pair of longs is stored, including workDone above max or a
     * max of zero. The type argument is passed through without checks.
     */
    public ServerEventProgress(final long workDone, final long max, final ServerEventType type) {
        super(type);
        this.workDone = workDone;
        this.max = max;
    }

    public ServerEventProgress(final JsonObject json) {
        super(json);
        ServerEventProgressConverter.fromJson(json, this);
    }

    @Override
    public JsonObject toJson() {
        final JsonObject json = new JsonObject();
        ServerEventProgressConverter.toJson(this, json);
        return json;
    }

    public long getWorkDone() {
        return workDone;
    }

    public void setWorkDone(final long workDone) {
        this.workDone = workDone;
    }

    public long getMax() {
        return max;
    }

    public void setMax(final long max) {
        this.max = max;
    }

}
