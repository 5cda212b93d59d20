/*
 * Carries a list of SMB share entries together with an old and a new path. It converts itself to
 * and from a JsonObject through FeSmbShareConflictResponseConverter.
 */
package io.zalnetia.common.model.volume;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.List;

@DataObject(generateConverter = true)
public class FeSmbShareConflictResponse {

    private List<FeSmbShareEntry> shares;
    private String oldPath;
    private String newPath;

    public FeSmbShareConflictResponse(List<FeSmbShareEntry> shares, String oldPath, String newPath) {
        // All three values are stored as given; the list is not copied, so later changes by the
        // caller show through getShares.
        this.shares = shares;
        this.oldPath = oldPath;
        this.newPath = newPath;
    }

    public FeSmbShareConflictResponse(JsonObject json) {
        FeSmbShareConflictResponseConverter.fromJson(json, this);
    }

    /**
     * Each call returns a new JsonObject.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeSmbShareConflictResponseConverter.toJson(this, json);
        return json;
    }

    public List<FeSmbShareEntry> getShares() {
        return shares;
    }

    public void setShares(List<FeSmbShareEntry> shares) {
        this.shares = shares;
    }

    public String getOldPath() {
        return oldPath;
    }

    public void setOldPath(String oldPath) {
        this.oldPath = oldPath;
    }

    public String getNewPath() {
        return newPath;
    }

    public void setNewPath(String newPath) {
        this.newPath = newPath;
    }
}
