/*
 * Hosts SelectTimeFragment in fragment_container_view under a toolbar titled "选择时间", whose
 * navigation icon acts as the back button.
 */
package com.telnerix.call.module.app

import android.content.Intent
import android.view.View
import androidx.fragment.app.commit
import com.telnerix.call.databinding.ActivitySelectTimeContainerBinding
import com.telnerix.common.base.activity.BaseActivity
import com.zongjie.time.R

class SelectTimeContainerActivity : BaseActivity<ActivitySelectTimeContainerBinding>(){

    override fun initIntent(intent: Intent) {

        //创建了一个FragmentTransaction，用于执行一系列Fragment操作
        //允许对事务内的操作进行重排优化
        //向指定ID的容器中添加SelectTimeFragment
        //提交事务

        binding.run {
            initToolbar(layoutTitle.toolbar,"选择时间")
        layoutTitle.toolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }
            // The fragment is added each time initIntent runs.
            supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(R.id.fragment_container_view, SelectTimeFragment())
        }
    }

}

    override fun initUi() {

    }

    /**
     * Delegating to onBackPressed gives the toolbar arrow the same result as the system back key.
     */
    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    override fun uiInteraction() {

    }

    override fun observerOnUi() {

    }


}
