/*
 * Either an Accept carrying a non-null element, or the shared Skip instance. map transforms an
 * accepted element and turns a null result into Skip, while Skip maps to itself.
 */
package io.zalnetia.common.util.structs;

import java.util.Objects;
import java.util.function.Function;

public sealed interface Decision<T> permits Decision.Accept, Decision.Skip {

    record Accept<T>(T element) implements Decision<T> {

        public Accept {
            Objects.requireNonNull(element);
        }

        @Override
        public <F> Decision<F> map(Function<? super T, ? extends F> mapper) {
            return ofNullable(mapper.apply(element));
        }
    }

    final class Skip<T> implements Decision<T> {

        private static final Skip<?> SKIP = new Skip<>();

        @SuppressWarnings("unchecked")
        public static <E> Skip<E> singleton() {
            // Unchecked cast of the single instance, which serves any type because Skip holds no
            // element.
            return (Skip<E>) SKIP;
        }

        private Skip() {}

        @Override
        public <F> Decision<F> map(Function<? super T, ? extends F> mapper) {
            return (Decision<F>) SKIP;
        }
    }

    static <T> Accept<T> accept(T element) {
        return new Accept<>(element);
    }

    static <T> Skip<T> skip() {
        return Skip.singleton();
    }

    static <T> Decision<T> ofNullable(T element) {
        // E.g. ofNullable(null) gives Skip, and accept("a").map(s -> null) also ends in Skip
        // through this method.
        return element != null ? accept(element) : skip();
    }

    <U> Decision<U> map(Function<? super T, ? extends U> mapper);
}
