/*
 * Updates the bucket scope of the S3 interface, with an optional port. The type is fixed to BUCKET
 * in the argument constructor, and the JSON constructor reads the base fields first, then the
 * port.
 */
package io.zalnetia.common.model.interfaceSettings;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * Update to the bucket scope; a null port means the value was not given.
 */
@DataObject(generateConverter = true, inheritConverter = true)
public final class FeS3ScopeBucketSettingsUpdate extends FeS3ScopeSettingsUpdate {

  /**
   * Boxed, so null marks a port that was not given; no range check is done here.
   */
  private Integer port;

  public FeS3ScopeBucketSettingsUpdate(Integer port) {
    super(FeS3ScopeType.BUCKET);
    this.port = port;
  }

  public FeS3ScopeBucketSettingsUpdate(JsonObject json) {
    // The base converter runs first, then this converter reads the port over the same JSON.
    super(json);
    FeS3ScopeBucketSettingsUpdateConverter.fromJson(json, this);
  }

  @Override
  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeS3ScopeBucketSettingsUpdateConverter.toJson(this, json);
    return json;
  }

  public Integer getPort() {
    return port;
  }

  public void setPort(Integer port) {
    this.port = port;
  }
}
