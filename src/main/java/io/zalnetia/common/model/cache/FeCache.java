/*
 * Holds one cache's id, state, location and space figures and converts them to and from a
 * JsonObject. The JSON constructor lets FeCacheConverter fill the plain fields and then builds the
 * location itself, while toJson hands the whole job to the converter. The same figures feed
 * toTable, which adds a row of URL, percent used and state to a shared TextTable, and toString,
 * which renders a two-column summary.
 */
package io.zalnetia.common.model.cache;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.model.location.FeCacheLocalLocation;
import io.zalnetia.common.model.location.FeCacheLocation;
import io.zalnetia.common.model.location.FeCacheLocationType;
import io.zalnetia.common.model.location.FeCacheSmbLocation;
import io.zalnetia.common.util.SizeUtils;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeCache {

    private String id;

    /**
     * Cache state
     */
    private FeCacheState state;

    /**
     * Cache location, could be smb, local, etc
     */
    private FeCacheLocation location;

    /**
     * Used cache space in bytes
     */
    private long usedSpace;

    /**
     * Total space in bytes
     */
    private long totalSpace;

    /**
     * Cache is reporting the whole drive, not just this allotted space
     */
    private boolean isUseAllAvailableSpace;

    public FeCache(String id, FeCacheState state, FeCacheLocation location, long usedSpace, long totalSpace, boolean isUseAllAvailableSpace) {
        this.id = id;
        this.state = state;
        this.location = location;
        this.usedSpace = usedSpace;
        this.totalSpace = totalSpace;
        this.isUseAllAvailableSpace = isUseAllAvailableSpace;
    }

    /**
     * The converter has no "location" case, so the nested object is handled here after the
     * converter runs. Its "type" string chooses the concrete location class, and a missing object
     * or an unrecognised type leaves location null.
     */
    public FeCache(JsonObject json) {
        FeCacheConverter.fromJson(json, this);
        var locationJson = json.getJsonObject("location");
        if(locationJson != null) {
            FeCacheLocationType type = FeCacheLocationType.fromValue(locationJson.getString("type"));
            if (type != null) {
                switch (type) {
                    case LOCAL:
                        location = new FeCacheLocalLocation(locationJson);
                        break;
                    case SMB:
                        location = new FeCacheSmbLocation(locationJson);
                        break;
                }
            }
        }
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeCacheConverter.toJson(this, json);
        return json;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public FeCacheState getState() {
        return state;
    }

    public void setState(FeCacheState state) {
        this.state = state;
    }

    public FeCacheLocation getLocation() {
        return location;
    }

    public void setLocation(FeCacheLocation location) {
        this.location = location;
    }

    public long getUsedSpace() {
        return usedSpace;
    }

    public void setUsedSpace(long usedSpace) {
        this.usedSpace = usedSpace;
    }

    public long getTotalSpace() {
        return totalSpace;
    }

    public void setTotalSpace(long totalSpace) {
        this.totalSpace = totalSpace;
    }

    public boolean getIsUseAllAvailableSpace() {
        return isUseAllAvailableSpace;
    }

    public void setIsUseAllAvailableSpace(boolean useAllAvailableSpace) {
        isUseAllAvailableSpace = useAllAvailableSpace;
    }

    /**
     * Returns the rounded whole percent of totalSpace in use. For example, 250 of 1000 gives 25000
     * / 1000 = 25, and 1 of 3 gives 33.33, rounded to 33. A zero totalSpace reports 100 rather
     * than dividing by zero.
     */
    private int getUsage() {
        if(totalSpace == 0)
            return 100;

        return Math.round((float)(usedSpace * 100) / totalSpace);
    }

    /**
     * Requires a non-null location, because it delegates without a check.
     */
    public String getFullUrl() {
        return location.getFullUrl();
    }

    /**
     * Appends three cells in this order: full URL, usage with a "%" suffix, and the state's string
     * value; location and state must both be set.
     */
    public void toTable(TextTable table) {
        table.add(getFullUrl()).add(getUsage()+"%").add(state.getValue());
    }

    @Override
    public String toString() {
        // Writes one label/value row per field, with byte counts formatted by SizeUtils.toString.
        TextTable table = new TextTable(2);
        table.add("Location").add(location.toString());
        table.add("State").add(state.getValue());
        table.add("Whole disk").add(isUseAllAvailableSpace);
        table.add("Total space").add(SizeUtils.toString(totalSpace));
        table.add("Used space").add(SizeUtils.toString(usedSpace));
        return table.toString();
    }
}
