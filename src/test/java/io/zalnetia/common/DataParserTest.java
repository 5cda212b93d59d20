/*
 * Checks DataParser by walking hand-written JSON field by field and comparing positions, names and
 * values with what the text holds. The tests pin down three rules: positions are byte indexes in
 * the whole array, and a name test for a field that is not current returns false or null without
 * moving on. Also, readArrayAt can reread an array later from a saved position.
 */
package io.zalnetia.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class DataParserTest {

    @Test
    void readsFieldsInOrderWithSkipsSubObjectsAndArraysAtTheirOffset() throws IOException {
        String prefix = "stored:";
        byte[] source = (prefix + """
                {"id":7,"name":"n","skipMe":{"a":[1,2]},"obj":{"k":1},"list":[{"x":1},[3,4]],"done":true}"""
                + "#tail").getBytes(StandardCharsets.UTF_8);
        // Offset 7 skips "stored:" and the length drops 5 more for "#tail", so only the JSON
        // object is parsed.
        DataParser parser = new DataParser(source, prefix.length(), source.length - prefix.length() - 5);

        assertEquals(prefix.length(), parser.position());
        parser.startObject();
        assertEquals(7, parser.getIntField("id"));
        // A different name gives null and leaves the parser on "name", which the next line reads.
        assertNull(parser.getStringField("other"));
        assertEquals("n", parser.getStringField("name"));
        assertTrue(parser.skip("skipMe"));
        assertEquals("obj", parser.getFieldName());
        assertEquals(1, parser.readObjectValue().get("k").asInt());
        assertTrue(parser.startArrayField("list"));
        parser.skipValue();
        // The absolute index in source of [3,4], the list's second element, since the first
        // element was just skipped.
        int arrayOffset = parser.position();
        parser.skipArrayValue();
        assertFalse(parser.arrayHasMore());
        parser.endArray();
        assertEquals("done", parser.getFieldName());
        assertTrue(parser.getBooleanValue());
        assertFalse(parser.objectHasMore());
        parser.endObject();

        assertEquals("[3,4]", DataParser.readArrayAt(source, arrayOffset).toString());
    }

    @Test
    void nameTestsOnUnnamedTokensAreFalse() throws IOException {
        DataParser root = new DataParser("{\"a\":[{\"b\":1}]}".getBytes(StandardCharsets.UTF_8));
        assertFalse(root.startObjectField("a"));
        assertFalse(root.startArrayField("a"));
        assertEquals(DataParser.DEFAULT_VALUE, root.getIntField("a"));

        root.startObject();
        assertFalse(root.startObjectField("b"));
        assertTrue(root.startArrayField("a"));
        // An array element has no name either
        assertFalse(root.startObjectField("b"));
        assertFalse(root.startArrayField("b"));
        assertFalse(root.skip("b"));
        root.startObject();
        assertEquals(1, root.getIntField("b"));
        // The element object opened just above is still open, so ending the array throws.
        assertThrows(IOException.class, root::endArray);
    }

    @Test
    void positionIsTheByteIndexAfterLeadingWhitespaceAndReadArrayAtReadsThere() throws IOException {
        byte[] data = "\n  {\"k\":[5,6]}".getBytes(StandardCharsets.UTF_8);
        DataParser parser = new DataParser(data);
        // A newline and two spaces put the opening brace at index 3.
        assertEquals(3, parser.position());
        parser.startObject();
        assertEquals("k", parser.getFieldName());
        // Bytes 3 to 7 hold {"k": so after the name the parser sits on the [ at index 8.
        assertEquals(8, parser.position());
        assertEquals("[5,6]", DataParser.readArrayAt(data, parser.position()).toString());
        assertThrows(IOException.class, () -> new DataParser("   ".getBytes(StandardCharsets.UTF_8)));
    }
}
