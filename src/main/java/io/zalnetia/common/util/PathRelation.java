package io.zalnetia.common.util;

/**
 * Represents a relationship between two paths separated by a separator string.
 * <p>
 * Both paths must be relative or both must be absolute (a path is absolute if
 * it starts with the separator).
 *
 */

public sealed interface PathRelation permits PathRelation.None, PathRelation.Equal, PathRelation.Ancestor, PathRelation.Descendant {
    /**
     * Compares two paths ignoring case
     *
     * @param pathA     A path
     * @param pathB     Another path
     * @param separator The separator between directories in a path
     * @return The {@code PathRelation} object representing the relationship
     * between the two paths
     * @see PathRelation#of(String, String, String, boolean)
     */
    static PathRelation of(String pathA, String pathB, String separator) {
        // Case is ignored by default, so "/A/b" and "/a/B" compare as equal.
        return of(pathA, pathB, separator, true);
    }

    /**
     * Compares two paths directly
     *
     * @param pathA      A path
     * @param pathB      Another path
     * @param separator  The separator between directories in a path
     * @param ignoreCase {@code true} if case should be ignored
     * @return The {@code PathRelation} object representing the relationship
     * between the two paths
     * @throws IllegalArgumentException If {@code separator} is empty, or the
     *                                  paths are not both relative or both absolute
     */
    static PathRelation of(String pathA, String pathB, String separator, boolean ignoreCase) {
        // With an empty separator, every path would count as both absolute and already terminated.
        // No depth could be counted either.
        if (separator.isEmpty()) {
            throw new IllegalArgumentException("path separator must not be empty");
        }

        // Only pairs like "/a" and "/a/b", or "a" and "a/b", can relate. A mix such as "/a" and
        // "a" is rejected rather than reported as none.
        if (pathA.startsWith(separator) != pathB.startsWith(separator)) {
            throw new IllegalArgumentException("paths must be both relative or both absolute");
        }

        // The trailing separator makes the prefix test match whole segments only. Without it,
        // "a/bc" would start with "a/b" and count as a descendant.
        pathA = pathA.endsWith(separator) ? pathA : pathA + separator;
        pathB = pathB.endsWith(separator) ? pathB : pathB + separator;

        if (startsWith(pathA, pathB, ignoreCase)) {
            // Example: with A "a/b/c/" and B "a/", two separators follow index 2, giving
            // descendant(2). When the lengths are equal, counting starts at the end and gives 0,
            // so the result is equal.
            int separatorCount = countNonOverlappingOccurrences(pathA, separator, pathB.length()); // count separators in A beyond B
            return separatorCount == 0 ? equal() : descendant(separatorCount);
        }

        // This is reached only when A does not start with B, so B is the longer path and A is its
        // ancestor.
        if (startsWith(pathB, pathA, ignoreCase)) {
            int separatorCount = countNonOverlappingOccurrences(pathB, separator, pathA.length()); // count separators in B beyond A
            return ancestor(separatorCount);
        }

        return none();
    }

    private static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        // regionMatches returns false instead of throwing when prefix is longer than s.
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    private static int countNonOverlappingOccurrences(String s, String sub, int fromIndex) {
        if (fromIndex >= s.length() || sub.isEmpty()) {
            return 0;
        }

        int count = 0;

        // Each match skips sub.length() characters, so with separator "//" the text "////" counts
        // 2, not 3. incrementExact throws rather than wrapping.
        for (int i = fromIndex; (i = s.indexOf(sub, i)) >= 0; i += sub.length()) {
            count = Math.incrementExact(count);
        }

        return count;
    }

    /**
     * @return The {@code PathRelation} representing no relationship between paths
     * @see PathRelation.None
     */
    static None none() {
        // None and Equal are stateless singletons, so they compare by identity. Ancestor and
        // Descendant are records and compare by level.
        return None.INSTANCE;
    }

    /**
     * @return The {@code PathRelation} representing directories that are the same
     * @see PathRelation.Equal
     */
    static Equal equal() {
        return Equal.INSTANCE;
    }

    /**
     * @param level The level of the ({@code PathA}) ancestor relative to the
     *              descendant ({@code PathB})
     * @return A {@code PathRelation} representing the given ancestor level, which
     * requires {@code level} to meet certain conditions
     * @throws IllegalArgumentException If {@code level} is non-positive
     * @see PathRelation.Ancestor
     */
    static Ancestor ancestor(int level) {
        return new Ancestor(level);
    }

    /**
     * @param level The level of the ({@code PathA}) descendant relative to the
     *              ancestor ({@code PathB})
     * @return A {@code PathRelation} representing the given descendant level,
     * which requires {@code level} to meet certain conditions
     * @throws IllegalArgumentException If {@code level} is non-positive
     * @see PathRelation.Descendant
     */
    static Descendant descendant(int level) {
        return new Descendant(level);
    }

    /**
     * Represents no relationship between paths
     *
     */
    public final class None implements PathRelation {
        private static final None INSTANCE = new None();

        @Override
        public String toString() {
            return "none";
        }

        private None() {
            // to prevent instantiation
        }
    }

    /**
     * Represents directories that are the same
     *
     */
    public final class Equal implements PathRelation {
        private static final Equal INSTANCE = new Equal();

        @Override
        public String toString() {
            return "equal";
        }

        private Equal() {
            // to prevent instantiation
        }
    }

    /**
     * Represents the resulting ancestor relationship between paths of level at
     * least 1
     *
     */
    public record Ancestor(int level) implements PathRelation {
        /**
         * @param level The level of the ancestor relative to the descendant
         * @throws IllegalArgumentException If {@code level} is non-positive
         */
        public Ancestor {
            // Equal expresses depth 0, so any level below 1 is rejected here.
            if (level < 1) {
                throw new IllegalArgumentException("Invalid non-positive path ancestor level");
            }
        }

        @Override
        public String toString() {
            return "ancestor(%d)".formatted(level);
        }
    }

    /**
     * Represents the resulting descendant relationship between paths of level at
     * least 1
     *
     */
    public record Descendant(int level) implements PathRelation {
        /**
         * @param level The level of the descendant relative to the ancestor
         * @throws IllegalArgumentException If {@code level} is non-positive
         */
        public Descendant {
            if (level < 1) {
                throw new IllegalArgumentException("Invalid non-positive path descendant level");
            }
        }

        @Override
        public String toString() {
            return "descendant(%d)".formatted(level);
        }
    }
}
