/*
 * Describes one connected peer by its uri, source, client bus and creation instant. It converts to
 * and from JSON through FePeerInfoConverter, and can append itself to a TextTable as one line of a
 * listing.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.util.LocalTimeUtil;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.time.Instant;

@DataObject(generateConverter = true)
public class FePeerInfo {
    private String uri;
    private String source;
    private String clientBus;
    private Instant creationDate;

    public FePeerInfo(String uri, String source, String clientBus, Instant creationDate) {
        this.uri = uri;
        this.source = source;
        this.clientBus = clientBus;
        this.creationDate = creationDate;
    }

    public FePeerInfo(JsonObject json) {
        FePeerInfoConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FePeerInfoConverter.toJson(this, json);
        return json;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getClientBus() {
        return clientBus;
    }

    public void setClientBus(String clientBus) {
        this.clientBus = clientBus;
    }

    public Instant getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Instant creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * Adds four cells in a fixed order (uri, source, clientBus, then the creation time formatted
     * by LocalTimeUtil.printDateHms), so the caller's column headers must follow that order;
     * creationDate must be non-null because toEpochMilli is called on it.
     */
    public void toTable(TextTable table) {
        String date = LocalTimeUtil.printDateHms(creationDate.toEpochMilli());
        table.add(uri)
                .add(source)
                .add(clientBus)
                .add(date);
    }

}
