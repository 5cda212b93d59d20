/*
 * Names which side limits a transfer, or that it is idle. Each constant maps to a camel-case
 * string for lookup and serialization, and to a readable label.
 */
package io.zalnetia.common.model;

/** Kinds of transfer bottleneck.
 */
public enum FeBottleneckKind {
  IDLE("idle"),

  READ_BOUND("readBound"),

  WRITE_BOUND("writeBound"),

  SMB_CREDIT_STARVED("smbCreditStarved");

  private final String value;

  FeBottleneckKind(String value) {
    this.value = value;
  }

  public static String serialize(FeBottleneckKind kind) {
    return kind.toString();
  }

  public static FeBottleneckKind deserialize(String value) {
    return fromValue(value);
  }

  public String getValue() {
    return value;
  }

  /**
   * The switch expression must cover every constant, so adding a constant without a case here
   * fails to compile.
   */
  public String toDescription() {
    return switch(this) {
      case IDLE -> "Idle";
      case READ_BOUND -> "Read-bound";
      case WRITE_BOUND -> "Write-bound";
      case SMB_CREDIT_STARVED -> "SMB credit-starved";
    };
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * The match is case-insensitive, for example "READBOUND" gives READ_BOUND. Null or unknown text
   * returns null.
   */
  public static FeBottleneckKind fromValue(String value) {
    for (FeBottleneckKind b : FeBottleneckKind.values()) {
      if (b.value.equalsIgnoreCase(value)) {
        return b;
      }
    }
    return null;
  }
}
