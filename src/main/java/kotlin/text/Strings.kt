/*
 * Thin named wrappers over Kotlin standard-library string calls; most pin an argument such as case
 * sensitivity, a delimiter or a missing-delimiter fallback, so callers pass fewer parameters. A
 * few take a defaultsMask whose bits put the standard default in place of the matching argument.
 * None of them keeps state, and each result is exactly that of the forwarded stdlib call.
 */
package kotlin.text

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentCollection
import androidx.compose.ui.text.AnnotatedString

/**
 * Case-sensitive; returns false instead of throwing when either offset plus length runs past the
 * end of its string.
 */
fun String.F7NpX(
    thisOffset: Int,
    other: String,
    otherOffset: Int,
    length: Int
): Boolean = regionMatches(
    thisOffset = thisOffset,
    other = other,
    otherOffset = otherOffset,
    length = length,
    ignoreCase = false
)

fun String.L9oWt(
    other: String
): Boolean = equals(
    other = other,
    ignoreCase = false
)

/**
 * startIndex is inclusive and endIndex exclusive; the stdlib throws when endIndex is below
 * startIndex.
 */
fun String.N3kZo(
    startIndex: Int,
    endIndex: Int,
    replacement: AnnotatedString
): CharSequence = replaceRange(
    startIndex = startIndex,
    endIndex = endIndex,
    replacement = replacement
)

/**
 * Returns -1 when none of the chars occurs at or after startIndex.
 */
fun CharSequence.N9yRp(
    chars: CharArray,
    startIndex: Int
): Int = indexOfAny(
    chars = chars,
    startIndex = startIndex,
    ignoreCase = false
)

fun CharSequence.P4yOk(
    suffix: String
): Boolean = endsWith(
    suffix = suffix,
    ignoreCase = false
)

/**
 * An empty string gives the empty range 0..-1.
 */
fun String.Q7kXt(): IntRange = indices

/**
 * Replaces every occurrence: "a.b.c".R9oZp(".", "/") gives "a/b/c".
 */
fun String.R9oZp(
    oldValue: String,
    newValue: String
): String = replace(
    oldValue = oldValue,
    newValue = newValue,
    ignoreCase = false
)

fun CharSequence.V5kZo(
    char: Char
): Boolean = contains(
    char = char,
    ignoreCase = false
)

/**
 * Returns the string unchanged when it does not end with the suffix.
 */
fun String.V9yQk(
    suffix: String
): String = removeSuffix(suffix = suffix)

/**
 * Compares length chars of string, starting at thisOffset, with the start of "Infinity", ignoring
 * case: W8TqL(1, 3, "-inf") is true.
 */
fun W8TqL(
    thisOffset: Int,
    length: Int,
    string: String
): Boolean = string.regionMatches(
    thisOffset = thisOffset,
    other = "Infinity",
    otherOffset = 0,
    length = length,
    ignoreCase = true
)

/**
 * The receiver is the text searched for, not the text searched in: "ab".W9yXt("xABy") is true.
 */
fun CharSequence.W9yXt(
    other: String
): Boolean = other.contains(
    other = this,
    ignoreCase = true
)

fun String.X2LZt(
    suffix: String
): Boolean = endsWith(
    suffix = suffix,
    ignoreCase = true
)

fun String.Y2RmZ(
    prefix: String
): String = removePrefix(prefix = prefix)

/**
 * Malformed UTF-8 bytes become the replacement character instead of raising an error; endIndex is
 * exclusive.
 */
fun ByteArray.Y8XmP(
    startIndex: Int,
    endIndex: Int
): String = decodeToString(
    startIndex = startIndex,
    endIndex = endIndex,
    throwOnInvalidSequence = false
)

// Bit 2 of [defaultsMask] selects the default start index.
fun CharSequence.Z2WtN(
    char: Char,
    startIndex: Int,
    defaultsMask: Int
): Int = lastIndexOf(
    char = char,
    startIndex = if ((defaultsMask and 2) != 0) lastIndex else startIndex,
    ignoreCase = false
)

/**
 * Strips leading whitespace up to the default '|' margin on each line and drops a blank first or
 * last line.
 */
fun String.abstract__2(): String {
    return trimMargin()
}

/**
 * Returns the earliest match with the string that matched, ignoring case, or null when none
 * occurs.
 */
fun String.b3XZo(
    strings: Collection<String>,
    startIndex: Int
): Pair<Int, String>? = findAnyOf(
    strings = strings,
    startIndex = startIndex,
    ignoreCase = true
)

