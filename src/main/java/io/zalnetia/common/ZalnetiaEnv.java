/*
 * Resolves configuration values once per process: each enum constant reads its value in its
 * constructor, so all values load when the enum is first used. A value comes from the override
 * environment variable if one is named and non-empty, else from the properties resource, else from
 * the default. A constant with none of these fails enum initialisation. PropertyType parses the
 * text and decides which typed accessors a constant supports.
 */
package io.zalnetia.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Objects;
import java.util.Properties;

/**
 * Enumeration of all properties that can be resolved from the properties file.
 */
public enum ZalnetiaEnv {
    /**
     * Has no default, so a missing or empty key in the properties file stops the whole enum from
     * initialising.
     */
    DEV_MODE(PropertyType.BOOLEAN, "zalnetia.dev_mode"),
    /**
     * The ZALNETIA_DEV_EXTRA_MODE environment variable wins over the file, and the value defaults to
     * false when neither is set.
     */
    DEV_EXTRA_MODE(PropertyType.BOOLEAN, "zalnetia.dev_extra_mode", "ZALNETIA_DEV_EXTRA_MODE", false),
    PLATFORM_URL(PropertyType.STRING, "zalnetia.platform_url"),
    PLATFORM_PUBLIC_URL(PropertyType.STRING, "zalnetia.platform_public_url"),
    PLATFORM_ROOT_URL(PropertyType.STRING, "zalnetia.platform_root_url"),
    /**
     * The default of -1 applies when the key is absent, and no environment override is checked.
     */
    PLATFORM_READ_TIMEOUT_MILLIS(PropertyType.LONG, "zalnetia.platform_read_timeout_millis", null, -1L),
    PLATFORM_VERSION_CHECK_BASE_URL(PropertyType.STRING, "zalnetia.platform_version_check_base_url"),
    PLATFORM_UPDATER_BASE_URL(PropertyType.STRING, "zalnetia.platform_updater_base_url"),
    APP_VERSION(PropertyType.STRING, "zalnetia.app_version"),
    APP_MICRO_VERSION(PropertyType.STRING, "zalnetia.app_micro_version"),
    UPDATER_VERSION(PropertyType.STRING, "zalnetia.updater_version");

    /**
     * Each type parses the raw string once and overrides only the accessors it supports. The base
     * accessors throw UnsupportedOperationException, so asBool on a STRING constant fails at the
     * call, not at load time.
     */
    private enum PropertyType {
        STRING {
            @Override
            Object parseValue(final String strValue) {
                return strValue;
            }

            @Override
            String asString(final Object value) {
                return (String) value;
            }
        },
        BOOLEAN {
            @Override
            Object parseValue(final String strValue) {
                // Matching ignores case, so "TRUE" and "False" parse, but "yes" or "1" throw and
                // abort enum initialisation.
                if ("true".equalsIgnoreCase(strValue)) {
                    return true;
                }
                if ("false".equalsIgnoreCase(strValue)) {
                    return false;
                }
                throw new IllegalArgumentException("Invalid boolean property value: must be 'true' or 'false'");
            }

            @Override
            Boolean asBoolean(final Object value) {
                return (Boolean) value;
            }
        },
        LONG {
            @Override
            Object parseValue(final String strValue) {
                // Long.valueOf throws NumberFormatException on non-numeric text, again during enum
                // initialisation.
                return Long.valueOf(strValue);
            }

            @Override
            Number asNumber(final Object value) {
                return (Number) value;
            }
        },
        DOUBLE {
            @Override
            Object parseValue(final String strValue) {
                return Double.valueOf(strValue);
            }

            @Override
            Number asNumber(final Object value) {
                return (Number) value;
            }
        };

        abstract Object parseValue(final String strValue);

        /**
         * This is the default conversion for non-string types, so asString on a BOOLEAN gives
         * "true" or "false".
         */
        String asString(final Object value) {
            return String.valueOf(value);
        }

        Boolean asBoolean(final Object value) {
            throw unsupported("Boolean");
        }

        Number asNumber(final Object value) {
            throw unsupported("Number");
        }

        private UnsupportedOperationException unsupported(final String toType) {
            return new UnsupportedOperationException(
                    String.format("Cannot convert property value of type %s to %s", name(), toType));
        }
    }

    private static final class Props {

        private static final String PROPERTIES_FILE = "zalnetia.properties";

        /**
         * Loaded when Props is first initialised, which happens inside the first enum constant's
         * constructor, so a missing resource shows up as an initialisation error of the enum.
         */
        private static final Properties PROPERTIES = initProperties();

        static Object readValue(final PropertyType type,
                final String key,
                final String overrideEnvKey,
                final Object defaultValue) {
            String strValue = null;
            if (overrideEnvKey != null) {
                strValue = System.getenv(overrideEnvKey);
            }

            // An empty environment variable counts as unset and falls back to the file; likewise
            // an empty file value below falls back to the default.
            if ((strValue == null) || strValue.isEmpty()) {
                strValue = PROPERTIES.getProperty(key);
            }

            if ((strValue != null) && !strValue.isEmpty()) {
                return type.parseValue(strValue);
            }

            if (defaultValue != null) {
                return defaultValue;
            }

            // Reached only when there is no default, as for every constant built with the
            // two-argument constructor.
            throw new IllegalArgumentException(String.format(
                    "Zalnetia property '%s' is not defined and no default value is available",
                    key));
        }

        private static Properties initProperties() {
            // A relative name, so it resolves next to this class in io/zalnetia/common.
            try (InputStream stream = Props.class.getResourceAsStream(PROPERTIES_FILE)) {
                if (stream == null) {
                    throw new IOException("Could not find Zalnetia properties resource file");
                }

                final Properties props = new Properties();
                props.load(stream);
                return props;
            } catch (final IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private final PropertyType type;

    private final String key;

    private final String overrideEnvKey;

    private final Object value;

    ZalnetiaEnv(final PropertyType type, final String key) {
        this(type, key, null, null);
    }

    ZalnetiaEnv(final PropertyType type, final String key, final String overrideEnvKey, final Object defaultValue) {
        this.type = Objects.requireNonNull(type);
        this.key = Objects.requireNonNull(key);
        this.overrideEnvKey = overrideEnvKey;
        // The value is resolved here, once, so environment or file changes after the enum loads
        // are never seen.
        this.value = Props.readValue(type, key, overrideEnvKey, defaultValue);
    }

    public String getPropertyKey() {
        return key;
    }

    public String getOverrideEnvKey() {
        return overrideEnvKey;
    }

    public String asString() {
        return type.asString(value);
    }

    public boolean asBool() {
        return type.asBoolean(value);
    }

    public int asInt() {
        // For LONG constants intValue keeps only the low 32 bits, so a stored 5000000000 would not
        // come back as that number.
        return type.asNumber(value).intValue();
    }

    public long asLong() {
        return type.asNumber(value).longValue();
    }

    public double asDouble() {
        return type.asNumber(value).doubleValue();
    }

    @Override
    public String toString() {
        return String.format("%s = %s", key, value);
    }
}
