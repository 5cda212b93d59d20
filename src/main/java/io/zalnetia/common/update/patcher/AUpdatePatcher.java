package io.zalnetia.common.update.patcher;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.zalnetia.common.util.SystemUtil;
import io.zalnetia.common.util.ZalnetiaUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;
import java.util.stream.Stream;

import jnr.posix.util.Platform;

import org.apache.logging.log4j.Logger;

/**
 * Base for the per-OS update steps. setPaths must run before unzipFile, executeScript or
 * clearUnnecessaryFiles, because the zip file and destination folder stay null until then.
 */
public abstract class AUpdatePatcher {
	protected static final String SCRIPT_FILE_NAME = "script.txt";

	private final Logger logger;
	private final Path jarFileName;
	private final Path jarFileBackupName;
	private Path zipFile;
	private Path destinationFolder;

	/**
	 * Use this method to instantiate the appropriate update patcher based on the
	 * operating system
	 *
	 * @param logger An instance of {@link Logger}
	 * @param jarName The name of the executable (without .jar extension)
	 * @return The proper instance of {@link AUpdatePatcher}
	 */
	public static AUpdatePatcher initUpdatePatcher(final Logger logger, final String jarName) {
		// Checks run in this order and the first match wins.
		if (Platform.IS_WINDOWS) {
			return new WindowsUpdatePatcher(logger, jarName);
		}

		if (Platform.IS_LINUX) {
			return new LinuxUpdatePatcher(logger, jarName);
		}

		if (Platform.IS_MAC) {
			return new MacUpdatePatcher(logger, jarName);
		}

		// Any other OS fails here, before any file is touched.
		throw new RuntimeException("Unsupported operating system");
	}

	/**
	 * Creates a new instance.
	 *
	 * @param logger An instance of {@link Logger}
	 * @param jarFileName The name of the executable (.jar file)
	 * @param jarFileBackupName The name that will be given to the old executable
	 *        (.jar file)
	 */
	protected AUpdatePatcher(final Logger logger, final Path jarFileName, final Path jarFileBackupName) {
		this.logger = Objects.requireNonNull(logger);
		this.jarFileName = Objects.requireNonNull(jarFileName);
		this.jarFileBackupName = Objects.requireNonNull(jarFileBackupName);
	}

	/**
	 * Set paths required for the update
	 *
	 * @param downloadedFileName The name of the file that was downloaded
	 * @param appVersion The version of the updated app
	 */
	public abstract void setPaths(final String downloadedFileName, final String appVersion);

	/**
	 * Undoes the changes that were made during the update and restores the previous
	 * funcitonality
	 *
	 * @throws IOException if the update files cannot be moved
	 */
	public abstract void undoChanges() throws IOException;

	/**
	 * Clears all files used in the update
	 *
	 * @throws IOException if the files cannot be deleted
	 */
	public abstract void clearUnnecessaryFiles() throws IOException;

	/**
	 * Saves the original state of the executable before the update, so it can be
	 * undone later.
	 *
	 * @throws IOException if the original files cannot be moved
	 */
	public abstract void saveOriginalState() throws IOException;

	/**
	 * Execute the patch script found inside the updated version's folder (if one
	 * exists)
	 *
	 * @throws IOException if an I/O error occurs
	 * @throws InterruptedException if the thread is interrupted
	 */
	@SuppressFBWarnings(
			value = "PATH_TRAVERSAL_IN",
			justification = "Constant script name inside the folder the update package is unzipped into")
	public void executeScript() throws IOException, InterruptedException {
		// The script has a fixed name at the top of the unzipped folder.
		final Path p = Paths.get(getDestinationFolder() + File.separator + SCRIPT_FILE_NAME);
		// A package without a script is valid; there is simply nothing to run.
		if (!Files.exists(p)) {
			return;
		}

		try (Stream<String> lines = Files.lines(p)) {
			// All lines are read before the first command runs, so a command that edits the script
			// cannot change the commands that follow.
			final String[] commands = lines.toArray(String[]::new);
			for (String command : commands) {
				// Every occurrence of <DEST> becomes the destination folder path.
				command = command.replaceAll("<DEST>", getDestinationFolder().toString());

				// Empty and whitespace-only lines are skipped.
				if (!command.isBlank()) {
					getLogger().info("Running: sh {}", command);
					// Each line gets its own "sh -c" process, so a cd or a variable set on one
					// line does not carry over to the next.
					SystemUtil.runProcessCommand(false, true, "sh", "-c", command);
				}
			}
		}
	}

	/**
	 * Unzips the update package contents
	 *
	 * @throws IOException if an I/O error occurs
	 */
	public final void unzipFile() throws IOException {
		// Both paths come from setPaths.
		getLogger().info("Unzipping '{}' into '{}'", getZipFile(), getDestinationFolder());
		ZalnetiaUtil.unzipFile(getZipFile(), getDestinationFolder());
	}

	protected final Logger getLogger() {
		return logger;
	}

	protected final Path getJarFileName() {
		return jarFileName;
	}

	protected final Path getJarFileBackupName() {
		return jarFileBackupName;
	}

	protected final Path getZipFile() {
		return zipFile;
	}

	protected final void setZipFile(final Path zipFile) {
		this.zipFile = zipFile;
	}

	protected final Path getDestinationFolder() {
		return destinationFolder;
	}

	protected final void setDestinationFolder(final Path destinationFolder) {
		this.destinationFolder = destinationFolder;
	}

}
