/*
 * Holds one untyped value; equality and hashing follow that value.
 */
package app.limit.ui2

data class RequestGroup(
    val value: Any
)
