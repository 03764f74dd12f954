/*
 * Returns, chosen by id, the fragment's "type" argument, the activity's ViewModelStore, or the
 * activity's default creation extras.
 */
package app.transaction

import com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment

class TransactionPayloadArgsLambda(
    private val field: TransactionPayloadFragment,
    private val id: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (id) {
        // Throws if the arguments bundle or its "type" entry is missing, because null cannot be
        // cast to the non-null PayloadType.
        0 -> field.arguments?.getSerializable("type") as PayloadType
        1 -> field.requireActivity().viewModelStore
        else -> field.requireActivity().defaultViewModelCreationExtras
    }
}
