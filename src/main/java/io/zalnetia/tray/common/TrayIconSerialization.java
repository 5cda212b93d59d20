/*
 * Static helpers that build and parse packet bodies as a run of length-prefixed fields: a 4-byte
 * length, then that many bytes, with -1 marking null. Strings are stored as UTF-8 bytes and
 * objects as Jackson JSON bytes. Fields carry no names, so they must be read back in the order
 * they were written. JSON reading ignores unknown properties, so an object with extra properties
 * still reads.
 */
package io.zalnetia.tray.common;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public final class TrayIconSerialization {
    private static final Charset STRING_CS = StandardCharsets.UTF_8;
    private static final ObjectMapper JSON_MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);


    public static ByteBuf newBody() { return Unpooled.buffer(); }

    public static void writeBytes(ByteBuf body, byte[] bytes) {
        if(bytes == null) { body.writeInt(-1); }
        else {
            body.writeInt(bytes.length);
            body.writeBytes(bytes);
        }
    }

    public static byte[] readBytes(ByteBuf body) {
        int length = body.readInt();
        // Any negative length reads as null, not just -1.
        if(length < 0) { return null; }
        byte[] bytes = new byte[length];
        // Netty's readBytes throws IndexOutOfBoundsException when the body holds fewer than length
        // bytes.
        body.readBytes(bytes);
        return bytes;
    }

    public static void writeString(ByteBuf body, String str) {
        if(str == null) {
            writeBytes(body, null);
        } else {
            ByteBuffer buf = STRING_CS.encode(str);
            // encode may return a buffer backed by a larger array than the text needs, so only
            // remaining() bytes are copied.
            byte[] bytes = new byte[buf.remaining()];

            buf.get(bytes);
            writeBytes(body, bytes);
        }
    }

    public static String readString(ByteBuf body) {
        // A null field fails here with NullPointerException. Use readOptionalString where null is
        // allowed.
        return Objects.requireNonNull(readOptionalString(body));
    }

    public static String readOptionalString(ByteBuf body) {
        byte[] bytes = readBytes(body);
        if(bytes == null) { return null; }
        return STRING_CS.decode(ByteBuffer.wrap(bytes)).toString();
    }

    public static void writeJson(ByteBuf body, Object object) {
        try {
            byte[] bytes = JSON_MAPPER.writeValueAsBytes(object);
            writeBytes(body, bytes);
        } catch(IOException e) { throw new UncheckedIOException(e); }
    }

    public static <T> T readJson(ByteBuf body, Class<T> objClass) {
        try {
            byte[] bytes = readBytes(body);
            return JSON_MAPPER.readValue(bytes, objClass);
        } catch(IOException e) { throw new UncheckedIOException(e); }
    }

    public static <T> T readJson(ByteBuf body, TypeReference<T> objType) {
        try {
            byte[] bytes = readBytes(body);
            return JSON_MAPPER.readValue(bytes, objType);
        } catch(IOException e) { throw new UncheckedIOException(e); }
    }


    private TrayIconSerialization() {}
}
