/*
 * Measures elapsed intervals with System.nanoTime in three independent styles and logs each result
 * through a log4j Logger. Immediate timers log one duration per key on stop. Summary timers
 * collect sub-timer durations under a running named total and log a sorted breakdown when the
 * total stops. Async summary timers hand off to a per-name background logger thread that prints
 * periodically. All bookkeeping lives in concurrent maps keyed by name, so starts and stops may
 * come from different threads, and a stop with no recorded start does nothing. Optional handlers
 * in volatile fields receive each finished immediate or summary result after it is logged.
 */
package io.zalnetia.common.stats.timing;

import io.zalnetia.common.stats.BasicLogger;

import java.io.PrintStream;
import java.time.Duration;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.stream.Collectors;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("unused")
public final class TimingMeasurer {

	// region TOP LEVEL

	private final Logger logger;

	/**
	 * Start time per key; stop reads but never removes it, so stopping the same key twice logs two
	 * durations measured from the same start.
	 */
	private final ConcurrentMap<String, Long> immediateTimestamps = new ConcurrentHashMap<>();

	private final ConcurrentMap<String, SummaryStatsEntry> summaryStatsEntries = new ConcurrentHashMap<>();
	/**
	 * Keyed by the plain concatenation of stats name and key, so name "ab" with key "c" and name
	 * "a" with key "bc" share one entry.
	 */
	private final ConcurrentMap<String, Long> summaryStatsSubTimestamps = new ConcurrentHashMap<>();
	/**
	 * One background logger thread per stats name, created on the first async start and removed
	 * and interrupted by clearSummaryTimer.
	 */
	private final ConcurrentMap<String, TimingSummaryStatsAsyncLogger> summaryStatsAsyncLoggers =
			new ConcurrentHashMap<>();

	/**
	 * Volatile so a handler set on one thread is seen by stops on other threads; null means no
	 * handler is called.
	 */
	private volatile ImmediateTimingHandler immediateTimingHandler = null;
	private volatile SummaryTimingHandler summaryTimingHandler = null;

	public TimingMeasurer(Logger logger) {
		this.logger = Objects.requireNonNull(logger);
	}

	public TimingMeasurer(PrintStream stream) {
		// Logs at INFO with time-of-day stamps down to milliseconds.
		this(new BasicLogger(stream, Level.INFO, DateTimeFormatter.ofPattern("HH:mm:ss.SSS")));
	}

	public TimingMeasurer() {
		this(System.out);
	}

	// endregion

	// region IMMEDIATE

	public void startImmediateTimer(String key) {
		// Starting a key that is already running replaces its start time.
		immediateTimestamps.put(key, System.nanoTime());
	}

	public void stopImmediateTimer(String key, Object... extraInfo) {
		long now = System.nanoTime();
		Long before = immediateTimestamps.get(key);
		if (before != null) {
			// Extra values become a suffix such as " (3,null)" for arguments 3 and null, or an
			// empty string when none are given.
			var extra = extraInfo.length == 0 ? "" : " (" + Arrays.stream(extraInfo)
					.map(Objects::toString)
					.collect(Collectors.joining(",")) + ")";
			var duration = Duration.ofNanos(now - before);
			// The log line is written before the handler runs, so it appears even if the handler
			// throws.
			logger.info(">> DURATION FOR '{}'{}: {}", key, extra, duration);
			handleImmediateTiming(this.immediateTimingHandler, key, duration);
		}
	}

	public void setImmediateTimingHandler(ImmediateTimingHandler immediateTimingHandler) {
		this.immediateTimingHandler = immediateTimingHandler;
	}

	private static void handleImmediateTiming(ImmediateTimingHandler handler, String key, Duration duration) {
		// NULL check for standalone calls
		if (handler != null) {
			handler.handleTiming(key, duration);
		}
	}

	// endregion

	// region TOTAL STATS

