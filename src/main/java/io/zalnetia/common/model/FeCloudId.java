/*
 * Identifies cloud storage backends by lowercase string values. serialize and deserialize go
 * through toString and the case-insensitive fromValue, so a constant and its string convert both
 * ways.
 */
package io.zalnetia.common.model;

/** Possible types of clouds.
 */
public enum FeCloudId {
  AMAZON("amazon"),

  GOOGLE("google"),

  AZURE("azure"),

  IBM("ibm"),

  OVH("ovh"),

  BACKBLAZE("backblaze"),

  ORACLE("oracle"),

  WASABI("wasabi"),

  IDRIVE("idrive"),

  TENCENT("tencent"),

  IMPOSSIBLE("impossible"),

  SCALEWAY("scaleway"),

  IONOS("ionos"),

  SEAGATE("seagate"),

  PEASOUP("peasoup"),

  MINIO("minio"),

  ZADARA("zadara"),

  ANONYM("anonym");

  private final String value;

  FeCloudId(String value) {
    this.value = value;
  }

  public static String serialize(FeCloudId type) {
    return type.toString();
  }

  public static FeCloudId deserialize(String value) {
    return fromValue(value);
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * The comparison ignores case on the string, so "Amazon" finds AMAZON. Null or unlisted names
   * give null, and callers must handle that.
   */
  public static FeCloudId fromValue(String value) {
    for (FeCloudId b : FeCloudId.values()) {
      if (b.value.equalsIgnoreCase(value)) {
        return b;
      }
    }
    return null;
  }
}
