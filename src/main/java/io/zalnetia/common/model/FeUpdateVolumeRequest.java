/*
 * Holds the settings of a volume update request and maps it to and from Vert.x JSON through
 * FeUpdateVolumeRequestConverter. Three constructors cover different sets of fields: all mount and
 * air-gap settings, only the air-gap schedule and accessibility type, or only the mount settings.
 * Whatever a constructor leaves out stays null. Because the converter writes only non-null fields,
 * the JSON from each constructor carries just the settings it was given. No constructor sets
 * smbMoveShares; it is set only through its setter or the JSON constructor.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.model.volume.FeAirGapWeekDaySchedule;
import io.zalnetia.common.model.volume.FeVolumeAccessibilityType;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.List;

@DataObject(generateConverter = true)
public class FeUpdateVolumeRequest {
    private List<FeInterfaceId> enabledInterfaces;
    private Boolean isMountAsDrive;
    private String driveName;
    private Boolean isCustomMounting;
    private String mountPoint;

    private List<FeAirGapWeekDaySchedule> airGapScheduleList;
    private FeVolumeAccessibilityType accessibilityType;
    private Boolean bypassFsAccess;
    private Boolean useDefaultFsMountPoint;
    private Boolean smbMoveShares;

    /**
     * Sets every field except smbMoveShares, which stays null.
     */
    public FeUpdateVolumeRequest(List<FeInterfaceId> enabledInterfaces, Boolean isMountAsDrive, String driveName, Boolean isCustomMounting, String mountPoint, List<FeAirGapWeekDaySchedule> airGapScheduleList, FeVolumeAccessibilityType accessibilityType, Boolean bypassFsAccess, Boolean useDefaultFsMountPoint) {
        this.enabledInterfaces = enabledInterfaces;
        this.isMountAsDrive = isMountAsDrive;
        this.driveName = driveName;
        this.isCustomMounting = isCustomMounting;
        this.mountPoint = mountPoint;
        this.airGapScheduleList = airGapScheduleList;
        this.accessibilityType = accessibilityType;
        this.bypassFsAccess = bypassFsAccess;
        this.useDefaultFsMountPoint = useDefaultFsMountPoint;
    }

    /**
     * The explicit null assignments match the default. driveName, mountPoint and smbMoveShares are
     * also null because nothing assigns them. With this constructor, toJson emits at most
     * accessibilityType and airGapScheduleList.
     */
    public FeUpdateVolumeRequest(List<FeAirGapWeekDaySchedule> airGapScheduleList, FeVolumeAccessibilityType accessibilityType) {
        this.enabledInterfaces = null;
        this.isMountAsDrive = null;
        this.isCustomMounting = null;
        this.airGapScheduleList = airGapScheduleList;
        this.accessibilityType = accessibilityType;
        this.bypassFsAccess = null;
        this.useDefaultFsMountPoint = null;
    }

    /**
     * Mount-related counterpart of the air-gap constructor. airGapScheduleList, accessibilityType
     * and smbMoveShares stay null, so none of them appears in toJson output.
     */
    public FeUpdateVolumeRequest(List<FeInterfaceId> enabledInterfaces, Boolean isMountAsDrive, String driveName, Boolean isCustomMounting, String mountPoint, Boolean bypassFsAccess, Boolean useDefaultFsMountPoint) {
        this.enabledInterfaces = enabledInterfaces;
        this.isMountAsDrive = isMountAsDrive;
        this.driveName = driveName;
        this.isCustomMounting = isCustomMounting;
        this.mountPoint = mountPoint;
        this.bypassFsAccess = bypassFsAccess;
        this.useDefaultFsMountPoint = useDefaultFsMountPoint;
        this.airGapScheduleList = null;
        this.accessibilityType = null;
    }

    public FeUpdateVolumeRequest(JsonObject json) {
        // Every field starts null, and only keys present in the JSON with the expected type are
        // set. No step follows the converter.
        FeUpdateVolumeRequestConverter.fromJson(json, this);
    }

    /**
     * Returns a new JsonObject on each call, holding only the non-null fields.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeUpdateVolumeRequestConverter.toJson(this, json);
        return json;
    }

    public List<FeInterfaceId> getEnabledInterfaces() {
        return enabledInterfaces;
    }

    public void setEnabledInterfaces(List<FeInterfaceId> enabledInterfaces) {
        this.enabledInterfaces = enabledInterfaces;
    }

    public Boolean getIsMountAsDrive() {
        return isMountAsDrive;
    }

    public void setIsMountAsDrive(Boolean mountAsDrive) {
        isMountAsDrive = mountAsDrive;
    }

    public String getDriveName() {
        return driveName;
    }

    public void setDriveName(String driveName) {
        this.driveName = driveName;
    }

    public Boolean getIsCustomMounting() {
        return isCustomMounting;
    }

    public void setIsCustomMounting(Boolean isCustomMounting) {
        this.isCustomMounting = isCustomMounting;
    }

    public String getMountPoint() {
        return mountPoint;
    }

    public void setMountPoint(String mountPoint) {
        this.mountPoint = mountPoint;
    }

    public List<FeAirGapWeekDaySchedule> getAirGapScheduleList() {
        return airGapScheduleList;
    }

    public void setAirGapScheduleList(List<FeAirGapWeekDaySchedule> airGapScheduleList) {
        this.airGapScheduleList = airGapScheduleList;
    }

    public FeVolumeAccessibilityType getAccessibilityType() {
        return accessibilityType;
    }

    public void setAccessibilityType(FeVolumeAccessibilityType accessibilityType) {
        this.accessibilityType = accessibilityType;
    }

    public Boolean getBypassFsAccess() {
        return bypassFsAccess;
    }

    public void setBypassFsAccess(Boolean bypassFsAccess) {
        this.bypassFsAccess = bypassFsAccess;
    }

    public Boolean getUseDefaultFsMountPoint() {
        return useDefaultFsMountPoint;
    }

    public void setUseDefaultFsMountPoint(Boolean useDefaultFsMountPoint) {
        this.useDefaultFsMountPoint = useDefaultFsMountPoint;
    }

    public Boolean getSmbMoveShares() {
        return smbMoveShares;
    }

    public void setSmbMoveShares(Boolean smbMoveShares) {
        this.smbMoveShares = smbMoveShares;
    }
}
