/*
 * Feeds full backend-style JSON for jobs, volumes, caches, S3 settings, session info and object
 * listings into each model's JSON constructor, checks selected typed getters, and then asserts
 * that toJson() equals the input. The comparison covers the whole object, so every key present
 * must be read and written back under the same name and in the same format. That includes enum
 * wire values, ISO-8601 instants and nested polymorphic objects. A field that a converter drops or
 * renames fails the test even when no getter for it is asserted.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.model.cache.FeCache;
import io.zalnetia.common.model.cache.FeCacheState;
import io.zalnetia.common.model.interfaceSettings.FeS3InterfaceSettings;
import io.zalnetia.common.model.interfaceSettings.FeS3ScopeType;
import io.zalnetia.common.model.jobScheduling.FeJobSchedulingActiveSync;
import io.zalnetia.common.model.jobScheduling.FeJobSchedulingOneTime;
import io.zalnetia.common.model.jobScheduling.FeJobSchedulingPeriodic;
import io.zalnetia.common.model.location.FeCacheSmbLocation;
import io.zalnetia.common.model.object.FeListObjectsOperationResponse;
import io.zalnetia.common.model.object.FeObject;
import io.zalnetia.common.model.object.FeObjectType;
import io.zalnetia.common.model.volume.FeVolume;
import io.vertx.core.json.JsonObject;
import org.junit.jupiter.api.Test;

import java.time.Instant;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/**
 * A backend reply of each kind becomes a typed object through the generated converters, and
 * toJson() gives the same JSON back.
 */
class ModelRoundTripTest {

    @Test
    void jobWithActiveSyncSchedulingAndLatestRun() {
        // The active-sync schedule nests two schedules of other types, a one-time first copy and a
        // periodic reconciliation, so this one document exercises three scheduling subclasses.
        JsonObject json = new JsonObject("""
            {"id": "j1", "name": "docs", "destination": "/vol1/docs", "jobReportId": "r1",
             "source": {"type": "smb", "sourceId": "s1", "path": "/docs", "url": "smb://nas/docs",
                        "sourceConnectionState": "connected"},
             "scheduling": {"type": "activeSync", "isEnabled": true, "isReconcileOnStartup": true,
               "firstCopySchedule": {"type": "oneTime", "isEnabled": true, "runAt": "2024-03-01T10:00:00Z"},
               "reconciliationSchedule": {"type": "periodic", "isEnabled": true, "fromTime": "08:00",
                 "toTime": "18:00", "frequency": 7200, "weekDays": ["monday", "friday"]}},
             "rules": [{"regexType": "prefix", "regexParam": "tmp/", "targetType": "both"}],
             "isConcludeOnCloud": true, "isDeleteOnDestination": false, "isSyncSecurityInfo": true,
             "isSendEmailOnFinish": false, "isRunnable": true, "state": "stoppedActiveFirstCopy",
             "latestRun": {"startAt": "2024-02-29T10:00:00Z", "endAt": "2024-02-29T11:00:00Z",
               "state": "finished", "progress": 0.5, "feedback": "partialSuccess",
               "startReason": "scheduledOnce", "runType": "activeFirstCopy"}}""");
        FeJobInfo job = new FeJobInfo(json);

        // The wire value "stoppedActiveFirstCopy" reads as STOPPED_ACTIVE_FIRST_COPY.
        assertEquals(FeJobState.STOPPED_ACTIVE_FIRST_COPY, job.getState());
        var scheduling = assertInstanceOf(FeJobSchedulingActiveSync.class, job.getScheduling());
        // runAt is parsed into an Instant, and it must serialize back to the same string for the
        // final equality to hold.
        assertEquals(Instant.parse("2024-03-01T10:00:00Z"),
            assertInstanceOf(FeJobSchedulingOneTime.class, scheduling.getFirstCopySchedule()).getRunAt());
        // frequency comes back as the same number that was sent.
        assertEquals(7200, assertInstanceOf(FeJobSchedulingPeriodic.class, scheduling.getReconciliationSchedule()).getFrequency());
        assertEquals(FeJobRegexType.PREFIX, job.getRules().getFirst().getRegexType());
        assertEquals(FeJobRunFeedback.PARTIAL_SUCCESS, job.getLatestRun().getFeedback());
        // The run type wire value "activeFirstCopy" maps to ACTIVE_INITIAL, so here the constant
        // name and the wire value differ.
        assertEquals(FeJobRunType.ACTIVE_INITIAL, job.getLatestRun().getRunType());
        // The equality also covers the rules list and every latestRun field, not only the ones
        // asserted above.
        assertEquals(json, job.toJson());
        // Without isReconcileOnStartup the schedule reads it as false.
        assertFalse(new FeJobSchedulingActiveSync(new JsonObject("{\"type\": \"activeSync\"}")).toJson().getBoolean("isReconcileOnStartup"));
    }

