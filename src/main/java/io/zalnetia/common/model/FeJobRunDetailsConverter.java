/*
 * Maps FeJobRunDetails to and from JSON key by key. fromJson walks any iterable of string-keyed
 * entries, which a JsonObject is, and calls the matching setter for each recognised key whose
 * value has the expected type. toJson reads every getter and writes all sixteen keys. The
 * JsonObject overload of toJson delegates to the Map overload by writing into that object's
 * backing map. The key strings here must match the accessor names in FeJobRunDetails, or a value
 * is lost on one side of the round trip.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.FeJobRunDetails}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FeJobRunDetails} original class using Vert.x codegen.
 */
public class FeJobRunDetailsConverter {

    private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
    private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

    /**
     * Mutates obj in place instead of returning a new object. Keys it does not recognise are
     * skipped without error. A key that repeats in the input is applied each time, so the last
     * occurrence wins.
     */
    public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeJobRunDetails obj) {
        for (java.util.Map.Entry<String, Object> member : json) {
            // Keys are matched on their exact text and case, so an entry named DoneCopies would be
            // ignored.
            switch (member.getKey()) {
                case "doneActions":
                    // Accepts any Number subtype (Integer, Long, Double) and narrows it with
                    // longValue, so 3.7 becomes 3. A string such as "5" or a JSON null fails the
                    // instanceof test and leaves the field unchanged.
                    if (member.getValue() instanceof Number) {
                        obj.setDoneActions(((Number)member.getValue()).longValue());
                    }
                    break;
                case "doneCopies":
                    if (member.getValue() instanceof Number) {
                        obj.setDoneCopies(((Number)member.getValue()).longValue());
                    }
                    break;
                case "doneCreations":
                    if (member.getValue() instanceof Number) {
                        obj.setDoneCreations(((Number)member.getValue()).longValue());
                    }
                    break;
                case "doneDeletions":
                    if (member.getValue() instanceof Number) {
                        obj.setDoneDeletions(((Number)member.getValue()).longValue());
                    }
                    break;
                case "doneRenames":
                    if (member.getValue() instanceof Number) {
                        obj.setDoneRenames(((Number)member.getValue()).longValue());
                    }
                    break;
                case "doneSize":
                    if (member.getValue() instanceof Number) {
                        obj.setDoneSize(((Number)member.getValue()).longValue());
                    }
                    break;
                case "errors":
                    if (member.getValue() instanceof Number) {
                        obj.setErrors(((Number)member.getValue()).longValue());
                    }
                    break;
                case "isErrorLogAvailable":
                    // Takes only Boolean instances; the string "true" or the number 1 is ignored
                    // and the flag keeps its previous value.
                    if (member.getValue() instanceof Boolean) {
                        obj.setIsErrorLogAvailable((Boolean)member.getValue());
                    }
                    break;
                case "isSuccessLogAvailable":
                    if (member.getValue() instanceof Boolean) {
                        obj.setIsSuccessLogAvailable((Boolean)member.getValue());
                    }
                    break;
                case "pendingEvents":
                    if (member.getValue() instanceof Number) {
                        obj.setPendingEvents(((Number)member.getValue()).longValue());
                    }
                    break;
                case "totalActions":
                    if (member.getValue() instanceof Number) {
                        obj.setTotalActions(((Number)member.getValue()).longValue());
                    }
                    break;
                case "totalCopies":
                    if (member.getValue() instanceof Number) {
                        obj.setTotalCopies(((Number)member.getValue()).longValue());
                    }
                    break;
                case "totalCreations":
                    if (member.getValue() instanceof Number) {
                        obj.setTotalCreations(((Number)member.getValue()).longValue());
                    }
                    break;
                case "totalDeletions":
                    if (member.getValue() instanceof Number) {
                        obj.setTotalDeletions(((Number)member.getValue()).longValue());
                    }
                    break;
                case "totalRenames":
                    if (member.getValue() instanceof Number) {
                        obj.setTotalRenames(((Number)member.getValue()).longValue());
                    }
                    break;
                case "totalSize":
                    if (member.getValue() instanceof Number) {
                        obj.setTotalSize(((Number)member.getValue()).longValue());
                    }
                    break;
            }
        }
    }

    /**
     * Writes into json.getMap(), so the caller's JsonObject is filled directly and any existing
     * entries under these keys are overwritten.
     */
    public static void toJson(FeJobRunDetails obj, JsonObject json) {
        toJson(obj, json.getMap());
    }

    /**
     * Writes every key without a null check, since all properties are primitives. For example, an
     * object built from an empty JsonObject serialises with all counters 0 and both flags false.
     */
    public static void toJson(FeJobRunDetails obj, java.util.Map<String, Object> json) {
        json.put("doneActions", obj.getDoneActions());
        json.put("doneCopies", obj.getDoneCopies());
        json.put("doneCreations", obj.getDoneCreations());
        json.put("doneDeletions", obj.getDoneDeletions());
        json.put("doneRenames", obj.getDoneRenames());
        json.put("doneSize", obj.getDoneSize());
        json.put("errors", obj.getErrors());
        json.put("isErrorLogAvailable", obj.getIsErrorLogAvailable());
        json.put("isSuccessLogAvailable", obj.getIsSuccessLogAvailable());
        json.put("pendingEvents", obj.getPendingEvents());
        json.put("totalActions", obj.getTotalActions());
        json.put("totalCopies", obj.getTotalCopies());
        json.put("totalCreations", obj.getTotalCreations());
        json.put("totalDeletions", obj.getTotalDeletions());
        json.put("totalRenames", obj.getTotalRenames());
        json.put("totalSize", obj.getTotalSize());
    }
}
