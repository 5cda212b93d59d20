/*
 * Decodes URL-encoded text as UTF-8 and returns null for null input, so callers need not check
 * first.
 */
package io.zalnetia.common.util;

import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nullable;

public class Strings {

    private static final Charset URL_CHARSET = StandardCharsets.UTF_8;

    public static String urlDecode(@Nullable String value) {
        return value == null ? null : URLDecoder.decode(value, URL_CHARSET);
    }
}
