/*
 * Carries one page of a listing result: the FeObject entries plus two continuation markers, one
 * for each direction. Instances are built directly or from JSON through
 * FeListObjectsOperationResponseConverter, and toJson goes back the same way, leaving out null
 * fields.
 */
package io.zalnetia.common.model.object;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.List;

@DataObject(generateConverter = true)
public class FeListObjectsOperationResponse {
    private List<FeObject> objects;
    private String nextMarkerForward;
    private String nextMarkerBackward;

    public FeListObjectsOperationResponse(List<FeObject> objects, String nextMarkerForward, String nextMarkerBackward) {
        this.objects = objects;
        this.nextMarkerForward = nextMarkerForward;
        this.nextMarkerBackward = nextMarkerBackward;
    }

    /**
     * All three fields start null and only those present in json with the right JSON type get set,
     * so a missing marker reads back as null.
     */
    public FeListObjectsOperationResponse(JsonObject json) {
        FeListObjectsOperationResponseConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeListObjectsOperationResponseConverter.toJson(this, json);
        return json;
    }

    /**
     * @return A list of objects that have been replied from the operation
     */
    public List<FeObject> getObjects() {
        return objects;
    }

    public void setObjects(List<FeObject> objects) {
        this.objects = objects;
    }

    /**
     * @return The marker to continue the listing forward
     */
    public String getNextMarkerForward() {
        return nextMarkerForward;
    }

    public void setNextMarkerForward(String nextMarkerForward) {
        this.nextMarkerForward = nextMarkerForward;
    }

    /**
     * @return The marker to continue the listing backward
     */
    public String getNextMarkerBackward() {
        return nextMarkerBackward;
    }

    public void setNextMarkerBackward(String nextMarkerBackward) {
        this.nextMarkerBackward = nextMarkerBackward;
    }
}
