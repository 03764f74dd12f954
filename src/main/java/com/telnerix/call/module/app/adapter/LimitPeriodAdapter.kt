/*
 * Lists allowed time periods. Each row shows the period in brackets followed by its weekday text,
 * for example "【08:00-09:00】周一". Taps on delete, the text and detail are reported through the
 * child-click listener.
 */
package com.telnerix.call.module.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnerix.call.model.AllowTimePeriod
import com.telnerix.common.view.UITextView
import com.zongjie.time.R
import common.ActivityNavigator

class LimitPeriodAdapter(data: ArrayList<AllowTimePeriod>) :
    BaseQuickAdapter<AllowTimePeriod, BaseViewHolder>(R.layout.item_time_period, data) {

    init {
        addChildClickViewIds(R.id.iv_delete, R.id.tv_time_period, R.id.iv_detail)
    }

    override fun convert(helper: BaseViewHolder, item: AllowTimePeriod) {
        val tv = helper.getView<UITextView>(R.id.tv_time_period)
        // A new effect is made and applied to the text view on each bind, before the text is set.
        ActivityNavigator.createEffect().also {
            UITextView.applyEffect(tv, it)
        }
        tv.text = "【${item.limitPeriod}】${item.getWeekText()}"
    }
}
