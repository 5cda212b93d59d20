/*
 * Windows update patcher that puts the jar, its backup and the "update-<version>" folder under an
 * "app" subfolder, while the downloaded zip stays at the installation root. Backup and restore use
 * atomic moves. executeScript replaces the base version: it needs PowerShell and runs each
 * script.txt line through powershell.exe after filling in placeholders.
 */
package io.zalnetia.common.update.patcher;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.zalnetia.common.InstallationConstants;
import io.zalnetia.common.util.SystemUtil;
import io.zalnetia.common.util.ZalnetiaUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Scanner;

import org.apache.logging.log4j.Logger;

public class WindowsUpdatePatcher extends AUpdatePatcher {

	public WindowsUpdatePatcher(final Logger logger, final String jarName) {
		super(logger, InstallationConstants.zalnetiaPath().resolve("app").resolve(jarName + ".jar"),
				InstallationConstants.zalnetiaPath().resolve("app").resolve(jarName + "-old.jar"));
	}

	@Override
	public void setPaths(final String downloadedFileName, final String appVersion) {
		setZipFile(InstallationConstants.zalnetiaPath().resolve(downloadedFileName));
		setDestinationFolder(InstallationConstants.zalnetiaPath().resolve("app").resolve("update-" + appVersion));
	}

	@Override
	public void undoChanges() throws IOException {
		if (getJarFileBackupName().toFile().exists()) {
			// ATOMIC_MOVE makes the restore all-or-nothing; if the file system cannot move
			// atomically, Files.move throws instead of copying.
			Files.move(getJarFileBackupName(), getJarFileName(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
		}
	}

	@Override
	public void clearUnnecessaryFiles() throws IOException {
		if (getZipFile() != null && getZipFile().toFile().exists()) {
			Files.deleteIfExists(getZipFile());
			ZalnetiaUtil.deleteRecursively(getDestinationFolder());
			Files.deleteIfExists(getJarFileBackupName());
		}
	}

	@Override
	public void saveOriginalState() throws IOException {
		// Unlike the other platforms, a missing jar is logged and skipped instead of thrown,
		// leaving any existing backup untouched.
		if (!getJarFileName().toFile().exists()) {
			getLogger().error("File '{}' not found", getJarFileName());
			return;
		}

		Files.move(getJarFileName(), getJarFileBackupName(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
	}

	@Override
	@SuppressFBWarnings(
			value = "PATH_TRAVERSAL_IN",
			justification = "Constant script name inside the folder the update package is unzipped into")
	public void executeScript() throws IOException, InterruptedException {
		// This check comes before looking for script.txt, so missing PowerShell fails the step
		// even when the package has no script.
		if (!isPowerShellAvailable()) {
			throw new IOException("Powershell not available! Cannot execute script");
		}

		final Path p = Paths.get(getDestinationFolder() + File.separator + SCRIPT_FILE_NAME);
		if (!Files.exists(p)) {
			return;
		}

		final List<String> commands = Files.readAllLines(p, StandardCharsets.UTF_8);
		// Every line starts its own powershell.exe process, so directory or variable changes do
		// not carry over. The slash swap happens before placeholder substitution, so substituted
		// paths keep their own separators. Example: "copy <DEST>/a.jar <JAR_PATH>" becomes "copy
		// <dest>\a.jar <home>\app".
		for (String command : commands) {
			// trim the line to remove whitespaces
			command = command.trim();
			// change Unix path separators to Windows
			command = command.replace("/", File.separator);
			// replace destination placeholder
			command = command.replace("<DEST>", getDestinationFolder().toString());
			// replace jar file location placeholder
			command = command.replace("<JAR_PATH>", InstallationConstants.zalnetiaPath().resolve("app").toString());
			// replace zalnetia home location placeholder
			command = command.replace("<ZALNETIA_HOME>", InstallationConstants.zalnetiaPath().toString());

			getLogger().info("Running: powershell.exe {}", command);
			SystemUtil.runProcessCommand(false, true, "powershell.exe", command);
		}
	}

	/**
	 * Queries the registry for the PowerShell key. No output, or a first line starting with
	 * "ERROR" in any case, counts as absent. Any exception while launching or reading is logged
	 * and yields false.
	 */
	private boolean isPowerShellAvailable() {
		final String command = "reg.exe query HKLM\\SOFTWARE\\Microsoft\\PowerShell";
		final boolean res;

		try {
			final Process p = Runtime.getRuntime().exec(command);
			p.waitFor();

			final Scanner reader = new Scanner(p.getInputStream());
			res = reader.hasNextLine() && !reader.nextLine().toUpperCase().startsWith("ERROR");

			reader.close();
		} catch (Exception e) {
			getLogger().error("Error checking if powershell is available", e);
			return false;
		}

		return res;
	}
}
