package io.zalnetia.common.util;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.zalnetia.common.Loggers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.stream.Collectors;

/**
 * Utility class for processing system commands.
 *
 * Only command-line arguments representing paths and constant command-line modifiers (not representing user inputs
 * and/or values parsed from user inputs, such as file-names) should be passed to commands processed by instances of
 * this class.
 *
 */
@SuppressFBWarnings(value = "COMMAND_INJECTION",
        justification = "Callers pass constant commands, installation-directory scripts and paths, and the script.txt "
                + "commands of the update package (as trusted as the update's own binaries); none pass request or "
                + "cloud data")
public class SystemUtil {

    /**
     * Runs the supplied process command constructed of {@code String} arguments in a failable fashion and inherits the
     * standard IO of this process.
     *
     * @param args The arguments of the process command.
     * @throws IOException          If an I/O error occurs
     * @throws InterruptedException If the current thread is interrupted by
     *                              another thread while it is waiting, then the wait is ended and an
     *                              {@link InterruptedException} is thrown.
     * @see SystemUtil#runProcessCommand(Path, String...)
     */
    public static void runProcessCommand(String... args) throws IOException, InterruptedException {
        // A null working directory keeps ProcessBuilder's default, which is the current directory
        // of this JVM.
        runProcessCommand(null, args);
    }

    /**
     * Runs the supplied process command constructed of {@code String} arguments in a failable fashion whose working
     * directory is the supplied path and inherits the standard IO of this process.
     *
     * @param workingDir The working directory where the process is created.
     * @param args       The arguments of the process command.
     * @throws IOException          If an I/O error occurs
     * @throws InterruptedException If the current thread is interrupted by
     *                              another thread while it is waiting, then the wait is ended and an
     *                              {@link InterruptedException} is thrown.
     * @see ProcessBuilder#directory(java.io.File)
     * @see ProcessBuilder#inheritIO()
     */
    public static void runProcessCommand(Path workingDir, String... args) throws IOException, InterruptedException {
        try {
            ProcessBuilder pb = new ProcessBuilder();
            if (workingDir != null) {
                pb.directory(workingDir.toFile());
            }
            // The child shares this process's stdin, stdout and stderr. Nothing here needs to read
            // its output, and it cannot block on a full pipe.
            pb.inheritIO();
            pb.command(args);
            // start() throws IOException when the program cannot be found or launched. That is the
            // IOException handled below.
            Process p = pb.start();
            // This blocks until the child exits. Its exit status is not inspected, so only launch
            // I/O errors and interruption reach the caller.
            p.waitFor();
        } catch (IOException | InterruptedException e) {
            // Both failure kinds are logged with the full argument list and then rethrown
            // unchanged, so callers still see the original exception type.
            Loggers.logger.error("Could not run process of: {}", logCommand(args), e);
            throw e;
        }
    }

    /**
     * Runs the supplied process command constructed of {@code String} arguments in a failable fashion and closes the
     * input stream of the process if {@code closeInStream} is {@code true}.
     *
     * @param redirectErrorStream {@code true} to merge the error output of the
     *                            new process into its standard output, {@code false} otherwise
     * @param closeInStream       {@code true} if the input stream of the new
     *                            process should be closed
     * @param args                The arguments of the process command
     * @throws IOException          If an I/O error occurs
     * @throws InterruptedException If the current thread is interrupted by
     *                              another thread while it is waiting, then the wait is ended and an
     *                              {@link InterruptedException} is thrown.
     * @see SystemUtil#runProcessCommand(Path, boolean, boolean, String...)
     */
    public static void runProcessCommand(boolean redirectErrorStream, boolean closeInStream, String... args)
            throws IOException, InterruptedException {
        // This delegates with a null working directory, which means the current directory of this
        // JVM.
        runProcessCommand(null, redirectErrorStream, closeInStream, args);
    }

