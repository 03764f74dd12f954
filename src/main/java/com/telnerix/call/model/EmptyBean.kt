/*
 * Serializable type with no properties, so encoding it writes no fields.
 */
package com.telnerix.call.model

import kotlinx.serialization.Serializable

@Serializable
class EmptyBean
