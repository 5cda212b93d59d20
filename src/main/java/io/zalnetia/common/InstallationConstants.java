package io.zalnetia.common;

import com.sun.jna.platform.win32.Advapi32Util;
import com.sun.jna.platform.win32.KnownFolders;
import com.sun.jna.platform.win32.Shell32Util;
import com.sun.jna.platform.win32.WinReg;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import jnr.posix.util.Platform;

import org.apache.commons.lang3.StringUtils;

/**
 * Provides access to installation related environment variables and configuration values.<br>
 * This class enables a 'virtual' installation in development mode, as the application itself does not require the presence of the actual
 * installation files.
 * <p><br>
 * The application can be run in development (dev) mode or as JUnit test (property {@code zalnetia.junit_test}), in which case fixed default
 * installation paths are used.<br>
 * In production (prod) mode, these constants reference the real installation directories derived from the location of the running jar.
 * </p>
 */
public final class InstallationConstants
{

	/**
	 * These fix the dev and test paths and also serve as the non-whitelabel names.
	 */
	private static final String DEV_WINDOWS_INSTALLATION_FOLDER_NAME = "Zalnetia";
	private static final String DEV_LINUX_INSTALLATION_FOLDER_NAME = "zalnetia";
	private static final String DEV_MACOS_INSTALLATION_FOLDER_NAME = "Zalnetia";

	/**
	 * Every constant defers filesystem and registry access until first use and then keeps its
	 * result, including null.
	 */
	private static final LazyConstant<String> CONST_APP_NAME = new LazyConstant<>(InstallationConstants::initAppName);

	private static final LazyConstant<Path> CONST_ZALNETIA_PATH = new LazyConstant<>(InstallationConstants::initZalnetiaPath);
	private static final LazyConstant<Path> CONST_MACOS_RESOURCES_PATH = new LazyConstant<>(InstallationConstants::initMacOSResourcesPath);

	/**
	 * The boolean variant avoids boxing and the null state.
	 */
	private static final LazyConstantBoolean CONST_IS_IN_CONTAINER = new LazyConstantBoolean(InstallationConstants::initIsInContainer);
	private static final LazyConstantBoolean CONST_IS_DEV_WIN_ADMIN = new LazyConstantBoolean(InstallationConstants::initIsDevWinAdmin);

	private static final LazyConstant<Path> CONST_CONFIG_PATH = new LazyConstant<>(InstallationConstants::initConfigPath);
	private static final LazyConstant<Path> CONST_WIN_SERVICE_CONFIG_PATH = new LazyConstant<>(InstallationConstants::initWinServiceConfigPath);

	private static final LazyConstant<String> CONST_SERVICE_NAME = new LazyConstant<>(InstallationConstants::initServiceName);
	private static final LazyConstant<String> CONST_LOCAL_STORAGE_FOLDER = new LazyConstant<>(() -> initLocalStorageFolder(true));
	private static final LazyConstant<String> CONST_NON_WHITELABEL_LOCAL_STORAGE_FOLDER = new LazyConstant<>(() -> initLocalStorageFolder(false));

	private static final LazyConstant<String> CONST_KEYRING_ACCOUNT_NAME = new LazyConstant<>(InstallationConstants::initKeyringAccountName);
	private static final LazyConstant<String> CONST_KEYRING_SERVICE_PREFIX = new LazyConstant<>(InstallationConstants::initKeyringServicePrefix);

	private static final LazyConstant<String> CONST_UPDATER_UPGRADE_ID = new LazyConstant<>(InstallationConstants::initUpdaterUpgradeId);

	private static final Pattern HYPHEN_SPLIT_REGEX = Pattern.compile("-");

	/**
	 * @return The name of the installed app
	 */
	public static String appName()
	{
		return CONST_APP_NAME.get();
	}

	/**
	 * @return The path of the Zalnetia installation folder.
	 */
	public static Path zalnetiaPath()
	{
		return CONST_ZALNETIA_PATH.get();
	}

	/**
	 * @return The path for the macOS Resources directory.
	 * Only returns a Path on macOS (Darwin), null otherwise.
	 */
	public static Path macOSResourcesPath()
	{
		return CONST_MACOS_RESOURCES_PATH.get();
	}

