/*
 * Resolves every on-disk location the program uses from one lazily built instance. The constructor
 * picks a root folder from the installation's local storage folder plus a dev or dev-extra suffix,
 * a matching non-white-label root, and the parent folder for default mount points. Root-level
 * folders are fixed at construction. Per-user folders depend on setUserFolder, which must run
 * before any getter that resolves against the user folder. Mount point names come from the
 * rebranding properties, with a fallback to the defaults, and are picked by the same three-way
 * mode check used for the suffixes.
 */
package io.zalnetia.common;

import io.zalnetia.common.util.ZalnetiaUtil;
import io.zalnetia.common.whitelabel.WhiteLabelProps;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import jnr.posix.util.Platform;

public class ZalnetiaDirs {
    public static final String CACHE_FOLDER = "cache";

    private static final String WIN_DEV_FOLDER_SUFFIX = "Dev";

    private static final String WIN_DEV_EXTRA_FOLDER_SUFFIX = "DevExtra";

    private static final String WIN_DEV_FOLDER_ADMIN_SUFFIX = "Admin";

    private static final String OTHER_DEV_FOLDER_SUFFIX = "-dev";

    private static final String OTHER_DEV_EXTRA_FOLDER_SUFFIX = "-dev-extra";

    private static final String SESSIONS_FOLDER = "sessions";

    private static final String DEFAULT_DURABILITY_FOLDER = "durability";

    private static final String CERTIFICATE_FOLDER = "certs";

    private static final String LOGS_FOLDER = "logs";

    private static final String LOG_REPORT_SUB_FOLDER = "report";

    private static final String CONFIG_FOLDER = "config";

    private static final String LATENCIES_FOLDER = "latencies";

    private static final String MIGRATION_FOLDER = "migration";

    private static final String MULTIPART_FOLDER = "multipart";

    private static final String OLD_DB_FOLDER = "db";

    private static final String OLD_DB_BACKUP_FOLDER = "db_backup_before_3.0";

    private static final String REPOSITORIES_FOLDER = "repositories";

    private static final String REPOSITORIES_METADATA_FOLDER = "metadata";

    private static final String REPOSITORIES_AGGREGATION_FOLDER = "blockAggregations";

    private static final String META_BACKUP_FOLDER = "metaBackup";

    private static final String FILE_SYNC_REPORTS_FOLDER = "file-sync-reports";

    private static final String LIB_DEPENDENCIES_FOLDER = "lib";

    private static final String VERTX_FILE_CACHE_PARENT = "web";

    private static final String CUSTOM_SETTINGS_FOLDER = "custom-settings";

    private static final String TEMP_FOLDER = "temp";

    private static ZalnetiaDirs instance;

    private final Path rootFolder;

    private final Path nonWhiteLabelRootFolder;

    private final Path defaultMountPointParent;

    /**
     * Null until setUserFolder runs; the user-scoped getters call resolve on it, so calling any of
     * them earlier throws NullPointerException.
     */
    private Path userFolder;

    /**
     * Set together with userFolder from the same folder name, but under the non-white-label root.
     */
    private Path nonWhiteLabelUserFolder;

    private ZalnetiaDirs() {
        if (Platform.IS_WINDOWS) {
            // Platform is windows
            String suffix = "";
            // Dev-extra only counts when dev mode is also on; with dev-extra alone the suffix
            // stays empty and the production folder is used.
            if (ZalnetiaEnv.DEV_MODE.asBool() && ZalnetiaEnv.DEV_EXTRA_MODE.asBool()) {
                suffix = WIN_DEV_EXTRA_FOLDER_SUFFIX;
                // The Admin suffix is added only in a dev mode, so dev mode with isDevWinAdmin
                // true gives "DevAdmin" and dev-extra gives "DevExtraAdmin".
                if (InstallationConstants.isDevWinAdmin())
                    suffix += WIN_DEV_FOLDER_ADMIN_SUFFIX;
            } else if (ZalnetiaEnv.DEV_MODE.asBool()) {
                suffix = WIN_DEV_FOLDER_SUFFIX;
                if (InstallationConstants.isDevWinAdmin())
                    suffix += WIN_DEV_FOLDER_ADMIN_SUFFIX;
            }
            // The suffix is appended to the folder string, not resolved as a child, so it extends
            // the last name: a storage folder ending in Foo becomes FooDev.
            rootFolder = Path.of(InstallationConstants.localStorageFolder() + suffix);
            nonWhiteLabelRootFolder = Path.of(InstallationConstants.nonWhiteLabelLocalStorageFolder() + suffix);
            String systemDrive = System.getenv("SystemDrive");
            // Joining the SystemDrive value with a backslash gives the drive root, for example
            // "C:" becomes "C:\".
            defaultMountPointParent = Path.of(systemDrive, "\\");
        } else {

            // Platform is Mac or Linux
            String suffix = "";
            if (ZalnetiaEnv.DEV_MODE.asBool() && ZalnetiaEnv.DEV_EXTRA_MODE.asBool()) {
                // Mac and Linux use lower-case hyphenated suffixes with no admin variant, so in
                // dev mode a storage folder ending in foo becomes foo-dev.
                suffix = OTHER_DEV_EXTRA_FOLDER_SUFFIX;
            } else if (ZalnetiaEnv.DEV_MODE.asBool()) {
                suffix = OTHER_DEV_FOLDER_SUFFIX;
            }

            rootFolder = Path.of(InstallationConstants.localStorageFolder() + suffix);
            nonWhiteLabelRootFolder = Path.of(InstallationConstants.nonWhiteLabelLocalStorageFolder() + suffix);
            String userHome = System.getProperty("user.home");
            defaultMountPointParent = Path.of(userHome);
        }
    }

