/*
 * Maps ServerEventMetrics to and from JSON, key by key. fromJson walks every entry of the input
 * and dispatches on its key: each of the eight list keys turns a JSON array into a list of
 * FeDataPointObject, and eventType is parsed through ServerEventType. toJson writes the same nine
 * keys and skips any whose value is null. Both directions use identical key strings, so renaming a
 * key in only one place breaks the round trip.
 */
package io.zalnetia.common.model.events;

import io.zalnetia.common.model.FeDataPointObject;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Map;

/**
 * Converter and Codegen for the {@link io.zalnetia.common.model.events.ServerEventMetrics} original {@link io.zalnetia.common.model.events.ServerEvent} class
 *
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.events.ServerEventMetrics} original class using Vert.x codegen.
 */
public class ServerEventMetricsConverter {

    private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
    private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

    /**
     * Accepts any iterable of string-to-object entries, which a JsonObject is. Unknown keys fall
     * through the switch and are ignored. A key whose value has the wrong type leaves the target
     * field as it was rather than failing.
     */
    public static void fromJson(Iterable<Map.Entry<String, Object>> json, ServerEventMetrics obj) {
        for (Map.Entry<String, Object> member : json) {
            switch (member.getKey()) {
                // Every list case below follows this pattern. A fresh ArrayList is built for each
                // key, so the event holds its own list rather than the JSON array. For example, an
                // array of two objects with the number 5 between them yields a list of two points,
                // and an empty array yields an empty list rather than null.
                case "bandwidthUsageReadPoints":
                    if (member.getValue() instanceof JsonArray) {
                        ArrayList<FeDataPointObject> list =  new ArrayList<>();
                        ((Iterable<Object>)member.getValue()).forEach( item -> {
                            // Elements that are not JSON objects, such as numbers, strings or
                            // null, are dropped without error. Each object becomes one
                            // FeDataPointObject through its JsonObject constructor.
                            if (item instanceof JsonObject)
                                list.add(new FeDataPointObject((JsonObject)item));
                        });
                        obj.setBandwidthUsageReadPoints(list);
                    }
                    break;
                case "bandwidthUsageWritePoints":
                    if (member.getValue() instanceof JsonArray) {
                        ArrayList<FeDataPointObject> list =  new ArrayList<>();
                        ((Iterable<Object>)member.getValue()).forEach( item -> {
                            if (item instanceof JsonObject)
                                list.add(new FeDataPointObject((JsonObject)item));
                        });
                        obj.setBandwidthUsageWritePoints(list);
                    }
                    break;
                case "downloadQueuePoints":
                    if (member.getValue() instanceof JsonArray) {
                        ArrayList<FeDataPointObject> list =  new ArrayList<>();
                        ((Iterable<Object>)member.getValue()).forEach( item -> {
                            if (item instanceof JsonObject)
                                list.add(new FeDataPointObject((JsonObject)item));
                        });
                        obj.setDownloadQueuePoints(list);
                    }
                    break;
                case "eventType":
                    // A string that matches no ServerEventType value, compared ignoring case,
                    // deserializes to null, so the event type is then set to null. A non-string
                    // value leaves the event type untouched.
                    if (member.getValue() instanceof String) {
                        obj.setEventType(ServerEventType.deserialize((String)member.getValue()));
                    }
                    break;
                case "freeSpacePoints":
                    if (member.getValue() instanceof JsonArray) {
                        ArrayList<FeDataPointObject> list =  new ArrayList<>();
                        ((Iterable<Object>)member.getValue()).forEach( item -> {
                            if (item instanceof JsonObject)
                                list.add(new FeDataPointObject((JsonObject)item));
                        });
                        obj.setFreeSpacePoints(list);
                    }
                    break;
                case "throughputReadPoints":
                    if (member.getValue() instanceof JsonArray) {
                        ArrayList<FeDataPointObject> list =  new ArrayList<>();
                        ((Iterable<Object>)member.getValue()).forEach( item -> {
                            if (item instanceof JsonObject)
                                list.add(new FeDataPointObject((JsonObject)item));
                        });
                        obj.setThroughputReadPoints(list);
                    }
                    break;
                case "throughputWritePoints":
                    if (member.getValue() instanceof JsonArray) {
                        ArrayList<FeDataPointObject> list =  new ArrayList<>();
                        ((Iterable<Object>)member.getValue()).forEach( item -> {
                            if (item instanceof JsonObject)
                                list.add(new FeDataPointObject((JsonObject)item));
                        });
                        obj.setThroughputWritePoints(list);
                    }
                    break;
                case "uploadQueuePoints":
                    if (member.getValue() instanceof JsonArray) {
                        ArrayList<FeDataPointObject> list =  new ArrayList<>();
                        ((Iterable<Object>)member.getValue()).forEach( item -> {
                            if (item instanceof JsonObject)
                                list.add(new FeDataPointObject((JsonObject)item));
                        });
                        obj.setUploadQueuePoints(list);
                    }
                    break;
                case "usedSpacePoints":
                    if (member.getValue() instanceof JsonArray) {
                        ArrayList<FeDataPointObject> list =  new ArrayList<>();
                        ((Iterable<Object>)member.getValue()).forEach( item -> {
                            if (item instanceof JsonObject)
                                list.add(new FeDataPointObject((JsonObject)item));
                        });
                        obj.setUsedSpacePoints(list);
                    }
                    break;
            }
        }
    }

