/*
 * Memoizes a boolean from a caller-supplied check for a fixed duration, measured with
 * System.nanoTime. clear resets the timestamp to the 0 marker, so the next get calls the supplier.
 */
package io.zalnetia.common.util.structs;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public final class CachedBooleanValue {

    private volatile boolean value = false;
    private final long durationNanos;
    private volatile long lastCheckNanoTime;

    public CachedBooleanValue(Duration cacheDuration) {
        this.durationNanos = cacheDuration.toNanos();
        this.lastCheckNanoTime = 0L;
    }

    public boolean get(BooleanSupplier valueSupplier) {
        final long nowNanoTime = System.nanoTime();
        long lastCheckNanoTime = this.lastCheckNanoTime;
        // E.g. with a 1 s duration, a get 0.5 s after the last check returns the cached value, and
        // one 1.5 s after refreshes it.
        if (lastCheckNanoTime == 0L || nowNanoTime - lastCheckNanoTime > durationNanos) {
            boolean value = valueSupplier.getAsBoolean();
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
