/*
 * Builds mutable one-entry HashMaps; mapOf takes a Kotlin Pair apart and hands its two halves to
 * hashMapOf.
 */
package com.common.util.collection;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * One-entry maps, for event parameters and request fields.
 */
public final class MapUtils {

    private MapUtils() {
    }

    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V> pair) {
        return hashMapOf(pair.getFirst(), pair.getSecond());
    }

    public static <K, V> HashMap<K, V> hashMapOf(K key, V value) {
        // A new map is made on every call, so callers may add to it without touching any other
        // map.
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
