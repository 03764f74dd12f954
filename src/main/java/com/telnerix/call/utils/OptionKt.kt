/*
 * Resolves an Option to the allSubObject array of its concrete type, cast to the receiver's value
 * type, and selects an entry from such an array by value.
 */
package com.telnerix.call.utils

@Suppress("UNCHECKED_CAST")
val <T> Option<T>.allSubObject: Array<out Option<T>>
    get() {
        return when(this) {
            is DarkThemeOption -> DarkThemeOption.allSubObject
            is UpdateChannelOption -> UpdateChannelOption.allSubObject
            is AudioTypeOption -> AudioTypeOption.allSubObject
            is AudioConflictOption -> AudioConflictOption.allSubObject
            is FontSizeOption -> FontSizeOption.allSubObject
            is CountdownThresholdOption -> CountdownThresholdOption.allSubObject
        } as Array<out Option<T>>
    }

/**
 * Returns first() when nothing matches; an empty array throws.
 */
fun <V, T: Option<V>> Array<T>.findOption(value: V): T {
    return find { it.value == value } ?: first()
}
