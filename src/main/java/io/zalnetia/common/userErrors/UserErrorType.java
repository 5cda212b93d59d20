/*
 * Lists user-facing error kinds as enum constants, each pairing a short wire code with an English
 * message template. The Jackson @JsonProperty on each constant makes that code (for example "G6")
 * the JSON form of the constant instead of its Java name, in both directions. A letter prefix
 * groups the codes to match the section banners. Templates that contain %s leave a slot for a
 * detail such as a path, size or port, and getValue returns the template unfilled, so the caller
 * supplies that detail.
 */
package io.zalnetia.common.userErrors;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.zalnetia.common.UIConstants;

public enum UserErrorType {
    // -----------------------------------------------------------------------------------------------------------------
    //
    // G - GENERAL USER-FACING ERROR MESSAGES FROM THE STORAGE AGENT
    // IO     - I/O-related error messages
    // General-purpose error messages used in different places
    //
    // -----------------------------------------------------------------------------------------------------------------
    @JsonProperty("G0") IO_ERROR("Some I/O errors occurred"),
    /**
     * This catch-all has no %s slot. If it is passed through String.format with extra arguments,
     * the text comes out unchanged, because Formatter ignores surplus arguments.
     */
    @JsonProperty("G1") INTERNAL_ERROR("Internal error !! Something went wrong"),

    /**
     * The text states only the remedy, a password change on the platform, and not the condition
     * the constant name describes.
     */
    @JsonProperty("G2") DEPRECATED_ZERO_KNOWLEDGE_PROTOCOL("Please, change your password in the platform"),
    @JsonProperty("G3") OUTDATED_APP("Your app is out-of-date. Please, perform update"),
    @JsonProperty("G4") INVALID_USER_PWD("Invalid username or password"),
    @JsonProperty("G5") CANNOT_INITIALIZE_DB("Cannot initialize db. Please try to restart the storage agent"),
    /**
     * Worked example: String.format(PATH_NOT_EXIST.getValue(), "/data/x") gives Path '/data/x'
     * does not exist. The single quotes belong to the template, so callers pass the bare path.
     */
    @JsonProperty("G6") PATH_NOT_EXIST("Path '%s' does not exist"),
    /**
     * G6 to G8 each need exactly one argument. Formatting one of them with no argument throws
     * MissingFormatArgumentException rather than leaving %s in the text.
     */
    @JsonProperty("G7") NOT_A_CONTAINER("'%s' is not a folder, nor a volume"),
    @JsonProperty("G8") NOT_EMPTY_DIRECTORY("Cannot delete not empty directory '%s'"),

    @JsonProperty("G9") NOT_PHYSICAL_DRIVE("The path must be located on a physical or mounted network drive"),
    @JsonProperty("G10") IO_TESTS_FAILED("IO tests failed for cache location '%s'"),

