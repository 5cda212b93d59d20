/*
 * Gathers the program's fixed message wording as public static final String fields: errors,
 * refusals, confirmations, warnings, questions, tray menu entries and tray notification texts.
 * There are no methods, no instance fields and no mutable state, so every value is fixed once the
 * class is initialized. Texts that hold %s, %d or indexed %1$s/%2$s specifiers are templates that
 * read correctly only after a formatter such as String.format fills them; the rest are complete as
 * written. Two fields are built from a separator constant held in another class, so their text
 * follows that constant.
 */
package io.zalnetia.common;

/**
 * Any field built only from string literals, including literals joined with +, is a compile-time
 * constant. The Java compiler copies its text into every class that reads it, so after a text is
 * edited here, each reading class must be recompiled or it keeps the old wording. The class keeps
 * the default public constructor, so it can be instantiated, but an instance carries no state.
 */
public class UIConstants {
    /**
     * Plain text with no format specifier. APP_NEEDS_REINSTALL has a quoted %s slot for a
     * location, so String.format(APP_NEEDS_REINSTALL, DOWNLOADS_URL) would put this value between
     * its quotes.
     */
    public static final String DOWNLOADS_URL = "https://storage-agent.example/downloads";
    public static final String DEPRECATED_ZERO_KNOWLEDGE_PROTOCOL = "Please, change your password in the platform";
    public static final String OUTDATED_APP = "Your app is out-of-date. Please, perform update";
    public static final String INVALID_USER_PWD = "Invalid username or password";
    public static final String CANNOT_INITIALIZE_DB = "Cannot initialize db. Please try to restart the storage agent";
    public static final String CANNOT_READ_CERTIFICATE_LIST = "Cannot read certificate list";
    /**
     * Has one %s slot inside single quotes. String.format(PATH_NOT_EXIST, "/mnt/data") gives "Path
     * '/mnt/data' does not exist". With no argument, String.format throws
     * MissingFormatArgumentException, and a null argument prints as null between the quotes.
     */
    public static final String PATH_NOT_EXIST = "Path '%s' does not exist";
    /**
     * Has two %s slots, filled in argument order: the interface first, then the volume. For
     * example, ("s3", "vol1") gives "Interface 's3' not configured in volume 'vol1'". Both slots
     * accept any object, so passing the arguments in the wrong order swaps the names without any
     * error.
     */
    public static final String INTERFACE_NOT_CONFIGURED = "Interface '%s' not configured in volume '%s'";
    /**
     * The %s takes the size limit as a ready-made value; no unit is added here. A String "10 GB"
     * prints as written, while a Long 10737418240 prints as bare digits.
     */
    public static final String CACHE_SIZE_OCCUPIED = "Current cache size is larger than %s. Please clean the cache location first";
    public static final String CACHE_SIZE_NOT_AVAILABLE = "Too few disk space. Only %s available";
    public static final String CACHE_CANNOT_REMOVE_DEFAULT = "Default cache location '%s' cannot be removed";
    public static final String CACHE_LOCATION_IN_MOUNT_POINT = "Cannot create cache location in mount-point";
    public static final String CACHE_LOCATION_IN_DRIVE = "Cannot create cache location on a volume mounted as a drive";
    public static final String CACHE_SMB_PATH_ABSOLUTE = "Cache smb path cannot be absolute";
    public static final String CACHE_LOCAL_PATH_RELATIVE = "Cache local path must be absolute";
    public static final String NOT_PHYSICAL_DRIVE = "The path must be located on a physical or mounted network drive";
    /**
     * Names the disk through one %s. The next field repeats this wording with a trailing
     * parenthetical, so both take the same single disk argument.
     */
    public static final String CACHE_DISK_ALREADY_USED = "Another cache already exists in disk %s";
    public static final String CACHE_DISK_ALREADY_USED_BEING_RECOVERED = "Another cache already exists in disk %s (is being recovered)";
    public static final String CACHE_CANNOT_CREATE_FOLDER = "Cannot create cache folder '%s'";
    public static final String CACHE_ALREADY_EXISTS = "Cache location '%s' already configured";
    /**
     * Unlike CACHE_ALREADY_EXISTS above, the quoted location comes after "configured" rather than
     * after "location". Both still take exactly one argument.
     */
    public static final String CACHE_ALREADY_EXISTS_RECOVERING = "Cache location already configured '%s' (is being recovered)";
    public static final String CACHE_CANNOT_SIZE_LOCATION_FOLDER = "Cannot size cache location '%s'";
    public static final String CANNOT_REMOVE_CERTIFICATE = "Cannot remove certificate '%s' from keystore";
    public static final String CANNOT_SAVE_CERTIFICATE = "Cannot save certificate '%s' in keystore";
    public static final String CANNOT_IMPORT_CERTIFICATE = "Cannot import certificate and private key";
    /**
     * The \n breaks the text into two lines: "Cannot decode certificate." and then "Please, check
     * the file format". The private-key text on the next line is built the same way. Neither has a
     * specifier, so String.format with no arguments returns it unchanged.
     */
    public static final String CANNOT_DECODE_CERTIFICATE = "Cannot decode certificate.\nPlease, check the file format";
    public static final String CANNOT_DECODE_PRIVATE_KEY = "Cannot decode private key.\nPlease, check the file format";
    public static final String CANNOT_INITIALIZE_KEYSTORE = "Cannot initialize keystore to read certificate";
    public static final String CANNOT_CLOSE_FILE = "Cannot close descriptor for file '%s'";
    public static final String IO_TESTS_FAILED = "IO tests failed for cache location '%s'";
    /**
     * The only slot is the %s naming a configuration file. 'user_allow_other' is literal quoted
     * text, not a slot. The text spans two lines, split at the \n after the first sentence.
     */
    public static final String BAD_FUSE_CONF_FORMAT = "Please, first uncomment 'user_allow_other' in %s.\nOtherwise the mount-point won't be available for other users.";
    public static final String NO_VOLUME_TO_LAUNCH_INTERFACE = "To launch an interface, please first assign a volume to your user in the platform";
    public static final String CANNOT_LAUNCH_FILESYSTEM = "Impossible to mount file system interface on '%s'";
    /**
     * The first line is fixed and the %s fills the whole second line. For example, "Drive Z: is in
     * use" gives "Cannot configure disk drive.\nDrive Z: is in use".
     */
    public static final String CANNOT_MOUNT_AS_DRIVE = "Cannot configure disk drive.\n%s";
    public static final String CUSTOM_MOUNTING_ERROR = "Cannot create custom mount-point '%s'";
    /**
     * Three separate texts for three air-gap interval problems: malformed, start after end, and
     * shorter than one hour. None takes an argument, so the one-hour minimum appears only as fixed
     * wording and does not vary.
     */
    public static final String AIR_GAP_MALFORMED_INTERVAL = "Malformed air-gap interval";
    public static final String AIR_GAP_START_TIME_AFTER_END_TIME = "The start time of an air-gap interval cannot be after the end time";
    public static final String AIR_GAP_INTERVAL_SHORTER_THAN_ONE_HOUR = "Air-gap intervals cannot be shorter than one hour";
    public static final String FILE_SYSTEM_REQUIRED = "This operation requires the file system to be enabled";
    public static final String PATH_OUTSIDE_MOUNT_POINT = "Path cannot be outside the mount point folder";
    /**
     * When %s receives an Integer such as 8080, it prints "Port 8080 is already used" with no
     * digit grouping. Grouping would need %,d instead.
     */
    public static final String PORT_ALREADY_USED = "Port %s is already used";
    public static final String METADATA_SERIALIZATION_OUTDATED = "Metadata serialization module is outdated";
    public static final String RESTORE_FAILED_DESTINATION = "Failed to find destination path to restore";
    public static final String RESTORE_FAILED_BUILD_TRASH_BRANCH = "Failed to build restore path";
    public static final String RESTORE_FAILED_ABORTED_OPERATION = "Failed to restore due to operation being aborted";
    public static final String REHYDRATE_FAILED_ABORTED_OPERATION = "Failed to rehydrate due to operation being aborted";
    public static final String FILE_VERSION_RESTORE_FAILED_ABORTED_OPERATION = "Failed to restore file version due to operation being aborted";
    public static final String AT_LEAST_ONE_OPTION = "Select at least one option";
    /**
     * The %s echoes the rejected command inside quotes. For example, "mout" gives "Unknown command
     * 'mout'".
     */
    public static final String UNKNOWN_COMMAND = "Unknown command '%s'";
    public static final String CACHE_NOT_FOUND = "Cache '%s' not found";
    public static final String CACHE_NOT_SMB = "Cache '%s' is not an SMB cache";
    public static final String CACHE_SMB_NO_CACHE_FOLDER = "No cache folder found at the new location. Please verify the path is correct";
    public static final String JOB_NOT_FOUND = "Job '%s' not found";
    public static final String JOB_RECONCILIATION_ONLY_ACTIVE = "Reconciliation only applies for Active Sync jobs";
    public static final String NO_CERTIFICATE_FOUND = "No certificate found";
    /**
     * This text takes no argument. SOURCE_NOT_FOND two lines below is the variant that names the
     * missing source through a quoted %s.
     */
    public static final String NO_SOURCE_FOUND = "No job source found";
    public static final String SOURCE_NOT_FOND = "Job source '%s' not found";
    public static final String CERTIFICATE_NOT_FOUND = "Certificate '%s' not found";
    public static final String ON_PREM_NOT_FOUND = "On-prem node '%s' not found";
    public static final String VOLUME_NOT_FOUND = "Volume '%s' not found";
    public static final String NOT_EMPTY_DIRECTORY = "Cannot delete not empty directory '%s'";
    /**
     * Takes the action id through a quoted %s. UNKNOWN_ACTION_ID further down uses the same
     * quoting for an id that was not found.
     */
    public static final String ACTION_ALREADY_FINISHED = "Action with id '%s' already finished";
    public static final String NO_INTERNET_CONNECTION = "You seem to be offline. Please check your internet connection";
    public static final String NO_LOCK_AVAILABLE = "This folder is busy. It is being updated by other user. Please, try again later";

