/*
 * A volume node of type ZALNETIA that adds a location and a cloud id to the base node and can
 * print itself as a table row.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.model.volume.FeVolumeNode;
import io.zalnetia.common.model.volume.FeVolumeNodeType;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true, inheritConverter = true)
public class FeZalnetiaNode extends FeVolumeNode {
    private FeNodeLocation location;
    private FeCloudId cloudId;

    public FeZalnetiaNode(String id, String providerId, String name, int ttfb, FeNodeLocation location, FeCloudId cloudId) {
        // The node type is always ZALNETIA for this class.
        super(id, providerId, name, ttfb, FeVolumeNodeType.ZALNETIA);
        this.location = location;
        this.cloudId = cloudId;
    }

    public FeZalnetiaNode(JsonObject json) {
        // The base constructor reads its own fields first. Then the converter reads location and
        // cloudId from the same JSON.
        super(json);
        FeZalnetiaNodeConverter.fromJson(json, this);
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeZalnetiaNodeConverter.toJson(this, json);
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
        // Adds the node name and the location's string form as two cells. location must be
        // non-null here, since toString is called on it directly.
        table.add(getName()).add(location.toString());
    }
}
