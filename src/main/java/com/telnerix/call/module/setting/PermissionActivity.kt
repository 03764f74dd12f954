/*
 * Shows a checklist of permissions. Each row's selected state tells whether a grant is in place:
 * overlay, notifications, battery optimization exemption or the accessibility service. Tapping a
 * row opens the matching system or vendor settings page. initUi wires the rows and buttons and
 * calls initPermissionState, and onResume calls initPermissionState again so the rows refresh
 * after the user comes back from any settings page. onActivityResult reruns initUi and starts
 * ForegroundService when notifications are allowed. The auto-start button tries a vendor component
 * table and then falls back through brand-specific pages, and the splash extra switches the screen
 * between an onboarding step with a next button and a normal page with an up arrow.
 */
package com.telnerix.call.module.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import cn.vove7.andro_accessibility_api.AccessibilityApi
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.umeng.umzid.R
import com.telnerix.call.databinding.ActivityPermissionBinding
import com.telnerix.call.ext.showConfirmDialog
import com.telnerix.call.service.ForegroundService
import com.telnerix.call.utils.AccessibilityUtils
import com.telnerix.call.utils.BrandHelper
import com.telnerix.call.utils.OverlayPermissionUtils
import com.telnerix.call.utils.SetAutoStartUtil
import com.telnerix.common.base.activity.BaseActivity
import com.telnerix.common.ext.applyTextStyle
import com.telnerix.common.ext.showToast
import com.telnerix.common.utils.SpHelper
import com.telnerix.common.view.UITextView
import helper.createBackground
import navigation.openActivity
import splitties.init.appCtx

class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {

    /**
     * Set once from the launching intent in initIntent, then read by initUi to choose onboarding
     * mode (no up arrow, visible next button) or normal mode.
     */
    var isFromSplash:Boolean = false

    override fun initIntent(intent: Intent) {
        // Defaults to false when the extra is absent, so a launch without "splash" shows the
        // regular back-navigable page.
        isFromSplash = intent.getBooleanExtra("splash",false)
    }

    /**
     * Also called again from onActivityResult, so every step here must be safe to repeat;
     * listeners are simply replaced and styles reapplied on each run.
     */
    override fun initUi() {
        binding.run {
            // 设置 Toolbar
            initToolbar(binding.layoutTitle.toolbar, "权限设置")

            if (isFromSplash){
                // When reached from the splash flow the up arrow is hidden, so the user leaves
                // through the next button; the !! throws if initToolbar did not install a support
                // action bar.
                supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            }

            // 初始化权限状态
            initPermissionState(this)

            // These six rows share one click handler that dispatches on the view id; the two
            // auto-start views are wired separately below because they do not show a grant state.
            val itemViewArr = arrayOf(
                floatPermission, notifyPermission,
                batteryPermission, tvWallpaper, tvOppoNotify,
                tvAbView
            )

            // 统一处理权限点击事件
            itemViewArr.forEach { item ->
                item.applyTextStyle()
                UITextView.setBackgroundStyle(item, createBackground())
                // The handler receives the row itself, because it reads both isSelected and id
                // from it.
                item.setOnClickListener { onPermissionItemClick(item, this@PermissionActivity, it) }
            }

            // The next button only finishes this screen; it is visible only in splash mode, as set
            // just below.
            next.setOnClickListener{

                finish()
            }
            if (isFromSplash) {
                next.visibility = View.VISIBLE
            }else{
                next.visibility = View.GONE
            }

            // 点击自启动设置
            tvAutoBoot.setOnClickListener {
                onAutoStartSettingsClick(this@PermissionActivity, it)
            }

            // 点击自启动遇到问题说明页面
            autoBoot.setOnClickListener {
                onAutoStartHelpClick(this@PermissionActivity, it)
            }
            // autoBoot gets the same background as the permission rows but not applyTextStyle.
            UITextView.setBackgroundStyle(autoBoot, createBackground())
        }
    }

