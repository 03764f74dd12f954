/*
 * Fetches the membership plan list with a GET request and awaits it, returning null whenever the
 * request throws an exception.
 */
package cache

import com.drake.net.Get
import com.telnerix.call.model.MemberPlanBean

import kotlinx.coroutines.coroutineScope

/**
 * 获取会员套餐信息
 *
 */
internal suspend fun fetchMembershipPlans(): List<MemberPlanBean>? {
    return try {

        return coroutineScope {
            Get<List<MemberPlanBean>>("https://api.service.example/apiv2/app/membership/plans/list").await()
        }

    } catch (_: Exception) {
        null
    }
}
