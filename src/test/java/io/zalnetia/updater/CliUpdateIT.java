/*
 * Runs the packaged updater in command-line mode through StubInstall, each test under its own
 * prefix. One test is a successful update; others give a package that cannot be read or is not a
 * zip, and the last gives wrong arguments. After each run the test checks the updater's output,
 * the jar in the app folder, leftover files and stub-calls.log, the ordered record of script
 * calls.
 */
package io.zalnetia.updater;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;

/**
 * `ZalnetiaUpdater cli` run from an install layout against the stand-in backend (stubs/run-updater.sh).
 */
class CliUpdateIT {

  @Test
  void cliUpdateReplacesTheJarThroughThePackageScriptAndLaunchesTheAppAgain() throws Exception {
    // The new jar is a real zip with one text entry, so its bytes differ from the installed jar
    // and can be compared exactly.
    byte[] newJar = zip("zalnetia-core.txt", "the app, version 2.0");
    Path pkg = StubInstall.prefix("update-ok").resolveSibling("update-2.0.zip");
    Files.createDirectories(pkg.getParent());
    try (OutputStream out = Files.newOutputStream(pkg)) {
      // The package holds the new jar and script.txt, whose mv line moves the jar one folder up
      // from <DEST>. The assertions below expect it as zalnetia-core.jar in the app folder.
      out.write(zip("zalnetia-core.jar", newJar, "script.txt",
        "mv <DEST>/zalnetia-core.jar <DEST>/../zalnetia-core.jar\n".getBytes(StandardCharsets.UTF_8)));
    }

    // Zero is the exit status of the run-updater script, which passes these options on and ends
    // with the cli mode.
    assertEquals(0, StubInstall.runUpdater("update-ok", "--package", pkg.toString(), "--version", "2.0", "cli"));

    String output = Files.readString(StubInstall.output("update-ok"));
    assertTrue(output.contains("100%") && output.contains("The storage agent has been successfully updated"), output);
    Path app = StubInstall.app("update-ok");
    assertArrayEquals(newJar, Files.readAllBytes(app.resolve("zalnetia-core.jar")));
    // The downloaded package, its unpacked folder and the set-aside old jar must all be gone after
    // success.
    assertFalse(Files.exists(app.resolve("update-2.0.zip")));
    assertFalse(Files.exists(app.resolve("update-2.0")));
    assertFalse(Files.exists(app.resolve("zalnetia-core-old.jar")));
    // The app is launched and starts the updater, is stopped, and is launched again before the
    // updater exits with 0.
    assertEquals(List.of("launchZalnetiaApp.sh", "launchUpdater.sh cli", "waitUntilZalnetiaShutsDown.sh: stopped",
      "launchZalnetiaApp.sh", "updater exited 0"), Files.readAllLines(app.resolve("stub-calls.log")));
  }

  @Test
  void aPackageThatCannotBeReadOrUnzippedIsRevertedAndTheAppLaunchedAgain() throws Exception {
    // The stand-in cannot read the package: it reports the error, nothing is stopped or touched.
    Path missing = StubInstall.prefix("unreadable").resolveSibling("missing.zip");
    // A failed update still ends with exit status 0.
    assertEquals(0, StubInstall.runUpdater("unreadable", "--package", missing.toString(), "--version", "2.0"));
    // The app is never stopped here, so the relaunch finds it already running.
    assertReverted("unreadable", "launchZalnetiaApp.sh", "launchUpdater.sh cli",
      "launchZalnetiaApp.sh: already running", "updater exited 0");

    // A package that is no zip: the app is stopped and its jar put aside, then the unzip fails and the jar is restored.
    Path notZip = StubInstall.prefix("not-zip").resolveSibling("not-zip.zip");
    Files.writeString(notZip, "not a zip");
    assertEquals(0, StubInstall.runUpdater("not-zip", "--package", notZip.toString(), "--version", "2.0"));
    assertReverted("not-zip", "launchZalnetiaApp.sh", "launchUpdater.sh cli", "waitUntilZalnetiaShutsDown.sh: stopped",
      "launchZalnetiaApp.sh", "updater exited 0");
    Path app = StubInstall.app("not-zip");
    assertFalse(Files.exists(app.resolve("not-zip.zip")));
    assertFalse(Files.exists(app.resolve("zalnetia-core-old.jar")));
  }

  @Test
  void wrongArgumentsPrintTheUsageLine() throws Exception {
    // --layout-only builds the install layout without running an update, so launchUpdater.sh can
    // be called directly below.
    assertEquals(0, StubInstall.runUpdater("usage", "--layout-only"));

    Path launchUpdater = StubInstall.app("usage").resolve("launchUpdater.sh");
    // Passing both modes is not a valid call, so the updater prints its usage line.
    assertEquals(0, StubInstall.run(StubInstall.output("usage"), "sh", launchUpdater.toString(), "cli", "gui"));
    assertTrue(Files.readString(StubInstall.output("usage")).contains("ZalnetiaUpdater gui|cli"));
  }

  /**
   * Checks the revert message, that zalnetia-core.jar is byte for byte the copy saved as
   * zalnetia-core.jar.before in the prefix, and that the stub calls came in the given order.
   */
  private static void assertReverted(String name, String... stubCalls) throws Exception {
    String output = Files.readString(StubInstall.output(name));
    assertTrue(output.contains("Something went wrong. Reverting changes"), output);
    assertArrayEquals(Files.readAllBytes(StubInstall.prefix(name).resolve("zalnetia-core.jar.before")),
      Files.readAllBytes(StubInstall.app(name).resolve("zalnetia-core.jar")));
    assertEquals(List.of(stubCalls), Files.readAllLines(StubInstall.app(name).resolve("stub-calls.log")));
  }

  /**
   * A zip of the given entries: name, content, name, content...
   */
  private static byte[] zip(Object... entries) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
      // Entries come in pairs, so an odd count has no content for its last name.
      for (int i = 0; i < entries.length; i += 2) {
        zip.putNextEntry(new ZipEntry((String) entries[i]));
        // String contents are stored as UTF-8 and byte arrays as they are.
        zip.write(entries[i + 1] instanceof String text ? text.getBytes(StandardCharsets.UTF_8) : (byte[]) entries[i + 1]);
      }
    }
    return bytes.toByteArray();
  }
}
