/*
 * Inflates the binding class named by the first type argument found up the superclass chain. It
 * keeps the binding only from onCreateView to onDestroyView and passes it to viewCreated once the
 * view exists.
 */
package com.telnerix.common.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.zongjie.time.R
import me.yokeyword.fragmentation.SupportFragment
import java.lang.reflect.ParameterizedType

/**
 * 碎片基类：按泛型参数创建 ViewBinding，视图建好后调用 viewCreated；视图销毁后 binding 为 null。
 */
abstract class BaseBindingFragment<VB : ViewBinding> : SupportFragment() {

    /** 类名，用作按页面区分的存储键 */
    val TAG: String = javaClass.simpleName

    var binding: VB? = null

    abstract fun viewCreated(binding: VB)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var type = javaClass.genericSuperclass
        // Climbing lets deeper subclasses work; the first parameterized superclass found must
        // carry the binding as its first argument.
        while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
        val bindingClass = type.actualTypeArguments[0] as Class<VB>
        // attachToParent is false because the fragment manager adds the root to the container
        // itself.
        val vb = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        binding = vb
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { viewCreated(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no old view tree while off screen; reads after this point
        // see null.
        binding = null
    }

    fun show(msg: String) = Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()

    /** 标题栏显示返回箭头，点击返回上一页 */
    fun initToolbarNav(toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }
}
