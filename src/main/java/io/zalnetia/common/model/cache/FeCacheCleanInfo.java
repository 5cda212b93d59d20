/*
 * Reports whether a cache clean is running and its progress, serialising through
 * FeCacheCleanInfoConverter. Unlike the other models here it has no JsonObject constructor, so it
 * is built from its two values.
 */
package io.zalnetia.common.model.cache;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeCacheCleanInfo {

    private boolean isCleaning;

    private int progress;

    /**
     * Both values are stored exactly as given, with no range check on progress.
     */
    public FeCacheCleanInfo(boolean isCleaning, int progress) {
        this.isCleaning = isCleaning;
        this.progress = progress;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeCacheCleanInfoConverter.toJson(this, json);
        return json;
    }

    public boolean getIsCleaning() {
        return isCleaning;
    }

    public void setIsCleaning(boolean cleaning) {
        isCleaning = cleaning;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