    /**
     * The texts from here to the next blank line take no argument, except the low-disk-space text,
     * which names a drive.
     */
    public static final String OPERATION_NOT_ALLOWED_MESSAGE = "Operation not allowed";
    public static final String MOUNTING_IN_PROGRESS = "Please wait for all volumes to be mounted before logging out";
    public static final String ROLLBACK_NOT_ALLOWED_NO_TRASH = "Cannot perform rollback because the trash retain policy is disabled on this volume";
    /**
     * No slot for the requested date or for the window bounds, so the message never shows which
     * date was refused.
     */
    public static final String ROLLBACK_DATE_OUT_OF_RANGE = "Cannot rollback to the requested date: it is outside the guaranteed rollback window for this volume";
    public static final String ACCOUNT_IS_SUSPENDED_ERROR_MESSAGE = "Your account is suspended. Please contact your provider!";
    /**
     * The %s takes a drive name such as "C:", giving "Drive C: does not have enough free space.
     * ..." followed by the fixed advice.
     */
    public static final String LOW_DISK_SPACE_ERROR_MESSAGE = "Drive %s does not have enough free space. The Storage Agent cannot operate. Please free up disk space!";

    /**
     * 'login' here and 'unlock' in the next text are literal quoted command names, not slots.
     * Neither text takes an argument.
     */
    public static final String NOT_LOG_IN = "You are not logged in. Please, run the 'login' command";
    public static final String SESSION_LOCKED = "Your session is locked. Please, run the 'unlock' command";
    public static final String MIGRATION_IN_PROGRESS = "Migration in progress. Please, wait for it to be completed";
    public static final String CANNOT_RESTART_ZALNETIA = "Cannot restart the storage agent";
    /**
     * ALREADY_LOGGED_IN, further down, is a separate field with different wording. The two are not
     * interchangeable references.
     */
    public static final String ALREADY_LOG_IN = "An account is already logged in";
    public static final String LOGIN_IN_PROGRESS = "Logging in with the saved session. Please, wait";
    public static final String REMEMBER_ME_FAILED = "Automatic login failed.";
    public static final String ALREADY_UNLOCKED = "Your session is already unlocked";
    public static final String ALREADY_LOCKED = "Your session is already locked";
    /**
     * The only %d in the class. It accepts only integral values (Byte, Short, Integer, Long or
     * BigInteger). A String or Double argument makes String.format throw
     * IllegalFormatConversionException. For example, 1073741824 gives "Minimum cache size is
     * 1073741824 bytes". The unit is fixed here, unlike the %s size texts.
     */
    public static final String MINIMUM_CACHE_SIZE="Minimum cache size is %d bytes";
    public static final String INVALID_PATH="Invalid path '%s'";
    public static final String CACHE_FOLDER_DOES_NOT_EXIST="Cache location does not exist '%s'";
    public static final String CANNOT_FETCH_APP_VERSION = "Error fetching newest app version. Please, try again later";
    /**
     * Plain text. The alternative it suggests, a mounted network folder, is part of the wording,
     * not a slot.
     */
    public static final String CACHE_IS_URL = "Cache location cannot be an URL. Please select a mounted network folder instead";
    public static final String CACHE_NO_SPACE_FOR_ACTION_DOWNLOAD = "There is not enough space in cache for the requested download";
    /**
     * These three texts describe three pairing rules: host and port must be set together, user and
     * password must be set together, and credentials need an address. None takes an argument.
     */
    public static final String BOTH_PROXY_HOST_AND_PORT_MUST_BE_SET = "Both the proxy host and port must be set";
    public static final String PROXY_CREDENTIALS_CONFIGURED_WITHOUT_ADDRESS = "Proxy user and password cannot be defined without host and port";
    public static final String BOTH_PROXY_USER_AND_PASSWORD_MUST_BE_SET = "Both the proxy user and password must be set";
    /**
     * Worded like DOWNLOAD_NO_QUOTA_FOR_ACTION on the next line, differing only in the operation
     * named. Neither names the quota amount.
     */
    public static final String NO_DOWNLOAD_QUOTA_FOR_REHYDRATE = "You do not have enough volume download quota for the requested rehydrate operation";
    public static final String DOWNLOAD_NO_QUOTA_FOR_ACTION = "You do not have enough volume download quota for the requested download";
    public static final String DOWNLOAD_FAILED_FOR_UNKNOWN_REASON = "One or more files failed to completely download";
    public static final String DOWNLOAD_FAILED_FOR_DELETED_FILE = "One or more files were deleted during download";
    /**
     * The three mount-point texts cover a missing location, a location that is a file, and a
     * relative path. Only the first two echo the path through a quoted %s.
     */
    public static final String MOUNT_POINT_DOES_NOT_EXIST = "The mount point location does not exist '%s'";
    public static final String MOUNT_POINT_IS_FILE = "The mount point cannot be a file '%s'";
    public static final String MOUNT_POINT_PATH_RELATIVE = "Mount point path must be absolute";
    public static final String DOWNLOAD_CANNOT_START = "Something went wrong. Cannot start download action";
    /**
     * USER_ABORT and CRASH_RECOVERY_ABORT give two fixed reasons for an aborted action, telling a
     * user abort apart from one forced after crash recovery.
     */
    public static final String USER_ABORT = "Action aborted by user";
    public static final String CRASH_RECOVERY_ABORT = "Action aborted after crash recovery";
    public static final String CACHE_IS_FULL = "Your cache is full";
    /**
     * Each %s in the memory and db-size texts that follow takes the limit as a ready-made value. A
     * string such as "512 MB" prints as written.
     */
    public static final String CANNOT_SAVE_SYSTEM_MEMORY = "Cannot save system memory";
    public static final String MINIMUM_SYSTEM_MEMORY = "Minimum system memory is %s";
    public static final String MAXIMUM_SYSTEM_MEMORY = "Maximum system memory is %s";
    public static final String MINIMUM_LOCAL_DB_SIZE = "Minimum local db size is %s";
    /**
     * The throttling texts that follow take no arguments, so the one-hour minimum and the
     * no-overlap rule appear only as fixed wording.
     */
    public static final String NON_NEGATIVE_THROTTLING = "Throttling must not be negative";
    public static final String THROTTLE_INTERVAL_SHORTER_THAN_ONE_HOUR = "Throttling interval must be at least one hour long";
    public static final String THROTTLE_INTERVALS_OVERLAP = "Throttling intervals cannot overlap with each other";
    public static final String THROTTLE_MALFORMED_INTERVAL = "Malformed throttling interval";
    public static final String THROTTLE_START_TIME_AFTER_END_TIME = "Start time of throttling interval cannot be after the end time";
    /**
     * Each MINIMUM/MAXIMUM pair from here to the log-size texts shares its wording except for the
     * first word, with one %s for the limit. For example,
     * String.format(MAXIMUM_DATA_PARALLEL_THREAD, 64) gives "Maximum number of data parallel
     * threads is 64".
     */
    public static final String MINIMUM_DATA_PARALLEL_THREAD = "Minimum number of data parallel threads is %s";
    public static final String MAXIMUM_DATA_PARALLEL_THREAD = "Maximum number of data parallel threads is %s";
    public static final String MINIMUM_FILE_SYNC_READ_BUFFER_SIZE = "Minimum file sync read buffer size is %s";
    public static final String MAXIMUM_FILE_SYNC_READ_BUFFER_SIZE = "Maximum file sync read buffer size is %s";
    public static final String MINIMUM_FILE_SYNC_ACTION_WORKERS = "Minimum file sync action workers is %s";
    public static final String MAXIMUM_FILE_SYNC_ACTION_WORKERS = "Maximum file sync action workers is %s";
    public static final String MINIMUM_LOG_MAX_SIZE = "Minimum log size is %s";
    public static final String MAXIMUM_LOG_MAX_SIZE = "Maximum log size is %s";
    /**
     * Three questions, for debug logs, S3 logs, or both. Each ends at "proceed" with no closing
     * mark, and the \n puts the question on its own line below the explanation.
     */
    public static final String DEBUG_LOG_OVERFLOW_QUESTION = "Debug logs are written on top of the maximum log storage.\nDo you wish to proceed";
    public static final String S3_LOG_OVERFLOW_QUESTION = "S3 logs are written on top of the maximum log storage.\nDo you wish to proceed";
    public static final String DEBUG_S3_LOG_OVERFLOW_QUESTION = "Debug and S3 logs are written on top of the maximum log storage.\nDo you wish to proceed";
    /**
     * The quoted %s takes the rejected name. For example, "report.txt" gives "'report.txt' is not
     * a folder, nor a volume".
     */
    public static final String NOT_A_CONTAINER = "'%s' is not a folder, nor a volume";
    public static final String ON_PREM_INCOMPLETE_CONFIG = "Configuration is incomplete. Please, fill in missing information";
    public static final String ON_PREM_LOCATION_ALREADY_USED = "This location is already used by another s3 on-prem node";
    public static final String CANNOT_INITIALIZE_S3_INTERFACE = "Cannot initialize S3 interface";
    public static final String S3_PORT_ALREADY_IN_USE = "S3 interface could not be initialized as the selected port is already in use.";
    /**
     * The %s sits near the end of the second line and is followed by a period. For example, "2 GB"
     * gives "...\nEstimation for disk space needed: 2 GB.".
     */
    public static final String NO_SPACE_LEFT_FOR_FRAGMENT = "Insufficient disk space for metadata to be downloaded.\nEstimation for disk space needed: %s.";
    public static final String ON_PREM_TEST_FAILED = "On-prem node test has failed";
    /**
     * Three lines of fixed bucket-name rules. Nothing here ties the numbers 3 and 63 to any check,
     * so they change only by editing this literal.
     */
    public static final String ON_PREM_BAD_BUCKET_NAME = "Bucket name must be between 3 and 63 characters long.\nIt can consist only of lowercase letters, numbers, and hyphens (-).\nIt must begin and end with a letter or number.";
    public static final String ON_PREM_NODE_ALREADY_EXIST = "Another node with the same endpoint already exists.\nPlease, change endpoint or recreate another volume.";
    /**
     * The \n breaks the second sentence in the middle, so "until your volumes are mounted." starts
     * a new line.
     */
    public static final String JOB_WAIT_FOR_MOUNT = "Data synchronizer not available. Please wait\nuntil your volumes are mounted.";
    public static final String JOB_ALREADY_RUNNING = "Job is already running";
    public static final String JOB_ALREADY_STOPPED = "Job is already stopped";
    public static final String JOB_RECONCILIATION_ALREADY_RUNNING = "Reconciliation is already running";
    public static final String JOB_RECONCILIATION_ALREADY_STOPPED = "Reconciliation is already stopped";
    public static final String JOB_REPORT_LOG_NOT_AVAILABLE = "Job report log not available";
    /**
     * Has the same quoted id slot as ACTION_ALREADY_FINISHED near the top, but for an id that is
     * not found.
     */
    public static final String UNKNOWN_ACTION_ID = "Action with id '%s' not found";
    public static final String ACTION_LOG_NOT_AVAILABLE = "Action log not available";
    public static final String INCORRECT_LOG_REPORT_FILE = "Report log name '%s' is incorrect";
    public static final String LOG_EXPORT_IN_PROGRESS = "A log export is already running. Please wait for it to finish";
    /**
     * The quoted %s takes the clashing path. The text offers two ways out, removing it or giving a
     * folder, with no further slot.
     */
    public static final String LOG_EXPORT_FILE_EXISTS = "'%s' already exists. Remove it, or give a folder to export into";
    /**
     * "yyyy-mm-dd" is literal text, not a date pattern; only the quoted %s is a slot. For example,
     * "yesterday" gives "'yesterday' is not a day of the form yyyy-mm-dd".
     */
    public static final String INVALID_LOG_EXPORT_DAY = "'%s' is not a day of the form yyyy-mm-dd";
    /**
     * Two %s slots in argument order: the start day first, then the end day. Passing them the
     * other way round would report the days reversed, with no error from the formatter.
     */
    public static final String INVALID_LOG_EXPORT_INTERVAL = "The export interval starts on %s, after it ends on %s";
    public static final String INCOMPLETE_LOG_EXPORT_INTERVAL = "An export interval needs a first and a last day. Give both, or neither to export every log there is";
    /**
     * Has two %s slots: the first is unquoted and the second is quoted. For example, ("volume",
     * "abc") gives "Resource not found volume 'abc'".
     */
    public static final String UNKNOWN_RESOURCE = "Resource not found %s '%s'";
    public static final String WINDOWS_ONLY = "Only available on Windows platform";
    public static final String LINUX_ONLY = "Only available on Linux platform";
    public static final String LINUX_WINDOWS_ONLY = "Configuration only available on Linux and Windows platforms";
    /**
     * MISSING_PARAMETER and NULL_PARAMETER each take the parameter name through one quoted %s.
     */
    public static final String MISSING_PARAMETER = "Missing parameter '%s'";
    public static final String NULL_PARAMETER = "Parameter '%s' is null";
    public static final String UNKNOWN_VOLUME_ID = "Volume id not found '%s'";
    public static final String UNKNOWN_CACHE_ID = "Cache id not found '%s'";
    public static final String UNKNOWN_PRIVATE_NODE_ID = "Private node id not found '%s'";
    public static final String CANNOT_USE_FILTER = "Cannot use filter with action id";
    /**
     * The filter names in parentheses are literal text. ABORT_FILTER_REQUIRED on the next line
     * lists only two of the three names.
     */
    public static final String ONE_FILTER_REQUIRED = "One filter is required (download|rehydrate|delete)";
    public static final String ABORT_FILTER_REQUIRED = "One filter is required (download|delete)";
    public static final String BAD_VALUE = "Bad value '%s'";
    public static final String IO_ERROR = "Some I/O errors occurred";
    public static final String INCONSISTENT_VOLUME_LIST = "Inconsistent volume list";
    public static final String INTERNAL_ERROR = "Internal error !! Something went wrong";
    public static final String SSO_ORGANIZATION_NOT_FOUND = "The organisation you entered is invalid.";
    /**
     * The three FILE_SYNC_UNKNOWN_* texts share the form "<kind> not found with ID '<id>'", each
     * with one quoted %s for the id.
     */
    public static final String FILE_SYNC_UNKNOWN_JOB_ID = "Job not found with ID '%s'";
    public static final String FILE_SYNC_UNKNOWN_SOURCE_ID = "Source not found with ID '%s'";
    public static final String FILE_SYNC_UNKNOWN_JOB_REPORT_ID = "Job report not found with ID '%s'";
    /**
     * The SMB texts that follow each name one cause: connection, hostname, share name, credentials
     * or domain. None echoes the value that failed.
     */
    public static final String FILE_SYNC_CANNOT_CONNECT_SMB_SHARE = "Connection to SMB share failed";
    public static final String FILE_SYNC_UNKNOWN_HOSTNAME_SMB = "The SMB hostname is unknown";
    public static final String FILE_SYNC_UNKNOWN_SHARE_NAME_SMB = "The SMB share name is unknown";
    public static final String FILE_SYNC_INVALID_CREDENTIALS_SMB = "The username is invalid or the password is incorrect";
    public static final String FILE_SYNC_INVALID_DOMAIN_SMB = "The domain is incorrect";
    /**
     * The %s takes the bucket path and sits inside quotes at the end of the sentence.
     */
    public static final String FILE_SYNC_CANNOT_CONNECT_S3 = "Cannot connect to S3 bucket via path '%s'";
    /**
     * The four "You must specify" texts take no argument. The rules text notes that an empty list
     * is accepted.
     */
    public static final String FILE_SYNC_MISSING_JOB_NAME = "You must specify a job name";
    public static final String FILE_SYNC_MISSING_SOURCE = "You must specify a source path";
    public static final String FILE_SYNC_MISSING_DESTINATION = "You must specify a destination directory path";
    public static final String FILE_SYNC_MISSING_RULES = "You must specify a list of rules. Can be empty";
    public static final String FILE_SYNC_BAD_REGEX_RULE = "Bad regex for exclusion rule";
    public static final String FILE_SYNC_TIME_TOO_CLOSE = "The scheduled run time is too close";
    public static final String FILE_SYNC_SAME_JOB_NAME = "Another job with the same name already exists";
    public static final String FILE_SYNC_SAME_SRC_DST = "Another job with the same source and destination paths already exists";
    public static final String FILE_SYNC_NO_JOB_TO_UPDATE = "Unknown job to be updated";
    public static final String FILE_SYNC_UPLOAD_ERROR = "Something went wrong during file upload";
    public static final String FILE_SYNC_SOURCE_CONF_ALREADY_EXISTS = "A job source with the same configuration already exists";
    public static final String FILE_SYNC_SOURCE_NAME_ALREADY_EXISTS = "This source name already exists";
    public static final String FILE_SYNC_SOURCE_ASSOCIATED_WITH_JOB = "This source is still associated with a job and cannot be removed";
    public static final String FILE_SYNC_SOURCE_LOCAL_NOT_REMOVABLE = "Job local source cannot be removed";
    /**
     * The period and frequency texts state fixed limits. The 23:59 bound and the hours unit are
     * literal wording, not slots.
     */
    public static final String FILE_SYNC_MALFORMED_PERIOD = "Malformed period - start time has to be before end time";
    public static final String FILE_SYNC_FREQUENCY_BIGGER_THAN_PERIOD = "Frequency must be smaller or equal the period";
    public static final String FILE_SYNC_TO_TIME_OUTSIDE_RANGE = "End time for period must be before or equal to 23:59";
    public static final String FILE_SYNC_MALFORMED_FREQUENCY = "Frequency must be in hours";
    public static final String FILE_SYNC_UNSUPPORTED_ACTIVE_SYNC = "Source does not support active synchronization";
    /**
     * Reconciliation and initial-run schedules each get their own text refusing the 'active sync'
     * type. The type name is quoted literally.
     */
    public static final String FILE_SYNC_INVALID_RECONCILIATION_SCHEDULE = "Reconciliation schedule cannot be of type 'active sync'";
    public static final String FILE_SYNC_INVALID_INITIAL_RUN_SCHEDULE = "Initial run schedule cannot be of type 'active sync'";
    public static final String FILE_SYNC_RULE_ALREADY_EXISTS = "Duplicated exclusion rule";
    /**
     * The %s takes a rule kind. For example, "exclusion" gives "Conflicting exclusion rule".
     */
    public static final String FILE_SYNC_CONFLICTING_RULE = "Conflicting %s rule";
    public static final String FILE_SYNC_STORE_MIGRATION_FAILED = "There was an error migrating the data synchronizer database";
    public static final String FILE_SYNC_DESTINATION_NOT_ACCESSIBLE = "Could not run job due to destination not being accessible.";
    public static final String FILE_SYNC_SOURCE_IO_ERROR = "Some I/O error occurred when accessing job source.";
    public static final String FILE_SYNC_SOURCE_CONNECTION_CLOSED_ERROR = "Connection to the job source was closed.";
    /**
     * The value is a single literal placed on the following source line. The line break is in the
     * source only, not in the text.
     */
    public static final String FILE_SYNC_CANNOT_RECOVER_FROM_LOW_SMB_CREDITS_ERROR =
            "SMB connection could not recover. Server may be overloaded or its SMB credit limit set too low.";
    public static final String PATH_DESTINATION_INCOMPLETE = "Incomplete destination path";
    public static final String PATH_NO_VOLUME_FROM_DEST = "Could not find volume from destination path";
    /**
     * Each PATH_SOURCE_* text states one rule for the source path. None has a slot, so these
     * messages never show the offending path.
     */
    public static final String PATH_EMPTY_SOURCE = "The source path must not be empty";
    public static final String PATH_SOURCE_FORMAT = "The source path must have a valid format";
    public static final String PATH_SOURCE_NOT_FULL_PATH = "The source path must be a full path";
    public static final String PATH_SOURCE_IS_LINK = "The source path must not contain a link (symbolic or some other type)";
    public static final String PATH_SOURCE_IN_MOUNT_POINT = "The source path must not be inside the mount-point folder";
    public static final String PATH_SOURCE_IN_DRIVE = "The source path must not be inside a volume drive";
    public static final String PATH_SOURCE_NOT_EXISTS = "The source path must be an existing file or folder";
    public static final String PATH_SOURCE_NOT_SUPPORTED = "The source path is not supported";
    /**
     * A single literal continued on the next source line, ending in a parenthetical that names the
     * source type to use instead.
     */
    public static final String PATH_SOURCE_LOCAL_CONTAINS_SHARED_PATH =
            "The source path is not supported because it represents a shared path (please re-create your job with an SMB source type)";
    public static final String PATH_DESTINATION_FORMAT = "The destination path must have a valid format";
    public static final String PATH_DESTINATION_IS_MOUNT_POINT = "The destination path must not be the mount-point folder itself";
    /**
     * The text is built from ZalnetiaConstants.PATH_SEPARATOR when this class is initialized, so the
     * message always names the separator currently defined there.
     */
    public static final String PATH_DESTINATION_INVALID_START = "The destination path must start with " + ZalnetiaConstants.PATH_SEPARATOR;
    /**
     * Built from the same separator field at class initialization as the line above. Like that
     * field, it is a compile-time constant only if the separator field is one itself.
     */
    public static final String PATH_DESTINATION_INVALID_END = "The destination path must not end with " + ZalnetiaConstants.PATH_SEPARATOR;
    public static final String PATH_DESTINATION_NOT_EXISTS = "The destination path must be an existing folder";

