/*
 * Update request for a local job source: it fixes the source type to FeJobSourceType.LOCAL and
 * passes the name and description up to FeUpdateJobSourceRequest.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.model.location.FeJobSourceType;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true, inheritConverter = true)
public final class FeUpdateJobLocalSourceRequest extends FeUpdateJobSourceRequest {

  public FeUpdateJobLocalSourceRequest(
      String name,
      String description) {
    super(FeJobSourceType.LOCAL, name, description);
  }

  /**
   * The superclass constructor reads its part of json first, and then this class's converter runs
   * over the same json.
   */
  public FeUpdateJobLocalSourceRequest(JsonObject json) {
    super(json);
    FeUpdateJobLocalSourceRequestConverter.fromJson(json, this);
  }

  @Override
  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeUpdateJobLocalSourceRequestConverter.toJson(this, json);
    return json;
  }
}
