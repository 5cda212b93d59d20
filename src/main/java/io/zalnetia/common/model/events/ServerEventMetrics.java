/*
 * Carries eight series of metric data points (free and used space, read and write throughput, read
 * and write bandwidth usage, download and upload queue) as a METRICS server event. An instance is
 * built either directly from the eight lists or from a JsonObject. In the JsonObject case,
 * ServerEventMetricsConverter fills the fields through the setters. toJson goes the other way
 * through the same converter, so the JSON keys match the field names.
 */
package io.zalnetia.common.model.events;

import io.zalnetia.common.model.FeDataPointObject;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.List;

@DataObject(generateConverter = true, inheritConverter = true)
public class ServerEventMetrics extends ServerEvent {

    /**
     * Each list may be null. toJson leaves a null list out of the JSON but writes an empty list as
     * an empty array, so the two cases stay distinct across a round trip.
     */
    private List<FeDataPointObject> freeSpacePoints;
    private List<FeDataPointObject> usedSpacePoints;
    private List<FeDataPointObject> throughputReadPoints;
    private List<FeDataPointObject> throughputWritePoints;
    private List<FeDataPointObject> bandwidthUsageReadPoints;
    private List<FeDataPointObject> bandwidthUsageWritePoints;
    private List<FeDataPointObject> downloadQueuePoints;
    private List<FeDataPointObject> uploadQueuePoints;

    /**
     * Stores the caller's lists as given, with no copy or null check, and fixes the event type to
     * METRICS. All eight arguments share one type and are positional, so swapping two of them (for
     * example read and write) still compiles.
     */
    public ServerEventMetrics(final List<FeDataPointObject> freeSpacePoints, final List<FeDataPointObject> usedSpacePoints, final List<FeDataPointObject> throughputReadPoints, final List<FeDataPointObject> throughputWritePoints, final List<FeDataPointObject> bandwidthUsageReadPoints, final List<FeDataPointObject> bandwidthUsageWritePoints,
        final List<FeDataPointObject> downloadQueuePoints, final List<FeDataPointObject> uploadQueuePoints) {
        super(ServerEventType.METRICS);
        this.freeSpacePoints = freeSpacePoints;
        this.usedSpacePoints = usedSpacePoints;
        this.throughputReadPoints = throughputReadPoints;
        this.throughputWritePoints = throughputWritePoints;
        this.bandwidthUsageReadPoints = bandwidthUsageReadPoints;
        this.bandwidthUsageWritePoints = bandwidthUsageWritePoints;
        this.downloadQueuePoints = downloadQueuePoints;
        this.uploadQueuePoints = uploadQueuePoints;
    }

    /**
     * The superclass constructor runs first. The converter then sets eventType from a string value
     * and sets each list whose key holds a JSON array. The converter does not set lists whose keys
     * are absent or hold something other than an array.
     */
    public ServerEventMetrics(final JsonObject json) {
        super(json);
        ServerEventMetricsConverter.fromJson(json, this);
    }

    @Override
    public JsonObject toJson() {
        final JsonObject json = new JsonObject();
        ServerEventMetricsConverter.toJson(this, json);
        return json;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this event and in later
     * toJson output.
     */
    public List<FeDataPointObject> getFreeSpacePoints() {
        return freeSpacePoints;
    }

    public void setFreeSpacePoints(final List<FeDataPointObject> freeSpacePoints) {
        this.freeSpacePoints = freeSpacePoints;
    }

    public List<FeDataPointObject> getUsedSpacePoints() {
        return usedSpacePoints;
    }

    public void setUsedSpacePoints(final List<FeDataPointObject> usedSpacePoints) {
        this.usedSpacePoints = usedSpacePoints;
    }

    public List<FeDataPointObject> getThroughputReadPoints() {
        return throughputReadPoints;
    }

    public void setThroughputReadPoints(final List<FeDataPointObject> throughputReadPoints) {
        this.throughputReadPoints = throughputReadPoints;
    }

    public List<FeDataPointObject> getThroughputWritePoints() {
        return throughputWritePoints;
    }

    public void setThroughputWritePoints(final List<FeDataPointObject> throughputWritePoints) {
        this.throughputWritePoints = throughputWritePoints;
    }

    public List<FeDataPointObject> getBandwidthUsageReadPoints() {
        return bandwidthUsageReadPoints;
    }

    public void setBandwidthUsageReadPoints(final List<FeDataPointObject> bandwidthUsageReadPoints) {
        this.bandwidthUsageReadPoints = bandwidthUsageReadPoints;
    }

    public List<FeDataPointObject> getBandwidthUsageWritePoints() {
        return bandwidthUsageWritePoints;
    }

    public void setBandwidthUsageWritePoints(final List<FeDataPointObject> bandwidthUsageWritePoints) {
        this.bandwidthUsageWritePoints = bandwidthUsageWritePoints;
    }

    public List<FeDataPointObject> getDownloadQueuePoints() {
        return downloadQueuePoints;
    }

    public void setDownloadQueuePoints(final List<FeDataPointObject> downloadQueuePoints) {
        this.downloadQueuePoints = downloadQueuePoints;
    }

    public List<FeDataPointObject> getUploadQueuePoints() {
        return uploadQueuePoints;
    }

    public void setUploadQueuePoints(final List<FeDataPointObject> uploadQueuePoints) {
        this.uploadQueuePoints = uploadQueuePoints;
    }

}
