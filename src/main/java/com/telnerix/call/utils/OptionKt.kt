package com.telnerix.call.utils

val <T> Option<T>.allSubObject: Array<out Option<T>>
    get() {
        // With no else branch, a new Option subtype will not compile until it is added here.
        return when(this) {
            is DarkThemeOption -> DarkThemeOption.getAllSubObject()
            is UpdateChannelOption -> UpdateChannelOption.getAllSubObject()
            is AudioTypeOption -> AudioTypeOption.getAllSubObject()
            is AudioConflictOption -> AudioConflictOption.getAllSubObject()
            is FontSizeOption -> FontSizeOption.getAllSubObject()
            is CountdownThresholdOption -> CountdownThresholdOption.getAllSubObject()
        }
    }

fun <V, T: Option<V>> Array<T>.findOption(value: V): T {
    // An unmatched value falls back to the first element, and an empty array throws.
    return find { it.value == value } ?: first()
}
