/*
 * Carries a single objectId string and round-trips it through JSON via
 * FeDeleteAllTrashedVersionsOperationConverter, which both the JsonObject constructor and toJson
 * call.
 */
package io.zalnetia.common.model.object;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeDeleteAllTrashedVersionsOperation {
  private String objectId;

  public FeDeleteAllTrashedVersionsOperation(String objectId) {
    this.objectId = objectId;
  }

  /**
   * An empty JsonObject, or one whose objectId is not a string, leaves the field null.
   */
  public FeDeleteAllTrashedVersionsOperation(JsonObject json) {
    FeDeleteAllTrashedVersionsOperationConverter.fromJson(json, this);
  }

  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeDeleteAllTrashedVersionsOperationConverter.toJson(this, json);
    return json;
  }

  public String getObjectId() {
    return this.objectId;
  }

  public void setObjectId(String objectId) {
    this.objectId = objectId;
  }
}