    @JsonProperty("G11") CANNOT_REMOVE_CERTIFICATE("Cannot remove certificate '%s' from keystore"),
    @JsonProperty("G12") CANNOT_SAVE_CERTIFICATE("Cannot save certificate '%s' in keystore"),
    /**
     * The embedded \n puts the advice about the file format on a second line of the returned
     * string.
     */
    @JsonProperty("G13") CANNOT_DECODE_CERTIFICATE("Cannot decode certificate.\nPlease, check the file format"),
    @JsonProperty("G14") CANNOT_INITIALIZE_KEYSTORE("Cannot initialize keystore to read certificate"),
    @JsonProperty("G15") NO_VOLUME_TO_LAUNCH_INTERFACE("To launch an interface, please first assign a volume to your user in the platform"),
    @JsonProperty("G16") CANNOT_LAUNCH_FILESYSTEM("Impossible to mount file system interface on '%s'"),
    /**
     * The template is only a heading followed by \n and %s, so the detail passed in becomes the
     * whole second line. For example, "drive letter taken" gives Cannot configure disk drive. and
     * then drive letter taken on the next line.
     */
    @JsonProperty("G17") CANNOT_MOUNT_AS_DRIVE("Cannot configure disk drive.\n%s"),
    /**
     * %s accepts any object through its toString, so an Integer port works directly. For example,
     * 8080 gives Port 8080 is already used.
     */
    @JsonProperty("G18") PORT_ALREADY_USED("Port %s is already used"),
    @JsonProperty("G19") ON_PREM_TEST_FAILED("On-prem node test has failed"),
    @JsonProperty("G20") ON_PREM_LOCATION_ALREADY_USED("This location is already used by another s3 on-prem node"),
    @JsonProperty("G21") CANNOT_CLOSE_FILE("Cannot close descriptor for file '%s'"),
    /**
     * The limit fills the end of the first line, and the upgrade advice follows after \n.
     */
    @JsonProperty("G22") STORAGE_LIMIT_EXCEEDED("You have reached the storage limit of %s\nPlease consider upgrading your account!"),
    @JsonProperty("G23") NO_INTERNET_CONNECTION("You seem to be offline. Please check your internet connection"),
    @JsonProperty("G24") INCONSISTENT_VOLUME_LIST("Inconsistent volume list"),
    @JsonProperty("G25") NO_LOCK_AVAILABLE("This folder is busy. It is being updated by other user. Please, try again later"),
    /**
     * G26 to G29 cover the mount-point folder itself. Writes there are refused (G26), it cannot be
     * the source of a rename (G27), a rename may not target it (G28), and it cannot be deleted
     * (G29).
     */
    @JsonProperty("G26") MOUNT_POINT_WRITE("You can only create\nfiles/folders within a volume."),
    @JsonProperty("G27") MOUNT_POINT_RENAME_FROM("You cannot rename or move the mount point."),
    @JsonProperty("G28") MOUNT_POINT_RENAME_TO("You can only rename or move\nfiles/folders within a volume."),
    @JsonProperty("G29") MOUNT_POINT_DELETE("You cannot delete the mount point."),
    @JsonProperty("G30") VOLUME_RENAME("You cannot rename or move volumes"),
    @JsonProperty("G31") VOLUME_DELETE("You cannot delete volumes.\nTo remove volumes please go to your web platform."),
    @JsonProperty("G32") MOVE_BETWEEN_VOLUMES("You cannot move files/folders between different volumes."),
    @JsonProperty("G33") MOVE_INSIDE_SOURCE("The destination folder is a sub-folder of the source folder."),
    /**
     * The text spans two lines and names the rollback as the blocking condition.
     */
    @JsonProperty("G34") ROLLBACK_IN_PROGRESS("You cannot interact with your files/folders\nduring a snapshot rollback."),
    @JsonProperty("G35") VOLUME_NOT_AVAILABLE("Volume is not available."),
    /**
     * The detail goes after a dash separator rather than in quotes, so the caller can pass a full
     * reason phrase.
     */
    @JsonProperty("G36") CANNOT_CHANGE_FILE_VERSION("Cannot change file version - %s"),
    @JsonProperty("G37") REHYDRATION_NOT_SUPPORTED("This volume does not support rehydration!"),
    @JsonProperty("G38") OPENED_FILE_IN_REHYDRATION("The file '%s' is currently in use.\nPlease close the file before rehydrating."),
    @JsonProperty("G39") METADATA_SERIALIZATION_OUTDATED("Metadata serialization module is outdated"),
    @JsonProperty("G40") RESTORE_FAILED_DESTINATION("Failed to find destination path to restore"),
    @JsonProperty("G41") ACCOUNT_IS_SUSPENDED_ERROR_MESSAGE("Your account is suspended. Please contact your provider!"),
    @JsonProperty("G42") USER_ABORT("Action aborted by user"),
    @JsonProperty("G43") CRASH_RECOVERY_ABORT("Action aborted after crash recovery"),
    /**
     * %s carries the estimated disk space needed, placed just before the closing period on the
     * second line.
     */
    @JsonProperty("G44") NO_SPACE_LEFT_FOR_FRAGMENT("Insufficient disk space for metadata to be downloaded.\nEstimation for disk space needed: %s."),
    @JsonProperty("G45") ACTION_NOT_FOUND("Action with id '%s' not found"),
    @JsonProperty("G46") ACTION_ALREADY_FINISHED("Action with id '%s' already finished"),
    /**
     * %s sits mid-sentence as the object that could not be read, followed by a second line telling
     * the user how to fetch it.
     */
    @JsonProperty("G47") INVALID_ARCHIVAL_OBJECT_STATE("Could not read %s because it is not fetched.\nPlease fetch the file on the control panel and wait for its state to be completed"),
    @JsonProperty("G48") BAD_VALUE("Bad value '%s'"),
    @JsonProperty("G49") ERROR_ON_FETCH_REQUEST("The fetch operation for '%s' failed to be performed"),
    @JsonProperty("G50") CANNOT_INITIALIZE_S3_INTERFACE("Cannot initialize S3 interface"),
    @JsonProperty("G51") ERROR_ON_EMPTY_FOLDER_REHYDRATION("The folder requested to fetch is empty, nothing to do"),
    @JsonProperty("G52") NO_DOWNLOAD_QUOTA_FOR_REHYDRATE("You do not have enough volume download quota for the requested rehydrate operation"),
    @JsonProperty("G53") FILE_SYSTEM_REQUIRED("This operation requires the file system to be enabled"),
    /**
     * G54 blocks a folder move while a delete or restore runs below it. G55 is its counterpart for
     * trash actions under a path being moved.
     */
    @JsonProperty("G54") MOVE_IN_ACTIVE_PATH("You cannot move folders while there is a delete or a restore in progress on a folder below!"),
    /**
     * %s is a verb rather than a path. For example, "delete" gives You cannot delete objects while
     * their path is being moved!
     */
    @JsonProperty("G55") TRASH_ACTION_IN_PATH_BEING_MOVED("You cannot %s objects while their path is being moved!"),
    @JsonProperty("G56") RESTORE_FAILED_BUILD_TRASH_TREE("Failed to build restore path"),
    @JsonProperty("G57") TRASH_DELETE_IN_PATH_BEING_RESTORED("You cannot delete objects from trash while they are being restored!"),
    @JsonProperty("G58") RESTORE_IN_PATH_BEING_CLEANED("You cannot restore objects from trash while they are being cleaned!"),
    @JsonProperty("G59") VOLUME_NOT_ACCESSIBLE("Volume is disabled and cannot be accessed.\nPlease enable access or disable air gapping to access the volume."),
    @JsonProperty("G60") FOLDER_EXISTS_ON_RESTORE("The restore could not be completed because some paths already exist."),
    @JsonProperty("G61") VOLUME_ACCESSIBILITY_NOT_FOUND("Volume not found, could not obtain the accessibility configuration for the volume."),

