/*
 * Immutable inclusive range of long values wrapping a commons-lang3 Range, which supplies
 * containment, clamping, equality, hashing and the string form.
 */
package io.zalnetia.common.util.structs;

import java.util.Objects;

import org.apache.commons.lang3.Range;

public final class LongRange {

    private final Range<Long> range;

    public static LongRange between(long fromInclusive, long toInclusive) {
        return new LongRange(Range.between(fromInclusive, toInclusive));
    }

    public static LongRange of(long value) {
        // A single-value range, so min() and max() both return value and only value is contained.
        return new LongRange(Range.is(value));
    }

    private LongRange(Range<Long> range) {
        this.range = Objects.requireNonNull(range);
    }

    public long min() {
        return range.getMinimum().longValue();
    }

    public long max() {
        return range.getMaximum().longValue();
    }

    public boolean contains(long value) {
        return range.contains(value);
    }

    /**
     * Returns the nearest bound for values outside the range: between(0, 100).fit(250) is 100 and
     * fit(-1) is 0.
     */
    public long fit(long value) {
        return range.fit(value).longValue();
    }

    @Override
    public int hashCode() {
        return range.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LongRange that && range.equals(that.range);
    }

    @Override
    public String toString() {
        return range.toString();
    }
}
