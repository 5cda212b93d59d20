/*
 * Checks that ZalnetiaClock nanosecond reads strictly increase and never repeat while two threads
 * read it at the same time, and that its millisecond time stays within one second of the system
 * clock.
 */
package io.zalnetia.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.stream.LongStream;

import org.junit.jupiter.api.Test;

class ZalnetiaClockTest {

    @Test
    void instantsStrictlyIncreaseAcrossThreads() throws Exception {
        // The async burst starts before the local one, so the two bursts of 50,000 reads can
        // overlap in time.
        CompletableFuture<long[]> other = CompletableFuture.supplyAsync(ZalnetiaClockTest::readNanos);
        long[] mine = readNanos();
        long[] theirs = other.get();

        for (long[] reads : new long[][] {mine, theirs}) {
            for (int i = 1; i < reads.length; i++) {
                assertTrue(reads[i] > reads[i - 1], "read " + i);
            }
        }
        // Strict order inside each array says nothing about values shared between the threads, so
        // all 100,000 reads must also be distinct.
        assertEquals(mine.length + theirs.length, LongStream.concat(Arrays.stream(mine), Arrays.stream(theirs)).distinct().count());
        assertTrue(Math.abs(ZalnetiaClock.currentTimeMillis() - System.currentTimeMillis()) < 1000);
    }

    private static long[] readNanos() {
        long[] reads = new long[50_000];
        for (int i = 0; i < reads.length; i++) {
            reads[i] = ZalnetiaClock.currentTimeNanos();
        }
        return reads;
    }
}
