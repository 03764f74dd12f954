/*
 * As a fun interface, a plain Kotlin lambda can serve as this callback.
 */
package app.compat

/** Receives the WeChat login result: type 1 with the token once it is stored, 0 with the error text. */
fun interface ComposableHolder {
    fun invoke(type: Int, data: String?)
}
