/*
 * A Vert.x data object that carries a group of optional advanced settings: memory limit, data
 * thread count, proxy host, port and credentials, log size and file-sync tuning. Every field is a
 * boxed type, so a field can be null, and the converter leaves null fields out of the JSON.
 * Because of this, an instance built with one of the two partial constructors serializes only the
 * group it was given. The JSON constructor and toJson both delegate to
 * FePublicAdvancedSettingsUpdateConverter, which uses each field's own name as its key.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * The converter class requested here is what the JSON constructor and toJson call. Its keys follow
 * the getter and setter names, so renaming an accessor also changes the JSON key.
 */
@DataObject(generateConverter = true)
public class FePublicAdvancedSettingsUpdate {

	private Long maxMemory;
	private Integer dataParallelThreads;
	private String proxyHost;
	/**
	 * The port is held as a String, so the converter reads and writes it as JSON text. A numeric
	 * port in incoming JSON is skipped.
	 */
	private String proxyPort;
	private String proxyUser;
	private String proxyPassword;
	private Long logMaxSize;
	private Integer fileSyncReadBufferSize;
	private Integer fileSyncActionWorkers;
	
	public FePublicAdvancedSettingsUpdate(Long maxMemory, Integer dataParallelThreads, String proxyHost,
			String proxyPort, String proxyUser, String proxyPassword, Long logMaxSize, Integer fileSyncReadBufferSize, Integer fileSyncActionWorkers) {
		super();
		this.maxMemory = maxMemory;
		this.dataParallelThreads = dataParallelThreads;
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort;
		this.proxyUser = proxyUser;
		this.proxyPassword = proxyPassword;
		this.logMaxSize = logMaxSize;
		this.fileSyncReadBufferSize = fileSyncReadBufferSize;
		this.fileSyncActionWorkers = fileSyncActionWorkers;
	}

	/**
	 * Builds an object with only the non-proxy settings. The four proxy fields stay null, so
	 * toJson writes none of them.
	 */
	public FePublicAdvancedSettingsUpdate(
			Long maxMemory, Integer dataParallelThreads, Long logMaxSize, Integer fileSyncReadBufferSize, Integer fileSyncActionWorkers) {
		super();
		this.maxMemory = maxMemory;
		this.dataParallelThreads = dataParallelThreads;
		this.proxyHost = null;
		this.proxyPort = null;
		this.proxyUser = null;
		this.proxyPassword = null;
		this.logMaxSize = logMaxSize;
		this.fileSyncReadBufferSize = fileSyncReadBufferSize;
		this.fileSyncActionWorkers = fileSyncActionWorkers;
	}

	/**
	 * Builds an object with only the proxy settings. The other five fields are null, so only the
	 * proxy keys reach the JSON.
	 */
	public FePublicAdvancedSettingsUpdate(			
			String proxyHost,
			String proxyPort,
			String proxyUser,
			String proxyPassword) {
		this.maxMemory = null;
		this.dataParallelThreads = null;
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort;
		this.proxyUser = proxyUser;
		this.proxyPassword = proxyPassword;
		this.logMaxSize = null;
		this.fileSyncReadBufferSize = null;
		this.fileSyncActionWorkers = null;
	}
	
	/**
	 * A field stays null when its key is missing or its value has the wrong JSON type, because the
	 * converter only calls a setter on a matching key and type.
	 */
	public FePublicAdvancedSettingsUpdate(JsonObject json) {
		FePublicAdvancedSettingsUpdateConverter.fromJson(json, this);
	}

	/**
	 * Creates a new JsonObject on each call. Null fields are omitted rather than written as JSON
	 * null.
	 */
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		FePublicAdvancedSettingsUpdateConverter.toJson(this, json);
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

	public String getProxyHost() {
		return proxyHost;
	}

	public void setProxyHost(String proxyHost) {
		this.proxyHost = proxyHost;
	}

	public String getProxyPort() {
		return proxyPort;
	}

	public void setProxyPort(String proxyPort) {
		this.proxyPort = proxyPort;
	}

	public String getProxyUser() {
		return proxyUser;
	}

	public void setProxyUser(String proxyUser) {
		this.proxyUser = proxyUser;
	}

	public String getProxyPassword() {
		return proxyPassword;
	}

	public void setProxyPassword(String proxyPassword) {
		this.proxyPassword = proxyPassword;
	}

	public Long getLogMaxSize() {
		return logMaxSize;
	}

	public void setLogMaxSize(Long logMaxSize) {
		this.logMaxSize = logMaxSize;
	}

	public Integer getFileSyncReadBufferSize() {
		return fileSyncReadBufferSize;
	}

	public void setFileSyncReadBufferSize(Integer fileSyncReadBufferSize) {
		this.fileSyncReadBufferSize = fileSyncReadBufferSize;
	}

	public Integer getFileSyncActionWorkers() {
		return fileSyncActionWorkers;
	}

	public void setFileSyncActionWorkers(Integer fileSyncActionWorkers) {
		this.fileSyncActionWorkers = fileSyncActionWorkers;
	}
	
	
}
