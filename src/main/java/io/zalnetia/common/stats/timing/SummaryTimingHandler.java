/*
 * Callback that receives a summary timer's name, its total elapsed duration and the per-key
 * sub-timer statistics gathered while it ran.
 */
package io.zalnetia.common.stats.timing;

import java.time.Duration;
import java.util.Map;

@FunctionalInterface
public interface SummaryTimingHandler {
    void handleTiming(String statsName, Duration totalDuration, Map<String, TimingStats> subStats);
}
