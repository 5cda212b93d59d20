/*
 * Holds a node's continent and country, converts them to and from JsonObject through the generated
 * converter, and renders them as one display string in toString. Either field may be null, and
 * toString simply leaves out a missing level.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * Where a node sits, at the dispersion levels below worldwide: continent and country.
 */
@DataObject(generateConverter = true)
public class FeNodeLocation {
    private String continent;
    private String country;

    /**
     * Neither argument is checked, so either may be null.
     */
    public FeNodeLocation(String continent, String country) {
        this.continent = continent;
        this.country = country;
    }

    public FeNodeLocation(JsonObject json) {
        FeNodeLocationConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeNodeLocationConverter.toJson(this, json);
        return json;
    }

    public String getContinent() {
        return continent;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Shown in the providers table, e.g. "France, Europe". A missing level is left out.
     */
    @Override
    public String toString() {
        // With no country, only the continent is shown; String.valueOf turns a null continent into
        // the text "null".
        if (country == null) {
            return String.valueOf(continent);
        }
        // Country "France" with a null continent gives just "France"; with continent "Europe" it
        // gives "France, Europe".
        return continent == null ? country : country + ", " + continent;
    }
}
