package io.zalnetia.common.model.interfaceSettings;

import io.zalnetia.common.TextTable;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * Full current settings. The flags are primitives, so a JSON object without them reads as false,
 * while mountPointPath may stay null.
 */
@DataObject(generateConverter = true)
public class FeFileSystemInterfaceSettings {

  private boolean isEnabled;
  private String mountPointPath;
  private boolean isAllowOtherUsers;

  public FeFileSystemInterfaceSettings(
    boolean isEnabled,
    String mountPointPath,
    boolean isAllowOtherUsers
  ) {
    this.isEnabled = isEnabled;
    this.mountPointPath = mountPointPath;
    this.isAllowOtherUsers = isAllowOtherUsers;
  }

  /**
   * Starts from field defaults. Members missing from json leave isEnabled and isAllowOtherUsers
   * false and mountPointPath null.
   */
  public FeFileSystemInterfaceSettings(JsonObject json) {
    FeFileSystemInterfaceSettingsConverter.fromJson(json, this);
  }

  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeFileSystemInterfaceSettingsConverter.toJson(this, json);
    return json;
  }

  /**
   * Get the isEnabled field
   *
   * @return the isEnabled field
   */
  public boolean getIsEnabled() {
    return isEnabled;
  }

  /**
   * Set the isEnabled field
   *
   * @param enabled the value of the isEnabled field
   */
  public void setIsEnabled(boolean enabled) {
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
  public boolean getIsAllowOtherUsers() {
    return isAllowOtherUsers;
  }

  /**
   * Set the isAllowOtherUsers field
   *
   * @param allowOtherUsers the value of the isAllowOtherUsers field
   */
  public void setIsAllowOtherUsers(boolean allowOtherUsers) {
    isAllowOtherUsers = allowOtherUsers;
  }

  /**
   * Builds a two-column table of label and value rows, one row per setting.
   */
  @Override
  public String toString() {
    TextTable table = new TextTable(2);
    table.add("Interface enabled").add(isEnabled);
    table.add("Mount-point path (parent folder)").add(mountPointPath);
    table.add("Allow others users (Linux only)").add(isAllowOtherUsers);

    return table.toString();
  }
}
