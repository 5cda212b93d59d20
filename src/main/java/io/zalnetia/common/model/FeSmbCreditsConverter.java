/*
 * Copies three numeric credit fields between a FeSmbCredits object and JSON. fromJson walks the
 * entries and sets a field only when its key matches and its value is a Number. It converts that
 * value to double and ignores unknown keys. toJson always writes all three keys, and the
 * JsonObject overload delegates to the Map overload by writing into the object's backing map.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

public class FeSmbCreditsConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * A value that is not a Number, such as a string or null, leaves that field unchanged; an
   * integer 5 is stored as 5.0.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeSmbCredits obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "creditStarved":
          if (member.getValue() instanceof Number) {
            obj.setCreditStarved(((Number) member.getValue()).doubleValue());
          }
          break;
        case "minObservedCredits":
          if (member.getValue() instanceof Number) {
            obj.setMinObservedCredits(((Number) member.getValue()).doubleValue());
          }
          break;
        case "minRequiredCredits":
          if (member.getValue() instanceof Number) {
            obj.setMinRequiredCredits(((Number) member.getValue()).doubleValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeSmbCredits obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  /**
   * Values go in as the getters return them, with no null check, so all three keys are always
   * present.
   */
  public static void toJson(FeSmbCredits obj, java.util.Map<String, Object> json) {
    json.put("creditStarved", obj.getCreditStarved());
    json.put("minObservedCredits", obj.getMinObservedCredits());
    json.put("minRequiredCredits", obj.getMinRequiredCredits());
  }
}
