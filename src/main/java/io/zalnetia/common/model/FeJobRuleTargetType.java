/*
 * Lists whether a job rule targets files, directories or both, and ties each choice to the
 * lowercase string used by serialize, toString and getValue.
 */
package io.zalnetia.common.model;

public enum FeJobRuleTargetType {
    FILE("file"),
    DIRECTORY("directory"),
    BOTH("both");

    private final String value;

    FeJobRuleTargetType(String value) {
        this.value = value;
    }

    public static String serialize(FeJobRuleTargetType type) {
        return type.toString();
    }

    public static FeJobRuleTargetType deserialize(String value) {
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
     * The lookup ignores case, so "DIRECTORY" gives DIRECTORY. Any other string, or null, returns
     * null, and deserialize does the same.
     */
    public static FeJobRuleTargetType fromValue(String value) {
        for (FeJobRuleTargetType b : FeJobRuleTargetType.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
