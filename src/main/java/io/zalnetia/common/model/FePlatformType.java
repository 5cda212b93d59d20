/*
 * Names four platforms, each tied to a lowercase string; serialize and deserialize map between
 * constants and those strings through toString and fromValue.
 */
package io.zalnetia.common.model;

public enum FePlatformType {
    WINDOWS("windows"),
    MAC("mac"),
    LINUX("linux"),
    OTHER("other");

    private final String value;

    FePlatformType(String value) {
        this.value = value;
    }

    public static String serialize(FePlatformType type){
        return type.toString();
    }

    public static FePlatformType deserialize(String value){
        return FePlatformType.fromValue(value);
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Scans the constants in declaration order and matches ignoring case, so "Linux" gives LINUX;
     * an unknown string or null matches nothing and yields null.
     */
    public static FePlatformType fromValue(String value) {
        for (FePlatformType b : FePlatformType.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
