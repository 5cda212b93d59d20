/*
 * Insertion-ordered queue that holds at most one element per key. It combines a HashMap from key
 * to node with a doubly linked list between two sentinel nodes. push appends at the back and
 * pushUrgent inserts at the front. Both first remove any element already stored under the same
 * key, so re-pushing moves that key and replaces its value. pop, remove and get find nodes through
 * the map instead of scanning the list, and size is the map's size.
 */
package io.zalnetia.common.util.queue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class HashQueue<K> implements Iterable<HashQueueObject<K>> {

    private final Map<K, Node<K>> map;
    /**
     * Sentinels with null values. Real nodes always sit between them, so linking never has to
     * handle an empty list.
     */
    private final Node<K> head, tail;

    public HashQueue() {
        this.map = new HashMap<>();
        this.head = new Node<>(null);
        this.tail = new Node<>(null);
        this.head.next = tail;
        this.tail.prev = head;
    }

    private Node<K> insert(HashQueueObject<K> value, Node<K> next) {
        Node<K> node = new Node<>(value);
        // Drops any existing node for the key before the new one is mapped and linked, keeping the
        // map and the list in step.
        remove(value.getQueueKey());
        map.put(value.getQueueKey(), node);
        Node<K> prev = next.prev;
        prev.next = node;
        next.prev = node;
        node.next = next;
        node.prev = prev;
        return node;
    }

    public void pushUrgent(HashQueueObject<K> value) {
        // Unlink an existing entry first so head.next never points to a removed node
        remove(value.getQueueKey());
        insert(value, head.next);
    }

    public void push(HashQueueObject<K> value) {
        insert(value, tail);
    }

    private HashQueueObject<K> remove(Node<K> node) {
        HashQueueObject<K> value = node.value;
        // Unlinks only when the key was still mapped; otherwise it returns null without touching
        // the list.
        if (map.remove(value.getQueueKey()) != null) {
            Node<K> next = node.next;
            Node<K> prev = node.prev;
            prev.next = next;
            next.prev = prev;
            return value;
        }
        return null;
    }

    public HashQueueObject<K> remove(K key) {
        Node<K> node = map.get(key);
        if (node == null) {
            return null;
        }
        return remove(node);
    }

    public HashQueueObject<K> pop() {
        Node<K> node = head.next;
        // On an empty queue head.next is the tail sentinel, and its null value makes pop return
        // null.
        if (node == null || node.value == null) {
            return null;
        }
        return remove(node);
    }

    public boolean contains(HashQueueObject<K> value) {
        K key = value.getQueueKey();
        return map.containsKey(key);
    }

    public boolean contains(K key) {
        return map.containsKey(key);
    }

    public HashQueueObject<K> get(K key) {
        Node<K> node = map.get(key);
        if (node == null) {
            return null;
        }
        return node.value;
    }

    public void clear() {
        // Relinking the sentinels detaches every node at once.
        this.head.next = tail;
        this.tail.prev = head;
        this.map.clear();
    }

    public int size() {
        return map.size();
    }

    @Override
    public Iterator<HashQueueObject<K>> iterator() {
        return new QueueIterator<>(head, tail);
    }

    private static class Node<K> {

        HashQueueObject<K> value;
        Node<K> prev, next;

        Node(HashQueueObject<K> value) {
            this.value = value;
        }
    }

    private static class QueueIterator<K> implements Iterator<HashQueueObject<K>> {

        private Node<K> current;
        private final Node<K> tail;

        QueueIterator(Node<K> head, Node<K> tail) {
            this.current = Objects.requireNonNull(head);
            this.tail = Objects.requireNonNull(tail);
        }

        @Override
        public boolean hasNext() {
            return current.next != tail;
        }

        @Override
        public HashQueueObject<K> next() {
            // NOTE: Calling next() when hasNext() == false is not checked
            Node<K> node = (this.current = this.current.next);
            return node.value;
        }
    }
}