/**
 * Tests for the prefix at startIndex, not at index 0; case__2 is the same test ignoring case.
 */
fun break__2(
    startIndex: Int,
    string: String,
    prefix: String
): Boolean = string.startsWith(prefix = prefix, startIndex = startIndex, ignoreCase = false)

fun case__2(
    startIndex: Int,
    string: String,
    prefix: String
): Boolean = string.startsWith(prefix = prefix, startIndex = startIndex, ignoreCase = true)

fun String.catch__2(
    char: Char
): Boolean = startsWith(char = char, ignoreCase = false)

fun String.class__2(
    prefix: String
): Boolean = startsWith(
    prefix = prefix,
    ignoreCase = false
)

/**
 * Gives "" rather than the whole string when the delimiter is absent: "a=b" gives "b", while "ab"
 * gives "".
 */
fun String.const__2(
    delimiter: Char
): String = substringAfter(
    delimiter = delimiter,
    missingDelimiterValue = ""
)

fun String.continue__3(): CharSequence {
    return (this as CharSequence).trimStart()
}

fun String.d7XmQ(
    chars: CharArray
): Int = lastIndexOfAny(
    chars = chars,
    ignoreCase = false
)

/**
 * Returns the whole string when the delimiter is absent.
 */
fun String.default__2(
    delimiter: Char
): String {
    return substringBeforeLast(
        delimiter = delimiter
    )
}

/**
 * Case-insensitive check for the parameter name at startIndex: "; Boundary=x" matches at 2.
 */
fun CharSequence.else__3(
    startIndex: Int
): Boolean = startsWith("boundary=", startIndex, ignoreCase = true)

fun String.extends__2(
    delimiter: String
): String {
    return substringBeforeLast(
        delimiter = delimiter
    )
}

/**
 * Throws if the string is empty or holds more than one char.
 */
fun String.f5RpL(): Char {
    return single()
}

fun String.f8TqX(
    suffix: String
): Boolean = endsWith(suffix = suffix, ignoreCase = false)

/**
 * "Outer$Inner" gives "Inner"; without '$', the whole string is returned.
 */
fun String.final__2(): String {
    return substringAfter(delimiter = '$')
}

/**
 * An empty string gives "".
 */
fun String.finally__2(): String {
    return takeLast(n = 1)
}

// Bit 4 of [defaultsMask] selects the default limit.
fun CharSequence.for__2(
    vararg delimiters: String,
    limit: Int,
    defaultsMask: Int
): List<String> {
    // Mask bit 4 restores limit 0, which means no limit on the number of pieces.
    return split(
        *delimiters,
        ignoreCase = false,
        limit = if ((defaultsMask and 4) != 0) 0 else limit
    )
}

fun CharSequence.goto__2(
    prefix: String
): Boolean = startsWith(prefix = prefix, ignoreCase = true)

fun String.import__2(
    delimiter: Char
): String {
    return substringAfterLast(
        delimiter = delimiter
    )
}

fun String.k7RmN(
    char: Char
): Boolean = endsWith(char = char, ignoreCase = false)

fun String.k8TWy(
    oldChar: Char,
    newChar: Char
): String = replace(
    oldChar = oldChar,
    newChar = newChar,
    ignoreCase = false
)

/**
 * Splits on \n, \r\n and \r alike.
 */
fun String.k9RnY(): List<String> = lines()

/**
 * Throws NoSuchElementException on an empty string.
 */
fun String.m2Rnp(): Char {
    return first()
}

/**
 * Rewrites only the first "c#": "c#ui.Text" becomes "androidx.compose.ui.Text".
 */
fun String.m7QWt(): String = replaceFirst(
    oldValue = "c#",
    newValue = "androidx.compose.",
    ignoreCase = false
)

fun String.n3QWt(
    other: String
): Boolean = contains(
    other = other,
    ignoreCase = false
)

fun String.native__3(
    delimiter: String
): String {
    return substringAfterLast(
        delimiter = delimiter
    )
}

/**
 * With limit 0 every piece is kept, including empty ones between adjacent delimiters.
 */
fun String.new__2(
    vararg delimiters: Char
): List<String> = split(
    *delimiters,
    ignoreCase = false,
    limit = 0
)

/**
 * Quotes are removed only when the string both starts and ends with one, so a lone leading quote
 * stays.
 */
