/*
 * Accumulates the count, sum, min, max and average of nanosecond durations for one named
 * measurement, and can also count the distinct call stacks that recorded them. The class has no
 * locking of its own; the shown callers synchronize around addNanos. toString picks one of three
 * formats depending on how many samples were recorded.
 */
package io.zalnetia.common.stats.timing;

import com.google.common.collect.LinkedHashMultiset;
import com.google.common.collect.Multiset;
import com.google.common.collect.Multisets;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.LongSummaryStatistics;
import java.util.Objects;
import java.util.stream.Collectors;

public final class TimingStats {
    private final String name;
    private final LongSummaryStatistics stats;
    /**
     * Counts equal stack traces together and keeps them in first-seen order.
     */
    private final Multiset<StackTraceList> stackTraces;

    public TimingStats(String name) {
        this.name = Objects.requireNonNull(name);
        this.stats = new LongSummaryStatistics();
        this.stackTraces = LinkedHashMultiset.create();
    }

    public String getName() {
        return name;
    }

    public void addNanos(long nanos, boolean collectStackTrace) {
        stats.accept(nanos);
        if (collectStackTrace) {
            // The captured trace includes this method and all its callers, so samples recorded
            // from the same call path add to one count.
            stackTraces.add(new StackTraceList());
        }
    }

    public Duration getAverageDuration() {
        // The average is truncated to whole nanoseconds; with no samples it is 0, giving a zero
        // duration.
        return Duration.ofNanos((long) stats.getAverage());
    }

    public Duration getTotalDuration() {
        return Duration.ofNanos(stats.getSum());
    }

    @Override
    public String toString() {
        if (stats.getCount() == 0) {
            return String.format("%s - NONE", name);
        } else if (stats.getCount() == 1) {
            var total = Duration.ofNanos(stats.getSum());
            return String.format("%s - {count=%d, total=%s (%d ms)} - %s",
                    name, stats.getCount(), total, total.toMillis(),
                    Multisets.copyHighestCountFirst(stackTraces));
        } else {
            var total = Duration.ofNanos(stats.getSum());
            var min = Duration.ofNanos(stats.getMin());
            var avg = Duration.ofNanos((long) stats.getAverage());
            var max = Duration.ofNanos(stats.getMax());
            return String.format("%s - {count=%d, total=%s (%d ms), min=%s (%d ms), avg=%s (%d ms), max=%s (%d ms)}" +
                            " - %s",
                    name,
                    stats.getCount(),
                    total, total.toMillis(),
                    min, min.toMillis(),
                    avg, avg.toMillis(),
                    max, max.toMillis(),
                    Multisets.copyHighestCountFirst(stackTraces));
        }
    }

    /**
     * Wraps a full stack trace so equal traces compare equal as multiset elements.
     */
    private static final class StackTraceList {
        private final List<StackTraceElement> stackTraces;

        StackTraceList() {
            this.stackTraces = Arrays.asList(Thread.currentThread().getStackTrace());
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            StackTraceList that = (StackTraceList) o;
            return stackTraces.equals(that.stackTraces);
        }

        @Override
        public int hashCode() {
            return stackTraces.hashCode();
        }

        @Override
        public String toString() {
            return stackTraces.stream()
                    .map(StackTraceElement::toString)
                    .collect(Collectors.joining("\n", "\n---------------\n", "\n---------------\n"));
        }
    }
}
