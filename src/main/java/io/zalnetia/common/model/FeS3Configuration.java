/*
 * Holds two S3 bucket flags, versioning and object lock. JSON conversion goes through
 * FeS3ConfigurationConverter, and toTable appends the flags to a text table as label and value
 * pairs.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.TextTable;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeS3Configuration {
	
	/**
	 * Both flags are primitive, so they read false when JSON lacks the key. The converter always
	 * writes both.
	 */
	private boolean isBucketVersioningEnabled;
	private boolean isObjectLockEnabled;

	public FeS3Configuration(boolean isBucketVersioningEnabled, boolean isObjectLockEnabled) {
		super();
		this.isBucketVersioningEnabled = isBucketVersioningEnabled;
		this.isObjectLockEnabled = isObjectLockEnabled;
	}

	/**
	 * A flag that is missing or not a JSON boolean in json remains false.
	 */
	public FeS3Configuration(JsonObject json) {
		FeS3ConfigurationConverter.fromJson(json, this);
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		FeS3ConfigurationConverter.toJson(this, json);
		return json;
	}

	public boolean getIsBucketVersioningEnabled() {
		return isBucketVersioningEnabled;
	}

	public void setIsBucketVersioningEnabled(boolean bucketVersioningEnabled) {
		isBucketVersioningEnabled = bucketVersioningEnabled;
	}

	public boolean getIsObjectLockEnabled() {
		return isObjectLockEnabled;
	}

	public void setIsObjectLockEnabled(boolean objectLockEnabled) {
		isObjectLockEnabled = objectLockEnabled;
	}

	/**
	 * Appends four cells in label-then-value order: the versioning label and flag, then the object
	 * lock label and flag.
	 */
	public void toTable(TextTable table) {
		table.add("Bucket versioning").add(isBucketVersioningEnabled);
		table.add("Object lock").add(isObjectLockEnabled);
	}
}
