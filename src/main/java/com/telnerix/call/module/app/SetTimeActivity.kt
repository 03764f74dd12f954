/*
 * Lets the user edit one app-limit group: the apps it covers, the allowed time periods and a daily
 * usable duration. The group arrives as the "app" extra in initIntent, and initUi then builds the
 * toolbar, the duration row and two lists from it. Period and app picks from other screens come
 * back as AppRepository events, handled by changePeriod and changeSelect. The activity registers
 * for these in initIntent and unregisters in onDestroy. Save writes the periods into the group,
 * posts it through AppRepository and finishes.
 */
package com.telnerix.call.module.app

import navigation.ActivityNavigator
import android.app.AlertDialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout
import com.telnerix.call.adapter.SelectedAPPAdapter
import com.telnerix.call.databinding.ActivitySetTimeBinding
import com.telnerix.call.ext.settingPlayer
import com.telnerix.call.model.APPBean
import com.telnerix.call.model.AllowTimePeriod
import com.telnerix.call.model.AppGroup
import com.telnerix.call.model.PackagesNameEvent
import com.telnerix.call.module.app.adapter.LimitPeriodAdapter
import com.telnerix.call.utils.AppIconResolver
import com.telnerix.call.utils.EventTracker
import com.telnerix.call.view.FlowLayoutManager
import com.telnerix.call.view.SpaceItemDecoration
import com.telnerix.common.base.activity.BaseActivity
import com.telnerix.common.ext.goneIf
import com.telnerix.common.utils.SpHelper
import com.zongjie.time.R
import events.AppRepository
import events.EventSubscriber
import org.greenrobot.eventbus.ThreadMode

class SetTimeActivity : BaseActivity<ActivitySetTimeBinding>() {

    /**
     * Group being edited; it stays a fresh AppGroup unless initIntent finds an "app" extra.
     */
    private var appGroup = AppGroup()

    /**
     * Period limit used to hide the add footer once the list holds more than this many entries.
     */
    private val count = 4
    /**
     * Starts with one default period, or takes the group's own list in initIntent. The period
     * adapter wraps this same list object, so in-place edits show after notifyDataSetChanged.
     */
    private var periodList = arrayListOf(AllowTimePeriod())
    private var mSelectAPPList = arrayListOf<APPBean>()

    private lateinit var adapter: LimitPeriodAdapter
    private lateinit var mSelectAppAdapter: SelectedAPPAdapter
    private lateinit var footView: View
    /**
     * Index of the period being edited; -1 makes the next period event append instead of replace.
     */
    private var clickPostion = -1


