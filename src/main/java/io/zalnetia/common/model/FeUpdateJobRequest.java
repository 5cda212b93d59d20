/*
 * Carries the fields of a job update request and converts it to and from Vert.x JSON. Most fields
 * go through the generated FeUpdateJobRequestConverter in both directions. The JSON constructor
 * adds one step of its own: it picks a concrete scheduling class from the nested object's type
 * string. Every field is a nullable reference, including the four Boolean flags. Because toJson
 * leaves out any null field, a caller can send only the fields it has set.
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
public class FeUpdateJobRequest {
    private FeJobSourceLocation source;
    private String destination;
    private String name;
    private FeJobScheduling scheduling;
    private FeJobSourceConfig sourceConfig;
    private List<FeJobExclusionRule> rules;
    private Boolean isConcludeOnCloud;
    private Boolean isDeleteOnDestination;
    private Boolean isSyncSecurityInfo;
    private Boolean isSendEmailOnFinish;

    /**
     * Stores each argument as given, so the rules list is held by reference and later changes to
     * the caller's list show up here.
     */
    public FeUpdateJobRequest(FeJobSourceLocation source, String destination, String name, FeJobScheduling scheduling, FeJobSourceConfig sourceConfig, List<FeJobExclusionRule> rules, Boolean isConcludeOnCloud, Boolean isDeleteOnDestination, Boolean isSyncSecurityInfo, Boolean isSendEmailOnFinish) {
        this.name = name;
        this.source = source;
        this.destination = destination;
        this.scheduling = scheduling;
        this.sourceConfig = sourceConfig;
        this.rules = rules;
        this.isConcludeOnCloud = isConcludeOnCloud;
        this.isDeleteOnDestination = isDeleteOnDestination;
        this.isSyncSecurityInfo = isSyncSecurityInfo;
        this.isSendEmailOnFinish = isSendEmailOnFinish;
    }

    public FeUpdateJobRequest(JsonObject json) {
        // Fills destination, name, rules, source and the four flags. A key whose value has the
        // wrong JSON type is skipped, and its field stays null.
        FeUpdateJobRequestConverter.fromJson(json, this);

        // The converter has no case for scheduling, so it is built here. For example, a scheduling
        // object whose type maps to RECURRENT becomes an FeJobSchedulingRecurrent built from that
        // same nested object.
        JsonObject schedulingJson = json.getJsonObject("scheduling");
        if (schedulingJson != null) {
            FeJobSchedulingType type = FeJobSchedulingType.fromValue(schedulingJson.getString("type"));
            // Scheduling stays null in three cases: the scheduling key is absent, fromValue gives
            // null, or the type matches none of the four cases below.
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
     * Builds a fresh JsonObject on each call. Scheduling, source and sourceConfig are written
     * through their own toJson methods.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeUpdateJobRequestConverter.toJson(this, json);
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
