/*
 * Runs one side effect on the MainActivity, chosen by an integer code fixed at construction, so
 * each instance serves as a reusable no-argument callback. The effects are clearing needsAuth,
 * backgrounding or finishing, showing a help dialog, opening a titled web page through
 * ActivityLauncher, opening the market detail page, firing an external deep link, or refreshing
 * read status. Nothing runs until invoke.
 */
package app.launch

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.viewModelScope

import app.core2.ActivityLauncher
import app.limit.ui2.AppLogger
import app.ui.compose.AccessibilityState

import com.telnerix.call.R
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.waitResult
import com.telnerix.call.utils.MarketUtils
import com.telnerix.call.ext.launchTry
import com.telnerix.call.utils.toast
import com.telnerix.call.utils.update.updateReadStatus
import app.limit.ui2.StringResources

import kotlinx.coroutines.Dispatchers

class ActivityAction(
    private val activity: MainActivity,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                activity.mainViewModel.needsAuth.value = false
            }

            1, 3 -> {
                // Codes 1 and 3 behave the same: moveTaskToBack(true) backgrounds the whole task
                // and keeps the activity alive, whereas code 2 destroys it.
                activity.moveTaskToBack(true)
            }

            2 -> {
                activity.finish()
            }

            4 -> {
                // waitResult suspends until the dialog is answered, so it is launched on the
                // shared app scope instead of blocking invoke; the empty cancelText is passed as
                // given.
                AccessibilityState.appScope.launchTry {
                    activity.mainViewModel.downloadProgress.waitResult(
                        title = "使用说明",
                        details = """
1. 组合名称：给当前限制组起一个名字，方便使用
2. 单日可用时长：设置应用组每天可以使用的总时长
3. 可用时段：设置应用组可以使用的时间段
4. 已选应用：添加需要限制的应用,可选择一个或者多个

注意：组内所有应用的使用时长会累加，超过限制后所有应用都将被限制
                        """.trimIndent(),
                        confirmText = "知道了",
                        cancelText = ""
                    )
                }
            }

            5 -> {
                // Codes 5 and 9 open a page under the same title but read different URL resources.
                val url = AccessibilityState.requireApp().getString(R.string.privacy_policy)
                ActivityLauncher.openPage(
                    activity,
                    url,
                    "隐私政策"
                )
            }

            6 -> {
                val url = AccessibilityState.requireApp().getString(R.string.user_agreement)
                val title = StringResources.getString(R.string.userAgreementUrl)
                ActivityLauncher.openPage(
                    activity,
                    url,
                    title,
                )
            }

            7 -> {
                val packageName = AccessibilityState.requireApp().packageName
                MarketUtils.launchAppDetail(activity, packageName)
            }

            8 -> {
                val context: Context = activity // 获取当前上下文
                val key =
                    context.getString(R.string.qq_share_key)
                val intent = Intent().apply {
                    val url =
                        "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$key"
                    data = Uri.parse(url)
                }
                // startActivity throws when no installed app handles this URI scheme; the
                // exception is swallowed and a toast is shown instead of crashing.
                try {
                    context.startActivity(intent)
                } catch (_: Exception) {
                    toast("未安装手机QQ或安装的版本不支持")
                }
            }

            9 -> {
                val url = AccessibilityState.requireApp().getString(R.string.policy)
                ActivityLauncher.openPage(
                    activity,
                    url,
                    "隐私政策"
                )
            }

            10 -> {
                // Runs on IO inside viewModelScope, so the work is cancelled if the view model is
                // cleared first.
                activity.mainViewModel.viewModelScope.launchTry(Dispatchers.IO) {
                    updateReadStatus()
                }
            }

            else -> {
                // Any code outside 0 to 10, negatives included, lands here and shows the countdown
                // explanation dialog with cancelable set.
                AccessibilityState.appScope.launchTry {
                    activity.mainViewModel.downloadProgress.waitResult(
                        title = "倒计时总共为三种",
                        details = """
1.应用限制倒计时
2.设备使用时长或者时段倒计时
3.设备连续使用限制倒计时

注意:2和3使用的是同一个计时器（⏳图标），两者冲突时，倒计时会交替展示
                         """.trimIndent(),
                        confirmText = "确定",
                        cancelable = true
                    )
                }
            }
        }
    }

}
