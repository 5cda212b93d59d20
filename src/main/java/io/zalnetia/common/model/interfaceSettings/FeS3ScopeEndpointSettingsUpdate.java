/*
 * Updates the endpoint scope of the S3 interface with an optional list of per-endpoint port
 * entries. The argument constructor fixes the type to ENDPOINT, and the JSON constructor fills the
 * base fields before this converter reads the list.
 */
package io.zalnetia.common.model.interfaceSettings;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.List;

/**
 * Update to the endpoint scope; a null list means the value was not given.
 */
@DataObject(generateConverter = true, inheritConverter = true)
public final class FeS3ScopeEndpointSettingsUpdate extends FeS3ScopeSettingsUpdate {

  /**
   * Only null means "not given"; an empty list is a list that was given and has no entries.
   */
  private List<FeS3EndpointPortEntryUpdate> endpoints;

  public FeS3ScopeEndpointSettingsUpdate(List<FeS3EndpointPortEntryUpdate> endpoints) {
    super(FeS3ScopeType.ENDPOINT);
    // Keeps the caller's list itself, not a copy, so later changes to that list show up here.
    this.endpoints = endpoints;
  }

  public FeS3ScopeEndpointSettingsUpdate(JsonObject json) {
    super(json);
    // Reads the endpoints after the base constructor has read the type.
    FeS3ScopeEndpointSettingsUpdateConverter.fromJson(json, this);
  }

  @Override
  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeS3ScopeEndpointSettingsUpdateConverter.toJson(this, json);
    return json;
  }

  public List<FeS3EndpointPortEntryUpdate> getEndpoints() {
    return endpoints;
  }

  public void setEndpoints(List<FeS3EndpointPortEntryUpdate> endpoints) {
    // Stores the reference as given, the same way the constructor does.
    this.endpoints = endpoints;
  }
}
