/*
 * Describes one job exclusion rule as a pattern type, a pattern parameter and a target type,
 * convertible to and from Vert.x JSON. It also renders itself into a table, detects overlap with
 * another rule, and defines equality on pattern type and parameter only.
 */
package io.zalnetia.common.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.zalnetia.common.TextTable;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.util.Objects;

@DataObject(generateConverter = true)
public final class FeJobExclusionRule {
    private FeJobRegexType regexType;
    private String regexParam;
    private FeJobRuleTargetType targetType;

    public FeJobExclusionRule(FeJobRegexType regexType, String regexParam, FeJobRuleTargetType targetType) {
        this.regexType = regexType;
        this.regexParam = regexParam;
        this.targetType = targetType;
    }

    public FeJobExclusionRule(JsonObject json) {
        FeJobExclusionRuleConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeJobExclusionRuleConverter.toJson(this, json);
        return json;
    }

    /**
     * Adds two cells: the pattern type's value prefixed with "Excluded ", then the parameter;
     * regexType must be set or the first cell cannot be built.
     */
    public void toTable(TextTable table) {
        table.add("Excluded " + regexType.getValue())
                .add(regexParam);
    }

    public FeJobRegexType getRegexType() {
        return regexType;
    }

    public void setRegexType(FeJobRegexType regexType) {
        this.regexType = regexType;
    }

    public String getRegexParam() {
        return regexParam;
    }

    public void setRegexParam(String regexParam) {
        this.regexParam = regexParam;
    }

    public FeJobRuleTargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(FeJobRuleTargetType targetType) {
        this.targetType = targetType;
    }

    /**
     * Whether this exclusion rule conflicts with another exclusion rule.
     *
     * @param rule The rule to check against this rule.
     * @return Whether the rules conflict.
     */
    @JsonIgnore
    public boolean conflictsWith(FeJobExclusionRule rule) {
        // Only two PREFIX rules can conflict, when either parameter starts with the other. "/data"
        // and "/data/tmp" conflict, and so do "/data" and "/database", while "/data" and "/db" do
        // not. Any other pattern type never conflicts.
        return switch (regexType) {
            case PREFIX -> {
                if (rule.regexType == FeJobRegexType.PREFIX) {
                    yield regexParam.startsWith(rule.regexParam) || rule.regexParam.startsWith(regexParam);
                } else {
                    yield false;
                }
            }
            default -> false;
        };
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeJobExclusionRule that)) return false;

        // targetType is ignored, so two rules that differ only in target type are equal; hashCode
        // uses the same two fields to stay consistent with equals.
        return regexType == that.regexType && regexParam.equals(that.regexParam);
    }

    @Override
    public int hashCode() {
        return Objects.hash(regexType, regexParam);
    }
}
