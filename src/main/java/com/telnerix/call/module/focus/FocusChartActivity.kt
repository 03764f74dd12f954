/*
 * An activity that hosts FocusChartMainFragment in fragment_container_view and closes when the
 * back button is tapped; its intent, observer and interaction hooks do nothing.
 */
package com.telnerix.call.module.focus

import android.content.Intent
import androidx.fragment.app.commit
import com.telnerix.call.databinding.ActivityFocusChartBinding
import com.telnerix.common.base.activity.BaseActivity
import com.zongjie.time.R

class FocusChartActivity : BaseActivity<ActivityFocusChartBinding>() {


    override fun initIntent(intent: Intent) {

    }


    override fun initUi() {

        binding.ivBack.setOnClickListener {
            finish()
        }



        // The fragment is added inside a single transaction, and setReorderingAllowed lets the
        // fragment manager optimise the state changes within it.
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            val fragment = FocusChartMainFragment()
            add(
                R.id.fragment_container_view,
                fragment
            )
        }
    }


    override fun observerOnUi() {

    }

    override fun uiInteraction() {

    }
}