    /**
     * The quoted %s takes the path whose fetch failed. The empty-folder text on the next line
     * takes none.
     */
    public static final String ERROR_ON_FETCH_REQUEST = "The fetch operation for '%s' failed to be performed";
    public static final String ERROR_ON_EMPTY_FOLDER_REHYDRATION = "The folder requested to fetch is empty, nothing to do";
    public static final String INVALID_PROXY_ADDRESS = "The provided proxy address is invalid.";
    /**
     * The two air-gap job texts that follow take no arguments and name no job or volume.
     */
    public static final String MORE_JOBS_WITHIN_AIR_GAP = "Additional data synchronizer jobs are also scheduled to run outside the configured accessibility period.";
    public static final String JOBS_CONFIGURED_FOR_INACCESSIBLE_VOLUME = "There are data synchronizer jobs scheduled to run for this volume. These jobs will not run while the volume is inaccessible.";
    public static final String NOT_IMPLEMENTED_ROUTE = "Route not implemented";
    /**
     * Each MIGRATION_ERROR_* text has three lines: what failed, a request to get in touch, and a
     * fixed web address. The last two lines match COMMON_ERROR.
     */
    public static final String MIGRATION_ERROR_UNSUPPORTED_VOLUME_VERSION =
            "You have volumes which are too old and cannot be migrated automatically.\nPlease contact us so we can help you upgrade to the new version.\nhttps://storage-agent.example/company/contact-us/";
    /**
     * The only migration text with a slot. The quoted %s on the first line takes the volume
     * folder.
     */
    public static final String MIGRATION_ERROR_NAMESPACE_METADATA =
            "Volume folder '%s' could not be migrated.\nPlease contact us so we can help you fix the issue.\nhttps://storage-agent.example/company/contact-us/";
    public static final String MIGRATION_ERROR_FOLDER_STRUCTURE =
            "Zalnetia data folder structure migration failed.\nPlease contact us so we can help you fix the issue.\nhttps://storage-agent.example/company/contact-us/";
    public static final String MIGRATION_ERROR_CACHE =
            "Cache migration failed.\nPlease contact us so we can help you fix the issue.\nhttps://storage-agent.example/company/contact-us/";
    public static final String MIGRATION_ERROR_FILE_SYNC =
            "Data synchronizer job migration failed.\nPlease contact us so we can help you fix the issue.\nhttps://storage-agent.example/company/contact-us/";
    public static final String MIGRATION_ERROR_MULTIPART =
            "Multipart upload DB migration failed.\nPlease contact us so we can help you fix the issue.\nhttps://storage-agent.example/company/contact-us/";
    public static final String MIGRATION_ERROR_DATA_QUEUE =
            "Upload queue migration failed.\nPlease contact us so we can help you fix the issue.\nhttps://storage-agent.example/company/contact-us/";
    /**
     * Two lines: the state, then two alternatives for regaining access. There is no slot for the
     * volume name.
     */
    public static final String VOLUME_NOT_ACCESSIBLE = "Volume is disabled and cannot be accessed.\nPlease enable access or disable air gapping to access the volume.";
    public static final String FOLDER_EXISTS_ON_RESTORE = "The restore could not be completed because some paths already exist.";
    public static final String PARENT_PATH_NOT_EXISTS = "Could not find parent path, check if the volume is accessible.";
    public static final String VOLUME_ACCESSIBILITY_NOT_FOUND = "Volume not found, could not obtain the accessibility configuration for the volume.";

