package io.zalnetia.common.model.immutability;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.model.object.FeObjectType;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.Objects;

/**
 * Both flags default to false. modifyMode is null only when built from JSON without a "modifyMode"
 * member, because the setter and the full constructor both reject null.
 */
@DataObject(generateConverter = true)
public class FeImmutabilityPermissions {
  private boolean canDelete = false;
  private boolean canRename = false;
  private FeImmutabilityModifyMode modifyMode;

  public FeImmutabilityPermissions(boolean canDelete, boolean canRename, FeImmutabilityModifyMode modifyMode) {
    this.canDelete = canDelete;
    this.canRename = canRename;
    this.modifyMode = Objects.requireNonNull(modifyMode);
  }

  /**
   * An unknown "modifyMode" string deserializes to null, and the setter then throws
   * NullPointerException out of this constructor.
   */
  public FeImmutabilityPermissions(JsonObject json) {
    FeImmutabilityPermissionsConverter.fromJson(json, this);
  }

  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeImmutabilityPermissionsConverter.toJson(this, json);
    return json;
  }

  /**
   * Get the canDelete field
   *
   * @return the canDelete field
   */
  public boolean isCanDelete() {
    return canDelete;
  }

  /**
   * Set the canDelete field
   *
   * @param canDelete the value of the canDelete field
   */
  public void setCanDelete(boolean canDelete) {
    this.canDelete = canDelete;
  }

  /**
   * Get the canRename field
   *
   * @return the canRename field
   */
  public boolean isCanRename() {
    return canRename;
  }

  /**
   * Set the canRename field
   *
   * @param canRename the value of the canRename field
   */
  public void setCanRename(boolean canRename) {
    this.canRename = canRename;
  }

  /**
   * Get the modifyMode field
   *
   * @return the modifyMode field
   */
  public FeImmutabilityModifyMode getModifyMode() {
    return modifyMode;
  }

  /**
   * Set the modifyMode field
   *
   * @param modifyMode the value of the modifyMode field
   */
  public void setModifyMode(FeImmutabilityModifyMode modifyMode) {
    // Rejects null, so once a mode is set it can be replaced but never cleared.
    this.modifyMode = Objects.requireNonNull(modifyMode);
  }

  /**
   * The switch expression has no default, so a new FeObjectType constant needs its own title case
   * here.
   */
  public void toTable(TextTable table, FeObjectType type) {
    String title = switch (type) {
      case FILE -> "File permissions";
      case FOLDER -> "Folder permissions";
      case VOLUME -> "Volume permissions";
    };

    table.add(title).addSeparation();
    table.add("Can delete").add(canDelete);
    table.add("Can rename").add(canRename);
    // A mode absent from the JSON shows as "-".
    table.add("Modify mode").add(modifyMode == null ? "-" : modifyMode.toString());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FeImmutabilityPermissions that)) return false;
    // Enum constants are singletons, so == compares modes correctly, including two nulls.
    return canDelete == that.canDelete && canRename == that.canRename && modifyMode == that.modifyMode;
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal objects always share a hash
    // code.
    return Objects.hash(canDelete, canRename, modifyMode);
  }
}
