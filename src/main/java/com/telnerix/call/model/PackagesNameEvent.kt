package com.telnerix.call.model

/**
 * Carries a single packages string, which defaults to empty.
 */
class PackagesNameEvent(
    val packages: String = "",
)
