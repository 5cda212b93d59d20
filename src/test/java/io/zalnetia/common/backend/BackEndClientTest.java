/*
 * Runs BackEndClient against a Vert.x HTTP and WebSocket server on loopback. The server's port
 * reaches the client through ports.json. The client is built once for the class, and building it
 * connects to the event bus socket and registers on BUS. Requests come back through ReplyHandler
 * callbacks, and pushed events reach the client's handler, which completes the pushed future.
 * Separate tests cover error replies, downloads to a file or a folder, and the failure when
 * nothing listens.
 */
package io.zalnetia.common.backend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

import io.vertx.core.Vertx;
import io.vertx.core.http.HttpServer;
import io.vertx.core.http.ServerWebSocket;
import io.vertx.core.json.JsonObject;
import io.zalnetia.common.Loggers;
import io.zalnetia.common.ZalnetiaDirs;
import io.zalnetia.common.ZalnetiaPorts;
import io.zalnetia.common.model.events.ServerEventType;
import io.zalnetia.common.util.structs.ZalnetiaPair;

/**
 * BackEndClient against a stand-in backend on loopback (see startBackend). A request that never
 * completes fails its test through the timeout.
 */
@Timeout(30)
class BackEndClientTest {

    /**
     * The event bus address the client registers on; the test server answers only a register frame
     * for this address, and addresses every event it sends to it.
     */
    private static final String BUS = "to.client.test";

    /**
     * Completed by the client's event handler when a PROGRESS_UPDATE arrives. It is static because
     * the client and its handler live for the whole class.
     */
    private static final CompletableFuture<JsonObject> pushed = new CompletableFuture<>();

    private static Vertx vertx;

    private static BackEndClient client;

    @TempDir
    static Path tmp;

    @BeforeAll
    static void startBackendAndConnect() throws Exception {
        // As in the programs, the loggers are set up before Vert.x logs through log4j
        Loggers.logger.info("Starting the backend stand-in");
        vertx = Vertx.vertx();
        HttpServer backend = startBackend();
        // The port reaches the client through ports.json, as the updater gets it
        Path portsFile = ZalnetiaDirs.getZalnetiaConfigFolder().resolve("ports.json");
        Files.createDirectories(portsFile.getParent());
        // listen(0) picks a free port, so the actual port is written only after the server is
        // bound.
        Files.writeString(portsFile, new JsonObject().put("backendPort", backend.actualPort()).encode());
        // The constructor throws IOException when nothing answers, as the unreachable test shows.
        // The server must therefore be listening before this line.
        client = new BackEndClient(ZalnetiaPorts.getBackendPort(), BUS, (type, json) -> {
            // Any other event type is ignored, so only the event caused by /push completes the
            // future.
            if (type == ServerEventType.PROGRESS_UPDATE) {
                pushed.complete(json);
            }
        });
    }

    @AfterAll
    static void stop() {
        // The client is closed before Vert.x, so its sockets go down while the event loop still
        // runs.
        client.close();
        vertx.close();
    }

    @Test
    void replyBodyAndPushedEventReachTheirHandlers() throws Exception {
        // The space, the & and = and the non-ASCII letter must survive the client's query
        // encoding, because the server echoes the decoded parameters for comparison.
        JsonObject reply = reply(h -> client.sendGetRequest("/api/white-label",
                List.of(new ZalnetiaPair<>("a b", "x&y=z"), new ZalnetiaPair<>("n", "é")), h));
        assertEquals("GET", reply.getString("method"));
        assertEquals(new JsonObject().put("a b", "x&y=z").put("n", "é"), reply.getJsonObject("params"));

        // No body and no reply handler. Only the side effect matters: the server writes a progress
        // event of 50 on the bus socket, which the handler receives within five seconds.
        client.sendPostRequest("/push", null, null);
        assertEquals(50, pushed.get(5, TimeUnit.SECONDS).getInteger("progress"));
    }

    @Test
    void eachRequestKindSendsItsMethodAndBody() {
        JsonObject volume = new JsonObject().put("name", "vol");
        JsonObject post = reply(h -> client.sendPostRequest("/api/volumes", volume, h));
        JsonObject patch = reply(h -> client.sendPatchRequest("/api/volumes/1", volume, h));
        JsonObject put = reply(h -> client.sendPutRequest("/api/volumes/1/lock", h));
        JsonObject delete = reply(h -> client.sendDeleteRequest("/api/volumes/1", h));

        // PUT and DELETE carry no body, so their echoed body is the empty string.
        assertEquals(List.of("POST " + volume.encode(), "PATCH " + volume.encode(), "PUT ", "DELETE "),
                List.of(post, patch, put, delete).stream()
                        .map(r -> r.getString("method") + " " + r.getString("body")).toList());
    }

    @Test
    void jsonErrorReplyThrowsServerErrorExceptionWithItsFields() {
        // The download target for the error case; the final check shows that an error reply never
        // creates it.
        Path file = tmp.resolve("never.bin");
        for (Executable request : List.<Executable>of(
                () -> client.sendDeleteRequest("/error", null),
                () -> client.sendDownloadRequest("/error", null, file))) {
            // Plain requests and downloads both turn a JSON error reply into ServerErrorException.
            // It carries the message, errorCode and data fields and the HTTP status, 409 here.
            ServerErrorException e = assertThrows(ServerErrorException.class, request);
            assertEquals(List.of("Volume is locked", "E12", "vol-1", 409),
                    List.of(e.getMessage(), e.getErrorCode(), e.getData(), e.getStatusCode()));
        }
        assertFalse(Files.exists(file));
    }

