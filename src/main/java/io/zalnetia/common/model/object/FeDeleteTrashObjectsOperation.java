/*
 * Carries a list of object ids plus optional exactMatch, selections and disambiguationPage values,
 * and serializes them through FeDeleteTrashObjectsOperationConverter. Only objectIds can be set at
 * construction; the other fields start null and are filled by setters or by the JSON constructor.
 */
package io.zalnetia.common.model.object;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.List;

@DataObject(generateConverter = true)
public class FeDeleteTrashObjectsOperation {
  private List<String> objectIds;
  private Boolean exactMatch;
  private List<Integer> selections;
  private Integer disambiguationPage;

  /**
   * The list reference is stored as passed, so later changes the caller makes to that list show
   * through this object.
   */
  public FeDeleteTrashObjectsOperation(List<String> objectIds) {
    this.objectIds = objectIds;
  }

  /**
   * Keys absent from the JSON leave their fields null, objectIds included.
   */
  public FeDeleteTrashObjectsOperation(JsonObject json) {
    FeDeleteTrashObjectsOperationConverter.fromJson(json, this);
  }

  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeDeleteTrashObjectsOperationConverter.toJson(this, json);
    return json;
  }

  public List<String> getObjectIds() {
    return this.objectIds;
  }

  public void setObjectIds(List<String> objectIds) {
    this.objectIds = objectIds;
  }

  public Boolean getExactMatch() {
    return this.exactMatch;
  }

  public void setExactMatch(Boolean exactMatch) {
    this.exactMatch = exactMatch;
  }

  public List<Integer> getSelections() {
    return this.selections;
  }

  public void setSelections(List<Integer> selections) {
    this.selections = selections;
  }

  public Integer getDisambiguationPage() {
    return this.disambiguationPage;
  }

  public void setDisambiguationPage(Integer disambiguationPage) {
    this.disambiguationPage = disambiguationPage;
  }
}
