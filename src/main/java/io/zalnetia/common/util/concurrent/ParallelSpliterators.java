/*
 * Runs an action on every element of a spliterator inside a ForkJoinPool. It splits the
 * spliterator recursively until no further split is possible, then processes each leaf piece
 * sequentially. forEach blocks until all pieces finish, and an exception from any piece reaches
 * the caller.
 */
package io.zalnetia.common.util.concurrent;

import java.util.Spliterator;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ForkJoinTask;
import java.util.concurrent.RecursiveAction;
import java.util.concurrent.RejectedExecutionException;
import java.util.function.Consumer;

public final class ParallelSpliterators {

    public static <T> void forEach(
        Spliterator<T> spliterator,
        Consumer<? super T> action,
        ForkJoinPool pool
    ) throws RejectedExecutionException {
        ForEachAction<T> task = new ForEachAction<>(spliterator, action);
        // When this thread is already a worker of the target pool, the task runs here and forks
        // into the same pool instead of being submitted from outside.
        if (ForkJoinTask.getPool() == pool) {
            task.invoke();
        } else {
            pool.invoke(task);
        }
    }

    private static final class ForEachAction<T> extends RecursiveAction {

        private final Spliterator<T> spliterator;
        private final Consumer<? super T> action;

        ForEachAction(Spliterator<T> spliterator, Consumer<? super T> action) {
            this.spliterator = spliterator;
            this.action = action;
        }

        @Override
        protected void compute() {
            Spliterator<T> right = spliterator;
            Spliterator<T> left = right.trySplit();
            if (left == null) {
                right.forEachRemaining(action);
            } else {
                invokeAll(new ForEachAction<>(left, action), new ForEachAction<>(right, action));
            }
        }
    }

    private ParallelSpliterators() {}
}
