/*
 * Callback that receives a key and the elapsed duration of one finished immediate timer.
 */
package io.zalnetia.common.stats.timing;

import java.time.Duration;

@FunctionalInterface
public interface ImmediateTimingHandler {
    void handleTiming(String key, Duration totalDuration);
}
