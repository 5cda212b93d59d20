/*
 * Pairs an interface identifier with an enabled flag. It converts to and from JSON through
 * FeVolumeInterfaceConverter and can append itself as a row to a TextTable.
 */
package io.zalnetia.common.model.volume;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.model.FeInterfaceId;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeVolumeInterface {
    private FeInterfaceId interfaceId;
    private boolean isEnabled;

    public FeVolumeInterface(FeInterfaceId interfaceId, boolean state) {
        super();
        this.interfaceId = interfaceId;
        this.isEnabled = state;
    }

    /**
     * A key missing from the JSON leaves its field at the Java default: interfaceId stays null and
     * isEnabled stays false.
     */
    public FeVolumeInterface(JsonObject json) {
        super();
        FeVolumeInterfaceConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeVolumeInterfaceConverter.toJson(this, json);
        return json;
    }

    public FeInterfaceId getInterfaceId() {
        return interfaceId;
    }

    public void setInterfaceId(FeInterfaceId interfaceId) {
        this.interfaceId = interfaceId;
    }

    public boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean state) {
        this.isEnabled = state;
    }

    /**
     * Adds two cells, the identifier's value and then "enabled" or "disabled". interfaceId must be
     * non-null, or the getValue call throws a NullPointerException.
     */
    public void toTable(TextTable table) {
        table.add(this.interfaceId.getValue()).add(this.isEnabled ? "enabled" : "disabled");
    }
}
