/*
 * Supplies map operations for Optional and for OptionalInt, OptionalLong and OptionalDouble, which
 * have no map of their own, covering conversion between every pair of the four kinds. Each method
 * applies the mapper only when a value is present and wraps the result in the target type;
 * otherwise it returns the target type's empty value. The methods share no state apart from two
 * constant OptionalDouble values, and the class cannot be instantiated.
 */
package io.zalnetia.common.util;

import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.function.DoubleFunction;
import java.util.function.DoubleToIntFunction;
import java.util.function.DoubleToLongFunction;
import java.util.function.DoubleUnaryOperator;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.IntToDoubleFunction;
import java.util.function.IntToLongFunction;
import java.util.function.IntUnaryOperator;
import java.util.function.LongFunction;
import java.util.function.LongToDoubleFunction;
import java.util.function.LongToIntFunction;
import java.util.function.LongUnaryOperator;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

/**
 * Utility methods for working with {@link Optional} types, including primitive constants and
 * mapping operations not available on the primitive versions.
 *
 */
public final class Optionals {
    /**
     * Shared present values 0.0 and 1.0; OptionalDouble is immutable, so one instance can serve
     * every caller.
     */
    public static final OptionalDouble ZERO_DOUBLE = OptionalDouble.of(0);
    public static final OptionalDouble ONE_DOUBLE = OptionalDouble.of(1);

    // Transform methods for Optional.

    public static <T, R> Optional<R> map(Optional<T> opt, Function<T, R> mapper) {
        // Delegates to Optional.map, so a null mapper result gives an empty Optional, while the
        // primitive variants always wrap their result as present.
        return opt.map(mapper);
    }

    public static <T> OptionalInt mapToInt(Optional<T> opt, ToIntFunction<T> mapper) {
        // orElseThrow cannot throw here because isPresent is checked first; the mapper runs only
        // for a present value, and any exception it throws propagates.
        return opt.isPresent() ? OptionalInt.of(mapper.applyAsInt(opt.orElseThrow())) : OptionalInt.empty();
    }

    public static <T> OptionalLong mapToLong(Optional<T> opt, ToLongFunction<T> mapper) {
        return opt.isPresent() ? OptionalLong.of(mapper.applyAsLong(opt.orElseThrow())) : OptionalLong.empty();
    }

    public static <T> OptionalDouble mapToDouble(Optional<T> opt, ToDoubleFunction<T> mapper) {
        return opt.isPresent() ? OptionalDouble.of(mapper.applyAsDouble(opt.orElseThrow())) : OptionalDouble.empty();
    }

    // Transform methods for OptionalInt.

    public static OptionalInt map(OptionalInt opt, IntUnaryOperator mapper) {
        // Works like Optional.map for the primitive type: OptionalInt.of(5) with x -> x * 2 gives
        // OptionalInt.of(10), and an empty input gives OptionalInt.empty().
        return opt.isPresent() ? OptionalInt.of(mapper.applyAsInt(opt.orElseThrow())) : OptionalInt.empty();
    }

    public static OptionalLong mapToLong(OptionalInt opt, IntToLongFunction mapper) {
        return opt.isPresent() ? OptionalLong.of(mapper.applyAsLong(opt.orElseThrow())) : OptionalLong.empty();
    }

    public static OptionalDouble mapToDouble(OptionalInt opt, IntToDoubleFunction mapper) {
        return opt.isPresent() ? OptionalDouble.of(mapper.applyAsDouble(opt.orElseThrow())) : OptionalDouble.empty();
    }

    public static <T> Optional<T> mapToObj(OptionalInt opt, IntFunction<T> mapper) {
        // Note: the mapper may return null, which yields an empty Optional
        return opt.isPresent() ? Optional.ofNullable(mapper.apply(opt.orElseThrow())) : Optional.empty();
    }

    // Transform methods for OptionalLong.

    public static OptionalLong map(OptionalLong opt, LongUnaryOperator mapper) {
        return opt.isPresent() ? OptionalLong.of(mapper.applyAsLong(opt.orElseThrow())) : OptionalLong.empty();
    }

    /**
     * Narrowing is left to the mapper; a cast such as l -> (int) l keeps only the low 32 bits, so
     * 4294967297 maps to 1.
     */
    public static OptionalInt mapToInt(OptionalLong opt, LongToIntFunction mapper) {
        return opt.isPresent() ? OptionalInt.of(mapper.applyAsInt(opt.orElseThrow())) : OptionalInt.empty();
    }

    public static OptionalDouble mapToDouble(OptionalLong opt, LongToDoubleFunction mapper) {
        return opt.isPresent() ? OptionalDouble.of(mapper.applyAsDouble(opt.orElseThrow())) : OptionalDouble.empty();
    }

    public static <T> Optional<T> mapToObj(OptionalLong opt, LongFunction<T> mapper) {
        // Note: the mapper may return null, which yields an empty Optional
        return opt.isPresent() ? Optional.ofNullable(mapper.apply(opt.orElseThrow())) : Optional.empty();
    }

    // Transform methods for OptionalDouble.

    public static OptionalDouble map(OptionalDouble opt, DoubleUnaryOperator mapper) {
        // A NaN result is still wrapped as present, since OptionalDouble.of accepts any double.
        return opt.isPresent() ? OptionalDouble.of(mapper.applyAsDouble(opt.orElseThrow())) : OptionalDouble.empty();
    }

    /**
     * Rounding is the mapper's choice: d -> (int) d truncates toward zero, so -2.7 maps to -2.
     */
    public static OptionalInt mapToInt(OptionalDouble opt, DoubleToIntFunction mapper) {
        return opt.isPresent() ? OptionalInt.of(mapper.applyAsInt(opt.orElseThrow())) : OptionalInt.empty();
    }

    public static OptionalLong mapToLong(OptionalDouble opt, DoubleToLongFunction mapper) {
        return opt.isPresent() ? OptionalLong.of(mapper.applyAsLong(opt.orElseThrow())) : OptionalLong.empty();
    }

    public static <T> Optional<T> mapToObj(OptionalDouble opt, DoubleFunction<T> mapper) {
        // Note: the mapper may return null, which yields an empty Optional
        return opt.isPresent() ? Optional.ofNullable(mapper.apply(opt.orElseThrow())) : Optional.empty();
    }

    // Hide default constructor.

    private Optionals() {
    }
}
