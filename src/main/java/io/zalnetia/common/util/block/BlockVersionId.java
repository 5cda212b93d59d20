/*
 * Holds a block version as inode, block number and version, and converts it to and from the key
 * text inode_blockNumber_blockVersion. The static builders produce the key and its shorter
 * prefixes. The static getters and parse read the parts back and throw IllegalArgumentException on
 * a wrong part count or a non-numeric part. Equality, hashing and ordering all use the three
 * numbers.
 */
package io.zalnetia.common.util.block;

import java.util.Comparator;
import java.util.Objects;

public class BlockVersionId implements Comparable<BlockVersionId> {
    /**
     * Orders by number, not text, so 9_0_0 sorts before 10_0_0 even though the strings compare the
     * other way.
     */
    public static final Comparator<BlockVersionId> COMPARATOR = Comparator.comparingLong(BlockVersionId::getInode)
            .thenComparingInt(BlockVersionId::getBlockNumber)
            .thenComparingLong(BlockVersionId::getBlockVersion);

    public static String buildBlockVersionId(long inode, int blockNumber, long blockVersion) {
        return inode + "_" + blockNumber + "_" + blockVersion;
    }

    public static String buildBlockVersionId(String blockIdNoVersion, long blockVersion) {
        return blockIdNoVersion + "_" + blockVersion;
    }

    public static String buildBlockIdNoVersion(long inode, int blockNumber) {
        return inode + "_" + blockNumber;
    }

    /**
     * The trailing underscore keeps the prefix for inode 5, "5_", from matching keys of inode 50.
     */
    public static String buildInodeAsPrefix(long inode) {
        return inode + "_";
    }

    public static long getInodeFromBlockVersionId(String s) {
        // With limit 3, any extra underscores stay in the last part, so the count check fails only
        // on fewer than three parts, such as "5_7". Only split[0] is parsed, so a bad version part
        // passes here.
        String[] split = s.split("_", 3);
        if (split.length != 3) {
            throw new IllegalArgumentException(String.format("invalid block version id format: %s", s));
        }

        try {
            return Long.parseLong(split[0]);
        } catch (NumberFormatException numberFormatException) {
            throw new IllegalArgumentException(String.format("invalid block-number: %s", s));
        }
    }

    public static int getBlockFromBlockVersionId(String s) {
        String[] split = s.split("_", 3);
        if (split.length != 3) {
            throw new IllegalArgumentException(String.format("invalid block version id format: %s", s));
        }

        try {
            return Integer.parseInt(split[1]);
        } catch (NumberFormatException numberFormatException) {
            throw new IllegalArgumentException(String.format("invalid block-number: %s", s));
        }
    }

    public static long getBlockVersionFromBlockVersionId(String s) {
        String[] split = s.split("_", 3);
        if (split.length != 3) {
            throw new IllegalArgumentException(String.format("invalid block version id format: %s", s));
        }

        try {
            // split[2] may hold extra underscores, for example "3_4" from "1_2_3_4". Parsing then
            // fails, and the error is rethrown as IllegalArgumentException.
            return Long.parseLong(split[2]);
        } catch (NumberFormatException numberFormatException) {
            throw new IllegalArgumentException(String.format("invalid block-number: %s", s));
        }
    }

    /**
     * Reads the block number from an id without a version: "5_7" gives 7. A versioned id such as
     * "5_7_1" leaves "7_1" in split[1] and throws.
     */
    public static int getBlockFromBlockIdNoVersion(String s) {
        String[] split = s.split("_", 2);
        if (split.length != 2) {
            throw new IllegalArgumentException(String.format("invalid block id format: %s", s));
        }

        try {
            return Integer.parseInt(split[1]);
        } catch (NumberFormatException numberFormatException) {
            throw new IllegalArgumentException(String.format("invalid block-number: %s", s));
        }
    }

    /**
     * Parses text from getKey or buildBlockVersionId back into an equal object. Each part is
     * checked in turn, so the message names the first bad part.
     */
    public static BlockVersionId parse(String s) {
        String[] split = s.split("_", 3);
        if (split.length != 3) {
            throw new IllegalArgumentException(String.format("invalid block version id format: %s", s));
        }
        long inode;
        try {
            inode = Long.parseLong(split[0]);
        } catch (NumberFormatException numberFormatException) {
            throw new IllegalArgumentException(String.format("invalid inode: %s", s));
        }

        int blockNumber;
        try {
            blockNumber = Integer.parseInt(split[1]);
        } catch (NumberFormatException numberFormatException) {
            throw new IllegalArgumentException(String.format("invalid block-number: %s", s));
        }

        long blockVersion;
        try {
            blockVersion = Long.parseLong(split[2]);
        } catch (NumberFormatException numberFormatException) {
            throw new IllegalArgumentException(String.format("invalid block-version: %s", s));
        }
        return new BlockVersionId(inode, blockNumber, blockVersion);
    }

    private final long inode;
    private final int blockNumber;
    private final long blockVersion;

    public BlockVersionId(long inode, int blockNumber, long blockVersion) {
        this.inode = inode;
        this.blockNumber = blockNumber;
        this.blockVersion = blockVersion;
    }

    public long getInode() {
        return inode;
    }

    public int getBlockNumber() {
        return blockNumber;
    }

    public long getBlockVersion() {
        return blockVersion;
    }

    public String getInodeAsPrefix() {
        return buildInodeAsPrefix(inode);
    }

    public String getBlockIdNoVersion() {
        return buildBlockIdNoVersion(inode, blockNumber);
    }

    public String getKey() {
        return buildBlockVersionId(inode, blockNumber, blockVersion);
    }

    @Override
    public int hashCode() {
        // hashCode and equals use the same three fields, so equal ids hash alike, and compareTo
        // returns 0 exactly when equals is true.
        return Objects.hash(inode, blockNumber, blockVersion);
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof BlockVersionId that) && (inode == that.inode && blockNumber == that.blockNumber
                && blockVersion == that.blockVersion);
    }

    @Override
    public int compareTo(BlockVersionId other) {
        return COMPARATOR.compare(this, other);
    }

    @Override
    public String toString() {
        return getKey();
    }
}