    /**
     * Runs the supplied process command constructed of {@code String} arguments in a failable fashion whose working
     * directory is the supplied path and closes the input stream of the process if {@code closeInStream} is
     * {@code true}.
     *
     * @param workingDir          The working directory where the process is created.
     * @param redirectErrorStream {@code true} to merge the error output of the
     *                            new process into its standard output, {@code false} otherwise
     * @param closeInStream       {@code true} if the input stream of the new
     *                            process should be closed
     * @param args                The arguments of the process command
     * @throws IOException          If an I/O error occurs
     * @throws InterruptedException If the current thread is interrupted by
     *                              another thread while it is waiting, then the wait is ended and an
     *                              {@link InterruptedException} is thrown.
     * @see ProcessBuilder#directory(java.io.File)
     * @see ProcessBuilder#redirectErrorStream(boolean)
     * @see Process#getOutputStream()
     */
    public static void runProcessCommand(Path workingDir, boolean redirectErrorStream, boolean closeInStream,
            String... args) throws IOException, InterruptedException {
        try {
            ProcessBuilder pb = new ProcessBuilder();
            if (workingDir != null) {
                pb.directory(workingDir.toFile());
            }
            // Without inheritIO, the child's stdin is a pipe to this process. Nothing here reads the
            // child's output, so stdout and stderr (ignored when merged) are discarded: an undrained
            // pipe would stall a child that writes more than it holds.
            pb.redirectErrorStream(redirectErrorStream);
            pb.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD);
            pb.command(args);
            Process p = pb.start();
            if (closeInStream) {
                // Closing the child's stdin gives it end-of-file at once. A command that reads
                // input then does not wait for data that will never arrive.
                p.getOutputStream().close();
            }
            p.waitFor();
        } catch (IOException | InterruptedException e) {
            Loggers.logger.error("Could not run process of: {}", logCommand(args), e);
            throw e;
        }
    }

    /**
     * Runs the supplied process command constructed of {@code String} arguments in a failable fashion and closes the
     * input stream of the process if {@code closeInStream} is {@code true} and returns the output of the process as a
     * {@code String}.
     *
     * @param redirectErrorStream {@code true} to merge the error output of the
     *                            new process into its standard output, {@code false} otherwise
     * @param closeInStream       {@code true} if the input stream of the new
     *                            process should be closed
     * @param args                The arguments of the process command
     * @return The output of the process as a {@code String}
     * @throws IOException          If an I/O error occurs
     * @throws InterruptedException If the current thread is interrupted by
     *                              another thread while it is waiting, then the wait is ended and an
     *                              {@link InterruptedException} is thrown.
     * @see BufferedReader
     * @see InputStreamReader
     * @see SystemUtil#runProcessCommandAndCaptureOutput(Path, boolean, boolean, String...)
     */
    public static String runProcessCommandAndCaptureOutput(boolean redirectErrorStream, boolean closeInStream,
            String... args) throws IOException, InterruptedException {
        return runProcessCommandAndCaptureOutput(null, redirectErrorStream, closeInStream, args);
    }

    /**
     * Runs the supplied process command constructed of {@code String} arguments in a failable fashion whose working
     * directory is the supplied path and closes the input stream of the process if {@code closeInStream} is
     * {@code true} and returns the output of the process as a {@code String}.
     *
     * @param workingDir          The working directory where the process is created.
     * @param redirectErrorStream {@code true} to merge the error output of the
     *                            new process into its standard output, {@code false} otherwise
     * @param closeInStream       {@code true} if the input stream of the new
     *                            process should be closed
     * @param args                The arguments of the process command
     * @return The output of the process as a {@code String}
     * @throws IOException          If an I/O error occurs
     * @throws InterruptedException If the current thread is interrupted by
     *                              another thread while it is waiting, then the wait is ended and an
     *                              {@link InterruptedException} is thrown.
     * @see ProcessBuilder#directory(java.io.File)
     * @see ProcessBuilder#redirectErrorStream(boolean)
     * @see Process#getOutputStream()
     * @see BufferedReader
     * @see InputStreamReader
     */
    public static String runProcessCommandAndCaptureOutput(Path workingDir, boolean redirectErrorStream,
            boolean closeInStream, String... args) throws IOException, InterruptedException {
        try {
            ProcessBuilder pb = new ProcessBuilder();
            if (workingDir != null) {
                pb.directory(workingDir.toFile());
            }
            pb.redirectErrorStream(redirectErrorStream);
            // An unmerged stderr is not captured: it is discarded, as an undrained pipe would stall
            // the child.
            pb.redirectError(ProcessBuilder.Redirect.DISCARD);
            pb.command(args);
            Process p = pb.start();
            if (closeInStream) {
                p.getOutputStream().close();
            }
            final String result;
            // InputStreamReader without a charset decodes using the platform default charset.
            try (final BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                // Output is drained before waitFor, because waiting first could stall a child that
                // fills the pipe buffer and blocks on write. Lines are joined with the platform
                // separator, so a final line break is dropped: "a\nb\n" becomes "a", the separator,
                // then "b".
                result = reader.lines().collect(Collectors.joining(System.lineSeparator()));
            }
            p.waitFor();
            return result;
        } catch (IOException | InterruptedException e) {
            Loggers.logger.error("Could not run process and capture output of: {}", logCommand(args), e);
            throw e;
        }
    }

    private static String logCommand(String[] command) {
        // Example: {"ls", "-l"} is logged as "[ ls , -l ]", which keeps argument boundaries
        // visible when an argument contains spaces.
        return "[ " + String.join(" , ", command) + " ]";
    }
}
