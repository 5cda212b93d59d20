/*
 * Lets try-with-resources close such an iterator without catching Exception.
 */
package io.zalnetia.common.util.structs;

import java.util.Iterator;

/**
 * Iterator holding resources released by close, which throws no checked exception.
 */
public interface CloseableIterator<T> extends Iterator<T>, AutoCloseable {

    @Override
    void close();
}
