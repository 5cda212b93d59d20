package io.zalnetia.common.proxy;

import java.util.List;

public class ZalnetiaProxyUtils {
    /**
     * These short names are suffixes: getProxyProp prefixes them with "https." or "http.".
     */
    public static final String PROXY_HOST_PROP = "proxyHost";

    public static final String PROXY_PORT_PROP = "proxyPort";

    public static final String PROXY_USER_PROP = "proxyUser";

    public static final String PROXY_PASSWORD_PROP = "proxyPassword";

    /**
     * hasProxySystemProperties and removeProxySystemProperties act on exactly this list, covering
     * both schemes and nonProxyHosts.
     */
    public static final List<String> proxyProps = List.of("http.proxyHost", "http.proxyPort", "http.proxyUser",
        "http.proxyPassword", "http.nonProxyHosts", "https.proxyHost", "https.proxyPort", "https.proxyUser",
        "https.proxyPassword", "https.nonProxyHosts");


    public static boolean hasProxySystemProperties() {
        return ZalnetiaProxyUtils.proxyProps.stream().anyMatch(p -> System.getProperties().containsKey(p));
    }

    /**
     * Get proxy property following this priorities :
     * 1st : https
     * 2nd : http
     *
     * @param proxyProp can be either {@link #PROXY_HOST_PROP}, {@link #PROXY_PORT_PROP},
     *                  {@link #PROXY_USER_PROP} or {@link #PROXY_PASSWORD_PROP}
     * @return The property's value or null if not defined.
     */
    public static String getProxyProp(String proxyProp) {
        // Once the https key exists, its value is returned and the http value is never consulted.
        return System.getProperties().containsKey("https." + proxyProp) ? System.getProperty("https." + proxyProp, null) :
            System.getProperty("http." + proxyProp, null);
    }

    public static void removeProxySystemProperties() {
        // Clears these keys for the whole JVM, not just for this caller.
        ZalnetiaProxyUtils.proxyProps.forEach(System::clearProperty);
    }
}
