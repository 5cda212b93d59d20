/*
 * Exercises two queues. The bounded priority queue hands out the highest priority first and keeps
 * insertion order within a priority. It can raise the priority of queued items, and when full it
 * refuses offers and blocks puts until a take frees room. The hash queue keeps one entry per key,
 * in order, with urgent pushes at the head.
 */
package io.zalnetia.common.util.queue;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class WorkQueuesTest {

    /**
     * The record's equals compares both path and version, so the assertions below also prove which
     * version of a key survived.
     */
    private record Job(String path, int version) implements HashQueueObject<String> {
        @Override
        public String getQueueKey() {
            return path;
        }
    }

    @Test
    void priorityQueueYieldsHighestPriorityFirstThenInInsertionOrder() throws InterruptedException {
        BoundedPriorityBlockingQueue<String> queue = new BoundedPriorityBlockingQueue<>();
        queue.put("low-1", 0);
        queue.put("high-1", 5);
        queue.put("low-2", 0);
        queue.put("high-2", 5);
        queue.put("mid", 2);
        // low-2 matches, so it is raised from 0 to 9; the false on the next line shows the result
        // reports whether any element matched.
        assertTrue(queue.promoteToPriority(9, "low-2"::equals));
        assertFalse(queue.promoteToPriority(9, "absent"::equals));

        List<String> taken = new ArrayList<>();
        while (!queue.isEmpty()) {
            taken.add(queue.take());
        }

        // Priorities at this point are low-2 9, high-1 5, high-2 5, mid 2 and low-1 0; the two 5s
        // come out in the order they were put.
        assertEquals(List.of("low-2", "high-1", "high-2", "mid", "low-1"), taken);
        // Priorities must be zero or more.
        assertThrows(IllegalArgumentException.class, () -> queue.offer("negative", -1));
    }

    @Test
    void fullPriorityQueueRefusesOffersAndBlocksPutsUntilATake() throws Exception {
        // A capacity of two lets the third element find the queue full.
        BoundedPriorityBlockingQueue<String> queue = new BoundedPriorityBlockingQueue<>(2);
        assertTrue(queue.offer("a", 0));
        assertTrue(queue.offer("b", 1));
        // A full queue refuses an element even when its priority 3 is higher than every queued
        // one.
        assertFalse(queue.offer("c", 3));

        Thread putter = new Thread(() -> {
            try {
                queue.put("d", 0);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        putter.start();
        // Polls for up to 500 × 10 ms = 5 s until put is parked waiting for room.
        for (int i = 0; i < 500 && putter.getState() != Thread.State.WAITING; i++) {
            Thread.sleep(10);
        }
        assertEquals(Thread.State.WAITING, putter.getState());
        assertEquals(2, queue.size());

        // "b" has priority 1, so it leaves first; the freed slot lets the blocked put add "d".
        assertEquals("b", queue.take());
        putter.join(5000);
        // "a" and "d" both have priority 0, so they come out in insertion order.
        assertEquals(List.of("a", "d"), List.of(queue.take(), queue.take()));
    }

    @Test
    void hashQueueKeepsOneEntryPerKeyWithUrgentEntriesFirst() {
        HashQueue<String> queue = new HashQueue<>();
        queue.push(new Job("/a", 1));
        queue.push(new Job("/b", 1));
        queue.push(new Job("/c", 1));
        // A key pushed again moves to the tail with its new value; an urgent one goes to the head
        queue.push(new Job("/a", 2));
        queue.pushUrgent(new Job("/c", 2));
        queue.pushUrgent(new Job("/d", 1));

        assertEquals(4, queue.size());
        assertEquals(new Job("/a", 2), queue.get("/a"));
        // /c's urgent push moved it from the tail region to the head, and /d then went in ahead of
        // it; /a, pushed again, sits after /b.
        assertEquals(List.of(new Job("/d", 1), new Job("/c", 2), new Job("/b", 1), new Job("/a", 2)), list(queue));

        assertEquals(new Job("/b", 1), queue.remove("/b"));
        // Removing a key that is no longer queued gives null.
        assertNull(queue.remove("/b"));
        assertEquals(new Job("/d", 1), queue.pop());
        assertEquals(List.of(new Job("/c", 2), new Job("/a", 2)), list(queue));
        queue.clear();
        // Pop on an empty queue gives null, not an exception.
        assertNull(queue.pop());
    }

    /**
     * Collects the entries in the order forEach visits them, head first.
     */
    private static List<HashQueueObject<String>> list(HashQueue<String> queue) {
        List<HashQueueObject<String>> entries = new ArrayList<>();
        queue.forEach(entries::add);
        return entries;
    }
}
