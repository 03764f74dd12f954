/*
 * Shows a screen where the user picks a lock duration and an optional focus title, saves both into
 * the stored focus-time config row, and starts a focus session. viewCreated wires the toolbar
 * menu, the duration label, the title list and the start button. The start button checks overlay
 * permission, then usage-access permission, asks for confirmation above 100 minutes, and then
 * calls startFocusTime. That method writes a new record and hands it to the shared
 * FocusTimeScreenWindow. The loaded config, the chosen minutes and title, and one reused
 * FocusTimeBean are shared across these steps.
 */
package com.telnerix.call.module.focus

import navigation.launchActivity
import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout
import com.telnerix.call.core.FocusTimeScreenWindow
import com.telnerix.call.databinding.FragmentLockScreenBinding
import com.telnerix.call.db.FocusTimeHelper
import com.telnerix.call.db.entity.FocusTimeBean
import com.telnerix.call.db.entity.FocusTimeConfig
import com.telnerix.call.db.getAppDb
import com.telnerix.call.ext.onSingleClick
import com.telnerix.call.ext.showConfirmDialog
import com.telnerix.call.ext.showMyDialog
import com.telnerix.call.module.MainFragment
import com.telnerix.call.module.focus.adapter.FocusTimeTitlesSelectedAdapter
import com.telnerix.call.module.setting.PermissionActivity
import com.telnerix.call.module.setting.WebviewActivity
import com.telnerix.call.utils.DateUtils
import com.telnerix.call.utils.EventTracker
import com.telnerix.call.utils.OverlayPermissionUtils
import com.telnerix.call.view.FlowLayoutManager
import com.telnerix.call.view.SpaceItemDecoration
import com.telnerix.common.base.fragment.BaseBindingFragment
import com.zongjie.time.R

class FocusTimeFragment : BaseBindingFragment<FragmentLockScreenBinding>() {

    /**
     * Duration in minutes used for the next session; stays 10 until the stored config is copied in
     * by setDefaultData or a wheel selection.
     */
    private var limitTimeMinute = 10

    private var selectedFocusTimeTitle = ""

    private var limitTimeString = "10分钟"

    /**
     * Set when the user leaves for the title configuration page, so onSupportVisible reloads the
     * titles on return and then clears it.
     */
    private var isRefreshRV = false

    /**
     * Loaded from the first config row; title taps and confirmed durations change it and write it
     * back through the DAO.
     */
    private var focusTimeConfig: FocusTimeConfig? = null

    private var focusTitleList: ArrayList<String> = arrayListOf()
    /**
     * Created on first access, so it wraps whichever list focusTitleList holds at that moment.
     */
    private val focusTitleAdapter by lazy {
        FocusTimeTitlesSelectedAdapter(focusTitleList)
    }

    /**
     * One instance per fragment, reused for every session started here.
     */
    private val focusTimeBean by lazy {
        FocusTimeBean()
    }

    /**
     * Rebuilds the title list as a fresh ArrayList: the stored titles followed by the "+" entry.
     * It expects at least one config row, since an empty table makes [0] throw.
     */
    private fun focusTitleList(): ArrayList<String> {
        focusTimeConfig = getAppDb().focusTimeConfigDao.getAll()[0]
        focusTitleList = arrayListOf<String>()
        focusTitleList.apply {
            focusTimeConfig?.let { addAll(it.focusTimeTitles) }
            // trailing entry that opens the title configuration page
            add("+")
        }
        return focusTitleList
    }

    private fun initFocusTitleRV() {
        binding?.apply {
            focusTimeConfig = getAppDb().focusTimeConfigDao.getAll()[0]
            // Must run before the adapter is first touched on the next line, so the lazy adapter
            // wraps the loaded list and not the empty initial one.
            focusTitleList()
            focusTitleAdapter.setOnItemClickListener { _, _, position ->
                if (focusTitleList.size - 1 == position) {
                    isRefreshRV = true
                    (parentFragment as MainFragment).apply {
                        // Assumes this fragment is hosted inside a MainFragment; any other parent
                        // makes the cast throw.
                        startBrotherFragment(FocusTitlesConfigFragment())
                    }
                } else {
                    // Tapping the already selected title clears the selection, and tapping another
                    // title selects it, so at most one title is selected at a time.
                    if (focusTitleList[position] == focusTimeConfig?.selectedFocusTimeTitle) {
                        focusTimeConfig?.selectedFocusTimeTitle = ""
                        selectedFocusTimeTitle = ""
                    } else {
                        focusTimeConfig?.selectedFocusTimeTitle = focusTitleList[position]
                        selectedFocusTimeTitle = focusTitleList[position]
                    }
                    focusTimeConfig?.let { getAppDb().focusTimeConfigDao.insert(it) }
                    focusTitleAdapter.notifyDataSetChanged()
                }

            }

            titleRecyclerView.apply {
                layoutManager = FlowLayoutManager()
                addItemDecoration(SpaceItemDecoration())
                adapter = focusTitleAdapter
            }
        }

    }


