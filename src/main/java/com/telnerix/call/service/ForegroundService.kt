/*
 * Runs a foreground service that, once a second, reads recent usage events to find the app most
 * recently moved to the foreground, then enforces time rules on it. In a focus session, each tick
 * sends the user home from settings or the system UI, and shows a limit screen over apps not on
 * the white list. Otherwise, while the screen is on, it matches the app to a selected AppGroup,
 * counts one second of use, and shows a hint float or a blocking float once the group's time is
 * spent. The companion starts the service and then binds to it to call startForeground, and
 * onStartCommand reacts to string actions. State that carries across ticks lives in UsageState,
 * AppGroupState and FocusTimeScreenWindow.
 */
package com.telnerix.call.service

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.usage.UsageEvents
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.lzf.easyfloat.enums.ShowPattern
import com.umeng.analytics.MobclickAgent
import com.telnerix.call.APP
import com.telnerix.call.limitEnabled
import com.telnerix.call.core.FocusTimeScreenWindow
import com.telnerix.call.core.HintTimeView
import com.telnerix.call.core.LimitScreenCallbacks
import com.telnerix.call.db.WhiteListHelper
import com.telnerix.call.model.AppGroup
import com.telnerix.call.receiver.LockScreenReceiver
import com.telnerix.call.utils.AppGroupLoader
import com.telnerix.call.utils.AppGroupState
import com.telnerix.call.utils.UsageState
import com.telnerix.common.ext.runOnMain
import com.telnerix.common.utils.SpHelper
import com.zongjie.time.R

import navigation.ActivityNavigator
import activitytracker.ActivityTracker
import floatbuilder.FloatBuilder
import floatmanager.FloatWindowManager

import java.util.NavigableSet
import java.util.Timer
import java.util.TimerTask
import java.util.TreeMap

class ForegroundService : Service() {
    /**
     * Also used as the notification channel name in notificationBuilder.
     */
    val TAG = "ForegroundService"

    /**
     * The same id is passed to startForeground, notify and cancel, so updateNotify replaces the
     * foreground notification in place and removeNotify cancels that same one.
     */
    internal val FOREGROUND_ID = 1

