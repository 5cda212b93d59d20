/*
 * Holds what is known about the installed and latest application versions, plus update flags, a
 * download link and an error message. Vert.x codegen builds FeAppVersionConverter from the getters
 * and setters, and that converter reads and writes these fields as JSON.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/** Model for a version of the application.
 */
@DataObject(generateConverter = true)
public class FeAppVersion {
  private String currentVersion;
  private String microVersion;
  private String latestVersion;
  private boolean isNewVersion;
  private boolean isReinstall;
  private boolean isRestartAvailable;
  private String downloadLink;
  private String errorMessage;

  /**
   * The newVersion argument is stored as latestVersion, the name used for the getter and the JSON
   * key.
   */
  public FeAppVersion(
    String currentVersion,
    String microVersion,
    String newVersion,
    boolean isNewVersion,
    boolean isReinstall,
    boolean isRestartAvailable,
    String downloadLink,
    String errorMessage) {
    this.currentVersion = currentVersion;
    this.microVersion = microVersion;
    this.latestVersion = newVersion;
    this.isNewVersion = isNewVersion;
    this.isReinstall = isReinstall;
    this.isRestartAvailable = isRestartAvailable;
    this.downloadLink = downloadLink;
    this.errorMessage = errorMessage;
  }

  /**
   * Keys that are absent or have the wrong type leave their fields at null or false.
   */
  public FeAppVersion(JsonObject json) {
    FeAppVersionConverter.fromJson(json, this);
  }

  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeAppVersionConverter.toJson(this, json);
    return json;
  }

  public String getCurrentVersion() { return currentVersion; }
  public void setCurrentVersion(String currentVersion) { this.currentVersion = currentVersion; }

  public String getMicroVersion() { return microVersion; }
  public void setMicroVersion(String microVersion) { this.microVersion = microVersion; }

  public String getLatestVersion() { return latestVersion; }
  public void setLatestVersion(String latestVersion) { this.latestVersion = latestVersion; }

  public boolean getIsNewVersion() { return isNewVersion; }
  public void setIsNewVersion(boolean isNewVersion) { this.isNewVersion = isNewVersion; }

  public boolean getIsReinstall() { return isReinstall; }
  public void setIsReinstall(boolean isReinstall) { this.isReinstall = isReinstall; }

  public boolean getIsRestartAvailable() { return isRestartAvailable; }
  public void setIsRestartAvailable(boolean restartAvailable) { isRestartAvailable = restartAvailable; }

  public String getDownloadLink() { return downloadLink; }
  public void setDownloadLink(String downloadLink) { this.downloadLink = downloadLink; }

  public String getErrorMessage() { return errorMessage; }
  public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
}
