/*
 * Maps a FeJobPerformance to and from JSON. fromJson walks the JSON entries and calls the matching
 * setter for each known key, and toJson writes the properties back under the same keys. The
 * bottleneck enum passes through FeBottleneckKind's string serialize and deserialize, and credits
 * passes through FeSmbCredits' own JSON form. The other seven properties are plain numbers read as
 * doubles.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.FeJobPerformance}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FeJobPerformance} original class using Vert.x codegen.
 */
public class FeJobPerformanceConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Entries are ignored when the key is unknown or the value has the wrong type, such as a string
   * where a number is expected or a JSON null. In those cases the property keeps whatever value
   * obj already held. Entries are applied in iteration order, so if a key repeats, the later value
   * overwrites the earlier one.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeJobPerformance obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "bottleneck":
          if (member.getValue() instanceof String) {
            obj.setBottleneck(FeBottleneckKind.deserialize((String)member.getValue()));
          }
          break;
        case "bytesPerFile":
          if (member.getValue() instanceof Number) {
            // Any Number is accepted and widened with doubleValue, so an integer 3 in the JSON
            // becomes 3.0.
            obj.setBytesPerFile(((Number)member.getValue()).doubleValue());
          }
          break;
        case "copyThroughput":
          if (member.getValue() instanceof Number) {
            obj.setCopyThroughput(((Number)member.getValue()).doubleValue());
          }
          break;
        case "creditWaitUtil":
          if (member.getValue() instanceof Number) {
            obj.setCreditWaitUtil(((Number)member.getValue()).doubleValue());
          }
          break;
        case "credits":
          if (member.getValue() instanceof JsonObject) {
            // The nested object is parsed by FeSmbCredits' JsonObject constructor. The result
            // replaces any credits already set on obj rather than merging into them.
            obj.setCredits(new FeSmbCredits((JsonObject)member.getValue()));
          }
          break;
        case "filesPerSecond":
          if (member.getValue() instanceof Number) {
            obj.setFilesPerSecond(((Number)member.getValue()).doubleValue());
          }
          break;
        case "peakCopyThroughput":
          if (member.getValue() instanceof Number) {
            obj.setPeakCopyThroughput(((Number)member.getValue()).doubleValue());
          }
          break;
        case "pureReadUtil":
          if (member.getValue() instanceof Number) {
            obj.setPureReadUtil(((Number)member.getValue()).doubleValue());
          }
          break;
        case "writeUtil":
          if (member.getValue() instanceof Number) {
            obj.setWriteUtil(((Number)member.getValue()).doubleValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeJobPerformance obj, JsonObject json) {
    // Delegates to the map overload with the JsonObject's backing map, so the entries appear
    // directly in json.
    toJson(obj, json.getMap());
  }

  public static void toJson(FeJobPerformance obj, java.util.Map<String, Object> json) {
    // Only bottleneck and credits are skipped when null. The seven numeric properties are put on
    // every call with no null check.
    if (obj.getBottleneck() != null) {
      json.put("bottleneck", FeBottleneckKind.serialize(obj.getBottleneck()));
    }
    json.put("bytesPerFile", obj.getBytesPerFile());
    json.put("copyThroughput", obj.getCopyThroughput());
    json.put("creditWaitUtil", obj.getCreditWaitUtil());
    if (obj.getCredits() != null) {
      // Credits are embedded as the nested JsonObject returned by FeSmbCredits.toJson.
      json.put("credits", obj.getCredits().toJson());
    }
    json.put("filesPerSecond", obj.getFilesPerSecond());
    json.put("peakCopyThroughput", obj.getPeakCopyThroughput());
    json.put("pureReadUtil", obj.getPureReadUtil());
    json.put("writeUtil", obj.getWriteUtil());
  }
}
