package app.transaction

import com.chuckerteam.chucker.internal.ui.transaction.TransactionOverviewFragment

class TransactionOverviewStoreLambda(
    private val field: TransactionOverviewFragment,
    private val id: Int,
) : Function0<Any> {
    /**
     * Both branches call requireActivity, which throws IllegalStateException if the fragment is
     * not attached to an activity.
     */
    override fun invoke(): Any = when (id) {
        0 -> field.requireActivity().viewModelStore
        else -> field.requireActivity().defaultViewModelCreationExtras
    }
}
