/*
 * Runs a single focus-session overlay. The companion creates or reuses one window, initView binds
 * its controls, and startUpdateScreen loads the white list and starts a one-second Interval. Each
 * tick redraws the remaining time or the clock and keeps the background sound playing. The session
 * ends in one of two ways. When the Interval finishes, it rings, vibrates and records the session
 * as complete. When quitting is allowed, the Interval is cancelled and the session is recorded as
 * incomplete. Both paths go through finishSession, which saves focusRecord, clears the shared
 * instance and removes the view.
 */
package com.telnerix.call.core

import android.app.Service
import android.content.Context
import android.media.MediaPlayer
import android.os.VibrationEffect
import android.os.VibrationEffect.DEFAULT_AMPLITUDE
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.time.Interval
import com.telnerix.call.db.FocusTimeHelper
import com.telnerix.call.db.appDb
import com.telnerix.call.db.entity.FocusTimeBean
import com.telnerix.call.db.entity.WhiteList
import com.telnerix.call.module.focus.adapter.FocuTimeWhiteListAdapter
import com.telnerix.call.utils.DateUtils
import com.telnerix.common.ext.showToast
import com.zongjie.time.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

/** 全局悬浮窗 */
class FocusTimeScreenWindow(context: Context) : AbsFloatBase(context), View.OnClickListener {

    companion object {
        @Volatile
        var instance: FocusTimeScreenWindow? = null

        //全局唯一的悬浮窗 每次进来 如果有就只刷新
        fun showLimitScreen(context: Context) {
            // Locking on the companion keeps two callers from building two windows. An existing
            // window is only shown again, and because finishSession clears instance, the next call
            // after a session builds a fresh one.
            synchronized(this) {
                if (instance == null)
                    instance = FocusTimeScreenWindow(context)
                instance!!.show()
            }
        }

        var windowTimestamp = 0L

        /**
         * Set back to false by finishSession when a session ends.
         */
        var sessionActive = false

        var enabled = true

    }

    /** 本次专注的记录 */
    var focusRecord: FocusTimeBean? = null

    /** 白名单应用的列表 */
    var whiteList: ArrayList<WhiteList>? = null

    /** 点击放大缩小 */
    var isExpanded = true

    /** 退出按钮 */
    private var closeIcon: ImageView? = null

    /** 方向切换按钮 */
    private var secondaryIcon: ImageView? = null

    /** 倒计时和系统时间的切换按钮 */
    private var extraIcon: ImageView? = null

    /** 背景layout */

    private var rootLayout: RelativeLayout? = null

    private var whiteListView: RecyclerView? = null

    private lateinit var timeText: TextView

    private lateinit var countDownInterval: Interval

    /**
     * Takes the first stored config row, so a row must exist before this is first read, since
     * getAll()[0] throws on an empty list. selectMusic writes changes to it back through insert.
     */
    val focusConfig by lazy { appDb.focusTimeConfigDao.getAll()[0] }

    private val soundsName by lazy {
        listOf("无", "滴答声", "雨声")
    }

    /**
     * Indexed in step with soundsName. Index 0 stands for no sound, and both playback paths skip
     * it, so its entry is never played.
     */
    private val soundsPath by lazy {
        listOf(
            R.raw.tick,
            R.raw.tick,
            R.raw.rain
        )
    }
    /**
     * Created once on first use and reused for every end-of-session ring.
     */
    private val ringPlayer by lazy {
        MediaPlayer.create(context, R.raw.ring)
    }
    private var backgroundPlayer: MediaPlayer? = null

    /**
     * Serializes concurrent dismiss calls on this window.
     */
    @Synchronized
    override fun dismiss() = super.dismiss()

    private var whiteListAdapter: FocuTimeWhiteListAdapter? = null
    override fun layoutId(): Int = R.layout.layout_focus_screen_window
    override fun initView() {
        closeIcon = floatView.findViewById(R.id.iv_quit)
        // requireViewById throws if the layout lacks the time view, whereas the icons are looked
        // up nullably and their listeners are simply skipped when absent.
        timeText = floatView.requireViewById(R.id.tv_time)
        secondaryIcon = floatView.findViewById(R.id.iv_orientation)
        extraIcon = floatView.findViewById(R.id.iv_time_change)

        rootLayout = floatView.findViewById(R.id.root_interculter)
        whiteListView = floatView.findViewById(R.id.rv_white_list)

        secondaryIcon?.setOnClickListener(this)
        extraIcon?.setOnClickListener(this)
        closeIcon?.setOnClickListener(this)
    }

    /** 是否显示倒计时 否则显示系统时间 */
    private var isCountDown = true

    override fun startUpdateScreen() {

        Log.d(
            "AbsFloatBase",
            "focusRecord?.date:${focusRecord?.date} focusRecord?.limitTimeMinute:${focusRecord?.limitTimeMinute} "
        )

        // The white list is reloaded on every start. The adapter is attached only for a non-empty
        // list, so an empty list leaves the RecyclerView without an adapter.
        whiteList = FocusTimeHelper.getAllWhiteList()

        /** 初始化白名单 */
        if (whiteList != null && whiteList!!.size > 0) {
            whiteListAdapter = FocuTimeWhiteListAdapter(whiteList!!)
            whiteListView?.layoutManager = LinearLayoutManager(mContext)
            whiteListView?.adapter = whiteListAdapter
        }

        initTimeCountDown()

        Log.d(
            "AbsFloatBase",
            "focusConfig.backgroundMusicIndex:${focusConfig.backgroundMusicIndex} "
        )
    }

