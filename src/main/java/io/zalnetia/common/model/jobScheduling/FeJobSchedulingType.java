/*
 * Names the four schedule kinds and maps each one to and from the lower-camel string used as the
 * JSON "type" member.
 */
package io.zalnetia.common.model.jobScheduling;

public enum FeJobSchedulingType {
  ONE_TIME("oneTime"),
  RECURRENT("recurrent"),
  PERIODIC("periodic"),
  ACTIVE_SYNC("activeSync");

  private final String value;

  FeJobSchedulingType(String value) {
    this.value = value;
  }

  public static String serialize(FeJobSchedulingType type) {
    return type.toString();
  }

  public static FeJobSchedulingType deserialize(String value) {
    return FeJobSchedulingType.fromValue(value);
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * Case-insensitive linear search over the constants. A null or unknown value returns null
   * instead of throwing.
   */
  public static FeJobSchedulingType fromValue(String value) {
    for (FeJobSchedulingType b : FeJobSchedulingType.values()) {
      if (b.value.equalsIgnoreCase(value)) {
        return b;
      }
    }
    return null;
  }
}
