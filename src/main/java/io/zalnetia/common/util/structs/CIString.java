/*
 * Wraps a non-null string so that ordering, equality and hashing ignore letter case, while str and
 * toString return the text unchanged.
 */
package io.zalnetia.common.util.structs;

import java.util.Locale;
import java.util.Objects;

public class CIString implements Comparable<CIString> {
    private final String s;

    public CIString(String s) {
        this.s = Objects.requireNonNull(s);
    }

    public String str() {
        return s;
    }

    @Override
    public int compareTo(CIString other) {
        return s.compareToIgnoreCase(other.s);
    }

    public boolean isLessThan(CIString other) {
        return compareTo(other) < 0;
    }

    public boolean isGreaterThan(CIString other) {
        return compareTo(other) > 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CIString that && s.equalsIgnoreCase(that.s);
    }

    @Override
    public int hashCode() {
        // Folds case up and then down under the root locale. Values that differ only in letter
        // case, such as "Abc" and "aBC", therefore both hash as "abc".
        return s.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        return str();
    }
}
