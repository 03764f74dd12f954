/*
 * Runs one user-sync step chosen by caseIndex on a UserViewModel: 0 starts a background data sync
 * when a token is stored, 1 uploads local data, 2 signs out locally, and any other index pulls
 * cloud data. Upload and pull set their outcome in mutableSession, and sign-out sets it in
 * mutableUser.
 */
package app.profile

import androidx.lifecycle.scopeLife
import androidx.lifecycle.scopeNetLife
import app.launch.LoggedInState.loggedInFlow
import app.store.AppSettings
import app.store.SettingsStore
import com.telnerix.call.model.User
import com.telnerix.call.model.userFlow
import com.telnerix.call.ui.user.UserViewModel
import com.telnerix.call.utils.MMKVUtil

class SyncUserCoroutine(
    private val viewModel: UserViewModel,
    private val caseIndex: Int,
) {
    suspend fun invokeSuspend() {
        when (caseIndex) {
            0 -> {
                val token = MMKVUtil.token
                // An empty token means no stored login, so nothing is launched.
                if (token.isNotEmpty()) {
                    viewModel.scopeLife { DataSyncJob.run(this) }
                }
            }

            1 -> {
                // This outer try catches only failures while launching and setting the values
                // below; errors inside upload reach the catch handler, which sets SyncError.
                try {
                    // 为请求作用域设置回调
                    viewModel.scopeNetLife { DataSyncJob.upload(this) }
                        .catch { viewModel.mutableSession.value = SyncError("同步本地数据失败: ${it.message}") }
                    MMKVUtil.lastSyncTime = System.currentTimeMillis()
                    loggedInFlow.value = true
                    viewModel.mutableSession.value = HomeRoute.INSTANCE
                } catch (e: Exception) {
                    viewModel.mutableSession.value = SyncError("同步本地数据失败: ${e.message}")
                }
            }

            2 -> try {
                // Clearing the token makes case 0 skip syncing on its next run.
                MMKVUtil.token = ""
                userFlow.value = User()
                SettingsStore.settingsFlow().value = AppSettings()
                viewModel.mutableUser.value = Variant.tertiary
            } catch (e: Exception) {
                // Falls back to a fixed message when the exception has no message.
                viewModel.mutableUser.value = Error(e.message ?: "退出登录失败")
            }

            else -> {
                try {
                    // 为请求作用域设置回调
                    viewModel.scopeNetLife { DataSyncJob.sync(this) }
                        .catch { viewModel.mutableSession.value = SyncError("拉取云端数据失败: ${it.message}") }
                    MMKVUtil.lastSyncTime = System.currentTimeMillis()
                    loggedInFlow.value = true
                    viewModel.mutableSession.value = HomeRoute.INSTANCE
                } catch (e: Exception) {
                    viewModel.mutableSession.value =
                        SyncError("拉取云端数据失败: ${e.message}")
                }
            }
        }
    }
}
