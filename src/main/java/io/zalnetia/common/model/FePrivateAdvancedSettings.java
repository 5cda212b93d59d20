/*
 * Groups the private client settings for throttling schedules and defaults, metadata size limit,
 * cache encryption, prefetching, debug flags, upload block aggregation and cache folder depth. It
 * converts to JSON through FePrivateAdvancedSettingsConverter, either in full or without the
 * aggregation and cache-level keys. The same state feeds three TextTable renderers: toTable for
 * the visible settings, and hiddenToAggregationTable and hiddenToCacheTable for the hidden ones.
 * Aggregation and cache fields use boxed types, so they can be null after JSON loading, and the
 * aggregation table prints such Integer fields as "default".
 */
package io.zalnetia.common.model;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.util.SizeUtils;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.List;
import java.util.Map;

@DataObject(generateConverter = true)
public class FePrivateAdvancedSettings {

    /**
     * A schedule that is null or empty counts, together with a zero default, as throttling
     * disabled in toTable.
     */
    private List<FeThrottlingDay> uploadThrottlingSchedule;
    private List<FeThrottlingDay> downloadThrottlingSchedule;
    /**
     * A non-zero default marks throttling as enabled in toTable even when no schedule is set.
     */
    private long defaultUploadThrottling;
    private long defaultDownloadThrottling;
    private long maxDBTotalSize;
    private boolean isCacheEncryptionEnabled;
    private boolean isDataPrefetchingEnabled;
    private boolean isSystemDebugEnabled;
    private boolean isS3DebugEnabled;

    /**
     * The fields from here on are the hidden settings that toJsonExceptHidden strips and only the
     * hidden table renderers print.
     */
    private Boolean isAggregateBlocksUploadedEnabled;
    private Integer numOfAggregationsInFragment;
    /**
     * Keyed by block type name; toTable prints each entry as a row headed "Ideal number of blocks
     * per aggregation".
     */
    private Map<String, Integer> idealAggregationSize;
    // for every block type, the maximum aggregable size
    private Map<String, Integer> maxAggregableBlockSize;
    private Integer openAggregationTimeMillis;

    // number of cache folders levels
    private Integer numOfCacheFolderLevels;

    /**
     * The int and boolean arguments are boxed into the Integer and Boolean fields, so an object
     * built here has no null hidden settings.
     */
    public FePrivateAdvancedSettings(
            List<FeThrottlingDay> uploadThrottlingSchedule,
            List<FeThrottlingDay> downloadThrottlingSchedule,
            long defaultUploadThrottling,
            long defaultDownloadThrottling,
            long maxDBTotalSize,
            boolean isCacheEncryptionEnabled,
            boolean isDataPrefetchingEnabled,
            boolean isSystemDebugEnabled,
            boolean isS3DebugEnabled,
            boolean isAggregateBlocksUploadedEnabled,
            int numOfAggregationsInFragment,
            Map<String, Integer> idealAggregationSize,
            Map<String, Integer> maxAggregableBlockSize,
            int openAggregationTimeMillis,
            int numOfCacheFolderLevels
    ) {
        this.uploadThrottlingSchedule = uploadThrottlingSchedule;
        this.downloadThrottlingSchedule = downloadThrottlingSchedule;
        this.defaultUploadThrottling = defaultUploadThrottling;
        this.defaultDownloadThrottling = defaultDownloadThrottling;
        this.maxDBTotalSize = maxDBTotalSize;
        this.isCacheEncryptionEnabled = isCacheEncryptionEnabled;
        this.isDataPrefetchingEnabled = isDataPrefetchingEnabled;
        this.isSystemDebugEnabled = isSystemDebugEnabled;
        this.isS3DebugEnabled = isS3DebugEnabled;
        this.isAggregateBlocksUploadedEnabled = isAggregateBlocksUploadedEnabled;
        this.numOfAggregationsInFragment = numOfAggregationsInFragment;
        this.idealAggregationSize = idealAggregationSize;
        this.maxAggregableBlockSize = maxAggregableBlockSize;
        this.openAggregationTimeMillis = openAggregationTimeMillis;
        this.numOfCacheFolderLevels = numOfCacheFolderLevels;
    }

