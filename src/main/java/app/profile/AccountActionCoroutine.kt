/*
 * Runs one of two account actions chosen by caseIndex, each first passing a title and message to
 * waitResult: index 0 signs out, and any other index deletes the account.
 */
package app.profile

import androidx.lifecycle.scopeNetLife
import androidx.navigation.NavController
import app.ui.setting.ActionLambda
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.common.waitResult
import com.telnerix.call.ui.user.UserViewModel

class AccountActionCoroutine(
    private val mainViewModel: MainViewModel,
    private val userViewModel: UserViewModel,
    private val navController: NavController,
    private val caseIndex: Int,
) {
    suspend fun invokeSuspend() {
        when (caseIndex) {
            0 -> {
                mainViewModel.downloadProgress.waitResult(
                    "退出登录",
                    "将会清空本地数据，确定要退出当前账号吗？"
                )
                // Case 2 resets the token, user and settings before the back stack is popped.
                SyncUserCoroutine(userViewModel, 2).invokeSuspend()
                navController.popBackStack()
            }

            else -> {
                mainViewModel.downloadProgress.waitResult(
                    "注销账号",
                    "注意：账号注销后，所有数据将被永久删除且无法恢复。确定要注销账号吗？"
                )
                val onSuccess = ActionLambda(9, userViewModel, navController)
                // onSuccess runs only when deleteAccount returns true inside the launched network
                // scope.
                userViewModel.scopeNetLife { if (DeleteAccount().deleteAccount(this)) onSuccess() }
            }
        }
    }
}
