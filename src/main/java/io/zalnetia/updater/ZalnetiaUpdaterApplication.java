/*
 * JavaFX application whose start callback runs the GUI update flow. main launches it directly.
 */
package io.zalnetia.updater;

import javafx.application.Application;
import javafx.stage.Stage;

public class ZalnetiaUpdaterApplication extends Application {

  @Override
  public void start(Stage primaryStage) {
    new UpdaterManager().updateFromGUI();
  }

  public static void main(String[] args) {
    launch(args);
  }
}
