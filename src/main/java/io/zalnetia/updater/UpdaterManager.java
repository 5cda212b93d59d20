package io.zalnetia.updater;

import io.zalnetia.common.InstallationConstants;
import io.zalnetia.common.Loggers;
import io.zalnetia.common.ZalnetiaPorts;
import io.zalnetia.common.crypto.techniques.Base64;
import io.zalnetia.common.model.FePreLoginWhiteLabel;
import io.zalnetia.common.update.patcher.AUpdatePatcher;
import io.zalnetia.common.util.SystemUtil;
import io.zalnetia.updater.ui.update.UpdateViewController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javafx.event.Event;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Pos;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import jnr.posix.util.Platform;

/**
 * Manager class to handle the
 * overall behaviour of the Zalnetia update process.
 */
@SuppressWarnings("UnusedReturnValue")
public class UpdaterManager {

  private static final String INFO_IMAGE_FILENAME = "info.png";
  private static final String SUCCESS_IMAGE_FILENAME = "success.png";
  private static final String ERROR_IMAGE_FILENAME = "error.png";
  private static final String APP_LOGO_FILENAME = "app-logo.png";
  private static final String APP_BANNER_FILENAME = "app-banner.png";

  private UpdateViewController updateViewController;
  private Stage updateStage;
  private Image logoImage64px;
  private Color primaryColor;

  /**
   * Invoked when updating the application via the
   * system default command line interface (CLI).
   */
  public void updateFromCLI() {
    try {
      // Whether the update succeeds or throws, the finally block restarts the app, and
      // startZalnetiaApplication then exits the process.
      new CliUpdateManager(AUpdatePatcher.initUpdatePatcher(Loggers.updaterLogger, "zalnetia-core")).update();
    } finally {
      startZalnetiaApplication();
    }
  }

  /**
   * Invoked when updating the application via the
   * JavaFX graphical user interface (GUI).
   */
  public void updateFromGUI() {
    Color primaryColor;
    Color secondaryColor;
    {
      // The inner block closes the initial client before any UI is built.
      try (var initialClient = new UpdaterInitialClient(ZalnetiaPorts.getBackendPort())) {
        var whiteLabel = initialClient.getWhiteLabel();
        // If there is no white label, or a color field is missing, the built-in default color is
        // used.
        primaryColor = whiteLabel.map(FePreLoginWhiteLabel::getPrimaryColor)
          .map(Color::valueOf)
          .orElseGet(() -> Color.valueOf("#306489"));
        secondaryColor = whiteLabel.map(FePreLoginWhiteLabel::getSecondaryColor)
          .map(Color::valueOf)
          .orElseGet(() -> Color.valueOf("#132837"));
      }
    }

    // Must be set before initViews, because getCSSUrl substitutes it into the stylesheet.
    this.primaryColor = primaryColor;

    try {
      initViews();
    } catch (IOException ex) {
      Loggers.updaterLogger.error("Error launching Updater.", ex);
      showErrorDialog(
        "Error launching Updater.",
        "Some error occurred when launching Updater. If this problem persists, contact support at support@company.example."
      );
      // Restarts the application and exits, so performUpdate is never reached after a launch
      // error.
      startZalnetiaApplication();
      return;
    }

    performUpdate(secondaryColor);
  }

  /**
   * Invoked to handle the
   * update operation
   *
   * @param bannerBackgroundColor Banner background color
   */
  public void performUpdate(Color bannerBackgroundColor) {
    showStage(updateStage);
    // Width and height of 0 keep the image's own size, with ratio preserved, smoothing on and
    // synchronous loading.
    updateViewController.startUpdate(
      bannerBackgroundColor,
      new Image(getImageUrl(APP_BANNER_FILENAME).toExternalForm(), 0, 0, true, true, false)
    );
  }

  /**
   * Initializes UI Stages, controllers and necessary values
   *
   * @throws IOException UI resources can't be loaded
   */
  private void initViews() throws IOException {
    final FXMLLoader loader = new FXMLLoader(UpdaterManager.class.getResource("ui/update/UpdateView.fxml"));
    final Parent root = loader.load();
    final Stage stage = new Stage();
    stage.setScene(new Scene(root));
    stage.setResizable(false);
    root.getStylesheets().clear();
    root.getStylesheets().add(getCSSUrl());
    updateStage = stage;
    updateViewController = loader.getController();
    // The controller gets this manager so it can report success or failure back through it.
    updateViewController.initManager(this);

    updateStage.initStyle(StageStyle.UNDECORATED);
    // Consuming close requests keeps the user from closing the window mid-update.
    updateStage.setOnCloseRequest(Event::consume);

    changeStageIcon(updateStage);
  }

  /**
   * Changes the icon of the given list of Stages
   *
   * @param stages Array of stages whose icons are to be changed
   */
  private void changeStageIcon(Stage... stages) {
    System.out.println(getImageUrl(APP_LOGO_FILENAME).toExternalForm());
    // The logo is loaded once and reused across calls; null stages are skipped.
    if (logoImage64px == null)
      logoImage64px = new Image(getImageUrl(APP_LOGO_FILENAME).toExternalForm(), 64, 64, true, false);
    for (Stage stage : stages)
      if (stage != null)
        stage.getIcons().add(logoImage64px);
  }

  public void updatePerformedSuccessfully(String newVersion) {
    dismissStage(updateStage);
    startZalnetiaApplication();
  }

