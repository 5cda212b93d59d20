/*
 * Describes an on-premises volume node as the FeVolumeNode fields plus an access protocol and a
 * node path. The field constructor fixes the node type to ON_PREM. JSON conversion goes through
 * the generated FeOnPremNodeConverter.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.model.volume.FeVolumeNode;
import io.zalnetia.common.model.volume.FeVolumeNodeType;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * inheritConverter makes the generated FeOnPremNodeConverter also handle the properties inherited
 * from FeVolumeNode, so the single converter call in toJson writes them too.
 */
@DataObject(generateConverter = true, inheritConverter = true)
public class FeOnPremNode extends FeVolumeNode {
    private FeOnPremNodeProtocol protocol;
    private String nodePath;

    public FeOnPremNode(String id, String providerId, String name, int ttfb, FeOnPremNodeProtocol protocol,
        String nodePath) {
        super(id, providerId, name, ttfb, FeVolumeNodeType.ON_PREM);
        this.protocol = protocol;
        this.nodePath = nodePath;
    }

    public FeOnPremNode(JsonObject json) {
        super(json);
        FeOnPremNodeConverter.fromJson(json, this);
    }

    @Override
    public JsonObject toJson() {
        var json = new JsonObject();
        FeOnPremNodeConverter.toJson(this, json);
        return json;
    }

    public FeOnPremNodeProtocol getProtocol() {
        return protocol;
    }

    public void setProtocol(FeOnPremNodeProtocol protocol) {
        this.protocol = protocol;
    }

    public String getNodePath() {
        return nodePath;
    }

    public void setNodePath(String nodePath) {
        this.nodePath = nodePath;
    }

    /**
     * Requires protocol to be set. Adds the node name and a description built from the protocol's
     * wire value; for example, SMB gives "smb on-prem node".
     */
    @Override
    public void toTable(TextTable table) {
        table.add(getName()).add(protocol.getValue() + " on-prem node");
    }
}
