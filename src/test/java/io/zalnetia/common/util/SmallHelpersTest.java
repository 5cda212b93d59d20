/*
 * Exercises a set of small independent helpers in one test. These are cached values,
 * CloseableLock, ZalnetiaTimer, Optionals conversions, int and long ranges, case-insensitive
 * strings, URL decoding, version comparison, byte-array helpers and id generation. Each block sets
 * up its own objects, so blocks can be moved or removed separately.
 */
package io.zalnetia.common.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.zalnetia.common.util.concurrent.CloseableLock;
import io.zalnetia.common.util.structs.CIString;
import io.zalnetia.common.util.structs.CachedBooleanValue;
import io.zalnetia.common.util.structs.CachedLongValue;
import io.zalnetia.common.util.structs.CachedValue;
import io.zalnetia.common.util.structs.IntRange;
import io.zalnetia.common.util.structs.LongRange;
import io.zalnetia.common.util.timer.ZalnetiaTimer;

import java.time.Duration;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.junit.jupiter.api.Test;

class SmallHelpersTest {

    @Test
    void smallHelpers() throws Exception {
        // Cached values are kept for their duration and reloaded after clear
        CachedValue<String> cached = new CachedValue<>(Duration.ofHours(1));
        // The first get calls the supplier and stores "v1".
        assertEquals("v1", cached.get(() -> "v1"));
        // Within the hour the stored value is returned and the "v2" supplier is ignored.
        assertEquals("v1", cached.get(() -> "v2"));
        cached.clear();
        assertEquals("v3", cached.get(() -> "v3"));
        CachedLongValue cachedLong = new CachedLongValue(Duration.ofHours(1));
        // The long and boolean variants keep the first value the same way: 5 wins over 6, and true
        // over false.
        cachedLong.get(() -> 5);
        assertEquals(5, cachedLong.get(() -> 6));
        CachedBooleanValue cachedBoolean = new CachedBooleanValue(Duration.ofHours(1));
        cachedBoolean.get(() -> true);
        assertTrue(cachedBoolean.get(() -> false));

        // CloseableLock: held inside the block, released once however often closed
        ReentrantLock lock = new ReentrantLock();
        try (CloseableLock held = CloseableLock.lock(lock)) {
            // The try must come from another thread: a ReentrantLock lets its holder lock again,
            // so a same-thread try would succeed. An empty Optional means the lock was not taken.
            assertFalse(CompletableFuture.supplyAsync(() -> CloseableLock.tryLock(lock).isPresent()).get());
            // After this explicit close the try block closes the lock again. Unlocking a
            // ReentrantLock the thread no longer holds throws IllegalMonitorStateException, so
            // close must release at most once.
            held.close();
        }
        assertFalse(lock.isLocked());

        // ZalnetiaTimer still schedules after a cancel
        ZalnetiaTimer timer = new ZalnetiaTimer("small-helpers-timer");
        CountDownLatch ran = new CountDownLatch(1);
        timer.cancel();
        timer.schedule(ran::countDown, 10);
        // The wait is bounded at 5 seconds, so a task that never runs fails the test instead of
        // hanging it.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        timer.close();

        // Maps Optional<String> to OptionalInt: "abc" gives 3.
        assertEquals(OptionalInt.of(3), Optionals.mapToInt(Optional.of("abc"), String::length));
        // A mapper that returns null yields an empty Optional instead of failing.
        assertEquals(Optional.empty(), Optionals.mapToObj(OptionalLong.of(1), value -> null));

        // The bounds are put in order, so (10, 1) equals (1, 10).
        IntRange range = IntRange.between(10, 1);
        assertEquals(IntRange.between(1, 10), range);
        // fit clamps to the bounds: 15 becomes 10, and -3 becomes 1 in the long range.
        assertEquals(10, range.fit(15));
        assertEquals(1L, LongRange.between(1, 10).fit(-3));
        // of(5) makes a range holding only 5.
        assertFalse(LongRange.of(5).contains(6));

        CIString name = new CIString("Abc");
        // Equality and ordering ignore case: "Abc" equals "aBC" and sorts before "abd".
        assertEquals(new CIString("aBC"), name);
        assertTrue(name.isLessThan(new CIString("abd")));

        // "+" decodes to a space, "%2F" to "/", and "%C3%A7" as UTF-8 bytes to "ç".
        assertEquals("a b/\u00e7", Strings.urlDecode("a+b%2F%C3%A7"));

        // Segments compare as numbers, so 10 is newer than 9 even though "1.10" sorts before "1.9"
        // as text.
        assertTrue(ZalnetiaUtil.isRightMoreRecentThanLeft("1.9", "1.10"));
        // An extra ".0" segment counts as more recent.
        assertTrue(ZalnetiaUtil.isRightMoreRecentThanLeft("1.2", "1.2.0"));
        // The "-beta" suffix is accepted, and 3 against 2 decides the result.
        assertFalse(ZalnetiaUtil.isRightMoreRecentThanLeft("1.3-beta", "1.2"));
        // A segment that is not a number, such as "x", throws.
        assertThrows(IllegalArgumentException.class, () -> ZalnetiaUtil.isRightMoreRecentThanLeft("1.x", "1.2"));

        // Byte and id helpers
        assertEquals(-2, ZalnetiaUtil.intFromByteArray(ZalnetiaUtil.intToByteArray(-2)));
        // A 5-byte array is refused.
        assertThrows(IllegalArgumentException.class, () -> ZalnetiaUtil.intFromByteArray(new byte[5]));
        // The null argument is skipped, so the result is the 10 bytes 1 to 10.
        byte[] joined = ZalnetiaUtil.concatArrays(new byte[] {1, 2, 3}, null, new byte[] {4, 5, 6, 7, 8, 9, 10});
        // Splits at sizes 3 and 4, and the remaining 3 bytes form the last part.
        byte[][] parts = ZalnetiaUtil.splitArray(joined, 3, 4);
        assertArrayEquals(new byte[][] {{1, 2, 3}, {4, 5, 6, 7}, {8, 9, 10}}, parts);
        // The id is 12 characters drawn from uppercase letters and digits.
        assertTrue(ZalnetiaUtil.generateRandomId(12).matches("[A-Z0-9]{12}"));
        // The same name always gives the same UUID.
        assertEquals(ZalnetiaUtil.getUUID("volume"), ZalnetiaUtil.getUUID("volume"));
    }
}