    /**
     * Writes through the object's backing map, so the entries land directly in the given
     * JsonObject. Keys it already holds are kept unless overwritten here.
     */
    public static void toJson(ServerEventMetrics obj, JsonObject json) {
        toJson(obj, json.getMap());
    }

    /**
     * Each non-null list becomes a new JsonArray of the points' own toJson output, stored under
     * the same key that fromJson reads. A null list writes nothing, so the key is absent rather
     * than null.
     */
    public static void toJson(ServerEventMetrics obj, Map<String, Object> json) {
        if (obj.getBandwidthUsageReadPoints() != null) {
            JsonArray array = new JsonArray();
            // Every element must be non-null, since toJson is called on each one.
            obj.getBandwidthUsageReadPoints().forEach(item -> array.add(item.toJson()));
            json.put("bandwidthUsageReadPoints", array);
        }
        if (obj.getBandwidthUsageWritePoints() != null) {
            JsonArray array = new JsonArray();
            obj.getBandwidthUsageWritePoints().forEach(item -> array.add(item.toJson()));
            json.put("bandwidthUsageWritePoints", array);
        }
        if (obj.getDownloadQueuePoints() != null) {
            JsonArray array = new JsonArray();
            obj.getDownloadQueuePoints().forEach(item -> array.add(item.toJson()));
            json.put("downloadQueuePoints", array);
        }
        // The null check is needed because ServerEventType.serialize calls toString on its
        // argument and would throw on null. METRICS is written as "metrics".
        if (obj.getEventType() != null) {
            json.put("eventType", ServerEventType.serialize(obj.getEventType()));
        }
        if (obj.getFreeSpacePoints() != null) {
            JsonArray array = new JsonArray();
            obj.getFreeSpacePoints().forEach(item -> array.add(item.toJson()));
            json.put("freeSpacePoints", array);
        }
        if (obj.getThroughputReadPoints() != null) {
            JsonArray array = new JsonArray();
            obj.getThroughputReadPoints().forEach(item -> array.add(item.toJson()));
            json.put("throughputReadPoints", array);
        }
        if (obj.getThroughputWritePoints() != null) {
            JsonArray array = new JsonArray();
            obj.getThroughputWritePoints().forEach(item -> array.add(item.toJson()));
            json.put("throughputWritePoints", array);
        }
        if (obj.getUploadQueuePoints() != null) {
            JsonArray array = new JsonArray();
            obj.getUploadQueuePoints().forEach(item -> array.add(item.toJson()));
            json.put("uploadQueuePoints", array);
        }
        if (obj.getUsedSpacePoints() != null) {
            JsonArray array = new JsonArray();
            obj.getUsedSpacePoints().forEach(item -> array.add(item.toJson()));
            json.put("usedSpacePoints", array);
        }
    }
}
