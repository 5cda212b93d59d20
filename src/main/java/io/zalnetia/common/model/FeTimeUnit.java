/*
 * Four time units, each with a lowercase text form used for serialization. serialize returns that
 * text through toString, and deserialize matches text back to a unit regardless of case.
 */
package io.zalnetia.common.model;

import java.util.concurrent.TimeUnit;

public enum FeTimeUnit {
  SECONDS("seconds"),
  MINUTES("minutes"),
  HOURS("hours"),
  DAYS("days");

  private final String value;

  FeTimeUnit(String value) {
    this.value = value;
  }

  public static String serialize(FeTimeUnit type) {
    return type.toString();
  }

  public static FeTimeUnit deserialize(String value) {
    return fromValue(value);
  }

  /**
   * Matching ignores case, so "Hours" yields HOURS. Text that matches no unit returns null,
   * whereas null or empty input throws.
   */
  public static FeTimeUnit fromValue(String value) {
    if (value == null || value.isEmpty()) {
      throw new IllegalArgumentException("FeTimeUnit value cannot be null or empty");
    }
    for (FeTimeUnit b : FeTimeUnit.values()) {
      if (b.value.equalsIgnoreCase(value)) {
        return b;
      }
    }
    return null;
  }

  /**
   * Units finer than seconds, such as MILLISECONDS, fall to the default and map to null.
   */
  public static FeTimeUnit fromTimeUnit(TimeUnit timeUnit) {
    if (timeUnit == null) {
      throw new IllegalArgumentException("TimeUnit cannot be null");
    }
    return switch (timeUnit) {
      case SECONDS -> SECONDS;
      case MINUTES -> MINUTES;
      case HOURS -> HOURS;
      case DAYS -> DAYS;
      default -> null;
    };
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