    @Test
    void replyHandlerThatThrowsFailsTheRequest() {
        // The echoed method is a string, so reading it as an object throws ClassCastException
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> client.sendGetRequest(
                "/api/white-label", null, body -> body.toJsonObject().getJsonObject("method")));
        // The request itself succeeded, so the exception that replaces the handler's
        // ClassCastException carries the reply's status text and code.
        assertEquals("OK (200)", e.getMessage());
    }

    @Test
    void downloadLandsInTheNamedFileOrInAFolderUnderItsHeaderName() throws Exception {
        Path named = tmp.resolve("named.bin");
        // A file target is used as given, even though the name parameter makes the server send a
        // different file name in its header.
        assertEquals(named, client.sendDownloadRequest("/download", List.of(new ZalnetiaPair<>("name", "other.txt")), named));
        assertEquals("file body", Files.readString(named));

        Path folder = Files.createDirectory(tmp.resolve("export"));
        List<ZalnetiaPair<String, String>> name = List.of(new ZalnetiaPair<>("name", "a b&c.txt"));
        // A folder target takes the file name from the Content-Disposition header, keeping its
        // space and &.
        Path file = client.sendDownloadRequest("/download", name, folder);
        assertEquals(folder.resolve("a b&c.txt"), file);
        assertEquals("file body", Files.readString(file));

        // In a folder, an existing file is never overwritten and a name may not leave the folder
        assertThrows(IllegalArgumentException.class, () -> client.sendDownloadRequest("/download", name, folder));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> client.sendDownloadRequest(
                "/download", List.of(new ZalnetiaPair<>("name", "../escaped.txt")), folder));
        assertTrue(e.getMessage().startsWith("Invalid path"));
        // The refused name would have landed one level above the folder, so nothing may appear
        // there.
        assertFalse(Files.exists(tmp.resolve("escaped.txt")));
    }

    @Test
    void noServerIsUnreachableWithinTheTenSecondBudget() throws Exception {
        int freePort;
        // Binding port 0 and closing the socket gives a loopback port with no listener.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            freePort = socket.getLocalPort();
        }
        long start = System.nanoTime();
        // The constructor itself fails; no client object is returned.
        IOException e = assertThrows(IOException.class, () -> new BackEndClient(freePort, BUS, (type, json) -> { }));
        assertEquals("Storage agent is unreachable", e.getMessage());
        // A second wait round would end after about 20 s
        assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(15));
        // The failed client is closed, so it makes no more connection attempts (one every 2 s)
        try (ServerSocket socket = new ServerSocket(freePort, 1, InetAddress.getLoopbackAddress())) {
            // Three seconds is longer than the two-second retry interval, so a client still
            // retrying would connect within it.
            socket.setSoTimeout(3000);
            assertThrows(SocketTimeoutException.class, socket::accept);
        }
    }

    /**
     * Relies on the send methods running the handler before they return; a handler not yet called
     * leaves null, and the asserts fail.
     */
    private static JsonObject reply(Consumer<ReplyHandler> request) {
        AtomicReference<JsonObject> reply = new AtomicReference<>();
        request.accept(body -> reply.set(body.toJsonObject()));
        return reply.get();
    }

    /**
     * The backend stand-in on loopback. Its event bus socket answers the register frame with the
     * CONNECTED event; "/push" sends a progress event on it, "/error" replies a JSON error, "/download"
     * sends a body named by the "name" parameter, and any other path echoes the method, the decoded
     * parameters and the body.
     */
    private static HttpServer startBackend() throws Exception {
        // Holds the socket that registered on BUS, so /push can write an event to it later.
        AtomicReference<ServerWebSocket> bus = new AtomicReference<>();
        return vertx.createHttpServer()
                .webSocketHandler(socket -> {
                    // The client's bus socket must use this path; any other WebSocket is refused.
                    if (!socket.path().equals("/eventbus/websocket")) {
                        socket.reject();
                        return;
                    }
                    socket.textMessageHandler(text -> {
                        JsonObject frame = new JsonObject(text);
                        // A register frame for BUS is answered with the CONNECTED event, and that
                        // socket is kept for later pushes.
                        if (frame.getString("type").equals("register") && frame.getString("address").equals(BUS)) {
                            bus.set(socket);
                            socket.writeTextMessage(event(new JsonObject().put("eventType", "connected")));
                        }
                    });
                })
                .requestHandler(req -> req.body().onSuccess(body -> {
                    switch (req.path()) {
                        case "/push" -> {
                            // Written on the socket saved at registration. The client reads it as
                            // a PROGRESS_UPDATE with progress 50.
                            bus.get().writeTextMessage(event(new JsonObject().put("eventType", "progressUpdate").put("progress", 50)));
                            req.response().end();
                        }
                        // A 409 reply whose JSON fields map one to one onto ServerErrorException.
                        case "/error" -> req.response().setStatusCode(409).end(new JsonObject()
                                .put("message", "Volume is locked").put("errorCode", "E12").put("data", "vol-1").encode());
                        case "/download" -> req.response()
                                .putHeader("Content-Disposition", "attachment; filename=\"" + req.getParam("name") + "\"")
                                .end("file body");
                        default -> {
                            JsonObject params = new JsonObject();
                            // The parameters are decoded by the server, so they come back as the
                            // client sent them; a repeated name would keep only its last value.
                            req.params().forEach(param -> params.put(param.getKey(), param.getValue()));
                            req.response().end(new JsonObject().put("method", req.method().name())
                                    .put("params", params).put("body", body.toString()).encode());
                        }
                    }
                }))
                .listen(0, "localhost").toCompletionStage().toCompletableFuture().get(10, TimeUnit.SECONDS);
    }

    /**
     * Wraps the body in a frame of type rec addressed to BUS, the shape the client reads from the
     * bus socket.
     */
    private static String event(JsonObject body) {
        return new JsonObject().put("type", "rec").put("address", BUS).put("body", body).encode();
    }
}
