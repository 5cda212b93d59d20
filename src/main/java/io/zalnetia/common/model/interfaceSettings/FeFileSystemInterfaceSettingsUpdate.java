package io.zalnetia.common.model.interfaceSettings;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * Partial update. Every field is boxed so that null marks a value that was not given, which toJson
 * leaves out, unlike false.
 */
@DataObject(generateConverter = true)
public class FeFileSystemInterfaceSettingsUpdate {

  private Boolean isEnabled;
  private String mountPointPath;
  private Boolean isAllowOtherUsers;
  /**
   * This is not a constructor argument. It is set only through its setter or the "smbMoveShares"
   * JSON member, and otherwise stays null.
   */
  private Boolean smbMoveShares;

  public FeFileSystemInterfaceSettingsUpdate(
    Boolean isEnabled,
    String mountPointPath,
    Boolean isAllowOtherUsers
  ) {
    this.isEnabled = isEnabled;
    this.mountPointPath = mountPointPath;
    this.isAllowOtherUsers = isAllowOtherUsers;
  }

  /**
   * Members missing from json stay null, so a round trip through JSON keeps absent fields absent.
   */
  public FeFileSystemInterfaceSettingsUpdate(JsonObject json) {
    FeFileSystemInterfaceSettingsUpdateConverter.fromJson(json, this);
  }

  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeFileSystemInterfaceSettingsUpdateConverter.toJson(this, json);
    return json;
  }

  /**
   * Get the isEnabled field
   *
   * @return the isEnabled field
   */
  public Boolean getIsEnabled() {
    return isEnabled;
  }

  /**
   * Set the isEnabled field
   *
   * @param enabled the value of the isEnabled field
   */
  public void setIsEnabled(Boolean enabled) {
    isEnabled = enabled;
  }

  /**
   * Get the mountPointPath field
   *
   * @return the mountPointPath field
   */
  public String getMountPointPath() {
    return mountPointPath;
  }

  /**
   * Set the mountPointPath field
   *
   * @param mountPointPath the value of the mountPointPath field
   */
  public void setMountPointPath(String mountPointPath) {
    this.mountPointPath = mountPointPath;
  }

  /**
   * Get the isAllowOtherUsers field
   *
   * @return the isAllowOtherUsers field
   */
  public Boolean getIsAllowOtherUsers() {
    return isAllowOtherUsers;
  }

  /**
   * Set the isAllowOtherUsers field
   *
   * @param isAllowOtherUsers the value of the isAllowOtherUsers field
   */
  public void setIsAllowOtherUsers(Boolean isAllowOtherUsers) {
    this.isAllowOtherUsers = isAllowOtherUsers;
  }

  /**
   * Get the smbMoveShares field
   *
   * @return the smbMoveShares field
   */
  public Boolean getSmbMoveShares() {
    return smbMoveShares;
  }

  /**
   * Set the smbMoveShares field
   *
   * @param smbMoveShares the value of the smbMoveShares field
   */
  public void setSmbMoveShares(Boolean smbMoveShares) {
    this.smbMoveShares = smbMoveShares;
  }
}
