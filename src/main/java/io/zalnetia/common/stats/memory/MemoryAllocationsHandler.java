package io.zalnetia.common.stats.memory;

import java.util.LongSummaryStatistics;
import java.util.Map;
import java.util.Objects;

/**
 * Handler that consume memory allocations into each threads, measured between two calls of
 * <code>MemoryAllocationsMeasurer.startAllocationMeasurement()</code> and
 * <code>MemoryAllocationsMeasurer.stopAllocationMeasurement()</code>.
 *
 * @see MemoryAllocationsMeasurer
 */
@FunctionalInterface
public interface MemoryAllocationsHandler {
    /**
     * Handle each time a memory allocation has been measured.
     * <b>Note:</b> if a thread allocation is 0 bytes, it may have not been registered.
     *
     * @param allocatedBytesPerThread thread id (key) as <code>long</code> and number of bytes
     *                                allocated (value) as <code>long</code>.
     */
    void handle(Map<Long, Long> allocatedBytesPerThread);

    /**
     * Returns a new memory allocations handler which aggregates internally the memory allocations
     * for all threads.
     *
     * @param stats a {@link LongSummaryStatistics} which aggregates all memory allocations for all
     *              threads.
     * @return a new memory allocations handler.
     */
    static MemoryAllocationsHandler toSummary(LongSummaryStatistics stats) {
        Objects.requireNonNull(stats, "stats");
        return allocatedBytesPerThread -> {
            // LongSummaryStatistics is not thread-safe; readers of stats should lock on the same
            // object.
            synchronized (stats) {
                // Each thread's value is one sample; for example {1=100, 2=300} adds count 2, sum
                // 400, min 100, max 300.
                stats.combine(allocatedBytesPerThread.values().stream().mapToLong(Long::longValue)
                    .summaryStatistics());
            }
        };
    }

    /**
     * Returns a new memory allocations handler which aggregates internally the memory allocations
     * for each threads.
     *
     * @param statsMap a {@link Map} of {@link LongSummaryStatistics} which aggregates each memory
     *                 allocations for each threads.
     * @return a new memory allocations handler.
     */
    static MemoryAllocationsHandler toSummary(Map<Long, LongSummaryStatistics> statsMap) {
        Objects.requireNonNull(statsMap, "statsMap");
        return allocatedBytesPerThread -> {
            // Locks the map itself, so readers must synchronize on statsMap too.
            synchronized (statsMap) {
                // Adds one sample per thread on every call, so a thread id seen in several calls
                // gets several samples.
                allocatedBytesPerThread.forEach((threadId, bytes) -> statsMap
                    .computeIfAbsent(threadId, t -> new LongSummaryStatistics()).accept(bytes));
            }
        };
    }
}
