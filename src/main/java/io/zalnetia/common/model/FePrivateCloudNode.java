/*
 * A FeVolumeNode of type PRIVATE_CLOUD that also carries an FeCloudId. It converts to JSON through
 * FePrivateCloudNodeConverter and renders as a two-cell table row.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.model.volume.FeVolumeNode;
import io.zalnetia.common.model.volume.FeVolumeNodeType;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true, inheritConverter = true)
public class FePrivateCloudNode extends FeVolumeNode {

  private FeCloudId cloudId;

  public FePrivateCloudNode(String id, String providerId, String name, FeCloudId cloudId) {
    super(id, providerId, name, 0, FeVolumeNodeType.PRIVATE_CLOUD);
    this.cloudId = cloudId;
  }

  /**
   * super(json) sets the superclass state before the converter runs on the same instance.
   */
  public FePrivateCloudNode(JsonObject json) {
    super(json);

    FePrivateCloudNodeConverter.fromJson(json, this);
  }

  @Override
  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FePrivateCloudNodeConverter.toJson(this, json);
    return json;
  }

  public FeCloudId getCloudId() {
    return cloudId;
  }

  public void setCloudId(FeCloudId cloudId) {
    this.cloudId = cloudId;
  }

  /**
   * Adds the name, then "Private " followed by the cloud id text. cloudId must be non-null here,
   * or toString throws NullPointerException.
   */
  @Override
  public void toTable(TextTable table) {
    table
        .add(getName())
        .add("Private " + cloudId.toString());
  }
}
