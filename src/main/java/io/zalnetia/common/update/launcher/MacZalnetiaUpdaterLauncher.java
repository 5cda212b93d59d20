package io.zalnetia.common.update.launcher;

import io.zalnetia.common.model.FeActionSource;

/**
 * Chosen by initUpdaterLauncher when Platform.IS_MAC holds.
 */
public class MacZalnetiaUpdaterLauncher extends AZalnetiaUpdaterLauncher {

	private void runUpdaterFromJAR(FeActionSource source) {
	}

	@Override
	public void startUpdater(FeActionSource source) {
	}
}