	/**
	 * @return True if the application runs on Linux with the {@code ZALNETIA_IN_CONTAINER} environment variable set.
	 */
	public static boolean isInContainer()
	{
		return CONST_IS_IN_CONTAINER.get();
	}

	/**
	 * @return True should be returned if the application is run as a Windows admin in dev mode.
	 */
	public static boolean isDevWinAdmin()
	{
		return CONST_IS_DEV_WIN_ADMIN.get();
	}

	/**
	 * @return Path to the installation's default config file e.g. zalnetia.cfg
	 */
	public static Path configPath()
	{
		return CONST_CONFIG_PATH.get();
	}

	/**
	 * @return Path to the installation's Windows service config file e.g. zalnetia-service.cfg
	 */
	public static Path winServiceConfigPath()
	{
		return CONST_WIN_SERVICE_CONFIG_PATH.get();
	}

	/**
	 * @return The name of the service to be installed.
	 * Only returns a name on Windows and Linux.
	 */
	public static String serviceName()
	{
		return CONST_SERVICE_NAME.get();
	}

	/**
	 * @return The path of the whitelabeled folder for local storage on the user computer.
	 */
	public static String localStorageFolder()
	{
		return CONST_LOCAL_STORAGE_FOLDER.get();
	}

	/**
	 * @return The path of the non-whitelabeled (i.e. Zalnetia) folder for local storage on the user computer.
	 */
	public static String nonWhiteLabelLocalStorageFolder()
	{
		return CONST_NON_WHITELABEL_LOCAL_STORAGE_FOLDER.get();
	}

	/**
	 * @return The name of the whitelabeled or default (i.e. zalnetia) credentials stored in the keyring.
	 */
	public static String keyringAccountName()
	{
		return CONST_KEYRING_ACCOUNT_NAME.get();
	}

	/**
	 * A fixed value that does not depend on the installation folder.
	 */
	public static String nonWhiteLabelKeyringAccountName()
	{
		return "zalnetia";
	}

	/**
	 * @return The prefix applied to name of the stored credentials.
	 */
	public static String keyringServicePrefix()
	{
		return CONST_KEYRING_SERVICE_PREFIX.get();
	}

	public static String nonWhiteLabelKeyringServicePrefix()
	{
		return "Zalnetia";
	}

	/**
	 * @return The lowercase id of the installation that is automatically updated.
	 */
	public static String updaterUpgradeId()
	{
		return CONST_UPDATER_UPGRADE_ID.get();
	}

	private static String initAppName()
	{
		// Example: folder "my-app" gives "My App", and "zalnetia" gives "Zalnetia".
		return HYPHEN_SPLIT_REGEX.splitAsStream(getInstallationFolderName())
				.map(StringUtils::capitalize)
				.collect(Collectors.joining(" "));
	}

	/**
	 * Example: jar folder C:\Program Files\Vawlt\app gives C:\Program Files\Vawlt, while
	 * /opt/zalnetia/lib/app is returned as is.
	 */
	private static Path initZalnetiaPath()
	{
		//on Windows the jar folder path is within a subdirectory, so
		//return the parent folder of the jar folder on Windows
		if (Platform.IS_WINDOWS)
			return getJarFolderPath().getParent();
		else
			return getJarFolderPath();
	}

	private static Path initMacOSResourcesPath()
	{
		// Example: /Applications/Zalnetia.app/Contents/app gives
		// /Applications/Zalnetia.app/Contents/Resources.
		if (Platform.IS_MAC)
			return getJarFolderPath().resolveSibling("Resources");
		else
			return null;
	}

	private static boolean initIsInContainer()
	{
		boolean inContainer = false;
		if (Platform.IS_LINUX)
		{
			//read the env variable to check whether the application is running inside a container
			final String inContainerEnvVar = System.getenv("ZALNETIA_IN_CONTAINER");
			// An empty value counts as unset. Any non-empty value, even "false", counts as set.
			if (inContainerEnvVar != null && !inContainerEnvVar.isEmpty())
				//inContainer is true if the env is present
				inContainer = true;
		}
		return inContainer;
	}

	private static boolean initIsDevWinAdmin()
	{
		// Short-circuit order means the elevation query runs only in dev mode on Windows.
		return (ZalnetiaEnv.DEV_MODE.asBool() && Platform.IS_WINDOWS && Advapi32Util.isCurrentProcessElevated());
	}

