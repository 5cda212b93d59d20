/*
 * Holds the branding shown before login: logo and favicon URLs, two colours, a domain origin, a
 * download link and a page title. It is built from the seven values or from a JsonObject, and
 * FePreLoginWhiteLabelConverter maps each field to a JSON key of the same name both ways.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FePreLoginWhiteLabel {
    private String logoUrl;
    private String primaryColor;
    private String secondaryColor;
    private String domainOrigin;
    private String downloadLink;
    private String faviconUrl;
    private String pageTitle;


    /**
     * Parameter order is logoUrl, primaryColor, secondaryColor, domainOrigin, downloadLink,
     * faviconUrl, pageTitle; every field is set, and in a different order, which has no effect on
     * the result.
     */
    public FePreLoginWhiteLabel(String logoUrl, String primaryColor, String secondaryColor, String domainOrigin, String downloadLink, String faviconUrl, String pageTitle) {
        this.logoUrl = logoUrl;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.domainOrigin = domainOrigin;
        this.downloadLink = downloadLink;
        this.pageTitle = pageTitle;
        this.faviconUrl = faviconUrl;
    }

    /**
     * Fields whose keys are absent, or whose values are not strings, stay null, because the
     * converter only sets string values.
     */
    public FePreLoginWhiteLabel(JsonObject json) {
        FePreLoginWhiteLabelConverter.fromJson(json, this);
    }

    /**
     * Keys for null fields are left out of the result, so a round trip of a partly filled object
     * keeps the same nulls.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FePreLoginWhiteLabelConverter.toJson(this, json);
        return json;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public String getDomainOrigin() {
        return domainOrigin;
    }

    public void setDomainOrigin(String domainOrigin) {
        this.domainOrigin = domainOrigin;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public String getFaviconUrl() {
        return faviconUrl;
    }

    public void setFaviconUrl(String faviconUrl) {
        this.faviconUrl = faviconUrl;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

}
