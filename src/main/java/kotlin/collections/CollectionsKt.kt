/*
 * Wrappers that forward to the standard library's Iterable, Collection and List extensions and to
 * the bulk add, remove and retain members of mutable collections and a persistent set builder.
 * Apart from sizeOrDefault, each function is a single forwarding call, so empty input, ordering
 * and exceptions behave as in the called function. The two join functions decode a mask whose set
 * bits swap arguments for library defaults, with joinIterableTo's bits shifted one place up.
 * Nothing is shared between calls.
 */
@file:JvmName("CollectionsKt")

package kotlin.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import app.ui.compose.NavGraphLambda
import java.security.SecureRandom
import java.util.HashSet
import java.util.TreeSet
import kotlin.random.Random
import kotlin.ranges.IntRange
import kotlin.sequences.Sequence

/**
 * Returns NaN for an empty list.
 */
public fun averageDoubles(src: ArrayList<Double>): Double {
    return src.average()
};

/**
 * Bit 1 is not read, so separator is bit 2, prefix 4, postfix 8, limit 16, truncated 32 and
 * transform 64. The result is buffer itself after appending, and mask 126 on [1, 2] appends "1,
 * 2".
 */
public fun <T> joinIterableTo(
    elements: Iterable<T>, buffer: Appendable, separator: String?,
    prefix: String?, postfix: String?,
    transform: ((T) -> CharSequence)?, mask: Int
): Appendable {
    // set bits in mask select the stdlib defaults for the matching arguments
    return elements.joinTo(
        buffer,
        if ((mask and 2) != 0) ", " else separator!!,
        if ((mask and 4) != 0) "" else prefix!!,
        if ((mask and 8) != 0) "" else postfix!!,
        if ((mask and 16) != 0) -1 else 0,
        if ((mask and 32) != 0) "..." else throw NullPointerException(),
        if ((mask and 64) != 0) null else transform
    )
};

/**
 * Returns null for an empty list.
 */
public fun <T : Comparable<T>> minComparable(l: ArrayList<T>): T? {
    return l.minOrNull()
};

/**
 * Removes in place every element for which predicate returns false.
 */
public fun <T> retainMatching(list: MutableIterable<T>, predicate: (T) -> Boolean) {
    list.retainAll(predicate)
};

public fun toIntArrayList(src: List<Int>): IntArray {
    return src.toIntArray()
};

/**
 * Builds a new list of the same size and order; the source is not changed.
 */
public fun <T, R> mapElements(s: Collection<T>, transform: (T) -> R): List<R> {
    return s.map(transform)
};

public fun toFloatArrayList(list: List<Float>): FloatArray {
    return list.toFloatArray()
};

/**
 * Returns null for an empty list.
 */
public fun <T : Comparable<T>> maxComparable(c: List<T>): T? {
    return c.maxOrNull()
};

/**
 * Removes in place every element for which predicate returns true.
 */
public fun <T> removeIfMatching(list: MutableList<T>, predicate: (T) -> Boolean) {
    list.removeAll(predicate)
};

/**
 * Pairs each element with its position on iteration, so [a, b] yields (0, a) then (1, b).
 */
public fun <T> indexedList(l: List<T>): Iterable<IndexedValue<T>> {
    return l.withIndex()
};

public fun listToDoubleArray(list: List<Double>): DoubleArray {
    return list.toDoubleArray()
};

/**
 * Returns a new ascending list and leaves the input untouched.
 */
public fun <T : Comparable<T>> sortedCopy(list: List<T>): List<T> {
    return list.sorted()
};

public fun averageFloats(src: ArrayList<Float>): Double {
    return src.average()
};

/**
 * Returns a new shuffled list whose order comes from the given SecureRandom; l keeps its order.
 */
public fun <T> shuffledWith(l: List<T>, random: SecureRandom): List<T> {
    return l.shuffled(random)
}

public fun <T> removeSequenceElements(c: MutableCollection<in T>, u: Sequence<T>) {
    c.removeAll(u)
};

public fun <T> addSequenceElements(c: MutableCollection<in T>, u: Sequence<T>) {
    c.addAll(u)
};

/**
 * Returns NaN for an empty list.
 */
public fun averageLongs(list: List<Long>): Double {
    return list.average()
};

public fun <T : Any> filterNotNullElements(src: Collection<T?>): List<T> {
    return src.filterNotNull()
};

/**
 * Concatenates the inner iterables in order, so [[1, 2], [3]] becomes [1, 2, 3].
 */
public fun <T> flattenLists(s: ArrayList<out Iterable<T>>): List<T> {
    return s.flatten()
};

/**
 * The result is as long as the shorter input, so three and two elements give two pairs.
 */
