/*
 * Reports the progress of a volume rollback as a user action of type ROLLBACK_VOLUME. It holds
 * four running counters, the volume, the user's email, the target date and an error, converts them
 * to and from JsonObject, and turns the counters into a one-line progress message. The JSON
 * constructor lets the base read its fields first, then this converter fills the rollback fields.
 * The error is kept in this class and exposed through overrides of the base accessors.
 */
package io.zalnetia.common.model.userActions.progress;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.time.Instant;

/**
 * Progress of a volume rollback: files moved back to their state at rollbackDate, files sent to
 * or brought back from the trash, and versions restored.
 */
@DataObject(generateConverter = true, inheritConverter = true)
public class FeRollbackProgress extends FeUserActionProgress {

    private String volumeName;
    private String email;
    /**
     * An Instant, so the point in time has no time zone attached.
     */
    private Instant rollbackDate;
    /**
     * The counters are long and are not checked, so negative values are stored as given.
     */
    private long filesMoved;
    private long filesToTrash;
    private long filesFromTrash;
    private long restoredVersions;
    /**
     * Backs the overridden getError and setError, so the error is read and written here and not in
     * the base class.
     */
    private String error;

    public FeRollbackProgress(
            String id,
            Instant startTime,
            String volumeName,
            String email,
            Instant rollbackDate,
            long filesMoved,
            long filesToTrash,
            long filesFromTrash,
            long restoredVersions,
            String error) {
        // The type is always ROLLBACK_VOLUME for this class.
        super(FeUserActionProgressType.ROLLBACK_VOLUME, id, startTime);
        // All arguments are stored as passed; none is checked for null or range.
        this.volumeName = volumeName;
        this.email = email;
        this.rollbackDate = rollbackDate;
        this.filesMoved = filesMoved;
        this.filesToTrash = filesToTrash;
        this.filesFromTrash = filesFromTrash;
        this.restoredVersions = restoredVersions;
        this.error = error;
    }

    public FeRollbackProgress(JsonObject json) {
        super(json);
        // Runs after the base constructor, so this converter's values are the last ones written
        // for the rollback fields.
        FeRollbackProgressConverter.fromJson(json, this);
    }

    @Override
    public JsonObject toJson() {
        var json = new JsonObject();
        // With inheritConverter, the output also holds the inherited fields such as id and
        // startTime.
        FeRollbackProgressConverter.toJson(this, json);
        return json;
    }

    public String getVolumeName() {
        return volumeName;
    }

    public void setVolumeName(String volumeName) {
        this.volumeName = volumeName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Instant getRollbackDate() {
        return rollbackDate;
    }

    public void setRollbackDate(Instant rollbackDate) {
        this.rollbackDate = rollbackDate;
    }

    public long getFilesMoved() {
        return filesMoved;
    }

    public void setFilesMoved(long filesMoved) {
        this.filesMoved = filesMoved;
    }

    public long getFilesToTrash() {
        return filesToTrash;
    }

    public void setFilesToTrash(long filesToTrash) {
        this.filesToTrash = filesToTrash;
    }

    public long getFilesFromTrash() {
        return filesFromTrash;
    }

    public void setFilesFromTrash(long filesFromTrash) {
        this.filesFromTrash = filesFromTrash;
    }

    public long getRestoredVersions() {
        return restoredVersions;
    }

    public void setRestoredVersions(long restoredVersions) {
        this.restoredVersions = restoredVersions;
    }

    @Override
    public String getError() {
        return error;
    }

    @Override
    public void setError(String error) {
        this.error = error;
    }

    @Override
    public String buildProgressMessage() {
        // Counters 3, 1, 0 and 2 give "3 files moved, 1 to trash, 0 from trash, 2 versions
        // restored"; the volume, email, date and error are not part of the message.
        return String.format("%d files moved, %d to trash, %d from trash, %d versions restored",
                filesMoved, filesToTrash, filesFromTrash, restoredVersions);
    }
}
