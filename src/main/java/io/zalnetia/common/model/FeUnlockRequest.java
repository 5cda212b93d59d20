/*
 * Carries a single string field for an unlock request; it is built directly or from JSON through
 * FeUnlockRequestConverter and turned back into JSON the same way.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeUnlockRequest {

  private String emailPasswordHash;

  public FeUnlockRequest(String emailPasswordHash) {
    this.emailPasswordHash = emailPasswordHash;
  }

  /**
   * A missing or non-string emailPasswordHash key leaves the field null, and toJson then omits it.
   */
  public FeUnlockRequest(JsonObject json) {
    FeUnlockRequestConverter.fromJson(json, this);
  }

  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeUnlockRequestConverter.toJson(this, json);
    return json;
  }

  public void setEmailPasswordHash(String emailPasswordHash) {
    this.emailPasswordHash = emailPasswordHash;
  }

  public String getEmailPasswordHash() {
    return emailPasswordHash;
  }
}
