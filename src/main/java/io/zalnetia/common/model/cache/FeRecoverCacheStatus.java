/*
 * Holds a snapshot of a cache recovery run: whether it is running, the cache location text, and
 * counters for blocks recovered, size recovered and size handed to the upload queue. It
 * round-trips through FeRecoverCacheStatusConverter. For display it renders itself as a two-column
 * text table, or as a single fixed line when idle.
 */
package io.zalnetia.common.model.cache;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.util.SizeUtils;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeRecoverCacheStatus {

    /**
     * Exposed as isRunning/setRunning rather than getter/setter names matching the field, so its
     * JSON key is "running", not "isRunning".
     */
    private boolean isRunning;
    private String cacheUrl;
    /**
     * A plain count shown as-is in the table, while the two sizes below are formatted with
     * SizeUtils.toString.
     */
    private long blocksRecovered;
    private long sizeRecovered;
    private long sizeAddedToQueue;

    public FeRecoverCacheStatus(boolean isRunning, String cacheUrl, long blocksRecovered, long sizeRecovered, long sizeAddedToQueue) {
        this.isRunning = isRunning;
        this.cacheUrl = cacheUrl;
        this.blocksRecovered = blocksRecovered;
        this.sizeRecovered = sizeRecovered;
        this.sizeAddedToQueue = sizeAddedToQueue;
    }

    /**
     * Fields missing from the JSON keep their Java defaults of false, null and 0, since there is
     * no no-arg constructor to set others.
     */
    public FeRecoverCacheStatus(JsonObject json) {
        FeRecoverCacheStatusConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeRecoverCacheStatusConverter.toJson(this, json);
        return json;
    }

    public long getBlocksRecovered() {
        return blocksRecovered;
    }

    public void setBlocksRecovered(long blocksRecovered) {
        this.blocksRecovered = blocksRecovered;
    }

    public long getSizeRecovered() {
        return sizeRecovered;
    }

    public void setSizeRecovered(long sizeRecovered) {
        this.sizeRecovered = sizeRecovered;
    }

    public long getSizeAddedToQueue() {
        return sizeAddedToQueue;
    }

    public void setSizeAddedToQueue(long sizeAddedToQueue) {
        this.sizeAddedToQueue = sizeAddedToQueue;
    }

    @Override
    public String toString() {
        // When not running, the location and counters are ignored and a fixed line is returned,
        // even if they are non-zero.
        if (isRunning) {
            // Each row is a label followed by its value, as the paired add calls show; keep them
            // in pairs when adding rows.
            TextTable table = new TextTable(2);
            table.add("Status").add("In progress...");
            table.add("Location").add(cacheUrl);
            table.add("Blocks recovered").add(blocksRecovered);
            table.add("Size recovered").add(SizeUtils.toString(sizeRecovered));
            table.add("Size added to upload").add(SizeUtils.toString(sizeAddedToQueue));
            return table.toString();
        } else {
            return "Cache recovery not running.";
        }
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }

    public String getCacheUrl() {
        return cacheUrl;
    }

    public void setCacheUrl(String cacheUrl) {
        this.cacheUrl = cacheUrl;
    }
}
