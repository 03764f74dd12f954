package kotlin.sequences

import kotlin.text.B4yQp_2

/**
 * Creates a string from all elements of this sequence
 * using the provided separator and transform function.
 * Bit 1 of [defaultsMask] selects the default separator, bit 32 drops [transform].
 */
fun Sequence<*>.V5kZo(
    separator: String,
    transform: ((Any?) -> CharSequence)?,
    defaultsMask: Int
): String = joinToString(
    separator = if ((defaultsMask and 1) != 0) ", " else separator,
    transform = if ((defaultsMask and 32) != 0) null else transform
)

/**
 * Returns a sequence that generates elements
 * by calling [nextFunction] on the previous element.
 */
fun W9yXt(
    seed: B4yQp_2?,
    nextFunction: (B4yQp_2) -> B4yQp_2?
): Sequence<*> = generateSequence(seed, nextFunction)

/**
 * Appends all elements to the given [destination] collection.
 */
fun Sequence<*>.Y8XmP(destination: ArrayList<Any?>): Collection<*> =
    toCollection(destination)

/**
 * Returns a sequence containing all elements of the original sequence
 * followed by all elements of the specified [elements] list.
 */
fun Sequence<*>.n3QWt(elements: List<*>): Sequence<*> =
    plus(elements)
