/*
 * Holds whether SSL is on for the S3 interface, converts that to and from JsonObject, and adds it
 * to a TextTable for display.
 */
package io.zalnetia.common.model.interfaceSettings;

import io.zalnetia.common.TextTable;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * Current SSL settings of the S3 interface.
 */
@DataObject(generateConverter = true)
public class FeS3InterfaceSslSettings {

  /**
   * A primitive boolean, so it reads false when nothing sets it.
   */
  private boolean isEnabled;

  public FeS3InterfaceSslSettings(boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  public FeS3InterfaceSslSettings(JsonObject json) {
    FeS3InterfaceSslSettingsConverter.fromJson(json, this);
  }

  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeS3InterfaceSslSettingsConverter.toJson(this, json);
    return json;
  }

  public boolean getIsEnabled() {
    return isEnabled;
  }

  public void setIsEnabled(boolean enabled) {
    isEnabled = enabled;
  }

  public void toTable(TextTable table) {
    // Adds the label and then the flag value through TextTable's chained add calls.
    table.add("SSL enabled").add(isEnabled);
  }
}
