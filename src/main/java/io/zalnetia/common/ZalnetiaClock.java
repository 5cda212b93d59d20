package io.zalnetia.common;

import io.zalnetia.common.util.UTCTimeUtil;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Static time source whose instants strictly increase across all calls in this process.
 */
public class ZalnetiaClock {

    private static final Clock CLOCK = UniqueNanoClock.systemUTC();

    public static long currentTimeMillis() {
        // Clock.millis defaults to instant().toEpochMilli(), so this also uses up a unique
        // instant. The millisecond values themselves can repeat.
        return CLOCK.millis();
    }

    public static long currentTimeNanos() {
        return UTCTimeUtil.writeUnixTime(CLOCK.instant());
    }

    /**
     * This is a clock wrapper that guarantees that all returned instances will be unique on a nanosecond
     * level.
     */
    private static final class UniqueNanoClock extends Clock {

        private final Clock baseClock;
        private final AtomicReference<Instant> lastEpoch;

        /**
         * Create our custom clock based on the {@link Clock#systemUTC()} clock.
         *
         * @return The custom clock.
         */
        public static UniqueNanoClock systemUTC() {
            return create(Clock.systemUTC());
        }

        /**
         * Create our custom clock based on the {@link Clock#systemDefaultZone()} clock.
         *
         * @return The custom clock.
         */
        public static UniqueNanoClock systemDefaultZone() {
            return create(Clock.systemDefaultZone());
        }

        /**
         * Create our custom clock based on the {@link Clock#system(ZoneId)} clock.
         *
         * @param zone
         *            the time-zone being used to see the system clock, not null.
         *
         * @return The custom clock.
         */
        public static UniqueNanoClock system(ZoneId zone) {
            return create(Clock.system(zone));
        }

        /**
         * This method creates a {@link UniqueNanoClock} based on a provided {@link Clock} instance.
         *
         * @param base
         *            the base clock to wrap
         *
         * @return The custom clock.
         */
        public static UniqueNanoClock create(Clock base) {
            return new UniqueNanoClock(Objects.requireNonNull(base));
        }

        /**
         * This constructor wraps the provided base clock and creates a unique nanosecond timestamp.
         *
         * @param baseClock
         *            The base clock to use.
         */
        private UniqueNanoClock(Clock baseClock) {
            this.baseClock = baseClock;
            // Seeded with the base time, so even the first instant() is strictly after
            // construction.
            this.lastEpoch = new AtomicReference<>(baseClock.instant());
        }

        @Override
        public ZoneId getZone() {
            return baseClock.getZone();
        }

        @Override
        public Clock withZone(ZoneId zone) {
            // The new clock keeps its own lastEpoch, so uniqueness holds per instance, not across
            // clocks.
            return new UniqueNanoClock(baseClock.withZone(zone));
        }

        @Override
        public Instant instant() {
            Instant newTime = baseClock.instant();
            Instant lastTime = lastEpoch.get();
            int maxExtraNanos = 100;
            int i = 0;

            // Retries until newTime is strictly after the last returned time and the
            // compare-and-set stores it. It makes up to 100 one-nanosecond bumps: with last at
            // T+5ns and base at T, 6 bumps give T+6ns. After that it yields and rereads the base,
            // so a returned time is never more than 100 ns past a base reading taken during the
            // call.
            for (; !lastTime.isBefore(newTime) || !lastEpoch.compareAndSet(lastTime, newTime); lastTime = lastEpoch
                    .get()) {
                if (i++ < maxExtraNanos) {
                    newTime = newTime.plusNanos(1);
                } else {
                    Thread.yield();

                    i = 0;
                    newTime = baseClock.instant();
                }
            }

            return newTime;
        }
    }
}
