/*
 * Connects to the backend on the updater bus and passes incoming events to the given handler. It
 * sends the POST requests that start an update and stop the app.
 */
package io.zalnetia.updater;

import io.zalnetia.common.Loggers;
import io.zalnetia.common.backend.BackEndClient;
import io.zalnetia.common.backend.BackEndEventHandler;

import java.io.Closeable;
import java.io.IOException;

import jnr.posix.util.Platform;

public class UpdaterClient implements Closeable {

  private static final String CLIENT_BUS = "to.client.updater";

  private BackEndClient backEndClient;

  /**
   * If the connection fails, it logs a startup hint worded for the platform and exits with status
   * 1. A constructed instance therefore always holds a client.
   */
  public UpdaterClient(int backendPort, BackEndEventHandler handler) {
    try {
      backEndClient = new BackEndClient(backendPort, CLIENT_BUS, handler);
      Loggers.updaterLogger.info("Connected to backend");
    } catch (IOException e) {
      Loggers.updaterLogger.error(Platform.IS_LINUX ?
        "The storage agent doesn't seem to be up & running.\nUse the \"zalnetia\" command to start your storage agent" :
        "The storage agent doesn't seem to be up & running.\nStart your storage agent before performing an update");
      System.exit(1);
    }
  }

  public void updateZalnetia() {
    // Starts the update on the backend. Progress and completion come back through the handler.
    backEndClient.sendPostRequest("/api/update", null, null);
  }

  public void stopZalnetia() {
    backEndClient.sendPostRequest("/api/stop", null, null);
  }

  @Override
  public void close() {
    backEndClient.close();
  }
}
