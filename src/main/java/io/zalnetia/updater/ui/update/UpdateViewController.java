package io.zalnetia.updater.ui.update;

import io.zalnetia.updater.UpdaterManager;

import javafx.scene.image.Image;
import javafx.scene.paint.Color;

/**
 * Controller of UpdateView.fxml: runs the update and reports its end to the manager.
 */
public class UpdateViewController {

  private UpdaterManager manager;

  public void initManager(UpdaterManager manager) {
    this.manager = manager;
  }

  public void startUpdate(Color bannerBackgroundColor, Image banner) {
  }
}
