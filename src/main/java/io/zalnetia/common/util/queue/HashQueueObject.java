/*
 * Supplies the key HashQueue uses to index and deduplicate an element.
 */
package io.zalnetia.common.util.queue;

public interface HashQueueObject<K> {
    K getQueueKey();
}
