/*
 * Checks the SystemUtil process runners through sh on Unix-like systems. It covers the working
 * folder and waiting for the child to exit. It also covers capturing standard output, optionally
 * merged with error output, and ending a reader once input is closed. The last checks are that a
 * missing program throws and that a child writing more than a pipe holds still finishes.
 */
package io.zalnetia.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.EnabledOnOs;
import org.junit.jupiter.api.condition.OS;
import org.junit.jupiter.api.io.TempDir;

@EnabledOnOs({OS.LINUX, OS.MAC})
class SystemUtilTest {

    @Test
    void commandsRunInTheirFolderAreWaitedForAndTheirOutputCaptured(@TempDir Path dir) throws Exception {
        // The command sleeps before writing, so reading mark.txt right afterwards only works if
        // the call waits for the child to exit.
        SystemUtil.runProcessCommand(dir, "sh", "-c", "sleep 0.2; echo done > mark.txt");
        assertEquals("done\n", Files.readString(dir.resolve("mark.txt")));

        // cat ends only because the input is closed; timeout bounds it otherwise
        assertEquals(dir.toRealPath() + System.lineSeparator() + "input closed", SystemUtil.runProcessCommandAndCaptureOutput(
                dir, false, true, "timeout", "5", "sh", "-c", "pwd; cat; echo input closed"));
    }

    @Test
    void errorOutputIsCapturedOnlyWhenMergedAndAMissingProgramThrows() throws Exception {
        String[] command = {"sh", "-c", "echo out; echo err >&2"};
        // The first flag merges error output into what is captured; with false only "out" comes
        // back.
        assertEquals("out", SystemUtil.runProcessCommandAndCaptureOutput(false, true, command));
        assertEquals("out" + System.lineSeparator() + "err", SystemUtil.runProcessCommandAndCaptureOutput(true, true, command));
        // A program that cannot be started raises IOException rather than giving an exit code.
        assertThrows(IOException.class, () -> SystemUtil.runProcessCommand(false, true, "zalnetia-no-such-program"));

        // More output than a pipe holds, on a stream that is not captured, does not stall the child
        String flood = "head -c 300000 /dev/zero >&2; head -c 300000 /dev/zero; echo out";
        // The preemptive timeout fails a stalled child after 30 seconds instead of hanging the
        // build.
        assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
            SystemUtil.runProcessCommand(false, true, "sh", "-c", flood);
            // Only standard output is counted: 300000 zero bytes plus "out", with the final
            // newline dropped.
            assertEquals(300000 + "out".length(), SystemUtil.runProcessCommandAndCaptureOutput(false, true, "sh", "-c", flood).length());
        });
    }
}