    // Proxy
    @JsonProperty("G62") INVALID_PROXY_ADDRESS("The provided proxy address is invalid."),

    /**
     * G63 to G65 spell out the proxy rules the texts state: host and port are set together (G63),
     * credentials require an address (G64), and user and password are set together (G65).
     */
    @JsonProperty("G63") BOTH_PROXY_HOST_AND_PORT_MUST_BE_SET("Both the proxy host and port must be set"),
    @JsonProperty("G64") PROXY_CREDENTIALS_CONFIGURED_WITHOUT_ADDRESS("Proxy user and password cannot be defined without host and port"),
    @JsonProperty("G65") BOTH_PROXY_USER_AND_PASSWORD_MUST_BE_SET("Both the proxy user and password must be set"),


    /**
     * Unlike G6, the path here is not quoted, so a path containing spaces runs straight into the
     * sentence.
     */
    @JsonProperty("G66") PATH_NOT_IMMUTABLE_BY_ACTION("Could not remove immutability because the path %s is not immutable by action."),
    @JsonProperty("G67") INVALID_PATH("Invalid path '%s'"),
    @JsonProperty("G68") RESTORE_FAILED_ABORTED_OPERATION("Failed to restore due to operation being aborted"),
    @JsonProperty("G69") REHYDRATE_FAILED_ABORTED_OPERATION("Failed to rehydrate due to operation being aborted"),
    @JsonProperty("G70") FILE_VERSION_RESTORE_FAILED_ABORTED_OPERATION("Failed to restore file version due to operation being aborted"),
    @JsonProperty("G71") FS_WRITE_ON_MULTIPART("You cannot write via File System directly on top of a file uploaded via Multipart Upload"),

