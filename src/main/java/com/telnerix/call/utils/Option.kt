/*
 * Sealed, so only types in this module and package can implement it.
 */
package com.telnerix.call.utils

/** A choice in a settings menu: the stored value and its label. */
sealed interface Option<T> {
    val value: T
    val label: String
}
