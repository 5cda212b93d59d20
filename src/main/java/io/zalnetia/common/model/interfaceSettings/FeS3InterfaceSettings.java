package io.zalnetia.common.model.interfaceSettings;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.model.volume.FeVolume;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.List;

/**
 * Full current S3 interface settings. scope and ssl are nested objects, and domains is a list of
 * strings.
 */
@DataObject(generateConverter = true)
public class FeS3InterfaceSettings {

  private boolean isEnabled;
  private FeS3ScopeSettings scope;
  private FeS3InterfaceSslSettings ssl;
  private List<String> domains;

  public FeS3InterfaceSettings(
    boolean isEnabled,
    FeS3ScopeSettings scope,
    FeS3InterfaceSslSettings ssl,
    List<String> domains
  ) {
    this.isEnabled = isEnabled;
    this.scope = scope;
    this.ssl = ssl;
    this.domains = domains;
  }

  public FeS3InterfaceSettings(JsonObject json) {
    FeS3InterfaceSettingsConverter.fromJson(json, this);
  }

  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeS3InterfaceSettingsConverter.toJson(this, json);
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
   * Get the scope field
   *
   * @return the scope field
   */
  public FeS3ScopeSettings getScope() {
    return scope;
  }

  /**
   * Set the scope field
   *
   * @param scope the value of the scope field
   */
  public void setScope(FeS3ScopeSettings scope) {
    this.scope = scope;
  }

  /**
   * Get the ssl field
   *
   * @return the ssl field
   */
  public FeS3InterfaceSslSettings getSsl() {
    return ssl;
  }

  /**
   * Set the ssl field
   *
   * @param ssl the value of the ssl field
   */
  public void setSsl(FeS3InterfaceSslSettings ssl) {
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

  /**
   * Requires ssl, scope and domains to be non-null; String.join throws NullPointerException on a
   * null list. Rows come out as the enabled flag, then SSL rows, then scope rows, then domains,
   * with separators between the groups.
   */
  public String toString(List<FeVolume> volumes) {
    TextTable table = new TextTable(2);
    table.add("Interface enabled").add(isEnabled);

    ssl.toTable(table);
    table.addSeparation();

    scope.toTable (table, volumes);
    table.addSeparation();

    // The local variable shadows the field, hence this.domains. An empty list gives an empty cell,
    // and ["x", "y"] gives "x y".
    String domains = String.join(" ", this.domains);
    table.add("Domains").add(domains);

    return table.toString();
  }
}
