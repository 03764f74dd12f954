/*
 * Calls lazyLoadData once, on the first onResume after each view is created; onDestroyView clears
 * the flag, so a recreated view loads its data again.
 */
package com.telnerix.common.base.fragment

import androidx.viewbinding.ViewBinding

/**
 * 懒加载碎片：第一次可见（onResume）时调用一次 lazyLoadData。
 */
abstract class BaseLazyBindingFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {

    private var loaded = false

    abstract fun lazyLoadData()

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
    }
}
