/*
 * Base of the job source types, holding the shared identity, type, usage count and connection
 * status. Subclass converters generated with inheritConverter read and write these inherited
 * fields, so the JSON constructor here can leave them alone and the base toJson returns null. Each
 * of the three permitted subclasses overrides toJson with its own converter. toTable appends the
 * shared fields as one summary row.
 */
package io.zalnetia.common.model.location;

import io.zalnetia.common.TextTable;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * Base class of the job sources.
 */
@DataObject(generateConverter = true)
public abstract sealed class FeJobSource permits FeJobLocalSource, FeJobS3Source, FeJobSmbSource {

    private String id;
    private String name;
    private String description;
    /**
     * Set by each subclass constructor to its own kind (LOCAL, SMB or S3) and rendered through
     * getValue in tables.
     */
    private FeJobSourceType type;
    // How much other entities are using this source?
    private int usage;
    private FeJobSourceConnectionState connectionState;
    /**
     * Kept alongside connectionState; none of the toString methods shown display it.
     */
    private String connectionError;

    public FeJobSource(
            String id,
            String name,
            String description,
            FeJobSourceType type,
            int usage,
            FeJobSourceConnectionState connectionState,
            String connectionError) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.type = type;
        this.usage = usage;
        this.connectionState = connectionState;
        this.connectionError = connectionError;
    }

    public FeJobSource(JsonObject json) {
        // Does nothing here, the child classes read the json
    }

    public JsonObject toJson() {
        // This should be overridden by child classes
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public FeJobSourceType getType() {
        return type;
    }

    public void setType(FeJobSourceType type) {
        this.type = type;
    }

    public int getUsage() {
        return usage;
    }

    public void setUsage(int usage) {
        this.usage = usage;
    }

    public FeJobSourceConnectionState getConnectionState() {
        return connectionState;
    }

    public void setConnectionState(FeJobSourceConnectionState connectionState) {
        this.connectionState = connectionState;
    }

    public String getConnectionError() {
        return connectionError;
    }

    public void setConnectionError(String connectionError) {
        this.connectionError = connectionError;
    }

    /**
     * Appends four cells in order: name, type value such as "s3", usage count and the state's
     * display text; type and connectionState must be non-null.
     */
    public void toTable(TextTable table) {
        table.add(this.name).add(this.type.getValue()).add(this.usage).add(this.connectionState.toString());
    }
}