    /**
     * isSelected on each row stands for "already granted" and is read fresh from the system on
     * every call; onPermissionItemClick checks the same flag to show its granted toast.
     */
    @SuppressLint("BatteryLife")
    private fun initPermissionState(binding: ActivityPermissionBinding) {

        // 检查悬浮窗权限
        binding.floatPermission.isSelected = OverlayPermissionUtils.hasOverlayPermission(this)

        // 检查通知权限（OPPO）
        val isOppoNotifyEnabled =
            NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
        // The app-wide notification switch is used, so this row becomes selected as soon as
        // notifications are allowed for the app on any device.
        binding.tvOppoNotify.isSelected = isOppoNotifyEnabled

        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        val isIgnoring = powerManager.isIgnoringBatteryOptimizations(packageName)
        // isIgnoringBatteryOptimizations is true when the app is already exempt from battery
        // optimization, so an exempt app shows the battery row as selected.
        binding.batteryPermission.isSelected = isIgnoring

        val hasAbView = AccessibilityUtils.isAccessibilityServiceEnabled(this)
        binding.tvAbView.isSelected = hasAbView

        // Because onResume calls this method, ForegroundService receives the "updateNotify" action
        // each time the screen returns to the foreground while notifications are allowed.
        if (NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) {
            val intent = Intent(this, ForegroundService::class.java)
            intent.action = "updateNotify"
            startService(intent)
        }
    }

    /**
     * The system exemption request is shown only when the app is not yet exempt. No result comes
     * back here; onResume refreshes the battery row instead.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun ignoreBatteryOptimization(activity: Activity) {
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        var hasIgnored = false
        //判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
        hasIgnored = powerManager.isIgnoringBatteryOptimizations(activity.packageName)
        if (!hasIgnored) {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            // The request intent targets this app through a "package:" URI built from its package
            // name.
            intent.data = Uri.parse("package:${activity.packageName}")
            startActivity(intent)
        }
    }

    /**
     * Neither requestCode nor resultCode is checked. Any returning result, such as request code
     * 100 from the notification listener row, reruns initUi and, if notifications are allowed,
     * starts ForegroundService through its start helper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        initUi()


        if (NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) {
            ForegroundService.start(appCtx)
        }
    }

    /**
     * Most rows open their settings with plain startActivity and get no result, so this refresh is
     * what updates their selected state after the user returns.
     */
    override fun onResume() {
        super.onResume()
        initPermissionState(binding)
    }

    override fun observerOnUi() {

    }

    override fun uiInteraction() {

    }

    private fun onAutoStartHelpClick(
        activity: PermissionActivity,
        view: View
    ) {
        // WebviewActivity reads the page address and toolbar title from the "url" and "title" keys
        // of this bundle.
        val bundle = bundleOf(
            "url" to "https://help.example/faqs/auto-start",
            "title" to "打开自启动权限"
        )

        activity.openActivity(WebviewActivity::class, bundle)
    }