    /**
     * Builds the instance on the first call, and every static getter goes through here. The first
     * getter called therefore fixes the root folders for the rest of the run.
     */
    private static ZalnetiaDirs getInstance() {
        if (instance == null)
            instance = new ZalnetiaDirs();
        return instance;
    }

    /**
     * Creates the folder and any missing parents, and an existing directory is not an error. A
     * failure is only logged, so callers get no signal and must not assume the folder exists
     * afterwards.
     */
    public static void createIfNotExists(Path folder) {
        try {
            Files.createDirectories(folder);
        } catch (IOException e) {
            Loggers.logger.error("Cannot create folder {}", folder, e);
        }
    }

    public static Path getRootFolder() {
        return getInstance().rootFolder;
    }

    public static Path getUserFolder() {
        return getInstance().userFolder;
    }

    /**
     * Derives one folder name from the email via ZalnetiaUtil.getUUID and puts it under the
     * sessions folder of both roots, so the two user folders always share their last element.
     * Calling it again replaces both.
     */
    public static void setUserFolder(String email) {
        String folderName = ZalnetiaUtil.getUUID(email);

        getInstance().userFolder = getRootFolder().resolve(SESSIONS_FOLDER).resolve(folderName);
        getInstance().nonWhiteLabelUserFolder = getNonWhiteLabelRootFolder().resolve(SESSIONS_FOLDER)
                .resolve(folderName);
    }

    public static Path getDefaultMountPointFolder() {
        WhiteLabelProps props = Rebranding.getProps();
        // A profile without a mount point name is treated as incomplete, and the default
        // properties then supply all three names, not just the production one.
        if (props.getMountPointName() == null) {
            props = WhiteLabelProps.getDefault();
        }

        // Same precedence as the root suffix: dev-extra needs dev mode, so dev-extra alone falls
        // through to the production name.
        if (ZalnetiaEnv.DEV_MODE.asBool() && ZalnetiaEnv.DEV_EXTRA_MODE.asBool()) {
            return getInstance().defaultMountPointParent.resolve(props.getMountPointDevExtraName());
        } else if (ZalnetiaEnv.DEV_MODE.asBool()) {
            return getInstance().defaultMountPointParent.resolve(props.getMountPointDevName());
        } else {
            return getInstance().defaultMountPointParent.resolve(props.getMountPointName());
        }
    }

    /**
     * Replaces the last element of the given mount point with the mount point
     * name for the current mode (production, dev or dev extra).
     * 
     * @param mountPoint
     * @return the dev-mode-adjusted sibling path of the given mount point
     */
    public static Path getDevModeAdjustedMountPoint(Path mountPoint) {
        // resolveSibling keeps the parent, so in dev mode "/home/u/X" becomes "/home/u/" plus the
        // dev mount name; a path with no parent is replaced by the name alone.
        WhiteLabelProps props = Rebranding.getProps();
        if (props.getMountPointName() == null) {
            props = WhiteLabelProps.getDefault();
        }

        if (ZalnetiaEnv.DEV_MODE.asBool() && ZalnetiaEnv.DEV_EXTRA_MODE.asBool()) {
            return mountPoint.resolveSibling(props.getMountPointDevExtraName());
        } else if (ZalnetiaEnv.DEV_MODE.asBool()) {
            return mountPoint.resolveSibling(props.getMountPointDevName());
        } else {
            return mountPoint.resolveSibling(props.getMountPointName());
        }
    }

    /**
     * Returns the same name that getDefaultMountPointFolder and getDevModeAdjustedMountPoint
     * append, using identical fallback and mode checks, so the three must change together.
     */
    public static String getEffectiveMountPointName() {
        WhiteLabelProps props = Rebranding.getProps();
        if (props.getMountPointName() == null) {
            props = WhiteLabelProps.getDefault();
        }

        if (ZalnetiaEnv.DEV_MODE.asBool() && ZalnetiaEnv.DEV_EXTRA_MODE.asBool()) {
            return props.getMountPointDevExtraName();
        } else if (ZalnetiaEnv.DEV_MODE.asBool()) {
            return props.getMountPointDevName();
        } else {
            return props.getMountPointName();
        }
    }

