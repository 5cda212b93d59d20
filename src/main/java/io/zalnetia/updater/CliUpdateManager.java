/*
 * Applies a downloaded update from the command line. update() asks the backend to start a
 * download, then blocks on a shared lock until the backend's completion event, arriving through
 * the UpdaterClient handler, sets the result fields. It then stops the running app and waits for
 * it to exit. Finally it drives the patcher through save, unzip, script and cleanup. Any failure
 * makes it undo the changes and clean up.
 */
package io.zalnetia.updater;

import io.zalnetia.common.Loggers;
import io.zalnetia.common.ZalnetiaPorts;
import io.zalnetia.common.model.events.ServerEventProgress;
import io.zalnetia.common.model.events.ServerEventUpdateCompleted;
import io.zalnetia.common.progress.ProgressTask;
import io.zalnetia.common.update.patcher.AUpdatePatcher;

import java.io.IOException;

/**
 * Client class that interacts
 * with the REST Backend API to obtain and apply Zalnetia updates.
 */
public class CliUpdateManager {

  private final AUpdatePatcher updatePatcher;
  private final UpdaterClient client;
  private ProgressTask progressTask = null;

  private final Object lock = new Object();
  private volatile boolean downloadCompleted;
  private volatile String downloadedFileName;
  private volatile String appVersion;
  private volatile String errorMessage;

  public CliUpdateManager(AUpdatePatcher updatePatcher) {
    var port = ZalnetiaPorts.getBackendPort();
    // The handler is called by the backend client. The only state it shares with update() is
    // guarded by lock.
    client = new UpdaterClient(port, (type, jsonEvent) -> {
      switch (type) {
        case PROGRESS_UPDATE: {
          var event = new ServerEventProgress(jsonEvent);
          // Events can arrive before the constructor assigns progressTask, hence the null check.
          if (progressTask != null) {
            // The long product is computed before the division. For example, workDone 30 and max
            // 120 gives 3000 / 120.0 = 25.0, which is reported as 25.
            double percentage = (double) (event.getWorkDone() * 100L) / event.getMax();
            progressTask.update(Math.round(percentage));
          }
          break;
        }
        case UPDATE_COMPLETED: {
          var event = new ServerEventUpdateCompleted(jsonEvent);
          Loggers.updaterLogger.info("Application update completed");
          // All four fields are written under lock. A waiter woken by notifyAll therefore sees the
          // file name, version and error together with the flag.
          synchronized (lock) {
            downloadCompleted = true;
            downloadedFileName = event.getDownloadedFileName();
            appVersion = event.getAppVersion();
            errorMessage = event.getErrorMessage();
            lock.notifyAll();
          }
          break;
        }
        default:
          Loggers.cliLogger.debug("Receiving '{}' event", type);
          break;
      }
    });
    progressTask = new ProgressTask("Downloading update files");
    this.updatePatcher = updatePatcher;
  }

  /**
   * Invokes the updating operation and waits for its end
   */
  public void update() {
    try {
      Loggers.updaterLogger.info("Notifying application to start download");
      client.updateZalnetia();
      synchronized (lock) {
        // The flag is checked in a loop so that spurious wakeups are ignored. If the event arrived
        // before wait() was reached, no wait happens at all.
        while (!downloadCompleted) {
          lock.wait();
        }
        // A backend-reported error becomes an IOException so that it takes the same revert path as
        // local failures.
        if(errorMessage != null) {
          throw new IOException(errorMessage);
        }
        progressTask.update(100L);
        progressTask.close();
      }
      // The app must be stopped and fully terminated before patching. setPaths must precede the
      // patcher steps, which use those paths.
      client.stopZalnetia();
      UpdaterManager.waitForZalnetiaAppTermination();
      updatePatcher.setPaths(downloadedFileName, appVersion);
      Loggers.updaterLogger.info("Saving old files");
      updatePatcher.saveOriginalState();
      Loggers.updaterLogger.info("Unzipping updater file");
      updatePatcher.unzipFile();
      Loggers.updaterLogger.info("Executing updater script");
      updatePatcher.executeScript();
      Loggers.updaterLogger.info("Cleaning old files");
      updatePatcher.clearUnnecessaryFiles();
      System.out.println("The storage agent has been successfully updated");
      Loggers.updaterLogger.info("Update successfully performed");
    } catch (Exception ex) {
      progressTask.close();
      Loggers.updaterLogger.error("Update error", ex);
      System.out.println("Something went wrong. Reverting changes");
      try {
        updatePatcher.undoChanges();
      } catch (IOException e1) {
        Loggers.updaterLogger.error("Undo", e1);
        System.out.println("Cannot undo changes");
      }
      try {
        updatePatcher.clearUnnecessaryFiles();
      } catch (IOException e1) {
        Loggers.updaterLogger.error("Clean", e1);
        System.out.println("Cannot clean files");
      }
    }
  }
}
