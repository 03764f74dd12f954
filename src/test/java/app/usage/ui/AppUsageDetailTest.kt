package app.usage.ui

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Process
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.telnerix.call.permission.usageStatState
import com.telnerix.call.ui.MainActivity
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppUsageDetailTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun detailSumsTheAppsWeekAndOpensItsLimitEditor() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.packageName, AppOpsManager.MODE_ALLOWED)
        usageStatState.updateAndGet()
        val usm = shadowOf(activity.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        // The app is used 30 min yesterday and 15 min the day before; another app 60 min yesterday.
        for ((pkg, daysBack, minutes) in listOf(Triple("com.example.video", 1L, 30), Triple("com.example.video", 2L, 15), Triple("com.example.chat", 1L, 60))) {
            val start = LocalDate.now().minusDays(daysBack).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            usm.addEvent(pkg, start, UsageEvents.Event.ACTIVITY_RESUMED)
            usm.addEvent(pkg, start + minutes * 60_000L, UsageEvents.Event.ACTIVITY_PAUSED)
        }
        activity.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "start") {
                composable("start") { LaunchedEffect(Unit) { navController.navigate("APP_USAGE_DETAIL/com.example.video") } }
                composable("APP_USAGE_DETAIL/{packageName}") { showAppUsageDetail(navController, it) }
                composable("limit_app_config/{groupId}") { Text("limit editor " + it.arguments?.getString("groupId")) }
            }
        }

        rule.waitUntil(5_000) { rule.onAllNodes(hasText("总时长: 45分")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("设置限制").performClick()
        rule.onNodeWithText("limit editor com.example.video").assertExists()
    }
}
