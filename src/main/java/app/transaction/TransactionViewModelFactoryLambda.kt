/*
 * Builds a fresh TransactionViewModelFactory with argument 0 on every call, serving as a
 * no-argument factory supplier.
 */
package app.transaction

import androidx.lifecycle.ViewModelProvider
import com.chuckerteam.chucker.internal.ui.transaction.TransactionViewModelFactory

object TransactionViewModelFactoryLambda : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = TransactionViewModelFactory(0)
}