    /**
     * From Android S a PendingIntent must state its mutability, so FLAG_IMMUTABLE is combined with
     * FLAG_UPDATE_CURRENT there; older versions use a one-shot intent.
     */
    private val flags by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT or
                    PendingIntent.FLAG_IMMUTABLE
        }
    }

    /**
     * Kept in fields so timeLoop can cancel a running poll before starting a new one, and
     * stopTimeLoop can end it.
     */
    private var mTimer: Timer? = null
    private var mTimerTask: TimerTask? = null
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Snapshot of AppGroupState.currentGroup taken on each tick and read by that tick's limit
     * logic.
     */
    internal var appGroup: AppGroup? = null

    /**
     * Built once, on first access, which is also when the channel is created; updateNotify later
     * changes the text on this same builder rather than on a new one.
     */
    internal val notificationBuilder: NotificationCompat.Builder by lazy {
        val channelId =
            createNotificationChannel(
                "com.zongjie.time",
                TAG
            )

        NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.logo)
            .setOngoing(true) //设置为ture，表示它为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
            .setContentText(SpHelper.getString("notify_context").ifEmpty { "请合理使用时间" })
            .setContentTitle(getString(R.string.app_name))
            .setAutoCancel(true)
            .setWhen(System.currentTimeMillis())
            .setContentIntent(
                PendingIntent.getActivity(
                    this@ForegroundService,
                    0,
                    getStartAppIntent(this@ForegroundService),
                    flags
                )
            ) //设置通知栏点击意图
            .setSound(null)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC) //공개
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String): String {
        // IMPORTANCE_NONE keeps the channel silent; the service only needs the notification to
        // stay in the foreground.
        val channel = NotificationChannel(
            channelId,
            channelName, NotificationManager.IMPORTANCE_NONE
        )
        channel.lightColor = Color.BLUE
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(channel)
        return channelId
    }

    companion object {
        /**
         * The service is started first and then bound, and startForeground is called from the
         * binding callback, so the notification is attached as soon as the instance is reachable.
         */
        fun start(context: Context) {
            ContextCompat.startForegroundService(context, serviceIntent(context))
            bindToService(context) { streamService ->
                streamService.startForeground(
                    streamService.FOREGROUND_ID,
                    streamService.notificationBuilder.build()
                )
            }
        }

        /**
         * BIND_AUTO_CREATE creates the service if it is not running, so stop always reaches an
         * instance and calls stopSelf on it.
         */
        fun stop(context: Context) =
            bindToService(context) { streamService -> streamService.stopSelf() }

        private fun serviceIntent(context: Context) = Intent(context, ForegroundService::class.java)

        /**
         * Builds a one-shot connection: block runs once on connect, then the connection unbinds
         * itself. The cast works because onBind returns a DirectBinder.
         */
        private fun bindToService(context: Context, block: (ForegroundService) -> Unit) {
            val serviceConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                    block((binder as DirectBinder).service)
                    context.unbindService(this)
                }

                override fun onServiceDisconnected(name: ComponentName) {}
            }

            context.bindService(serviceIntent(context), serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * 关闭悬浮页面
     */
    private fun dismissHintTimeView(pag: String) {
        // The hint float is dismissed only when the float button setting is on and the
        // HintTimeView window is currently showing.
        if (SpHelper.getBoolean("show_float_button")) {
            if (FloatWindowManager.findHolder("HintTimeView")?.config?.isShow == true) {
                // The app's own package keeps the hint visible. stopTimer passes an empty string,
                // which never equals it, so the hint is always dismissed there.
                if (pag != "com.zongjie.time") {
                    //关闭悬浮页面
                    runOnMain {
                        FloatWindowManager.dismissFloatWindow("HintTimeView", false)
                    }
                }
            }
        }
    }

    /**
     * 启动时候跳转
     *
     * @param mContext
     */
    private fun getStartAppIntent(mContext: Context): Intent? {
        // The launch intent may be null if the package has no launcher activity; the caller passes
        // it on as is.
        var launchIntent =
            mContext.packageManager.getLaunchIntentForPackage(Utils.getApp().packageName)
        launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        return launchIntent;
    }

    /**
     * 返回到桌面
     *
     */
    internal fun goHome() {
        val homeIntent = Intent()
        homeIntent.action = Intent.ACTION_MAIN
        homeIntent.addCategory(Intent.CATEGORY_HOME)
        // NEW_TASK is required because a Service is not an Activity context; CLEAR_TOP reuses an
        // existing home activity.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(homeIntent)
    }

    /**
     * 关闭时间轮询
     *
     */
    private fun stopTimeLoop() {
        Log.d(TAG, "stopTimeLoop: ")
        // Both fields are nulled after cancel so that a later timeLoop starts from a clean state.
        if (mTimerTask != null) {
            mTimerTask?.cancel()
            mTimerTask = null
        }
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
        }

    }

    /**
     * 开启轮询
     */
    private fun timeLoop() {
        Log.d(TAG, "timeLoop: ")
        val powerManager =
            getSystemService(Context.POWER_SERVICE) as PowerManager
        // The task runs on the Timer's own background thread, which is why every UI change below
        // is posted to the main thread.
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                var nowTimeStamp: Long = 0
                var top = ""
                nowTimeStamp = System.currentTimeMillis()
                // Queries the last 151 seconds of usage events, so the foreground app can still be
                // found when it changed a while ago.
                UsageState.events = UsageState.mUsageStatsManager
                    .queryEvents(
                        nowTimeStamp - 151000,
                        nowTimeStamp
                    )
                // A fresh map is made on every tick. Keys are timestamps, so two events in the
                // same millisecond keep only the one read last.
                UsageState.eventMap =
                    TreeMap<Long, UsageEvents.Event>()
                var name: ComponentName?
                try {
                    if (null != UsageState.events) {
                        while (UsageState.events != null && UsageState.events!!.hasNextEvent()) {
                            // A new Event is created for each read, so every map entry holds its
                            // own object instead of one reused buffer.
                            UsageState.out = UsageEvents.Event()
                            if (UsageState.events?.getNextEvent(UsageState.out)!!) {
                                UsageState.eventMap!!
                                    .put(UsageState.out.timeStamp, UsageState.out)
                            } else {
                                Log.e("RunningTaskUtil", " usageEvents is unavailable")
                            }
                        }
                        if (!UsageState.eventMap!!.isEmpty()) {
                            val navigableKeySet: NavigableSet<Long> =
                                UsageState.eventMap!!.navigableKeySet()
                            // Walks the timestamps newest first, so the first matching event is
                            // the latest one.
                            UsageState.iterator = navigableKeySet.descendingIterator()
                            while (UsageState.iterator != null && UsageState.iterator!!.hasNext()) {
                                UsageState.lastEvent =
                                    UsageState.eventMap!![UsageState.iterator?.next()]
                                // Type 1 is UsageEvents.Event.MOVE_TO_FOREGROUND. If the window
                                // has no such event, UsageState.componentName is not reassigned,
                                // so the previous tick's app is reused.
                                if (UsageState.lastEvent!!.eventType != 1) {
                                    continue
                                }
                                // Only the package name matters here, so the class name is left
                                // empty.
                                UsageState.componentName = UsageState.lastEvent?.packageName?.let {
                                    ComponentName(it, "")
                                }
                                break
                            }
                        }
                    } else {
                        Log.e("RunningTaskUtil", "null")
                    }
                    name = UsageState.componentName
                } catch (e: java.lang.Exception) {
                    // On any failure the foreground app is treated as unknown for this tick.
                    MobclickAgent.reportError(APP.appState.currentContext(), e.message)
                    name = null
                }
                UsageState.lastComponent = name
                UsageState.lastComponent?.packageName
                UsageState.lastComponent?.packageName == "com.zongjie.time"
                // An unknown foreground app becomes an empty string.
                top = UsageState.lastComponent?.packageName ?: ""
                // A focus session overrides the per-group limits. While it is active, no use time
                // is counted.
                if (FocusTimeScreenWindow.sessionActive) {
                    if (top == "com.android.settings") {
                        goHome()
                        return
                    } else if (top == "com.android.systemui") {
                        goHome()
                        return
                    } else if (!WhiteListHelper.isWhiteApp(top) && System.currentTimeMillis() - FocusTimeScreenWindow.windowTimestamp > 1500.toLong() && FocusTimeScreenWindow.enabled) {
                        ThreadUtils.runOnUiThread {
                            FocusTimeScreenWindow.showLimitScreen(applicationContext)
                        }
                    }
                } else {
                    val context = applicationContext
                    var screenStatus = false
                    // If the screen state cannot be read, it is treated as off, and the tick does
                    // nothing.
                    try {
                        screenStatus =
                            (context.getSystemService(POWER_SERVICE) as PowerManager).isInteractive
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // While the screen is off, no seconds are counted and no float is shown.
                    if (screenStatus) {
                        if (APP.appState.currentContext().limitEnabled) {
                            // The group list is reloaded on every tick, so changes to groups take
                            // effect within a second.
                            AppGroupState.mGroupList = AppGroupLoader.load()
                            val pkgs_all = StringBuffer()
                            // 命中分组后不再检查应用列表字符串
                            var matched = false
                            // The first selected group that lists the foreground app wins; later
                            // groups are not checked.
                            for (group in AppGroupState.mGroupList) {
                                if (group.isSelect && group.packageNames.contains(top)) {
                                    // The group is replaced when the current one does not hold
                                    // this app, or when mode, minute limit or package count
                                    // differ. Otherwise the same object is kept, so its
                                    // temUseSeconds keeps adding up across ticks instead of
                                    // restarting.
                                    if (AppGroupState.currentGroup?.packageNames?.contains(top) != true ||
                                        AppGroupState.currentGroup?.modeID != group.modeID ||
                                        AppGroupState.currentGroup?.enableUseMinute != group.enableUseMinute ||
                                        AppGroupState.currentGroup?.packageNames?.size != group.packageNames.size
                                    ) {
                                        AppGroupState.currentGroup = group
                                    }
                                    matched = true
                                    break
                                }
                                //应用列表字符串
                                pkgs_all.append(group.packageNames)
                                pkgs_all.append(",")
                            }
                            //非组内应用
                            if (!matched && !pkgs_all.contains(top)) {
                                AppGroupState.currentGroup = null
                            }
                        } else {
                            // With limits turned off, no group applies, which also lets the hint
                            // float be dismissed further down.
                            AppGroupState.currentGroup = null
                        }
                        // Read into the field once per tick so the checks below all use the same
                        // group.
                        appGroup = AppGroupState.currentGroup
                        try {
                            appGroup?.let {
                                // The tick runs about once a second, so each increment stands for
                                // one second of use in the group.
                                if (it.isCanUseTime()) {
                                    it.temUseSeconds++
                                    if (SpHelper.getBoolean("show_float_button")) {
                                        // Float windows can only be changed on the main thread.
                                        // The hint is refreshed if it is already shown, and
                                        // created otherwise.
                                        runOnMain {
                                            if (FloatWindowManager.findHolder("HintTimeView")?.config?.isShow == true) {
                                                Log.i(TAG, "run: updateText:" + appGroup?.residueTime())
                                                HintTimeView.refreshTime(it)
                                            } else {
                                                HintTimeView.showView(baseContext, it)
                                            }
                                        }
                                    }
                                } else if (!it.isCanUseTime()) {
                                    // The group's time is used up: a full-screen float that cannot
                                    // be dragged is shown over the current app, and then the user
                                    // is sent home.
                                    try {
                                        runOnMain {
                                            val navigator = ActivityNavigator()
                                            val currentContext: Context = APP.appState.currentContext()
                                            // Uses the current context when it is an Activity.
                                            // Otherwise it falls back to the tracker's top
                                            // activity, and to the plain context if there is none.
                                            val builder = if (currentContext is Activity) {
                                                FloatBuilder(currentContext)
                                            } else {
                                                FloatBuilder(ActivityTracker.topActivity?.get() as Activity? ?: currentContext)
                                            }
                                            val config = builder.config
                                            config.immersionStatusBar = true
                                            // The callbacks receive the blocked package and its
                                            // group, so the limit window can act on them.
                                            config.callbacks = LimitScreenCallbacks(top, it, navigator)
                                            config.floatTag = "LimitScreenFloatWindow"
                                            // BACKGROUND pattern lets the window show while the
                                            // app itself is not in front.
                                            config.showPattern = ShowPattern.BACKGROUND
                                            config.dragEnable = false
                                            config.widthMatch = true
                                            config.heightMatch = true
                                            config.layoutId = R.layout.window_limit_screen
                                            config.invokeView = null
                                            builder.show()
                                            // Runs after show, so the limit window is already up
                                            // when the home screen comes to the front.
                                            goHome()
                                        }
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        // No group applies to the foreground app, so the hint float is closed
                        // unless that app is this one.
                        if (appGroup == null) {
                            dismissHintTimeView(top)
                        }
                    }
                }
            }
        }

        // Cancels any earlier task and timer first, so calling startTimer again leaves only one
        // poll running.
        if (mTimerTask != null) mTimerTask?.cancel()
        if (mTimer != null) mTimer?.cancel()
        mTimerTask = task
        mTimer = Timer()
        // Runs the first tick at once and then one tick every 1000 ms.
        mTimer?.schedule(task, 0, 1000)
    }

    /**
     * In-process binder that hands the service instance to the companion's bindToService.
     */
    class DirectBinder(val service: ForegroundService) : Binder()


    override fun onCreate() {
        super.onCreate()
        /**
         * Polling starts as soon as the service is created, before any start command arrives.
         */
        timeLoop()
        // Screen on/off reach only receivers registered at runtime: they pause and resume the poll.
        LockScreenReceiver.intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        LockScreenReceiver.intentFilter.addAction(Intent.ACTION_SCREEN_ON)
        /**
         * The instance is stored so that onDestroy can unregister the same receiver object.
         */
        LockScreenReceiver.instance = LockScreenReceiver().also { registerReceiver(it, LockScreenReceiver.intentFilter) }
    }

    override fun onDestroy() {
        // Unregisters the receiver before the poll stops, so no screen event can reach a service
        // being torn down.
        LockScreenReceiver.instance?.let { unregisterReceiver(it) }
        LockScreenReceiver.instance = null
        stopTimeLoop()
        // Passing true also removes the notification.
        stopForeground(true)
        stopSelf()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, such as a restart without one, matches no branch and changes nothing.
        when (intent?.action) {
            "startTimer" -> {
                timeLoop()
            }
            "stopTimer" -> {
                stopTimeLoop()
                // Passing an empty string closes the hint even when this app is in front.
                dismissHintTimeView("")
            }

            "updateNotify" -> {
                // Editing the shared builder means a later build, including startForeground from
                // start, also shows the new text.
                val builder = notificationBuilder
                builder.setContentText(SpHelper.getString("notify_context").ifEmpty { "请合理使用时间" })
                val notificationManager: NotificationManager? =
                    ContextCompat.getSystemService(this, NotificationManager::class.java)
                notificationManager?.notify(FOREGROUND_ID, builder.build())
            }

            "removeNotify" -> {
                val notificationManager: NotificationManager? =
                    ContextCompat.getSystemService(this, NotificationManager::class.java)
                notificationManager?.cancel(FOREGROUND_ID)
                // Stopping after cancel ends the service that owned the notification.
                stopSelf()
            }

            "action_kill" -> {
                stopSelf()
            }

        }
        // The return value comes from Service, so the restart behaviour is the base class default.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?) = DirectBinder(this)

}