	private static Path initConfigPath()
	{
		final Path jarFolderPath = getJarFolderPath();
		// A missing jar folder, such as the fixed dev path without an installation, gives null
		// rather than an exception.
		if (!Files.exists(jarFolderPath))
			return null;

		// Files.list gives no order, so with several matching .cfg files the one returned is not
		// fixed.
		try (final Stream<Path> stream = Files.list(jarFolderPath))
		{
			//scan directory for a .cfg file and get the first one
			final Path cfgPath = stream
					//must end with .cfg
					.filter(p -> p.getFileName().toString().endsWith(".cfg"))
					//must not end with -updater.cfg
					.filter(p -> !p.getFileName().toString().endsWith("-updater.cfg"))
					//must not end with -service.cfg
					.filter(p -> !p.getFileName().toString().endsWith("-service.cfg"))
					//get first matching
					.findFirst().orElse(null);
			if (cfgPath != null)
				return cfgPath;
		}
		catch (final IOException e)
		{
			throw new UncheckedIOException(e);
		}

		//if no .cfg file exists look for a java start script
		if(Platform.IS_LINUX && jarFolderPath.getNameCount() > 2 /* /opt/zalnetia/lib/app, so here check if there is /opt/zalnetia/bin */)
		{
			final Path zipBinPath = jarFolderPath.getParent().getParent().resolve("bin");
			if(Files.isDirectory(zipBinPath))
			{
				try(final Stream<Path> stream = Files.list(zipBinPath))
				{
					// Two entries are enough to tell a single file from several.
					final List<Path> zipBinChildren = stream
							//limit to 2 as there shall only be 1 file in there
							.limit(2)
							.toList();
					//only one file, it's a java start script
					if(zipBinChildren.size() == 1)
					{
						final Path zipBinExecutable = zipBinChildren.getFirst().toAbsolutePath();
						//not too big
						if (Files.size(zipBinExecutable) < 1_048_576L)
						{
							//read lines
							try(final Stream<String> lines = Files.lines(zipBinExecutable))
							{
								final List<String> zipBinExecutableLines = lines.toList();
								//first line is linux shebang "#!/" ...
								//somewhere is "java"
								if(!zipBinExecutableLines.isEmpty() && zipBinExecutableLines.getFirst().startsWith("#!") && zipBinExecutableLines.stream().anyMatch(line -> line.contains("java")))
									return zipBinExecutable;
							}
						}
					}
				}
				catch (IOException e)
				{
					throw new UncheckedIOException(e);
				}
			}
		}
		//default nothing was found
		return null;
	}

