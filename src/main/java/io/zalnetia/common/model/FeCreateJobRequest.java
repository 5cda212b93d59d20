/*
 * Carries the settings for creating a job and converts them to and from Vert.x JSON. The generated
 * converter reads and writes the plain fields. The JSON constructor adds one step the converter
 * lacks: it picks the concrete scheduling class from the nested "type" value. toJson relies only
 * on the converter, which writes scheduling through that object's own toJson. Boolean flags stay
 * null when unset, and null fields are left out of the JSON output.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.model.jobScheduling.FeJobScheduling;
import io.zalnetia.common.model.jobScheduling.FeJobSchedulingActiveSync;
import io.zalnetia.common.model.jobScheduling.FeJobSchedulingOneTime;
import io.zalnetia.common.model.jobScheduling.FeJobSchedulingPeriodic;
import io.zalnetia.common.model.jobScheduling.FeJobSchedulingRecurrent;
import io.zalnetia.common.model.jobScheduling.FeJobSchedulingType;
import io.zalnetia.common.model.location.FeJobSourceLocation;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.List;

@DataObject(generateConverter = true)
public class FeCreateJobRequest {
    private FeJobSourceLocation source;
    private String destination;
    private String name;
    private FeJobScheduling scheduling;
    private FeJobSourceConfig sourceConfig;
    private List<FeJobExclusionRule> rules;
    /**
     * The flags are wrapper Booleans rather than primitives, so null can mean "not given"; the
     * converter omits a null flag from JSON instead of writing false.
     */
    private Boolean isConcludeOnCloud;
    private Boolean isDeleteOnDestination;
    private Boolean isSyncSecurityInfo;
    private Boolean isSendEmailOnFinish;

    public FeCreateJobRequest(
            FeJobSourceLocation source,
            String destination,
            String name,
            FeJobScheduling scheduling,
            FeJobSourceConfig sourceConfig,
            List<FeJobExclusionRule> rules,
            Boolean isConcludeOnCloud,
            Boolean isDeleteOnDestination,
            Boolean isSyncSecurityInfo,
            Boolean isSendEmailOnFinish) {
        this.source = source;
        this.destination = destination;
        this.name = name;
        this.scheduling = scheduling;
        this.sourceConfig = sourceConfig;
        this.rules = rules;
        this.isConcludeOnCloud = isConcludeOnCloud;
        this.isDeleteOnDestination = isDeleteOnDestination;
        this.isSyncSecurityInfo = isSyncSecurityInfo;
        this.isSendEmailOnFinish = isSendEmailOnFinish;
    }

    public FeCreateJobRequest(JsonObject json) {
        // Fills source, destination, name, rules and the four flags; the converter has no case for
        // scheduling or sourceConfig, so both are still null after this call.
        FeCreateJobRequestConverter.fromJson(json, this);
        // Scheduling is polymorphic, so it is rebuilt here from the raw nested object; a missing
        // "scheduling" key leaves the field null.
        JsonObject schedulingJson = json.getJsonObject("scheduling");
        if (schedulingJson != null) {
            // The type string selects the subclass: a nested object whose type maps to PERIODIC
            // becomes a FeJobSchedulingPeriodic built from that same object. When fromValue yields
            // null, or the type has no branch below, scheduling stays null rather than throwing.
            FeJobSchedulingType type = FeJobSchedulingType.fromValue(schedulingJson.getString("type"));
            if (type != null) {
                switch (type) {
                    case ONE_TIME -> scheduling = new FeJobSchedulingOneTime(schedulingJson);
                    case RECURRENT -> scheduling = new FeJobSchedulingRecurrent(schedulingJson);
                    case PERIODIC -> scheduling = new FeJobSchedulingPeriodic(schedulingJson);
                    case ACTIVE_SYNC -> scheduling = new FeJobSchedulingActiveSync(schedulingJson);
                }
            }
        }
    }

    /**
     * Builds a fresh JsonObject on each call, and the converter writes into its backing map.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeCreateJobRequestConverter.toJson(this, json);
        return json;
    }

    public FeJobSourceLocation getSource() {
        return source;
    }

    public void setSource(FeJobSourceLocation source) {
        this.source = source;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FeJobScheduling getScheduling() {
        return scheduling;
    }

    public void setScheduling(FeJobScheduling scheduling) {
        this.scheduling = scheduling;
    }

    public FeJobSourceConfig getSourceConfig() {
        return sourceConfig;
    }

    public void setSourceConfig(FeJobSourceConfig sourceConfig) {
        this.sourceConfig = sourceConfig;
    }

    public List<FeJobExclusionRule> getRules() {
        return rules;
    }

    /**
     * Keeps the given list reference rather than a copy, so later changes by the caller show
     * through getRules.
     */
    public void setRules(List<FeJobExclusionRule> rules) {
        this.rules = rules;
    }

    public Boolean getIsConcludeOnCloud() {
        return isConcludeOnCloud;
    }

    public void setIsConcludeOnCloud(Boolean concludeOnCloud) {
        isConcludeOnCloud = concludeOnCloud;
    }

    public Boolean getIsDeleteOnDestination() {
        return isDeleteOnDestination;
    }

    public void setIsDeleteOnDestination(Boolean deleteOnDestination) {
        isDeleteOnDestination = deleteOnDestination;
    }

    public Boolean getIsSyncSecurityInfo() {
        return isSyncSecurityInfo;
    }

    public void setIsSyncSecurityInfo(Boolean syncSecurityInfo) {
        isSyncSecurityInfo = syncSecurityInfo;
    }

    public Boolean getIsSendEmailOnFinish() {
        return isSendEmailOnFinish;
    }

    public void setIsSendEmailOnFinish(Boolean sendEmailOnFinish) {
        isSendEmailOnFinish = sendEmailOnFinish;
    }
}