    // Cache migrations
    @JsonProperty("G72") CACHE_FOLDER_MIGRATION_ALREADY_RUNNING("Cannot change maximum cache level because a cache migration is currently in progress."),
    /**
     * %s receives the upper bound of the allowed range. For example, 3 gives between 0 and 3
     * inclusive, which means levels 0, 1, 2 and 3 are accepted.
     */
    @JsonProperty("G73") CACHE_FOLDER_MIGRATION_INVALID_PARAMETERS("Invalid cache level parameter: maximum allowed level is between 0 and %s inclusive."),
    /**
     * This text covers a request that names the level already in effect, as opposed to one outside
     * the range in G73.
     */
    @JsonProperty("G74") CACHE_FOLDER_MIGRATION_SAME_PARAMETERS("Invalid cache level parameter: the specified level is already set."),

    @JsonProperty("G75") CUSTOM_MOUNTING_ERROR("Cannot create custom mount-point '%s'"),
    @JsonProperty("G76") CANNOT_TRASH_DELETE_FILE_VERSION("Cannot delete file version - %s"),
    @JsonProperty("G77") CANNOT_TRASH_DELETE_VERSION_FEATURE_NOT_ENABLED("Trash policy operations for versions is not enabled on this volume."),
    @JsonProperty("G78") ROLLBACK_NOT_ALLOWED_NO_TRASH("Cannot perform rollback because the trash retain policy is disabled on this volume"),
    @JsonProperty("G79") ROLLBACK_DATE_OUT_OF_RANGE("Cannot rollback to the requested date: it is outside the guaranteed rollback window for this volume"),
    /**
     * %s names the drive that lacks space, and the text says the agent cannot operate until space
     * is freed.
     */
    @JsonProperty("G80") LOW_DISK_SPACE("Drive %s does not have enough free space. The Storage Agent cannot operate. Please free up disk space!"),
    /**
     * The text presents the read-only state as temporary and asks for a retry, unlike the
     * permanent refusals elsewhere in this group.
     */
    @JsonProperty("G81") WRITES_PAUSED("Volume is temporarily read-only while its latest changes\nare verified. Try again in a minute."),

    // -----------------------------------------------------------------------------------------------------------------
    //
    // D - USER-FACING DOWNLOAD-RELATED ERROR MESSAGES FROM THE STORAGE AGENT
    //
    // -----------------------------------------------------------------------------------------------------------------
    @JsonProperty("D0") DOWNLOAD_CANNOT_START("Something went wrong. Cannot start download action"),
    /**
     * D codes restart numbering at 0 under their own prefix, so D1 and G1 are different errors
     * even though they share the number.
     */
    @JsonProperty("D1") DOWNLOAD_NO_QUOTA_FOR_ACTION("You do not have enough volume download quota for the requested download"),
    /**
     * The unsupported path is appended after the colon without quotes.
     */
    @JsonProperty("D2") DOWNLOAD_PATH_NOT_SUPPORTED("The selected path for download is unsupported: %s"),
    @JsonProperty("D3") DOWNLOAD_IN_PROGRESS("A similar download is already in progress."),
    @JsonProperty("D4") DOWNLOAD_FAILED_FOR_UNKNOWN_REASON("One or more files failed to completely download"),
    @JsonProperty("D5") DOWNLOAD_FAILED_FOR_DELETED_FILE("One or more files were deleted during download"),

