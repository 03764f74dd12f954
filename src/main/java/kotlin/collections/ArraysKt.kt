/*
 * Thin wrappers over the Kotlin standard library's array extensions, each forwarding its arguments
 * to fill, copyInto, sort, sortDescending, binarySearch, copyOfRange, plus, joinTo or
 * joinToString. The fill, copy and sort calls write into the array passed in, while
 * copyFloatsPrefix, appendSetToArray and the join-to-string functions build a new result. Several
 * functions take a trailing mask Int whose set bits replace single arguments with the library
 * defaults, so a caller may pass any placeholder for an argument whose bit is set. The functions
 * share no state and need no call order.
 */
@file:JvmName("ArraysKt")

package kotlin.collections

import io.ktor.server.engine.x2NmP
import kotlinx.coroutines.internal.Symbol
import java.io.IOException

/**
 * Fills dst from index 0 up to but not including the chosen end; on a 5-element array, mask 4
 * fills indices 0..4 whatever toIndex is, while mask 0 with toIndex 3 fills only 0..2, and a
 * toIndex above dst.size makes the library throw.
 */
fun fillInts(dst: IntArray, value: Int, toIndex: Int, mask: Int) {
    // bit 4 of mask selects the default end index
    ArraysKt___fill(dst, value, if ((mask and 4) != 0) dst.size else toIndex)
};

/**
 * The start index is fixed at 0, so callers can only choose the exclusive end.
 */
private fun ArraysKt___fill(dst: IntArray, value: Int, toIndex: Int) {
    dst.fill(value, 0, toIndex)
}

/**
 * Copies src[srcStart, srcEnd) to the front of dst, which needs at least srcEnd - srcStart slots.
 */
fun copyBytesRange(src: ByteArray, srcStart: Int, srcEnd: Int, dst: ByteArray) {
    src.copyInto(dst, 0, srcStart, srcEnd)
};

/**
 * Copies src[srcStart, srcEnd) into dst starting at dstStart; srcStart 2, srcEnd 5 and dstStart 1
 * write three chars into dst[1..3].
 */
fun copyCharsRange(src: CharArray, dst: CharArray, dstStart: Int, srcStart: Int, srcEnd: Int) {
    src.copyInto(dst, dstStart, srcStart, srcEnd)
};

fun copyFloatsRange(src: FloatArray, dst: FloatArray, dstStart: Int, srcStart: Int, srcEnd: Int) {
    src.copyInto(dst, dstStart, srcStart, srcEnd)
};

/**
 * Every slot ends up holding the same Symbol instance, replacing whatever it held.
 */
fun fillWithSymbol(dst: Array<Any?>, value: Symbol) {
    dst.fill(value)
};

fun copyShortsRange(src: ShortArray, dst: ShortArray, dstStart: Int, srcStart: Int, srcEnd: Int) {
    src.copyInto(dst, dstStart, srcStart, srcEnd)
};

fun copyDoublesRange(src: DoubleArray, dst: DoubleArray, dstStart: Int, srcStart: Int, srcEnd: Int) {
    src.copyInto(dst, dstStart, srcStart, srcEnd)
};

/**
 * Sorts only [0, toIndex) ascending and leaves the tail in place; [5, 1, 4, 0] with toIndex 3
 * becomes [1, 4, 5, 0].
 */
fun sortInts(dst: IntArray, toIndex: Int) {
    dst.sort(0, toIndex)
};

fun sortDoubles(dst: DoubleArray, toIndex: Int) {
    dst.sort(0, toIndex)
};

/**
 * The source range always starts at 0 and the result is dst itself. On a 6-element src, mask 10
 * copies all six into dst[0..5], while mask 0 with dstStart 2 and srcEnd 3 copies src[0..2] into
 * dst[2..4].
 */
fun copyFloatsInto(src: FloatArray, dst: FloatArray, dstStart: Int, srcEnd: Int, mask: Int): FloatArray {
    // set bits in mask select the stdlib defaults: 2 = destination offset, 8 = end index
    return src.copyInto(
        dst,
        if ((mask and 2) != 0) 0 else dstStart,
        0,
        if ((mask and 8) != 0) src.size else srcEnd
    )
};

fun copyIntsInto(src: IntArray, dst: IntArray, dstStart: Int, srcStart: Int, srcEnd: Int) {
    src.copyInto(dst, dstStart, srcStart, srcEnd)
};

/**
 * Copies the whole of src, so dst.size - dstStart must be at least src.size.
 */
fun copyLongsInto(src: LongArray, dst: LongArray, dstStart: Int) {
    src.copyInto(dst, dstStart)
};

/**
 * Uses the same mask rules and zero source start as copyFloatsInto, and returns dst itself.
 */
fun copyObjectsRange(src: Array<Any?>, dst: Array<Any?>, dstStart: Int, srcEnd: Int, mask: Int): Array<Any?> {
    // set bits in mask select the stdlib defaults: 2 = destination offset, 8 = end index
    return src.copyInto(
        dst,
        if ((mask and 2) != 0) 0 else dstStart,
        0,
        if ((mask and 8) != 0) src.size else srcEnd
    )
}

