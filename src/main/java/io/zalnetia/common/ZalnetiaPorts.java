/*
 * Supplies the program's network ports from a ports.json file in the config folder, keeping one
 * parsed copy of it in a lazily created instance. init writes the production defaults to the file
 * when it does not exist yet. The getters read a named entry and fall back to the production
 * default. In dev modes a value equal to the production default is swapped for the dev or
 * dev-extra constant. The config folder sits under the mode-specific root, so each mode has its
 * own ports file.
 */
package io.zalnetia.common;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.zalnetia.common.util.NetUtils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class ZalnetiaPorts {

    private static final String FILE_NAME = "ports.json";

    private static final String BACKEND_PORT_NAME = "backendPort";

    private static final String DEFAULT_S3_HTTP_PORT_NAME = "defaultS3HttpPort";

    private static final String DEFAULT_S3_HTTPS_PORT_NAME = "defaultS3HttpsPort";

    private static final String RUNNING_INSTANCE_PORT_NAME = "runningInstancePort";

    private static final String TRAY_ICON_SERVER_PORT_NAME = "trayIconServerPort";

    private static final int BACKEND_PORT = 5497;

    private static final int DEFAULT_S3_HTTP_PORT = 8080;

    private static final int DEFAULT_S3_HTTPS_PORT = 8443;

    private static final int RUNNING_INSTANCE_PORT = 10991;

    private static final int TRAY_ICON_SERVER_PORT = 10992;

    // Dev Mode

    private static final int DEV_MODE_BACKEND_PORT = 35497;

    private static final int DEV_MODE_DEFAULT_S3_HTTP_PORT = 38080;

    private static final int DEV_MODE_DEFAULT_S3_HTTPS_PORT = 38443;

    private static final int DEV_MODE_RUNNING_INSTANCE_PORT = 40991;

    private static final int DEV_MODE_TRAY_ICON_SERVER_PORT = 40992;

    // Dev Extra Mode

    private static final int DEV_EXTRA_MODE_BACKEND_PORT = 45497;

    private static final int DEV_EXTRA_MODE_DEFAULT_S3_HTTP_PORT = 48080;

    private static final int DEV_EXTRA_MODE_DEFAULT_S3_HTTPS_PORT = 58443;

    private static final int DEV_EXTRA_MODE_RUNNING_INSTANCE_PORT = 50991;

    private static final int DEV_EXTRA_MODE_TRAY_ICON_SERVER_PORT = 50992;

    private static ZalnetiaPorts instance;

    private final File portFile;

    private final ObjectNode portNode;

    /**
     * Reads the file once. A file whose top level is not a JSON object is rejected, while a
     * missing file yields an empty object so the getters use the defaults.
     */
    private ZalnetiaPorts() throws IOException {
        final ObjectMapper mapper = new ObjectMapper();
        portFile = ZalnetiaDirs.getZalnetiaConfigFolder().resolve(FILE_NAME).toFile();

        if (portFile.exists()) {
            final byte[] data = Files.readAllBytes(portFile.toPath());
            final JsonNode node = mapper.readTree(data);
            if (!node.isObject()) {
                throw new IOException("Bad format file '" + FILE_NAME + "'");
            }
            portNode = (ObjectNode) node;
        } else {
            portNode = mapper.createObjectNode();
        }
    }

    /**
     * Does nothing when the file already exists, so stored values are never overwritten. It writes
     * production numbers even in dev mode, and getPort remaps them when read.
     */
    public static void init() {
        try {
            final ZalnetiaPorts instance = getInstance();
            if (!instance.portFile.exists()) {
                // The mkdirs result is ignored; a failure surfaces as an IOException from
                // Files.write below.
                if (!instance.portFile.getParentFile().exists()) {
                    instance.portFile.getParentFile().mkdirs();
                }

                instance.portNode.put(BACKEND_PORT_NAME, BACKEND_PORT);
                instance.portNode.put(DEFAULT_S3_HTTP_PORT_NAME, DEFAULT_S3_HTTP_PORT);
                instance.portNode.put(DEFAULT_S3_HTTPS_PORT_NAME, DEFAULT_S3_HTTPS_PORT);
                instance.portNode.put(RUNNING_INSTANCE_PORT_NAME, RUNNING_INSTANCE_PORT);
                instance.portNode.put(TRAY_ICON_SERVER_PORT_NAME, TRAY_ICON_SERVER_PORT);

                final ObjectMapper mapper = new ObjectMapper();
                final byte[] data = mapper.writerWithDefaultPrettyPrinter().writeValueAsBytes(instance.portNode);
                Files.write(instance.portFile.toPath(), data);
            }
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Synchronized, so concurrent first calls build one instance. A failed read throws and leaves
     * instance null, so a later call tries again.
     */
    private static synchronized ZalnetiaPorts getInstance() throws IOException {
        if (instance == null) {
            instance = new ZalnetiaPorts();
        }
        return instance;
    }

    private static int getPort(
            final String name,
            final int defProdValue,
            final int defDevValue,
            final int defDevExtraValue) {
        try {
            final ObjectNode node = getInstance().portNode;
            final JsonNode json = node.get(name);
            final int port;

            if (json != null) {
                // asInt with a default returns the production value when the entry cannot be read
                // as an int, so a text value like "abc" behaves like an absent key.
                port = NetUtils.checkPortValidity(json.asInt(defProdValue), name);
            } else {
                port = NetUtils.checkPortValidity(defProdValue, name);
            }

            // Only the exact production default is remapped: in dev mode a stored backend port of
            // 5497 becomes 35497, or 45497 in dev-extra, while a chosen 6000 is returned as is.
            if (ZalnetiaEnv.DEV_MODE.asBool() && port == defProdValue) {
                return ZalnetiaEnv.DEV_EXTRA_MODE.asBool() ? NetUtils.checkPortValidity(defDevExtraValue, name)
                        : NetUtils.checkPortValidity(defDevValue, name);
            }

            return port;
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Only the HTTP default 8080 is remapped, to 38080 or 48080. Any other value is returned
     * unchanged and, unlike getPort, is not passed through checkPortValidity.
     */
    public static int getDevModeAdjustedS3Port(int s3Port) {
        if (ZalnetiaEnv.DEV_MODE.asBool() && s3Port == DEFAULT_S3_HTTP_PORT) {
            return ZalnetiaEnv.DEV_EXTRA_MODE.asBool() ? DEV_EXTRA_MODE_DEFAULT_S3_HTTP_PORT : DEV_MODE_DEFAULT_S3_HTTP_PORT;
        }
        return s3Port;
    }

    public static int getBackendPort() {
        return getPort(BACKEND_PORT_NAME, BACKEND_PORT, DEV_MODE_BACKEND_PORT, DEV_EXTRA_MODE_BACKEND_PORT);
    }

    public static int getDefaultS3HttpPort() {
        return getPort(
                DEFAULT_S3_HTTP_PORT_NAME,
                DEFAULT_S3_HTTP_PORT,
                DEV_MODE_DEFAULT_S3_HTTP_PORT,
                DEV_EXTRA_MODE_DEFAULT_S3_HTTP_PORT);
    }

    public static int getDefaultS3HttpsPort() {
        return getPort(
                DEFAULT_S3_HTTPS_PORT_NAME,
                DEFAULT_S3_HTTPS_PORT,
                DEV_MODE_DEFAULT_S3_HTTPS_PORT,
                DEV_EXTRA_MODE_DEFAULT_S3_HTTPS_PORT);
    }

    public static int getRunningInstancePort() {
        return getPort(
                RUNNING_INSTANCE_PORT_NAME,
                RUNNING_INSTANCE_PORT,
                DEV_MODE_RUNNING_INSTANCE_PORT,
                DEV_EXTRA_MODE_RUNNING_INSTANCE_PORT);
    }

    public static int getTrayIconServerPort() {
        return getPort(
                TRAY_ICON_SERVER_PORT_NAME,
                TRAY_ICON_SERVER_PORT,
                DEV_MODE_TRAY_ICON_SERVER_PORT,
                DEV_EXTRA_MODE_TRAY_ICON_SERVER_PORT);
    }
}