    // -----------------------------------------------------------------------------------------------------------------
    //
    // C - USER-FACING CACHE-RELATED ERROR MESSAGES FROM THE STORAGE AGENT
    //
    // -----------------------------------------------------------------------------------------------------------------
    @JsonProperty("C0") CACHE_DISK_ALREADY_USED("Another cache already exists in disk %s"),
    @JsonProperty("C1") CACHE_CANNOT_CREATE_FOLDER("Cannot create cache folder '%s'"),
    @JsonProperty("C2") CACHE_ALREADY_EXISTS("Cache location '%s' already configured"),
    @JsonProperty("C3") CACHE_CANNOT_SIZE_LOCATION_FOLDER("Cannot size cache location '%s'"),
    @JsonProperty("C4") CACHE_NO_SPACE_FOR_ACTION_DOWNLOAD("There is not enough space in cache for the requested download"),
    @JsonProperty("C5") CACHE_IS_FULL("Your cache is full"),
    /**
     * %s is the size threshold that the current cache already exceeds.
     */
    @JsonProperty("C6") CACHE_SIZE_OCCUPIED("Current cache size is larger than %s. Please clean the cache location first"),
    /**
     * %s is the free space actually available, not the space requested.
     */
    @JsonProperty("C7") CACHE_SIZE_NOT_AVAILABLE("Too few disk space. Only %s available"),
    @JsonProperty("C8") CACHE_CANNOT_REMOVE_DEFAULT("Default cache location '%s' cannot be removed"),
    @JsonProperty("C9") CACHE_LOCATION_IN_MOUNT_POINT("Cannot create cache location in mount-point"),
    @JsonProperty("C10") CACHE_LOCATION_IN_DRIVE("Cannot create cache location on a volume mounted as a drive"),
    @JsonProperty("C11") CACHE_SMB_PATH_ABSOLUTE("Cache smb path cannot be absolute"),
    @JsonProperty("C12") CACHE_CANNOT_RECOVER_FOLDER("Cannot recover cache folder '%s'"),

    // Cache recovery
    @JsonProperty("C13") CACHE_RECOVER_ALREADY_RUNNING("Cannot recover this cache because a cache recovery process is already running."),

    // Cache state is BEING_RECOVERED
    @JsonProperty("C14") CACHE_ALREADY_EXISTS_RECOVERING("Cache location already configured '%s' (is being recovered)"),
    /**
     * C14 and C15 repeat C2 and C0 with a suffix for a cache in the being-recovered state. Note
     * that C14 places %s after "configured", while C2 quotes it before.
     */
    @JsonProperty("C15") CACHE_DISK_ALREADY_USED_BEING_RECOVERED("Another cache already exists in disk %s (is being recovered)"),

    // -----------------------------------------------------------------------------------------------------------------
    //
    // I - USER-FACING IMMUTABILITY-RELATED ERROR MESSAGES FROM THE STORAGE AGENT
    //
    // -----------------------------------------------------------------------------------------------------------------
    @JsonProperty("I0") IMMUTABLE_FILE_DELETE("Immutable file cannot be deleted: %s"),
    /**
     * I0 to I5 form a grid of file or folder against delete, rename/move and modify. Each takes
     * the object as %s after a colon.
     */
    @JsonProperty("I1") IMMUTABLE_FILE_RENAME("Immutable file cannot be renamed or moved: %s"),
    @JsonProperty("I2") IMMUTABLE_FILE_MODIFY("Immutable file cannot be modified: %s"),
    @JsonProperty("I3") IMMUTABLE_FOLDER_DELETE("Immutable folder cannot be deleted: %s"),
    @JsonProperty("I4") IMMUTABLE_FOLDER_RENAME("Immutable folder cannot be renamed or moved: %s"),
    @JsonProperty("I5") IMMUTABLE_FOLDER_MODIFY("Immutable folder cannot be modified: %s"),