  /**
   * Blocks on a platform script until the app has shut down. CliUpdateManager calls this after
   * stopZalnetia and before patching.
   */
  public static void waitForZalnetiaAppTermination() throws IOException, InterruptedException {
    Loggers.updaterLogger.info("Waiting for Zalnetia application to terminate");
    if (Platform.IS_WINDOWS) {
      SystemUtil.runProcessCommand(InstallationConstants.zalnetiaPath(),false, true,
        "waitUntilZalnetiaShutsDown.bat");
    } else if (Platform.IS_LINUX) {
      SystemUtil.runProcessCommand(InstallationConstants.zalnetiaPath(), false, true,
        "sh", "waitUntilZalnetiaShutsDown.sh");
    } else if (Platform.IS_MAC) {
      SystemUtil.runProcessCommand(InstallationConstants.zalnetiaPath(), false, true,
        "sh", "waitUntilZalnetiaShutsDown.sh");
    }

  }

  /**
   * Every path ends in System.exit(0), including after a failed update and when the launch command
   * itself fails.
   */
  private void startZalnetiaApplication() {
    Loggers.updaterLogger.info("Restarting Zalnetia application");
    if (Platform.IS_WINDOWS) {
      try {
        SystemUtil.runProcessCommand(InstallationConstants.zalnetiaPath(), "launchZalnetia.bat");
      } catch (IOException | InterruptedException e) {
        Loggers.updaterLogger.error("Cannot restart application", e);
      }
    } else if (Platform.IS_LINUX) {
      try {
        SystemUtil.runProcessCommand(InstallationConstants.zalnetiaPath(), "sh", "launchZalnetiaApp.sh");
      } catch (IOException | InterruptedException e) {
        Loggers.updaterLogger.error("Cannot restart application", e);
      }
    } else if (Platform.IS_MAC) {
      try {
        SystemUtil.runProcessCommand(InstallationConstants.zalnetiaPath(), "sh", "launchZalnetiaApp.sh");
      } catch (IOException | InterruptedException e) {
        Loggers.updaterLogger.error("Cannot restart application", e);
      }
    }
    System.exit(0);
  }

  public void updateFailed() {
    dismissStage(updateStage);
    startZalnetiaApplication();
  }

  public void showErrorDialog(String header, String body) {
    showDialog("Error", header, body, Alert.AlertType.ERROR, ERROR_IMAGE_FILENAME);
  }

  public void showSuccessDialog(String header, String body) {
    showDialog("Success", header, body, Alert.AlertType.INFORMATION, SUCCESS_IMAGE_FILENAME);
  }

  public void showInfoDialog(String header, String body) {
    showDialog("Info", header, body, Alert.AlertType.INFORMATION, INFO_IMAGE_FILENAME);
  }

  /**
   * Creates a JavaFX Dialog with the desired configuration
   *
   * @param title     Title of the Dialog
   * @param header    Header text of the Dialog
   * @param body      Body text of the Dialog
   * @param alertType Type of the dialog
   * @param iconName  Icon file name of the dialog
   */
  private void showDialog(String title, String header, String body, Alert.AlertType alertType, String iconName) {
    ButtonType ok = new ButtonType("OK", ButtonBar.ButtonData.OK_DONE);
    Alert alert = new Alert(alertType, body, ok);
    alert.setTitle(title);
    alert.setHeaderText(header);
    alert.getDialogPane().getStylesheets().add(getCSSUrl());

    ImageView imageView = new ImageView(new Image(getImageUrl(iconName).toExternalForm()));
    imageView.setFitHeight(48);
    imageView.setFitWidth(48);
    StackPane stackPane = new StackPane(imageView);
    stackPane.setPrefSize(48, 48);
    stackPane.setAlignment(Pos.CENTER);
    alert.getDialogPane().setGraphic(stackPane);

    // The dialog's window gets the app logo as its icon, and showAndWait blocks until OK is
    // pressed.
    Stage alertStage = (Stage) alert.getDialogPane().getScene().getWindow();
    alertStage.getIcons().add(new Image(getImageUrl(APP_LOGO_FILENAME).toExternalForm(), 64, 64, true, false));
    alert.showAndWait();
  }

  /**
   * Returns Updater UI Stylesheet css
   *
   * @return A CSS path of the resource
   */
  public String getCSSUrl() {
    // Reads root.css, replaces the [PRIMARY-COLOR] placeholder and returns the result as a base64
    // data URL, so no file is written. A missing resource becomes an UncheckedIOException.
    try {
      try (var is = UpdaterManager.class.getResourceAsStream("ui/root.css")) {
        if (is == null) {
          throw new IOException("Could not find root.css file");
        }
        String data = new String(is.readAllBytes(), StandardCharsets.UTF_8)
          .replace("[PRIMARY-COLOR]", primaryColor.toString().replace("0x", "#"));
        return "data:text/css;charset=UTF-8;base64," + Base64.toBase64(data.getBytes(StandardCharsets.UTF_8));
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Returns an UI image required to continue with the update process
   *
   * @param imgFileName File name of the desired image
   * @return An URL where the image can be obtained
   */
  public URL getImageUrl(String imgFileName) {
    // A file in the install's icon folder overrides the bundled image of the same name. If neither
    // exists, the result is null.
    final var path = InstallationConstants.zalnetiaPath().resolve("icon").resolve(imgFileName);
    if (path.toFile().exists()) {
      try {
        return path.toUri().toURL();
      } catch (MalformedURLException e) {
        throw new RuntimeException("Could not load image icon '" + path + "'", e);
      }
    }
    return UpdaterManager.class.getResource("ui/img/" + imgFileName);
  }

  /**
   * Makes a stage visible and puts it in the foreground
   *
   * @param stage Stage to be displayed
   */
  private void showStage(Stage stage) {
    if (stage != null) {
      stage.show();
      stage.toFront();
    }
  }

  /**
   * Hides a stage.
   *
   * @param stage Stage to be hidden
   */
  private void dismissStage(Stage stage) {
    if (stage != null) {
      stage.close();
    }
  }
}
