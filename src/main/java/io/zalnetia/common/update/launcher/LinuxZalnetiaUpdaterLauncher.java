/*
 * Runs launchUpdater.sh from the installation directory through sh, passing the action source's
 * value as the script's only argument.
 */
package io.zalnetia.common.update.launcher;

import io.zalnetia.common.InstallationConstants;
import io.zalnetia.common.model.FeActionSource;
import io.zalnetia.common.util.SystemUtil;

import java.io.IOException;
import java.nio.file.Path;

public class LinuxZalnetiaUpdaterLauncher extends AZalnetiaUpdaterLauncher {

	@Override
	public void startUpdater(FeActionSource source) throws IOException, InterruptedException {
		Path script = InstallationConstants.zalnetiaPath().resolve("launchUpdater.sh");
		SystemUtil.runProcessCommand(new String[]{"sh", script.toString(), source.getValue()});
	}
}
