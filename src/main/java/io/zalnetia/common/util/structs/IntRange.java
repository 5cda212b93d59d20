/*
 * Immutable inclusive range of int values backed by a commons-lang3 Range, which also supplies
 * equality, hashing and the text form.
 */
package io.zalnetia.common.util.structs;

import java.util.Objects;

import org.apache.commons.lang3.Range;

public final class IntRange {

    private final Range<Integer> range;

    public static IntRange between(int fromInclusive, int toInclusive) {
        // Range.between accepts the bounds in either order, so between(10, 1) equals between(1,
        // 10).
        return new IntRange(Range.between(fromInclusive, toInclusive));
    }

    public static IntRange of(int value) {
        return new IntRange(Range.is(value));
    }

    private IntRange(Range<Integer> range) {
        this.range = Objects.requireNonNull(range);
    }

    public int min() {
        return range.getMinimum().intValue();
    }

    public int max() {
        return range.getMaximum().intValue();
    }

    public boolean contains(int value) {
        return range.contains(value);
    }

    /**
     * Clamps into the range: for between(1, 10), fit(15) is 10, fit(-3) is 1 and fit(4) stays 4.
     */
    public int fit(int value) {
        return range.fit(value).intValue();
    }

    @Override
    public int hashCode() {
        return range.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntRange that && range.equals(that.range);
    }

    @Override
    public String toString() {
        return range.toString();
    }
}