    // -----------------------------------------------------------------------------------------------------------------
    //
    // F - USER-FACING FILE-SYNC-RELATED ERROR MESSAGES FROM THE STORAGE AGENT
    //
    // -----------------------------------------------------------------------------------------------------------------
    @JsonProperty("F0") FILE_SYNC_MISSING_JOB_NAME("You must specify a job name"),
    @JsonProperty("F1") FILE_SYNC_MISSING_SOURCE("You must specify a source path"),
    @JsonProperty("F2") FILE_SYNC_MISSING_DESTINATION("You must specify a destination directory path"),
    @JsonProperty("F3") FILE_SYNC_TIME_TOO_CLOSE("The scheduled run time is too close"),
    @JsonProperty("F4") FILE_SYNC_SAME_JOB_NAME("Another job with the same name already exists"),
    @JsonProperty("F5") FILE_SYNC_SAME_SRC_DST("Another job with the same source and destination paths already exists"),
    @JsonProperty("F6") FILE_SYNC_NO_JOB_TO_UPDATE("Unknown job to be updated"),
    @JsonProperty("F7") FILE_SYNC_UPLOAD_ERROR("Something went wrong during file upload"),
    /**
     * F9 reports a failed SMB connection in general. F35 to F39 below name a specific cause:
     * hostname, share name, credentials, domain, or credit exhaustion.
     */
    @JsonProperty("F9") FILE_SYNC_CANNOT_CONNECT_SMB("Connection to SMB share failed"),
    @JsonProperty("F11") FILE_SYNC_SOURCE_CONF_ALREADY_EXISTS("A job source with the same configuration already exists"),
    @JsonProperty("F12") FILE_SYNC_SOURCE_NAME_ALREADY_EXISTS("This source name already exists"),
    @JsonProperty("F13") FILE_SYNC_SOURCE_ASSOCIATED_WITH_JOB("This source is still associated with a job and cannot be removed"),
    @JsonProperty("F15") FILE_SYNC_SOURCE_LOCAL_NOT_REMOVABLE("Job local source cannot be removed"),
    @JsonProperty("F17") FILE_SYNC_MISSING_RULES("You must specify a list of rules. Can be empty"),
    @JsonProperty("F18") FILE_SYNC_BAD_REGEX_RULE("Bad regex for exclusion rule"),
    @JsonProperty("F19") FILE_SYNC_MALFORMED_PERIOD("Malformed period - start time has to be before end time"),
    @JsonProperty("F20") FILE_SYNC_FREQUENCY_BIGGER_THAN_PERIOD("Frequency must be smaller or equal the period"),
    @JsonProperty("F21") FILE_SYNC_TO_TIME_OUTSIDE_RANGE("End time for period must be before or equal to 23:59"),
    @JsonProperty("F22") FILE_SYNC_MALFORMED_FREQUENCY("Frequency must be in hours"),
    @JsonProperty("F23") FILE_SYNC_RULE_ALREADY_EXISTS("Duplicated exclusion rule"),
    /**
     * %s names the kind of rule that conflicts, so the caller passes a word describing the rule
     * rather than the rule text.
     */
    @JsonProperty("F24") FILE_SYNC_CONFLICTING_RULE("Conflicting %s rule"),
    @JsonProperty("F25") FILE_SYNC_STORE_MIGRATION_FAILED("There was an error migrating the data synchronizer database"),
    @JsonProperty("F26") FILE_SYNC_CANNOT_CONNECT_S3("Cannot connect to S3 bucket via path '%s'"),
    @JsonProperty("F31") FILE_SYNC_DESTINATION_NOT_ACCESSIBLE("Could not run job due to destination not being accessible."),
    @JsonProperty("F32") FILE_SYNC_SOURCE_IO_ERROR("Some I/O error occurred when accessing job source."),
    @JsonProperty("F33") FILE_SYNC_SOURCE_CONNECTION_CLOSED_ERROR("Connection to the job source was closed."),
    @JsonProperty("F34") FILE_SYNC_UNKNOWN_SOURCE_ID("Source not found with ID '%s'"),
    @JsonProperty("F35") FILE_SYNC_UNKNOWN_HOSTNAME_SMB("The SMB hostname is unknown"),
    @JsonProperty("F36") FILE_SYNC_UNKNOWN_SHARE_NAME_SMB("The SMB share name is unknown"),
    /**
     * F39 is written before F37 and F38. Source order has no effect on the JSON codes, which come
     * only from the annotations.
     */
    @JsonProperty("F39") FILE_SYNC_INVALID_CREDENTIALS_SMB("The username is invalid or the password is incorrect"),
    @JsonProperty("F37") FILE_SYNC_INVALID_DOMAIN_SMB("The domain is incorrect"),
    @JsonProperty("F38") FILE_SYNC_CANNOT_RECOVER_FROM_LOW_SMB_CREDITS_ERROR("SMB connection could not recover. Server may be overloaded or its SMB credit limit set too low."),


