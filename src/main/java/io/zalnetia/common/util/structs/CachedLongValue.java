/*
 * Holds a long computed by a caller's supplier and reuses it until the configured duration has
 * elapsed since it was last computed.
 */
package io.zalnetia.common.util.structs;

import java.time.Duration;
import java.util.function.LongSupplier;

public final class CachedLongValue {

    private volatile long value = 0L;
    private final long durationNanos;
    private volatile long lastCheckNanoTime;

    public CachedLongValue(Duration cacheDuration) {
        this.durationNanos = cacheDuration.toNanos();
        this.lastCheckNanoTime = 0L;
    }

    public long get(LongSupplier valueSupplier) {
        final long nowNanoTime = System.nanoTime();
        long lastCheckNanoTime = this.lastCheckNanoTime;
        // A stored timestamp of 0 marks the value as absent, as after construction or clear.
        // Comparing the difference of two nanoTime readings keeps the test valid across counter
        // overflow.
        if (lastCheckNanoTime == 0L || nowNanoTime - lastCheckNanoTime > durationNanos) {
            long value = valueSupplier.getAsLong();
            this.value = value;
            this.lastCheckNanoTime = nowNanoTime;
            return value;
        }
        return this.value;
    }

    public void clear() {
        this.lastCheckNanoTime = 0L;
    }
}
