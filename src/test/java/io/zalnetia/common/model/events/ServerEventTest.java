/*
 * Reads sample pushed-event bodies into their typed event classes. Each test checks the fields,
 * the event type each class reports and, for most classes, that toJson gives back the same body.
 */
package io.zalnetia.common.model.events;

import io.vertx.core.json.JsonObject;
import org.junit.jupiter.api.Test;

import java.time.Instant;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Pushed event bodies, typed by their "eventType" as BackEndClient does, read into their
 * event classes.
 */
class ServerEventTest {

    @Test
    void eventsReadFromTheirJson() {
        JsonObject progressJson = new JsonObject("{\"eventType\": \"progressUpdate\", \"workDone\": 3, \"max\": 8}");
        // fromValue maps the camel-case wire name to its enum constant; this is the step that
        // decides which class to build.
        assertEquals(ServerEventType.PROGRESS_UPDATE, ServerEventType.fromValue(progressJson.getString("eventType")));
        var progress = new ServerEventProgress(progressJson);
        assertEquals(3, progress.getWorkDone());
        assertEquals(8, progress.getMax());
        // The event object also reports its own type.
        assertEquals(ServerEventType.PROGRESS_UPDATE, progress.getEventType());

        JsonObject completedJson = new JsonObject("""
            {"eventType": "updateCompleted", "appVersion": "2.0.1", "downloadedFileName": "update-2.0.1.zip"}""");
        var completed = new ServerEventUpdateCompleted(completedJson);
        assertEquals("2.0.1", completed.getAppVersion());
        assertEquals("update-2.0.1.zip", completed.getDownloadedFileName());
        // An optional field missing from the body reads as null.
        assertNull(completed.getErrorMessage());
        assertEquals(completedJson, completed.toJson());

        JsonObject metricsJson = new JsonObject("""
            {"eventType": "metrics",
             "freeSpacePoints": [{"ts": "2024-03-01T10:00:00Z", "value": 1024, "isAbsent": false},
                                 {"ts": "2024-03-01T10:01:00Z", "value": 0, "isAbsent": true}],
             "uploadQueuePoints": []}""");
        var metrics = new ServerEventMetrics(metricsJson);
        assertEquals(ServerEventType.METRICS, metrics.getEventType());
        // Each point's ts is parsed into an Instant, and isAbsent is read per point.
        assertEquals(Instant.parse("2024-03-01T10:00:00Z"), metrics.getFreeSpacePoints().getFirst().getTs());
        assertTrue(metrics.getFreeSpacePoints().get(1).getIsAbsent());
        // An empty array gives an empty list, while a missing array gives null, so callers have to
        // handle both cases.
        assertTrue(metrics.getUploadQueuePoints().isEmpty());
        assertNull(metrics.getUsedSpacePoints());
        assertEquals(metricsJson, metrics.toJson());

        JsonObject mountJson = new JsonObject("{\"eventType\": \"mountVolume\", \"phase\": \"failure\", \"id\": \"v1\", \"name\": \"vol1\"}");
        var mount = new ServerEventMount(mountJson);
        // The "failure" phase reads as ServerEventMountPhase.FAILURE.
        assertEquals(ServerEventMountPhase.FAILURE, mount.getPhase());
        assertEquals("v1", mount.getId());
        assertEquals("vol1", mount.getName());
        assertEquals(mountJson, mount.toJson());

        JsonObject connectedJson = new JsonObject("{\"eventType\": \"connected\", \"clientBus\": \"client.42\"}");
        // The connected event is only checked for the round trip.
        assertEquals(connectedJson, new ServerEventConnected(connectedJson).toJson());
    }
}
