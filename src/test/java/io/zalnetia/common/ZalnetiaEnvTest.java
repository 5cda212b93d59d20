/*
 * Checks ZalnetiaEnv, whose constants read typed values from the zalnetia.properties resource
 * beside the class, fall back to defaults for absent keys, and can be overridden from the
 * environment. Each constant converts only to its own kind and throws
 * UnsupportedOperationException for the others. The environment override is tested in a child JVM
 * started through ChildJvm with the variable set, and main reports the value back as a property.
 */
package io.zalnetia.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.InputStream;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZalnetiaEnvTest {

    @Test
    void valuesComeFromTheBuildProperties() throws Exception {
        Properties file = new Properties();
        try (InputStream in = ZalnetiaEnv.class.getResourceAsStream("zalnetia.properties")) {
            file.load(in);
        }
        for (ZalnetiaEnv property : ZalnetiaEnv.values()) {
            if (file.containsKey(property.getPropertyKey())) {
                assertEquals(file.getProperty(property.getPropertyKey()), property.asString(), property.name());
            }
        }
        assertFalse(ZalnetiaEnv.DEV_MODE.asBool());
    }

    @Test
    void absentKeysTakeTheirDefaultsAndEachKindConvertsOnlyToItsType() {
        String devExtraMode = System.getenv("ZALNETIA_DEV_EXTRA_MODE");
        // The default can only be seen when the variable is unset in this JVM, so otherwise the
        // test is skipped rather than failed.
        assumeTrue(devExtraMode == null || devExtraMode.isEmpty());
        assertFalse(ZalnetiaEnv.DEV_EXTRA_MODE.asBool());
        // A key absent from the file yields its default, -1 here, both as a long and as its text.
        assertEquals(-1L, ZalnetiaEnv.PLATFORM_READ_TIMEOUT_MILLIS.asLong());
        assertEquals("-1", ZalnetiaEnv.PLATFORM_READ_TIMEOUT_MILLIS.asString());
        assertThrows(UnsupportedOperationException.class, ZalnetiaEnv.DEV_MODE::asLong);
        assertThrows(UnsupportedOperationException.class, ZalnetiaEnv.PLATFORM_URL::asBool);
    }

    @Test
    void environmentOverridesDevExtraMode(@TempDir Path home) throws Exception {
        Properties child = ChildJvm.run(ZalnetiaEnvTest.class, null, home, Map.of("ZALNETIA_DEV_EXTRA_MODE", "TRUE"));
        assertEquals("true", child.getProperty("devExtraMode"));
    }

    /**
     * Run by environmentOverridesDevExtraMode in a child JVM.
     */
    public static void main(String[] args) throws Exception {
        ChildJvm.report(args, Map.of("devExtraMode", ZalnetiaEnv.DEV_EXTRA_MODE.asBool()));
    }
}
