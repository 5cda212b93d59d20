/*
 * Maps a FeListObjectsOperation to and from a Vert.x JSON object, key by key. fromJson walks every
 * entry of the input. For each known key whose value has the expected JSON type, it calls the
 * matching setter; entries with other keys or wrong types are skipped, and the field keeps its
 * value. toJson writes only the non-null fields, so a null field is absent from the output and is
 * null again after fromJson. State sets pass through each state type's serialize and deserialize,
 * and instants through ISO-8601 instant strings.
 */
package io.zalnetia.common.model.object;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.time.format.DateTimeFormatter;
import java.util.Base64;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.object.FeListObjectsOperation}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.object.FeListObjectsOperation} original class using Vert.x codegen.
 */
public class FeListObjectsOperationConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * The object is filled in place, so fields not named in json keep whatever they held before;
   * with FeListObjectsOperation(JsonObject) that is null for every field. A JsonObject can be
   * passed here because it iterates as its key/value entries.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeListObjectsOperation obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "cachedStateFilter":
          if (member.getValue() instanceof JsonArray) {
            // A LinkedHashSet keeps the array's order and drops repeats. For example, "cached" and
            // "CACHED" both deserialize to CACHED because fromValue ignores case, which leaves a
            // one-element set, and two unrecognised strings both become null and collapse into one
            // null entry.
            java.util.LinkedHashSet<io.zalnetia.common.model.object.FeObjectCachedState> list_cachedStateFilter = new java.util.LinkedHashSet<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
                // Items that are not strings, such as numbers or nested objects, are dropped
                // without error, so [1, "cached"] yields just {CACHED}.
                if (item instanceof String)
                  list_cachedStateFilter.add(io.zalnetia.common.model.object.FeObjectCachedState.deserialize((String)item));
            });
            // The new set replaces any earlier filter on obj rather than merging with it.
            obj.setCachedStateFilter(list_cachedStateFilter);
          }
          break;
        case "disambiguationPage":
          if (member.getValue() instanceof Number) {
            obj.setDisambiguationPage(((Number)member.getValue()).intValue());
          }
          break;
        case "exactMatch":
          if (member.getValue() instanceof Boolean) {
            obj.setExactMatch((Boolean)member.getValue());
          }
          break;
        case "immutabilityStateFilter":
          if (member.getValue() instanceof JsonArray) {
            java.util.LinkedHashSet<io.zalnetia.common.model.object.FeObjectImmutabilityState> list_immutabilityStateFilter = new java.util.LinkedHashSet<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
                if (item instanceof String)
                  list_immutabilityStateFilter.add(io.zalnetia.common.model.object.FeObjectImmutabilityState.deserialize((String)item));
            });
            obj.setImmutabilityStateFilter(list_immutabilityStateFilter);
          }
          break;
        case "isForwardList":
          if (member.getValue() instanceof Boolean) {
            obj.setIsForwardList((Boolean)member.getValue());
          }
          break;
        case "marker":
          if (member.getValue() instanceof String) {
            obj.setMarker((String)member.getValue());
          }
          break;
        case "maxElements":
          if (member.getValue() instanceof Number) {
            // intValue truncates fractions and narrows longs, so 10.7 becomes 10 and 4294967297
            // wraps to 1. A result of 0 or below is not rejected here; validate rejects it later.
            obj.setMaxElements(((Number)member.getValue()).intValue());
          }
          break;
        case "notDeletedAfter":
          if (member.getValue() instanceof String) {
            // A string that is not an ISO-8601 instant makes parse throw DateTimeParseException,
            // which propagates out of fromJson and out of the JSON constructor.
            obj.setNotDeletedAfter(java.time.Instant.from(DateTimeFormatter.ISO_INSTANT.parse((String)member.getValue())));
          }
          break;
        case "notDeletedBefore":
          if (member.getValue() instanceof String) {
            // Same parse as notDeletedAfter. The two bounds are read independently, and their
            // order is checked later by validate, not here.
            obj.setNotDeletedBefore(java.time.Instant.from(DateTimeFormatter.ISO_INSTANT.parse((String)member.getValue())));
          }
          break;
        case "parentId":
          if (member.getValue() instanceof String) {
            obj.setParentId((String)member.getValue());
          }
          break;
        case "prefix":
          if (member.getValue() instanceof String) {
            obj.setPrefix((String)member.getValue());
          }
          break;
        case "rehydrationStateFilter":
          if (member.getValue() instanceof JsonArray) {
            java.util.LinkedHashSet<io.zalnetia.common.model.object.FeObjectRehydrationState> list_rehydrationStateFilter = new java.util.LinkedHashSet<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
                if (item instanceof String)
                  list_rehydrationStateFilter.add(io.zalnetia.common.model.object.FeObjectRehydrationState.deserialize((String)item));
            });
            obj.setRehydrationStateFilter(list_rehydrationStateFilter);
          }
          break;
        case "selections":
          if (member.getValue() instanceof JsonArray) {
            // Unlike the state filters, selections is a list, so duplicates and order are kept
            // exactly. Non-numeric items are skipped, and numbers are truncated to int as with
            // maxElements.
            java.util.ArrayList<java.lang.Integer> list_selections = new java.util.ArrayList<Integer>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
                if (item instanceof Number)
                  list_selections.add(((Number)item).intValue());
            });
            obj.setSelections(list_selections);
          }
          break;
        case "transitStateFilter":
          if (member.getValue() instanceof JsonArray) {
            java.util.LinkedHashSet<io.zalnetia.common.model.object.FeObjectTransitState> list_transitStateFilter = new java.util.LinkedHashSet<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
                if (item instanceof String)
                  list_transitStateFilter.add(io.zalnetia.common.model.object.FeObjectTransitState.deserialize((String)item));
            });
            obj.setTransitStateFilter(list_transitStateFilter);
          }
          break;
      }
    }
  }

  /**
   * Writes straight into the JsonObject's backing map, so keys with other names are kept and
   * same-named ones are overwritten.
   */
  public static void toJson(FeListObjectsOperation obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeListObjectsOperation obj, java.util.Map<String, Object> json) {
    // Each constant is written as its wire value from serialize, for example NOT_CACHED as
    // "notCached", which fromJson maps back to the same constant.
    if (obj.getCachedStateFilter() != null) {
      JsonArray array = new JsonArray();
      obj.getCachedStateFilter().forEach(item -> array.add(io.zalnetia.common.model.object.FeObjectCachedState.serialize(item)));
      json.put("cachedStateFilter", array);
    }
    if (obj.getDisambiguationPage() != null) {
      json.put("disambiguationPage", obj.getDisambiguationPage());
    }
    if (obj.getExactMatch() != null) {
      json.put("exactMatch", obj.getExactMatch());
    }
    if (obj.getImmutabilityStateFilter() != null) {
      JsonArray array = new JsonArray();
      obj.getImmutabilityStateFilter().forEach(item -> array.add(io.zalnetia.common.model.object.FeObjectImmutabilityState.serialize(item)));
      json.put("immutabilityStateFilter", array);
    }
    if (obj.getIsForwardList() != null) {
      json.put("isForwardList", obj.getIsForwardList());
    }
    if (obj.getMarker() != null) {
      json.put("marker", obj.getMarker());
    }
    if (obj.getMaxElements() != null) {
      json.put("maxElements", obj.getMaxElements());
    }
    // Uses the same ISO_INSTANT formatter that fromJson parses with, so the instant round-trips
    // unchanged.
    if (obj.getNotDeletedAfter() != null) {
      json.put("notDeletedAfter", DateTimeFormatter.ISO_INSTANT.format(obj.getNotDeletedAfter()));
    }
    if (obj.getNotDeletedBefore() != null) {
      json.put("notDeletedBefore", DateTimeFormatter.ISO_INSTANT.format(obj.getNotDeletedBefore()));
    }
    if (obj.getParentId() != null) {
      json.put("parentId", obj.getParentId());
    }
    if (obj.getPrefix() != null) {
      json.put("prefix", obj.getPrefix());
    }
    if (obj.getRehydrationStateFilter() != null) {
      JsonArray array = new JsonArray();
      obj.getRehydrationStateFilter().forEach(item -> array.add(io.zalnetia.common.model.object.FeObjectRehydrationState.serialize(item)));
      json.put("rehydrationStateFilter", array);
    }
    if (obj.getSelections() != null) {
      JsonArray array = new JsonArray();
      obj.getSelections().forEach(item -> array.add(item));
      json.put("selections", array);
    }
    if (obj.getTransitStateFilter() != null) {
      JsonArray array = new JsonArray();
      obj.getTransitStateFilter().forEach(item -> array.add(io.zalnetia.common.model.object.FeObjectTransitState.serialize(item)));
      json.put("transitStateFilter", array);
    }
  }
}
