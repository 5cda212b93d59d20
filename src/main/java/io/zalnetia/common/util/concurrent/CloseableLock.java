/*
 * Wraps an acquired Lock in an AutoCloseable so that a try-with-resources block releases it. Each
 * factory acquires the lock first and then builds the wrapper. If building fails, it unlocks
 * again, so the caller is never left holding a lock it has no handle for. The tryLock variants
 * return an empty Optional when the lock is not obtained, and then there is nothing to close.
 */
package io.zalnetia.common.util.concurrent;

import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;

public final class CloseableLock implements AutoCloseable {

    public static CloseableLock lock(Lock lock) {
        lock.lock();
        try {
            return new CloseableLock(lock);
        } catch (Throwable t) {
            lock.unlock();
            throw t;
        }
    }

    public static CloseableLock lockInterruptibly(Lock lock) throws InterruptedException {
        lock.lockInterruptibly();
        try {
            return new CloseableLock(lock);
        } catch (Throwable t) {
            lock.unlock();
            throw t;
        }
    }

    public static Optional<CloseableLock> tryLock(Lock lock) {
        if (lock.tryLock()) {
            try {
                return Optional.of(new CloseableLock(lock));
            } catch (Throwable t) {
                lock.unlock();
                throw t;
            }
        }
        return Optional.empty();
    }

    public static Optional<CloseableLock> tryLock(Lock lock, long time, TimeUnit unit) throws InterruptedException {
        if (lock.tryLock(time, unit)) {
            try {
                return Optional.of(new CloseableLock(lock));
            } catch (Throwable t) {
                lock.unlock();
                throw t;
            }
        }
        return Optional.empty();
    }

    private final Lock lock;
    /**
     * Flipped only once by close, so closing the same wrapper twice unlocks only once. For a
     * ReentrantLock, close must still run on the thread that acquired the lock.
     */
    private final AtomicBoolean closed;

    private CloseableLock(Lock lock) {
        this.lock = Objects.requireNonNull(lock);
        this.closed = new AtomicBoolean(false);
    }

    @Override
    public void close() {
        if (closed.compareAndSet(false, true)) {
            lock.unlock();
        }
    }
}
