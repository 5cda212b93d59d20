/*
 * Caches the result of a supplier that may throw a checked exception and reuses it for the
 * configured duration; the cached result may be null.
 */
package io.zalnetia.common.util.structs;

import java.time.Duration;

public final class CachedValue<T> {

    private volatile T value = null;
    private final long durationNanos;
    private volatile long lastCheckNanoTime;

    public CachedValue(Duration cacheDuration) {
        this.durationNanos = cacheDuration.toNanos();
        this.lastCheckNanoTime = 0L;
    }

    public <X extends Exception> T get(ExceptionalSupplier<T, X> valueSupplier) throws X {
        final long nowNanoTime = System.nanoTime();
        long lastCheckNanoTime = this.lastCheckNanoTime;
        if (lastCheckNanoTime == 0L || nowNanoTime - lastCheckNanoTime > durationNanos) {
            // If the supplier throws, nothing is stored and the timestamp is unchanged, so the
            // next get calls it again.
            T value = valueSupplier.get();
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
