/*
 * Lists the protocols an on-prem node can use, each with a lowercase wire value that toString and
 * serialize return and that FeOnPremNode's table text uses.
 */
package io.zalnetia.common.model;

public enum FeOnPremNodeProtocol {
    S3("s3"), SMB("smb");

    public static String serialize(FeOnPremNodeProtocol type) {
        return type.toString();
    }

    public static FeOnPremNodeProtocol deserialize(String value) {
        return fromValue(value);
    }

    private final String value;

    private FeOnPremNodeProtocol(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Matches case-insensitively, so "SMB" and "smb" both give SMB; unknown or null input returns
     * null.
     */
    public static FeOnPremNodeProtocol fromValue(String value) {
        for (FeOnPremNodeProtocol b : FeOnPremNodeProtocol.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