    public FePrivateAdvancedSettings(JsonObject json) {
        FePrivateAdvancedSettingsConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FePrivateAdvancedSettingsConverter.toJson(this, json);
        return json;
    }

    /**
     * Builds the full JSON first and then removes the six hidden keys, so keys added by the
     * converter for visible fields stay; removing a key that was never written, such as one for a
     * null field, does nothing.
     */
    public JsonObject toJsonExceptHidden() {
        JsonObject json = new JsonObject();
        FePrivateAdvancedSettingsConverter.toJson(this, json);
        json.remove("isAggregateBlocksUploadedEnabled");
        json.remove("numOfAggregationsInFragment");
        json.remove("idealAggregationSize");
        json.remove("maxAggregableBlockSize");
        json.remove("openAggregationTimeMillis");
        json.remove("numOfCacheFolderLevels");

        return json;
    }

    public List<FeThrottlingDay> getUploadThrottlingSchedule() {
        return uploadThrottlingSchedule;
    }

    public void setUploadThrottlingSchedule(List<FeThrottlingDay> uploadThrottlingSchedule) {
        this.uploadThrottlingSchedule = uploadThrottlingSchedule;
    }

    public List<FeThrottlingDay> getDownloadThrottlingSchedule() {
        return downloadThrottlingSchedule;
    }

    public void setDownloadThrottlingSchedule(List<FeThrottlingDay> downloadThrottlingSchedule) {
        this.downloadThrottlingSchedule = downloadThrottlingSchedule;
    }

    public long getDefaultUploadThrottling() {
        return defaultUploadThrottling;
    }

    public void setDefaultUploadThrottling(long defaultUploadThrottling) {
        this.defaultUploadThrottling = defaultUploadThrottling;
    }

    public long getDefaultDownloadThrottling() {
        return defaultDownloadThrottling;
    }

    public void setDefaultDownloadThrottling(long defaultDownloadThrottling) {
        this.defaultDownloadThrottling = defaultDownloadThrottling;
    }

    public long getMaxDBTotalSize() {
        return maxDBTotalSize;
    }

    public void setMaxDBTotalSize(long maxDBTotalSize) {
        this.maxDBTotalSize = maxDBTotalSize;
    }

    public boolean getIsCacheEncryptionEnabled() {
        return isCacheEncryptionEnabled;
    }

    public void setIsCacheEncryptionEnabled(boolean cacheEncryptionEnabled) {
        this.isCacheEncryptionEnabled = cacheEncryptionEnabled;
    }

    public boolean getIsDataPrefetchingEnabled() {
        return isDataPrefetchingEnabled;
    }

    public void setIsDataPrefetchingEnabled(boolean dataPrefetchingEnabled) {
        this.isDataPrefetchingEnabled = dataPrefetchingEnabled;
    }

    public boolean getIsAggregateBlocksUploadedEnabled() {
        return isAggregateBlocksUploadedEnabled;
    }

    public void setIsAggregateBlocksUploadedEnabled(boolean aggregateBlocksUploadedEnabled) {
        this.isAggregateBlocksUploadedEnabled = aggregateBlocksUploadedEnabled;
    }

    public boolean getIsSystemDebugEnabled() {
        return isSystemDebugEnabled;
    }

    public void setIsSystemDebugEnabled(boolean systemDebugEnabled) {
        this.isSystemDebugEnabled = systemDebugEnabled;
    }

    public boolean getIsS3DebugEnabled() {
        return isS3DebugEnabled;
    }

    public void setIsS3DebugEnabled(boolean s3DebugEnabled) {
        this.isS3DebugEnabled = s3DebugEnabled;
    }

    public Integer getOpenAggregationTimeMillis() {
        return openAggregationTimeMillis;
    }

    public void setOpenAggregationTimeMillis(Integer openAggregationTimeMillis) {
        this.openAggregationTimeMillis = openAggregationTimeMillis;
    }

