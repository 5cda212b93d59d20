/*
 * Lists the two S3 scope types and maps each one to and from its lowercase wire string.
 */
package io.zalnetia.common.model.interfaceSettings;

/**
 * Scope of the S3 interface: one port for all buckets, or one endpoint port per volume.
 */
public enum FeS3ScopeType {
  BUCKET("bucket"),
  ENDPOINT("endpoint");

  private final String value;

  FeS3ScopeType(String value) {
    this.value = value;
  }

  public static String serialize(FeS3ScopeType type) {
    // Works only because toString returns value, so BUCKET becomes "bucket"; a null type throws.
    return type.toString();
  }

  public static FeS3ScopeType deserialize(String value) {
    // deserialize("ENDPOINT") returns ENDPOINT, since matching ignores case.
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
   * Matching ignores case. An unknown or null input returns null rather than throwing.
   */
  public static FeS3ScopeType fromValue(String value) {
    for (FeS3ScopeType b : FeS3ScopeType.values()) {
      // equalsIgnoreCase(null) is false, so a null input falls through to the null return.
      if (b.value.equalsIgnoreCase(value)) {
        return b;
      }
    }
    return null;
  }
}