    /** 启动定时器 */
    private fun initTimeCountDown() {
        // The Interval counts it upward from 0 once per second until limitTimeMinute*60, or 1800
        // when that is null. The remaining time is that total minus it: for example, 25 minutes
        // gives 1500, and at it=100 the display shows 1400 as 00:23:20. If limitTimeMinute is
        // null, seconds is null and the text is set to null.
        countDownInterval = Interval(((focusRecord?.limitTimeMinute ?: 30) * 60).toLong(), 1, TimeUnit.SECONDS)
            .subscribe {
                /** 减去已经过去的时间 */
                val seconds = focusRecord?.limitTimeMinute?.times(60)?.minus(it)

                Log.d("AbsFloatBase", "seconds:${seconds} ")

                if (isCountDown) {
                    timeText.text = seconds?.let {
                        // For example, 3725 seconds splits into 1 hour, 2 minutes and 5 seconds,
                        // giving "01:02:05".
                        val hours = it / 3600
                        val minutes = (it % 3600) / 60
                        val remainingSeconds = it % 60

                        // 使用String.format()方法格式化小时、分钟和秒字符串
                        String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
                    }
                } else {
                    // isCountDown is read on every tick, so a toggle takes effect within a second.
                    timeText.text = SimpleDateFormat("HH:mm:ss").format(Date(System.currentTimeMillis()))
                }

                // Checked every tick. When the player has ended or was never created, it is
                // released and recreated, so the chosen sound restarts each time it finishes.
                if (focusConfig.backgroundMusicIndex != 0)
                    if (backgroundPlayer?.isPlaying != true) {
                        backgroundPlayer?.release()
                        backgroundPlayer =
                            MediaPlayer.create(mContext, soundsPath[focusConfig.backgroundMusicIndex])
                        backgroundPlayer?.start()
                    }
            }
            .finish {

                // finish runs once, when the count reaches its end.
                backgroundPlayer?.stop()

                // The ring and a 250 ms one-shot vibration happen only when the ring is not
                // already sounding. The session is then saved as completed.
                if (!ringPlayer.isPlaying) {
                    ringPlayer.start()

                    //手机震动一下  震动功能，VibrationEffect 是 Android 版本 O 以上支持的
                    val vibrator = mContext.getSystemService(Service.VIBRATOR_SERVICE) as Vibrator
                    val vibrationEffect = VibrationEffect.createOneShot(250, DEFAULT_AMPLITUDE)
                    vibrator.vibrate(vibrationEffect)
                }
                finishSession(true)
            }
            .start()
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            // Toggles the time text between rotated 90° at 2.5x scale and 0° at 1x, turning the
            // icon with it. isExpanded records which state comes next.
            R.id.iv_orientation -> {
                //弄出一大一小
                if (isExpanded) {
                    timeText.animate().rotation(90f).start()
                    timeText.animate().scaleX(2.5f).start()
                    timeText.animate().scaleY(2.5f).start()

                    secondaryIcon?.animate()?.rotation(90f)?.start()
                } else {

                    timeText.animate().rotation(0f).start()
                    timeText.animate().scaleX(1f).start()
                    timeText.animate().scaleY(1f).start()

                    secondaryIcon?.animate()?.rotation(0f)?.start()
                }
                isExpanded = !isExpanded
            }

            R.id.iv_quit -> {
                //可以主动退出
                if (FocusTimeHelper.isCanUnLockTarget()) {
                    backgroundPlayer?.stop()
                    countDownInterval.cancel()
                    finishSession()
                } else {
                    ToastUtils.showShort("每天允许2次主动退出倒计时,剩余${FocusTimeHelper.unLockCount()}次")
                }
            }

            R.id.iv_time_change -> {
                // Only the flag and the icon change here; the text follows on the next tick.
                isCountDown = !isCountDown
                if (isCountDown) {
                    showToast(mContext, "切换为倒计时")
                    extraIcon?.animate()?.rotation(0f)?.start()
                } else {
                    showToast(mContext, "切换为系统时间")
                    extraIcon?.animate()?.rotation(90f)?.start()
                }
            }
        }
    }

    /** 选择背景音乐 */
    private fun selectMusic() {
        MaterialDialog(mContext).show {
            listItemsSingleChoice(
                items = soundsName,
                waitForPositiveButton = true,
                initialSelection = focusConfig.backgroundMusicIndex
            ) { _, index, text ->
                focusConfig.backgroundMusicIndex = index
                // The choice is persisted first so that later ticks, which read
                // backgroundMusicIndex, follow it. Choosing index 0 only stops the current player,
                // and ticks then leave it stopped.
                appDb.focusTimeConfigDao.insert(focusConfig)

                backgroundPlayer?.stop()

                if (index != 0) {
                    backgroundPlayer?.stop()
                    backgroundPlayer?.release()
                    backgroundPlayer = MediaPlayer.create(mContext, soundsPath[index])
                    backgroundPlayer?.start()
                }
            }
            title(text = "倒计时设定")
            positiveButton(text = "确定")
        }
    }

    /** 移除窗口 保存本次记录 */
    private fun finishSession(isTimeUp: Boolean = false) {
        //添加倒计时历史记录
        focusRecord?.apply {
            // The record is updated and inserted only when focusRecord is set, and date is the day
            // the session finishes.
            endTime = System.currentTimeMillis()
            isComplete = isTimeUp
            date = DateUtils.today()
        }?.run {
            FocusTimeHelper.insert(this)
        }

        sessionActive = false

        // Clearing instance lets showLimitScreen build a new window the next time it is called.
        instance = null

        closeIcon = null
        secondaryIcon = null
        whiteListView = null
        // 隐藏悬浮窗
        floatView?.let { view -> windowManager?.let { wm -> if (view.isAttachedToWindow) wm.removeView(view); isShowing = false } }
        // The view was removed above only if still attached. Pending handler messages are dropped
        // so nothing posts to the removed window.
        handler?.removeCallbacksAndMessages(null)
    }

}
