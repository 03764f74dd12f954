/*
 * Reads the ViewBinding class from the superclass's type argument, calls its static
 * inflate(LayoutInflater), sets the root as content, then runs the four setup hooks in order. Back
 * presses go to onBackPressedSupport, which pops the fragment back stack unless only one entry
 * remains.
 */
package com.telnerix.common.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 界面基类：按泛型参数创建 ViewBinding，依次调用 initIntent、initUi、uiInteraction、observerOnUi。
 * 返回键交给 onBackPressedSupport。
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    abstract fun initIntent(intent: android.content.Intent)
    abstract fun initUi()
    abstract fun uiInteraction()
    abstract fun observerOnUi()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Works only for classes that extend BaseActivity<X> directly; for a deeper subclass the
        // superclass is not parameterized and this cast fails.
        val type = javaClass.genericSuperclass as ParameterizedType
        val bindingClass = type.actualTypeArguments[0] as Class<VB>
        binding = bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressedSupport()
        })
        initIntent(intent)
        initUi()
        uiInteraction()
        observerOnUi()
    }

    /** 返回键：有回退栈时出栈，否则关闭界面 */
    open fun onBackPressedSupport() {
        // With one entry left, the activity finishes rather than popping its root fragment and
        // showing an empty container.
        if (supportFragmentManager.backStackEntryCount > 1) pop() else finish()
    }

    /** 设置标题栏，导航按钮等同返回键 */
    fun initToolbar(toolbar: Toolbar, title: String = "") {
        toolbar.title = title
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Routes through the dispatcher, so the toolbar arrow goes through the same callback as
        // the back key.
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    fun show(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

    fun <T : Fragment> findFragment(fragmentClass: Class<T>): T? =
        supportFragmentManager.fragments.firstOrNull { fragmentClass.isInstance(it) }?.let { fragmentClass.cast(it) }

    fun loadRootFragment(containerId: Int, fragment: Fragment) {
        // Tags and back-stacks each fragment by class name; findFragment matches by type instead.
        supportFragmentManager.beginTransaction().add(containerId, fragment, fragment.javaClass.name)
            .addToBackStack(fragment.javaClass.name).commit()
    }

    fun pop() = supportFragmentManager.popBackStack()
}
