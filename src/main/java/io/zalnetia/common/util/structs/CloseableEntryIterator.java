/*
 * Closeable iterator over map entries that adds a key-and-value form of forEachRemaining and an
 * empty instance.
 */
package io.zalnetia.common.util.structs;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.function.BiConsumer;

public interface CloseableEntryIterator<K, V> extends CloseableIterator<Map.Entry<K, V>> {

    /**
     * Drains the remaining entries but leaves closing the iterator to the caller.
     */
    default void forEachRemaining(BiConsumer<? super K, ? super V> action) {
        Objects.requireNonNull(action);
        while (hasNext()) {
            Map.Entry<K, V> entry = next();
            action.accept(entry.getKey(), entry.getValue());
        }
    }

    static <K, V> CloseableEntryIterator<K, V> empty() {
        // Each call builds a new instance whose next throws NoSuchElementException and whose close
        // does nothing.
        return new CloseableEntryIterator<K, V>() {

            @Override
            public boolean hasNext() {
                return false;
            }

            @Override
            public Map.Entry<K, V> next() {
                throw new NoSuchElementException();
            }

            @Override
            public void close() {}
        };
    }
}
