/*
 * Wraps a console progress bar, drawn in ASCII on standard output with a fixed maximum of 100, so
 * callers pass progress as a value toward 100 and close it when done.
 */
package io.zalnetia.common.progress;

import me.tongfei.progressbar.ConsoleProgressBarConsumer;
import me.tongfei.progressbar.ProgressBar;
import me.tongfei.progressbar.ProgressBarBuilder;
import me.tongfei.progressbar.ProgressBarStyle;

public class ProgressTask {
    private final ProgressBar progressBar;

    public ProgressTask(String title) {
        this.progressBar = new ProgressBarBuilder()
            .setStyle(ProgressBarStyle.ASCII)
            .setTaskName(title)
            .setInitialMax(100L)
            .setConsumer(new ConsoleProgressBarConsumer(System.out))
            .build();
    }

    public void update(long value) {
        // stepTo sets the absolute position rather than adding to it.
        this.progressBar.stepTo(value);
    }

    public boolean isCompleted() {
        // True only when the current value equals the maximum of 100 exactly.
        return this.progressBar.getCurrent() == this.progressBar.getMax();
    }

    public void close() {
        this.progressBar.close();
    }
}
