/*
 * Pairs an object id with a list of integer version ids and converts both to and from JSON through
 * FeDeleteVersionsOperationConverter. The constructor accepts nulls, while both setters reject
 * null with a NullPointerException.
 */
package io.zalnetia.common.model.object;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.List;
import java.util.Objects;

@DataObject(generateConverter = true)
public class FeDeleteVersionsOperation {
  private String objectId;
  private List<Integer> versionIds;

  public FeDeleteVersionsOperation(String objectId, List<Integer> versionIds) {
    this.objectId = objectId;
    this.versionIds = versionIds;
  }

  public FeDeleteVersionsOperation(JsonObject json) {
    FeDeleteVersionsOperationConverter.fromJson(json, this);
  }

  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeDeleteVersionsOperationConverter.toJson(this, json);
    return json;
  }

  public List<Integer> getVersionIds() {
    return this.versionIds;
  }

  public String getObjectId() {
    return this.objectId;
  }

  /**
   * The JSON constructor goes through these setters, but the converter calls them only with
   * non-null values, so parsing never triggers the null check.
   */
  public void setObjectId(String objectId) {
    this.objectId = Objects.requireNonNull(objectId);
  }

  public void setVersionIds(List<Integer> versionIds) {
    this.versionIds = Objects.requireNonNull(versionIds);
  }
}