    /**
     * Has the same closing request and address lines as COULD_NOT_VERIFY_OTP. The two differ only
     * in "generated" versus "validated".
     */
    public static final String COULD_NOT_GENERATE_OTP =
            "The operation could not be completed because the code for the Two-Factor Authentication could not be generated.\nIf the problem continues, please contact us to fix the issue.\nhttps://storage-agent.example/company/contact-us/";
    public static final String INVALID_OTP_CODE = "The Two-Factor Authentication code you input is incorrect.";
    /**
     * A fixed one-line text for an expired code, with no slot for the operation.
     */
    public static final String EXPIRED_OPT_CODE_OPERATION = "This operation is no longer valid because the Two-Factor Authentication expired.";
    public static final String COULD_NOT_VERIFY_OTP =
            "The operation could not be completed because the code for the Two-Factor Authentication could not be validated.\nIf the problem continues, please contact us to fix the issue.\nhttps://storage-agent.example/company/contact-us/";
    public static final String OTP_DISABLED = "This operation requires Two-Factor Authentication to be enabled.\nYou can enable it in your account settings on the platform.";
    public static final String UPGRADE_ERROR = "Update error!";
    /**
     * Holds only the request and the address, the same two lines that end the migration and OTP
     * error texts.
     */
    public static final String COMMON_ERROR = "Please contact us so we can help you fix the issue.\nhttps://storage-agent.example/company/contact-us/";
    public static final String FS_WRITE_ON_MULTIPART = "You cannot write via File System directly on top of a file uploaded via Multipart Upload";

