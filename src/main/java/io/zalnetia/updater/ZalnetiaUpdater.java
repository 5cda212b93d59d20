/*
 * Entry point for the updater. It picks CLI or JavaFX mode from a single argument, after clearing
 * any proxy system properties.
 */
package io.zalnetia.updater;

import io.zalnetia.common.Loggers;
import io.zalnetia.common.proxy.ZalnetiaProxyUtils;

import java.util.Arrays;

import javafx.application.Application;

public class ZalnetiaUpdater {

  public static void main(String[] args) {
    // Any argument count other than one, or an unrecognised value, prints usage and exits with
    // status 0.
    if (args.length == 1) {
      switch (args[0]) {
        case "cli":
          Loggers.updaterLogger.info("Starting updater in cli mode");
          clearAnyProxySystemProperties();
          new UpdaterManager().updateFromCLI();
          break;
        case "gui":
          Loggers.updaterLogger.info("Starting updater in gui mode");
          clearAnyProxySystemProperties();
          // GUI mode hands control to JavaFX, which calls ZalnetiaUpdaterApplication.start.
          Application.launch(ZalnetiaUpdaterApplication.class, args);
          break;
        default:
          usage(args);
          break;
      }
    } else {
      usage(args);
    }
  }

  private static void usage(String[] args) {
    System.out.println("ZalnetiaUpdater gui|cli");
    Loggers.updaterLogger.warn("Updater was invoked with incorrect arguments: {}", Arrays.toString(args));
    System.exit(0);
  }

  private static void clearAnyProxySystemProperties() {
    if (ZalnetiaProxyUtils.hasProxySystemProperties()) {
      Loggers.updaterLogger.warn("Updater proxy system properties are defined. Ignoring them.");
      ZalnetiaProxyUtils.removeProxySystemProperties();
    }
  }
}
