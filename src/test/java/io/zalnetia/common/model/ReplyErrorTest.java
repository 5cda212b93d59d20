/*
 * Checks how request validation and the ReplyError helpers build vert.x ServiceException failures.
 * The status is in failureCode and the formatted text is in getMessage. getDebugInfo holds a JSON
 * body that ReplyError reads back as status, optional error code, data and message.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.model.object.FeListObjectsOperation;
import io.vertx.core.json.JsonObject;
import io.vertx.serviceproxy.ServiceException;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * A bad list request is refused with a 422 whose exception and ReplyError body both hold
 * the formatted message; the canned errors carry their status.
 */
class ReplyErrorTest {

    /**
     * Builds the list operation from JSON and expects validate() to throw, returning the exception
     * for further checks.
     */
    private static ServiceException refused(String request) {
        return assertThrows(ServiceException.class, () -> new FeListObjectsOperation(new JsonObject(request)).validate());
    }

    @Test
    void badListRequestGivesFormatted422() {
        // maxElements 0 is rejected while 1 passes further down, so the lower bound is 1.
        ServiceException e = refused("{\"parentId\": \"p1\", \"maxElements\": 0}");
        assertEquals(422, e.failureCode());
        assertEquals("Bad value '0'", e.getMessage());
        ReplyError body = new ReplyError(e.getDebugInfo());
        assertEquals(422, body.getStatusCode());
        assertEquals("Bad value '0'", body.getMessage());
        // Validation failures carry no error code.
        assertNull(body.getErrorCode());
    }

    @Test
    void validationRules() {
        // An unknown filter value is read as null inside the list, and the message prints the list
        // as it was read, so "warm" shows as null next to "cached".
        assertEquals("Bad value '[cached, null]'", refused("{\"cachedStateFilter\": [\"cached\", \"warm\"]}").getMessage());
        assertEquals(422, refused("{\"transitStateFilter\": [\"parked\"]}").failureCode());
        assertEquals(422, refused("{\"rehydrationStateFilter\": [\"thawed\"]}").failureCode());
        assertEquals(422, refused("{\"immutabilityStateFilter\": [\"frozen\"]}").failureCode());
        // A window whose start lies after its end is rejected, and the message prints it as a
        // half-open "[from, to[" range. Equal bounds are accepted further down.
        assertEquals("Bad value '[2024-03-02T00:00:00Z, 2024-03-01T00:00:00Z['", refused("""
            {"notDeletedBefore": "2024-03-02T00:00:00Z", "notDeletedAfter": "2024-03-01T00:00:00Z"}""").getMessage());

        // An empty operation passes because every filter is optional.
        new FeListObjectsOperation(new JsonObject()).validate();
        new FeListObjectsOperation(new JsonObject("""
            {"maxElements": 1, "cachedStateFilter": ["notCached"], "transitStateFilter": ["inTransit"],
             "rehydrationStateFilter": ["rehydrated"], "immutabilityStateFilter": ["immutable"],
             "notDeletedBefore": "2024-03-01T00:00:00Z", "notDeletedAfter": "2024-03-01T00:00:00Z"}""")).validate();
    }

    @Test
    void cannedAndCodedErrors() {
        ServiceException notLoggedIn = ReplyError.notLoggedIn();
        assertEquals(401, notLoggedIn.failureCode());
        assertEquals("You are not logged in. Please, run the 'login' command", notLoggedIn.getMessage());
        assertEquals(401, new ReplyError(notLoggedIn.getDebugInfo()).getStatusCode());
        assertEquals(423, ReplyError.sessionLocked().failureCode());
        assertEquals(503, ReplyError.migrationInProgress().failureCode());

        // Without args a '%' is kept as it is.
        assertEquals("Cache 100% full", ReplyError.create(507, "Cache 100% full").getMessage());

        // The arguments are the status, the error code, a data string, a format string and the
        // format's arguments.
        ServiceException conflict = ReplyError.create(409, ErrorCode.SMB_SHARE_CONFLICT, "[\"docs\"]", "Share '%s' is in the way", "docs");
        assertEquals("Share 'docs' is in the way", conflict.getMessage());
        // The body holds the error code as its wire value and the data string unparsed, escaped
        // quotes included.
        assertEquals(new JsonObject("""
            {"statusCode": 409, "errorCode": "smbShareConflict", "data": "[\\"docs\\"]", "message": "Share 'docs' is in the way"}"""),
            conflict.getDebugInfo());
    }
}
