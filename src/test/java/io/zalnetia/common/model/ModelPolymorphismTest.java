/*
 * Checks that the JSON constructors of jobs, volumes, caches and S3 setting updates, and the
 * static FeCreateJobSourceRequest.deserialize factory, choose a subclass from a nested "type"
 * field. A known type must come back as the right subclass with its own fields filled. An unknown
 * type is handled differently depending on the owner: it becomes null, is dropped from a list, or
 * throws.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.model.cache.FeCache;
import io.zalnetia.common.model.interfaceSettings.FeS3InterfaceSettingsUpdate;
import io.zalnetia.common.model.interfaceSettings.FeS3ScopeBucketSettingsUpdate;
import io.zalnetia.common.model.interfaceSettings.FeS3ScopeEndpointSettingsUpdate;
import io.zalnetia.common.model.jobScheduling.FeJobSchedulingActiveSync;
import io.zalnetia.common.model.jobScheduling.FeJobSchedulingRecurrent;
import io.zalnetia.common.model.location.FeJobSourceType;
import io.zalnetia.common.model.volume.FeVolume;
import io.vertx.core.json.JsonObject;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The JSON constructors pick the concrete class from "type"; an unknown type gives null,
 * is dropped, or throws the documented exception.
 */
class ModelPolymorphismTest {

    @Test
    void concreteClassPickedByType() {
        var job = new FeJobInfo(new JsonObject("""
            {"scheduling": {"type": "recurrent", "isEnabled": true, "weekDays": ["monday"], "runHours": 9, "runMinutes": 5}}"""));
        // toTime pads the minutes to two digits but not the hours, so runHours 9 and runMinutes 5
        // give "9:05".
        assertEquals("9:05", assertInstanceOf(FeJobSchedulingRecurrent.class, job.getScheduling()).toTime());

        var volume = new FeVolume(new JsonObject("""
            {"nodes": [{"type": "zalnetia", "name": "z", "location": {"continent": "Europe"}, "cloudId": "ovh"},
                       {"type": "privateCloud", "name": "p", "cloudId": "minio"}]}"""));
        assertInstanceOf(FeZalnetiaNode.class, volume.getNodes().get(0));
        // The private-cloud node reads cloudId into the FeCloudId enum.
        assertEquals(FeCloudId.MINIO, assertInstanceOf(FePrivateCloudNode.class, volume.getNodes().get(1)).getCloudId());

        var bucket = new FeS3InterfaceSettingsUpdate(new JsonObject("""
            {"isEnabled": true, "scope": {"type": "bucket", "port": 9000}, "ssl": {"isEnabled": false}}"""));
        assertEquals(9000, assertInstanceOf(FeS3ScopeBucketSettingsUpdate.class, bucket.getScope()).getPort());
        // A nested object such as ssl is read into its own typed holder.
        assertFalse(bucket.getSsl().getIsEnabled());
        var endpoint = new FeS3InterfaceSettingsUpdate(new JsonObject("""
            {"scope": {"type": "endpoint", "endpoints": [{"volumeId": "v1", "port": 9001}]}}"""));
        var endpoints = assertInstanceOf(FeS3ScopeEndpointSettingsUpdate.class, endpoint.getScope()).getEndpoints();
        assertEquals(9001, endpoints.getFirst().getPort());
        // An update field missing from the JSON stays null, so "not sent" can be told apart from
        // false.
        assertNull(endpoint.getIsEnabled());

        var smb = FeCreateJobSourceRequest.deserialize(new JsonObject("""
            {"type": "smb", "name": "nas", "hostname": "nas", "shareName": "docs", "username": "bob", "password": "pw"}"""));
        assertEquals("pw", assertInstanceOf(FeCreateJobSmbSourceRequest.class, smb).getPassword());
        // getType on the base type reports the source type that matches the chosen subclass.
        assertEquals(FeJobSourceType.SMB, smb.getType());
        var s3 = FeCreateJobSourceRequest.deserialize(new JsonObject("""
            {"type": "s3", "name": "bucket", "endpoint": "https://localhost:9000", "bucket": "b", "secretKey": "sk"}"""));
        assertEquals("sk", assertInstanceOf(FeCreateJobS3SourceRequest.class, s3).getSecretKey());
        // Serializing, deserializing and serializing again gives the same JSON, so the factory and
        // toJson agree on every field, including the "type" that drives the choice.
        assertEquals(s3.toJson(), FeCreateJobSourceRequest.deserialize(s3.toJson()).toJson());
    }

    @Test
    void unknownTypeGivesNullOrException() {
        // A scheduling type with no known subclass gives null, not an error.
        assertNull(new FeJobInfo(new JsonObject("{\"scheduling\": {\"type\": \"hourly\"}}")).getScheduling());
        // An active-sync schedule cannot nest another one.
        var activeSync = (FeJobSchedulingActiveSync) new FeJobInfo(new JsonObject("""
            {"scheduling": {"type": "activeSync", "firstCopySchedule": {"type": "activeSync"}}}""")).getScheduling();
        assertNull(activeSync.getFirstCopySchedule());
        // An unknown cache location type gives a null location.
        assertNull(new FeCache(new JsonObject("{\"location\": {\"type\": \"nfs\"}}")).getLocation());
        // In a list, an unknown node type is dropped rather than stored as null: "tape" is skipped
        // and only the "onPrem" node remains.
        assertEquals(1, new FeVolume(new JsonObject("""
            {"nodes": [{"type": "tape", "name": "t"}, {"type": "onPrem", "name": "n"}]}""")).getNodes().size());
        // An unknown S3 scope type gives a null scope.
        assertNull(new FeS3InterfaceSettingsUpdate(new JsonObject("{\"scope\": {\"type\": \"region\"}}")).getScope());

        var local = assertThrows(IllegalArgumentException.class,
            () -> FeCreateJobSourceRequest.deserialize(new JsonObject("{\"type\": \"local\"}")));
        // The source factory is the only owner here that throws, and its message names the unknown
        // type.
        assertEquals("Unsupported FeCreateJobSourceType: local", local.getMessage());
        // A JSON object with no "type" at all throws the same exception type.
        assertThrows(IllegalArgumentException.class, () -> FeCreateJobSourceRequest.deserialize(new JsonObject()));
    }
}
