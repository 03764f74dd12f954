/*
 * Supplies constant results: index 0 returns Unit and any other index returns 0.0f, each shared
 * through one companion instance.
 */
package app.gesture

class EmptyLambda(
    private val switchIndex: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (switchIndex) {
            0 -> Unit
            else -> 0.0f
        }
    }

    companion object {
        val UNIT_LAMBDA = EmptyLambda(0)
        val ZERO_FLOAT_LAMBDA = EmptyLambda(1)
    }
}
