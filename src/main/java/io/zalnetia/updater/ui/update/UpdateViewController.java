/*
 * Drives the graphical update. startUpdate fills the view on the JavaFX thread and starts a
 * worker. The worker asks the backend through UpdaterClient to download the update and waits on a
 * lock until the UPDATE_COMPLETED event arrives, then stops the app and has the patcher install
 * the files. Every view change from the worker goes through Platform.runLater. On failure the
 * patcher undoes and cleans, and the manager shows an error; on success the manager gets the new
 * version, so initManager must run before the worker ends.
 */
package io.zalnetia.updater.ui.update;

import io.zalnetia.common.Loggers;
import io.zalnetia.common.ZalnetiaPorts;
import io.zalnetia.common.model.events.ServerEventProgress;
import io.zalnetia.common.model.events.ServerEventUpdateCompleted;
import io.zalnetia.common.update.patcher.AUpdatePatcher;
import io.zalnetia.updater.UpdaterClient;
import io.zalnetia.updater.UpdaterManager;

import java.io.IOException;

import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.geometry.Insets;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;

/**
 * Controller of UpdateView.fxml: runs the update and reports its end to the manager.
 */
public class UpdateViewController {

  @FXML
  private Pane bannerPane;
  @FXML
  private ImageView bannerImageView;
  @FXML
  private Label statusLabel;
  @FXML
  private ProgressBar progressBar;

  private UpdaterManager manager;

  private final Object lock = new Object();
  /**
   * All four are set together inside one synchronized block, so the worker, which checks the flag
   * under the same lock, sees them as one set.
   */
  private volatile boolean downloadCompleted;
  private volatile String downloadedFileName;
  private volatile String appVersion;
  private volatile String errorMessage;

  public void initManager(UpdaterManager manager) {
    this.manager = manager;
  }

  /**
   * Runs on the JavaFX thread. Shows the banner, then the update runs on its own thread so the
   * window keeps drawing; the view is only touched again through Platform.runLater.
   */
  public void startUpdate(Color bannerBackgroundColor, Image banner) {
    bannerPane.setBackground(new Background(new BackgroundFill(bannerBackgroundColor, CornerRadii.EMPTY, Insets.EMPTY)));
    bannerImageView.setImage(banner);
    statusLabel.setText("Downloading update files");
    progressBar.setProgress(0);
    // A daemon thread does not keep the JVM alive, so closing the app is not held up by an update
    // still in progress.
    Thread.ofPlatform().name("updater").daemon().start(this::update);
  }

  /**
   * The same steps as CliUpdateManager.update(), with the progress bar in place of the console
   * one and the manager's dialogs in place of the console messages.
   */
  private void update() {
    // Created before the try so the catch block can still ask it to undo and clean.
    final AUpdatePatcher updatePatcher = AUpdatePatcher.initUpdatePatcher(Loggers.updaterLogger, "zalnetia-core");
    try {
      final UpdaterClient client = new UpdaterClient(ZalnetiaPorts.getBackendPort(), (type, jsonEvent) -> {
        switch (type) {
          case PROGRESS_UPDATE: {
            var event = new ServerEventProgress(jsonEvent);
            // The cast makes the division fractional: 50 done of 200 gives 0.25 for the bar.
            double fraction = (double) event.getWorkDone() / event.getMax();
            Platform.runLater(() -> progressBar.setProgress(fraction));
            break;
          }
          case UPDATE_COMPLETED: {
            var event = new ServerEventUpdateCompleted(jsonEvent);
            Loggers.updaterLogger.info("Application update completed");
            synchronized (lock) {
              downloadCompleted = true;
              downloadedFileName = event.getDownloadedFileName();
              appVersion = event.getAppVersion();
              errorMessage = event.getErrorMessage();
              // Wakes the worker blocked in lock.wait below.
              lock.notifyAll();
            }
            break;
          }
          default:
            Loggers.updaterLogger.debug("Receiving '{}' event", type);
            break;
        }
      });
      Loggers.updaterLogger.info("Notifying application to start download");
      client.updateZalnetia();
      synchronized (lock) {
        // The flag, not the wake-up, decides: an event that came before wait is not lost, and a
        // spurious wake-up just waits again.
        while (!downloadCompleted) {
          lock.wait();
        }
        // An error reported by the backend goes to the catch block, which reverts.
        if (errorMessage != null) {
          throw new IOException(errorMessage);
        }
      }
      Platform.runLater(() -> {
        progressBar.setProgress(1);
        statusLabel.setText("Installing update");
      });
      // The running app is stopped and awaited before its files are touched; saveOriginalState
      // then runs before unzipFile so undoChanges has a copy to restore.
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
      Loggers.updaterLogger.info("Update successfully performed");
      // A local copy read now; the lambda runs later on the JavaFX thread.
      final String newVersion = appVersion;
      Platform.runLater(() -> manager.updatePerformedSuccessfully(newVersion));
    } catch (Exception ex) {
      Loggers.updaterLogger.error("Update error", ex);
      // Undo and cleanup have separate try blocks so a failed undo still lets cleanup run.
      try {
        updatePatcher.undoChanges();
      } catch (IOException e1) {
        Loggers.updaterLogger.error("Undo", e1);
      }
      try {
        updatePatcher.clearUnnecessaryFiles();
      } catch (IOException e1) {
        Loggers.updaterLogger.error("Clean", e1);
      }
      // The dialog blocks until OK is pressed; the app is launched again after it.
      Platform.runLater(() -> {
        manager.showErrorDialog(
          "The update could not be installed.",
          "Something went wrong and the changes were reverted. If this problem persists, contact support at support@company.example."
        );
        manager.updateFailed();
      });
    }
  }
}
