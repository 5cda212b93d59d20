/*
 * Checks proxy handling through JVM system properties. It covers detecting any proxy property, a
 * lookup that prefers the https.* variant over http.*, and removal of all of them.
 */
package io.zalnetia.common.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ZalnetiaProxyUtilsTest {

    @Test
    void proxyPropertiesAreDetectedReadHttpsFirstAndCleared() {
        // These properties are JVM-wide, so other code in the same JVM sees them until the removal
        // below.
        System.setProperty("http.proxyHost", "http-proxy");
        System.setProperty("http.proxyPort", "3128");
        System.setProperty("https.proxyHost", "https-proxy");
        System.setProperty("https.nonProxyHosts", "localhost");

        assertTrue(ZalnetiaProxyUtils.hasProxySystemProperties());
        // Both host properties are set, and the https one is returned.
        assertEquals("https-proxy", ZalnetiaProxyUtils.getProxyProp(ZalnetiaProxyUtils.PROXY_HOST_PROP));
        // No https.proxyPort is set, so the port falls back to the http value.
        assertEquals("3128", ZalnetiaProxyUtils.getProxyProp(ZalnetiaProxyUtils.PROXY_PORT_PROP));

        ZalnetiaProxyUtils.removeProxySystemProperties();
        // After removal, no proxy property is detected any more.
        assertFalse(ZalnetiaProxyUtils.hasProxySystemProperties());
        assertNull(ZalnetiaProxyUtils.getProxyProp(ZalnetiaProxyUtils.PROXY_HOST_PROP));
    }
}
