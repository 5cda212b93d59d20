package io.zalnetia.updater;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;

/**
 * Job 2: `ZalnetiaUpdater gui` run from the install layout of stubs/run-updater.sh, its window on a virtual
 * display (xvfb-run, from Debian's xvfb), against the stand-in backend serving white-label colours.
 */
class GuiUpdateIT {

  @Test
  void guiUpdateReplacesTheJarAndLaunchesTheAppAgain() throws Exception {
    Path dir = Path.of("target", "gui-it").toAbsolutePath();
    Files.createDirectories(dir);
    Path zip = dir.resolve("update-2.0.zip");
    byte[] newCore = "zalnetia-core 2.0".getBytes(UTF_8);
    try (var out = new ZipOutputStream(Files.newOutputStream(zip))) {
      out.putNextEntry(new ZipEntry("zalnetia-core.jar"));
      out.write(newCore);
      out.putNextEntry(new ZipEntry("script.txt"));
      out.write("cp <DEST>/zalnetia-core.jar <DEST>/../zalnetia-core.jar\n".getBytes(UTF_8));
    }
    Path runLog = dir.resolve("run.log");
    Process run = new ProcessBuilder("xvfb-run", "-a", "bash", "stubs/run-updater.sh", "gui", "--no-build",
      "--package", zip.toString(), "--version", "2.0", "--primary", "#e0457b", "--secondary", "#1b7f3a",
      "--prefix", dir.resolve("run").toString())
      .redirectErrorStream(true).redirectOutput(runLog.toFile()).start();
    if (!run.waitFor(3, TimeUnit.MINUTES)) {
      run.descendants().forEach(ProcessHandle::destroyForcibly);
      run.destroyForcibly();
      fail("the GUI update did not end within 3 minutes:\n" + Files.readString(runLog));
    }
    String log = Files.readString(runLog);

    assertEquals(0, run.exitValue(), log);
    Path app = dir.resolve("run/zalnetia/lib/app");
    assertArrayEquals(newCore, Files.readAllBytes(app.resolve("zalnetia-core.jar")), log);
    assertEquals(List.of("launchZalnetiaApp.sh", "launchUpdater.sh gui", "waitUntilZalnetiaShutsDown.sh: stopped",
      "launchZalnetiaApp.sh", "updater exited 0"), Files.readAllLines(app.resolve("stub-calls.log")), log);
    // JavaFX only logs a stylesheet it cannot parse; the white-label primary colour goes into root.css.
    assertFalse(log.contains("CSS Error"), log);
  }
}