    public Map<String, Integer> getMaxAggregableBlockSize() {
        return maxAggregableBlockSize;
    }

    public void setMaxAggregableBlockSize(Map<String, Integer> maxAggregableBlockSize) {
        this.maxAggregableBlockSize = maxAggregableBlockSize;
    }

    public Map<String, Integer> getIdealAggregationSize() {
        return idealAggregationSize;
    }

    public void setIdealAggregationSize(Map<String, Integer> idealAggregationSize) {
        this.idealAggregationSize = idealAggregationSize;
    }

    public Integer getNumOfAggregationsInFragment() {
        return numOfAggregationsInFragment;
    }

    public void setNumOfAggregationsInFragment(Integer numOfAggregationsInFragment) {
        this.numOfAggregationsInFragment = numOfAggregationsInFragment;
    }

    public Integer getNumOfCacheFolderLevels() {
        return numOfCacheFolderLevels;
    }

    public void setNumOfCacheFolderLevels(Integer numOfCacheFolderLevels) {
        this.numOfCacheFolderLevels = numOfCacheFolderLevels;
    }

    /**
     * Adds two-cell label and value pairs for the visible settings, with the throttling rows
     * reduced to enabled or disabled and the size formatted by SizeUtils.
     */
    public void toTable(TextTable table) {

        // The || is evaluated before ?:, so the whole disjunction picks the text: null schedule
        // with default 0 gives "disabled", while an empty schedule with default 1024 gives
        // "enabled".
        table.add("Upload throttling").add(
                (uploadThrottlingSchedule != null && !uploadThrottlingSchedule.isEmpty())
                        || defaultUploadThrottling != 0
                        ? "enabled (run 'throttling --show' for more details)"
                        : "disabled"
        );
        table.add("Download throttling").add(
                (downloadThrottlingSchedule != null && !downloadThrottlingSchedule.isEmpty())
                        || defaultDownloadThrottling != 0
                        ? "enabled (run 'throttling --show' for more details)"
                        : "disabled"
        );

        // The raw value is turned into readable text by SizeUtils.toString rather than printed as
        // a number.
        table.add("Maximum metadata size on disk").add(SizeUtils.toString(maxDBTotalSize));
        table.add("Cache encryption").add(isCacheEncryptionEnabled);
        table.add("Data prefetching").add(isDataPrefetchingEnabled);
        table.add("System debug").add(isSystemDebugEnabled);
        table.add("S3 debug").add(isS3DebugEnabled);

    }

    /**
     * Adds the aggregation settings to the table: the flag, the counts and time with null shown as
     * "default", and each map as a heading row followed by one row per entry.
     */
    public void hiddenToAggregationTable(TextTable table) {

        table.add("Upload block aggregation").add(isAggregateBlocksUploadedEnabled ? "enabled" : "disabled");

        // A null count prints "default"; otherwise the number is concatenated into a string, so 4
        // prints "4".
        table.add("Number of aggregations per fragment").add(numOfAggregationsInFragment == null ? "default" : "" + numOfAggregationsInFragment);

        // A null map adds nothing, not even the heading; a non-null map adds the heading with an
        // empty value cell, then its entries in the map's own iteration order.
        if (idealAggregationSize != null){
            table.add("Ideal number of blocks per aggregation").add("");
            idealAggregationSize.forEach((k,v) -> table.add(k).add(v.intValue()));
        }

        if (maxAggregableBlockSize != null){
            table.add("Maximum aggregable block size").add("");
            maxAggregableBlockSize.forEach((k,v) -> table.add(k).add(v.intValue()));
        }

        // Null prints "default", and 250 prints "250".
        table.add("Upload wait time [millis]").add(openAggregationTimeMillis == null ? "default" : ""+ openAggregationTimeMillis);


    }

    /**
     * Adds a single row with the cache folder level count as an int.
     */
    public void hiddenToCacheTable(TextTable table){
        table.add("Number of cache folder levels").add(numOfCacheFolderLevels.intValue());
    }

}
