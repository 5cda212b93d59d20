/*
 * Runs launchUpdater.bat from the installation directory with elevation: PowerShell's
 * Start-Process launches cmd.exe with the RunAs verb and waits for it to finish. Unlike the other
 * launchers, it passes no action source value.
 */
package io.zalnetia.common.update.launcher;

import io.zalnetia.common.InstallationConstants;
import io.zalnetia.common.model.FeActionSource;
import io.zalnetia.common.util.SystemUtil;

import java.io.IOException;
import java.nio.file.Path;

public class WindowsZalnetiaUpdaterLauncher extends AZalnetiaUpdaterLauncher {

	@Override
	public void startUpdater(FeActionSource source) throws IOException, InterruptedException {
		Path script = InstallationConstants.zalnetiaPath().resolve("launchUpdater.bat");
		final String cmd = String.format("\\\"%s\\\"", script);
		SystemUtil.runProcessCommand(new String[]{
				"powershell.exe",
				"Start-Process",
				"cmd.exe -Verb Runas -Wait " +
						"-ArgumentList '/c','" + cmd + "'"
		});
	}
}
