/*
 * Uses one class with an integer id to pick among three behaviours over a possibly null
 * HttpTransaction. The companion object exposes one shared instance per id.
 */
package app.transaction

import app.format.TransactionBodyFormatter
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

class TransactionFilterLambda(
    private val id: Int,
) : Function1<HttpTransaction?, Any> {
    override fun invoke(transaction: HttpTransaction?): Any = when (id) {
        // Id 0 wraps the transaction in a TransactionBodyFormatter; a null transaction throws here
        // through the non-null assertion.
        0 -> TransactionBodyFormatter(transaction!!)
        // Returns false when the transaction or its request content type is null.
        1 -> transaction?.requestContentType?.contains("x-www-form-urlencoded") == true
        else -> transaction != null && transaction.getFormattedPath(true) != transaction.getFormattedPath(false)
    }

    companion object {
        val mapper: Function1<HttpTransaction?, Any> = TransactionFilterLambda(0)
        val formUrlEncodedFilter: Function1<HttpTransaction?, Any> = TransactionFilterLambda(1)
        val pathChangedFilter: Function1<HttpTransaction?, Any> = TransactionFilterLambda(2)
    }
}