    private fun initLimitPeriodRv() {

        adapter = LimitPeriodAdapter(periodList)

        binding?.rv?.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter

        footView = layoutInflater.inflate(R.layout.foot_time_period, null)
        adapter.setFooterView(footView)
        // Resets the index before opening the picker, so the returned period is added as a new
        // row.
        footView.setOnClickListener {
            clickPostion = -1
            ActivityNavigator.openActivity(this, SelectTimeContainerActivity::class)
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            try {
                when (view.id) {
                    R.id.tv_time_period, R.id.iv_detail -> {
                        clickPostion = position
                        // Stores the tapped period as JSON under "tempAllowTimePeriods" and keeps
                        // its index, so the returned period replaces this row.
                        SpHelper.put("tempAllowTimePeriods", GsonUtils.toJson(periodList[position]))
                        ActivityNavigator.openActivity(this, SelectTimeContainerActivity::class)
                    }

                    R.id.iv_delete -> {
                        // Checks the index first, so a stale position cannot throw here.
                        if (periodList.size > position) {
                            val remove = periodList[position]
                            periodList.remove(remove)
                            appGroup.allowTimePeriods.remove(remove)
                            clickPostion = -1
                            adapter.notifyDataSetChanged()
                            updateLocalInfo()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // With 4 periods the footer stays visible; adding a fifth makes the size 5 > 4 and hides
        // it.
        footView.goneIf(periodList.size > count)

    }

    private fun initSelectAppRV() {
        // Rebuilds the whole app list from the group's package names, since changeSelect calls
        // this again after every pick.
        mSelectAPPList.clear()
        appGroup.packageNames.forEach {
            if (it.isNotEmpty()) {
                val appName = AppUtils.getAppName(it)
                // Skips packages whose app name lookup returns an empty string, so these have no
                // row although they stay in the group.
                if (appName.isNotEmpty()) {
                    mSelectAPPList.add(APPBean(it, appName, AppIconResolver.resolveIcon(appName)))
                }
            }
        }
        mSelectAppAdapter = SelectedAPPAdapter(mSelectAPPList)

        binding.rvApp.layoutManager = FlowLayoutManager()
        // The decoration is added only once, so repeated rebuilds do not stack spacing.
        if (binding.rvApp.itemDecorationCount == 0) {
            binding.rvApp.addItemDecoration(SpaceItemDecoration())
        }
        binding.rvApp.adapter = mSelectAppAdapter
        mSelectAppAdapter.setOnItemChildClickListener { adapter, view, position ->
            try {
                when (view.id) {
                    R.id.delete -> {
                        // Removes the package from the group and the row from the list, then posts
                        // the updated group right away, without waiting for Save.
                        val packageName = mSelectAPPList[position].packageName
                        appGroup.packageNames.remove(packageName)
                        mSelectAPPList.removeAt(position)
                        mSelectAppAdapter.notifyDataSetChanged()
                        AppRepository.getInstance().post(appGroup)
                        clickPostion = -1
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.add.setOnClickListener {
            ActivityNavigator.openActivityWithExtras(
                this, AppListActivity::class, bundleOf(
                    Pair("isAddWhiteList", false)
                )
            )
        }

        mSelectAppAdapter.setEmptyView(AppIconResolver.createEmptyView(this, "点击按钮添加需要限制的APP"))
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun changePeriod(allowTimePeriod: AllowTimePeriod) {
        // An index from an edit tap replaces that row; -1 from the footer appends. For example,
        // after tapping row 2, the returned period overwrites periodList[2].
        if (clickPostion != -1) {
            periodList[clickPostion] = allowTimePeriod
        } else periodList.add(allowTimePeriod)
        adapter.notifyDataSetChanged()
        updateLocalInfo()
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun changeSelect(packages: PackagesNameEvent) {
        // With 10 packages already in the group, 10 > 9 shows a toast and drops the pick, so a
        // group holds at most 10 apps.
        if (appGroup.packageNames.size > 9) {
            ToastUtils.showShort("每个组合最多选择10个APP")
            return
        }
        appGroup.packageNames.add(packages.packages)
        appGroup.packageNames.toString()
        initSelectAppRV()
    }


    private fun showTimeDialog() {
        //定义View
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_select_time_used, null)
        //绑定时间选择器控件
        val wheelLayout: TimeWheelLayout = view.findViewById(R.id.userTime)!!
        val player = settingPlayer
        //设置回调
        wheelLayout.setOnTimeSelectedListener { hour, minute, second ->
        }
        //使用AlterDialog显示选择器
        AlertDialog.Builder(this)
                .setView(view)
                .setTitle("选择时长")
                .setPositiveButton("确定") { _, _ ->
                    appGroup.enableUseMinute = wheelLayout.selectedHour * 60 + wheelLayout.selectedMinute
                    // The duration is set above as hours * 60 + minutes, so 1 h 30 min stores 90.
                    // This label is built from the same two wheel values.
                    appGroup.enableUseTimeString = wheelLayout.selectedHour.toString() + "小时" + wheelLayout.selectedMinute.toString() + "分钟"
                    binding.tvTime.text = appGroup.enableUseTimeString
                    updateLocalInfo()
                }
                .setNegativeButton("取消") { _, _ -> }
                .create()
                .show()

        //默认选中当前已设置的可用时长
        wheelLayout.setTimeMode(0)
        wheelLayout.setTimeLabel(":", " ", "")
        if (wheelLayout.id == R.id.userTime) {
            // Splits the stored minutes back into hours and minutes, so 90 opens the wheel at 1 h
            // 30 min.
            wheelLayout.setDefaultValue(TimeEntity.target(
                    appGroup.enableUseMinute / 60,
                    appGroup.enableUseMinute % 60, 0))
        }

    }

    override fun initIntent(intent: Intent) {
        // Registers before the UI exists, so events posted while this screen is open reach
        // changePeriod and changeSelect.
        AppRepository.getInstance().register(this)
        if (intent.getSerializableExtra("app") != null) {
            appGroup = intent.getSerializableExtra("app") as AppGroup
            GsonUtils.toJson(appGroup)
            // Makes periodList the group's own list, so both names refer to one object from here
            // on.
            periodList = appGroup.allowTimePeriods
        }
    }

    override fun initUi() {

        with(binding) {

            // An empty group name falls back to a fixed title.
            if (appGroup.appName.isEmpty()) {
                initToolbar(layoutTitle.toolbar, "限制APP")
            } else {
                initToolbar(layoutTitle.toolbar, appGroup.appName)
            }

            layoutTitle.toolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            tvTime.text = appGroup.enableUseTimeString

            llLong.setOnClickListener {
                showTimeDialog()
            }

            save.setOnClickListener {
                EventTracker.onEvent(this@SetTimeActivity, "save", mapOf(Pair("save", "save")))
                // Writes the edited periods back into the group before posting it, then closes the
                // screen.
                appGroup.allowTimePeriods = periodList
                AppRepository.getInstance().post(appGroup)
                finish()
            }
        }

        initLimitPeriodRv()

        initSelectAppRV()

    }

    private fun updateLocalInfo() {
        // Applies the same rule as the setup in initLimitPeriodRv after each add, edit or delete.
        footView.goneIf(periodList.size > count)
    }

    override fun uiInteraction() {

    }

    override fun observerOnUi() {

    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in initIntent.
        AppRepository.getInstance().unregister(this)
        super.onDestroy()
    }
}
