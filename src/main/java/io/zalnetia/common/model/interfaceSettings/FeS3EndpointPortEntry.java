/*
 * Holds a volume id paired with a port number, and delegates JSON conversion to
 * FeS3EndpointPortEntryConverter.
 */
package io.zalnetia.common.model.interfaceSettings;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeS3EndpointPortEntry {

  private String volumeId;
  /**
   * The port is primitive, so it is never null and stays 0 until set. The Update variant uses
   * Integer so that a port can be left unset.
   */
  private int port;

  public FeS3EndpointPortEntry(String volumeId, int port) {
    this.volumeId = volumeId;
    this.port = port;
  }

  public FeS3EndpointPortEntry(JsonObject json) {
    FeS3EndpointPortEntryConverter.fromJson(json, this);
  }

  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeS3EndpointPortEntryConverter.toJson(this, json);
    return json;
  }

  public String getVolumeId() {
    return volumeId;
  }

  public void setVolumeId(String volumeId) {
    this.volumeId = volumeId;
  }

  public int getPort() {
    return port;
  }

  public void setPort(int port) {
    this.port = port;
  }
}
