/*
 * Lists core failure kinds that Jackson writes to and reads from JSON as short kebab-case strings.
 */
package io.zalnetia.common.error;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum ZalnetiaCoreError {
    @JsonProperty("no-connection")
    NO_CONNECTION,
    @JsonProperty("no-lock")
    NO_LOCK,
    @JsonProperty("suspended")
    SUSPENDED,
    @JsonProperty("not-allowed")
    NOT_ALLOWED,
    @JsonProperty("no-disk-space-on-read")
    NO_DISK_SPACE_ON_READ,
    @JsonProperty("no-disk-space-on-write")
    NO_DISK_SPACE_ON_WRITE,
    @JsonProperty("storage-limit")
    STORAGE_LIMIT,
    @JsonProperty("download-quota")
    DOWNLOAD_QUOTA,
    @JsonProperty("s3-initialisation-error")
    S3_INITIALISATION_ERROR,
    @JsonProperty("fs-initialisation-error")
    FS_INITIALISATION_ERROR,
    @JsonProperty("volume-mount-point-error")
    VOLUME_MOUNT_POINT_ERROR,
    @JsonProperty("path-being-shared")
    PATH_BEING_SHARED,
    @JsonProperty("invalid-object-state")
    INVALID_OBJECT_STATE,
}
