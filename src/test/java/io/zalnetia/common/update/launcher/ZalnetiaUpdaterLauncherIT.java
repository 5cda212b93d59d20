/*
 * Runs the updater launcher in a child JVM started from a stub install layout, then checks what
 * the stubs logged and what the child printed. The test builds the layout first, then starts this
 * class's main in the child with the layout's jars and the test classes on the classpath. The
 * stubs record each call in stub-calls.log, and the test compares that log line by line.
 */
package io.zalnetia.common.update.launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.zalnetia.common.model.FeActionSource;
import io.zalnetia.updater.StubInstall;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The launcher runs in a child JVM from an install layout (stubs/run-updater.sh --layout-only), so
 * InstallationConstants takes that folder from the jar; no backend runs there.
 */
class ZalnetiaUpdaterLauncherIT {

	public static void main(String[] args) throws Exception {
		// Entry point of the child JVM; the CLI source appears as the "cli" argument in the stub
		// log.
		AZalnetiaUpdaterLauncher.initUpdaterLauncher().startUpdater(FeActionSource.CLI);
	}

	@Test
	void startUpdaterRunsLaunchUpdaterShWithCliAndTheUpdaterFindsNoBackend() throws Exception {
		// The layout must exist before the child starts; the script must exit with 0.
		assertEquals(0, StubInstall.runUpdater("launcher", "--layout-only"));
		Path app = StubInstall.app("launcher");
		Path output = StubInstall.output("launcher");

		// user.home points under the stub prefix so the child reads its home from there; the ":"
		// classpath separator ties this to Unix-like systems.
		assertEquals(0, StubInstall.run(output, System.getProperty("java.home") + "/bin/java",
				"-Duser.home=" + StubInstall.prefix("launcher").resolve("home"),
				"-cp", app + "/*:" + StubInstall.ROOT.resolve("target/test-classes"), ZalnetiaUpdaterLauncherIT.class.getName()));

		// The launch script stub is called once with "cli", and the updater it starts exits with 1
		// because no backend answers.
		assertEquals(List.of("launchUpdater.sh cli", "updater exited 1"), Files.readAllLines(app.resolve("stub-calls.log")));
		assertTrue(Files.readString(output).contains("The storage agent doesn't seem to be up & running"));
	}
}
