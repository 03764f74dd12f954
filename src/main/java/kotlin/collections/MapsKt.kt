/*
 * Bulk-inserts key-value pairs into a persistent map builder and copies a LinkedHashMap into a map
 * sorted by a given comparator.
 */
@file:JvmName("MapsKt")

package kotlin.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap
import java.util.Comparator
import java.util.LinkedHashMap
import java.util.SortedMap
import kotlin.sequences.Sequence

public fun <T, S> putAllSequence(dest: PersistentMap.Builder<T, S>, other: Sequence<Pair<T, S>>) {
    dest.putAll(other)
};

public fun <K, V> putAllPairs(builder: PersistentMap.Builder<K, V>, pairs: Array<out Pair<K, V>>) {
    builder.putAll(pairs)
};

/**
 * Keys the comparator finds equal collapse into one entry holding the later value.
 */
public fun <T, S> toSortedMapWith(dest: LinkedHashMap<T, S>, comparator: Comparator<in T>): SortedMap<T, S> {
    return dest.toSortedMap(comparator)
};
