/*
 * Represents a job source on the local machine; it adds no fields of its own, so its JSON and text
 * forms carry only the shared source data, handled through the generated converter with inherited
 * properties.
 */
package io.zalnetia.common.model.location;

import io.zalnetia.common.TextTable;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true, inheritConverter = true)
public final class FeJobLocalSource extends FeJobSource {

    public FeJobLocalSource(
            String id,
            String name,
            String description,
            int usage,
            FeJobSourceConnectionState connectionState,
            String connectionError) {
        super(id, name, description, FeJobSourceType.LOCAL, usage, connectionState, connectionError);
    }

    public FeJobLocalSource(JsonObject json) {
        super(json);
        FeJobLocalSourceConverter.fromJson(json, this);
    }

    @Override
    public JsonObject toJson() {
        var json = new JsonObject();
        FeJobLocalSourceConverter.toJson(this, json);
        return json;
    }

    /**
     * Renders a two-column table of type, name and, when it is not blank, description; description
     * must not be null here, since isBlank is called on it directly.
     */
    @Override
    public String toString() {
        var table = new TextTable(2);

        table.add("Type").add(this.getType().getValue());
        table.add("Name").add(this.getName());
        if (!this.getDescription().isBlank()) {
            table.add("Description").add(this.getDescription());
        }

        return table.toString();
    }
}
