/*
 * Holds white-label settings, for now the mount point name, stored as JSON in a file in the config
 * folder. load() reads that file and falls back to an empty instance if reading or parsing throws
 * an IOException. getDefault() instead gives the built-in name. save() writes the fields back and
 * only logs a failure. The dev-name getters build names from mountPointName and are marked
 * JsonIgnore, so they never appear as properties in the file.
 */
package io.zalnetia.common.whitelabel;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.json.JsonMapper;

import io.zalnetia.common.InstallationConstants;
import io.zalnetia.common.Loggers;
import io.zalnetia.common.ZalnetiaDirs;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

@Data
@EqualsAndHashCode
@ToString
public class WhiteLabelProps {
    private static final String WHITE_LABEL_FILE_NAME = "white-label-props.json";
    public static final String DEFAULT_MOUNT_POINT_NAME = "Zalnetia";
    public static final String MOUNT_POINT_DEV_SUFFIX = "Dev";
    public static final String MOUNT_POINT_DEV_EXTRA_SUFFIX = "DevExtra";
    public static final String MOUNT_POINT_DEV_WIN_ADMIN_SUFFIX = "Admin";

    @JsonProperty("mountPointName")
    private String mountPointName;

    @JsonIgnore
    public String getMountPointDevName() {
        // Example: "Zalnetia" gives "ZalnetiaDev", or "ZalnetiaDevAdmin" when isDevWinAdmin() holds; a null
        // mountPointName gives "nullDev".
        String name = mountPointName + MOUNT_POINT_DEV_SUFFIX;
        if(InstallationConstants.isDevWinAdmin()) { name = name + MOUNT_POINT_DEV_WIN_ADMIN_SUFFIX; }
        return name;
    }

    @JsonIgnore
    public String getMountPointDevExtraName() {
        // Works like getMountPointDevName with the DevExtra suffix. For example, "Zalnetia" gives
        // "ZalnetiaDevExtra", or "ZalnetiaDevExtraAdmin" when isDevWinAdmin() holds.
        String name = mountPointName + MOUNT_POINT_DEV_EXTRA_SUFFIX;
        if(InstallationConstants.isDevWinAdmin()) { name = name + MOUNT_POINT_DEV_WIN_ADMIN_SUFFIX; }
        return name;
    }

    @JsonIgnore
    public void save() {
        try {
            Loggers.logger.info("[WHITE LABEL] Saving white-label properties '{}'", this);
            // A failed write is only logged, so callers cannot tell whether the file was saved.
            new JsonMapper().writeValue(getPropsFile(), this);
        } catch(IOException e) { Loggers.logger.error("", e); }
    }

    public static WhiteLabelProps load() {
        try {
            WhiteLabelProps props = new JsonMapper().readValue(getPropsFile(), WhiteLabelProps.class);
            Loggers.logger.info("[WHITE LABEL] loading white-label properties '{}'", props);
            return props;
        } catch(IOException e) {
            Loggers.logger.info("[WHITE LABEL] no white-label properties found");
            // The fallback has a null mountPointName, unlike getDefault(), so the dev-name getters
            // then give names starting with "null".
            return new WhiteLabelProps();
        }
    }

    public static File getPropsFile() {
        Path path = ZalnetiaDirs.getZalnetiaConfigFolder().resolve(WHITE_LABEL_FILE_NAME);
        return path.toFile();
    }

    public static WhiteLabelProps getDefault() {
        WhiteLabelProps props = new WhiteLabelProps();
        props.mountPointName = DEFAULT_MOUNT_POINT_NAME;
        return props;
    }
}
