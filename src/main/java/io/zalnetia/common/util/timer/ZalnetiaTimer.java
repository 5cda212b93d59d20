/*
 * Wraps a java.util.Timer to run Runnables once or periodically. cancel() drops every pending task
 * but swaps in a fresh Timer with the same name, so the wrapper stays usable. close() leaves the
 * Timer cancelled for good, so any later schedule call fails.
 */
package io.zalnetia.common.util.timer;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class ZalnetiaTimer {
    private final String name;
    private Timer timer;

    public ZalnetiaTimer(String name) {
        this.name = Objects.requireNonNull(name);
        this.timer = new Timer(name);
    }

    public TimerTask schedule(Runnable runnable, long delay) {
        TimerTask task = new TimerTask() {
            @Override
            public void run() { runnable.run(); }
        };
        // Clears cancelled tasks out of the queue before each new one is added.
        timer.purge();
        timer.schedule(task, delay);
        return task;
    }

    public TimerTask schedule(Runnable runnable, long delay, long period) {
        TimerTask task = new TimerTask() {
            @Override
            public void run() { runnable.run(); }
        };
        timer.purge();
        timer.schedule(task, delay, period);
        return task;
    }

    public void purge() { timer.purge(); }

    public void cancel() {
        timer.cancel();
        timer = new Timer(name);
    }

    public void close() { timer.cancel(); }
}
