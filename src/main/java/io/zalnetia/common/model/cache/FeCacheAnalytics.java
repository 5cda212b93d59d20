/*
 * Carries the used and free byte totals summed over all caches, as two plain fields that
 * FeCacheAnalyticsConverter copies to and from a JsonObject. The JSON constructor reads only
 * numeric "usedSize" and "freeSize" members and leaves a missing field at zero.
 */
package io.zalnetia.common.model.cache;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.util.SizeUtils;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeCacheAnalytics {

    /**
     * Total used cache space amongst all caches in bytes
     */
    private long usedSize;

    /**
     * Total free cache space amongst all caches in bytes
     */
    private long freeSize;

    public FeCacheAnalytics(long usedSize, long freeSize) {
        this.usedSize = usedSize;
        this.freeSize = freeSize;
    }

    /**
     * Any key other than the two totals is ignored, so extra members in the JSON do no harm.
     */
    public FeCacheAnalytics(JsonObject json) {
        FeCacheAnalyticsConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeCacheAnalyticsConverter.toJson(this, json);
        return json;
    }

    public long getUsedSize() {
        return usedSize;
    }

    public void setUsedSize(long usedSize) {
        this.usedSize = usedSize;
    }

    public long getFreeSize() {
        return freeSize;
    }

    public void setFreeSize(long freeSize) {
        this.freeSize = freeSize;
    }

    @Override
    public String toString() {
        // Renders a two-column table of the two totals, each formatted by SizeUtils.toString.
        TextTable table = new TextTable(2);
        table.add("Used space").add(SizeUtils.toString(usedSize));
        table.add("Free space").add(SizeUtils.toString(freeSize));
        return table.toString();
    }

}
