/*
 * Decides at launch whether to show the first-run privacy consent dialog or go straight to
 * MainActivity, based on the boolean "privacyPolicy" stored in SpHelper. initUi routes on that
 * flag. Until the user agrees, onResume shows a non-cancelable dialog on every resume. Agreeing
 * stores the flag, calls AgreementHelper.accept and opens MainActivity; disagreeing finishes the
 * splash. Back presses are swallowed throughout.
 */
package com.telnerix.call.module

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import com.afollestad.materialdialogs.MaterialDialog
import com.telnerix.call.databinding.ActivitySplashBinding
import com.telnerix.call.module.setting.WebviewActivity
import com.telnerix.call.utils.AgreementHelper
import com.telnerix.common.base.activity.BaseActivity
import com.telnerix.common.utils.SpHelper
import com.zongjie.time.R
import navigation.ActivityNavigator

/**
 * 界面：闪屏页面
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * When this is true and consent is already stored, the next onResume opens MainActivity and
     * resets it to false, so each setting causes at most one jump.
     */
    var mForceGoMain = false


    private lateinit var adContainer: FrameLayout
    private lateinit var switchJump: SwitchCompat
    private lateinit var switchBottom: SwitchCompat
    private lateinit var clButton: ConstraintLayout
    private lateinit var tvSkip: TextView

    override fun initIntent(intent: Intent) {}

    override fun initUi() {
        adContainer = binding.adContainer
        switchJump = binding.switchJump
        switchBottom = binding.switchBottomView
        clButton = binding.clButton
        tvSkip = binding.tvSkip
        // Without stored consent the splash stays up so that onResume can show the dialog; with
        // consent it is replaced at once.
        if (!SpHelper.getBoolean("privacyPolicy")) {
            openActivity()
        } else {
            jumpMain()
        }
    }

    /**
     * Finishing after starting MainActivity removes the splash from the back stack, so pressing
     * back in the main screen never returns here.
     */
    private fun jumpMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Navigates only when consent is already stored, and lets any shared-element exit transition
     * finish before closing.
     */
    private fun openActivity() {
        if (SpHelper.getBoolean("privacyPolicy")) {
            ActivityNavigator.start(this, MainActivity::class)
            ActivityCompat.finishAfterTransition(this)
        }
    }

    override fun uiInteraction() {}
    override fun observerOnUi() {}


    override fun onBackPressedSupport() {
        // 闪屏禁止返回
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        if (!SpHelper.getBoolean("privacyPolicy")) {
            privacyPolicy()
        } else {
            if (mForceGoMain) {
                jumpMain()
                mForceGoMain = false
            }
        }
    }


    @SuppressLint("CheckResult")
    private fun privacyPolicy() {
        MaterialDialog(this).show {
            title(R.string.privacyPolicy)
            message(R.string.htmlContent) {
                // Tapping a link in the HTML message opens the same in-app policy page as the
                // neutral button.
                html {
                    ActivityNavigator.startWithArgs(this@SplashActivity, WebviewActivity::class, bundleOf("title" to "隐私政策").apply {
                        putString("url", "https://support.example/faqs/privacy")
                    })
                }
                lineSpacing(1.4f)
            }
            positiveButton(R.string.agree) {
                // The flag is stored before the jump so that later launches skip the dialog and
                // initUi goes straight to main.
                SpHelper.putBoolean("privacyPolicy", true)
                AgreementHelper.accept()
                jumpMain()
            }
            negativeButton(R.string.disagree) { finish() }
            // The button also closes the dialog. Coming back from the policy page triggers
            // onResume, which shows the dialog again because consent is still unset.
            neutralButton(R.string.privacyPolicy) {
                ActivityNavigator.startWithArgs(this@SplashActivity, WebviewActivity::class, bundleOf("title" to "隐私政策").apply {
                    putString("url", "https://support.example/faqs/privacy")
                })
            }
            setCancelable(false)
        }
    }
}
