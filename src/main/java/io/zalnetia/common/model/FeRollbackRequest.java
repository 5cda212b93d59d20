/*
 * A request that names a volume and the instant to roll it back to. It is converted to and from
 * JSON by FeRollbackRequestConverter, where the instant travels as ISO_INSTANT text.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.time.Instant;

@DataObject(generateConverter = true)
public class FeRollbackRequest {

	private String volumeId;
	private Instant rollbackDate;
	
	public FeRollbackRequest(String volumeId, Instant rollbackDate) {
		super();
		this.volumeId = volumeId;
		this.rollbackDate = rollbackDate;
	}
	
	/**
	 * Fields absent from the JSON stay null. Date text that cannot be parsed makes the converter
	 * throw during construction.
	 */
	public FeRollbackRequest(JsonObject json) {
		FeRollbackRequestConverter.fromJson(json, this);
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		FeRollbackRequestConverter.toJson(this, json);
		return json;
	}

	public String getVolumeId() {
		return volumeId;
	}

	public void setVolumeId(String volumeId) {
		this.volumeId = volumeId;
	}

	public Instant getRollbackDate() {
		return rollbackDate;
	}

	public void setRollbackDate(Instant rollbackDate) {
		this.rollbackDate = rollbackDate;
	}
	
}
