package io.zalnetia.common.model.interfaceSettings;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.List;

/**
 * Partial update of the S3 settings, where a null field means the value was not given.
 */
@DataObject(generateConverter = true)
public class FeS3InterfaceSettingsUpdate {

  private Boolean isEnabled;
  private FeS3ScopeSettingsUpdate scope;
  private FeS3InterfaceSslSettingsUpdate ssl;
  private List<String> domains;

  public FeS3InterfaceSettingsUpdate(
    Boolean isEnabled,
    FeS3ScopeSettingsUpdate scope,
    FeS3InterfaceSslSettingsUpdate ssl,
    List<String> domains
  ) {
    this.isEnabled = isEnabled;
    this.scope = scope;
    this.ssl = ssl;
    this.domains = domains;
  }

  public FeS3InterfaceSettingsUpdate(JsonObject json) {
    // The converter skips "scope", so the scope is set only by the code below.
    FeS3InterfaceSettingsUpdateConverter.fromJson(json, this);
    // the scope is polymorphic, so its concrete type is picked from the "type" member
    JsonObject scopeJson = json.getJsonObject("scope");
    if (scopeJson != null) {
      FeS3ScopeType type = FeS3ScopeType.fromValue(scopeJson.getString("type"));
      // A missing or unrecognized "type" leaves scope null. Any known type other than BUCKET is
      // read as endpoint settings.
      if (type != null) {
        this.scope = (type == FeS3ScopeType.BUCKET)
                ? new FeS3ScopeBucketSettingsUpdate(scopeJson)
                : new FeS3ScopeEndpointSettingsUpdate(scopeJson);
      }
    }
  }

  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeS3InterfaceSettingsUpdateConverter.toJson(this, json);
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
   * Get the scope field
   *
   * @return the scope field
   */
  public FeS3ScopeSettingsUpdate getScope() {
    return scope;
  }

  /**
   * Set the scope field
   *
   * @param scope the value of the scope field
   */
  public void setScope(FeS3ScopeSettingsUpdate scope) {
    this.scope = scope;
  }

  /**
   * Get the ssl field
   *
   * @return the ssl field
   */
  public FeS3InterfaceSslSettingsUpdate getSsl() {
    return ssl;
  }

  /**
   * Set the ssl field
   *
   * @param ssl the value of the ssl field
   */
  public void setSsl(FeS3InterfaceSslSettingsUpdate ssl) {
    this.ssl = ssl;
  }

  /**
   * Get the domains field
   *
   * @return the domains field
   */
  public List<String> getDomains() {
    return domains;
  }

  /**
   * Set the domains field
   *
   * @param domains the value of the domains field
   */
  public void setDomains(List<String> domains) {
    this.domains = domains;
  }
}
