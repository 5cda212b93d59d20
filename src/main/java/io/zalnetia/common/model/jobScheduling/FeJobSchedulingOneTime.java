/*
 * Schedule that runs a job once, either at a given instant or straight away when no instant is
 * set. It reads and writes JSON through its generated converter after the base JSON constructor.
 */
package io.zalnetia.common.model.jobScheduling;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.time.Instant;

@DataObject(generateConverter = true, inheritConverter = true)
public final class FeJobSchedulingOneTime extends FeJobScheduling {
  private Instant runAt; // nullable, to run now

  public FeJobSchedulingOneTime(final Instant runAt, final boolean enabled) {
    super(FeJobSchedulingType.ONE_TIME, enabled);
    this.runAt = runAt;
  }

  /**
   * A JSON object without "runAt" leaves it null, which means run now.
   */
  public FeJobSchedulingOneTime(final JsonObject json) {
    super(json);
    FeJobSchedulingOneTimeConverter.fromJson(json, this);
  }

  @Override
  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeJobSchedulingOneTimeConverter.toJson(this, json);
    return json;
  }

  public Instant getRunAt() {
    return runAt;
  }

  public void setRunAt(Instant runAt) {
    this.runAt = runAt;
  }
}