    public static final String APP_UP_TO_DATE = "The storage agent is up-to-date";
    /**
     * The quoted %s takes where to download from. REINSTALL_FROM_PROVIDER on the next line is the
     * variant without a slot.
     */
    public static final String APP_NEEDS_REINSTALL = "Please download the most recent version from '%s' and re-install the storage agent";
    public static final String REINSTALL_FROM_PROVIDER = "Please download the most recent version from your provider and re-install the storage agent";
    public static final String APP_STOPPED = "Storage agent has been stopped";
    public static final String APP_RESTARTED = "Storage agent has been restarted";
    /**
     * NOT_LOGGED_IN is distinct from NOT_LOG_IN near the top, which adds the 'login' instruction.
     * They are two fields with different text.
     */
    public static final String NOT_LOGGED_IN = "You are not logged in";
    public static final String ALREADY_LOGGED_IN = "You are already logged in";
    public static final String LOGIN_SUCCESS = "You are now logged in";
    public static final String LOGOUT_SUCCESS = "You are now logged out";
    public static final String LOCK_SUCCESS = "Your session is now locked";
    public static final String UNLOCK_SUCCESS = "Your session is now unlocked";
    /**
     * The confirmation texts from here on are complete sentences with no slots, except
     * SOURCE_CREATED, which has one.
     */
    public static final String CHANGES_APPLIED = "Changes successfully applied";
    public static final String CANNOT_GET_VERSION = "Cannot get current version from server";
    public static final String DOWNLOAD_FAILED = "The download has failed. Please check the system logs";
    public static final String UPDATE_FAILED = "The update has failed. Please check the system logs";

    public static final String CONNECTION_FAILURE = "Storage agent is unreachable";
    public static final String CACHE_REMOVED = "Cache removed";
    /**
     * Two sentences joined by "but": the entry was removed, while the cached files were left in
     * place because the cache is disconnected.
     */
    public static final String CACHE_DISCONNECTED_WARNING = "The cache entry was removed, but as the cache is disconnected the cached files could not be deleted";
    public static final String CACHE_REMOVING_WARNING = "Cache already removed";
    public static final String JOB_CREATED = "New job created";
    public static final String JOB_STARTED = "Job started";
    public static final String JOB_ABORTED = "Job aborted";
    public static final String RECONCILIATION_STARTED = "Reconciliation started";
    public static final String RECONCILIATION_ABORTED = "Reconciliation aborted";
    public static final String JOB_REMOVED = "Job removed";
    /**
     * The %s takes a source kind. For example, "SMB" gives "New SMB source created".
     */
    public static final String SOURCE_CREATED = "New %s source created";
    public static final String SOURCE_REMOVED = "Source removed";
    public static final String CERTIFICATE_ADDED = "Certificate added";
    public static final String CERTIFICATE_REMOVED = "Certificate removed";