public fun <T, R> zipIterables(a: Iterable<T>, b: Collection<R>): List<Pair<T, R>> {
    return a.zip(b)
};

/**
 * Keeps the elements that are instances of t, checked at run time, and drops nulls.
 */
public fun <R> filterIsInstanceOf(s: List<*>, t: Class<R>): List<R> {
    return s.filterIsInstance(t)
};

public fun <T> toHashSetList(content: ArrayList<T>): HashSet<T> {
    return content.toHashSet()
};

public fun toBooleanArrayList(s: List<Boolean>): BooleanArray {
    return s.toBooleanArray()
};

public fun <T> appendArrayElements(a: List<T>, b: Array<out T>): List<T> {
    return a.plus(b)
};

public fun sumFloats(list: List<Float>): Float {
    return list.sum()
};

/**
 * An n above the size returns every element, and a negative n throws.
 */
public fun <T> takeFirst(src: List<T>, n: Int): List<T> {
    return src.take(n)
};

/**
 * 1..5 counts 5, and an empty range counts 0.
 */
public fun countRange(range: IntRange): Int {
    return range.count()
};

public fun <T> addIterableElements(iterable: Iterable<T>, selection: MutableCollection<in T>) {
    selection.addAll(iterable)
}

/**
 * Throws on an empty list.
 */
public fun <T> randomElement(m: List<T>, random: Random.Default): T {
    return m.random(random)
};

/**
 * Modifies the builder so that only elements also present in iter remain.
 */
public fun <T> retainBuilderElements(builder: PersistentSet.Builder<T>, iter: Iterable<T>) {
    builder.retainAll(iter)
};

/**
 * Uses the same mask bits as the array joins, from 1 for the separator up to 32 for the transform.
 */
public fun <T> joinIterableToString(
    collection: Iterable<T>, separator: String?, prefix: String?,
    postfix: String?, transform: ((T) -> CharSequence)?, mask: Int
): String {
    // set bits in mask select the stdlib defaults for the matching arguments
    return collection.joinToString(
        if ((mask and 1) != 0) ", " else separator!!,
        if ((mask and 2) != 0) "" else prefix!!,
        if ((mask and 4) != 0) "" else postfix!!,
        if ((mask and 8) != 0) -1 else 0,
        if ((mask and 16) != 0) "..." else throw NullPointerException(),
        if ((mask and 32) != 0) null else transform
    )
};

/**
 * Returns a live view in which index i reads list[size - 1 - i], and writes through it change
 * list.
 */
public fun <T> reversedMutableView(list: ArrayList<T>): MutableList<T> {
    return list.asReversed()
};

/**
 * l must be sorted ascending with nulls first, because null compares below any value; a miss
 * returns -(insertionPoint) - 1.
 */
public fun <T : Comparable<T>> binarySearchComparable(l: List<T?>, key: T?): Int {
    return l.binarySearch(key)
};

/**
 * Searches only [0, toIndex); comparison must return zero at the target, a negative value below it
 * and a positive value above it.
 */
public fun <T> binarySearchBy(list: List<T>, toIndex: Int, comparison: (T) -> Int): Int {
    return list.binarySearch(0, toIndex, comparison)
};

public fun <T> binaryIndexOf(list: List<T>, compare: (T) -> Int): Int {
    return list.binarySearch(comparison = compare)
};

public fun toByteArrayList(src: ArrayList<Byte>): ByteArray {
    return src.toByteArray()
};

/**
 * Returns true for an empty collection.
 */
public fun <T> allMatch(elements: Collection<T>, predicate: (T) -> Boolean): Boolean {
    return elements.all(predicate)
};

public fun <T> removeArrayElements(c: MutableCollection<in T>, u: Array<out T>) {
    c.removeAll(u)
};

/**
 * Elements of c are removed from u, the reverse of the argument order in removeArrayElements.
 */
public fun <T> removeIterableElements(c: Iterable<T>, u: MutableCollection<in T>) {
    u.removeAll(c)
};

public fun sumLongs(src: List<Long>): Long {
    return src.sum()
};

/**
 * Calls transform once per adjacent pair in the set's sorted order, so {1, 2, 3} yields windows
 * [1, 2] and [2, 3].
 */
public fun windowPairs(set: TreeSet<*>, transform: NavGraphLambda) {
    set.windowed(2, transform = transform)
};

/**
 * Never iterates, so a lazy iterable is not consumed.
 */
public fun sizeOrDefault(iterable: Iterable<*>): Int {
    // size of a collection, 10 for any other iterable
    return if (iterable is Collection<*>) iterable.size else 10
};

public fun <T> addArrayElements(c: MutableCollection<in T>, u: Array<out T>) {
    c.addAll(u)
};

public fun toLongArrayList(src: List<Long>): LongArray {
    return src.toLongArray()
};
