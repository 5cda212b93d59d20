/*
 * Abstract base of a sealed family of job schedules: one-time, recurrent, periodic and
 * active-sync. It holds the schedule kind and the enabled flag they share. Each subclass calls the
 * JSON constructor first, and its own generated converter then fills these two fields and its own
 * from the same JSON object.
 */
package io.zalnetia.common.model.jobScheduling;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public abstract sealed class FeJobScheduling permits FeJobSchedulingOneTime, FeJobSchedulingRecurrent, FeJobSchedulingPeriodic, FeJobSchedulingActiveSync {
  private FeJobSchedulingType type;
  private boolean isEnabled;

  public FeJobScheduling(final FeJobSchedulingType type, final boolean isEnabled) {
    this.type = type;
    this.isEnabled = isEnabled;
  }

  public FeJobScheduling(final JsonObject json) {
  }

  public JsonObject toJson() {
    return null;
  }

  public FeJobSchedulingType getType() {
    return type;
  }

  public void setType(final FeJobSchedulingType type) {
    this.type = type;
  }

  public boolean getIsEnabled() {
    return isEnabled;
  }

  public void setIsEnabled(final boolean enabled) {
    isEnabled = enabled;
  }
}