    @Test
    void volumeWithNodes() {
        // Some usage figures exceed the int range (1099511627776 is 2^40), so the usage fields
        // must keep such values exactly for the round trip to pass. The two nodes have different
        // field sets: onPrem has protocol and nodePath, while publicCloud has location and
        // cloudId.
        JsonObject json = new JsonObject("""
            {"id": "v1", "name": "vol1", "template": {"name": "standard"}, "minStorageDuration": 30,
             "dispersion": {"type": "country", "location": "France"},
             "interfaces": [{"interfaceId": "fileSystem", "isEnabled": true}, {"interfaceId": "s3", "isEnabled": false}],
             "usage": {"storage": 1099511627776, "totalStorageUsed": 274877906944, "dataSpace": 1024,
               "versioningSpace": 2048, "trashSpace": 0, "ghostSpace": 0, "downloads": 100,
               "downloadsUsed": 30, "extraDownloads": 100, "extraDownloadsUsed": 10},
             "nodes": [
               {"type": "onPrem", "id": "n1", "providerId": "p1", "name": "nas", "ttfb": 0,
                "protocol": "smb", "nodePath": "/srv/zal"},
               {"type": "publicCloud", "id": "n2", "providerId": "p2", "name": "eu-west", "ttfb": 4,
                "location": {"continent": "Europe", "country": "France"}, "cloudId": "ovh"}],
             "trashConf": {"days": 30, "enabled": true, "applyPolicyToVersions": false, "minGuaranteedRollbackDate": 0},
             "versioningConf": {"versions": -1}, "state": "mounted", "accessibilityType": "accessible",
             "immutabilityConf": {"isEnabled": true, "canConfigureByAction": false,
               "policyConfiguration": {"afterSeconds": 0, "durationSeconds": 86400}},
             "isMountAsDrive": false, "isCustomMounting": false, "isAccessible": true,
             "bypassFsAccess": false, "useDefaultFsMountPoint": true}""");
        FeVolume volume = new FeVolume(json);

        assertEquals("standard", volume.getTemplate().getName());
        // The onPrem node's "protocol" reads into FeOnPremNodeProtocol.
        var onPrem = assertInstanceOf(FeOnPremNode.class, volume.getNodes().get(0));
        assertEquals(FeOnPremNodeProtocol.SMB, onPrem.getProtocol());
        var cloud = assertInstanceOf(FePublicCloudNode.class, volume.getNodes().get(1));
        // The public-cloud node's country comes from its nested location object.
        assertEquals("France", cloud.getLocation().getCountry());
        // ttfb is read per node: 0 on the first node, 4 on this one.
        assertEquals(4, cloud.getTtfb());
        assertEquals(json, volume.toJson());
    }

