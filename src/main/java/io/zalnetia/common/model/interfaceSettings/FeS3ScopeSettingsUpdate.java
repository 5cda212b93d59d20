/*
 * Sealed abstract base of the two S3 scope updates, bucket and endpoint, holding only the scope
 * type. Each subclass fixes the type in its constructor. JSON construction reads the type here
 * before the subclass reads its own fields. The base toJson returns null, so JSON comes from each
 * subclass's override.
 */
package io.zalnetia.common.model.interfaceSettings;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * Sealed base of the scope updates; FeS3InterfaceSettingsUpdate picks the subclass from "type".
 */
@DataObject(generateConverter = true)
public sealed abstract class FeS3ScopeSettingsUpdate permits FeS3ScopeBucketSettingsUpdate, FeS3ScopeEndpointSettingsUpdate {

  /**
   * Set by the subclass constructor, or by the converter from the JSON "type" field.
   */
  private FeS3ScopeType type;

  public FeS3ScopeSettingsUpdate(FeS3ScopeType type) {
    this.type = type;
  }

  /**
   * Reads the base fields, before the subclass converter runs over the same JSON.
   */
  public FeS3ScopeSettingsUpdate(JsonObject json) {
    FeS3ScopeSettingsUpdateConverter.fromJson(json, this);
  }

  /**
   * Both permitted subclasses override this, so the null is returned only if a call reaches the
   * base body.
   */
  public JsonObject toJson() {
    // This should be overridden by child classes
    return null;
  }

  public FeS3ScopeType getType() {
    return type;
  }

  public void setType(FeS3ScopeType type) {
    this.type = type;
  }
}
