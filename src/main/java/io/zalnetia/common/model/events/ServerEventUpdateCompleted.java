/*
 * Represents an UPDATE_COMPLETED server event with an application version, a downloaded file name
 * and an error message, all optional strings. It is built from values or from a JsonObject through
 * ServerEventUpdateCompletedConverter.
 */
package io.zalnetia.common.model.events;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true, inheritConverter = true)
public class ServerEventUpdateCompleted extends ServerEvent {

    private String appVersion;
    private String downloadedFileName;
    private String errorMessage;

    /**
     * Stores the three strings as given, nulls included, in the order appVersion,
     * downloadedFileName, errorMessage. All three share one type, so swapped arguments still
     * compile.
     */
    public ServerEventUpdateCompleted(final String appVersion, final String downloadedFileName, final String errorMessage) {
        super(ServerEventType.UPDATE_COMPLETED);
        this.appVersion = appVersion;
        this.downloadedFileName = downloadedFileName;
        this.errorMessage = errorMessage;
    }

    public ServerEventUpdateCompleted(final JsonObject json) {
        super(json);
        ServerEventUpdateCompletedConverter.fromJson(json, this);
    }

    /**
     * Starts from an empty object, so the converter writes every key in the result.
     */
    @Override
    public JsonObject toJson() {
        final JsonObject json = new JsonObject();
        ServerEventUpdateCompletedConverter.toJson(this, json);
        return json;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(final String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDownloadedFileName() {
        return downloadedFileName;
    }

    public void setDownloadedFileName(final String downloadedFileName) {
        this.downloadedFileName = downloadedFileName;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(final String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
