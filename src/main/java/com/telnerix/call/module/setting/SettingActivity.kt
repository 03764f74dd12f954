/*
 * Settings screen that binds four switches and a notification-text row to values kept in SpHelper.
 * initUi gives all four switches one shared checked-change listener, then restores each switch
 * from storage. The listener acts only on presses by the user, so those restores, and the reverts
 * done inside the password dialog, do not run it again. The password and notification-text dialogs
 * write their results back to storage. The notification switch and the text dialog send action
 * intents to ForegroundService so the shown notification follows the setting.
 */
package com.telnerix.call.module.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Point
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.Switch

import androidx.appcompat.app.AlertDialog

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.telnerix.call.databinding.ActivitySettingBinding
import com.telnerix.call.ext.setAppTasksExcludeFromRecents
import com.telnerix.call.service.ForegroundService
import com.telnerix.common.base.activity.BaseActivity
import com.telnerix.common.ext.hide
import com.telnerix.common.utils.SpHelper
import com.zongjie.time.R

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    override fun initUi() {
        with(binding) {
            //初始化
            initToolbar(layoutTitle.toolbar)
            // The four switches share one listener that tells them apart by view id, so a switch
            // added here also needs a matching branch below.
            val swList = arrayOf(swRemind, swPwd, swBackgroundHide, swNotify)
            swList.forEachIndexed { _, it ->
                it.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (!buttonView.isPressed) {
                        return@setOnCheckedChangeListener
                    }
                    when (buttonView.id) {
                        R.id.sw_remind -> {
                            SpHelper.putBoolean("show_float_button", isChecked)
                        }

                        R.id.sw_pwd -> {
                            // Passes the switch itself so the dialog can clear the password when
                            // the switch was turned off, or flip it back when the input is
                            // cancelled or rejected.
                            showDialogInput(it)
                        }

                        R.id.sw_background_hide -> {
                            SpHelper.putBoolean("sw_background_hide", isChecked)
                            // The stored flag restores the switch on the next open; the call
                            // applies the setting to the app's tasks right away.
                            setAppTasksExcludeFromRecents(this@SettingActivity, isChecked)

                        }

                        R.id.sw_notify -> {
                            if (isChecked) {
                                // A running service gets an updateNotify action to refresh its
                                // notification; otherwise the service is started through its own
                                // start helper.
                                if (ServiceUtils.isServiceRunning(ForegroundService::class.java)) {
                                    val intent = Intent(
                                        this@SettingActivity,
                                        ForegroundService::class.java
                                    )
                                    intent.action = "updateNotify"
                                    startService(intent)
                                } else {
                                    ForegroundService.start(applicationContext)
                                }
                            } else {
                                val intent = Intent(
                                    this@SettingActivity,
                                    ForegroundService::class.java
                                )
                                // Turning the switch off sends removeNotify; the flag is saved
                                // after either branch.
                                intent.action = "removeNotify"
                                startService(intent)
                            }
                            SpHelper.putBoolean("sw_notify", isChecked)
                        }

                        else -> {}
                    }
                }

            }
            rlChangeNotify.setOnClickListener {
                showDialogNotify()
            }
            if (SpHelper.getString("notify_context").ifEmpty { "请合理使用时间" }.isNotEmpty()) {
                // An empty stored text is shown as a fixed default reminder line, the same
                // fallback the text dialog uses.
                tvNotify.text = SpHelper.getString("notify_context").ifEmpty { "请合理使用时间" }
            }
            // The password switch has no flag of its own; it reads as on whenever a non-empty
            // password is stored.
            if (SpHelper.getString("pwd").isNotEmpty()) {
                swPwd.isChecked = true
            }
            swRemind.isChecked = SpHelper.getBoolean("show_float_button")
            swBackgroundHide.isChecked = SpHelper.getBoolean("sw_background_hide")
            // Read straight from mmkv with a default of true, so the notification switch starts on
            // before the user has ever changed it.
            swNotify.isChecked = SpHelper.mmkv.decodeBool("sw_notify", true)
            // The notification-text row is shown only on Huawei ROMs.
            if (!RomUtils.isHuawei()) {
                rlNotify.hide()
            }
        }
    }

    private fun showDialogNotify() {
        @SuppressLint("InflateParams") val rootView =
            LayoutInflater.from(this).inflate(R.layout.dialog_input_notify, null)
        val etInputNotify = rootView.requireViewById<EditText>(R.id.et_input_notify)
        val builder = AlertDialog.Builder(this).apply {
            setTitle("请输入通知栏内容")
            setView(rootView)
            setCancelable(false)
            setNegativeButton("取消") { _, _ -> }
            // Any input, empty included, is stored; an empty value makes the label fall back to
            // the default text, and the service is then sent updateNotify to pick up the change.
            setPositiveButton("确定") { _, _ ->
                val inputNotify = etInputNotify.text.toString()
                SpHelper.putString("notify_context", inputNotify)
                binding.tvNotify.text =
                    SpHelper.getString("notify_context").ifEmpty { "请合理使用时间" }
                val intent = Intent(
                    this@SettingActivity,
                    ForegroundService::class.java
                )
                intent.action = "updateNotify"
                startService(intent)
            }
        }
        builder.show()
    }

    private fun getScreenWidth(): Float {
        val wm = windowManager
        val outSize = Point()
        wm.defaultDisplay.getSize(outSize)
        return outSize.x.toFloat()
    }

    private fun showDialogInput(switch: Switch) {
        @SuppressLint("InflateParams") val rootView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_input_pwd, null)
        val etPwd1 = rootView.requireViewById<EditText>(R.id.et_pwd1)
        val etPwd2 = rootView.requireViewById<EditText>(R.id.et_pwd2)
        // Reached after the switch has already changed; off means the user turned the lock off, so
        // the stored password is cleared and no dialog is shown.
        if (!switch.isChecked) {
            //清除
            SpHelper.putString("pwd", "")
            return
        }
        val builder = AlertDialog.Builder(this).apply {
            setTitle("请创建密码")
            setView(rootView)
            setMessage("如果密码忘记，请卸载重装")
            setCancelable(false)
            // Cancel flips the switch back to off, and the isPressed guard keeps that change from
            // reaching the listener.
            setNegativeButton("取消") { _, _ ->
                switch.isChecked = !switch.isChecked
            }
            setPositiveButton("确定") { _, _ ->
                if (etPwd1.text.length != 4) {
                    ThreadUtils.runOnUiThread { ToastUtils.showShort("请输入四位数字密码") }
                    switch.isChecked = !switch.isChecked
                    return@setPositiveButton
                }
                // Both fields must hold the same text; for example, 1234 and 1235 fail here and
                // the switch turns back off, while a four-character match is saved as the
                // password.
                if (etPwd1.text.toString() != etPwd2.text.toString()) {
                    ThreadUtils.runOnUiThread { ToastUtils.showShort("密码输入不一致") }
                    switch.isChecked = !switch.isChecked
                    return@setPositiveButton
                }
                ThreadUtils.runOnUiThread { ToastUtils.showShort("设置成功") }
                SpHelper.putString("pwd", etPwd1.text.toString())
            }
        }
        builder.show()
    }

    override fun observerOnUi() {

    }

    override fun uiInteraction() {

    }

    override fun initIntent(intent: Intent) {

    }

}
