/*
 * Drives the Limits feature through MainActivity on a phone-sized screen. It covers creating,
 * listing, switching off and deleting an app group; editing a group's time ranges; picking
 * whitelist apps from Settings; and the device page's limits, time slot and settings page. launch
 * prepares every case the same way: permissions, one launcher app com.game.one, an optional setup
 * hook, the privacy flag and starting page, and only then the activity. Results are read back from
 * the limit group DAO or the settings flow. Cases that rely on a starting deviceLimitConfig reset
 * it inside the hook.
 */
package app.limit.ui

import android.Manifest
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.core2.LocalNavController
import app.store.DeviceLimitConfig
import app.store.TimeRange2
import app.ui.compose.Nav
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseHolder
import app.store.SettingsStore
import appinfo.AppNameResolver
import com.telnerix.call.App
import com.telnerix.call.ui.MainActivity
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowUsageStatsManager

/** From the Limits tab: add button → config → app picker → save; the group is listed with today's usage, switched off, deleted. */
// A phone-sized screen: on the default 320x470 one the bottom bar covers the config page's 选择应用 button
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class LimitsTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use fetches the application context again.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /** Grants what the tab needs, installs com.game.one as a launcher app and starts the app. */
    private fun launch(limitPage: Int = 0, beforeStart: () -> Unit = {}) {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.QUERY_ALL_PACKAGES)
        // OP_GET_USAGE_STATS is 43 (a hidden constant of AppOpsManager)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(43, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        ShadowSettings.setCanDrawOverlays(true)
        val pm = shadowOf(app.packageManager)
        // The package needs an applicationInfo carrying the same packageName.
        pm.installPackage(PackageInfo().apply {
            packageName = "com.game.one"
            applicationInfo = ApplicationInfo().apply { packageName = "com.game.one" }
        })
        val main = ComponentName("com.game.one", "com.game.one.Main")
        // A registered activity with a MAIN/LAUNCHER filter makes com.game.one match a query for
        // launchable apps.
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        beforeStart()
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = true, limitPageIndex = limitPage) }
        // Assigned after setup() so later steps can call setContent on it.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
    /**
     * lateinit: read only after launch has run.
     */
    private lateinit var activity: MainActivity

    @Test
    fun createListSwitchOffAndDeleteAGroup() {
        // Today's use of the app: from 45.5 minutes ago (or midnight) until now
        val now = System.currentTimeMillis()
        // 2,730,000 ms is 45.5 minutes. Midnight plus 1 ms keeps the resume inside today when the
        // run starts shortly after midnight.
        val from = maxOf(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + 1, now - 2_730_000)
        // The events go in through beforeStart, so they exist before the activity starts.
        launch {
            val usage = app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            // A RESUMED at from followed by a PAUSED at now makes one foreground span for
            // com.game.one.
            for ((time, type) in listOf(from to UsageEvents.Event.ACTIVITY_RESUMED, now to UsageEvents.Event.ACTIVITY_PAUSED)) {
                shadowOf(usage).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                    .setPackage("com.game.one").setClass("com.game.one.Main").setTimeStamp(time).setEventType(type).build())
            }
        }
        // The bottom tab's label is matched in the unmerged tree.
        compose.onNodeWithText("防沉迷", useUnmergedTree = true).performClick()
        // The empty-list hint shows the group list has loaded and holds no groups.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("点击右下角+按钮添加应用")).fetchSemanticsNodes().isNotEmpty() }

        // The add button opens the config page; its 选择应用 opens the picker of installed apps
        compose.onNodeWithContentDescription("添加").performClick()
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("选择应用")).fetchSemanticsNodes().isNotEmpty() }
        // The config page's only text field takes the group name 游戏, which is later checked
        // against the saved row.
        compose.onNode(hasSetTextAction()).performTextInput("游戏")
        // Scrolled into view before the click.
        compose.onNodeWithText("选择应用").performScrollTo().performClick()
        // The expected label comes from AppNameResolver rather than from a literal.
        val appName = AppNameResolver.getAppName("com.game.one")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(appName)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(appName).performClick()
        compose.onNodeWithContentDescription("添加").performClick() // the picker's confirm icon
        // 已选应用 (1) confirms that exactly one app came back from the picker.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("已选应用 (1)")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("保存配置").performClick()

        // Listed with its daily minutes and today's use (back from the config page the home shows its first tab)
        compose.onNodeWithText("防沉迷", useUnmergedTree = true).performClick()
        // 30分钟 is the daily allowance the group was saved with; nothing here sets it.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("可用时长：30分钟")).fetchSemanticsNodes().isNotEmpty() }
        // Minutes used are floored: with from = now − 2,730,000, (now − from) / 60,000 is 45.
        compose.onNodeWithText("已用时长：${(now - from) / 60_000}分钟").assertExists()
        val dao = DatabaseHolder.getDatabase().limitGroupDao()
        // single() requires exactly one group in the database, so no other case may leave one
        // behind.
        val saved = runBlocking { dao.getAllLimitGroups().first() }.single()
        assertEquals("游戏" to listOf("com.game.one"), saved.name to saved.appPackageNames)
        // The switch is the toggleable node inside the card that holds 游戏.
        compose.onNode(isToggleable() and hasAnyAncestor(hasText("游戏"))).performClick()
        // Polls the DAO until the switch's write lands as enabled = false.
        compose.waitUntil(20_000) { runBlocking { dao.getLimitGroupById(saved.id)?.enabled == false } }
        compose.onNodeWithContentDescription("删除分组").performClick()
        compose.onNodeWithText("确定").performClick()
        // The group is gone once getLimitGroupById returns null.
        compose.waitUntil(20_000) { runBlocking { dao.getLimitGroupById(saved.id) == null } }
    }

    /** Time ranges: two picked in the editor's dialog (点击添加时段) and saved; the group's card reopens it, where one is edited from its row. */
    @Test
    fun groupTimeRangesPickedInTheDialog() {
        launch()
        compose.onNodeWithText("防沉迷", useUnmergedTree = true).performClick()
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("点击右下角+按钮添加应用")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("添加").performClick()
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("选择应用")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("选择应用").performScrollTo().performClick()
        val appName = AppNameResolver.getAppName("com.game.one")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(appName)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(appName).performClick()
        compose.onNodeWithContentDescription("添加").performClick()
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("已选应用 (1)")).fetchSemanticsNodes().isNotEmpty() }
        // The dialog's pickers in order: start hour, start minute, end hour, end minute; a new range starts at 00:00-23:59
        fun step(picker: Int, button: String, times: Int) = repeat(times) { compose.onAllNodesWithContentDescription(button)[picker].performClick() }
        // First range, from 00:00-23:59: start hour +8 gives 08:00, and end hour −2 gives 21:59.
        compose.onNodeWithText("点击添加时段").performScrollTo().performClick()
        step(0, "增加", 8)
        step(2, "减少", 2)
        compose.onNodeWithText("确定").performClick()
        // Second range: end hour −17 takes 23 to 06, giving 00:00-06:59.
        compose.onNodeWithText("点击添加时段").performScrollTo().performClick()
        step(2, "减少", 17)
        compose.onNodeWithText("确定").performClick()
        compose.onNodeWithText("[00:00 - 06:59] 每天").assertExists()
        compose.onNodeWithText("保存配置").performClick()
        val dao = DatabaseHolder.getDatabase().limitGroupDao()
        // Yields null while there is no group or more than one, so the wait keeps polling.
        fun savedRanges() = runBlocking { dao.getAllLimitGroups().first() }.singleOrNull()?.timeRanges?.map { "${it.startTime}-${it.endTime}" }
        // 01:00-23:59 was already in the editor before any pick; the two picked ranges follow it
        // in the order they were added.
        compose.waitUntil(20_000) { savedRanges() == listOf("01:00-23:59", "08:00-21:59", "00:00-06:59") }

        // The card opens the group again; its first range (the default) is edited to start at 02:00
        compose.onNodeWithText("防沉迷", useUnmergedTree = true).performClick()
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("可用时长：30分钟")).fetchSemanticsNodes().isNotEmpty() }
        // Clicking the card's allowance text opens the group's editor again.
        compose.onNodeWithText("可用时长：30分钟").performClick()
        // A picked range showing up means the saved ranges have loaded into the editor.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("[08:00 - 21:59] 每天")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("[01:00 - 23:59] 每天").performScrollTo().performClick()
        // Start hour +1 takes 01:00 to 02:00; the end stays 23:59.
        step(0, "增加", 1)
        compose.onNodeWithText("确定").performClick()
        compose.onNodeWithText("保存配置").performClick()
        compose.waitUntil(20_000) { savedRanges() == listOf("02:00-23:59", "08:00-21:59", "00:00-06:59") }
        // The database outlives the test (a static holder): the other tests here start without groups
        runBlocking { dao.getAllLimitGroups().first().forEach { dao.deleteLimitGroup(it) } }
    }

    /** Settings 白名单应用 → white_list_app_screen; the ticked app is saved as the whitelist by the top bar's button. */
    @Test
    fun whitelistFromTheSettingsTab() {
        launch()
        compose.onNodeWithText("设置", useUnmergedTree = true).performClick()
        compose.onNodeWithText("白名单应用").performScrollTo().performClick()
        val appName = AppNameResolver.getAppName("com.game.one")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(appName)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(appName).performClick()
        // 保存 is the top bar's icon, found by its content description.
        compose.onNodeWithContentDescription("保存").performClick()
        // The whitelist must be exactly the one ticked package.
        compose.waitUntil(20_000) { SettingsStore.settingsFlow().value.deviceLimitConfig.whiteAppsList == listOf("com.game.one") }
        compose.onNodeWithText("白名单应用").performScrollTo().assertExists() // back on the home
    }

    /** From the Limits tab's 设备 page: the workday limit switched on and raised by 5, the continuous use lowered by 5; stored and drawn. */
    @Test
    fun deviceLimitsFromTheDevicePage() {
        // deviceLimitConfig goes back to its defaults before start, so the values stepped below
        // begin at 300 and 60.
        launch(limitPage = 1) { SettingsStore.settingsFlow().update { it.copy(deviceLimitConfig = DeviceLimitConfig()) } }
        compose.onNodeWithText("防沉迷", useUnmergedTree = true).performClick()
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("工作日使用限制")).fetchSemanticsNodes().isNotEmpty() }
        // Clicked once from off; the next wait needs workdayEnabled to become true.
        compose.onNode(isToggleable() and hasAnySibling(hasText("工作日使用限制"))).performClick()
        compose.waitUntil(20_000) { SettingsStore.settingsFlow().value.deviceLimitConfig.workdayEnabled }
        // The dialog's ▼/▲ buttons step by 5 minutes; 确定 stores the value
        fun pick(row: String, value: Int, button: Int) {
            // The first node with the row's text, scrolled into view, opens its dialog.
            compose.onAllNodesWithText(row)[0].performScrollTo().performClick()
            // Index 0 among the clickable siblings of the number lowers it and index 1 raises it:
            // 300 with index 1 gives 305, and 60 with index 0 gives 55.
            compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("$value")))[button].performClick()
            compose.onNodeWithText("确定").performClick()
        }
        pick("每日可用时长", 300, 1)
        compose.waitUntil(20_000) { SettingsStore.settingsFlow().value.deviceLimitConfig.workdayTimeLimit == 305 }
        compose.onNodeWithText("305 分钟").assertExists()
        pick("连续使用时长", 60, 0)
        // The stored config must have continuousUseEnabled on as well as the new limit.
        compose.waitUntil(20_000) { SettingsStore.settingsFlow().value.deviceLimitConfig.let { it.continuousUseEnabled && it.continuousUseLimit == 55 } }
        compose.onNodeWithText("55 分钟").performScrollTo().assertExists()
    }

    /** The workday 可用时间段 添加 → 选择时间段; 08:15-11:45 picked on its four pickers (it starts at 06:30-20:00) is stored and drawn. */
    @Test
    fun deviceSlotPickedInTheDialog() {
        // Starts with workday limits on and every other field at its default.
        launch(limitPage = 1) { SettingsStore.settingsFlow().update { it.copy(deviceLimitConfig = DeviceLimitConfig(workdayEnabled = true)) } }
        compose.onNodeWithText("防沉迷", useUnmergedTree = true).performClick()
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("工作日使用限制")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("可用时间段")[0].performScrollTo().performClick()
        compose.onNodeWithText("选择时间段").assertExists()
        // From 06:30-20:00, each click moves one unit. Start hour +2 gives 08 and start minute −15
        // gives 15. End hour −9 gives 11 and end minute +45 gives 45, so the result is
        // 08:15-11:45.
        for ((picker, button, times) in listOf(Triple(0, "增加", 2), Triple(1, "减少", 15), Triple(2, "减少", 9), Triple(3, "增加", 45))) {
            repeat(times) { compose.onAllNodesWithContentDescription(button)[picker].performClick() }
        }
        compose.onNodeWithText("确定").performClick()
        // The arguments run start hour, start minute, end hour, end minute, matching 08:15-11:45.
        compose.waitUntil(20_000) { SettingsStore.settingsFlow().value.deviceLimitConfig.workdayBlockedTimeRanges == listOf(TimeRange2(8, 15, 11, 45)) }
        // A substring match allows other text in the same node.
        compose.onNodeWithText("08:15 - 11:45", substring = true).assertExists()
    }

    /** The graph's limit_app_setting page (nothing in the tree navigates there); its 允许临时退出 switch is stored and drawn. */
    @Test
    fun limitSettingsPage() {
        launch { SettingsStore.settingsFlow().update { it.copy(deviceLimitConfig = DeviceLimitConfig()) } }
        // Assigned inside the composition, so it is only read after setContent has composed.
        lateinit var navController: NavHostController
        // Replaces the activity's UI with Nav, driven by a controller held here so the route can
        // be opened directly.
        activity.setContent {
            navController = rememberNavController()
            CompositionLocalProvider(LocalNavController provides navController) { Nav(navController) }
        }
        compose.onNodeWithText("防沉迷", useUnmergedTree = true).performClick()
        // navigate is run on the UI thread.
        compose.runOnUiThread { navController.navigate("limit_app_setting") }
        compose.onNodeWithText("限制设置").assertExists()
        // With the default config, 允许临时退出 starts on; the switch is matched beside its label in the
        // unmerged tree.
        compose.onNode(isToggleable() and hasAnySibling(hasText("允许临时退出")), useUnmergedTree = true).assertIsOn().performClick()
        compose.waitUntil(20_000) { !SettingsStore.settingsFlow().value.deviceLimitConfig.tempExitEnabled }
        compose.onNode(isToggleable() and hasAnySibling(hasText("允许临时退出")), useUnmergedTree = true).assertIsOff()
        // 返回 leaves the page, so its title must be gone.
        compose.onNodeWithContentDescription("返回").performClick()
        compose.onNodeWithText("限制设置").assertDoesNotExist()
    }
}
