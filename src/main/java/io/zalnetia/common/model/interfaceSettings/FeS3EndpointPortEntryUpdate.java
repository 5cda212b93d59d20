/*
 * Partial-update counterpart of FeS3EndpointPortEntry, in which either field may be left null.
 * JSON conversion goes through FeS3EndpointPortEntryUpdateConverter.
 */
package io.zalnetia.common.model.interfaceSettings;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeS3EndpointPortEntryUpdate {

  private String volumeId;
  /**
   * Integer rather than int, so a port can be absent. Unboxing a null port into an int throws
   * NullPointerException.
   */
  private Integer port;

  public FeS3EndpointPortEntryUpdate(String volumeId, Integer port) {
    this.volumeId = volumeId;
    this.port = port;
  }

  public FeS3EndpointPortEntryUpdate(JsonObject json) {
    FeS3EndpointPortEntryUpdateConverter.fromJson(json, this);
  }

  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeS3EndpointPortEntryUpdateConverter.toJson(this, json);
    return json;
  }

  public String getVolumeId() {
    return volumeId;
  }

  public void setVolumeId(String volumeId) {
    this.volumeId = volumeId;
  }

  public Integer getPort() {
    return port;
  }

  public void setPort(Integer port) {
    this.port = port;
  }
}
