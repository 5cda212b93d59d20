package io.zalnetia.common.stats.memory;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryType;
import java.lang.management.MemoryUsage;
import java.time.Duration;
import java.time.Instant;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * This utility measure heap and non-heap memory usage at specifics time interval by using an
 * autonomous thread.
 *
 * @see MemoryUsageHandler
 */
public final class MemoryUsageMeasurer implements AutoCloseable {
    /**
     * Default period time at which the measures are made. Note that the period time is treated as a
     * fixed delay between the executions of tasks. That way, the average time will slightly be
     * different from <code>DEFAULT_MEASURING_FREQUENCY</code>.
     */
    public static final Duration DEFAULT_MEASURING_FREQUENCY = Duration.ofSeconds(1L);

    /**
     * The factory is static, so thread numbers keep increasing across instances and across
     * reopenings.
     */
    private static final ThreadFactory SCHEDULER_THREAD_FACTORY = Thread.ofPlatform()
        .name("MemoryUsageMeasurer-", 1L).factory();

    /**
     * Guards scheduler and ctx, which are either both null (closed) or both set (open).
     */
    private final Object lock = new Object();

    private ScheduledExecutorService scheduler = null;

    private MeasuringContext ctx = null;

    /**
     * Opens the measurer for use in a <code>try-with-resources</code> statement. Note
     * <code>gc()</code> is not called on each step and the default measuring time frequency is used.
     *
     * @param handler a handler that consume memory usage.
     * @return this instance is reusable once closed, useful if you want to make multiple
     * measurements.
     * @see MemoryUsageMeasurer#open(MemoryUsageHandler, boolean, Duration)
     */
    public MemoryUsageMeasurer open(MemoryUsageHandler handler) {
        return open(handler, false);
    }

    /**
     * Opens the measurer for use in a <code>try-with-resources</code> statement. Note the default
     * measuring time frequency is used.
     *
     * @param handler a handler that consume memory usage.
     * @param forceGC if <code>true</code>, invokes <code>gc()</code> on each collect.
     * @return this instance is reusable once closed, useful if you want to make multiple
     * measurements.
     * @see #open(MemoryUsageHandler, boolean, Duration)
     */
    public MemoryUsageMeasurer open(MemoryUsageHandler handler, boolean forceGC) {
        return open(handler, forceGC, DEFAULT_MEASURING_FREQUENCY);
    }

    /**
     * Open the measurer in order to collect the memory usage at specified time interval. Note this
     * method also initialize a single thread scheduler if needed.
     *
     * @param handler          a handler that consume memory usage.
     * @param forceGC          if <code>true</code>, invokes <code>gc()</code> on each collect.
     * @param measuringFrequency period time at which the measures are made. Note that the period time
     *                         is treated as a fixed delay between the executions of tasks. That way,
     *                         the average time will slightly be different from
     *                         <code>measuringFrequency</code>.
     * @return this instance is reusable once closed, useful if you want to make multiple
     * measurements.
     */
    public MemoryUsageMeasurer open(MemoryUsageHandler handler, boolean forceGC,
        Duration measuringFrequency) {
        synchronized (lock) {
            // Opening an already open measurer does nothing: the new handler, forceGC and
            // frequency are ignored.
            if (scheduler == null && this.ctx == null) {
                MeasuringContext ctx = new MeasuringContext(handler, forceGC);
                ScheduledExecutorService scheduler = newScheduler();
                // The first sample comes one period after open. The delay counts from the end of
                // one run, so a 1 s period with 20 ms of work gives about 1.02 s spacing. A zero
                // or negative frequency makes scheduleWithFixedDelay throw.
                scheduler.scheduleWithFixedDelay(ctx::collectMemoryUsage,
                    measuringFrequency.toNanos(), measuringFrequency.toNanos(),
                    TimeUnit.NANOSECONDS);
                // Both are set once scheduling succeeded, under the same lock, so a failed open
                // leaves the measurer closed and close never sees only one of the two.
                this.scheduler = scheduler;
                this.ctx = ctx;
            }
        }

        return this;
    }

    private static ScheduledExecutorService newScheduler() {
        // One thread, so collections never overlap. Tasks submitted after shutdown are dropped
        // silently.
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1,
            SCHEDULER_THREAD_FACTORY, new ThreadPoolExecutor.DiscardPolicy());
        // After shutdown, pending delayed and periodic runs are cancelled instead of waiting for
        // their next period.
        executor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
        executor.setContinueExistingPeriodicTasksAfterShutdownPolicy(false);
        return executor;
    }

    @Override
    public void close() {
        synchronized (lock) {
            if (scheduler != null && ctx != null) {
                // Shuts down and waits for any running collection to finish before the final
                // sample below.
                scheduler.close();
                this.scheduler = null;

                // The final sample runs on the closing thread, so every open and close pair
                // reaches the handler at least once, even when closed before the first period.
                ctx.collectMemoryUsage();
                this.ctx = null;
            }
        }
    }

    /**
     * A fresh context is created on each open, so each measurement has its own start time.
     */
    private static final class MeasuringContext {
        private final MemoryUsageHandler handler;

        private final boolean forceGC;

        private final AtomicReference<MeasuringTimestamp> startTime;

        MeasuringContext(MemoryUsageHandler handler, boolean forceGC) {
            this.handler = Objects.requireNonNull(handler);
            this.forceGC = forceGC;
            this.startTime = new AtomicReference<>(null);
        }

        void collectMemoryUsage() {
            MeasuringTimestamp now = MeasuringTimestamp.now();
            // The start is fixed by the first collection, not by open, so the first sample reports
            // zero elapsed time; updateAndGet keeps one start even under concurrent calls.
            MeasuringTimestamp start = startTime.updateAndGet(now::otherOrElseThis);
            Duration elapsedTime = MeasuringTimestamp.elapsedTime(start, now);

            // gc() is only a request, so freed memory may not show in this sample.
            if (forceGC) {
                ManagementFactory.getMemoryMXBean().gc();
            }

            MemoryUsage heapMemoryUsage =
                ManagementFactory.getMemoryMXBean().getHeapMemoryUsage();
            MemoryUsage nonHeapMemoryUsage =
                ManagementFactory.getMemoryMXBean().getNonHeapMemoryUsage();

            // Map.of gives the immutable map that the handler contract promises.
            Map<MemoryType, MemoryUsage> usage = Map.of(MemoryType.HEAP, heapMemoryUsage,
                MemoryType.NON_HEAP, nonHeapMemoryUsage);

            handler.handle(usage, elapsedTime, start.instant());
        }

        private record MeasuringTimestamp(Instant instant, long nanoTime) {
            MeasuringTimestamp {
                Objects.requireNonNull(instant);
            }

            static MeasuringTimestamp now() {
                return new MeasuringTimestamp(Instant.now(), System.nanoTime());
            }

            static Duration elapsedTime(MeasuringTimestamp from, MeasuringTimestamp to) {
                // Uses nanoTime, which is monotonic, so wall-clock changes do not affect elapsed
                // time; the Instant is only reported as the start time.
                return Duration.ofNanos(to.nanoTime() - from.nanoTime());
            }

            /**
             * Keeps an already recorded start; only when none exists yet does this timestamp
             * become the start.
             */
            MeasuringTimestamp otherOrElseThis(MeasuringTimestamp other) {
                return other != null ? other : this;
            }
        }
    }
}
