/*
 * Static helpers for arrays, collections and maps: linear membership tests per element type,
 * null-coalescing overloads that each delegate to the next smaller one, indexed list generation,
 * order-keeping de-duplication, a put-if-missing lookup and a map merge.
 */
package cz.dorvezo.commons.util;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.IntFunction;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.Nullable;

/**
 * Utilities for collections.
 */
@SuppressWarnings({"PMD.AccessorClassGeneration", "PMD.ShortVariable"})
public final class CollectionUtil {

    @Contract(pure = true)
    public static boolean contains(@NonNull byte[] collection, byte b) {
        // Linear scan that returns on the first match, so an empty array gives false.
        for (byte e : collection) {
            if (e == b) {
                return true;
            }
        }
        return false;
    }

    @Contract(pure = true)
    public static boolean contains(@NonNull char[] collection, char c) {
        for (char e : collection) {
            if (e == c) {
                return true;
            }
        }
        return false;
    }

    @Contract(pure = true)
    public static boolean contains(@NonNull short[] collection, short s) {
        for (short e : collection) {
            if (e == s) {
                return true;
            }
        }
        return false;
    }

    @Contract(pure = true)
    public static boolean contains(@NonNull int[] collection, int i) {
        for (int e : collection) {
            if (e == i) {
                return true;
            }
        }
        return false;
    }

    @Contract(pure = true)
    public static boolean contains(@NonNull long[] collection, long l) {
        for (long e : collection) {
            if (e == l) {
                return true;
            }
        }
        return false;
    }

    @Contract(pure = true)
    public static boolean contains(@NonNull float[] collection, float f) {
        // Compares with ==, so a NaN target is never found and 0.0f matches -0.0f; the double
        // overload behaves the same.
        for (float e : collection) {
            if (e == f) {
                return true;
            }
        }
        return false;
    }

    @Contract(pure = true)
    public static boolean contains(@NonNull double[] collection, double d) {
        for (double e : collection) {
            if (e == d) {
                return true;
            }
        }
        return false;
    }

    @Contract(pure = true)
    public static <T> boolean contains(@NonNull T[] collection, @Nullable T t) {
        for (T e : collection) {
            // Compares each array element with t via Objects.equals, so a null element matches only
            // a null t and otherwise the element's own equals decides a match.
            if (Objects.equals(e, t)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return Returns the first non-{@code null} or {@code null}.
     */
    @Nullable
    @Contract("null, null -> null; !null, _ -> !null; _, !null -> !null")
    public static <T> T coalesce(@Nullable final T o1,
                                 @Nullable final T o2) {

        return o1 != null ? o1 : o2;
    }

    /**
     * @return Returns the first non-{@code null} or {@code null}.
     */
    @Nullable
    @Contract("null, null, null -> null; !null, _, _ -> !null; _, !null, _ -> !null; "
            + "_, _, !null -> !null")
    public static <T> T coalesce(@Nullable final T o1,
                                 @Nullable final T o2,
                                 @Nullable final T o3) {

        // Each overload checks its first argument and hands the rest to the overload with one
        // fewer parameter, so coalesce(null, null, "a") falls through to the two-argument form and
        // returns "a".
        return o1 != null ? o1 : coalesce(o2, o3);
    }

    /**
     * @return Returns the first non-{@code null} or {@code null}.
     */
    @Nullable
    @Contract("null, null, null, null -> null; !null, _, _, _ -> !null; _, !null, _, _ -> !null; "
            + "_, _, !null, _ -> !null; _, _, _, !null -> !null")
    public static <T> T coalesce(@Nullable final T o1,
                                 @Nullable final T o2,
                                 @Nullable final T o3,
                                 @Nullable final T o4) {

        return o1 != null ? o1 : coalesce(o2, o3, o4);
    }

    /**
     * @return Returns the first non-{@code null} or {@code null}.
     */
    @Nullable
    @Contract("null, null, null, null, null -> null; !null, _, _, _, _ -> !null; "
            + "_, !null, _, _, _ -> !null; _, _, !null, _, _ -> !null; "
            + "_, _, _, !null, _ -> !null; _, _, _, _, !null -> !null")
    public static <T> T coalesce(@Nullable final T o1,
                                 @Nullable final T o2,
                                 @Nullable final T o3,
                                 @Nullable final T o4,
                                 @Nullable final T o5) {

        return o1 != null ? o1 : coalesce(o2, o3, o4, o5);
    }

    /**
     * @return Generates a list of {@code length} elements using the {@code loader}.
     */
    @SuppressWarnings("Java8ListReplaceAll")
    public static <T> List<T> loadList(final int length, @NonNull final IntFunction<T> loader) {
        Objects.requireNonNull(loader, "loader is null");
        // Zero or negative length is rejected, so this never returns an empty list.
        if (length <= 0) {
            throw new IllegalArgumentException("length is lower than 1");
        }

        // loader is called once per index in ascending order; with length 3 it receives 0, 1, 2
        // and the list holds its results in that order.
        return IntStream.range(0, length).mapToObj(loader).collect(Collectors.toList());
    }

    /**
     * @return distinct elements from collection, in their original order
     */
    @SuppressWarnings("unused")
    public static <T, R extends Collection<T>> List<T> distinct(final R data) {
        // LinkedHashSet keeps the first occurrence of each equal element in iteration order, so
        // [b, a, b] becomes [b, a]; the result is a new list separate from data.
        return new ArrayList<>(new LinkedHashSet<>(data));
    }

    /**
     * @return value in the map if exists, otherwise place and return sentFileData
     */
    @SuppressWarnings("unused")
    public static <K, V> V getPutIfAbsent(@NonNull final Map<K, V> map,
                                          final K key,
                                          final V sentFileData) {
        // Presence is tested with containsKey, so a key already mapped to null keeps null and null
        // is returned instead of sentFileData.
        if (!map.containsKey(key)) {
            map.put(key, sentFileData);
        }
        return map.get(key);
    }

    /**
     * Combines the entries of the base {@link Map} with the given entries into a new {@link Map}.
     *
     * @param baseMap          {@link Map} whose entries are taken first
     * @param mapGroupToEntity entries added to the result
     * @return Combined {@link Map}
     */
    @SafeVarargs
    @NonNull
    public static <K, V> Map<K, V> merge(@NonNull final Map<K, V> baseMap,
                                         final Map.Entry<K, V>... mapGroupToEntity) {

        // Collectors.toMap throws IllegalStateException when a key appears both in baseMap and in
        // the added entries, and throws on null values, so callers must pass disjoint keys and
        // non-null values.
        return Stream.concat(baseMap.entrySet().stream(),
                        Map.ofEntries(mapGroupToEntity).entrySet().stream())
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    @SuppressWarnings("java:S1118")
    private CollectionUtil() {
    }
}
