/*
 * Serializable day count and permanent flag, both nullable, defaulting to zero and false.
 */
package com.telnerix.call.model

import kotlinx.serialization.Serializable

@Serializable
data class Duration(
    val days: Int? = 0,
    val is_permanent: Boolean? = false
)