    /**
     * Ends at "right now" with no closing mark. RESTART_REQUIRED_MANUAL on the next line uses the
     * same first line but gives fixed quoted command names instead of a question.
     */
    public static final String RESTART_REQUIRED_QUESTION = "Restart is required for changes to take effect.\nDo you want to restart the storage agent right now";
    public static final String RESTART_REQUIRED_MANUAL = "Restart is required for changes to take effect.\nUse 'stop' and then restart your storage agent with the 'zalnetia' command";
    public static final String DOWNLOAD_IN_PROGRESS = "Starting to download object in background";
    public static final String DELETE_IN_PROGRESS = "Starting to delete object in background";
    public static final String DELETE_TRASH_IN_PROGRESS = "Starting to delete trash object in background";
    public static final String REHYDRATE_IN_PROGRESS = "Starting to rehydrate object in background";
    public static final String LOAD_CERTIFICATE_ERROR = "Cannot load certificate";
    public static final String ROLLBACK_IN_PROGRESS = "Rollback started in background";
    public static final String IMMUTABILITY_REMOVED = "Immutability configuration removed";
    public static final String INTERFACE_DOWN = "Interface is now down";
    public static final String INTERFACE_UP = "Interface is now up";
    public static final String DOWNLOAD_ABORTED = "The download was successfully aborted";
    public static final String DELETE_ABORTED = "The delete action was successfully aborted";
    /**
     * The quoted %s takes a log file path, giving "Check '<path>' for more details".
     */
    public static final String REPORT_LOG_FILE = "Check '%s' for more details";
    /**
     * The escaped \" puts literal double quotes around the command name. The \n splits the text
     * into state and instruction.
     */
    public static final String CANNOT_CONNECT_APP_LINUX = "The storage agent doesn't seem to be up & running.\nUse the \"zalnetia\" command to start your storage agent";
    public static final String CANNOT_CONNECT_APP_NOT_LINUX = "The storage agent doesn't seem to be up & running.\nStart your storage agent before performing an update";
    /**
     * The three accessibility texts take no arguments. The allowed values always, periodically and
     * never are listed literally in the last one.
     */
    public static final String MUST_SET_BOTH_TO_TIME_AND_FROM_TIME = "Both air gapping time options must be set when enabling volume air gapping.";
    public static final String FROM_AND_TO_TIME_ONLY_FOR_PERIODICALLY = "The time options can only be used with periodical accessibility!";
    public static final String INVALID_ACCESSIBILITY_OPTION = "Accessibility option must have value always, periodically or never.";
    /**
     * Uses indexed specifiers: %1$s takes the folder list once, and %2$s takes the argument name
     * three times from the second argument. For example, ("/a\n/b", "--merge") gives the list
     * lines, a blank line, "...with the '--merge' argument..." and then "  --merge yes" and "
     * --merge no". The fixed spaces after %2$s align only for one name length, so a different name
     * shifts the description columns.
     */
    public static final String RESTORE_NEED_MERGE_INFO = "The selected paths were restored, except for the following folders, which already exist:\n%1$s\n\n" +
            "Re-run \"restore\" with the '%2$s' argument to resolve them:\n" +
            "  %2$s yes    merge the restored contents into the existing folders\n" +
            "  %2$s no     keep the existing folders and restore into renamed copies\n" +
            "                         (e.g. 'new-folder' is restored as 'new-folder_restored')";
    /**
     * The %s starts on a new line after the colon, so a multi-line list can be passed in.
     * RESTORE_FAILED_INFO on the next line is built the same way.
     */
    public static final String RESTORE_SKIPPED_INFO = "The following items were already restored by a previous attempt and were skipped:\n%s";
    public static final String RESTORE_FAILED_INFO = "The following items could not be restored:\n%s";
    /**
     * The %s is unquoted and sits in mid-sentence. For example, "/vol/a" gives "...because the
     * path /vol/a is not immutable by action.".
     */
    public static final String PATH_NOT_IMMUTABLE_BY_ACTION = "Could not remove immutability because the path %s is not immutable by action.";
    /**
     * Three prompts for email, device and any other configured method. None takes an argument.
     */
    public static final String TFA_REQUEST_EMAIL = "Please enter the Two-Factor Authentication code sent to your email.";
    public static final String TFA_REQUEST_TOTP = "Please enter the code from your MFA device.";
    public static final String TFA_REQUEST_DEFAULT = "Please enter the Two-Factor Authentication code sent to your configured method.";
    public static final String DELETE_TRASH_VERSIONS = "Versions successfully deleted. It may take up to one hour to update volume usage.";
    public static final String TRASH_LIVE_VERSIONS = "Versions sent to trash.";
    /**
     * The first piece ends with ". ", so the joined constant keeps a space between its two
     * sentences.
     */
    public static final String DELETE_ALL_TRASH_VERSIONS = "Starting to delete all trashed versions in background. " +
            "It may take up to one hour to update volume usage after the versions are deleted.";
    public static final String DELETE_ALL_TRASH_VERSIONS_ABORTED = "The delete all trashed versions action was successfully aborted.";
    public static final String VERSIONING_ABORT_FILTER_REQUIRED = "One filter is required (--delete-all-trash-versions)";
    /**
     * Ends with \n, so the text closes with a line break. The escaped quotes show "--mrt"
     * literally.
     */
    public static final String MISSING_MRT = "Minimum Retention Time is missing. Please input with option \"--mrt\"\n";
    public static final String CACHE_MIGRATION_STARTED = "Cache migration started.";
    public static final String CACHE_MIGRATION_ALREADY_RUNNING = "Cannot change maximum cache level because a cache migration is currently in progress.";
    /**
     * The %s takes the upper bound, while the lower bound 0 is fixed wording. For example, 4 gives
     * "...maximum allowed level is between 0 and 4 inclusive.".
     */
    public static final String CACHE_MIGRATION_INVALID_PARAMETER = "Invalid cache level parameter: maximum allowed level is between 0 and %s inclusive.";
    public static final String CACHE_MIGRATION_SAME_PARAMETER = "Invalid cache level parameter: the specified level is already set.";
    public static final String CACHE_MIGRATION_PROGRESS = "Cache migration is in progress.";
    public static final String CACHE_MIGRATION_DONE = "Cache migration is not running.";
    public static final String CACHE_RECOVERY_STARTED = "Cache recovery started.";
    /**
     * CACHE_CANNOT_RECOVER_FOLDER takes the folder through a quoted %s. The other recovery texts
     * around it take no argument.
     */
    public static final String CACHE_CANNOT_RECOVER_FOLDER = "Cannot recover cache folder '%s'";
    public static final String CACHE_RECOVER_ALREADY_RUNNING = "Cannot recover this cache because a cache recovery process is already running.";
    public static final String CACHE_RECOVER_ABORT = "Cache recovery aborted.";

