/*
 * Copies FeVolumeAnalytics fields between JSON and the model by key name, reading each known key
 * through its setter and writing all six keys through the getters.
 */
package io.zalnetia.common.model.volume;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.volume.FeVolumeAnalytics}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.volume.FeVolumeAnalytics} original class using Vert.x codegen.
 */
public class FeVolumeAnalyticsConverter {

   private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
   private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Takes any iterable of key-value pairs, which a JsonObject is. Keys must match exactly, and
   * values count only when they are Numbers, which are cut to long, e.g. 2.9 becomes 2. Unknown
   * keys, null values and non-numbers are ignored, and the field keeps its current value.
   */
  public static void fromJson(Iterable<Map.Entry<String, Object>> json, FeVolumeAnalytics obj) {
    for (Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "downloadBandwidthSpeed":
          if (member.getValue() instanceof Number) {
            obj.setDownloadBandwidthSpeed(((Number)member.getValue()).longValue());
          }
          break;
        case "downloadQueueSize":
          if (member.getValue() instanceof Number) {
            obj.setDownloadQueueSize(((Number)member.getValue()).longValue());
          }
          break;
        case "downloadZalnetiaSpeed":
          if (member.getValue() instanceof Number) {
            obj.setDownloadZalnetiaSpeed(((Number)member.getValue()).longValue());
          }
          break;
        case "uploadBandwidthSpeed":
          if (member.getValue() instanceof Number) {
            obj.setUploadBandwidthSpeed(((Number)member.getValue()).longValue());
          }
          break;
        case "uploadQueueSize":
          if (member.getValue() instanceof Number) {
            obj.setUploadQueueSize(((Number)member.getValue()).longValue());
          }
          break;
        case "uploadZalnetiaSpeed":
          if (member.getValue() instanceof Number) {
            obj.setUploadZalnetiaSpeed(((Number)member.getValue()).longValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeVolumeAnalytics obj, JsonObject json) {
    // Writes into the map backing the JsonObject, so the puts appear in json directly.
    toJson(obj, json.getMap());
  }

  public static void toJson(FeVolumeAnalytics obj, Map<String, Object> json) {
    // Existing entries with these keys are overwritten; other entries in the map are left
    // untouched.
    json.put("downloadBandwidthSpeed", obj.getDownloadBandwidthSpeed());
    json.put("downloadQueueSize", obj.getDownloadQueueSize());
    json.put("downloadZalnetiaSpeed", obj.getDownloadZalnetiaSpeed());
    json.put("uploadBandwidthSpeed", obj.getUploadBandwidthSpeed());
    json.put("uploadQueueSize", obj.getUploadQueueSize());
    json.put("uploadZalnetiaSpeed", obj.getUploadZalnetiaSpeed());
  }
}
