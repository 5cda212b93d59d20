/*
 * A snapshot of a user session: identity, mount state, white-label data, app version, platform,
 * migration info, and the connection and lock flags. JSON goes through FeSessionInfoConverter, and
 * toString renders a subset of the fields as a two-column TextTable. The mix of field types shapes
 * the JSON: boxed and object fields are omitted when null, while the two primitive flags are
 * always written and default to false.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.TextTable;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeSessionInfo {
	private String email;
	private String firstName;
	private String lastName;
	/**
	 * A boxed Boolean, so null is kept apart from false; a null value is left out of the JSON.
	 */
	private Boolean volumeMounted;
	private String mountPointName;
	private FeWhiteLabel whiteLabel; 
	private String appVersion;
	private FePlatformType platform;
	private FeMigrationInfo migrationInfo;
	/**
	 * Primitive, so it is false when JSON lacks the key, and the converter always writes it.
	 */
	private boolean isConnected;
	private boolean isSessionLocked;
	
	public FeSessionInfo(String email, String firstName, String lastName, Boolean volumeMounted,
			String mountPointName, FeWhiteLabel whiteLabel, String appVersion, FePlatformType platform, FeMigrationInfo migrationInfo, boolean isConnected, boolean isSessionLocked) {
		super();
		this.email = email;
		this.firstName = firstName;
		this.lastName = lastName;
		this.volumeMounted = volumeMounted;
		this.mountPointName = mountPointName;
		this.whiteLabel = whiteLabel;
		this.appVersion = appVersion;
		this.platform = platform;
		this.migrationInfo = migrationInfo;
		this.isConnected = isConnected;
		this.isSessionLocked = isSessionLocked;
	}

	/**
	 * A field stays at its default, null or false, when its key is missing or its value has the
	 * wrong type.
	 */
	public FeSessionInfo(JsonObject json) {
		FeSessionInfoConverter.fromJson(json, this);
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		FeSessionInfoConverter.toJson(this, json);
		return json;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public Boolean getVolumeMounted() {
		return volumeMounted;
	}

	public void setVolumeMounted(Boolean volumeMounted) {
		this.volumeMounted = volumeMounted;
	}

	public String getMountPointName() {
		return mountPointName;
	}

	public void setMountPointName(String mountPointName) {
		this.mountPointName = mountPointName;
	}

	public FeWhiteLabel getWhiteLabel() {
		return whiteLabel;
	}

	public void setWhiteLabel(FeWhiteLabel whiteLabel) {
		this.whiteLabel = whiteLabel;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public FePlatformType getPlatform() {
		return platform;
	}

	public void setPlatform(FePlatformType platform) {
		this.platform = platform;
	}

	public FeMigrationInfo getMigrationInfo() {
		return migrationInfo;
	}

	public void setMigrationInfo(FeMigrationInfo migrationInfo) {
		this.migrationInfo = migrationInfo;
	}
	
	public boolean getIsConnected() {
		return isConnected;
	}

	public void setIsConnected(boolean connected) {
		isConnected = connected;
	}

	public boolean getIsSessionLocked() {
		return isSessionLocked;
	}

	public void setIsSessionLocked(boolean isSessionLocked) {
		this.isSessionLocked = isSessionLocked;
	}

	/**
	 * Prints only email, names, app version, platform, network status and lock state, plus
	 * migration info when it is present. Mount state, mount point and white label are not shown. A
	 * null platform raises NullPointerException at the platform row.
	 */
	@Override
	public String toString() {
		TextTable table = new TextTable(2);
		table.add("Email").add(email);
		table.add("First Name").add(firstName);
		table.add("Last Name").add(lastName);
		table.add("App Version").add(appVersion);
		table.add("Platform").add(platform.getValue());
		// A false isConnected is shown as "disconnected", and true as "ok".
		table.add("Network Status").add(isConnected ? "ok" : "disconnected");
		table.add("Locked").add(isSessionLocked);
		if (migrationInfo != null) {
			table.add("Migration Info").add(migrationInfo.toString());
		}
		return table.toString();
	}

}
