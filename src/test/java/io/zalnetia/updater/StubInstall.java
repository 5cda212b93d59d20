/*
 * Helpers for the updater integration tests. They run stubs/run-updater.sh on the packaged updater
 * as an external process and give the paths of a named run's output file, prefix and install
 * folder. All paths resolve from the working directory.
 */
package io.zalnetia.updater;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs stubs/run-updater.sh (install layout, stand-in backend and scripts) on the packaged updater,
 * with the JDK of the tests. Each run gets its own prefix under target/it.
 */
public final class StubInstall {

  /**
   * Fixed when the class loads, from the working directory the tests run in; both the processes
   * and all paths use it.
   */
  public static final Path ROOT = Path.of("").toAbsolutePath();

  /**
   * stubs/run-updater.sh --no-build --prefix target/it/name with the given options; its output goes
   * to output(name).
   */
  public static int runUpdater(String name, String... options) throws Exception {
    // The fixed options go first, and the caller's options and mode follow them.
    List<String> command = new ArrayList<>(List.of("bash", "stubs/run-updater.sh", "--no-build", "--prefix", prefix(name).toString()));
    command.addAll(List.of(options));
    return run(output(name), command.toArray(String[]::new));
  }

  public static Path output(String name) {
    return ROOT.resolve("target/it/" + name + ".out");
  }

  public static Path prefix(String name) {
    return ROOT.resolve("target/it/" + name);
  }

  /**
   * The install folder of target/it/name (the updater's jar, its libraries, zalnetia-core.jar, the
   * stand-in scripts).
   */
  public static Path app(String name) {
    return prefix(name).resolve("zalnetia/lib/app");
  }

  /**
   * Runs the command from the project folder, its output and errors to the given file, for three
   * minutes at most; gives its exit status.
   */
  public static int run(Path output, String... command) throws Exception {
    // The output file's folder must exist before the process can write to it.
    Files.createDirectories(output.getParent());
    ProcessBuilder builder = new ProcessBuilder(command).directory(ROOT.toFile())
      .redirectErrorStream(true).redirectOutput(output.toFile());
    // JAVA_HOME is set to the JVM running the tests, so the scripts run the updater on that same
    // JDK.
    builder.environment().put("JAVA_HOME", System.getProperty("java.home"));
    Process process = builder.start();
    // Closing stdin gives an immediate end of input to anything in the script that reads it.
    process.getOutputStream().close();
    boolean ended = process.waitFor(3, TimeUnit.MINUTES);
    if (!ended) {
      // The process is killed before the assertion fails, so it does not outlive the test.
      process.destroyForcibly();
    }
    assertTrue(ended, "ran past three minutes: " + List.of(command));
    // Reached only after the process ended, so exitValue cannot throw here.
    return process.exitValue();
  }

  private StubInstall() {
  }
}
