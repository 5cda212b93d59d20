package io.zalnetia.common.stats.memory;

import com.sun.management.ThreadMXBean;

import java.lang.management.ManagementFactory;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.function.LongUnaryOperator;

/**
 * This utility measures memory allocations. Note that current implementation depends on
 * {@link ThreadMXBean} and its support of thread memory allocation. If thread memory allocation is
 * unsupported, every measured allocation is reported as 0 bytes.
 *
 * @see MemoryAllocationsHandler
 * @see com.sun.management.ThreadMXBean
 */
public final class MemoryAllocationsMeasurer {
    private final MemoryAllocationsHandler handler;

    private final ConcurrentMap<Long, Long> allocatedBytesPerThread;

    private final Map<Long, Long> allocatedBytesPerThreadReadOnly;

    private final LongUnaryOperator threadAllocatedBytesSupplier;

    /**
     * The start value is kept per calling thread, not per threadId argument, so start and stop for
     * an id must run on the same thread.
     */
    private final ThreadLocal<Long> startAllocatedBytesThreadLocal;

    /**
     * Constructs a new allocation measurer instance from a
     * {@link MemoryAllocationsHandler} consumer.
     *
     * @param handler a handler that consume memory allocations.
     */
    public MemoryAllocationsMeasurer(MemoryAllocationsHandler handler) {
        this.handler = Objects.requireNonNull(handler);
        this.allocatedBytesPerThread = new ConcurrentHashMap<>();
        // Live read-only view: handlers and getAllocatedBytesPerThread see later updates.
        this.allocatedBytesPerThreadReadOnly = Collections.unmodifiableMap(allocatedBytesPerThread);
        this.threadAllocatedBytesSupplier = initThreadAllocatedBytesSupplier();
        this.startAllocatedBytesThreadLocal = new ThreadLocal<>();
    }

    public Map<Long, Long> getAllocatedBytesPerThread() {
        return allocatedBytesPerThreadReadOnly;
    }

    public void startAllocationMeasurement() {
        startAllocationMeasurement(Thread.currentThread().threadId());
    }

    public void startAllocationMeasurement(long threadId) {
        long allocatedBytes = threadAllocatedBytesSupplier.applyAsLong(threadId);
        startAllocatedBytesThreadLocal.set(allocatedBytes);
    }

    public void stopAllocationMeasurement() {
        stopAllocationMeasurement(Thread.currentThread().threadId());
    }

    public void stopAllocationMeasurement(long threadId) {
        long allocatedBytes = threadAllocatedBytesSupplier.applyAsLong(threadId);
        Long startAllocatedBytes = startAllocatedBytesThreadLocal.get();

        // A stop without an earlier start on this thread records nothing and never calls the
        // handler.
        if (startAllocatedBytes != null) {
            // The latest completed measurement per thread id is stored; it replaces the one of an
            // earlier stop. Negative differences are clamped to 0.
            allocatedBytesPerThread.put(threadId, Math.max(0L, allocatedBytes - startAllocatedBytes));
            // The whole map is passed each time, including thread ids recorded by earlier stops.
            handler.handle(allocatedBytesPerThreadReadOnly);
        }
    }

    private static LongUnaryOperator initThreadAllocatedBytesSupplier() {
        // Per-thread allocation counts exist only on the com.sun.management variant; otherwise
        // every reading is 0.
        if (ManagementFactory.getThreadMXBean() instanceof com.sun.management.ThreadMXBean threadMXBean
            && threadMXBean.isThreadAllocatedMemorySupported()) {
            // This setting applies to the whole JVM.
            threadMXBean.setThreadAllocatedMemoryEnabled(true);
            threadMXBean.findDeadlockedThreads();
            // getThreadAllocatedBytes returns -1 for a dead thread or when measurement is
            // disabled, so it is clamped to 0.
            return threadId -> Math.max(0L, threadMXBean.getThreadAllocatedBytes(threadId));
        } else {
            return threadId -> 0L;
        }
    }
}
