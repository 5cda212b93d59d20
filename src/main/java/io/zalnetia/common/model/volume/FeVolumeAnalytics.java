/*
 * Carries six counters for a volume: download and upload speeds of two kinds, plus download and
 * upload queue sizes. It moves them to and from JSON through the converter and renders them as a
 * two-column text table. All fields are plain longs set independently, so no call order is needed.
 */
package io.zalnetia.common.model.volume;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.util.SizeUtils;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * Download/upload rates and queue sizes of a volume.
 */

@DataObject(generateConverter = true)
public class FeVolumeAnalytics {

    /*
     *   Class members
     */

    private long downloadZalnetiaSpeed;
    private long uploadZalnetiaSpeed;
    private long downloadBandwidthSpeed;
    private long uploadBandwidthSpeed;
    private long downloadQueueSize;
    private long uploadQueueSize;

    /*
     *   Constructors
     */

    public FeVolumeAnalytics(
            long downloadZalnetiaSpeed,
            long uploadZalnetiaSpeed,
            long downloadBandwidthSpeed,
            long uploadBandwidthSpeed,
            long downloadQueueSize,
            long uploadQueueSize
    ) {
        this.downloadZalnetiaSpeed = downloadZalnetiaSpeed;
        this.uploadZalnetiaSpeed = uploadZalnetiaSpeed;
        this.downloadBandwidthSpeed = downloadBandwidthSpeed;
        this.uploadBandwidthSpeed = uploadBandwidthSpeed;
        this.downloadQueueSize = downloadQueueSize;
        this.uploadQueueSize = uploadQueueSize;
    }

    public FeVolumeAnalytics(JsonObject json) {
        // Fields missing from the JSON, or holding non-numeric values, keep their default of 0.
        FeVolumeAnalyticsConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        // A new JsonObject is filled on every call and carries all six fields whatever their
        // values, zeros included.
        JsonObject json = new JsonObject();
        FeVolumeAnalyticsConverter.toJson(this, json);
        return json;
    }


    /*
     *   Getters and setters
     */

    public long getDownloadZalnetiaSpeed() {
        return downloadZalnetiaSpeed;
    }

    public void setDownloadZalnetiaSpeed(long downloadZalnetiaSpeed) {
        this.downloadZalnetiaSpeed = downloadZalnetiaSpeed;
    }

    public long getUploadZalnetiaSpeed() {
        return uploadZalnetiaSpeed;
    }

    public void setUploadZalnetiaSpeed(long uploadZalnetiaSpeed) {
        this.uploadZalnetiaSpeed = uploadZalnetiaSpeed;
    }

    public long getDownloadBandwidthSpeed() {
        return downloadBandwidthSpeed;
    }

    public void setDownloadBandwidthSpeed(long downloadBandwidthSpeed) {
        this.downloadBandwidthSpeed = downloadBandwidthSpeed;
    }

    public long getUploadBandwidthSpeed() {
        return uploadBandwidthSpeed;
    }

    public void setUploadBandwidthSpeed(long uploadBandwidthSpeed) {
        this.uploadBandwidthSpeed = uploadBandwidthSpeed;
    }

    public long getDownloadQueueSize() {
        return downloadQueueSize;
    }

    public void setDownloadQueueSize(long downloadQueueSize) {
        this.downloadQueueSize = downloadQueueSize;
    }

    public long getUploadQueueSize() {
        return uploadQueueSize;
    }

    public void setUploadQueueSize(long uploadQueueSize) {
        this.uploadQueueSize = uploadQueueSize;
    }

    /*
     *   Methods
     */

    @Override
    public String toString() {
        // Speeds are formatted as sizes with a "/s" suffix; queue sizes use the same size
        // formatting without the suffix. Unlike the sections FeVolume prints, this table has no
        // heading row.
        TextTable table = new TextTable(2);
        table.add("Download throughput").add(SizeUtils.toString(downloadZalnetiaSpeed) + "/s");
        table.add("Upload throughput").add(SizeUtils.toString(uploadZalnetiaSpeed) + "/s");
        table.add("Download bandwidth usage").add(SizeUtils.toString(downloadBandwidthSpeed) + "/s");
        table.add("Upload bandwidth usage").add(SizeUtils.toString(uploadBandwidthSpeed) + "/s");
        table.add("Download queue size").add(SizeUtils.toString(downloadQueueSize));
        table.add("Upload queue size").add(SizeUtils.toString(uploadQueueSize));
        return table.toString();
    }
}
