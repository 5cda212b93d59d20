/*
 * Abstract base for private storage nodes, holding the id, name, state, protocol and error-log
 * reference shared by its S3 and SMB subclasses. Subclasses pass their fixed protocol to the field
 * constructor and supply their own toJson. The base also renders a one-row summary into a
 * TextTable and defines identity by id.
 */
package io.zalnetia.common.model.privateNode;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.model.FeOnPremNodeProtocol;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.Objects;

@DataObject(generateConverter = true)
public abstract class FePrivateNode {
    private String id;
    private String name;
    private FePrivateNodeState state;
    private FeOnPremNodeProtocol protocol;
    private String errorLog;

    public FePrivateNode(String id, String name, FePrivateNodeState state, FeOnPremNodeProtocol protocol, String errorLog) {
        this.id = id;
        this.name = name;
        this.state = state;
        this.protocol = protocol;
        this.errorLog = errorLog;
    }

    public FePrivateNode(JsonObject json) {
        FePrivateNodeConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        // The base returns null; FePrivateNodeS3 and FePrivateNodeSMB override this to build their
        // JSON.
        return null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FePrivateNodeState getState() {
        return state;
    }

    public void setState(FePrivateNodeState state) {
        this.state = state;
    }

    public FeOnPremNodeProtocol getProtocol() {
        return protocol;
    }

    public void setProtocol(FeOnPremNodeProtocol protocol) {
        this.protocol = protocol;
    }

    public String getErrorLog() {
        return errorLog;
    }

    public void setErrorLog(String errorLog) {
        this.errorLog = errorLog;
    }

    /**
     * Maps each state to a user-facing label; for example, PENDING gives "to be configured". A
     * null state makes the switch throw NullPointerException.
     */
    private String getStatus() {
        return switch(state) {
            case OK -> "active";
            case PENDING -> "to be configured";
            case ERROR -> "disconnected";
        };
    }

    public void toTable(TextTable table) {
        // Fills three consecutive cells: the name, the protocol value and the status label.
        table.add(name).add(protocol.getValue()).add(getStatus());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the classes must match exactly, an S3 node and an SMB node with the same id are
        // never equal. Two nodes of one class whose ids are both null are equal.
        if (o == null || getClass() != o.getClass()) return false;
        FePrivateNode that = (FePrivateNode) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