	private static Path initWinServiceConfigPath()
	{
		if (Platform.IS_WINDOWS)
		{
			final Path jarFolderPath = getJarFolderPath();
			if (!Files.exists(jarFolderPath))
				return null;

			try (final Stream<Path> stream = Files.list(jarFolderPath))
			{
				//scan directory for a -service.cfg file and get the first one
				return stream
						//must end with -service.cfg
						.filter(p -> p.getFileName().toString().endsWith("-service.cfg"))
						//get first
						.findFirst().orElse(null);
			}
			catch (final IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
		else
		{
			return null;
		}
	}


	private static String initServiceName()
	{
		if (Platform.IS_WINDOWS)
		{
			//list the installation root folder
			try (final Stream<Path> stream = Files.list(getJarFolderPath().getParent()))
			{
				//get a file with the -service.exe ending
				return stream
						//get the name of the file
						.map(p -> p.getFileName().toString())
						//must end with -service.exe
						.filter(name -> name.endsWith("-service.exe"))
						//unsuffix -service.exe
						.map(name -> name.substring(0, name.length() - "-service.exe".length()))
						//must not be blank
						.filter(Predicate.not(String::isBlank))
						//get first matching
						.findFirst().orElse(null);
			}
			catch (final IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
		else if (Platform.IS_LINUX)
		{
			// The Linux service name is the installation folder name, e.g. "zalnetia" for
			// /opt/zalnetia/lib/app.
			return getInstallationFolderName();
		}
		else
		{
			return null;
		}
	}

	private static String initLocalStorageFolder(boolean whiteLabelable)
	{
		String parentFolderPath;
		String folderName;
		//if on Windows get folder from Registry or default to C:\\ProgramData\\ and a subdirectory for the application
		if (Platform.IS_WINDOWS)
		{
			final WinReg.HKEY regRoot = WinReg.HKEY_LOCAL_MACHINE;
			// The registry key follows the installation folder name only in the whitelabel case.
			final String regPath = "SOFTWARE\\" + (whiteLabelable ? getInstallationFolderName() : DEV_WINDOWS_INSTALLATION_FOLDER_NAME);
			final String regValueName = "LocalStorageFolder";
			if (Advapi32Util.registryValueExists(regRoot, regPath, regValueName))
				parentFolderPath = Advapi32Util.registryGetStringValue(regRoot, regPath, regValueName);
			else
				parentFolderPath = Shell32Util.getKnownFolderPath(KnownFolders.FOLDERID_ProgramData);
			// On Windows spaces are removed ("My App" gives "MyApp"). On Linux and macOS the name
			// is lowercased and hyphenated behind a dot ("My App" gives ".my-app").
			if(whiteLabelable)
				folderName = getInstallationFolderName().replace(" ", "");
			else
				folderName = DEV_WINDOWS_INSTALLATION_FOLDER_NAME;
		}
		else if (Platform.IS_LINUX)
		{
			//home folder
			parentFolderPath = System.getProperty("user.home");
			if(whiteLabelable)
				folderName = "." + getInstallationFolderName().toLowerCase(Locale.ROOT).replace(" ", "-");
			else
				folderName = "." + DEV_LINUX_INSTALLATION_FOLDER_NAME;
		}
		else if (Platform.IS_MAC)
		{
			//home folder
			parentFolderPath = System.getProperty("user.home");
			if(whiteLabelable)
				folderName = "." + getInstallationFolderName().toLowerCase(Locale.ROOT).replace(" ", "-");
			else
				folderName = ".zalnetia";
		}
		else
		{
			throw new UnsupportedOperationException("Unsupported Operating System");
		}

		// Example: home /home/u with folder ".zalnetia" gives /home/u/.zalnetia.
		return Path.of(parentFolderPath, folderName).toString();
	}

	private static String initKeyringAccountName()
	{
		final String installationFolderName = getInstallationFolderName();
		// Example: "My App" gives "my-app".
		return installationFolderName.toLowerCase(Locale.ROOT).replace(" ", "-");
	}

	private static String initKeyringServicePrefix()
	{
		//capitalize first letter of installationFolderName
		return StringUtils.capitalize(getInstallationFolderName());
	}

	private static String initUpdaterUpgradeId()
	{
		final String installationFolderName = getInstallationFolderName();
		return installationFolderName.toLowerCase(Locale.ROOT).replace(" ", "-");
	}

	/**
	 * Not cached: each call recomputes the name from the jar folder path.
	 */
	private static String getInstallationFolderName()
	{
		final Path jarFolderPath = getJarFolderPath();
		if (Platform.IS_WINDOWS)
		{
			// C:/Program Files/Zalnetia/app/...
			final Path installationFolder = jarFolderPath.getParent();
			return installationFolder.getFileName().toString();
		}
		if (Platform.IS_LINUX)
		{
			final Path installationFolder = jarFolderPath.getParent().getParent();
			// Example: jar folder /lib/app has the root as its grandparent, and the root has no
			// file name.
			if(installationFolder.getFileName() == null)
			{ //no folder name available (root), take fixed folder name
				return "zalnetia";
			}
			// /opt/zalnetia/lib/app/...
			return installationFolder.getFileName().toString();
		}
		if (Platform.IS_MAC)
		{
			// /Applications/Zalnetia.app/Contents/app/...
			final Path installationFolder = jarFolderPath.getParent().getParent();
			final String appFolder = installationFolder.getFileName().toString();
			final String appSuffix = ".app";
			// Example: /Applications/Zalnetia.app/Contents/app gives "Zalnetia.app", then "Zalnetia".
			if(!appFolder.endsWith(appSuffix))
				throw new UnsupportedOperationException("macOS installation folder must end with " + appSuffix); //e.g. "Zalnetia.app"

			final String appName = appFolder.substring(0, appFolder.length() - appSuffix.length());
			if(appName.isBlank())
				throw new UnsupportedOperationException("macOS installation app name must not be blank"); //e.g. ""

			return appName;
		}

		throw new UnsupportedOperationException("Unsupported Operating System");
	}

	private static Path getJarFolderPath()
	{
		// Boolean.getBoolean is true only when the system property equals "true", ignoring case.
		if (ZalnetiaEnv.DEV_MODE.asBool() || Boolean.getBoolean("zalnetia.junit_test"))
		{
			if (Platform.IS_WINDOWS)
				return Path.of("C:\\Program Files", DEV_WINDOWS_INSTALLATION_FOLDER_NAME, "app");
			else if (Platform.IS_LINUX)
				return Path.of("/opt", DEV_LINUX_INSTALLATION_FOLDER_NAME, "lib/app");
			else if (Platform.IS_MAC)
				return Path.of("/Applications", DEV_MACOS_INSTALLATION_FOLDER_NAME + ".app", "Contents/app");
			else
				throw new UnsupportedOperationException("Unsupported Operating System");
		}
		else
		{
			//reads the code source path; on Windows it looks like "/C:/Program Files (x86)/..."
			final String codeSrcPath = InstallationConstants.class.getProtectionDomain().getCodeSource().getLocation().getPath();
			//decode URL characters such as %20 (space); a plus sign is a plus in a path, not a space
			final String decodedPath = URLDecoder.decode(codeSrcPath.replace("+", "%2B"), StandardCharsets.UTF_8);

			if (!decodedPath.endsWith(".jar"))
				throw new UnsupportedOperationException("Cannot run jar (prod) mode outside a jar!");

			if(Platform.IS_WINDOWS)
				return Path.of(decodedPath.substring(1)).getParent(); //strip the leading slash before the drive letter
			else
				return Path.of(decodedPath).getParent();
		}
	}

	private static boolean isRunningInsideDocker()
	{
		final Path dockerEnvFile = Path.of("/.dockerenv");
		if(Files.exists(dockerEnvFile))
			return true;

		//check if in the cgroup of the init process of the system a docker directory exists
		final Path initCgroupFile = Path.of("/proc/1/cgroup");
		if(Files.exists(initCgroupFile))
		{
			try(final Stream<String> stream = Files.lines(initCgroupFile, StandardCharsets.UTF_8))
			{
				if(!stream.anyMatch(line -> line.contains("/docker")))
					return false;
				return true;
			}
			catch (IOException | UncheckedIOException e)
			{
				return false;
			}
		}
		return false;
	}

	/**
	 * Lazily initialized, thread-safe constant.
	 *
	 * @param <T> the type of the held value
	 */
	private static final class LazyConstant<T> {

		private final Object lock;
		private final Supplier<T> initializer;
		/**
		 * The flag is kept apart from the value so that a null result is also cached and the
		 * initializer is not run again.
		 */
		private boolean initialized;
		private T value;

		private LazyConstant(final Supplier<T> initializer) {
			this.lock = new Object();
			this.initializer = Objects.requireNonNull(initializer);
			this.initialized = false;
			this.value = null;
		}

		T get() {
			// The initializer runs inside the lock, so concurrent first callers wait and it runs
			// once. If it throws, initialized stays false and the next call retries.
			synchronized (this.lock) {
				if (!this.initialized) {
					this.value = this.initializer.get();
					this.initialized = true;
				}

				return this.value;
			}
		}

	}

	/**
	 * Lazily initialized, thread-safe boolean constant.
	 */
	private static final class LazyConstantBoolean {

		private final Object lock;
		private final BooleanSupplier initializer;
		private boolean initialized;
		private boolean value;

		private LazyConstantBoolean(final BooleanSupplier initializer) {
			this.lock = new Object();
			this.initializer = Objects.requireNonNull(initializer);
			this.initialized = false;
			this.value = false;
		}

		boolean get() {
			synchronized (this.lock) {
				if (!this.initialized) {
					this.value = this.initializer.getAsBoolean();
					this.initialized = true;
				}

				return this.value;
			}
		}

	}

	/**
	 * Only static access; no instances are created.
	 */
	private InstallationConstants()
	{
	}

}
