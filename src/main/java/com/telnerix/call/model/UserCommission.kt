/*
 * Serializable commission record per account; sub-users nest recursively, forming a tree.
 */
package com.telnerix.call.model

import kotlinx.serialization.Serializable

/**
 * An omitted subUsers field decodes as an empty list.
 */
@Serializable
data class UserCommission (
    val account : String,
    val nickname : String,
    val avatar : String,
    val commission : Double,
    val level : Int,
    val subUsers: List<UserCommission> = emptyList()
)
