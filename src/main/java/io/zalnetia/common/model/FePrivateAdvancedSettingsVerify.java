/*
 * Holds only the upload and download throttling schedules, as two lists of FeThrottlingDay. It
 * converts them to and from JSON through FePrivateAdvancedSettingsVerifyConverter.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.List;

@DataObject(generateConverter = true)
public class FePrivateAdvancedSettingsVerify {

  private List<FeThrottlingDay> uploadThrottlingSchedule;
  private List<FeThrottlingDay> downloadThrottlingSchedule;

  /**
   * Keeps the caller's lists by reference, so later changes to those lists show through the
   * getters.
   */
  public FePrivateAdvancedSettingsVerify(
      List<FeThrottlingDay> uploadThrottlingSchedule,
      List<FeThrottlingDay> downloadThrottlingSchedule) {
    this.uploadThrottlingSchedule = uploadThrottlingSchedule;
    this.downloadThrottlingSchedule = downloadThrottlingSchedule;
  }

  /**
   * A key missing from json leaves its list null, and toJson then omits that key.
   */
  public FePrivateAdvancedSettingsVerify(JsonObject json) {
    FePrivateAdvancedSettingsVerifyConverter.fromJson(json, this);
  }

  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FePrivateAdvancedSettingsVerifyConverter.toJson(this, json);
    return json;
  }

  public List<FeThrottlingDay> getUploadThrottlingSchedule() {
    return uploadThrottlingSchedule;
  }

  public void setUploadThrottlingSchedule(List<FeThrottlingDay> uploadThrottlingSchedule) {
    this.uploadThrottlingSchedule = uploadThrottlingSchedule;
  }

  public List<FeThrottlingDay> getDownloadThrottlingSchedule() {
    return downloadThrottlingSchedule;
  }

  public void setDownloadThrottlingSchedule(List<FeThrottlingDay> downloadThrottlingSchedule) {
    this.downloadThrottlingSchedule = downloadThrottlingSchedule;
  }
}
