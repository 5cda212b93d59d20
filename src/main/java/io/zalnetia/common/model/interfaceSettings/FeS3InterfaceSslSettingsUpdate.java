/*
 * Carries a partial update of the S3 SSL settings and converts it to and from JsonObject. A boxed
 * Boolean separates a value that was not given from a false one.
 */
package io.zalnetia.common.model.interfaceSettings;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * Partial update of the SSL settings; a null isEnabled means the value was not given.
 */
@DataObject(generateConverter = true)
public class FeS3InterfaceSslSettingsUpdate {

  /**
   * Uses Boolean rather than boolean, so null ("not given") can be told apart from false ("turn
   * off").
   */
  private Boolean isEnabled;

  public FeS3InterfaceSslSettingsUpdate(Boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  public FeS3InterfaceSslSettingsUpdate(JsonObject json) {
    // Leaves the field null when the JSON has no value for it, which marks it as not given.
    FeS3InterfaceSslSettingsUpdateConverter.fromJson(json, this);
  }

  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeS3InterfaceSslSettingsUpdateConverter.toJson(this, json);
    return json;
  }

  public Boolean getIsEnabled() {
    return isEnabled;
  }

  public void setIsEnabled(Boolean enabled) {
    isEnabled = enabled;
  }
}
