/*
 * Builds a recommendations screen from one hard-coded RecommendedApp that lists five fixed feature
 * strings, inside a Scaffold whose top bar is a back button bound to the NavController.
 * AppRecommendationCard draws one such app as a full-width elevated card and hands its body, with
 * the download callback, to AppRecommendationCardLambda.
 */
package app.ui.setting

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.limit.ui.NavBackButtonLambda
import com.telnerix.call.ui.MainActivity

@Composable
fun AppRecommendationScreen(controller: NavController) {
    // The cast throws ClassCastException unless the screen is hosted by MainActivity.
    val activity = LocalContext.current as MainActivity
    val manager = LocalClipboardManager.current
    val list = listOf<String>("📱 大字体大图标设计，便于查看使用",
        "🔊 语音播报功能，点击图标即可语音提示",
        "📞 来电报号和微信消息播报",
        "☎️ 语音通讯录，不识字也能轻松拨号",
        "🎯 一键拨号功能，操作简单便捷")
    val list1 = listOf(RecommendedApp(features = list))
        Scaffold(topBar = { (NavBackButtonLambda(controller, 2) as @Composable () -> Unit)() }) {
        // The content builder takes the clipboard manager and is then called with the Scaffold's
        // inner padding, so content is not drawn under the top bar.
        AppRecommendationContent(list1, manager)(it)
    }
}

@Composable
fun AppRecommendationCard(
    app: RecommendedApp,
    onDownloadClick: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) { AppRecommendationCardLambda(app, onDownloadClick)() }
}
