/*
 * Carries a service error as status code, error code, message and optional data, and wraps it in a
 * Vert.x service-proxy ServiceException. The create factories build a ReplyError, let its
 * constructor format the message, and pass the status code, the formatted message and the object's
 * JSON form as the exception's failure code, message and debug info. The fixed factories cover
 * HTTP 401, 423 and 503 conditions.
 */
package io.zalnetia.common.model;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;
import io.vertx.serviceproxy.ServiceException;

@DataObject(generateConverter = true)
public class ReplyError {

    private int statusCode;
    private ErrorCode errorCode;
    private String message;
    private String data;

    @SuppressFBWarnings(value = "FORMAT_STRING_MANIPULATION", justification = "Callers that pass args pass a constant format; a message without args is never used as a format")
    public ReplyError(int statusCode, ErrorCode errorCode, String data, String message, Object... args) {
        // Formats only when arguments are given: ("Job %s failed", "x") yields "Job x failed",
        // while a message containing % with no arguments is kept as written.
        this.message = (args.length == 0) ? message : String.format(message, args);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.data = data;
    }

    public ReplyError(JsonObject json) {
        ReplyErrorConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        ReplyErrorConverter.toJson(this, json);
        return json;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public static ServiceException create(final int statusCode, final ErrorCode errorCode, final String message, Object... args) {
        ReplyError error = new ReplyError(statusCode, errorCode, null, message, args);
        // The JSON passed as debug info lets a receiver rebuild the ReplyError through the JSON
        // constructor.
        return new ServiceException(statusCode, error.getMessage(), error.toJson());
    }

    public static ServiceException create(final int statusCode, final ErrorCode errorCode, final String data, final String message, Object... args) {
        ReplyError error = new ReplyError(statusCode, errorCode, data, message, args);
        return new ServiceException(statusCode, error.getMessage(), error.toJson());
    }

    public static ServiceException create(final int statusCode, final String message, Object... args) {
        // Resolves to the overload that takes data, with both error code and data null.
        return create(statusCode, null, null, message, args);
    }

    /**
     * 401 is HTTP Unauthorized; no arguments are passed, so the message is not run through
     * String.format.
     */
    public static ServiceException notLoggedIn() {
        return create(401, "You are not logged in. Please, run the 'login' command");
    }

    /**
     * 423 is HTTP Locked; 503 below is HTTP Service Unavailable.
     */
    public static ServiceException sessionLocked() {
        return create(423, "Your session is locked. Please, run the 'unlock' command");
    }

    public static ServiceException migrationInProgress() {
        return create(503, "Migration in progress. Please, wait for it to be completed");
    }
}
