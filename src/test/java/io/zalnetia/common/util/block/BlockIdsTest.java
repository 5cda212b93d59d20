/*
 * Checks BlockVersionId, whose text form is "inode_block_version", and AggregationId, which is a
 * two-number prefix followed by such an id. For BlockVersionId it covers parsing, building, field
 * extraction and numeric ordering. For AggregationId it covers parsing and its prefix indexes. The
 * second test shows which malformed texts each parser refuses and with which exception.
 */
package io.zalnetia.common.util.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class BlockIdsTest {

    @Test
    void parsesBuildsAndOrdersIds() {
        // "12_3_7" parses to inode 12, block 3 and version 7.
        BlockVersionId id = BlockVersionId.parse("12_3_7");
        assertEquals(new BlockVersionId(12, 3, 7), id);
        // The id without version is "12_3"; adding version 7 rebuilds the full key.
        assertEquals("12_3_7", BlockVersionId.buildBlockVersionId(id.getBlockIdNoVersion(), 7));
        assertEquals("12_3", BlockVersionId.buildBlockIdNoVersion(12, 3));
        // The trailing underscore keeps prefix matching to inode 12 only, so "123_..." keys do not
        // match.
        assertEquals("12_", id.getInodeAsPrefix());
        assertEquals(12, BlockVersionId.getInodeFromBlockVersionId("12_3_7"));
        assertEquals(3, BlockVersionId.getBlockFromBlockVersionId("12_3_7"));
        assertEquals(7, BlockVersionId.getBlockVersionFromBlockVersionId("12_3_7"));
        assertEquals(3, BlockVersionId.getBlockFromBlockIdNoVersion("12_3"));

        // Numeric order, where the key text would put "10_0_0" before "9_0_0"
        assertEquals(List.of("9_0_0", "9_0_2", "9_1_0", "10_0_0"), Stream.of("10_0_0", "9_1_0", "9_0_2", "9_0_0")
                .map(BlockVersionId::parse).sorted().map(BlockVersionId::getKey).toList());

        // Parsing splits after the first two fields: "2_5" is the prefix and "12_3_7" the block
        // version id.
        AggregationId aggregation = AggregationId.parse("2_5_" + id);
        assertEquals(new AggregationId("2_5", "12_3_7"), aggregation);
        assertEquals("2_5_12_3_7", aggregation.toString());
        // Five fields make an aggregation id; a plain three-field id is not one.
        assertTrue(AggregationId.isAggregationId(aggregation.toString()));
        assertFalse(AggregationId.isAggregationId(id.getKey()));
        assertEquals(2, AggregationId.getDeploymentIndex("2_5"));
        // The fragment index 5 is returned only when the prefix's deployment index is 2; with 3
        // the result is -1.
        assertEquals(5, AggregationId.getFragmentIndex("2_5", 2));
        assertEquals(-1, AggregationId.getFragmentIndex("2_5", 3));
    }

    @Test
    void refusesMalformedIds() {
        // Negative fields survive building and parsing, so a "-" in a field is accepted.
        assertEquals(new BlockVersionId(-1, -2, -3), BlockVersionId.parse(new BlockVersionId(-1, -2, -3).getKey()));
        // Refused: too few fields, an empty field, text instead of digits, too many fields, and a
        // block number larger than an int can hold.
        for (String malformed : new String[] {"1_2", "1_2_", "x_2_3", "1_x_3", "1_2_3_4", "1_99999999999_3"}) {
            assertThrows(IllegalArgumentException.class, () -> BlockVersionId.parse(malformed), malformed);
        }
        // Each helper checks the field count: the no-version form refuses three fields, and the
        // full form refuses two.
        assertThrows(IllegalArgumentException.class, () -> BlockVersionId.getBlockFromBlockIdNoVersion("5_3_7"));
        assertThrows(IllegalArgumentException.class, () -> BlockVersionId.getInodeFromBlockVersionId("5_3"));
        // A two-field text fails with StringIndexOutOfBoundsException here, not
        // IllegalArgumentException.
        assertThrows(StringIndexOutOfBoundsException.class, () -> AggregationId.parse("2_5"));
    }
}
