/*
 * Callback receiving each event's type and JSON body, except CONNECTED events.
 */
package io.zalnetia.common.backend;

import io.zalnetia.common.model.events.ServerEventType;
import io.vertx.core.json.JsonObject;

@FunctionalInterface
public interface BackEndEventHandler {
  void apply(ServerEventType event, JsonObject eventParams);
}
