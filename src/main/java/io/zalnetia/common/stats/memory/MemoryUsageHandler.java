package io.zalnetia.common.stats.memory;

import java.io.PrintWriter;
import java.lang.management.MemoryType;
import java.lang.management.MemoryUsage;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.LongSummaryStatistics;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handler that consumes the memory usage for all domains (heap, non-heap), which are represented by
 * a map of {@link MemoryUsage} indexed by {@link MemoryType}. The memory usages are measured at
 * specific frequency, this frequency can be change when starting the measurement thanks to
 * {@link MemoryUsageMeasurer#open(MemoryUsageHandler, boolean, Duration)}
 *
 * @see MemoryUsageMeasurer
 */
@FunctionalInterface
public interface MemoryUsageHandler {
    /**
     * Handle each time a memory usage has been measured.
     *
     * @param usage       an immutable map of {@link MemoryUsage} indexed by {@link MemoryType}.
     * @param elapsedTime elapsed time since the beginning of the measurement.
     * @param startTime   timestamp representing the beginning of the measurement.
     */
    void handle(Map<MemoryType, MemoryUsage> usage, Duration elapsedTime, Instant startTime);

    /**
     * Returns a new memory usage handler which aggregates internally each memory usage (e.g heap,
     * non-heap) into a {@link LongSummaryStatistics}.
     *
     * @param stats a {@link LongSummaryStatistics} which aggregates all memory usages into a single
     *              instance.
     * @return a new memory usages handler.
     */
    static MemoryUsageHandler toSummary(LongSummaryStatistics stats) {
        Objects.requireNonNull(stats, "stats");
        return (usage, elapsedTime, startInstant) -> {
            synchronized (stats) {
                // Heap and non-heap used bytes form one sample, e.g. 200 MB plus 50 MB gives 250
                // MB; addExact throws on overflow instead of wrapping.
                stats.accept(usage.values().stream().mapToLong(MemoryUsage::getUsed)
                    .reduce(0L, Math::addExact));
            }
        };
    }

    /**
     * Returns a new memory usage handler which aggregates internally each memory usage (e.g heap,
     * non-heap) into a {@link LongSummaryStatistics} related to its {@link MemoryType}.
     *
     * @param statsMap a {@link Map} of {@link LongSummaryStatistics} indexed by
     *                 {@link MemoryType}.
     * @return a new memory usages handler.
     */
    static MemoryUsageHandler toSummary(Map<MemoryType, LongSummaryStatistics> statsMap) {
        Objects.requireNonNull(statsMap, "statsMap");
        return (usage, elapsedTime, startInstant) -> {
            synchronized (statsMap) {
                // Adds one sample per memory type on every call.
                usage.forEach(
                    (type, u) -> statsMap.computeIfAbsent(type, t -> new LongSummaryStatistics())
                        .accept(u.getUsed()));
            }
        };
    }

    /**
     * Returns a new CSV memory usage handler which write each collected memory usages into a CSV.
     * The CSV is separated by a comma <code>,</code>.
     *
     * @param printer a {@link PrintWriter} that will be used as CSV output, note that it's
     *                <code>flush()</code> method is invoked after each CSV row.
     * @return a new CSV memory usages handler.
     * @see #toCSV(PrintWriter printer, String separator)
     */
    static MemoryUsageHandler toCSV(PrintWriter printer) {
        return toCSV(printer, ",");
    }

    /**
     * Returns a new CSV memory usage handler which write each collected memory usages into a CSV.
     *
     * @param printer   a {@link PrintWriter} that will be used as CSV output, note that it's
     *                  <code>flush()</code> method is invoked after each CSV row.
     * @param separator the column separator.
     * @return a new CSV memory usages handler.
     */
    static MemoryUsageHandler toCSV(PrintWriter printer, String separator) {
        Objects.requireNonNull(printer, "printer");
        Objects.requireNonNull(separator, "separator");
        // Durations of 24 hours or more wrap around, e.g. 25 h prints 01:00:00; fractions of a
        // second are dropped.
        DateTimeFormatter timeFmt = DateTimeFormatter.ofPattern("HH:mm:ss");

        AtomicBoolean printedHeaderRow = new AtomicBoolean(false);

        return (usage, elapsedTime, startInstant) -> {
            // getAndSet makes the header print exactly once, on the first call.
            if (!printedHeaderRow.getAndSet(true)) {
                printer.println("elapsed_time" + separator + "usage_bytes");
            }

            // Maps the elapsed duration onto a clock time, e.g. 90 s becomes 00:01:30.
            LocalTime time = LocalTime.MIN.plus(elapsedTime);
            long usageBytes = usage.values().stream().mapToLong(MemoryUsage::getUsed)
                .reduce(0L, Math::addExact);

            printer.println(timeFmt.format(time) + separator + usageBytes);
            // Flushing each row keeps rows already written if the process stops abruptly.
            printer.flush();
        };
    }
}
