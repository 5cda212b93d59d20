/*
 * Connects a process to a backend on localhost: a WebSocket to the event-bus endpoint delivers
 * server events, and blocking HTTP calls send requests and downloads. The constructor opens the
 * socket and waits up to ten seconds for a CONNECTED event; a closed or failed socket schedules a
 * new attempt two seconds later, and each opened socket registers for clientBus and pings every
 * five seconds. Each request method calls startRequest, starts its call asynchronously, then
 * blocks in waitRequestCompletion until a Vert.x callback records the outcome in the shared result
 * fields and calls stopRequest. One set of result fields serves all requests of a client; non-2xx
 * replies surface as ServerErrorException, and transport or handling failures surface as
 * IllegalArgumentException.
 */
package io.zalnetia.common.backend;

import io.zalnetia.common.model.events.ServerEventType;
import io.zalnetia.common.util.structs.ZalnetiaPair;
import io.vertx.core.Future;
import io.vertx.core.Vertx;
import io.vertx.core.buffer.Buffer;
import io.vertx.core.file.OpenOptions;
import io.vertx.core.http.HttpClient;
import io.vertx.core.http.HttpClientRequest;
import io.vertx.core.http.HttpClientResponse;
import io.vertx.core.http.HttpHeaders;
import io.vertx.core.http.HttpMethod;
import io.vertx.core.http.RequestOptions;
import io.vertx.core.http.WebSocket;
import io.vertx.core.http.WebSocketClient;
import io.vertx.core.http.WebSocketFrame;
import io.vertx.core.json.JsonObject;
import io.vertx.core.streams.Pipe;
import io.vertx.ext.web.client.HttpRequest;
import io.vertx.ext.web.client.HttpResponse;
import io.vertx.ext.web.client.WebClient;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackEndClient {
  private static final String HOST = "localhost";
  /**
   * Milliseconds; checkConnection uses it both as the timeout of each wait and as the deadline
   * counted from entry.
   */
  private static final int CONNECTION_MAX_TIME = 10000;
  /**
   * Delay in milliseconds before a new socket attempt after a close or a failed connect.
   */
  private static final int CONNECTION_TRY_INTERVAL = 2000;
  private static final long PING_PERIOD = 5000;

  /**
   * 64 KiB, 65,536 bytes; readError parses error bodies only up to this size.
   */
  private static final long MAX_ERROR_BODY = 64 * 1024;

  /**
   * Group 1 holds a quoted name and group 2 a bare one that ends at ';' or whitespace, so
   * `attachment; filename="report.csv"` gives report.csv through group 1.
   */
  private static final Pattern ATTACHMENT_NAME = Pattern.compile(
    "filename\\s*=\\s*(?:\"([^\"]*)\"|([^;\\s]+))", Pattern.CASE_INSENSITIVE);

  /**
   * A file opened with these options is created if absent and emptied if present before the body
   * is written.
   */
  private static final OpenOptions DOWNLOAD_OPTIONS =
    new OpenOptions().setWrite(true).setCreate(true).setTruncateExisting(true);

  private final Vertx vertx;
  private final WebClient webClient;
  private final HttpClient httpClient;
  private final int backendPort;
  private final BackEndEventHandler handler;
  private final String clientBus;
  /**
   * Replaced on each connect attempt; the close handler or the failure branch closes the one it
   * replaces.
   */
  private WebSocketClient webSocketClient;
  /**
   * Written only through setConnected, so waiters in checkConnection are notified on each change.
   */
  private volatile boolean connected;
  /**
   * Zero means no reconnect is pending; read and written only under this object's lock.
   */
  private long reconnectTimerId;
  /**
   * Once set, startReconnectTask schedules nothing, so a socket closed by close() is not reopened.
   */
  private boolean closed;

  /**
   * Results of the current request: startRequest resets them, the Vert.x callbacks fill them, and
   * waitRequestCompletion turns them into an exception.
   */
  private volatile int runningRequests;
  private volatile String errorMessage;
  private volatile String errorCode;
  private volatile String data;
  private volatile int statusCode;

  /**
   * Throws IOException when no CONNECTED event arrives within CONNECTION_MAX_TIME, after shutting
   * down what it created.
   */
  public BackEndClient(int backendPort, String clientBus, BackEndEventHandler handler) throws IOException {
    this.backendPort = backendPort;
    this.vertx = Vertx.vertx();
    this.clientBus = clientBus;
    this.handler = handler;
    this.webClient = WebClient.create(this.vertx);
    this.httpClient = this.vertx.createHttpClient();
    // Must start before checkConnection, since only the CONNECTED event delivered by this socket
    // ends that wait.
    openWebSocket();
    try {
      checkConnection();
    } catch (IOException e) {
      // Nothing else holds this client, so its Vert.x instance and reconnect timer end here
      close();
      throw e;
    }
  }

  private synchronized void startReconnectTask() {
    if (reconnectTimerId == 0 && !closed) {
      // The timer fires openWebSocket, which resets this id to zero so a later close can schedule
      // another attempt.
      reconnectTimerId = vertx.setTimer(CONNECTION_TRY_INTERVAL, id -> openWebSocket());
    }
  }

  private synchronized void cancelReconnectTask() {
    if (reconnectTimerId != 0) {
      vertx.cancelTimer(reconnectTimerId);
      reconnectTimerId = 0L;
    }
  }

  private void openWebSocket() {
    this.webSocketClient = vertx.createWebSocketClient();
    // Clears the pending timer id; without this, startReconnectTask would see a nonzero id and
    // never schedule again.
    cancelReconnectTask();

    this.webSocketClient.connect(backendPort, HOST, "/eventbus/websocket", res -> {
      if (res.succeeded()) {
        WebSocket socket = res.result();
        socket.handler(buffer -> {
          // Each frame is read as an event-bus message whose "body" object carries eventType; that
          // body is what the handler receives.
          JsonObject json = buffer.toJsonObject().getJsonObject("body");
          ServerEventType type = ServerEventType.fromValue(json.getString("eventType"));

          // CONNECTED only wakes checkConnection and is never passed to the handler.
          if (type == ServerEventType.CONNECTED) {
            setConnected(true);
          } else {
            handler.apply(type, json);
          }
        });
        // Marks the client disconnected and schedules a new attempt in CONNECTION_TRY_INTERVAL.
        socket.closeHandler(v -> {
          setConnected(false);
          webSocketClient.close();
          startReconnectTask();
        });
        // Registers this socket for the clientBus address so messages sent there arrive through
        // the handler above.
        JsonObject msg = new JsonObject()
          .put("type", "register")
          .put("address", clientBus);
        socket.writeFrame(WebSocketFrame.textFrame(msg.encode(), true));

        // One timer per opened socket, cancelled by its own first tick after that socket closes.
        vertx.setPeriodic(PING_PERIOD, timerId -> {
          // A closed socket needs no more pings; the reconnected one starts its own timer
          if (socket.isClosed()) {
            vertx.cancelTimer(timerId);
            return;
          }
          JsonObject ping = new JsonObject()
            .put("type", "ping");
          socket.writeFrame(WebSocketFrame.textFrame(ping.encode(), true));
        });
      } else {
        webSocketClient.close();
        startReconnectTask();
      }
    });
  }

  /**
   * notifyAll makes every waiter in checkConnection re-check the flag.
   */
  private synchronized void setConnected(boolean connected) {
    this.connected = connected;
    notifyAll();
  }

  /**
   * Returns at once when connected; otherwise loops on wait, throwing once CONNECTION_MAX_TIME has
   * passed since entry. An interrupt ends the wait with no exception, even while still
   * disconnected.
   */
  public synchronized void checkConnection() throws IOException {
    long ts = System.currentTimeMillis();

    while (!connected) {
      try {
        wait(CONNECTION_MAX_TIME);
        // Woken after 3000 ms by setConnected(false), elapsed is below 10000, so the loop waits
        // again; a wait that times out leaves elapsed at 10000 or more and throws.
        if ((System.currentTimeMillis() - ts) >= CONNECTION_MAX_TIME) {
          throw new IOException("Storage agent is unreachable");
        }
      } catch (InterruptedException ignore) {
        break;
      }
    }
  }

  /**
   * Resetting before the call keeps a previous request's error from being reported, and counting
   * before the call means a fast callback cannot be missed.
   */
  private synchronized void startRequest() {
    errorMessage = null;
    errorCode = null;
    data = null;
    statusCode = 0;
    runningRequests++;
  }

  /**
   * Wakes waitRequestCompletion, which returns once the count reaches zero.
   */
  private synchronized void stopRequest() {
    runningRequests--;
    notifyAll();
  }

  /**
   * Blocks the calling thread until the callback has run. A positive statusCode becomes
   * ServerErrorException, otherwise a set errorMessage becomes IllegalArgumentException, and
   * otherwise the request succeeded.
   */
  private synchronized void waitRequestCompletion() {
    while (runningRequests > 0) {
      try {
        wait();
      } catch (InterruptedException ignore) {
        break;
      }
    }

    if (statusCode > 0) {
      throw new ServerErrorException(errorMessage, errorCode, data, statusCode);
    }

    if (errorMessage != null) {
      throw new IllegalArgumentException(errorMessage);
    }
  }

  private String unknownError(HttpResponse<?> res) {
    return unknownError(res.statusCode(), res.statusMessage());
  }

  /**
   * A 404 with status message "Not Found" gives "Not Found (404)"; with no status message it gives
   * "Something went wrong (404)".
   */
  private static String unknownError(int statusCode, String statusMessage) {
    if (statusMessage != null) {
      return String.format("%s (%d)", statusMessage, statusCode);
    } else {
      return String.format("Something went wrong (%d)", statusCode);
    }
  }

  /**
   * Must end in stopRequest, or the calling thread keeps waiting. A DecodeException or any other
   * runtime exception from the handler on a 2xx body also becomes a generic message with status 0.
   */
  private void handleSuccess(HttpResponse<Buffer> res, ReplyHandler handler) {
    try {
      if (res.statusCode() >= 200 && res.statusCode() < 300) {
        if (handler != null) {
          handler.handle(res.body());
        }
      } else {
        // An empty body gives null here; a body that is not JSON throws and is caught below.
        JsonObject json = res.bodyAsJsonObject();

        if (json != null) {
          if (json.containsKey("message")) {
            errorMessage = json.getString("message");
          } else {
            errorMessage = unknownError(res);
          }

          errorCode = json.getString("errorCode");
          data = json.getString("data");
        } else {
          errorMessage = unknownError(res);
          errorCode = null;
          data = null;
          statusCode = 0;
        }

        // Set for every non-2xx reply, so the waiting caller gets ServerErrorException even when
        // the body was empty.
        statusCode = res.statusCode();
      }
    } catch (RuntimeException e) {
      // Also reached when the handler throws on a 2xx body: a 200 whose status message is "OK"
      // then fails with "OK (200)".
      errorMessage = unknownError(res);
      errorCode = null;
      data = null;
      statusCode = 0;
    }
    stopRequest();
  }

  /**
   * Covers transport failures such as a refused connection and download errors from
   * downloadTarget; statusCode stays 0, so the caller gets IllegalArgumentException.
   */
  private void handleFailure(Throwable res) {
    // A failure without a message still has to fail the request
    errorMessage = res.getMessage() != null ? res.getMessage() : res.toString();
    errorCode = null;
    data = null;
    statusCode = 0;
    stopRequest();
  }

  /**
   * The handler runs on a Vert.x thread before this call returns; null params sends no query.
   */
  public void sendGetRequest(String uri, List<ZalnetiaPair<String, String>> params, ReplyHandler handler) {
    startRequest();

    HttpRequest<Buffer> request = this.webClient.get(backendPort, HOST, uri);

    if (params != null) {
      params.forEach(pair -> request.addQueryParam(pair.getK(), pair.getV()));
    }

    request
      .send()
      .onSuccess(res -> handleSuccess(res, handler))
      .onFailure(this::handleFailure);

    waitRequestCompletion();
  }

  /**
   * Sends no body; a non-null handler receives the 2xx reply body.
   */
  public void sendDeleteRequest(String uri, ReplyHandler handler) {
    startRequest();

    this.webClient.delete(backendPort, HOST, uri)
      .send()
      .onSuccess(res -> handleSuccess(res, handler))
      .onFailure(this::handleFailure);

    waitRequestCompletion();
  }

  /**
   * Sends body as JSON and waits for the reply like the other request methods.
   */
  public void sendPatchRequest(String uri, JsonObject body, ReplyHandler handler) {
    startRequest();

    this.webClient.patch(backendPort, HOST, uri)
      .sendJsonObject(body)
      .onSuccess(res -> handleSuccess(res, handler))
      .onFailure(this::handleFailure);

    waitRequestCompletion();
  }

  /**
   * Sends no body; a non-null handler receives the 2xx reply body.
   */
  public void sendPutRequest(String uri, ReplyHandler handler) {
    startRequest();

    this.webClient.put(backendPort, HOST, uri)
      .send()
      .onSuccess(res -> handleSuccess(res, handler))
      .onFailure(this::handleFailure);

    waitRequestCompletion();
  }

  /**
   * Streams a 2xx body to target, or to a file inside target when it is a folder, and returns the
   * path written.
   */
  public Path sendDownloadRequest(String uri, List<ZalnetiaPair<String, String>> params, Path target) {
    startRequest();

    // Carries the opened path from the Vert.x thread to the caller.
    AtomicReference<Path> written = new AtomicReference<>();

    // Started on a Vert.x context, so the response reaches handleDownload in the same event as its
    // head, before any of its body.
    this.vertx.runOnContext(v -> this.httpClient.request(new RequestOptions()
        .setMethod(HttpMethod.GET)
        .setHost(HOST)
        .setPort(backendPort)
        .setURI(withQuery(uri, params)))
      .compose(HttpClientRequest::send)
      .compose(response -> handleDownload(response, target, written))
      .onSuccess(done -> stopRequest())
      .onFailure(e -> {
        // written is set only once the destination is open. A partially written file is removed so
        // no truncated output stays behind.
        Path file = written.get();
        if (file != null) {
          deleteQuietly(file);
        }
        handleFailure(e);
      }));

    waitRequestCompletion();
    return written.get();
  }

  private Future<Void> handleDownload(HttpClientResponse response, Path target, AtomicReference<Path> written) {
    if (response.statusCode() >= 200 && response.statusCode() < 300) {
      // Piping pauses the response, so no body arrives while the destination file is being opened.
      Pipe<Buffer> body = response.pipe();
      Path file;
      try {
        // Any IllegalArgumentException here fails the future and reaches the caller through
        // handleFailure.
        file = downloadTarget(response, target);
      } catch (RuntimeException e) {
        // The body will not be written anywhere, so release the pipe
        body.close();
        return Future.failedFuture(e);
      }

      // The pipe ends the file when the body completes. A file that cannot be opened is left as it
      // was, and the pipe is closed so the response is released.
      return this.vertx.fileSystem().open(file.toString(), DOWNLOAD_OPTIONS)
        .onSuccess(opened -> written.set(file))
        .onFailure(e -> body.close())
        .compose(body::to);
    } else {
      // No file is opened for an error reply, so written stays null.
      return readError(response);
    }
  }

  /**
   * Resolves the file the body is downloaded to. The filename is untrusted server input:
   * it may only name a file directly inside the requested folder, so it can overwrite
   * nothing outside it.
   */
  private static Path downloadTarget(HttpClientResponse response, Path target) {
    // A path that is not a folder, including one that does not exist yet, is used as given and
    // overwritten.
    if (!Files.isDirectory(target)) {
      return target;
    }

    String disposition = response.getHeader(HttpHeaders.CONTENT_DISPOSITION);
    String name = attachmentName(disposition);
    // Absolute and normalized so the parent comparison below matches exactly.
    Path folder = target.toAbsolutePath().normalize();

    // With folder /tmp/out, "../x" becomes /tmp/x and "a/b.txt" /tmp/out/a/b.txt, both rejected
    // below; no name leaves file equal to folder, whose parent is not folder, so it is rejected
    // too.
    Path file = name == null ? folder : folder.resolve(name).normalize();

    if (!folder.equals(file.getParent())) {
      throw new IllegalArgumentException(String.format("Invalid path '%s'", disposition));
    }

    // Unlike a direct file target, an existing file inside the folder is never overwritten.
    if (Files.exists(file)) {
      throw new IllegalArgumentException(String.format(
        "'%s' already exists. Remove it, or give a folder to export into", file));
    }

    return file;
  }

  private static String attachmentName(String disposition) {
    if (disposition == null) {
      return null;
    }

    Matcher matcher = ATTACHMENT_NAME.matcher(disposition);
    if (!matcher.find()) {
      return null;
    }

    // `attachment; filename=data.zip; size=3` matches the bare form and gives data.zip.
    String name = matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
    name = name.trim();
    // A name of only whitespace counts as no name.
    return name.isEmpty() ? null : name;
  }

  private Future<Void> readError(HttpClientResponse response) {
    // otherwiseEmpty turns a failed body read into a null buffer, so the generic message still
    // applies.
    return response.body()
      .otherwiseEmpty()
      .map(body -> {
        errorMessage = null;
        errorCode = null;
        data = null;

        // Non-JSON or oversized error bodies fall back to a generic message
        try {
          // Null bodies and bodies over 65,536 bytes are not parsed.
          if (body != null && body.length() <= MAX_ERROR_BODY) {
            JsonObject json = body.toJsonObject();

            errorMessage = json.getString("message");
            errorCode = json.getString("errorCode");
            data = json.getString("data");
          }
        } catch (RuntimeException e) {
          // A non-string errorCode or data throws after message was read; the message is kept and
          // the rest cleared.
          errorCode = null;
          data = null;
        }

        if (errorMessage == null) {
          errorMessage = unknownError(response.statusCode(), response.statusMessage());
        }
        // A positive statusCode makes the waiting caller throw ServerErrorException.
        statusCode = response.statusCode();
        return null;
      });
  }

  /**
   * uri "/export" with ("id", "a b") and ("x", "1") gives "/export?id=a+b&x=1"; null or empty
   * params leave uri unchanged.
   */
  private static String withQuery(String uri, List<ZalnetiaPair<String, String>> params) {
    if (params == null || params.isEmpty()) {
      return uri;
    }

    StringBuilder query = new StringBuilder(uri);
    char separator = '?';
    for (ZalnetiaPair<String, String> pair : params) {
      query.append(separator)
        .append(URLEncoder.encode(pair.getK(), StandardCharsets.UTF_8))
        .append('=')
        .append(URLEncoder.encode(pair.getV(), StandardCharsets.UTF_8));
      separator = '&';
    }
    return query.toString();
  }

  private static void deleteQuietly(Path path) {
    try {
      Files.deleteIfExists(path);
    } catch (IOException ignore) {
      // Best effort: a partially written file is not worth hiding the real error
    }
  }

  /**
   * Sends body as JSON; a non-null handler receives the 2xx reply body before this returns.
   */
  public void sendPostRequest(String uri, JsonObject body, ReplyHandler handler) {
    startRequest();

    this.webClient.post(backendPort, HOST, uri)
      .sendJsonObject(body)
      .onSuccess(res -> handleSuccess(res, handler))
      .onFailure(this::handleFailure);

    waitRequestCompletion();
  }

  public void close() {
    // Set first so close handlers running during shutdown schedule no reconnect.
    closed = true;
    setConnected(false);
    this.webSocketClient.close();
    this.webClient.close();
    this.httpClient.close();
    // Closing Vert.x also ends any ping or reconnect timers still running.
    this.vertx.close();
  }
}
