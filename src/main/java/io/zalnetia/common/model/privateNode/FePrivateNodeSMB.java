/*
 * Describes a private node reached over SMB, adding a hostname, domain, share name and username to
 * the shared node fields. As with the S3 node, the field constructor fixes the protocol to SMB.
 * JSON goes through the base converter and then FePrivateNodeSMBConverter, and toString renders a
 * two-column TextTable.
 */
package io.zalnetia.common.model.privateNode;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.model.FeOnPremNodeProtocol;
import io.zalnetia.common.report.LogReport;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.nio.file.Path;

@DataObject(generateConverter = true, inheritConverter = true)
public class FePrivateNodeSMB extends FePrivateNode {
    private String hostname;
    private String domain;
    private String shareName;
    private String username;

    public FePrivateNodeSMB(
            String id,
            String name,
            FePrivateNodeState state,
            String errorLog,
            String hostname,
            String domain,
            String shareName,
            String username
    ) {
        super(id, name, state, FeOnPremNodeProtocol.SMB, errorLog);
        this.hostname = hostname;
        this.domain = domain;
        this.shareName = shareName;
        this.username = username;
    }

    public FePrivateNodeSMB(JsonObject json) {
        // Base fields are handed to the base converter by super(json) first, and the SMB fields
        // are then read by this class's own converter.
        super(json);
        FePrivateNodeSMBConverter.fromJson(json, this);
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FePrivateNodeSMBConverter.toJson(this, json);
        return json;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        TextTable table = new TextTable(2);
        table.add("Hostname").add(hostname);
        table.add("Domain").add(domain);
        table.add("Share name").add(shareName);
        // An empty username is shown as "<anonymous>". A null username makes isEmpty throw
        // NullPointerException, so printing needs a non-null username, even an empty one.
        table.add("Username").add(username.isEmpty() ? "<anonymous>" : username);
        // The error-log row is added only when an error log reference exists, and
        // LogReport.getFilePath resolves it to a file path.
        if (getErrorLog() != null) {
            Path path = LogReport.getFilePath(getErrorLog());
            table.add("Error log file").add(path.toString());
        }
        return table.toString();
    }
}
