/*
 * Checks that TimingMeasurer prints one duration line for each stopped immediate timer and a block
 * of lines for each stopped summary timer, and that it calls the registered handlers in the same
 * order. The second test swaps System.out only while the default measurer is built. Output that
 * arrives later still lands in the buffer, so the measurer keeps the stream it was given at
 * construction. That test polls because the async summary is written after the triggering call
 * returns.
 */
package io.zalnetia.common.stats.timing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class TimingMeasurerTest {

    /**
     * Prefix of each header line: a clock time to the millisecond, then the level, as in
     * "12:37:47.500 INFO ".
     */
    private static final String TIME = "\\d\\d:\\d\\d:\\d\\d\\.\\d{3} INFO ";

    @Test
    void printsDurationAndSummaryLines() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush is on, so each printed line reaches the byte buffer before the assertions read
        // it.
        TimingMeasurer measurer = new TimingMeasurer(new PrintStream(out, true, StandardCharsets.UTF_8));
        List<String> handled = new ArrayList<>();
        measurer.setImmediateTimingHandler((key, duration) -> handled.add(key));
        measurer.setSummaryTimingHandler((name, total, subStats) -> handled.add(name + new TreeSet<>(subStats.keySet())));

        measurer.startImmediateTimer("load");
        // The extra arguments 3 and "x" show up joined as "(3,x)" after the key in the duration
        // line.
        measurer.stopImmediateTimer("load", 3, "x");
        // Stopping a key that was never started prints nothing and never reaches the handler,
        // which is why only five lines and only "load" and "sync" are expected.
        measurer.stopImmediateTimer("never-started");
        measurer.startSummaryTimer("sync");
        // "read" is timed twice and "write" once, so their summary counts are 2 and 1.
        for (String key : List.of("read", "read", "write")) {
            measurer.startSummarySubTimer("sync", key);
            measurer.stopSummarySubTimer("sync", key);
        }
        measurer.stopSummaryTimer("sync");

        String text = out.toString(StandardCharsets.UTF_8);
        String[] lines = text.split("\n");
        // The five lines are: the load duration, the sync header, TOTAL, then one line each for
        // read and write.
        assertEquals(5, lines.length, text);
        assertTrue(lines[0].matches(TIME + ">> DURATION FOR 'load' \\(3,x\\): PT[0-9.]+S"), lines[0]);
        assertTrue(lines[1].matches(TIME + ">> SUMMARY STATS FOR 'sync':"), lines[1]);
        assertTrue(lines[2].matches("  TOTAL - PT[0-9.]+S \\(\\d+ ms\\)"), lines[2]);
        // Sub-timers come largest total first, so their order is not fixed here
        assertTrue(text.contains("\n  read - {count=2, total=") && text.contains("\n  write - {count=1, total="), text);
        // The summary handler gets the sub-timer map keyed by name; the TreeSet sorts the keys, so
        // the list is fixed whatever order they were printed in.
        assertEquals(List.of("load", "sync[read, write]"), handled);
    }

    @Test
    void defaultMeasurerPrintsAsyncSummaryToStandardOutputWhenCleared() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream standardOut = System.out;
        TimingMeasurer measurer;
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            measurer = new TimingMeasurer();
        } finally {
            System.setOut(standardOut);
        }

        measurer.startSummaryTimerAsync("background", "task");
        measurer.stopSummaryTimerAsync("background", "task");
        // Here clearing the summary timer is what makes the async summary print.
        measurer.clearSummaryTimer("background");

        // DOTALL lets the trailing ".*" run across lines; the time prefix is followed directly by
        // a newline and a rule of "=" signs.
        Pattern summary = Pattern.compile(TIME + "\n=+\nTotal duration = PT[0-9.]+S\ntask - \\{count=1, total=.*",
                Pattern.DOTALL);
        // Polls up to 100 times at 50 ms, so about 5 seconds, because the summary is written by
        // another thread.
        for (int i = 0; i < 100 && !summary.matcher(out.toString(StandardCharsets.UTF_8)).matches(); i++) {
            Thread.sleep(50);
        }
        assertTrue(summary.matcher(out.toString(StandardCharsets.UTF_8)).matches(), out.toString(StandardCharsets.UTF_8));
    }
}
