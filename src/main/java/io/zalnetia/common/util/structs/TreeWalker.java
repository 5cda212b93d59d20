/*
 * Walks a tree of Input nodes depth first, handing each node's mapped element to a consumer before
 * its children. A caller-supplied decider maps every node to Accept or Skip. A skipped node is
 * dropped with its whole subtree, and accepted nodes below maxDepth open their child iterator.
 * Children are visited on the calling thread or split across a ForkJoinPool. Every opened child
 * iterator is recorded in the shared Context, so it is closed when its level finishes or when the
 * Output is closed. An Output walks at most once.
 */
package io.zalnetia.common.util.structs;

import io.zalnetia.common.util.concurrent.ParallelSpliterators;

import java.util.Deque;
import java.util.Objects;
import java.util.Optional;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Function;

public final class TreeWalker {

    public interface Input<I extends Input<I>> {

        /**
         * An empty Optional marks a leaf and Accept supplies the children. Skip drops this node
         * entirely, even when the decider accepted it.
         */
        Optional<Decision<CloseableIterator<I>>> iterator();
    }

    public static final class Output<T> implements AutoCloseable {

        private final Context<T, ?> context;
        private final AtomicReference<Entry<T, ?>> startingEntryRef;
        private final AtomicBoolean isClosed;

        <I extends Input<I>> Output(
            I startingInput,
            int maxDepth,
            boolean parallel,
            ForkJoinPool pool,
            Function<I, Decision<T>> mappingDecider
        ) {
            Context<T, I> context = new Context<>(maxDepth, parallel, pool, mappingDecider);
            this.context = context;
            // Built eagerly, so the decider runs on the starting input, and its child iterator may
            // be opened, when the Output is created. A skipped start leaves null here, and forEach
            // then emits nothing.
            this.startingEntryRef = new AtomicReference<>(nextEntry(startingInput, 0, context));
            this.isClosed = new AtomicBoolean(false);
        }

        public void forEach(Consumer<T> consumer) throws RejectedExecutionException {
            if (!isClosed.get()) {
                // Taking the entry out means only the first forEach walks; later calls do nothing.
                Entry<T, ?> startingEntry = startingEntryRef.getAndSet(null);
                if (startingEntry != null) {
                    startingEntry.walk(consumer);
                }
            }
        }

        @Override
        public void close() {
            if (!isClosed.getAndSet(true)) {
                // Closes any iterators still open, newest first, including those the walk never
                // reached.
                startingEntryRef.set(null);
                context.close();
            }
        }

        public static <T> Output<T> empty() {
            // The decider always skips, so the null input is never dereferenced and the result
            // emits nothing.
            return new Output<>(null, 0, false, null, i -> Decision.skip());
        }
    }

    public static <T, I extends Input<I>> Output<T> open(
        I startingInput,
        int maxDepth,
        boolean parallel,
        Function<I, Decision<T>> mappingDecider
    ) {
        return open(startingInput, maxDepth, parallel, null, mappingDecider);
    }

    public static <T, I extends Input<I>> Output<T> open(
        I startingInput,
        int maxDepth,
        boolean parallel,
        ForkJoinPool pool,
        Function<I, Decision<T>> mappingDecider
    ) {
        return new Output<>(startingInput, maxDepth, parallel, pool, mappingDecider);
    }

    private record Context<T, I extends Input<I>>(
        int maxDepth,
        boolean parallel,
        ForkJoinPool pool,
        Function<I, Decision<T>> mappingDecider,
        Deque<CloseableIterator<I>> openIterators
    ) implements AutoCloseable {

        Context(int maxDepth, boolean parallel, ForkJoinPool pool, Function<I, Decision<T>> mappingDecider) {
            // A ConcurrentLinkedDeque, because in parallel mode entries are created and iterators
            // closed from several pool threads.
            this(maxDepth, parallel, pool, mappingDecider, new ConcurrentLinkedDeque<>());
        }

        Context {
            Objects.requireNonNull(mappingDecider, "mappingDecider");
            Objects.requireNonNull(openIterators, "openIterators");
        }

        void forEachChild(CloseableIterator<I> it, Consumer<I> action) throws RejectedExecutionException {
            // The entry that holds it added it to openIterators when it was opened.
            try {
                if (this.parallel) {
                    Spliterator<I> spliterator = Spliterators.spliteratorUnknownSize(it, 0);
                    ParallelSpliterators.forEach(spliterator, action, pool != null ? pool : ForkJoinPool.commonPool());
                } else {
                    it.forEachRemaining(action);
                }
            } finally {
                // Only the thread that removes the iterator closes it, so an iterator already
                // drained by Output.close is not closed a second time.
                if (openIterators.remove(it)) {
                    it.close();
                }
            }
        }

        @Override
        public void close() {
            CloseableIterator<I> it;
            while ((it = openIterators.pollFirst()) != null) {
                it.close();
            }
        }
    }

    private record Entry<T, I extends Input<I>>(
        T element,
        int depth,
        Context<T, I> context,
        CloseableIterator<I> subIterator
    ) {

        Entry(T element, int depth, Context<T, I> context) {
            this(element, depth, context, null);
        }

        Entry {
            Objects.requireNonNull(element, "element");
            Objects.requireNonNull(context, "context");
            // Tracked as soon as it is opened, so Context.close releases it even when the walk
            // never reaches it. Added at the front so inner levels close before outer ones.
            if (subIterator != null) {
                context.openIterators().addFirst(subIterator);
            }
        }

        void walk(Consumer<T> downstream) throws RejectedExecutionException {
            // Pre-order: the element is emitted before any child. In parallel mode downstream is
            // called from several pool threads at once and must cope with that.
            downstream.accept(element);
            if (subIterator != null) {
                final int nextDepth = this.depth + 1;
                context.forEachChild(subIterator, input -> {
                    Entry<T, I> entry = nextEntry(input, nextDepth, context);
                    if (entry != null) {
                        entry.walk(downstream);
                    }
                });
            }
        }
    }

    private static <T, I extends Input<I>> Entry<T, I> nextEntry(I input, int depth, Context<T, I> context) {
        // Children are requested only below maxDepth. With maxDepth 0, just the start is emitted
        // and its iterator is never asked for. With maxDepth 2, grandchildren at depth 2 become
        // leaf entries. Any Skip returns null, which callers treat as nothing to walk.
        return switch (context.mappingDecider().apply(input)) {
            case Decision.Accept(T element) when depth < context.maxDepth() -> switch (input.iterator().orElse(null)) {
                case null -> new Entry<>(element, depth, context);
                case Decision.Accept(CloseableIterator<I> iterator) -> new Entry<>(element, depth, context, iterator);
                case Decision.Skip<?> __ -> null;
            };
            case Decision.Accept(T element) -> new Entry<>(element, depth, context);
            case Decision.Skip<?> __ -> null;
        };
    }

    private TreeWalker() {}
}