	public void startSummaryTimer(String statsName) {
		// Starting a name again replaces its entry and discards the sub-stats collected so far.
		summaryStatsEntries.put(statsName, new SummaryStatsEntry(System.nanoTime(), new ConcurrentHashMap<>()));
	}

	public void startSummarySubTimer(String statsName, String key) {
		// Both parts must be non-null, or NullPointerException is thrown before anything is
		// stored.
		summaryStatsSubTimestamps.put(Objects.requireNonNull(statsName) + Objects.requireNonNull(key), System.nanoTime());
	}

	public void stopSummarySubTimer(String statsName, String key) {
		long now = System.nanoTime();
		// Removing the start means each start pairs with at most one stop.
		Long before = summaryStatsSubTimestamps.remove(Objects.requireNonNull(statsName) + Objects.requireNonNull(key));
		if (before != null) {
			long durationNanos = now - before;
			SummaryStatsEntry entry = summaryStatsEntries.get(statsName);
			// A sub-timer stopped while its summary is not running is measured but dropped.
			if (entry != null) {
				// TimingStats is not thread-safe, so stops of one key on several threads take turns.
				TimingStats stats = entry.subStats().computeIfAbsent(key, TimingStats::new);
				synchronized (stats) {
					// Stack traces are never collected in summary mode.
					stats.addNanos(durationNanos, false);
				}
			}
		}
	}

	public void stopSummaryTimer(String statsName) {
		long now = System.nanoTime();
		// Removing the entry makes a second stop of the same name do nothing.
		SummaryStatsEntry entry = summaryStatsEntries.remove(statsName);
		if (entry != null) {
			long before = entry.startNanos;
			var duration = Duration.ofNanos(now - before);
			// Sub-timers are listed by total time, largest first, each on its own line indented
			// two spaces.
			var subTimersInfo = entry.subStats().values().stream()
					.sorted(Comparator.comparing(TimingStats::getTotalDuration).reversed())
					.map(stats -> "  " + stats)
					.collect(Collectors.joining("\n"));
			logger.info(">> SUMMARY STATS FOR '{}':\n  TOTAL - {} ({} ms){}",
					statsName, duration, duration.toMillis(), subTimersInfo.isEmpty() ? "" : "\n" + subTimersInfo);
			handleSummaryTiming(this.summaryTimingHandler, statsName, duration, entry.subStats());
		}
	}

	public void setSummaryTimingHandler(SummaryTimingHandler summaryTimingHandler) {
		this.summaryTimingHandler = summaryTimingHandler;
	}

	private static void handleSummaryTiming(SummaryTimingHandler handler, String statsName,
			Duration totalDuration, Map<String, TimingStats> subStats) {
		// NULL check for standalone calls
		if (handler != null) {
			handler.handleTiming(statsName, totalDuration, subStats);
		}
	}

	/**
	 * Start time of a running summary, plus the per-key stats of its sub-timers.
	 */
	private record SummaryStatsEntry(long startNanos, ConcurrentMap<String, TimingStats> subStats) {}

	// endregion

	// region AVERAGE STATS

	public void startSummaryTimerAsync(String statsName, String key) {
		// The logger thread starts in its own constructor; computeIfAbsent creates at most one per
		// name.
		summaryStatsAsyncLoggers.computeIfAbsent(statsName, name -> new TimingSummaryStatsAsyncLogger(logger, name))
				.startTimer(key);
	}

	public void stopSummaryTimerAsync(String statsName, String key) {
		// Start times are kept per thread inside the logger, so this must run on the thread that
		// called the matching start.
		TimingSummaryStatsAsyncLogger statsLogger = summaryStatsAsyncLoggers.get(statsName);
		if (statsLogger != null) {
			statsLogger.stopTimer(key);
		}
	}

	public void clearSummaryTimer(String statsName) {
		TimingSummaryStatsAsyncLogger statsLogger = summaryStatsAsyncLoggers.remove(statsName);
		if (statsLogger != null) {
			// Interrupting the thread makes it print its final stats and end.
			statsLogger.interrupt();
		}
	}

	// endregion AVERAGE STATS
}
