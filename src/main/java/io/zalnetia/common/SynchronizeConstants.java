/*
 * Defines thirty string constants whose values are all distinct, each naming an area such as data
 * upload and download, cache handling, trash, versioning or fragment aggregation.
 */
package io.zalnetia.common;

public class SynchronizeConstants {
    /**
     * Values often differ from the constant names, as VERSIONING_SPACE holds versionCalc and
     * CREATING_IN_TRASH holds newDummy, so a search for a value must use the string itself.
     */
    public static final String UPLOAD_DATA = "uploadData";
    public static final String DOWNLOAD_DATA = "downloadData";
    public static final String VALIDATE_AND_PREPARE_CACHE = "validateAndPrepareCache";
    public static final String VERSIONING_SPACE = "versionCalc";
    public static final String READ_FULLY = "readFully";
    public static final String CACHE_LRU = "lru";
    public static final String COMMIT_CACHE_DELETE = "delCommit";
    public static final String OPEN_CLOSE = "openClose";
    public static final String HANDLE_CLEANUP = "handleClean";
    public static final String CACHE_DISK_STATE = "cacheDiskState";
    public static final String RESTORE_FROM_TRASH = "restore";
    public static final String CREATING_IN_TRASH = "newDummy";
    public static final String ACTIVE_PATHS = "actPaths";
    public static final String CACHE_BLOCK_OBJECT_UPDATE = "cacheBlockUpdate";
    /**
     * These two values use upper case with underscores, unlike the shorter camelCase values around
     * them.
     */
    public static final String INODE_UPDATE = "UPDATE_NITRITE_INODE_PAIR";
    public static final String LOOKUP_FRAGMENT = "LOOKUP_FRAGMENT";
    public static final String DOWNLOAD_FRAGMENT_ON_DEMAND = "downloadFragmentOnDemand";
    public static final String FOLDER_BUILD = "folderBuild";
    public static final String REPLACED_BLOCKS = "replBlocks";
    public static final String S3_ASYNC_OP = "s3AsyncOp";
    public static final String FRAGMENT_AGGREGATION_CHANGES = "fragAggr";
    public static final String AGGREGATION_OBJECT_CHANGES = "aggrObj";
    public static final String META_OR_FRAGS_BACKUP_TO_DISK = "metaOrFragsBackup";
    public static final String DOWNLOAD_FRAGMENT_AGGREGATION_ON_DEMAND = "fragAggrDownloadOnDemand";
    public static final String JOB_VOLATILE_STORES = "jobVolatileStores";
    public static final String VERSIONING_DELETE = "versionDel";
    public static final String CACHE_LEVEL_MIGRATION = "cacheMig";
    public static final String CACHE_BLOCK_RECOVERY = "blockRec";
    public static final String ATOMIC_S3_CHECK = "atomicCheck";
    /**
     * No two values in this class are equal, so each constant can be told apart by its string
     * alone.
     */
    public static final String TRASH_VERSIONING_LIVE_NODES = "tvlNodes";
}
