package com.telnerix.call.ui.member

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cache.fetchMembershipPlans
import com.telnerix.call.model.MemberPlanBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.limit.ui2.AppLogger

/**
 * Hilt creates this ViewModel; the constructor takes no injected dependencies.
 */
@HiltViewModel
class MembershipViewModel @Inject constructor() : ViewModel() {

    /**
     * Only this class writes the list; the UI reads it through the read-only plans flow below.
     */
    private val plansFlow = MutableStateFlow<List<MemberPlanBean>>(emptyList())
    val plans: StateFlow<List<MemberPlanBean>> = plansFlow.asStateFlow()

    /**
     * Starts as null and is exposed read-only through selectedPlan.
     */
    private val selectedPlanFlow = MutableStateFlow<MemberPlanBean?>(null)
    val selectedPlan: StateFlow<MemberPlanBean?> = selectedPlanFlow.asStateFlow()

    init {
        viewModelScope.launch {
            // The plans come from the server in their sort order; a failed request leaves the list
            // empty.
            plansFlow.value = fetchMembershipPlans()?.sortedBy { it.sort_order } ?: emptyList()
        }
    }

    fun selectPlan(plan: MemberPlanBean) {
        selectedPlanFlow.value = plan
    }

    /** The app has no payment channel, so a purchase is only logged and the plan stays unpaid. */
    fun purchasePlan(plan: MemberPlanBean) {
        AppLogger.log("开通会员：${plan.id} 暂无支付渠道")
    }
}
