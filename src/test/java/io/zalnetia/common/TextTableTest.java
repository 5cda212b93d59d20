/*
 * Renders small TextTable instances and compares them with the exact expected text. The cases
 * cover rows wrapping after the column count, a lone cell spanning a row, separations, the No
 * Content table and empty columns.
 */
package io.zalnetia.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TextTableTest {

    @Test
    void rendersRowsSpanningCellsAndSeparations() {
        TextTable table = new TextTable(3);
        // true is shown as yes.
        table.add("Name").add("Size").add(true);
        table.addSeparation();
        table.add("a-long-name").add(42).add(7L);
        // The row above is full at three cells, so this cell starts a row alone and newLine makes
        // it span all columns.
        table.add("spanning cell text here");
        table.newLine();

        assertEquals("""
                -------------------------------------
                | Name        | Size     | yes      |
                -------------------------------------
                | a-long-name | 42       | 7        |
                | spanning cell text here           |
                -------------------------------------""", table.toString());
    }

    @Test
    void emptyTableAndEmptyLastSection() {
        TextTable empty = new TextTable(2);
        assertTrue(empty.isEmpty());
        String noContent = """
                -----------------
                | No Content    |
                -----------------""";
        assertEquals(noContent, empty.toString());
        assertEquals(noContent, new TextTable(2).toStringWithoutEmpty());

        TextTable table = new TextTable(2);
        table.add("x").add("y");
        assertFalse(table.isEmpty());
        table.addSeparation();
        // isEmpty looks at the section after the last separation, which has no rows yet;
        // toStringWithoutEmpty leaves that section out.
        assertTrue(table.isEmpty());
        assertEquals("""
                ---------
                | x | y |
                ---------""", table.toStringWithoutEmpty());
    }

    @Test
    void columnOfEmptyValuesHasNoWidth() {
        assertEquals("""
                --------
                |  | x |
                --------""", new TextTable(2).add("").add("x").toString());
    }
}
