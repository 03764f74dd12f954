// Stand-in for Fragmentation's SupportFragment (me.yokeyword:fragmentationx, not served):
// start() pushes a fragment over this one in the same container, pop() goes back, onSupportVisible()
// runs whenever the fragment becomes visible again.
package me.yokeyword.fragmentation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

open class SupportFragment : Fragment() {

    /** The host activity. */
    protected val _mActivity: FragmentActivity get() = requireActivity()

    open fun onSupportVisible() {}

    open fun onBackPressedSupport(): Boolean = false

    fun start(fragment: SupportFragment) {
        parentFragmentManager.beginTransaction()
            .hide(this)
            .add((requireView().parent as View).id, fragment, fragment.javaClass.name)
            .addToBackStack(fragment.javaClass.name)
            .commit()
    }

    fun pop() = parentFragmentManager.popBackStack()

    override fun onResume() {
        super.onResume()
        if (!isHidden) onSupportVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onSupportVisible()
            childFragmentManager.fragments.filterIsInstance<SupportFragment>()
                .filter { it.isResumed && !it.isHidden }.forEach { it.onSupportVisible() }
        }
    }
}
