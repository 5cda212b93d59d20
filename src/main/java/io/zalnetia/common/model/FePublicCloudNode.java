/*
 * A volume node fixed to the PUBLIC_CLOUD type. It adds a location and a cloud id to the
 * FeVolumeNode fields and renders itself as a table row of name and location.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.model.volume.FeVolumeNode;
import io.zalnetia.common.model.volume.FeVolumeNodeType;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * inheritConverter = true makes the converter also cover properties inherited from FeVolumeNode.
 * This is why toJson, which uses only this converter, still emits the base fields.
 */
@DataObject(generateConverter = true, inheritConverter = true)
public class FePublicCloudNode extends FeVolumeNode {
	private FeNodeLocation location;
	private FeCloudId cloudId;

	public FePublicCloudNode(String id, String providerId, String name, int ttfb, FeNodeLocation location,
			FeCloudId cloudId) {
		// The node type is always PUBLIC_CLOUD; callers cannot pass another type.
		super(id, providerId, name, ttfb, FeVolumeNodeType.PUBLIC_CLOUD);
		this.location = location;
		this.cloudId = cloudId;
	}

	public FePublicCloudNode(JsonObject json) {
		// The base fields are read first, then the converter fills location and cloudId from the
		// same object.
		super(json);
		FePublicCloudNodeConverter.fromJson(json, this);
	}

	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		FePublicCloudNodeConverter.toJson(this, json);
		return json;
	}

	public FeNodeLocation getLocation() {
		return location;
	}

	public void setLocation(FeNodeLocation location) {
		this.location = location;
	}

	public FeCloudId getCloudId() {
		return cloudId;
	}

	public void setCloudId(FeCloudId cloudId) {
		this.cloudId = cloudId;
	}

	@Override
	public void toTable(TextTable table) {
		// Adds two cells, the name and then the location text. A null location, for example after
		// JSON without that key, raises NullPointerException here.
		table.add(getName()).add(location.toString());
	}
}
