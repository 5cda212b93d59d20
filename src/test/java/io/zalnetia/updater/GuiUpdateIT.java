package io.zalnetia.updater;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;

/**
 * `ZalnetiaUpdater gui` run from an install layout against the stand-in backend serving white-label colours
 * (stubs/run-updater.sh), its window on a virtual display (xvfb-run, from Debian's xvfb).
 */
class GuiUpdateIT {

  @Test
  void guiUpdateReplacesTheJarAndLaunchesTheAppAgain() throws Exception {
    byte[] newJar = "the app, version 2.0".getBytes(UTF_8);
    Path pkg = StubInstall.prefix("gui").resolveSibling("gui-update-2.0.zip");
    Files.createDirectories(pkg.getParent());
    // The package is written straight to its file, with the jar entry and then the script entry.
    try (var zip = new ZipOutputStream(Files.newOutputStream(pkg))) {
      zip.putNextEntry(new ZipEntry("zalnetia-core.jar"));
      zip.write(newJar);
      zip.putNextEntry(new ZipEntry("script.txt"));
      // Unlike the CLI test, the script copies rather than moves the jar.
      zip.write("cp <DEST>/zalnetia-core.jar <DEST>/../zalnetia-core.jar\n".getBytes(UTF_8));
    }

    // xvfb-run -a picks a free display number, and the colours after gui are options of the run
    // script.
    String[] command = {"xvfb-run", "-a", "bash", "stubs/run-updater.sh", "--no-build",
      "--prefix", StubInstall.prefix("gui").toString(), "--package", pkg.toString(), "--version", "2.0", "gui",
      "--primary", "#e0457b", "--secondary", "#1b7f3a"};
    // Calls StubInstall.run directly rather than runUpdater, because the command must start with
    // xvfb-run.
    int status = StubInstall.run(StubInstall.output("gui"), command);

    String output = Files.readString(StubInstall.output("gui"));
    // The whole output becomes the failure message, so a failing run shows what the updater
    // printed.
    assertEquals(0, status, output);
    Path app = StubInstall.app("gui");
    assertArrayEquals(newJar, Files.readAllBytes(app.resolve("zalnetia-core.jar")), output);
    assertEquals(List.of("launchZalnetiaApp.sh", "launchUpdater.sh gui", "waitUntilZalnetiaShutsDown.sh: stopped",
      "launchZalnetiaApp.sh", "updater exited 0"), Files.readAllLines(app.resolve("stub-calls.log")), output);
    // JavaFX only logs a stylesheet it cannot parse; the white-label primary colour goes into root.css.
    assertFalse(output.contains("CSS Error"), output);
  }
}
