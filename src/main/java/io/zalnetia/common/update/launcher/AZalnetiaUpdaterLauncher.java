/*
 * Chooses the updater launcher for the current operating system from jnr-posix Platform flags;
 * each subclass starts the updater for the given action source.
 */
package io.zalnetia.common.update.launcher;

import io.zalnetia.common.model.FeActionSource;

import java.io.IOException;

import jnr.posix.util.Platform;

public abstract class AZalnetiaUpdaterLauncher {
	public abstract void startUpdater(FeActionSource source) throws IOException, InterruptedException;

	public static AZalnetiaUpdaterLauncher initUpdaterLauncher() {
		if (Platform.IS_WINDOWS) {
			return new WindowsZalnetiaUpdaterLauncher();
		} else if (Platform.IS_LINUX) {
			return new LinuxZalnetiaUpdaterLauncher();
		} else if (Platform.IS_MAC) {
			return new MacZalnetiaUpdaterLauncher();
		} else {
			// Any other operating system fails here, when the launcher is chosen, not when the
			// updater is started.
			throw new RuntimeException("Unsupported operating system");
		}
	}
}
