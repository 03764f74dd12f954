/*
 * Lets the user choose allowed weekdays and a daily time window, then saves them as an
 * AllowTimePeriod. On view creation, a draft stored under "tempAllowTimePeriods" replaces the
 * defaults if one exists. Its weekday flags feed a three-column grid and its minute range sets the
 * two time wheels. The next button validates the wheels, writes both parts back and saves through
 * AppRepository. The shared fields bList, limitPeriod and allowTimePeriods link these steps.
 */
package com.telnerix.call.module.app

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout
import com.telnerix.call.databinding.FragmentSelectTimeBinding
import com.telnerix.call.model.AllowTimePeriod
import com.telnerix.call.model.LimitPeriod
import com.telnerix.call.module.app.adapter.LimitDateAdapter
import com.telnerix.common.base.fragment.BaseBindingFragment
import com.telnerix.common.utils.LogUtils
import com.telnerix.common.utils.SpHelper
import com.zongjie.time.R
import repository.AppRepository

class SelectTimeFragment : BaseBindingFragment<FragmentSelectTimeBinding>() {

    //设置的时间段
    var allowTimePeriods: AllowTimePeriod = AllowTimePeriod()

    //星期
    var bList = ArrayList<Boolean>()

    //时间
    var limitPeriod = LimitPeriod(60, 24 * 60 - 1)

    private fun initDateView(binding: FragmentSelectTimeBinding) {
        val temp = SpHelper.getString("tempAllowTimePeriods")
        // With no stored draft, the default AllowTimePeriod is used as it is.
        if (!TextUtils.isEmpty(temp)) {
            allowTimePeriods = GsonUtils.fromJson(SpHelper.getString("tempAllowTimePeriods"), AllowTimePeriod::class.java)
        }
        bList = allowTimePeriods.limitDate
        limitPeriod = allowTimePeriods.limitPeriod
        binding.recyclerView?.layoutManager = GridLayoutManager(requireActivity(), 3)
        val dateAdapter: BaseQuickAdapter<Boolean, BaseViewHolder> = LimitDateAdapter(bList)
        //item的点击事件
        dateAdapter.setOnItemClickListener { adapter, view, position ->
            val checkBox = view.findViewById<CheckBox>(R.id.cb)!!
            // An item click flips both the visible checkbox and its flag so the two stay in step.
            checkBox.isChecked = !checkBox.isChecked
            bList[position] = !bList[position]
            LogUtils.d("p:$position")
        }
        //子控件的点击事件
        dateAdapter.setOnItemChildClickListener { _, view, position ->
            LogUtils.d("p2:$position")
            // A tap on the checkbox toggles the view itself, so only the flag needs flipping here.
            if (view.id == R.id.cb) {
                bList[position] = !bList[position]
            }
        }
        binding.recyclerView.adapter = dateAdapter

    }

    //设置
    private fun initNext(binding: FragmentSelectTimeBinding){
        // Times are minutes since midnight, so 8:30 gives 8 * 60 + 30 = 510.
        val startTime =
            binding.startTimeWheel.selectedHour * 60 + binding.startTimeWheel.selectedMinute
        val endTime =
            binding.endTimeWheel.selectedHour * 60 + binding.endTimeWheel.selectedMinute
        if (endTime < startTime) {
            show("结束时间不能早于开始时间")
            return
        }
        // With a start of 510, any end below 540 is rejected, for example 530.
        if (endTime < (startTime + 30)) {
            show("时段间隔不能小于30分钟")
            return
        }

        val limitDateList = ArrayList<Boolean>()
        bList.forEach { boolean: Boolean ->
            if (boolean) limitDateList.add(boolean)
        }
        limitPeriod = LimitPeriod(startTime, endTime)
        allowTimePeriods.limitPeriod = limitPeriod
        // The weekday flags are saved exactly as edited, unselected days included.
        allowTimePeriods.limitDate = bList
        AppRepository.getInstance().saveAllowTimePeriods(allowTimePeriods)
        // Closing the activity ends the flow once the save call returns.
        requireActivity().finish()
    }

    private fun initTimeView(binding: FragmentSelectTimeBinding) {
        val viewArray = arrayOf(binding.startTimeWheel, binding.endTimeWheel)
        for (wheelLayout in viewArray) {
            wheelLayout.setOnTimeSelectedListener { _, _, _ -> }
            wheelLayout.setTimeMode(0)
            wheelLayout.setTimeLabel(":", " ", "")
            // The default time is chosen by view id, so wheels with other ids keep their own
            // default.
            when (wheelLayout.getId()) {
                // Stored minutes are split back into hour and minute, so 1439 becomes 23:59.
                R.id.startTime -> wheelLayout.setDefaultValue(
                    TimeEntity.target(
                        limitPeriod.startTime / 60, limitPeriod.startTime % 60, 0
                    )
                )
                R.id.endTime -> wheelLayout.setDefaultValue(
                    TimeEntity.target(
                        limitPeriod.endTime / 60, limitPeriod.endTime % 60, 0
                    )
                )
                else -> {}
            }
        }
    }

    override fun viewCreated(binding: FragmentSelectTimeBinding) {
        // initTimeView reads the limitPeriod loaded here, so this call must come first.
        initDateView(binding)
        initTimeView(binding)
        binding.nextButton.setOnClickListener { initNext(binding) }
    }

}
