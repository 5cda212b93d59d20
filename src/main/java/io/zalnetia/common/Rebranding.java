package io.zalnetia.common;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.json.JsonMapper;

import io.zalnetia.common.whitelabel.WhiteLabelProps;

import java.io.IOException;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the rebrand id, read once from rebrand.json, and the lazily loaded white label properties.
 */
public final class Rebranding {

    private static final String REBRAND_FILE_NAME = "rebrand.json";
    private static final String REBRAND_ID_FIELD = "rebrandId";
    /**
     * Fixed at class init. It is null when rebrand.json cannot be read or parsed, or when it lacks
     * rebrandId.
     */
    private static final String REBRAND_ID = loadRebrandId();

    private static final AtomicReference<WhiteLabelProps> WHITE_LABEL_PROPS = new AtomicReference<>(null);

    private static String loadRebrandId() {
        Path path = InstallationConstants.zalnetiaPath().resolve(REBRAND_FILE_NAME);
        try {
            JsonNode node = new JsonMapper().readTree(path.toFile());
            if (node.has(REBRAND_ID_FIELD)) {
                String id = node.get(REBRAND_ID_FIELD).asText();
                Loggers.logger.info("[WHITE LABEL] Rebrand id found '{}'", id);
                return id;
            } else {
                Loggers.logger.error("[WHITE LABEL] Bad rebrand file format");
                return null;
            }
        } catch (IOException e) {
            // Jackson parse errors are IOExceptions too, so a malformed file ends up here rather
            // than in the format error branch.
            Loggers.logger.info("[WHITE LABEL] No rebrand id found");
            return null;
        }
    }

    /**
     * Returns the application rebrand id. If the application is not currently rebranded,
     * this will return null.
     */
    public static String getRebrandId() {
        return REBRAND_ID;
    }

    /**
     * Returns the white label properties for the app. This can be either the default white label properties
     * if the application was launched with no rebrand id, or else the loaded white label
     * properties if the app was launched with a rebrand id.
     */
    public static WhiteLabelProps getProps() {
        WhiteLabelProps props = WHITE_LABEL_PROPS.get();
        // Lazy load. If threads race, init may run more than once, but it returns any value
        // already stored, so every caller gets the stored instance.
        return props != null ? props : WHITE_LABEL_PROPS.updateAndGet(Rebranding::init);
    }

    public static void clearProps() {
        // The next getProps call loads the properties again.
        WHITE_LABEL_PROPS.set(null);
    }

    /**
     * Stores the mount point name in the rebranded properties if none is set yet.
     * Returns false if the account rebrand id doesn't match the application rebrand id.
     */
    public static boolean update(String mountPointName, String rebrandId) {
        // Fetched before the unbranded check, so the properties are initialized on every path.
        WhiteLabelProps props = Rebranding.getProps();

        // unbranded build
        if (REBRAND_ID == null) {
            return true;
        }

        // On a rebranded build, a null account id also fails here.
        if (!REBRAND_ID.equals(rebrandId)) {
            Loggers.logger.error("Bad login account - application rebrand id = {} - account rebrand id = {}",
                    REBRAND_ID, rebrandId != null ? rebrandId : "none");
            return false;
        }

        // Only fills an unset name. An existing mount point name is never replaced.
        if (mountPointName != null && props.getMountPointName() == null) {
            props.setMountPointName(mountPointName);
            props.save();
        }

        return true;

    }

    private static WhiteLabelProps init(WhiteLabelProps props) {
        if (props != null) {
            return props;
        }

        if (REBRAND_ID != null) {
            return WhiteLabelProps.load();
        } else {
            Loggers.logger.info("[WHITE LABEL] Using default white label properties");
            return WhiteLabelProps.getDefault();
        }
    }

    private Rebranding() {
        // Don't instantiate
    }
}
