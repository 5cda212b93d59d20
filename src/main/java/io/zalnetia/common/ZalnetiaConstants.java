package io.zalnetia.common;

/**
 * Shared path, size, inode, handle, extended attribute and mode bit constants.
 */
public class ZalnetiaConstants {

    public static final String ROOT = "/";
    public static final char PATH_SEPARATOR_CHAR = '/';
    public static final String PATH_SEPARATOR = Character.toString(PATH_SEPARATOR_CHAR);

    public static final String DEFACING_PROPERTIES_FILE_NAME = "defacing.json";

    // file block size in bytes
    public static final int BLOCK_SIZE = 512;

    /**
     * Sentinel for no inode. Compare with ==.
     */
    public static final long NULL_INODE = Long.MIN_VALUE;

    /**
     * Zero marks an invalid handle, so zero cannot serve as a real handle id.
     */
    public static final long INVALID_FILE_HANDLE_ID = 0;


    /**
     * the maximum length of a path
     * Value in bytes
     */
    public static final int MAX_PATH = 32767 + 1;

    /**
     * Maximum length limits for extended attributes
     */
    public static final int MAX_XATTR_KEY_LEN = 256;
    /**
     * 65536 bytes is 64 KiB, against 256 for keys.
     */
    public static final int MAX_XATTR_VALUE_LEN = 65536;

    public static final String SERIALIZATION_CODE_VERSION_TAG = "codeVersion";

    public static final int O_ACCMODE = 0x400003;

    // bits for st_mode
    public static final int S_IFMT = 0x170000;

    /**
     * These type values share bits (S_IFLNK contains S_IFREG's bit, and S_IFBLK contains S_IFDIR's
     * and S_IFCHR's), so compare (mode & S_IFMT) for equality instead of testing single bits.
     */
    public static final int S_IFLNK = 0x120000;        /* Symbolic link.  */
    public static final int S_IFREG = 0x100000;        /* Regular file.  */
    public static final int S_IFBLK = 0x060000;        /* Block device.  */
    public static final int S_IFDIR = 0x040000;        /* Directory.  */
    public static final int S_IFCHR = 0x020000;        /* Character device.  */
    public static final int S_IFIFO = 0x010000;        /* FIFO.  */

    public static final int S_ISUID = 0x4000;    /* Set user ID on execution.  */

    /**
     * The leading 0 makes these octal literals: 00700 is 448. Each RWX mask is the OR of its three
     * bits, e.g. 00400 | 00200 | 00100 = 00700.
     */
    public static final int S_IRWXU = 00700;    /* Read, write, and execute by owner.  */
    public static final int S_IRUSR = 00400;    /* Read by owner.  */
    public static final int S_IWUSR = 00200;    /* Write by owner.  */
    public static final int S_IXUSR = 00100;    /* Execute by owner.  */

    public static final int S_IRWXG = 00070;    /* Read, write, and execute by group.  */
    public static final int S_IRGRP = 00040;    /* Read by group.  */
    public static final int S_IWGRP = 00020;    /* Write by group.  */
    public static final int S_IXGRP = 00010;    /* Execute by group.  */

    public static final int S_IRWXO = 00007;    /* Read, write, and execute by others.  */
    public static final int S_IROTH = 00004;    /* Read by others.  */
    public static final int S_IWOTH = 00002;    /* Write by others.  */
    public static final int S_IXOTH = 00001;    /* Execute by others.  */

    public static final String CONFLICT_SUFFIX = "_conflict";

    /**
     * Identify the object used for serialization
     */
    public static final String SERIALIZATION_BUILDER_TAG = "serializationBuilder";
    public static final String SERIALIZATION_METADATA_TAG = "serializationMetadata";
    /**
     * Identify the object with the data to (de)serialize
     */
    public static final String SERIALIZATION_VALUE_TAG = "serializationValue";
    /**
     * Identify the fields array in the (de)serialization object
     */
    public static final String SERIALIZATION_FIELDS_TAG = "fields";
}
