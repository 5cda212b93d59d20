/*
 * Holds the settings of an SMB share used as a job source: host, domain, share name and username.
 * Values come from the constructor or from JSON through the generated converter, which with
 * inheritConverter also reads the shared source fields. toString presents them as a text table
 * split by separators.
 */
package io.zalnetia.common.model.location;

import io.zalnetia.common.TextTable;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true, inheritConverter = true)
public final class FeJobSmbSource extends FeJobSource {

    private String hostname;
    private String domain;
    private String shareName;
    private String username;

    public FeJobSmbSource(
            String id,
            String name,
            String description,
            String hostname,
            String domain,
            String shareName,
            String username,
            int usage,
            FeJobSourceConnectionState connectionState,
            String connectionError) {
        super(id, name, description, FeJobSourceType.SMB, usage, connectionState, connectionError);
        this.hostname = hostname;
        this.domain = domain;
        this.shareName = shareName;
        this.username = username;
    }

    /**
     * The base JSON constructor sets nothing; all fields are filled by the converter.
     */
    public FeJobSmbSource(JsonObject json) {
        super(json);
        FeJobSmbSourceConverter.fromJson(json, this);
    }

    @Override
    public JsonObject toJson() {
        var json = new JsonObject();
        FeJobSmbSourceConverter.toJson(this, json);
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
        var table = new TextTable(2);

        table.add("Type").add(this.getType().getValue());
        table.add("Name").add(this.getName());
        // Description is added only when it has non-whitespace text, and it must not be null.
        if (!this.getDescription().isBlank()) {
            table.add("Description").add(this.getDescription());
        }

        table.addSeparation();

        table.add("Hostname").add(hostname);
        table.add("Domain").add(domain);
        table.add("Share name").add(shareName);
        // A blank username, including an empty string, is shown as <anonymous>; the username must
        // be non-null since isBlank is called on it.
        table.add("Username").add(username.isBlank() ? "<anonymous>" : username);

        // The trailing state block appears only when the source is not CONNECTED and shows the
        // display text, such as "Invalid connection" for ERROR; a null state would fail on
        // toString.
        if (this.getConnectionState() != FeJobSourceConnectionState.CONNECTED) {
            table.addSeparation();

            table.add("Connection state").add(this.getConnectionState().toString());
        }

        return table.toString();
    }
}
