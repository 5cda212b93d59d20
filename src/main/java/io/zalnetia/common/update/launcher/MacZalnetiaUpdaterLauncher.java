/*
 * Starts the updater the same way as the Linux launcher: launchUpdater.sh from the installation
 * directory is run through sh with the action source's value as its argument.
 */
package io.zalnetia.common.update.launcher;

import io.zalnetia.common.InstallationConstants;
import io.zalnetia.common.model.FeActionSource;
import io.zalnetia.common.util.SystemUtil;

import java.io.IOException;
import java.nio.file.Path;

public class MacZalnetiaUpdaterLauncher extends AZalnetiaUpdaterLauncher {

	private void runUpdaterFromJAR(FeActionSource source) {
	}

	@Override
	public void startUpdater(FeActionSource source) throws IOException, InterruptedException {
		Path script = InstallationConstants.zalnetiaPath().resolve("launchUpdater.sh");
		SystemUtil.runProcessCommand(new String[]{"sh", script.toString(), source.getValue()});
	}
}