    /**
     * The line break comes from the \n inside the first piece, not from the source line split. The
     * joined text is "You can only create\nfiles/folders within a volume.".
     */
    public static final String OP_NOT_ALLOWED_MOUNT_POINT_WRITE = "You can only create\n" +
            "files/folders within a volume.";
    public static final String OP_NOT_ALLOWED_MOUNT_POINT_RENAME_FROM = "You cannot rename or move the mount point.";
    public static final String OP_NOT_ALLOWED_MOUNT_POINT_RENAME_TO = "You can only rename or move\n" +
            "files/folders within a volume.";
    public static final String OP_NOT_ALLOWED_MOUNT_POINT_DELETE = "You cannot delete the mount point.";
    public static final String OP_NOT_ALLOWED_VOLUME_RENAME = "You cannot rename or move volumes";
    /**
     * Joined into two lines: the refusal, then where volumes are removed instead.
     */
    public static final String OP_NOT_ALLOWED_VOLUME_DELETE = "You cannot delete volumes.\n" +
            "To remove volumes please go to your web platform.";
    public static final String OP_NOT_ALLOWED_MOVE_BETWEEN_VOLUMES = "You cannot move files/folders between different volumes.";
    public static final String OP_NOT_ALLOWED_MOVE_INSIDE_SOURCE = "The destination folder is a sub-folder of the source folder.";
    /**
     * Each \n in the OP_NOT_ALLOWED texts splits the message at a fixed point, independent of any
     * width it is shown at.
     */
    public static final String OP_NOT_ALLOWED_ROLLBACK_IN_PROGRESS = "You cannot interact with your files/folders\nduring a snapshot rollback.";
    public static final String OP_NOT_ALLOWED_VOLUME_NOT_AVAILABLE = "Volume is not available.";
    public static final String OP_NOT_ALLOWED_WRITES_PAUSED = "Volume is temporarily read-only while its latest changes\nare verified. Try again in a minute.";
    public static final String OP_NOT_ALLOWED_IMMUTABLE_FILE_DELETE = "Immutable file cannot be deleted: %s";
    public static final String OP_NOT_ALLOWED_IMMUTABLE_FILE_RENAME = "Immutable file cannot be renamed or moved: %s";
    public static final String OP_NOT_ALLOWED_IMMUTABLE_FILE_MODIFY = "Immutable file cannot be modified: %s";
    public static final String OP_NOT_ALLOWED_IMMUTABLE_FOLDER_DELETE = "Immutable folder cannot be deleted: %s";
    public static final String OP_NOT_ALLOWED_IMMUTABLE_FOLDER_RENAME = "Immutable folder cannot be renamed or moved: %s";
    public static final String OP_NOT_ALLOWED_IMMUTABLE_FOLDER_MODIFY = "Immutable folder cannot be modified: %s";
    /**
     * These two version texts put their %s after " - " instead of a colon.
     */
    public static final String OP_NOT_ALLOWED_CANNOT_CHANGE_FILE_VERSION = "Cannot change file version - %s";
    public static final String OP_NOT_ALLOWED_CANNOT_TRASH_DELETE_FILE_VERSION = "Cannot delete file version - %s";
    public static final String OP_NOT_ALLOWED_TRASH_DELETE_VERSION_FEATURE_NOT_ENABLED = "Trash policy operations for versions is not enabled on this volume.";
    public static final String OP_NOT_ALLOWED_REHYDRATION_NOT_SUPPORTED = "This volume does not support rehydration!";
    /**
     * The file name is quoted on the first line, and the request to close it follows on the
     * second.
     */
    public static final String OP_NOT_ALLOWED_OPENED_FILE_IN_REHYDRATION = "The file '%s' is currently in use.\nPlease close the file before rehydrating.";
    public static final String OP_NOT_ALLOWED_DOWNLOAD_PATH_NOT_SUPPORTED = "The selected path for download is unsupported: %s";
    public static final String OP_NOT_ALLOWED_DOWNLOAD_IN_PROGRESS = "A similar download is already in progress.";
    public static final String OP_NOT_ALLOWED_MOVE_IN_ACTIVE_PATH = "You cannot move folders while there is a delete or a restore in progress on a folder below!";
    /**
     * The %s takes a verb. For example, "restore" gives "You cannot restore objects while their
     * path is being moved!".
     */
    public static final String OP_NOT_ALLOWED_TRASH_ACTION_IN_PATH_BEING_MOVED =
            "You cannot %s objects while their path is being moved!";
    public static final String OP_NOT_ALLOWED_TRASH_DELETE_IN_PATH_BEING_RESTORED =
            "You cannot delete objects from trash while they are being restored!";
    public static final String OP_NOT_ALLOWED_RESTORE_IN_PATH_BEING_CLEANED =
            "You cannot restore objects from trash while they are being cleaned!";
    /**
     * Each permission text that follows takes one %s, the path or volume, at the end of the
     * sentence.
     */
    public static final String OP_NOT_ALLOWED_NO_WRITE_PERMISSION = "You don't have the required write permission to perform this action on %s";
    public static final String OP_NOT_ALLOWED_NO_READ_PERMISSION = "You don't have the required read permission to access objects on %s";
    public static final String OP_NOT_ALLOWED_NO_ROLLBACK_PERMISSION = "You don't have the required permission to perform a rollback on the volume %s";
    public static final String OP_NOT_ALLOWED_NO_IMMUTABILITY_PERMISSION = "You don't have the required permission to change the immutability of object %s";
    /**
     * The space between "permission" and "to" belongs to the end of the first piece. In
     * OP_NOT_ALLOWED_NO_WRITE_PERMISSION_IN_SUBFOLDERS it starts the second piece instead, so each
     * joins with one space.
     */
    public static final String OP_NOT_ALLOWED_NO_RECURSIVE_IMMUTABILITY_PERMISSION = "You can't change recursive immutability because you don't have permission " +
            "to change the immutability of every object under %s";
    public static final String OP_NOT_ALLOWED_NO_WRITE_PERMISSION_IN_SUBFOLDERS = "You can't perform this action on %s because you don't have permission to write data" +
            " in this folder or any of its subfolder";
    public static final String OP_NOT_ALLOWED_NO_TRASH_DELETE_ACTION_PERMISSION = "You don't have permission to delete objects in the trash at %s";
    public static final String OP_NOT_ALLOWED_NO_WRITE_PERMISSION_RESTORE_NAME_CHANGE = "You don't have permission to restore the object in the trash because you don't have permission to write in its destination path %s";
    public static final String OP_NOT_ALLOWED_IMMUTABILITY_LOCKED = "The default immutability permissions cannot be overridden for this volume.";
    /**
     * WARNING_SOURCE_HAS_CHANGED and WARNING_DESTINATION_HAS_CHANGED are fixed one-sentence
     * warnings with no path slot.
     */
    public static final String WARNING_SOURCE_HAS_CHANGED = "The job source location has changed.";
    public static final String WARNING_DESTINATION_HAS_CHANGED = "The job destination path has changed.";
    /**
     * Each piece except the last ends with a space, so the joined text is one paragraph. The next
     * two fields use the same pieces, naming deleted data, or deleted and/or overwritten data,
     * instead.
     */
    public static final String WARNING_FILE_SYNC_IMMUTABLE = "You have no trash " +
            "policy enabled, which will " +
            "cause overwritten data to be " +
            "lost. The policy may be enabled " +
            "in our web platform.";
    public static final String WARNING_FILE_SYNC_DELETION = "You have no trash " +
            "policy enabled, which will " +
            "cause deleted data to be " +
            "lost. The policy may be enabled " +
            "in our web platform.";
    public static final String WARNING_FILE_SYNC_IMMUTABLE_AND_DELETION = " You have no trash " +
            "policy enabled, which will " +
            "cause deleted and/or " +
            "overwritten data to be " +
            "lost. The policy may be enabled " +
            "in our web platform.";
    public static final String WARNING_FILE_SYNC_SIMILAR_DESTINATION = "There is already another job with the same destination path.";
    /**
     * The three air-gap schedule warnings share an ending and differ only in naming the job, the
     * initial run or a reconciliation.
     */
    public static final String WARNING_FILE_SYNC_SCHED_WITHIN_AIRGAP = "The job is scheduled, at least once, to run when the destination volume is air-gapped, which will result in no data being synchronized.";
    public static final String WARNING_FILE_SYNC_ACTIVE_INITIAL_SCHED_WITHIN_AIRGAP = "The initial run is scheduled to run when the destination volume is air-gapped, which will result in no data being synchronized.";
    public static final String WARNING_FILE_SYNC_ACTIVE_RECONCILIATION_SCHED_WITHIN_AIRGAP =
            "An active job reconciliation is scheduled to run when the destination volume is air-gapped, which will result in no data being synchronized.";

    /**
     * Each prefix ends with a space, so TRAY_DEV_MODE_PREFIX + "Connected" gives "[DEV]
     * Connected". There are four prefixes: DEV or DEV-EXTRA, each with or without ADMIN.
     */
    public static final String TRAY_DEV_MODE_PREFIX = "[DEV] ";
    public static final String TRAY_DEV_MODE_WIN_ADMIN_PREFIX = "[DEV-ADMIN] ";
    public static final String TRAY_DEV_EXTRA_MODE_PREFIX = "[DEV-EXTRA] ";
    public static final String TRAY_DEV_EXTRA_MODE_WIN_ADMIN_PREFIX = "[DEV-EXTRA-ADMIN] ";

    /**
     * TRAY_STATE_LOCKED_INTERNET_DOWN combines the locked and no-internet wording of the two
     * fields before it.
     */
    public static final String TRAY_STATE_LOGGED_IN = "Connected";
    public static final String TRAY_STATE_LOGGED_OUT = "Disconnected";
    public static final String TRAY_STATE_INTERNET_DOWN = "No internet";
    public static final String TRAY_STATE_LOCKED = "Session locked";
    public static final String TRAY_STATE_LOCKED_INTERNET_DOWN = "Session locked (no internet)";

    /**
     * Plain menu labels with no slots.
     */
    public static final String TRAY_MENU_ENTRY_CONTROL_PANEL = "Control Panel";
    public static final String TRAY_MENU_ENTRY_OPEN_STORAGE_FOLDER = "Open Storage Folder";
    public static final String TRAY_MENU_ENTRY_UPDATE_AGENT = "Update Agent";
    public static final String TRAY_MENU_ENTRY_SETTINGS = "Settings";
    public static final String TRAY_MENU_ENTRY_LOG_IN = "Log in";
    public static final String TRAY_MENU_ENTRY_LOG_OUT = "Log out";
    public static final String TRAY_MENU_ENTRY_QUIT = "Quit";

    /**
     * Each notification group from here shares a name prefix and has a _MESSAGE text and _YES and
     * _NO texts, whose short labels read as answers to the message.
     */
    public static final String TRAY_NOTIFICATION_PRIVATE_NODES_MESSAGE = "There are Private nodes that require configuration";
    public static final String TRAY_NOTIFICATION_PRIVATE_NODES_YES = "Configure";
    public static final String TRAY_NOTIFICATION_PRIVATE_NODES_NO = "Cancel";