    /**
     * There are two paths. When the RomUtils check passes, the launcher activity of the system
     * manager package is opened. Otherwise Build.MANUFACTURER is looked up in
     * SetAutoStartUtil.autoStartComponents, and if starting that target throws, brand pages chosen
     * by BrandHelper.brand are tried.
     */
    private fun onAutoStartSettingsClick(
        activity: PermissionActivity,
        view: View
    ) {
        if (RomUtils.isHuawei()) {
            // 启动华为手机管家的启动页
            if (!StringUtils.isSpace("com.huawei.systemmanager")) {
                // The launcher is looked up only while StringUtils.isSpace is false for the package
                // name; otherwise launcherName stays "".
                val launcherName: String = if (!StringUtils.isSpace("com.huawei.systemmanager")) {
                    // Queries the launcher activities of that package; the first entry in the
                    // returned list is taken as its entry screen, and an empty or null list leaves
                    // the name empty.
                    val mainIntent = Intent(Intent.ACTION_MAIN, null)
                    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    mainIntent.setPackage("com.huawei.systemmanager")
                    val infos: List<ResolveInfo>? =
                        Utils.getApp().packageManager.queryIntentActivities(mainIntent, 0)
                    if (infos != null && infos.size != 0) {
                        infos[0].activityInfo.name
                    } else {
                        ""
                    }
                } else {
                    ""
                }
                // launchIntent stays null when no launcher name was found, and that case only logs
                // an error instead of launching.
                var launchIntent: Intent? = null
                if (!StringUtils.isSpace(launcherName)) {
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    intent.setClassName("com.huawei.systemmanager", launcherName)
                    // NEW_TASK lets the launch work even when Utils.getApp() is not an Activity
                    // context.
                    launchIntent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                if (launchIntent == null) {
                    Log.e("AppUtils", "Didn't exist launcher activity.")
                } else {
                    Utils.getApp().startActivity(launchIntent)
                }
            }
        } else {
            Log.e("Util", "******************当前手机型号为：" + Build.MANUFACTURER)
            // Each entry pairs a manufacturer name with candidate targets. The match ignores case,
            // so a lower-case key still matches an upper-case Build.MANUFACTURER; when no entry
            // matches, the click does nothing.
            for ((manufacturer, targets) in SetAutoStartUtil.autoStartComponents) {
                if (Build.MANUFACTURER.equals(manufacturer, ignoreCase = true)) {
                    val iterator = targets.iterator()
                    // 只尝试列表中的第一个入口
                    if (iterator.hasNext()) {
                        val target = iterator.next()
                        try {
                            val intent: Intent?
                            if (target.contains("/")) {
                                intent = Intent()
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.component = ComponentName.unflattenFromString(target)
                            } else {
                                // getLaunchIntentForPackage returns null when the package has no
                                // launcher activity.
                                intent = activity.packageManager.getLaunchIntentForPackage(target)
                            }
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                            // Any exception from the first target drops into these fallbacks.
                            // BrandHelper.brand is compared with exact case, unlike the
                            // manufacturer match above, and a brand not listed here gets no
                            // further attempt.
                            e.printStackTrace()
                            // 按厂商打开对应的权限管理页面
                            when (BrandHelper.brand) {
                                "Xiaomi" -> {
                                    val miuiIntent = Intent()
                                    try {
                                        miuiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        miuiIntent.component = ComponentName(
                                            "com.miui.securitycenter",
                                            "com.miui.permcenter.autostart.AutoStartManagementActivity"
                                        )
                                        activity.startActivity(miuiIntent)
                                    } catch (e2: Exception) {
                                        // The last step opens this app's page in the system app
                                        // details settings.
                                        val detailsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                        detailsIntent.data = Uri.fromParts("package", activity.packageName, null)
                                        activity.startActivity(detailsIntent)
                                    }
                                }

                                "OPPO" -> {
                                    // The same Intent object is reused by the second attempt, so
                                    // the first attempt's extras stay on it alongside the new
                                    // ones.
                                    val oppoIntent = Intent()
                                    try {
                                        oppoIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        oppoIntent.putExtra("packageName", "com.example.time")
                                        oppoIntent.component = ComponentName(
                                            "com.color.safecenter",
                                            "com.color.safecenter.permission.PermissionManagerActivity"
                                        )
                                        activity.startActivity(oppoIntent)
                                    } catch (e2: Exception) {
                                        try {
                                            oppoIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                            oppoIntent.putExtra("pkg_name", activity.packageName)
                                            oppoIntent.putExtra("app_name", activity.getString(R.string.app_name))
                                            oppoIntent.putExtra("class_name", "com.welab.notificationdemo.MainActivity")
                                            oppoIntent.component = ComponentName(
                                                "com.coloros.notificationmanager",
                                                "com.coloros.notificationmanager.AppDetailPreferenceActivity"
                                            )
                                            activity.startActivity(oppoIntent)
                                        } catch (e3: Exception) {
                                            val detailsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                            detailsIntent.data = Uri.fromParts("package", activity.packageName, null)
                                            activity.startActivity(detailsIntent)
                                        }
                                    }
                                }

                                "vivo" -> {
                                    try {
                                        val model = Build.MODEL
                                        // Since && binds tighter than ||, this reads (has "Y85"
                                        // and not "Y85A") or has the third string. For example, a
                                        // model ending in "Y85" takes the tab screen, and one
                                        // ending in "Y85A" takes the detail screen.
                                        if (model.contains("Y85") && !model.contains("Y85A") || model.contains("vivo Y53L")) {
                                            val vivoIntent = Intent()
                                            vivoIntent.setClassName(
                                                "com.vivo.permissionmanager",
                                                "com.vivo.permissionmanager.activity.PurviewTabActivity"
                                            )
                                            vivoIntent.putExtra("packagename", activity.packageName)
                                            // tabId is passed as the string "1", not as an Int.
                                            vivoIntent.putExtra("tabId", "1")
                                            activity.startActivity(vivoIntent)
                                        } else {
                                            val vivoIntent = Intent()
                                            vivoIntent.setClassName(
                                                "com.vivo.permissionmanager",
                                                "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"
                                            )
                                            // The detail screen is opened with its own action
                                            // string, and the package name goes under the
                                            // "packagename" key.
                                            vivoIntent.action = "secure.intent.action.softPermissionDetail"
                                            vivoIntent.putExtra("packagename", activity.packageName)
                                            activity.startActivity(vivoIntent)
                                        }
                                    } catch (e2: Exception) {
                                        val detailsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                        detailsIntent.data = Uri.fromParts("package", activity.packageName, null)
                                        activity.startActivity(detailsIntent)
                                    }
                                }

                                "Meizu" -> {
                                    val meizuIntent = Intent()
                                    try {
                                        meizuIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        meizuIntent.component =
                                            ComponentName.unflattenFromString("com.meizu.safe/.permission.SmartBGActivity")
                                        activity.startActivity(meizuIntent)
                                    } catch (e2: Exception) {
                                        try {
                                            // The reused intent keeps the NEW_TASK flag from the
                                            // first attempt; if this second component also fails,
                                            // nothing is shown.
                                            meizuIntent.component =
                                                ComponentName.unflattenFromString("com.meizu.safe/.permission.PermissionMainActivity")
                                            activity.startActivity(meizuIntent)
                                        } catch (e3: Exception) {
                                            // 打开失败时不做处理
                                        }
                                    }
                                }

                                "samsung" -> {
                                    val samsungIntent = Intent()
                                    try {
                                        samsungIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        samsungIntent.component =
                                            ComponentName.unflattenFromString("com.samsung.android.sm/.app.dashboard.SmartManagerDashBoardActivity")
                                        activity.startActivity(samsungIntent)
                                    } catch (e2: Exception) {
                                        try {
                                            // The second component is set on the same intent, so
                                            // it still carries NEW_TASK; a failure here is
                                            // ignored.
                                            samsungIntent.component = ComponentName(
                                                "com.samsung.android.sm_cn",
                                                "com.samsung.android.sm.ui.ram.AutoRunActivity"
                                            )
                                            activity.startActivity(samsungIntent)
                                        } catch (e3: Exception) {
                                            // 打开失败时不做处理
                                        }
                                    }
                                }

                                "HUAWEI" -> {
                                    val sdkInt = Build.VERSION.SDK_INT
                                    try {
                                        val huaweiIntent = Intent()
                                        huaweiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        // API 28 and above open the main screen of the system
                                        // manager; older versions open its startup app control
                                        // screen.
                                        huaweiIntent.component = if (sdkInt >= 28) {
                                            ComponentName.unflattenFromString("com.huawei.systemmanager/com.huawei.systemmanager.mainscreen.MainScreenActivity")
                                        } else {
                                            ComponentName.unflattenFromString("com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity")
                                        }
                                        activity.startActivity(huaweiIntent)
                                    } catch (e2: Exception) {
                                        // 打开失败时不做处理
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An already selected row shows the granted toast but still goes through the dispatch below,
     * so tapping a granted row reopens its dialog or settings page.
     */
    private fun onPermissionItemClick(textView: UITextView,activity: PermissionActivity, view: View) {
        if (textView.isSelected){
            activity.showToast("已授权")
            activity.show("已授权")
        }
        when (textView.id) {
            com.zongjie.time.R.id.float_permission -> {
                val dialog = AlertDialog.Builder(activity)
                dialog.setTitle("提示")
                dialog.setMessage("悬浮窗按钮需要该权限")
                dialog.setCancelable(true)
                // Only the continue button requests the overlay permission; cancel, back or
                // tapping outside dismiss the dialog without action.
                dialog.setPositiveButton("继续") { dialog, which ->
                    OverlayPermissionUtils.requestOverlayPermission(activity)
                }
                    .setNegativeButton("取消") { dialog, which ->
                    }
                dialog.show()
            }

            com.zongjie.time.R.id.battery_permission -> {
                // Delegates to ignoreBatteryOptimization, which opens nothing when the exemption
                // is already held.
                activity.ignoreBatteryOptimization(activity)
            }

            com.zongjie.time.R.id.notify_permission -> {
                // Started for a result with request code 100, so onActivityResult reruns initUi
                // when the user comes back.
                activity.startActivityForResult(
                    Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"),
                    100
                )
            }

            com.zongjie.time.R.id.tv_oppo_notify -> {
                val areNotificationsEnabled =
                    NotificationManagerCompat.from(activity.applicationContext)
                        .areNotificationsEnabled()
                // When notifications are already on, this row does nothing beyond the granted
                // toast.
                if (!areNotificationsEnabled) {
                    val localIntent = Intent()
                    localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    // The APP_PACKAGE extra points the notification settings page at this app.
                    localIntent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                    localIntent.putExtra("android.provider.extra.CHANNEL_ID", activity.applicationInfo.uid)
                    activity.startActivity(localIntent)
                }
            }

            com.zongjie.time.R.id.tv_wallpaper -> {
                val dialog = AlertDialog.Builder(activity)
                dialog.setTitle("提示")
                dialog.setMessage("可以保持APP正常播报，设置此功能不会替换您原有的壁纸")
                dialog.setCancelable(true)
                // Both buttons only dismiss the dialog; this row opens no settings page.
                dialog.setPositiveButton("继续") { dialog, which ->
                }
                    .setNegativeButton("取消") { dialog, which ->
                    }
                dialog.show()
            }

            com.zongjie.time.R.id.tvAbView -> {
                // The keep-alive flag is stored on every tap, even when the accessibility service
                // is already enabled.
                SpHelper.put("isAccessibilityKeepLive", true)
                if (!AccessibilityUtils.isAccessibilityServiceEnabled(activity)) {
                    // The dialog message gives the settings menu path with the app name.
                    // Confirming opens accessibility settings, and the empty second lambda leaves
                    // cancel with no action.
                    activity.showConfirmDialog("无障碍-》已下载应用-》${activity.getString(R.string.app_name)}", "打开无障碍权限", {
                        val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val packageName = appCtx.packageName
                        val serviceClass = AccessibilityApi.baseServiceCls
                        // The flattened "package/class" name of the service class from
                        // AccessibilityApi is put under the same key twice: once as a direct extra
                        // and once inside the show_fragment_args bundle.
                        val generalAccessibility =
                            android.content.ComponentName(
                                packageName,
                                serviceClass.name).flattenToString()
                        val bundle = Bundle()
                        bundle.putString(":settings:fragment_args_key", generalAccessibility)
                        intent.putExtra(":settings:fragment_args_key", generalAccessibility)
                        intent.putExtra(":settings:show_fragment_args", bundle)
                        activity.startActivity(intent)
                    }, {})
                }
            }
        }
    }
}