    /**
     * Copies the stored config into the label, the fragment fields and the session bean; it does
     * nothing while the config is still null.
     */
    private fun setDefaultData(binding: FragmentLockScreenBinding?) {
        focusTimeConfig?.apply {
            binding?.timeText?.text = this.limitTimeString
            this@FocusTimeFragment.limitTimeMinute = this.limitTimeMinute
            this@FocusTimeFragment.selectedFocusTimeTitle = this.selectedFocusTimeTitle
            focusTimeBean.limitTimeMinute = this.limitTimeMinute
        }
    }

    private fun setFocusTimeConfig(wheelLayout: TimeWheelLayout) {
        // Converts the wheel selection to minutes, e.g. 1 hour 30 minutes gives 90.
        limitTimeMinute = wheelLayout.selectedHour * 60 + wheelLayout.selectedMinute
        focusTimeConfig?.run {
            limitTimeMinute = this@FocusTimeFragment.limitTimeMinute
            this@FocusTimeFragment.limitTimeString = limitTimeString
            // The config is saved only when one has been loaded; the fragment's minutes change
            // either way.
            getAppDb().focusTimeConfigDao.insert(this)
        }

        binding?.timeText?.text = limitTimeString
    }

    private fun showTimeDialog() {
        val view =
            LayoutInflater.from(requireActivity())
                .inflate(R.layout.dialog_select_time_used, null)
        val timeWheelLayout = view.findViewById<TimeWheelLayout>(R.id.userTime)!!
        // The listener does nothing; the selection is read only when the positive button is
        // pressed.
        timeWheelLayout.setOnTimeSelectedListener { _, _, _ -> }
        AlertDialog.Builder(requireActivity())
            .apply {
                setView(view)
                setTitle(
                    "锁定时长"
                )
                setPositiveButton("确定") { _, _ ->
                    setFocusTimeConfig(timeWheelLayout)
                }
                setNegativeButton("取消") { _, _ ->
                }
                create().show()
                // Mode, labels and default value are applied to the wheel after the dialog is
                // shown.
                timeWheelLayout.setTimeMode(0)
                timeWheelLayout.setTimeLabel(":", " ", "")
                if (timeWheelLayout.id == R.id.userTime) {
                    // Pre-selects the current duration, e.g. 90 minutes opens the wheel at 1:30.
                    timeWheelLayout.setDefaultValue(
                        TimeEntity.target(
                            limitTimeMinute / 60,
                            limitTimeMinute % 60,
                            0
                        )
                    )
                }
            }
    }


    internal fun startFocusTime() {

        // When the window is not enabled, the start does nothing and no record is written.
        if (FocusTimeScreenWindow.enabled) {
            focusTimeBean.startTime = System.currentTimeMillis()
            focusTimeBean.limitTimeMinute = limitTimeMinute
            focusTimeBean.isStart = true
            focusTimeBean.date = DateUtils.getCurrentDate()
            // Ten minutes puts endTime 600000 ms after now; the product is Int arithmetic, which
            // stays in range up to 35791 minutes.
            focusTimeBean.endTime =
                System.currentTimeMillis() + focusTimeBean.limitTimeMinute * 60 * 1000
            focusTimeBean.focusTimeTitle = selectedFocusTimeTitle
            // The bean is reused for every session of this page: id 0 makes the start a new row, and
            // the row's id set on the bean lets the window's save at the end replace that row.
            focusTimeBean.id = 0
            // The insert returns a list of row ids, and the first one is the new session's id.
            focusTimeBean.id = getAppDb().focusTimeDao.insert(focusTimeBean)[0]
            activity?.run {
                // The window is created once, from the first activity that starts a session, and
                // reused afterwards.
                if (FocusTimeScreenWindow.instance == null) {
                    FocusTimeScreenWindow.instance = FocusTimeScreenWindow(this)
                }
                // The window counts down and saves this record; the services keep the user in it while active.
                FocusTimeScreenWindow.instance?.focusRecord = focusTimeBean
                FocusTimeScreenWindow.sessionActive = true
                FocusTimeScreenWindow.instance?.show()
            }
        }

    }


