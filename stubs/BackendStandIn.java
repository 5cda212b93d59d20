/*
 * Stands in for the storage agent (the backend), which this repository does not hold. Written from the
 * updater's calls (io.zalnetia.updater.UpdaterClient, UpdaterInitialClient, io.zalnetia.common.backend.BackEndClient):
 * - listens on localhost at ZalnetiaPorts.getBackendPort(), from the same <config>/ports.json the updater reads
 *   (run it with the same user.home and the installed updater jar on its class path);
 * - serves the event bus on a raw websocket at /eventbus/websocket (Vert.x web's SockJS event-bus bridge); a client
 *   that registers an address gets {"eventType":"connected"} published to it;
 * - POST /api/update: answers, then copies the update package it was started with into the installation folder
 *   (InstallationConstants.zalnetiaPath()) in chunks, publishing progressUpdate as bytes arrive, then
 *   updateCompleted with the file's name and the version, or with errorMessage when the package cannot be read;
 * - POST /api/stop: answers, then ends;
 * - GET /api/white-label: the colours it was started with, or {} without them.
 *
 * Run (a Java source-file launch; stubs/run-updater.sh does it through launchZalnetiaApp.sh):
 *   java -Duser.home=HOME -cp UPDATER_JARS:VERTX_WEB_JARS BackendStandIn.java --package ZIP --version V
 *     [--primary COLOR] [--secondary COLOR]
 */

import io.vertx.core.Vertx;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.bridge.BridgeEventType;
import io.vertx.ext.bridge.PermittedOptions;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.handler.sockjs.SockJSBridgeOptions;
import io.vertx.ext.web.handler.sockjs.SockJSHandler;
import io.zalnetia.common.InstallationConstants;
import io.zalnetia.common.Loggers;
import io.zalnetia.common.ZalnetiaPorts;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class BackendStandIn {

  private static final String CLIENT_BUS = "to.client.updater";
  private static final int CHUNK_SIZE = 8 * 1024;

  public static void main(String[] args) {
    Map<String, String> options = new HashMap<>();
    for (int i = 0; i + 1 < args.length; i += 2) {
      options.put(args[i], args[i + 1]);
    }
    // Loggers first: it points the log configuration, which Vert.x also loads, at the logs folder.
    Loggers.logger.info("Stand-in backend starting with {}", options);
    int port = ZalnetiaPorts.getBackendPort();
    Vertx vertx = Vertx.vertx();
    Router router = Router.router(vertx);

    SockJSBridgeOptions bridgeOptions = new SockJSBridgeOptions()
      .addOutboundPermitted(new PermittedOptions().setAddressRegex(".*"));
    router.route("/eventbus/*").subRouter(SockJSHandler.create(vertx).bridge(bridgeOptions, event -> {
      event.complete(true);
      if (event.type() == BridgeEventType.REGISTER) {
        String address = event.getRawMessage().getString("address");
        // Queued behind this task, so the bridge has registered the address by then.
        vertx.runOnContext(v -> vertx.eventBus().publish(address, new JsonObject().put("eventType", "connected")));
      }
    }));

    router.post("/api/update").handler(ctx -> {
      ctx.response().end();
      vertx.executeBlocking(() -> fetchPackage(vertx, options.get("--package"), options.get("--version")))
        .onSuccess(completed -> vertx.eventBus().publish(CLIENT_BUS, completed));
    });

    router.post("/api/stop").handler(ctx -> ctx.response().end()
      .onComplete(v -> vertx.close().onComplete(c -> System.exit(0))));

    router.get("/api/white-label").handler(ctx -> {
      JsonObject whiteLabel = new JsonObject();
      if (options.containsKey("--primary")) {
        whiteLabel.put("primaryColor", options.get("--primary"));
      }
      if (options.containsKey("--secondary")) {
        whiteLabel.put("secondaryColor", options.get("--secondary"));
      }
      ctx.json(whiteLabel);
    });

    vertx.createHttpServer().requestHandler(router).listen(port, "localhost")
      .onSuccess(server -> System.out.println("Stand-in backend listening on localhost:" + port))
      .onFailure(e -> {
        System.out.println("Stand-in backend cannot listen on localhost:" + port + ": " + e.getMessage());
        System.exit(1);
      });
  }

  /**
   * Copies the package into the installation folder, publishing progress after each chunk, and returns the
   * updateCompleted event.
   */
  private static JsonObject fetchPackage(Vertx vertx, String packagePath, String version) {
    JsonObject completed = new JsonObject().put("eventType", "updateCompleted");
    try {
      if (packagePath == null) {
        throw new IOException("no update package given");
      }
      Path source = Path.of(packagePath);
      Path target = InstallationConstants.zalnetiaPath().resolve(source.getFileName());
      try (InputStream in = Files.newInputStream(source); OutputStream out = Files.newOutputStream(target)) {
        long max = Files.size(source);
        long workDone = 0;
        byte[] chunk = new byte[CHUNK_SIZE];
        for (int read; (read = in.read(chunk)) > 0; ) {
          out.write(chunk, 0, read);
          workDone += read;
          vertx.eventBus().publish(CLIENT_BUS, new JsonObject()
            .put("eventType", "progressUpdate").put("workDone", workDone).put("max", max));
        }
      }
      return completed.put("downloadedFileName", target.getFileName().toString()).put("appVersion", version);
    } catch (IOException e) {
      return completed.put("errorMessage", "Cannot read the update package: " + e);
    }
  }
}
