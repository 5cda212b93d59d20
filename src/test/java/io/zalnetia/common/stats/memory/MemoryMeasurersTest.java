/*
 * Runs the two memory measurers against real JVM activity. One is a periodic heap-usage sampler
 * whose samples feed both a summary and a CSV writer; the other counts allocations per thread
 * between start and stop calls. The timing-dependent checks use lower bounds, because the number
 * of samples and bytes varies from run to run.
 */
package io.zalnetia.common.stats.memory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Duration;
import java.util.HashMap;
import java.util.LongSummaryStatistics;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MemoryMeasurersTest {

    @Test
    void usageSamplesAreTakenUntilClosed() throws Exception {
        LongSummaryStatistics total = new LongSummaryStatistics();
        MemoryUsageHandler summary = MemoryUsageHandler.toSummary(total);
        StringWriter csv = new StringWriter();
        MemoryUsageHandler csvRows = MemoryUsageHandler.toCSV(new PrintWriter(csv));

        // One callback feeds both handlers, so the summary count equals the number of CSV data
        // rows. Samples are taken every 5 ms.
        try (MemoryUsageMeasurer measurer = new MemoryUsageMeasurer().open((usage, elapsed, start) -> {
            summary.handle(usage, elapsed, start);
            csvRows.handle(usage, elapsed, start);
        }, false, Duration.ofMillis(5))) {
            // Waits at most 200 × 10 ms, about two seconds, for two samples before closing.
            for (int i = 0; i < 200 && count(total) < 2; i++) {
                Thread.sleep(10);
            }
        }

        // The scheduled samples, then the one taken on close
        assertTrue(count(total) >= 3, total.toString());
        // \R splits on whatever line ending the writer produced.
        String[] rows = csv.toString().split("\\R");
        assertEquals("elapsed_time,usage_bytes", rows[0]);
        // The first data row has elapsed time 00:00:00 and a byte count greater than zero.
        assertTrue(rows[1].matches("00:00:00,[1-9][0-9]*"), rows[1]);
        // The CSV has one header row plus one row per sample.
        assertEquals(count(total) + 1, rows.length);
    }

    @Test
    void allocationsAreCountedPerThread() {
        Map<Long, LongSummaryStatistics> perThread = new HashMap<>();
        MemoryAllocationsMeasurer measurer = new MemoryAllocationsMeasurer(MemoryAllocationsHandler.toSummary(perThread));
        long threadId = Thread.currentThread().threadId();

        // A stop with no preceding start reports nothing.
        measurer.stopAllocationMeasurement();
        assertTrue(perThread.isEmpty());

        measurer.startAllocationMeasurement();
        byte[][] blocks = new byte[16][];
        for (int i = 0; i < blocks.length; i++) {
            blocks[i] = new byte[64 * 1024];
        }
        measurer.stopAllocationMeasurement();

        // 16 blocks of 64 KiB add up to at least 1,048,576 bytes; any other allocation on the
        // thread can only raise the figure.
        assertTrue(measurer.getAllocatedBytesPerThread().get(threadId) >= blocks.length * 64 * 1024L,
                measurer.getAllocatedBytesPerThread().toString());
        // The handler is called once for each stop.
        assertEquals(1, perThread.get(threadId).getCount());

        // A later measurement on the same thread replaces the first
        measurer.startAllocationMeasurement();
        byte[] larger = new byte[4 * 1024 * 1024];
        measurer.stopAllocationMeasurement();
        assertTrue(measurer.getAllocatedBytesPerThread().get(threadId) >= larger.length,
                measurer.getAllocatedBytesPerThread().toString());
        // The summary still counts both measurements, so its count is 2.
        assertEquals(2, perThread.get(threadId).getCount());
    }

    /**
     * Reads the count while holding the stats object's monitor, because samples keep arriving
     * while the test thread polls.
     */
    private static long count(LongSummaryStatistics stats) {
        synchronized (stats) {
            return stats.getCount();
        }
    }
}