    /**
     * Reloads the titles only after a trip to the configuration page; setNewInstance receives the
     * same new list that focusTitleList now holds.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (isRefreshRV) {
            focusTitleAdapter.setNewInstance(focusTitleList())
            isRefreshRV = false
        }
    }

    override fun viewCreated(binding: FragmentLockScreenBinding) {
        binding.apply {
            layoutBinding.toolbar.inflateMenu(R.menu.fragment_lock_menu)
            layoutBinding.toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.item_notify -> {
                        val bundle = bundleOf("title" to "开发计划")
                        bundle.putString(
                            "url",
                            "https://support.example/products/PRODUCT_ID/faqs/FAQ_ID"
                        )
                        requireActivity().launchActivity(
                            WebviewActivity::class,
                            bundle
                        )
                    }

                    R.id.item_add_white_list -> {
                        requireActivity().launchActivity(WhiteListActivity::class)
                    }

                    R.id.item_chart -> {
                        requireActivity().launchActivity(FocusChartActivity::class)
                    }

                    R.id.item_permission -> {
                        requireActivity().launchActivity(PermissionActivity::class)
                    }
                }
                // Returning true marks every menu click as handled, including ids not matched
                // above.
                true
            }

            timeText.setOnClickListener { showTimeDialog() }
            initFocusTitleRV()
            btStart.onSingleClick {
                EventTracker.onEvent(requireActivity(), "btStart", mapOf("btStart" to "btStart"))
                // Overlay permission is checked first; usage access is checked only once the
                // overlay is allowed.
                if (OverlayPermissionUtils.canDrawOverlays(activity)) {
                    // The app's own usage-stats op must be MODE_ALLOWED; any exception while
                    // checking leaves the result false, so the grant dialog is shown.
                    val hasPermission =
                        run {
                            var hasP = false
                            //上下文
                            val context = requireContext()
                            try {
                                // 得到包管理器
                                val pm = context.packageManager
                                // 包名
                                val applicationInfo =
                                    pm.getApplicationInfo(context.packageName, 0)
                                // 通过上下文得到系统服务，同时需要传一个唯一规定的字符串，来标识是哪一个服务getSystemService("appops")获取应用运行操作系统的情况
                                val appOpsManager =
                                    context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                                // MODE_ALLOWED为允许， 其他为禁止
                                val checkOp = appOpsManager.checkOpNoThrow(
                                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                                    applicationInfo.uid, applicationInfo.packageName
                                )
                                hasP = checkOp == AppOpsManager.MODE_ALLOWED
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            hasP
                        }
                    if (!hasPermission) {
                        requireActivity().showConfirmDialog(
                            "请授予==【${getString(R.string.app_name)}】==》使用情况访问权限",
                            "使用情况访问权限【必需】", {
                                // Opens the system usage-access settings page with request code
                                // 965.
                                startActivityForResult(
                                    Intent("android.settings.USAGE_ACCESS_SETTINGS"), 965
                                )
                            }, {}
                        )
                        // 否则没有使用量统计权限
                        // 打开申请权限页面
                    } else {
                        // Only durations above 100 minutes ask for confirmation: 101 shows the
                        // dialog, while 100 starts at once.
                        if (this@FocusTimeFragment.limitTimeMinute > 100) {

                            requireActivity().showMyDialog(
                                "锁定时间较长，建议重新设置时间",
                                "锁定时间太长了!!!",
                                "继续",
                                {
                                    startFocusTime()
                                },
                                "取消",
                                {

                                },
                                false
                            )
                        } else {
                            startFocusTime()
                        }
                    }
                } else {
                    requireActivity().showConfirmDialog(
                        "专注需要悬浮窗权限-->${getString(R.string.app_name)}",
                        "悬浮窗授权",
                        {
                            OverlayPermissionUtils.requestPermission(requireActivity())
                        },
                        {}
                    )
                }
            }
        }

        focusTimeConfig?.apply {
            this@FocusTimeFragment.limitTimeMinute = this.limitTimeMinute
        }
        // Runs after initFocusTitleRV has loaded focusTimeConfig, so the stored duration and title
        // replace the defaults here.
        setDefaultData(binding)
        FocusTimeHelper.isCanUnLockTarget()
    }
}
