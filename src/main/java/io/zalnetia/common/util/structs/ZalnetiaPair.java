/*
 * Holds two final references; equals and hashCode are Object's, so pairs with equal contents are
 * still different map keys.
 */
package io.zalnetia.common.util.structs;

/**
 * Two values held together, such as a query parameter's name and value.
 */
public final class ZalnetiaPair<K, V> {

    private final K k;
    private final V v;

    public ZalnetiaPair(K k, V v) {
        this.k = k;
        this.v = v;
    }

    public K getK() {
        return k;
    }

    public V getV() {
        return v;
    }

}
