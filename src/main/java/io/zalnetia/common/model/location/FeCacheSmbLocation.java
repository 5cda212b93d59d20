/*
 * Describes a cache location on an SMB share and builds two address forms from it. The constructor
 * sets the inherited url to "//host/share", and getFullUrl builds an smb URL with optional domain
 * and user that points at the share's "cache" folder. JSON construction reads the base fields
 * first, then the share fields.
 */
package io.zalnetia.common.model.location;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * A cache location on an SMB share, addressed by hostname, domain and share name.
 */
@DataObject(generateConverter = true, inheritConverter = true)
public final class FeCacheSmbLocation extends FeCacheLocation {

    private String hostname;
    private String domain;
    private String shareName;
    /**
     * Only the username is kept here; nothing in this class holds a password.
     */
    private String username;

    public FeCacheSmbLocation(String hostname, String domain, String shareName, String username) {
        super(FeCacheLocationType.SMB);
        // The url is set from the share address only here; the setters do not update it.
        this.setUrl("//" + hostname + "/" + shareName);
        this.hostname = hostname;
        this.domain = domain;
        this.shareName = shareName;
        this.username = username;
    }

    public FeCacheSmbLocation(JsonObject json) {
        super(json);
        FeCacheSmbLocationConverter.fromJson(json, this);
    }

    @Override
    public JsonObject toJson() {
        var json = new JsonObject();
        FeCacheSmbLocationConverter.toJson(this, json);
        return json;
    }

    /**
     * An smb URL to the "cache" folder of the share, e.g. "smb://corp;bob@nas/share/cache". The
     * domain and username parts are left out when blank; a null hostname or share name yields
     * null.
     */
    @Override
    public String getFullUrl() {
        // Both parts are needed for any address, so the method returns null instead of building a
        // partial URL.
        if (hostname == null || shareName == null) {
            return null;
        }
        var url = new StringBuilder("smb://");
        if (username != null && !username.isBlank()) {
            if (domain != null && !domain.isBlank()) {
                url.append(domain).append(';');
            }
            url.append(username).append('@');
        }
        return url.append(hostname).append('/').append(shareName).append("/cache").toString();
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
