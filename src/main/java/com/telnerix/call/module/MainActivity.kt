/*
 * Main host activity. When the UI initialises it signs the analytics profile in, applies the
 * hide-from-recents setting and seeds a default focus-time config once. It also checks usage-stats
 * access, loads MainFragment and schedules a periodic upload worker. The back key and back gesture
 * pop the fragment back stack before leaving. Permission results are sent by hand to
 * EasyPermissions callbacks and to `@AfterPermissionGranted` methods found by reflection.
 * uiInteraction adds a password gate whenever a non-empty "pwd" is stored.
 */
package com.telnerix.call.module

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.umeng.analytics.MobclickAgent
import com.telnerix.call.APP
import com.telnerix.call.databinding.ActivityMainBinding
import com.telnerix.call.db.entity.FocusTimeConfig
import com.telnerix.call.db.getAppDb
import com.telnerix.call.ext.setAppTasksExcludeFromRecents
import com.telnerix.call.ext.showConfirmDialog
import com.telnerix.call.utils.AppGroupLoader
import com.telnerix.call.utils.EventTracker
import com.telnerix.call.workmanager.UploadWorker
import com.telnerix.common.base.activity.BaseActivity
import com.telnerix.common.ext.runLater
import com.telnerix.common.ext.runOnUi
import com.telnerix.common.utils.SpHelper
import com.zongjie.time.R
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.TimeUnit
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class MainActivity : BaseActivity<ActivityMainBinding>() {

    private fun createNotificationChannels() {
        // The channel name comes from the stored "notify_context" and falls back to the built-in
        // text when that is empty. Lights, vibration and sound are turned off so notifications on
        // this channel arrive silently.
        val channel1 = NotificationChannel(
            "channel_foregroundservice",
            SpHelper.getString("notify_context").let { it.ifEmpty { "请合理使用时间" } },
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            enableLights(false)
            enableVibration(false)
            setSound(null, null)
        }
        // `getSystemService` can return null. The safe call then skips creating the channel
        // instead of throwing.
        ContextCompat.getSystemService(this, NotificationManager::class.java)
            ?.createNotificationChannels(listOf(channel1))
    }

    private fun initWorkManager() {
        val constraints = Constraints.Builder()
            // 联网时才执行
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workManager = WorkManager.getInstance(APP.getInstance())
        // Fifteen minutes is the shortest interval WorkManager accepts for periodic work, and the
        // `CONNECTED` constraint holds each run until a network is available.
        val request = PeriodicWorkRequest.Builder(UploadWorker::class.java, 15L, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build()
        // `REPLACE` under a fixed unique name keeps a single schedule. Each initUi call cancels
        // the existing one and restarts its period.
        workManager.enqueueUniquePeriodicWork(
            "HalfHourTask",
            ExistingPeriodicWorkPolicy.REPLACE,
            request
        )
    }

    override fun initIntent(intent: Intent) {
    }

    override fun initUi() {
        val eventTracker = EventTracker
        MobclickAgent.onProfileSignIn(eventTracker.userID)
        // 设置后台不可见
        setAppTasksExcludeFromRecents(this, SpHelper.getBoolean("sw_background_hide"))
        // The stored flag makes the default titles get inserted only once. The insert happens
        // before the flag is written, so if the insert throws, the flag stays false and the seed
        // is tried again on the next launch.
        if (!SpHelper.kv.decodeBool("has_FocusTimeConfig", false)) {
            val f = FocusTimeConfig()
            f.focusTimeTitles = arrayListOf("学习", "阅读", "冥想", "写作", "锻炼")
            getAppDb().focusTimeConfigDao.insert(f)
            SpHelper.putBoolean("has_FocusTimeConfig", true)
        }

        runOnUi {
            // The usage-access check only runs when AppGroupLoader returns at least one group.
            if (AppGroupLoader.loadAll().isNotEmpty()) {
                // 检查是否已授予使用情况访问权限
                val context: Context = this@MainActivity
                var hasPermission = true
                try {
                    val packageManager = context.packageManager
                    val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
                    // "appops" is the service name behind `AppOpsManager`.
                    val appOpsManager = context.getSystemService("appops") as AppOpsManager
                    // Only MODE_ALLOWED counts as granted. Default or ignored modes, and any
                    // exception below, lead to the settings prompt.
                    if (appOpsManager.checkOpNoThrow(
                            "android:get_usage_stats",
                            applicationInfo.uid,
                            applicationInfo.packageName
                        ) != AppOpsManager.MODE_ALLOWED
                    ) {
                        hasPermission = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    hasPermission = false
                }
                if (!hasPermission) {
                    // `runLater` defers the dialog. Confirming opens the system usage-access
                    // settings with request code 965, and cancelling does nothing.
                    runLater {
                        showConfirmDialog(this@MainActivity,"请授予==时间管理==》使用情况访问权限","使用情况访问权限", {
                            startActivityForResult(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 965)
                        }, {})
                    }
                }
            }
        }


        val mainFragment = MainFragment()
        // The root fragment is loaded only when no MainFragment is found already, so a recreated
        // activity does not stack a second copy.
        if (findFragment(MainFragment::class.java) == null) {
            loadRootFragment(R.id.fragment_container_view, mainFragment)
        }

        // The optional "action" extra names a tab title. setCurrentItem returns without effect
        // while that fragment's tab list is still null.
        intent.getStringExtra("action")?.let {
            mainFragment.setCurrentItem(it)

        }

        initWorkManager()
    }


    override fun observerOnUi() {

    }

    override fun onBackPressedSupport() {
        // A count above one means something was pushed over the root fragment. Otherwise the
        // activity finishes, with a transition if one is set.
        if (supportFragmentManager.backStackEntryCount > 1) {
            pop()
        } else {
            ActivityCompat.finishAfterTransition(this)
        }
    }

    @SuppressLint("GestureBackNavigation")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed. At the root the task moves to the background instead of
        // finishing, so the activity stays alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (supportFragmentManager.backStackEntryCount > 1) {
                pop()
            } else {
                moveTaskToBack(true)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // The rest of this method runs the EasyPermissions result handling with this activity as
        // the only receiver.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // START - EasyPermission library 在Activity中复现
        val annotatedClass = arrayOf<Any>(this)
        val callbackObject = annotatedClass[0]
        val granted: MutableList<String> = ArrayList()
        val denied: MutableList<String> = ArrayList()

        // `permissions` and `grantResults` are parallel arrays. For example, [A, B] with [GRANTED,
        // DENIED] gives granted=[A] and denied=[B]: both callbacks run, and no annotated method is
        // invoked.
        for (i in permissions.indices) {
            val perm = permissions[i]
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(perm)
            } else {
                denied.add(perm)
            }
        }
        // onPermissionsGranted runs when any permission was granted and onPermissionsDenied when any was denied, so both may
        // run for one request.
        if (granted.isNotEmpty() && callbackObject is EasyPermissions.PermissionCallbacks) {
            (callbackObject as EasyPermissions.PermissionCallbacks).onPermissionsGranted(requestCode, granted)
        }
        if (denied.isNotEmpty() && callbackObject is EasyPermissions.PermissionCallbacks) {
            (callbackObject as EasyPermissions.PermissionCallbacks).onPermissionsDenied(requestCode, denied)
        }
        // Annotated methods run only when every requested permission was granted.
        if (granted.isNotEmpty() && denied.isEmpty()) {
            var targetCls: Class<*>? = callbackObject.javaClass
            var isCompat = false
            // AndroidAnnotations generates subclasses whose names end in "_". When the object is
            // one of those (it implements HasViews), the search starts at the superclass that
            // declares the annotations.
            if (callbackObject.javaClass.simpleName.endsWith("_")) {
                try {
                    val hasViewsClass = Class.forName("org.androidannotations.api.view.HasViews")
                    if (hasViewsClass.isInstance(callbackObject)) {
                        isCompat = true
                    }
                } catch (e: ClassNotFoundException) {
                    // AndroidAnnotations 不存在，按普通类处理
                }
                if (isCompat) {
                    targetCls = targetCls!!.superclass
                }
            }
            // The search walks every class up to Object. Each declared method whose annotation
            // value equals requestCode is invoked, on every level of the hierarchy.
            while (targetCls != null) {
                val methods = targetCls.declaredMethods
                for (method in methods) {
                    val ann =
                        method.getAnnotation(AfterPermissionGranted::class.java)
                    if (ann != null && ann.value == requestCode) {
                        // This `RuntimeException` is not caught here, so it propagates out of the
                        // permission callback.
                        if (method.parameterTypes.size > 0) {
                            throw RuntimeException(
                                "Cannot execute method " + method.name
                                        + " because it is non-void method and/or has input parameters."
                            )
                        }
                        try {
                            // Making the method accessible lets private annotated methods be
                            // invoked.
                            if (!method.isAccessible) {
                                method.isAccessible = true
                            }
                            method.invoke(callbackObject)
                        } catch (e: IllegalAccessException) {
                            // Failures inside the invoked method are logged and swallowed, so the
                            // loop continues.
                            Log.e("EasyPermissions", "runDefaultMethod:IllegalAccessException", e)
                        } catch (e: InvocationTargetException) {
                            Log.e("EasyPermissions", "runDefaultMethod:InvocationTargetException", e)
                        }
                    }
                }
                targetCls = targetCls.superclass
            }
        }
        // END
    }

    override fun uiInteraction() {
        val pwd = SpHelper.getString("pwd")
        // An empty stored password means no lock dialog is shown.
        if (pwd.isNotEmpty()) {
            showDialogInput(pwd)
        }
    }

    private fun showDialogInput(pwd: String) {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_input_pwd_into, null)
        // The `!!` throws if the inflated layout lacks `et_pwd1`.
        val et_pwd = view.findViewById<EditText>(R.id.et_pwd1)!!
        val builder = AlertDialog.Builder(this)
        builder.setTitle("请输入密码")
        builder.setView(view)
        builder.setMessage("密码正确，才能进入")
        // Because the dialog is not cancelable, the back key cannot dismiss it, and the user has
        // to pick one of its two buttons.
        builder.setCancelable(false)
        builder.setNegativeButton(
            "取消"
        ) { _, _ ->
            finish()
        }
        builder.setPositiveButton(
            "确定"
        ) { _, _ ->
            if(et_pwd.text.toString()!=pwd){
                show("密码错误")
                finish()
            }
        }
        builder.show()
    }
}