    // -----------------------------------------------------------------------------------------------------------------
    //
    // P - USER-FACING PATH-RELATED ERROR MESSAGES FROM THE STORAGE AGENT
    //
    // -----------------------------------------------------------------------------------------------------------------
    @JsonProperty("P0") PATH_NO_VOLUME_FROM_DEST("Could not find volume from destination path"),
    /**
     * P codes split into source-path checks (P2 to P9, P16) and destination-path checks (P10 to
     * P15). P0 and P1 cover volume lookup and the mount-point boundary.
     */
    @JsonProperty("P1") PATH_OUTSIDE_MOUNT_POINT("Path cannot be outside the mount point folder"),
    @JsonProperty("P2") PATH_EMPTY_SOURCE("The source path must not be empty"),
    @JsonProperty("P3") PATH_SOURCE_FORMAT("The source path must have a valid format"),
    @JsonProperty("P4") PATH_SOURCE_NOT_FULL_PATH("The source path must be a full path"),
    @JsonProperty("P5") PATH_SOURCE_IS_LINK("The source path must not contain a link (symbolic or some other type)"),
    @JsonProperty("P6") PATH_SOURCE_IN_MOUNT_POINT("The source path must not be inside the mount-point folder"),
    @JsonProperty("P7") PATH_SOURCE_IN_DRIVE("The source path must not be inside a volume drive"),
    @JsonProperty("P8") PATH_SOURCE_NOT_EXISTS("The source path must be an existing file or folder"),
    @JsonProperty("P9") PATH_SOURCE_NOT_SUPPORTED("The source path is not supported"),
    @JsonProperty("P10") PATH_DESTINATION_IS_MOUNT_POINT("The destination path must not be the mount-point folder itself"),
    @JsonProperty("P11") PATH_DESTINATION_INCOMPLETE("Incomplete destination path"),
    @JsonProperty("P12") PATH_DESTINATION_FORMAT("The destination path must have a valid format"),
    /**
     * The text is taken from UIConstants rather than written here. Editing that constant changes
     * this message too, and whether a %s slot exists depends on that value.
     */
    @JsonProperty("P13") PATH_DESTINATION_INVALID_START(UIConstants.PATH_DESTINATION_INVALID_START),
    @JsonProperty("P14") PATH_DESTINATION_INVALID_END(UIConstants.PATH_DESTINATION_INVALID_END),
    @JsonProperty("P15") PATH_DESTINATION_NOT_EXISTS("The destination path must be an existing folder"),
    @JsonProperty("P16") PATH_SOURCE_LOCAL_CONTAINS_SHARED_PATH("The source path is not supported because it represents a shared path (please re-create your job with an SMB source type)"),

    // -----------------------------------------------------------------------------------------------------------------
    //
    // M - USER-FACING MIGRATION-RELATED ERROR MESSAGES FROM THE STORAGE AGENT
    //
    // -----------------------------------------------------------------------------------------------------------------
    @JsonProperty("M0") MIGRATION_ERROR_NAMESPACE_METADATA("Volume folder '%s' could not be migrated.\nPlease contact us so we can help you fix the issue.\nhttps://strongbox.example/company/contact-us/"),
    /**
     * M0 to M6 all end with the same two-line contact tail after \n. Changing that tail means
     * editing each M constant separately.
     */
    @JsonProperty("M1") MIGRATION_ERROR_FOLDER_STRUCTURE("Strongbox data folder structure migration failed.\nPlease contact us so we can help you fix the issue.\nhttps://strongbox.example/company/contact-us/"),
    @JsonProperty("M2") MIGRATION_ERROR_CACHE("Cache migration failed.\nPlease contact us so we can help you fix the issue.\nhttps://strongbox.example/company/contact-us/"),
    @JsonProperty("M3") MIGRATION_ERROR_FILE_SYNC("Data synchronizer job migration failed.\nPlease contact us so we can help you fix the issue.\nhttps://strongbox.example/company/contact-us/"),
    @JsonProperty("M4") MIGRATION_ERROR_MULTIPART("Multipart upload DB migration failed.\nPlease contact us so we can help you fix the issue.\nhttps://strongbox.example/company/contact-us/"),
    @JsonProperty("M5") MIGRATION_ERROR_DATA_QUEUE("Upload queue migration failed.\nPlease contact us so we can help you fix the issue.\nhttps://strongbox.example/company/contact-us/"),
    @JsonProperty("M6") MIGRATION_ERROR_UNSUPPORTED_VOLUME_VERSION("You have volumes which are too old and cannot be migrated automatically.\nPlease contact us so we can help you upgrade to the new version.\nhttps://strongbox.example/company/contact-us/"),

