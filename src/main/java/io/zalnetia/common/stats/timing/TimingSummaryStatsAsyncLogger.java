/*
 * A daemon thread that aggregates durations per key and logs every key's stats each
 * logPeriodMinutes, printing once more when it is interrupted. Start times are stored per calling
 * thread on a stack for each key, so nested starts of one key pair with stops last-in-first-out,
 * and a stop must run on the thread that made the start. Finished durations go into a shared map
 * guarded by lock, which the printing thread reads under the same lock. The thread starts itself
 * in the constructor.
 */
package io.zalnetia.common.stats.timing;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.logging.log4j.Logger;

public class TimingSummaryStatsAsyncLogger extends Thread {
    private final Logger logger;
    private final ThreadLocal<Map<String, Deque<Long>>> timeStartMap;
    private final Map<String, TimingStats> statMap;
    private final Object lock;

    private final long logPeriodMinutes;
    private final boolean collectStackTraces;

    public TimingSummaryStatsAsyncLogger(Logger logger, String name) {
        // Defaults to printing every 2 minutes without stack traces.
        this(logger, name, 2, false);
    }

    public TimingSummaryStatsAsyncLogger(Logger logger, String name,
            long logPeriodMinutes, boolean collectStackTraces) {
        this.logger = Objects.requireNonNull(logger);
        this.timeStartMap = ThreadLocal.withInitial(HashMap::new);
        this.statMap = new HashMap<>();
        this.lock = new Object();
        this.logPeriodMinutes = logPeriodMinutes;
        this.collectStackTraces = collectStackTraces;

        setName("TimingSummaryStats-" + name);
        setDaemon(true);
        // The thread is already running when construction returns; as a daemon it does not keep
        // the JVM alive.
        start();
    }

    public void startTimer(String statKey) {
        var stack = timeStartMap.get().computeIfAbsent(statKey, (key) -> new ArrayDeque<>());
        // For start, start, stop, stop on one thread, the first stop pairs with the second start.
        stack.push(System.nanoTime());
    }

    public void stopTimer(String statKey) {
        long stopNanos = System.nanoTime();
        var stack = timeStartMap.get().get(statKey);
        // A stop with no pending start on this thread is ignored.
        if (stack != null && !stack.isEmpty()) {
            long startNanos = stack.pop();
            // Stops from several threads and printStats all take the same lock.
            synchronized (lock) {
                statMap.computeIfAbsent(statKey, TimingStats::new)
                        .addNanos(stopNanos - startNanos, this.collectStackTraces);
            }
        }
    }

    @Override
    public void run() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                // A period of zero or less makes sleep return at once, so stats print back to
                // back.
                TimeUnit.MINUTES.sleep(logPeriodMinutes);
                printStats();
            }
            // Since in order to stop we have to interrupt the thread, which makes us not print anything...
            printStats();
        } catch (InterruptedException ignored) {
            // An interrupt during sleep lands here, so clearing a timer still logs its final
            // stats.
            printStats();
        } catch (RuntimeException e) {
            // A runtime error ends the thread without a final print.
            logger.error("STATS LOGGER ERROR", e);
        }
    }

    private void printStats() {
        synchronized (lock) {
            if (!statMap.isEmpty()) {
                // Stats are cumulative since creation and never reset, so the total is the sum of
                // every key's total so far; keys are sorted by total descending, ties by name.
                logger.info("\n================================\nTotal duration = {}\n{}",
                        statMap.values().stream().map(TimingStats::getTotalDuration).reduce(Duration.ZERO, Duration::plus),
                        statMap.values().stream()
                                .sorted(Comparator.comparing(TimingStats::getTotalDuration)
                                        .reversed()
                                        .thenComparing(TimingStats::getName))
                                .map(TimingStats::toString)
                                .collect(Collectors.joining("\n")));
            }
        }
    }
}
