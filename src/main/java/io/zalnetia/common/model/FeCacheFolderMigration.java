/*
 * Reports whether a cache folder migration is running. Its single flag goes to JSON under
 * "isRunning" and comes back from JSON only when the value is a Boolean; otherwise it stays false.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/** Model for a cache folder migration job with status.
 */
@DataObject(generateConverter = true)
public class FeCacheFolderMigration {
  private boolean isRunning;

  public FeCacheFolderMigration(boolean isRunning) {
    this.isRunning = isRunning;
  }

  public FeCacheFolderMigration(JsonObject json) {
    FeCacheFolderMigrationConverter.fromJson(json, this);
  }

  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeCacheFolderMigrationConverter.toJson(this, json);
    return json;
  }

  public boolean getIsRunning() { return isRunning; }
  public void setIsRunning(boolean isRunning) { this.isRunning = isRunning; }
}