    /**
     * Returns the mount point name of the current white-label properties,
     * without any dev mode adjustment or default fallback.
     */
    public static String getDummyMountPointNameForConfigOnly() {
        return Rebranding.getProps().getMountPointName();
    }

    public static Path getLogsFolder() {
        return getRootFolder().resolve(LOGS_FOLDER);
    }

    public static Path getLogReportsFolder() {
        return getLogsFolder().resolve(LOG_REPORT_SUB_FOLDER);
    }

    /**
     * Like every getter built on getUserFolder, this needs setUserFolder to have run first.
     */
    public static Path getDefaultCacheFolder() {
        return getUserFolder().resolve(CACHE_FOLDER);
    }

    public static Path getUserConfigFolder() {
        return getUserFolder().resolve(CONFIG_FOLDER);
    }

    public static Path getZalnetiaConfigFolder() {
        return getRootFolder().resolve(CONFIG_FOLDER);
    }

    public static Path getZalnetiaSessionsFolder() {
        return getRootFolder().resolve(SESSIONS_FOLDER);
    }

    public static Path getUserCustomSettingsFolder() {
        return getUserFolder().resolve(CUSTOM_SETTINGS_FOLDER);
    }

    public static Path getDefaultDurabilityFolder() {
        return getRootFolder().resolve(DEFAULT_DURABILITY_FOLDER);
    }

    public static Path getLatenciesFolder() {
        return getUserFolder().resolve(LATENCIES_FOLDER);
    }

    public static Path getMultipartFolder() {
        return getUserFolder().resolve(MULTIPART_FOLDER);
    }

    public static Path getOldDbFolder() {
        return getUserFolder().resolve(OLD_DB_FOLDER);
    }

    public static Path getOldDbBackupFolder() {
        return getUserFolder().resolve(OLD_DB_BACKUP_FOLDER);
    }

    public static Path getRepositoryFolder() {
        return getUserFolder().resolve(REPOSITORIES_FOLDER);
    }

    public static Path getMetadataRepositoryParentFolder() {
        return getRepositoryFolder().resolve(REPOSITORIES_METADATA_FOLDER);
    }

    public static Path getMetaBackupFolder() {
        return getUserFolder().resolve(META_BACKUP_FOLDER);
    }

    public static Path getFileSyncReportsFolder() {
        return getUserFolder().resolve(FILE_SYNC_REPORTS_FOLDER);
    }

    public static Path getLibDependenciesFolder() {
        return getRootFolder().resolve(LIB_DEPENDENCIES_FOLDER);
    }

    /**
     * Lives under the root rather than the user folder, so it does not change when setUserFolder
     * switches users.
     */
    public static Path getVertxFileCacheParentFolder() {
        return getRootFolder().resolve(VERTX_FILE_CACHE_PARENT);
    }

    public static Path getMigrationFolder() {
        return getUserFolder().resolve(MIGRATION_FOLDER);
    }

    public static Path getCertificateFolder() {
        return getUserFolder().resolve(CERTIFICATE_FOLDER);
    }

    public static Path getTempFolder() {
        return getRootFolder().resolve(TEMP_FOLDER);
    }

    public static Path getNonWhiteLabelRootFolder() {
        return getInstance().nonWhiteLabelRootFolder;
    }

    public static Path getNonWhiteLabelConfigFolder() {
        return getNonWhiteLabelRootFolder().resolve(CONFIG_FOLDER);
    }

    public static Path getNonWhiteLabelSessionsFolder() {
        return getNonWhiteLabelRootFolder().resolve(SESSIONS_FOLDER);
    }

    public static Path getNonWhiteLabelUserFolder() {
        return getInstance().nonWhiteLabelUserFolder;
    }

    public static Path getNonWhiteLabelDefaultCacheFolder() {
        return getNonWhiteLabelUserFolder().resolve(CACHE_FOLDER);
    }

    /**
     * Uses fixed names instead of the rebranding properties, so white-label settings never affect
     * it; the mode checks match getDefaultMountPointFolder.
     */
    public static Path getNonWhiteLabelDefaultMountPointFolder() {

        if (ZalnetiaEnv.DEV_MODE.asBool() && ZalnetiaEnv.DEV_EXTRA_MODE.asBool()) {
            return getInstance().defaultMountPointParent.resolve("ZalnetiaDevExtra");
        } else if (ZalnetiaEnv.DEV_MODE.asBool()) {
            return getInstance().defaultMountPointParent.resolve("ZalnetiaDev");
        } else {
            return getInstance().defaultMountPointParent.resolve("Zalnetia");
        }
    }

}
