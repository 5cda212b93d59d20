/*
 * Carries the advanced settings that are shown publicly: memory and thread limits, proxy details,
 * restart flags, log sizes and two data-sync tuning values. It converts to and from JSON through
 * FePublicAdvancedSettingsConverter and renders itself into a TextTable. The data-sync action
 * workers and read buffer size are treated as hidden. toJsonExceptHidden strips them from the JSON
 * and toTable leaves them out, while hiddenToTable prints only those two. The boxed fields may be
 * null, whereas the primitive flags and data-sync values always hold a value.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.util.SizeUtils;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FePublicAdvancedSettings {

  private Long maxMemory;
  private Integer dataParallelThreads;
  private String proxyHost;
  private String proxyPort;
  private String proxyUser;
  private boolean isRestartRequired;
  private boolean isRestartAvailable;
  private Long logMaxSize;
  private Long logCurrentSize;
  private int dataSyncReadBufferSize;
  private int dataSyncActionWorkers;

  public FePublicAdvancedSettings(
      Long maxMemory,
      Integer dataParallelThreads,
      String proxyHost,
      String proxyPort,
      String proxyUser,
      boolean isRestartRequired,
      boolean isRestartAvailable,
      Long logMaxSize,
      Long logCurrentSize,
      int dataSyncReadBufferSize,
      int dataSyncActionWorkers) {
    this.maxMemory = maxMemory;
    this.dataParallelThreads = dataParallelThreads;
    this.proxyHost = proxyHost;
    this.proxyPort = proxyPort;
    this.proxyUser = proxyUser;
    this.isRestartRequired = isRestartRequired;
    this.isRestartAvailable = isRestartAvailable;
    this.logMaxSize = logMaxSize;
    this.logCurrentSize = logCurrentSize;
    this.dataSyncReadBufferSize = dataSyncReadBufferSize;
    this.dataSyncActionWorkers = dataSyncActionWorkers;
  }

  /**
   * Boxed fields whose keys are absent stay null. Primitive fields fall back to false or 0, so an
   * absent key can't be told apart from a real false or 0.
   */
  public FePublicAdvancedSettings(JsonObject json) {
    FePublicAdvancedSettingsConverter.fromJson(json, this);
  }

  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FePublicAdvancedSettingsConverter.toJson(this, json);
    return json;
  }
  /**
   * Builds the full JSON, then removes the two data-sync keys, so these names must match the keys
   * the converter writes. The converter writes both of them unconditionally, so both are present
   * before removal.
   */
  public JsonObject toJsonExceptHidden() {
    JsonObject json = new JsonObject();
    FePublicAdvancedSettingsConverter.toJson(this, json);
    json.remove("dataSyncActionWorkers");
    json.remove("dataSyncReadBufferSize");
    return json;
  }

  public Long getMaxMemory() {
    return maxMemory;
  }

  public void setMaxMemory(Long maxMemory) {
    this.maxMemory = maxMemory;
  }

  public Integer getDataParallelThreads() {
    return dataParallelThreads;
  }

  public void setDataParallelThreads(Integer dataParallelThreads) {
    this.dataParallelThreads = dataParallelThreads;
  }

  public String getProxyPort() {
    return proxyPort;
  }

  public void setProxyPort(String proxyPort) {
    this.proxyPort = proxyPort;
  }

  public String getProxyHost() {
    return proxyHost;
  }

  public void setProxyHost(String proxyHost) {
    this.proxyHost = proxyHost;
  }

  public String getProxyUser() {
    return proxyUser;
  }

  public void setProxyUser(String proxyUser) {
    this.proxyUser = proxyUser;
  }

  public boolean getIsRestartRequired() {
    return isRestartRequired;
  }

  public void setIsRestartRequired(boolean restartRequired) {
    isRestartRequired = restartRequired;
  }

  public boolean getIsRestartAvailable() {
    return isRestartAvailable;
  }

  public void setIsRestartAvailable(boolean restartAvailable) {
    isRestartAvailable = restartAvailable;
  }

  public Long getLogMaxSize() {
    return logMaxSize;
  }

  public void setLogMaxSize(Long logMaxSize) {
    this.logMaxSize = logMaxSize;
  }

  public Long getLogCurrentSize() {
    return logCurrentSize;
  }

  public void setLogCurrentSize(Long logCurrentSize) {
    this.logCurrentSize = logCurrentSize;
  }

  public int getDataSyncReadBufferSize() {
    return dataSyncReadBufferSize;
  }

  public void setDataSyncReadBufferSize(int dataSyncReadBufferSize) {
    this.dataSyncReadBufferSize = dataSyncReadBufferSize;
  }

  public int getDataSyncActionWorkers() {
    return dataSyncActionWorkers;
  }

  public void setDataSyncActionWorkers(int dataSyncActionWorkers) {
    this.dataSyncActionWorkers = dataSyncActionWorkers;
  }

  public void toTable(TextTable table) {
    // The proxy counts as enabled only when proxyHost is non-null and non-empty. With an empty
    // host, the port and user are hidden even if they are set.
    boolean proxyEnabled = proxyHost != null && !proxyHost.isEmpty();
    table.add("Proxy status").add((proxyEnabled ? "enabled" : "disabled"));
    if (proxyEnabled) {
      // The user row appears only when the user is non-null and non-empty.
      boolean proxyAuthentication = proxyUser != null && !proxyUser.isEmpty();
      table.add("Proxy Host").add(proxyHost);
      table.add("Proxy Port").add(proxyPort);
      if (proxyAuthentication) {
        table.add("Proxy user").add(proxyUser);
      }
      // The separator closes the proxy block and is added only when that block was printed.
      table.addSeparation();
    }
    // isRestartAvailable does not appear in this table, and neither do the two data-sync values.
    table.add("Maximum system memory").add(SizeUtils.toString(maxMemory));
    table.add("Data parallel threads").add(dataParallelThreads);
    table.add("Maximum log size").add(SizeUtils.toString(logMaxSize));
    table.add("Logs on disk").add(SizeUtils.toString(logCurrentSize));
    table.add("Restart required").add(isRestartRequired);
  }

  /**
   * Prints exactly the two values that toJsonExceptHidden removes and toTable omits.
   */
  public void hiddenToTable(TextTable table) {
    table.add("Data sync action workers").add(dataSyncActionWorkers);
    table.add("Data sync read buffer size").add(dataSyncReadBufferSize);
  }
}
