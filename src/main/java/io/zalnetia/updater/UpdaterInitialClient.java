package io.zalnetia.updater;

import io.zalnetia.common.Loggers;
import io.zalnetia.common.backend.BackEndClient;
import io.zalnetia.common.model.FePreLoginWhiteLabel;

import java.io.IOException;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import jnr.posix.util.Platform;

/**
 * Client class that interacts
 * with the REST Backend API to obtain initial data for Updater.
 */
public class UpdaterInitialClient implements AutoCloseable {

  private static final String CLIENT_BUS = "to.client.updater";

  private BackEndClient backEndClient;

  public UpdaterInitialClient(int backendPort) {
    try {
      // Events on the bus are ignored; this client only issues requests.
      backEndClient = new BackEndClient(backendPort, CLIENT_BUS, (ev, body) -> { });
    } catch (IOException e) {
      Loggers.updaterLogger.error(Platform.IS_LINUX ?
        "The storage agent doesn't seem to be up & running.\nUse the \"zalnetia\" command to start your storage agent" :
        "The storage agent doesn't seem to be up & running.\nStart your storage agent before performing an update");
      // Exits with status 1 when the backend can't be reached, so getWhiteLabel never sees a null
      // client.
      System.exit(1);
    }
  }

  /**
   * Processes and obtains application's white label data
   * 
   * @return White label data, if any was received
   */
  public Optional<FePreLoginWhiteLabel> getWhiteLabel() {
    // The callback can only write to an effectively final holder. If it has not run by the time
    // sendGetRequest returns, the result is empty.
    AtomicReference<FePreLoginWhiteLabel> ref = new AtomicReference<>();
    backEndClient.sendGetRequest("/api/white-label", null,
      buffer -> ref.set(new FePreLoginWhiteLabel(buffer.toJsonObject())));
    return Optional.ofNullable(ref.get());
  }

  @Override
  public void close() {
    backEndClient.close();
  }

}
