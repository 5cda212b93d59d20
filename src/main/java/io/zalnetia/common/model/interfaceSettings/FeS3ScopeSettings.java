/*
 * Holds the current scope of the S3 interface, converts it to and from JsonObject, and renders it
 * into a TextTable. For the bucket scope only port is used. For the endpoint scope only endpoints
 * is used, and each entry's volume id is turned into a volume name by looking it up in the list
 * the caller passes.
 */
package io.zalnetia.common.model.interfaceSettings;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.model.volume.FeVolume;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.List;

/**
 * Current scope of the S3 interface. port is set for the bucket scope, endpoints for the endpoint
 * scope.
 */
@DataObject(generateConverter = true)
public class FeS3ScopeSettings {

  private FeS3ScopeType type;
  private Integer port;
  /**
   * Each entry pairs a volume id with a port; toTable reads only those two values.
   */
  private List<FeS3EndpointPortEntry> endpoints;

  public FeS3ScopeSettings(
    FeS3ScopeType type,
    Integer port,
    List<FeS3EndpointPortEntry> endpoints
  ) {
    this.type = type;
    this.port = port;
    this.endpoints = endpoints;
  }

  public FeS3ScopeSettings(JsonObject json) {
    FeS3ScopeSettingsConverter.fromJson(json, this);
  }

  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeS3ScopeSettingsConverter.toJson(this, json);
    return json;
  }

  public FeS3ScopeType getType() {
    return type;
  }

  public void setType(FeS3ScopeType type) {
    this.type = type;
  }

  public Integer getPort() {
    return port;
  }

  public void setPort(Integer port) {
    this.port = port;
  }

  public List<FeS3EndpointPortEntry> getEndpoints() {
    return endpoints;
  }

  public void setEndpoints(List<FeS3EndpointPortEntry> endpoints) {
    this.endpoints = endpoints;
  }

  /**
   * Adds the scope row, then the port row for the bucket scope, or one row per endpoint with the
   * volume name (the volume id when no volume of the list has it) and its port. type must be set.
   */
  public void toTable(TextTable table, List<FeVolume> volumes) {
    // Throws NullPointerException when type is null.
    table.add("Scope").add(type.getValue());
    if (type == FeS3ScopeType.BUCKET) {
      // A null port is shown as the text "null", because of String.valueOf.
      table.add("Port").add(String.valueOf(port));
    } else if (endpoints != null) {
      for (FeS3EndpointPortEntry endpoint : endpoints) {
        // The first volume whose id equals the endpoint's volume id gives the name. For example,
        // volume id "v1" with a volume {id "v1", name "Photos"} gives "Photos", and with no match
        // gives "v1". A null volume id never matches, so its row label is null. volumes must not
        // be null here.
        String volumeName = volumes.stream()
          .filter(volume -> endpoint.getVolumeId() != null && endpoint.getVolumeId().equals(volume.getId()))
          .map(FeVolume::getName)
          .findFirst()
          .orElse(endpoint.getVolumeId());
        table.add(volumeName).add(endpoint.getPort());
      }
    }
  }
}
