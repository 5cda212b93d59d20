/*
 * Blocking queue that hands out values with higher priorities first and, among equal priorities,
 * in insertion order. One ReentrantLock guards the deque; notEmpty wakes take callers and notFull
 * wakes put callers. A maxCapacity of zero or less means no bound, so offer never refuses and put
 * never waits. Priority-0 values are appended directly. Any other priority copies the whole queue,
 * sorts it and refills the deque, and promoteToPriority does the same.
 */
package io.zalnetia.common.util.queue;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

public class BoundedPriorityBlockingQueue<E> {

    /**
     * Lowest accepted priority; verifyPriority rejects anything below it with
     * IllegalArgumentException.
     */
    public static final int MIN_PRIORITY = 0;

    private final Queue<Entry<E>> queue;
    private final Lock lock;
    private final Condition notEmpty;
    private final Condition notFull;
    private final int maxCapacity;

    public BoundedPriorityBlockingQueue() {
        this(0, false);
    }

    public BoundedPriorityBlockingQueue(boolean fair) {
        this(0, fair);
    }

    public BoundedPriorityBlockingQueue(int maxCapacity) {
        this(maxCapacity, false);
    }

    public BoundedPriorityBlockingQueue(int maxCapacity, boolean fair) {
        // Only an initial capacity hint. The deque grows past it, and offer and put enforce the
        // bound.
        this.queue = new ArrayDeque<>(maxCapacity + 1);
        this.lock = new ReentrantLock(fair);
        this.notEmpty = lock.newCondition();
        this.notFull = lock.newCondition();
        this.maxCapacity = maxCapacity;
    }

    public boolean isEmpty() {
        lock.lock();
        try {
            return queue.isEmpty();
        } finally {
            lock.unlock();
        }
    }

    public int size() {
        lock.lock();
        try {
            return queue.size();
        } finally {
            lock.unlock();
        }
    }

    public E take() throws InterruptedException {
        lock.lockInterruptibly();
        try {
            // Loops rather than checking once, because a woken thread must recheck emptiness after
            // await returns.
            while (queue.isEmpty()) {
                notEmpty.await();
            }
            Entry<E> entry = queue.remove();
            // Removing frees a slot, so waiting put callers are woken to recheck the bound.
            notFull.signalAll();
            return entry.getValue();
        } finally {
            lock.unlock();
        }
    }

    public boolean offer(E e, int priority) {
        Objects.requireNonNull(e);
        verifyPriority(priority);
        lock.lock();
        try {
            // Fails instead of waiting; e.g. with maxCapacity 2 and two values queued, this
            // returns false.
            if (maxCapacity > 0 && queue.size() >= maxCapacity) {
                return false;
            }
            offer(new Entry<>(e, priority));
            return true;
        } finally {
            lock.unlock();
        }
    }

    public void put(E e, int priority) throws InterruptedException {
        Objects.requireNonNull(e);
        verifyPriority(priority);
        lock.lockInterruptibly();
        try {
            while (maxCapacity > 0 && queue.size() >= maxCapacity) {
                notFull.await();
            }
            offer(new Entry<>(e, priority));
        } finally {
            lock.unlock();
        }
    }

    private void offer(Entry<E> entry) {
        // Appending keeps the deque sorted, because 0 is the lowest priority and the new value
        // belongs after all existing priority-0 values.
        if (entry.getPriority() == MIN_PRIORITY) {
            queue.add(entry);
        } else {
            List<Entry<E>> entries = new ArrayList<>(queue);
            entries.add(entry);
            reorderQueue(entries);
        }
        notEmpty.signalAll();
    }

    /**
     * Assigns newPriority to every value the filter accepts, whether it is higher or lower than
     * the current priority, then re-sorts. Returns false and leaves the order untouched when
     * nothing matches.
     */
    public boolean promoteToPriority(int newPriority, Predicate<E> filter) {
        verifyPriority(newPriority);
        Objects.requireNonNull(filter);
        lock.lock();
        try {
            boolean foundAny = false;
            List<Entry<E>> entries = new ArrayList<>(queue.size());
            for (Entry<E> entry : queue) {
                if (filter.test(entry.getValue())) {
                    entry.setPriority(newPriority);
                    foundAny = true;
                }
                entries.add(entry);
            }
            if (foundAny) {
                reorderQueue(entries);
            }
            return foundAny;

        } finally {
            lock.unlock();
        }
    }

    private void reorderQueue(List<Entry<E>> entries) {
        // The sort is stable, so values of equal priority keep their current relative order; e.g.
        // priorities [5, 0, 0] plus a new 3 become [5, 3, 0, 0].
        entries.sort(Comparator.<Entry<E>>comparingInt(Entry::getPriority).reversed());
        queue.clear();
        queue.addAll(entries);
    }

    private static void verifyPriority(int priority) {
        Preconditions.checkArgument(priority >= MIN_PRIORITY, "priority %s must be at least %s", priority, MIN_PRIORITY);
    }

    private static final class Entry<E> {

        private final E value;
        /**
         * Mutable only so that promoteToPriority can change it in place, under the lock, before
         * reordering.
         */
        private int priority;

        Entry(E value, int priority) {
            this.value = value;
            this.priority = priority;
        }

        E getValue() {
            return value;
        }

        int getPriority() {
            return priority;
        }

        void setPriority(int priority) {
            this.priority = priority;
        }

        @Override
        public String toString() {
            return String.format("[%d] - %s", priority, value);
        }
    }
}
