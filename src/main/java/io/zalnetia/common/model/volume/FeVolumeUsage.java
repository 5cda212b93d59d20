/*
 * Carries a volume's usage figures as ten long counters and a list of FeGhostSpaceEntry records,
 * exposed through getters and setters. The JSON constructor and toJson leave all the work to
 * FeVolumeUsageConverter, so a field added here is not serialised until that converter handles its
 * key in both methods. No method checks the counters or relates them to each other, so any
 * combination is accepted, including negative values.
 */
package io.zalnetia.common.model.volume;

import io.zalnetia.common.model.FeGhostSpaceEntry;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.List;

@DataObject(generateConverter = true)
public class FeVolumeUsage {
    private long storage;
    private long totalStorageUsed;
    private long dataSpace;
    private long ghostSpace;
    /**
     * The only reference-typed field: it stays null unless set, and toJson omits its key while it
     * is null.
     */
    private List<FeGhostSpaceEntry> ghostSpaceReleaseInfo;
    private long versioningSpace;
    private long trashSpace;
    private long downloads;
    private long downloadsUsed;
    private long extraDownloads;
    private long extraDownloadsUsed;

    /**
     * Ten of the eleven parameters are longs, so swapping two of them still compiles. The list is
     * stored as the caller's own reference, so later changes to that list show through this
     * object.
     */
    public FeVolumeUsage(long storage, long totalStorageUsed, long dataSpace, long ghostSpace,
            List<FeGhostSpaceEntry> ghostSpaceReleaseInfo, long versioningSpace, long trashSpace,
            long downloads, long downloadsUsed, long extraDownloads, long extraDownloadsUsed) {
        super();
        this.storage = storage;
        this.totalStorageUsed = totalStorageUsed;
        this.dataSpace = dataSpace;
        this.ghostSpace = ghostSpace;
        this.ghostSpaceReleaseInfo = ghostSpaceReleaseInfo;
        this.versioningSpace = versioningSpace;
        this.trashSpace = trashSpace;
        this.downloads = downloads;
        this.downloadsUsed = downloadsUsed;
        this.extraDownloads = extraDownloads;
        this.extraDownloadsUsed = extraDownloadsUsed;
    }

    /**
     * Counters whose keys are absent or non-numeric stay 0, and the list stays null. A JSON number
     * such as 1.5 is truncated to 1.
     */
    public FeVolumeUsage(JsonObject json) {
        super();
        FeVolumeUsageConverter.fromJson(json, this);
    }

    /**
     * Every counter appears in the result, including those at 0, so after a round trip an unset
     * counter looks the same as an explicit 0.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeVolumeUsageConverter.toJson(this, json);
        return json;
    }

    public long getStorage() {
        return storage;
    }

    public void setStorage(long storage) {
        this.storage = storage;
    }

    public long getTotalStorageUsed() {
        return totalStorageUsed;
    }

    public void setTotalStorageUsed(long totalStorageUsed) {
        this.totalStorageUsed = totalStorageUsed;
    }

    public long getDataSpace() {
        return dataSpace;
    }

    public void setDataSpace(long dataSpace) {
        this.dataSpace = dataSpace;
    }

    public long getGhostSpace() {
        return ghostSpace;
    }

    public void setGhostSpace(long ghostSpace) {
        this.ghostSpace = ghostSpace;
    }

    public List<FeGhostSpaceEntry> getGhostSpaceReleaseInfo() {
        return ghostSpaceReleaseInfo;
    }

    /**
     * Stores the given reference. Passing null removes ghostSpaceReleaseInfo from later JSON
     * output.
     */
    public void setGhostSpaceReleaseInfo(List<FeGhostSpaceEntry> ghostSpaceReleaseInfo) {
        this.ghostSpaceReleaseInfo = ghostSpaceReleaseInfo;
    }

    public long getVersioningSpace() {
        return versioningSpace;
    }

    public void setVersioningSpace(long versioningSpace) {
        this.versioningSpace = versioningSpace;
    }

    public long getTrashSpace() {
        return trashSpace;
    }

    public void setTrashSpace(long trashSpace) {
        this.trashSpace = trashSpace;
    }

    public long getDownloads() {
        return downloads;
    }

    public void setDownloads(long downloads) {
        this.downloads = downloads;
    }

    public long getDownloadsUsed() {
        return downloadsUsed;
    }

    public void setDownloadsUsed(long downloadsUsed) {
        this.downloadsUsed = downloadsUsed;
    }

    public long getExtraDownloads() {
        return extraDownloads;
    }

    public void setExtraDownloads(long extraDownloads) {
        this.extraDownloads = extraDownloads;
    }

    public long getExtraDownloadsUsed() {
        return extraDownloadsUsed;
    }

    public void setExtraDownloadsUsed(long extraDownloadsUsed) {
        this.extraDownloadsUsed = extraDownloadsUsed;
    }
}
