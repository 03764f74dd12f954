package com.telnerix.call.ui.member

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt creates this ViewModel; the constructor takes no injected dependencies.
 */
@HiltViewModel
class MembershipViewModel @Inject constructor() : ViewModel() {

    /**
     * Only this class writes the list; the UI reads it through the read-only members flow below.
     */
    private val membersFlow = MutableStateFlow<List<Member>>(emptyList())
    val members: StateFlow<List<Member>> = membersFlow.asStateFlow()

    /**
     * Starts as null and is exposed read-only through selectedMember.
     */
    private val selectedMemberFlow = MutableStateFlow<Member?>(null)
    val selectedMember: StateFlow<Member?> = selectedMemberFlow.asStateFlow()

    init {
        viewModelScope.launch {
            // Runs in a launched coroutine, so collectors first see the empty initial list. In
            // history, positive amounts are top-ups and negative ones are spending.
            membersFlow.value = listOf(
                Member(
                    id = "1",
                    name = "张三",
                    level = MemberLevel.SILVER,
                    cardNumber = "1234567890",
                    balance = 500.0f,
                    joinDate = "2023-01-01",
                    expiryDate = "2024-01-01",
                    discountRate = 0.9f,
                    benefits = listOf("专属客服", "生日优惠"),
                    history = listOf(
                        MembershipHistory("充值200元", "2023-02-01", 200.0f),
                        MembershipHistory("消费300元", "2023-03-01", -300.0f),
                        MembershipHistory("充值500元", "2023-04-01", 500.0f)
                    )
                ),
                Member(
                    id = "2",
                    name = "李四",
                    level = MemberLevel.GOLD,
                    cardNumber = "0987654321",
                    balance = 1000.0f,
                    joinDate = "2022-06-01",
                    expiryDate = "2025-06-01",
                    discountRate = 0.8f,
                    benefits = listOf("免费送货", "年度体检"),
                    history = listOf(
                        MembershipHistory("充值1000元", "2023-01-01", 1000.0f),
                        MembershipHistory("消费200元", "2023-02-01", -200.0f)
                    )
                )
            )
        }
    }
}