    @Test
    void localAndSmbCaches() {
        // Both caches share the top-level fields, but their location objects differ by "type":
        // local has disk and path, while smb has hostname, domain, shareName and username.
        JsonObject local = new JsonObject("""
            {"id": "c1", "state": "active", "usedSpace": 3, "totalSpace": 8, "isUseAllAvailableSpace": false,
             "fullUrl": "/mnt/d/cache",
             "location": {"type": "local", "url": "/mnt/d", "path": "/mnt/d", "disk": "D", "fullUrl": "/mnt/d/cache"}}""");
        JsonObject smb = new JsonObject("""
            {"id": "c2", "state": "disconnected", "usedSpace": 0, "totalSpace": 0, "isUseAllAvailableSpace": true,
             "fullUrl": "smb://corp;bob@nas/share/cache",
             "location": {"type": "smb", "url": "//nas/share", "hostname": "nas", "domain": "corp",
               "shareName": "share", "username": "bob", "fullUrl": "smb://corp;bob@nas/share/cache"}}""");

        // The local cache is checked only for the round trip.
        assertEquals(local, new FeCache(local).toJson());
        FeCache smbCache = new FeCache(smb);
        // "disconnected" reads as FeCacheState.DISCONNECTED.
        assertEquals(FeCacheState.DISCONNECTED, smbCache.getState());
        // The location subclass is chosen by its "smb" type, which gives access to the share name.
        assertEquals("share", assertInstanceOf(FeCacheSmbLocation.class, smbCache.getLocation()).getShareName());
        assertEquals(smb, smbCache.toJson());
    }

    @Test
    void s3InterfaceSettings() {
        JsonObject json = new JsonObject("""
            {"isEnabled": true, "ssl": {"isEnabled": true}, "domains": ["s3.local"],
             "scope": {"type": "endpoint", "endpoints": [{"volumeId": "v1", "port": 9000}]}}""");
        FeS3InterfaceSettings settings = new FeS3InterfaceSettings(json);

        // Here one scope class exposes both getType and getEndpoints with no cast. The update
        // model differs: there the scope is a separate subclass for each type.
        assertEquals(FeS3ScopeType.ENDPOINT, settings.getScope().getType());
        assertEquals(9000, settings.getScope().getEndpoints().getFirst().getPort());
        assertTrue(settings.getSsl().getIsEnabled());
        assertEquals(json, settings.toJson());
    }

    @Test
    void sessionInfoWithWhiteLabel() {
        // The white-label block is a nested object whose colors stay plain strings.
        JsonObject json = new JsonObject("""
            {"email": "ann@example.com", "firstName": "Ann", "lastName": "Lee", "volumeMounted": true,
             "mountPointName": "Zalnetia", "appVersion": "1.2.3", "platform": "linux",
             "isConnected": true, "isSessionLocked": false,
             "whiteLabel": {"logoUrl": "https://localhost/logo.png", "primaryColor": "#306489",
               "secondaryColor": "#ffffff", "rebrandId": "acme"}}""");
        FeSessionInfo session = new FeSessionInfo(json);

        // "linux" reads as FePlatformType.LINUX.
        assertEquals(FePlatformType.LINUX, session.getPlatform());
        assertEquals("#306489", session.getWhiteLabel().getPrimaryColor());
        assertEquals("acme", session.getWhiteLabel().getRebrandId());
        assertEquals(json, session.toJson());
    }

    @Test
    void listedObjects() {
        // Only the trashed object carries expiryTime, so the round trip must keep an optional
        // field present on one element and absent on the other, along with the paging marker.
        JsonObject json = new JsonObject("""
            {"nextMarkerForward": "m2",
             "objects": [
               {"id": "o1", "volumeId": "v1", "isTrashed": false, "name": "a.txt", "type": "file",
                "lastTime": "2024-03-01T10:00:00Z", "size": 1536},
               {"id": "o2", "volumeId": "v1", "isTrashed": true, "name": "old", "type": "folder",
                "lastTime": "2024-03-01T10:00:00Z", "size": 0, "expiryTime": "2024-04-01T10:00:00Z"}]}""");
        FeListObjectsOperationResponse response = new FeListObjectsOperationResponse(json);

        // The object types are read from "file" and "folder".
        List<FeObjectType> types = response.getObjects().stream().map(FeObject::getType).toList();
        assertEquals(List.of(FeObjectType.FILE, FeObjectType.FOLDER), types);
        assertTrue(response.getObjects().get(1).getIsTrashed());
        assertEquals(json, response.toJson());
    }
}
