/*
 * Resets state on a TransactionPayloadFragment: sets T5yQk to -1 when q7LXm is empty, otherwise
 * calls d8Rq5(0).
 */
package app.transaction

import com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment

class TransactionPayloadResetLambda(
    private val field: TransactionPayloadFragment,
) : Function0<Unit> {
    override fun invoke() {
        if (field.q7LXm.isEmpty()) {
            field.T5yQk = -1
        } else {
            field.d8Rq5(0)
        }
    }
}