fun sortLongs(dst: LongArray, toIndex: Int) {
    dst.sort(0, toIndex)
};

/**
 * toIndex comes before the array here, unlike most functions in this file.
 */
fun sortFloatsDescending(toIndex: Int, dst: FloatArray) {
    dst.sortDescending(fromIndex = 0, toIndex = toIndex)
}

/**
 * The mask bits map to the arguments in order: 1 separator, 2 prefix, 4 postfix, 8 limit (-1
 * meaning no limit), 16 truncated and 32 transform; a clear bit uses the passed value, with !! on
 * the strings. Mask 63 on bytes [1, 2] gives "1, 2".
 */
@Throws(IOException::class)
fun joinBytesToString(
    seq: ByteArray, separator: String?, prefix: String?, postfix: String?,
    limit: Int, transform: x2NmP?, mask: Int
): String {
    // set bits in mask select the stdlib defaults for the matching arguments
    return seq.joinToString(
        if ((mask and 1) != 0) ", " else separator!!,
        if ((mask and 2) != 0) "" else prefix!!,
        if ((mask and 4) != 0) "" else postfix!!,
        if ((mask and 8) != 0) -1 else limit,
        if ((mask and 16) != 0) "..." else throw NullPointerException(),
        if ((mask and 32) != 0) null else transform
    )

};

/**
 * Sets every byte to 0 in place.
 */
fun clearBytes(dst: ByteArray) {
    dst.fill(0)
};

/**
 * Appends the elements to sb wrapped in angle brackets with the default ", " separator; [a, null]
 * appends "<a, null>" when transform is null.
 */
fun joinObjectsTo(seq: Array<Any?>, sb: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    seq.joinTo(sb, prefix = "<", postfix = ">", transform = transform)
};

/**
 * Copies the whole of src into dest at destinationOffset, and dest must have room for all of it.
 */
fun copyDoublesInto(src: DoubleArray, dest: DoubleArray, destinationOffset: Int) {
    src.copyInto(dest, destinationOffset)
};

fun sortFloats(toIndex: Int, dst: FloatArray) {
    dst.sort(0, toIndex)
};

fun sortDoublesDescending(dst: DoubleArray, toIndex: Int) {
    dst.sortDescending(fromIndex = 0, toIndex = toIndex)
}

fun sortIntsDescending(dst: IntArray, toIndex: Int) {
    dst.sortDescending(fromIndex = 0, toIndex = toIndex)
}

/**
 * Returns a new array one longer than dest, leaving dest unchanged; a null src adds a null slot.
 */
fun appendSetToArray(src: Set<*>?, dest: Array<Any?>): Array<Any?> {
    // the set is appended as a single element, not its contents
    return dest.plus(src)
}

fun sortLongsDescending(dst: LongArray, toIndex: Int) {
    dst.sortDescending(fromIndex = 0, toIndex = toIndex)
}

/**
 * Uses the same bit-to-argument mapping as joinBytesToString; mask 63 on [x, null] gives "x,
 * null".
 */
fun joinObjectsToString(
    seq: Array<Any?>, separator: String?, prefix: String?, postfix: String?,
    transform: ((Any?) -> CharSequence)?, mask: Int
): String {
    // set bits in mask select the stdlib defaults for the matching arguments
    return seq.joinToString(
        if ((mask and 1) != 0) ", " else separator!!,
        if ((mask and 2) != 0) "" else prefix!!,
        if ((mask and 4) != 0) "" else postfix!!,
        if ((mask and 8) != 0) -1 else 0,
        if ((mask and 16) != 0) "..." else throw NullPointerException(),
        if ((mask and 32) != 0) null else transform
    )
};

fun fillLongs(dst: LongArray, value: Long) {
    dst.fill(value)
};

/**
 * Returns a new array holding the first limit elements; a limit larger than src.size throws.
 */
fun copyFloatsPrefix(limit: Int, src: FloatArray): FloatArray {
    return src.copyOfRange(0, limit)
};

/**
 * dst must already be sorted ascending; a miss returns -(insertionPoint) - 1, so searching [1, 3,
 * 5] for 4 gives -3.
 */
fun binarySearchFloats(dst: FloatArray, value: Float): Int {
    return dst.binarySearch(value)
};

fun copyLongsRange(src: LongArray, dst: LongArray, dstStart: Int, srcStart: Int, srcEnd: Int) {
    src.copyInto(dst, dstStart, srcStart, srcEnd)
};

/**
 * Same mask rules as copyFloatsInto, applied to an IntArray, and returns dst.
 */
fun copyIntsRange(src: IntArray, dst: IntArray, dstStart: Int, srcEnd: Int, mask: Int): IntArray {
    // set bits in mask select the stdlib defaults: 2 = destination offset, 8 = end index
    return src.copyInto(
        dst,
        if ((mask and 2) != 0) 0 else dstStart,
        0,
        if ((mask and 8) != 0) src.size else srcEnd
    )
}