    // -----------------------------------------------------------------------------------------------------------------
    //
    // N - USER-FACING MISSING PERMISSION ERRORS MESSAGES FROM THE STORAGE AGENT
    //
    // -----------------------------------------------------------------------------------------------------------------
    @JsonProperty("N0") NO_WRITE_PERMISSION("You don't have the required write permission to perform this action on %s"),
    @JsonProperty("N1") NO_READ_PERMISSION("You don't have the required read permission to access objects on %s"),
    @JsonProperty("N2") NO_ROLLBACK_PERMISSION("You don't have the required permission to perform a rollback on the volume %s"),
    @JsonProperty("N3") NO_IMMUTABILITY_PERMISSION("You don't have the required permission to change the immutability of object %s"),
    @JsonProperty("N4") NO_RECURSIVE_IMMUTABILITY_PERMISSION("You can't change recursive immutability because you don't have permission to change the immutability of every object under %s"),
    @JsonProperty("N5") NO_WRITE_PERMISSION_IN_SUBFOLDERS("You can't perform this action on %s because you don't have permission to write data in this folder or any of its subfolder"),
    @JsonProperty("N6") NO_TRASH_DELETE_ACTION_PERMISSION("You don't have permission to delete objects in the trash at %s"),
    @JsonProperty("N7") NO_WRITE_PERMISSION_RESTORE_NAME_CHANGE("You don't have permission to restore the object in the trash because you don't have permission to write in its destination path %s"),
    /**
     * Unlike N0 to N7, this text has no %s and applies to the volume as a whole rather than to a
     * named object.
     */
    @JsonProperty("N8") IMMUTABILITY_CANNOT_BE_OVERRIDDEN("The default immutability permissions cannot be overridden for this volume."),

    // -----------------------------------------------------------------------------------------------------------------
    //
    // O - USER-FACING OTP ERRORS MESSAGES FROM THE STORAGE AGENT
    //
    // -----------------------------------------------------------------------------------------------------------------
    @JsonProperty("O1") COULD_NOT_GENERATE_OTP("The operation could not be completed because the code for the Two-Factor Authentication could not be generated.\nIf the problem continues, please contact us to fix the issue.\nhttps://strongbox.example/company/contact-us/"),
    @JsonProperty("O2") INVALID_OTP_CODE("The Two-Factor Authentication code you input is incorrect."),
    @JsonProperty("O3") EXPIRED_OPT_CODE_OPERATION("This operation is no longer valid because the Two-Factor Authentication expired."),
    @JsonProperty("O4") COULD_NOT_VERIFY_OTP("The operation could not be completed because the code for the Two-Factor Authentication could not be validated.\nIf the problem continues, please contact us to fix the issue.\nhttps://strongbox.example/company/contact-us/"),
    /**
     * The semicolon ends the constant list. It is required before the field and constructor
     * declarations that follow.
     */
    @JsonProperty("O5") OPT_DISABLED("This operation requires Two-Factor Authentication to be enabled.\nYou can enable it in your account settings on the platform.");


    /**
     * Holds the raw template exactly as given to the constructor, set once for each constant when
     * the enum class initializes. It is final, so the text cannot change at run time.
     */
    private final String value;

    /**
     * Enum constructors are implicitly private, so only the constants above create instances. No
     * null check is made, so a null argument would make getValue return null.
     */
    UserErrorType(String value) {
        this.value = value;
    }

    /**
     * Returns the stored template without formatting. For example, PORT_ALREADY_USED.getValue()
     * still contains %s until the caller fills it with String.format or similar.
     */
    public String getValue() {
        return value;
    }

}
