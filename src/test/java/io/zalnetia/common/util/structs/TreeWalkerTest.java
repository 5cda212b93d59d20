/*
 * Walks a small tree through TreeWalker with a depth limit and a decider that drops some nodes.
 * The walk runs serially and on a fork-join pool, and each node's children iterator logs its name
 * when closed. The tests check the names emitted and which iterators were closed, how many times
 * and in what order, including when the output is closed in the middle of a walk or before it
 * starts.
 */
package io.zalnetia.common.util.structs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ForkJoinPool;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

class TreeWalkerTest {

    /**
     * Counts, per node name, how often its children iterator was closed.
     */
    private final Queue<String> closes = new ConcurrentLinkedQueue<>();

    private final class Node implements TreeWalker.Input<Node> {
        private final String name;
        private final List<Node> children;

        Node(String name, Node... children) {
            this.name = name;
            this.children = List.of(children);
        }

        @Override
        public Optional<Decision<CloseableIterator<Node>>> iterator() {
            // A leaf reports no iterator at all, so there is nothing to open or close for it.
            if (children.isEmpty()) {
                return Optional.empty();
            }
            // Nodes named unreadable refuse their children with a skip decision, and the walk then
            // emits no name for them.
            if (name.startsWith("unreadable")) {
                return Optional.of(Decision.skip());
            }
            Iterator<Node> it = children.iterator();
            return Optional.of(Decision.accept(new CloseableIterator<>() {
                @Override
                public boolean hasNext() {
                    return it.hasNext();
                }

                @Override
                public Node next() {
                    return it.next();
                }

                @Override
                public void close() {
                    closes.add(name);
                }
            }));
        }
    }

    /**
     * Depth 0 is root; a, unreadable and b are depth 1; a1 and skipped are depth 2; a1x, s1 and u1
     * are depth 3.
     */
    private final Node root = new Node("root",
            new Node("a", new Node("a1", new Node("a1x")), new Node("skipped", new Node("s1"))),
            new Node("unreadable", new Node("u1")),
            new Node("b"));

    /**
     * Nodes whose name starts with "skipped" get a skip decision; every other node is accepted
     * under its own name.
     */
    private static final Function<Node, Decision<String>> DECIDER =
            node -> node.name.startsWith("skipped") ? Decision.skip() : Decision.accept(node.name);

    @Test
    void walksPreOrderWithSkipsAndMaxDepthSeriallyAndInParallel() {
        List<String> serial = new ArrayList<>();
        try (TreeWalker.Output<String> output = TreeWalker.open(root, 2, false, DECIDER)) {
            output.forEach(serial::add);
            // The second forEach adds nothing, so the output can be walked only once.
            output.forEach(serial::add);
        }
        // With max depth 2, a1x is never reached, skipped is dropped by the decider and unreadable
        // by its skip, which leaves root, a, a1 and b.
        assertEquals(List.of("root", "a", "a1", "b"), serial);
        // Only root and a opened iterators: a1 sits at the depth limit and b is a leaf. The inner
        // iterator is closed before the outer one.
        assertEquals(List.of("a", "root"), new ArrayList<>(closes));

        closes.clear();
        Queue<String> parallel = new ConcurrentLinkedQueue<>();
        ForkJoinPool pool = new ForkJoinPool(2);
        try (TreeWalker.Output<String> output = TreeWalker.open(root, 2, true, pool, DECIDER)) {
            output.forEach(parallel::add);
        } finally {
            pool.shutdown();
        }
        // Parallel order is not fixed, so only the set of names and the absence of duplicates
        // (four names) are compared.
        assertEquals(new HashSet<>(serial), new HashSet<>(parallel));
        assertEquals(4, parallel.size());
        assertEquals(new HashSet<>(List.of("a", "root")), new HashSet<>(closes));
        assertEquals(2, closes.size());
    }

    @Test
    void closingMidWalkClosesEachOpenIteratorOnce() {
        try (TreeWalker.Output<String> output = TreeWalker.open(root, 5, false, DECIDER)) {
            output.forEach(name -> {
                if (name.equals("a1x")) {
                    output.close();
                    // Closing from inside the walk at a1x closes the open iterators innermost
                    // first, before forEach returns.
                    assertEquals(List.of("a1", "a", "root"), new ArrayList<>(closes));
                }
            });
        }
        // The try-with-resources close that follows closes nothing a second time.
        assertEquals(List.of("a1", "a", "root"), new ArrayList<>(closes));

        // Opened but never walked: closed with the output
        closes.clear();
        // Opening alone already opens the root's iterator, and closing the unwalked output closes
        // it.
        TreeWalker.open(root, 2, false, DECIDER).close();
        assertEquals(List.of("root"), new ArrayList<>(closes));

        List<String> none = new ArrayList<>();
        // An empty output calls the action for nothing.
        TreeWalker.Output.<String>empty().forEach(none::add);
        assertTrue(none.isEmpty());
    }
}
