/*
 * Linux update patcher that keeps the jar and its "-old.jar" backup directly in the installation
 * path from InstallationConstants.zalnetiaPath(). The downloaded zip and the "update-<version>"
 * unzip folder sit beside them. setPaths must run before unzipping or running the script, because
 * both read the paths it sets. saveOriginalState moves the jar aside, and undoChanges moves it
 * back.
 */
package io.zalnetia.common.update.patcher;

import io.zalnetia.common.InstallationConstants;
import io.zalnetia.common.util.ZalnetiaUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.apache.logging.log4j.Logger;

public class LinuxUpdatePatcher extends AUpdatePatcher {

	public LinuxUpdatePatcher(final Logger logger, final String jarName) {
		super(logger, InstallationConstants.zalnetiaPath().resolve(jarName + ".jar"), InstallationConstants.zalnetiaPath().resolve(jarName + "-old.jar"));
	}

	@Override
	public void setPaths(final String downloadedFileName, final String appVersion) {
		setZipFile(InstallationConstants.zalnetiaPath().resolve(downloadedFileName));
		setDestinationFolder(InstallationConstants.zalnetiaPath().resolve("update-" + appVersion));
	}

	@Override
	public void undoChanges() throws IOException {
		if (getJarFileBackupName().toFile().exists()) {
			System.out.println("Restoring files ...");

			Files.move(getJarFileBackupName(), getJarFileName(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	@Override
	public void clearUnnecessaryFiles() throws IOException {
		// Cleanup runs only while the downloaded zip still exists, so a repeated call, or one made
		// before setPaths, does nothing. Deleting the backup jar here means undoChanges can no
		// longer restore afterwards.
		if (getZipFile() != null && getZipFile().toFile().exists()) {
			System.out.println("Cleaning old files");

			Files.deleteIfExists(getZipFile());
			ZalnetiaUtil.deleteRecursively(getDestinationFolder());
			Files.deleteIfExists(getJarFileBackupName());
		}
	}

	@Override
	public void saveOriginalState() throws IOException {
		// REPLACE_EXISTING overwrites a backup left by an earlier run; a missing jar makes this
		// move throw.
		Files.move(getJarFileName(), getJarFileBackupName(), StandardCopyOption.REPLACE_EXISTING);
	}
}
