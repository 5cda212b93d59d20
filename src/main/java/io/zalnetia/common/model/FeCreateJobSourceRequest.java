/*
 * Sealed base for job-source creation requests, limited to an SMB and an S3 variant. deserialize
 * reads the "type" member and hands the whole object to the matching subclass's JSON constructor.
 * The name, description and type fields have plain accessors.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.model.location.FeJobSourceType;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public sealed abstract class FeCreateJobSourceRequest permits FeCreateJobSmbSourceRequest, FeCreateJobS3SourceRequest {
    private static final String typeFieldName = "type";

    private String name;
    private String description;
    private FeJobSourceType type;

    public FeCreateJobSourceRequest(String name, String description, FeJobSourceType type) {
        this.name = name;
        this.description = description;
        this.type = type;
    }

    public FeCreateJobSourceRequest(JsonObject json) {
    }

    /**
     * FeJobSourceType.deserialize turns the raw string into a constant. A null result, or any
     * constant other than SMB and S3, lands in case null, default and throws
     * IllegalArgumentException naming the raw value. Listing case null avoids the
     * NullPointerException that a switch on a null value would otherwise throw.
     */
    public static FeCreateJobSourceRequest deserialize(JsonObject jsonObject) {
        String type = jsonObject.getString(typeFieldName);
        return switch (FeJobSourceType.deserialize(type)) {
            case SMB -> new FeCreateJobSmbSourceRequest(jsonObject);
            case S3 -> new FeCreateJobS3SourceRequest(jsonObject);
            case null, default -> throw new IllegalArgumentException(
                    "Unsupported FeCreateJobSourceType: " + type);
        };
    }

    public JsonObject toJson() {
        return null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public FeJobSourceType getType() {
        return type;
    }

    public void setType(FeJobSourceType type) {
        this.type = type;
    }
}