fun String.o3LXt(): String {
    return removeSurrounding("\"")
}

fun StringBuilder.o4LmN() {
    clear()
}

// Bit 2 of [defaultsMask] selects the default start index.
fun CharSequence.o5LZy(
    char: Char,
    startIndex: Int,
    defaultsMask: Int
): Int = indexOf(
    char = char,
    startIndex = if ((defaultsMask and 2) != 0) 0 else startIndex,
    ignoreCase = false
)

// Bits 2 and 4 of [defaultsMask] select the default start index and case sensitivity.
fun CharSequence.p8TWk(
    string: String,
    startIndex: Int,
    ignoreCase: Boolean,
    defaultsMask: Int
): Int = indexOf(
    string = string,
    startIndex = if ((defaultsMask and 2) != 0) 0 else startIndex,
    ignoreCase = if ((defaultsMask and 4) != 0) false else ignoreCase
)

fun StringBuilder.p9RnX(
    vararg values: String
) {
    append(*values)
}

fun CharSequence.package__2(
    destination: PersistentCollection.Builder<Char>
) {
    toCollection(destination)
}

fun String.private__2(): CharSequence {
    return (this as CharSequence).trimEnd()
}

/**
 * Returns the text before the first '{', or "" when there is no brace.
 */
fun String.public__2(): String {
    return substringBefore(
        delimiter = '{',
        missingDelimiterValue = ""
    )
}

/**
 * Throws CharacterCodingException on an unpaired surrogate instead of substituting a character.
 */
fun String.r9Npq(): ByteArray = encodeToByteArray(throwOnInvalidSequence = true)

fun String.return__2(
    delimiter: Char
): String {
    return substringBefore(
        delimiter = delimiter
    )
}

fun String.static__2(
    delimiter: String
): String {
    return substringBefore(
        delimiter = delimiter
    )
}

fun String.super__2(
    delimiter: String
): String {
    return substringAfter(
        delimiter = delimiter
    )
}

/**
 * "a/b/c" gives "a/b"; a string without '/' gives "".
 */
fun String.switch__2(): String {
    return substringBeforeLast(delimiter = '/', missingDelimiterValue = "")
}

/**
 * Left-pads with zeros: t5ZoP(4, "7") is "0007"; strings already that long are unchanged.
 */
fun t5ZoP(
    length: Int,
    string: String
): String = string.padStart(
    length = length,
    padChar = '0'
)

fun String.this__2(
    prefix: String
): Boolean = startsWith(
    prefix = prefix,
    ignoreCase = true
)

/**
 * "a.b.c" with '.' gives "c"; a missing delimiter gives "".
 */
fun String.throw__2(
    delimiter: Char
): String = substringAfterLast(
    delimiter = delimiter,
    missingDelimiterValue = ""
)

/**
 * Drops the last dot and what follows: "file.tar.gz" gives "file.tar", and no dot gives "".
 */
fun String.throws__2(): String {
    return substringBeforeLast(delimiter = ".", missingDelimiterValue = "")
}

/**
 * Lazy: pieces are produced only as the sequence is iterated.
 */
fun String.try__2(
    vararg delimiters: String
): Sequence<String> = splitToSequence(
    *delimiters,
    ignoreCase = false,
    limit = 0
)

/**
 * Splits into 16-char pieces, the last possibly shorter: a 40-char string gives 16, 16 and 8.
 */
fun String.w2TqZ(): List<String> = chunked(16)

/**
 * "host:8080" gives "8080"; without a colon, default is returned.
 */
fun String.while__2(
    default: String
): String = substringAfterLast(
    delimiter = ":",
    missingDelimiterValue = default
)

// Bit 2 of [defaultsMask] selects the default start index.
fun x4QoL(
    startIndex: Int,
    defaultsMask: Int,
    text: String,
    delimiter: String
): Int {
    // Mask bit 2 searches backward from the last index instead of from startIndex.
    return text.lastIndexOf(
        string = delimiter,
        startIndex = if ((defaultsMask and 2) != 0) text.lastIndex else startIndex,
        ignoreCase = false
    )
}

/**
 * Throws IllegalArgumentException for a negative count; 0 gives "".
 */
fun z5NpW(
    count: Int,
    string: String
): String = string.repeat(count)

/**
 * Case-insensitive ordering against "chunked": zero for "Chunked", and negative for strings that
 * sort before it.
 */
fun String.z7RpQ(): Int = compareTo(other = "chunked", ignoreCase = true)
