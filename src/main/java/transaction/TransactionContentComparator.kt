/*
 * Compares two transactions' content as a function; a null first argument always yields true, and
 * INSTANCE offers one shared comparator.
 */
package transaction

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

internal class TransactionContentComparator : Function2<HttpTransaction?, HttpTransaction?, Boolean?> {
    override fun invoke(
        o: HttpTransaction?,
        n: HttpTransaction?,
    ): Boolean = o == null || o.hasTheSameContent(n)

    companion object {
        val INSTANCE = TransactionContentComparator()
    }
}