    /**
     * The quoted location fills the first line, and "seems to be disconnected." follows after the
     * \n.
     */
    public static final String TRAY_NOTIFICATION_DISCONNECTED_CACHE_MESSAGE = "Location '%s'\nseems to be disconnected.";

    /**
     * The %s takes a version value and sits in parentheses. The UPDATE message at the next group
     * uses the same first line but a different question.
     */
    public static final String TRAY_NOTIFICATION_NEW_VERSION_REINSTALL_MESSAGE = "A new version of your Storage Agent (%s) is available.\nDownload it and re-install the storage agent.";
    public static final String TRAY_NOTIFICATION_NEW_VERSION_REINSTALL_YES = "Download";
    public static final String TRAY_NOTIFICATION_NEW_VERSION_REINSTALL_NO = "Ask me later";

    public static final String TRAY_NOTIFICATION_NEW_VERSION_UPDATE_MESSAGE = "A new version of your Storage Agent (%s) is available.\nWould you like to update now?";
    public static final String TRAY_NOTIFICATION_NEW_VERSION_UPDATE_YES = "Update";
    /**
     * Holds the same text as TRAY_NOTIFICATION_NEW_VERSION_REINSTALL_NO but is a separate field,
     * so either can change alone.
     */
    public static final String TRAY_NOTIFICATION_NEW_VERSION_UPDATE_NO = "Ask me later";

    /**
     * The \n\n leaves a blank line before the closing sentence.
     */
    public static final String TRAY_NOTIFICATION_OUTDATED_MESSAGE = "You need to update the version of your Storage Agent to access your data.\n" +
            "It's time to take advantage of the improvements this new version brings.\n\nTake this chance to update now.";
    public static final String TRAY_NOTIFICATION_OUTDATED_YES = "Update now";
    public static final String TRAY_NOTIFICATION_OUTDATED_NO = "Cancel";

    /**
     * Three lines: the question, then the reason split over two lines.
     */
    public static final String TRAY_NOTIFICATION_OUTDATED_CANCEL_MESSAGE = "Cancel Update?\nTo keep accessing your data, please update\nthe version of your Storage Agent.";
    public static final String TRAY_NOTIFICATION_OUTDATED_CANCEL_YES = "Yes";
    public static final String TRAY_NOTIFICATION_OUTDATED_CANCEL_NO = "No";

    public static final String TRAY_NOTIFICATION_OUTDATED_REINSTALL_MESSAGE = "You need to re-install the new version of your Storage Agent to access your data\n" +
            "It's time to take advantage of the improvements this new version brings.\n\nDownload this new version and re-install the storage agent.";
    public static final String TRAY_NOTIFICATION_OUTDATED_REINSTALL_YES = "Download";
    public static final String TRAY_NOTIFICATION_OUTDATED_REINSTALL_NO = "Cancel";

    /**
     * The matching answer fields put REINSTALL before CANCEL in their names, while this message
     * field puts CANCEL first.
     */
    public static final String TRAY_NOTIFICATION_OUTDATED_CANCEL_REINSTALL_MESSAGE = "Are you sure you want to cancel?\nTo keep accessing your data, please download and re-install\nthe new version of your Storage Agent.";
    public static final String TRAY_NOTIFICATION_OUTDATED_REINSTALL_CANCEL_YES = "Yes";
    public static final String TRAY_NOTIFICATION_OUTDATED_REINSTALL_CANCEL_NO = "No";

    /**
     * Two lines: the cause, then a hint about the proxy setting. The YES label names Settings to
     * match.
     */
    public static final String TRAY_NOTIFICATION_NO_CONNECTION_ON_STARTUP_MESSAGE = "The Storage Agent cannot start due to an Internet connection issue.\n" +
            "You may have to configure a valid proxy in Settings.";
    public static final String TRAY_NOTIFICATION_NO_CONNECTION_ON_STARTUP_YES = "Go to Settings";
    public static final String TRAY_NOTIFICATION_NO_CONNECTION_ON_STARTUP_NO = "Cancel";

    public static final String TRAY_NOTIFICATION_NO_CONNECTION_MESSAGE = "You seem to be offline. Please connect to a valid\n" +
            "internet connection to perform this operation.";
    /**
     * Three lines: the folder is busy, try later, reading still works. There is no slot for the
     * folder name.
     */
    public static final String TRAY_NOTIFICATION_NO_LOCK_MESSAGE = "This folder is being written by another user.\n" +
            "Please, try this operation later.\n" +
            "You can still read all the files inside it.";
    public static final String TRAY_NOTIFICATION_SUSPENDED_MESSAGE = "You can not perform this operation because your\n" +
            "account is suspended.\nPlease talk with your admin to solve the issue.";
    /**
     * Fixed first line, with the %s taking the whole second line. For example,
     * OP_NOT_ALLOWED_VOLUME_RENAME gives "Operation not allowed!\nYou cannot rename or move
     * volumes".
     */
    public static final String TRAY_NOTIFICATION_NOT_ALLOWED_MESSAGE = "Operation not allowed!\n%s";
    /**
     * This text and the next differ only in "read" versus "write". Neither takes an argument.
     */
    public static final String TRAY_NOTIFICATION_NO_SPACE_ON_READ_MESSAGE = "All the data in you local cache is being uploaded.\n" +
            "Please wait and try to read later.";
    public static final String TRAY_NOTIFICATION_NO_SPACE_ON_WRITE_MESSAGE = "All the data in you local cache is being uploaded.\n" +
            "Please wait and try to write later.";
    /**
     * The %s takes the limit as a ready-made value, and the upgrade advice follows on a new line.
     * The download-quota text below is built the same way.
     */
    public static final String TRAY_NOTIFICATION_STORAGE_LIMIT_MESSAGE = "You have reached the storage limit of %s\n" +
            "Please consider upgrading your account!";
    public static final String TRAY_NOTIFICATION_DOWNLOAD_QUOTA_MESSAGE = "You have reached the download quota of %s.\n" +
            "Please consider upgrading your account!";

    /**
     * The %s is at the very start and is joined to "Please" with no space or newline, so any
     * separation has to end the argument itself. For example, "Port busy.\n" gives "Port
     * busy.\nPlease, check...".
     */
    public static final String TRAY_NOTIFICATION_S3_INITIALISATION_MESSAGE = "%sPlease, check your S3 configuration in the control panel.\n" +
            "If the problem persists, please contact support at support@storage-agent.example.";
    public static final String TRAY_NOTIFICATION_FS_INITIALISATION_MESSAGE = "Please, check your mount-point location (Storage Folder).\n" +
            "If the problem continues, please contact support at support@storage-agent.example.";
    /**
     * The %s takes the error detail after "Mount-point error: " on a single line.
     */
    public static final String TRAY_NOTIFICATION_VOLUME_MOUNT_POINT_MESSAGE = "Mount-point error: %s";
    /**
     * The %s takes the file name in mid-sentence, and the instruction to fetch it follows on the
     * second line.
     */
    public static final String TRAY_NOTIFICATION_INVALID_ARCHIVAL_OBJECT_STATE = "Could not read %s because it is not fetched.\n" +
            "Please fetch the file on the control panel and wait for its state to be completed";

    /**
     * The script path and the quoted commands are literal text, not slots. The text spans three
     * lines.
     */
    public static final String TRAY_NOTIFICATION_NOT_INSTALLED = "The system tray does not seem to be installed on your computer.\n" +
            "To install it, run the '/opt/zalnetia/lib/app/installTrayIcon.sh' command.\n" +
            "And restart the application with the 'zalnetia cli stop' and 'zalnetia' commands";
    public static final String TRAY_NOTIFICATION_NOT_ENABLED = "The system tray does not seem to be enabled on your computer.\n" +
            "To enable it, run the '/opt/zalnetia/lib/app/setTrayIcon.sh enable' command";
    /**
     * After its first line, this repeats COMMON_ERROR's request and address, built here from three
     * joined pieces.
     */
    public static final String TRAY_NOTIFICATION_UPDATER_UPGRADE_ERROR = "An update has failed with an error.\n" +
            "Please contact us so we can help you fix the issue.\n" +
            "https://storage-agent.example/company/contact-us/";
}
