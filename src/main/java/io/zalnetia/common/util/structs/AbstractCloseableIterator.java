/*
 * Combines Guava's AbstractIterator, which is driven by computeNext, with the CloseableIterator
 * contract.
 */
package io.zalnetia.common.util.structs;

import com.google.common.collect.AbstractIterator;

public abstract class AbstractCloseableIterator<T> extends AbstractIterator<T> implements CloseableIterator<T> {}
