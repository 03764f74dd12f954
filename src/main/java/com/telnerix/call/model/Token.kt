/*
 * Wraps one token string as a kotlinx-serializable data class.
 */
package com.telnerix.call.model

import kotlinx.serialization.Serializable

@Serializable
data class Token(val token: String = "")
