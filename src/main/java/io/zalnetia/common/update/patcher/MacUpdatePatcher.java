/*
 * macOS update patcher with the same layout as the Linux one: the jar, its "-old.jar" backup, the
 * zip and the "update-<version>" folder all resolve directly under the installation path. Call
 * setPaths first so the zip and destination exist for unzipping and the script. saveOriginalState
 * and undoChanges move the jar between its name and the backup name.
 */
package io.zalnetia.common.update.patcher;

import io.zalnetia.common.InstallationConstants;
import io.zalnetia.common.util.ZalnetiaUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.apache.logging.log4j.Logger;

public class MacUpdatePatcher extends AUpdatePatcher {

	public MacUpdatePatcher(final Logger logger, final String jarName) {
		super(logger, InstallationConstants.zalnetiaPath().resolve(jarName + ".jar"), InstallationConstants.zalnetiaPath().resolve(jarName + "-old.jar"));
	}

	@Override
	public void setPaths(final String downloadedFileName, final String appVersion) {
		setZipFile(InstallationConstants.zalnetiaPath().resolve(downloadedFileName));
		setDestinationFolder(InstallationConstants.zalnetiaPath().resolve("update-" + appVersion));
	}

	@Override
	public void undoChanges() throws IOException {
		// With no backup on disk, nothing is restored and the current jar stays in place.
		if (getJarFileBackupName().toFile().exists()) {
			Files.move(getJarFileBackupName(), getJarFileName(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	@Override
	public void clearUnnecessaryFiles() throws IOException {
		// The zip's presence gates all three deletions, so once it is gone the folder and backup
		// are left as they are.
		if (getZipFile() != null && getZipFile().toFile().exists()) {
			Files.deleteIfExists(getZipFile());
			ZalnetiaUtil.deleteRecursively(getDestinationFolder());
			Files.deleteIfExists(getJarFileBackupName());
		}
	}

	@Override
	public void saveOriginalState() throws IOException {
		Files.move(getJarFileName(), getJarFileBackupName(), StandardCopyOption.REPLACE_EXISTING);
	}
}
