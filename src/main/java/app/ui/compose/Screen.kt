package app.ui.compose

import app.core2.CompositionLocals
import app.focus.FocusControlsComposable
import app.focus.FocusScreenContent
import app.focus.FocusTabs
import app.gesture.BackgroundTaskLambda
import sh.calvin.reorderable.rememberReorderableLazyListState
import app.launch.MainActivityAction
import app.launch.NotificationNavLambda
import app.launch.PolicyClickHandler
import app.launch.ScaffoldExtConfig
import app.limit.ui.LimitScreenContent
import app.limit.ui.ScreenSlotLambda
import app.store.NavBarConfig
import app.store.SettingsStore
import app.todo.DefaultTodoCollection
import app.todo.DrawerToggleAction
import app.todo.ReorderTodoItems
import app.todo.TodoScreenContent
import app.ui.setting.SettingsButtonLambdas
import app.ui.setting.SettingsScreenContent
import app.usage.AppUsageScreenContent
import app.usage.DailyStatsJob
import app.usage.DailyStatsLifecycleObserver
import app.usage.UiStateCoroutine
import androidx.activity.compose.BackHandler
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.QueryStats
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.twotone.QueryStats
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.telnerix.call.data.TaskStatus
import com.telnerix.call.data.TodoCollection
import com.telnerix.call.data.TodoTask
import com.telnerix.call.permission.canDrawOverlaysState
import com.telnerix.call.permission.canQueryPkgState
import com.telnerix.call.permission.notificationState
import com.telnerix.call.permission.usageStatState
import com.telnerix.call.service.A11yService
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.appusage.DailyStatsViewModel
import com.telnerix.call.ui.appusage.MonthUsageViewModel
import com.telnerix.call.ui.appusage.WeekUsageViewModel
import com.telnerix.call.ui.appusage.YearUsageViewModel
import com.telnerix.call.ui.focus.FocusViewModel
import com.telnerix.call.ui.focuscategory.FocusCategoryViewModel
import com.telnerix.call.ui.limit.LimitAppViewModel
import com.telnerix.call.ui.todo.TodoViewModel
import com.telnerix.call.ui.user.UserViewModel
import com.telnerix.call.ext.launchTry
import com.telnerix.call.utils.reorder.rememberReorderHapticFeedback
import java.time.LocalDateTime
import unnamed.BottomNavItem
import unnamed.NavCallback

/**
 * Composes the whole tabbed UI. It must run inside a MainActivity, because LocalContext is cast to
 * it. It uses both the navController parameter and the one from
 * CompositionLocals.localNavController, and hands them to different screens.
 */
@Composable
fun Nav(navController: NavHostController) {
    val tabs = FocusTabs.run { hourglassTab }
    val focusViewModel: FocusViewModel = hiltViewModel<FocusViewModel>()
    val focusCategoryViewModel: FocusCategoryViewModel = hiltViewModel<FocusCategoryViewModel>()
    val navController1 = CompositionLocals.localNavController.current
    val timer = focusViewModel.timerFlow.collectAsState()
    val categories = focusCategoryViewModel.categories.collectAsState()
    val displayCategories = focusCategoryViewModel.derivedCategories.collectAsState()
    val focusSession = focusViewModel.lazyValue.collectAsState()
    val notificationPermissionGranted = notificationState.stateFlow.collectAsState()
    val context = LocalContext.current
    // Any context other than MainActivity makes this cast throw ClassCastException.
    val activity = context as MainActivity
    val overlayPermissionGranted = canDrawOverlaysState.stateFlow.collectAsState()
    val settingsState = SettingsStore.settingsFlow().collectAsState()
    val settings by settingsState
    // The running timer's mode, for the mode buttons of the focus top bar.
    val timerMode = remember { derivedStateOf { timer.value.mode } }

    // Always enabled, and remembered per activity so the callback is not rebuilt on each
    // recomposition. The drawer handler registered further down is added later, so while it is
    // enabled it takes precedence over this one.
    BackHandler(true, remember(activity) {
        MainActivityAction(activity = activity)
    })
    val keepScreenOn = settings.keepScreenOn
    // Restarts only when keepScreenOn changes. Other settings changes do not rerun it, and it
    // receives the settings as they were at launch.
    LaunchedEffect(key1 = keepScreenOn){ UiStateCoroutine(activity = activity, appSettings = settings) }

    // Runs PolicyClickHandler once when Nav first enters composition. The empty onDispose means
    // nothing is undone when Nav leaves.
    DisposableEffect(Unit) {
        PolicyClickHandler(activity = activity)
        onDispose { }
    }

    // The content lambda builds the focus screen and calls it at once with the scaffold padding.
    // It passes State holders rather than unwrapped values, so the screen reads the latest flow
    // values itself.
    val focusTab = ScaffoldExtConfig(
        navItem = FocusTabs.hourglassTab,
        content = { innerPadding ->
            FocusScreenContent(
                focusViewModel,
                focusCategoryViewModel,
                activity,
                notificationPermissionGranted,
                overlayPermissionGranted,
                displayCategories,
                categories,
                focusSession,
                timer
            )(innerPadding)
        },
        topBar = {
            FocusControlsComposable(
                focusViewModel,
                navController1,
                timerMode,
                activity,
                timer,
                timerMode
            )
        }
    )

    val limitViewModel: LimitAppViewModel = hiltViewModel<LimitAppViewModel>()
    val usageStatsPermissionGranted = usageStatState.stateFlow.collectAsState()
    val accessibilityServiceEnabled = A11yService.isRunning().collectAsState()
    val mainViewModel = activity.mainViewModel

    // Uses the stored page index only for the first composition. Later changes to limitPageIndex
    // do not reset the current page.
    val pageIndex = remember { mutableStateOf(settings.limitPageIndex) }
    val pageTitles = listOf(
        "应用",
        "设备",
    )

    // Receives settingsState as a State rather than the unwrapped settings, so the limit screen
    // sees settings updates.
    val limitTab = ScaffoldExtConfig(
        content = { innerPadding -> LimitScreenContent(limitViewModel, activity, mainViewModel, accessibilityServiceEnabled, usageStatsPermissionGranted, overlayPermissionGranted, notificationPermissionGranted, settingsState, pageTitles, pageIndex, navController1)(innerPadding) },
        navItem = BottomNavItem(
            title = "防沉迷",
            selectedIcon = Icons.Outlined.Lock,
            unselectedIcon = Icons.Filled.Lock
        )
    )

    val todoViewModel: TodoViewModel = hiltViewModel()
    val navCallback = remember(navController) {
        NavCallback(navController, 1)
    }
    val user: TodoCollection = DefaultTodoCollection.DEFAULT_COLLECTION
    val todoMainViewModel: MainViewModel = hiltViewModel<MainViewModel>()
    val appScope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // Remembered on drawerState and appScope, so the same action object survives recompositions.
    // The open and clear actions differ only in their first argument.
    val openDrawerAction = remember(drawerState, appScope){
        DrawerToggleAction(3, drawerState, appScope)
    }
    val isDrawerOpen = drawerState.isOpen
    val clearDrawerAction = remember(drawerState, appScope) {
        DrawerToggleAction(1, drawerState, appScope)
    }
    // Enabled only while the drawer is open. In that state, back runs the clear action instead of
    // MainActivityAction.
    BackHandler(isDrawerOpen) { clearDrawerAction() }
    val uiState by todoViewModel.uiState.collectAsState()
    val selectedTask by todoViewModel.selectedTask.collectAsState()
    val showAddDialog = remember { mutableStateOf(false) }
    val showAddSheet = remember { mutableStateOf(false) }
    val showFilterMenu = remember { mutableStateOf(false) }
    val showCompletedSheet = remember { mutableStateOf(false) }
    val pagerState = rememberLazyListState()

    // Each task lands in exactly one of the two lists. For example, statuses [COMPLETED, other,
    // other] give two active tasks and one completed task. Both lists are rebuilt on every
    // recomposition.
    val activeTasks = uiState.tasks.filter { it.status != TaskStatus.COMPLETED }
    val completedTasks = uiState.tasks.filter { it.status == TaskStatus.COMPLETED }

    // Seeded once with the active tasks. ReorderTodoItems mutates this list while a drag is in
    // progress.
    val taskMutations = remember {
        mutableStateListOf<TodoTask>().apply {
            addAll(activeTasks)
        }
    }

    val hapticFeedback = rememberReorderHapticFeedback()
    // Resync the reorderable list whenever the active tasks change
    remember(activeTasks) {
        // remember compares keys with equals, and Kotlin lists compare element by element. So the
        // resync runs when the filtered tasks differ, not merely because filter built a new list
        // instance.
        taskMutations.clear()
        taskMutations.addAll(activeTasks)
    }

    // Not keyed on taskMutations, because that list is remembered without a key and stays the same
    // object.
    val onMove = remember(hapticFeedback, todoViewModel) {
        ReorderTodoItems(
            tasks = taskMutations,
            hapticFeedback = hapticFeedback,
            todoViewModel = todoViewModel
        )
    }
    // Forwards each drag step's from and to positions to onMove.
    val dragDropState = rememberReorderableLazyListState(pagerState) { from, to -> onMove(from, to) }

    // The arguments here are positional, so their order must match ScaffoldExtConfig's parameter
    // order.
    val todoTab = ScaffoldExtConfig(
        BottomNavItem(
            title = "待办",
            selectedIcon = Icons.Default.CheckCircle,
            unselectedIcon = Icons.Filled.CheckCircle
        ),
        null,
        ScreenSlotLambda(drawerState, showAddDialog, todoViewModel, 1) as @Composable () -> Unit,
        openDrawerAction,
        { innerPadding ->
            TodoScreenContent(
                drawerState = drawerState,
                todoViewModel = todoViewModel,
                appScope = appScope,
                mainViewModel = todoMainViewModel,
                uiState = uiState,
                selectedTask = selectedTask,
                navCallback = navCallback,
                pagerState = pagerState,
                activeTasks = activeTasks,
                dragController = dragDropState,
                reorderHapticFeedback = hapticFeedback,
                completedTasks = completedTasks,
                showCompletedSheet = showCompletedSheet,
                showAddDialog = showAddDialog,
                showFilterMenu = showFilterMenu,
                showAddSheet = showAddSheet
            )(innerPadding)
        }
    )

    val viewModel: DailyStatsViewModel = hiltViewModel<DailyStatsViewModel>()
    val navCallback1 = CompositionLocals.localNavController.current
    // Starts at 0 and survives recomposition, but it is not saved across activity recreation.
    val selectedTab = remember { mutableIntStateOf(value = 0) }
    val usageStatState1 = usageStatState.stateFlow.collectAsState()
    val dailyStatsItem = viewModel.dailyStatsItem.collectAsState()

    val weekUsageViewModel: WeekUsageViewModel = hiltViewModel()
    val monthUsageViewModel: MonthUsageViewModel = hiltViewModel()
    val yearUsageViewModel: YearUsageViewModel = hiltViewModel()

    // Runs once when Nav enters composition, using the effect's scope. The refresh is cancelled if
    // Nav leaves composition.
    LaunchedEffect(Unit) { DailyStatsJob(viewModel = viewModel).refreshUsage(this) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts at composition time and is shared with the lifecycle observer below.
    val currentRefreshTime = remember { mutableStateOf(value = LocalDateTime.now()) }

    // The observer is removed on dispose, and again before re-adding whenever lifecycleOwner
    // changes, so at most one listener from this effect is attached.
    DisposableEffect(key1 = lifecycleOwner) {
        val listener = DailyStatsLifecycleObserver(viewModel, currentRefreshTime)
        lifecycleOwner.lifecycle.addObserver(listener)
        onDispose { lifecycleOwner.lifecycle.removeObserver(listener) }
    }

    // Unlike the other tabs, AppUsageScreenContent's result is passed straight in as content, not
    // wrapped in a padding lambda.
    val statsTab = ScaffoldExtConfig(
        content = AppUsageScreenContent(
            viewModel,
            dailyStatsItem,
            navCallback1,
            weekUsageViewModel,
            monthUsageViewModel,
            yearUsageViewModel,
            selectedTab,
            usageStatState1
        ),
        navItem = BottomNavItem(
            title = "统计",
            selectedIcon = Icons.TwoTone.QueryStats,
            unselectedIcon = Icons.Filled.QueryStats
        ),
    )


    val pkgPermissionGranted by canQueryPkgState.stateFlow.collectAsState()
    var showPermissionDialog = remember { mutableStateOf(value = false) }
    var showRestartDialog = remember { mutableStateOf(value = false) }

    val appViewModel: UserViewModel = hiltViewModel<UserViewModel>()
    val user1 by appViewModel.globalUser.collectAsState()
    val permissionGranted by usageStatState.stateFlow.collectAsState()
    val databaseDownloadDialog = remember { mutableStateOf(value = false) }
    val dialogMessage = remember { mutableStateOf<String?>(value = null) }

    // Started once per view model, not on every recomposition of Nav.
    remember(appViewModel) { AccessibilityState.appScope.launchTry(block = BackgroundTaskLambda(appViewModel=appViewModel, databaseDownloadDialog=databaseDownloadDialog, dialogMessage=dialogMessage)) }

    // Notification and overlay permissions are passed as .value snapshots. Because reading .value
    // during composition subscribes Nav, a change recomposes Nav and rebuilds this config with
    // fresh values.
    val settingsTab = ScaffoldExtConfig(
        navItem = BottomNavItem(
            title = "设置",
            selectedIcon = Icons.Outlined.Settings,
            unselectedIcon = Icons.Filled.Settings
        ),
        topBar = SettingsButtonLambdas.saveButtonLambda as @Composable () -> Unit,
        content = SettingsScreenContent(
            settings, databaseDownloadDialog,
            user1,
            appViewModel, activity, navCallback1, notificationPermissionGranted.value, permissionGranted, mainViewModel,
            pkgPermissionGranted, overlayPermissionGranted.value, showPermissionDialog, showRestartDialog, dialogMessage
        )
    )

    // The position of each tab in this list is the tab index that pageOrderList refers to, from 0
    // to 4.
    val bottomSheetItems = listOf<ScaffoldExtConfig>(
        focusTab,
        limitTab,
        todoTab,
        statsTab,
        settingsTab,
    )

    // Repair the stored tab order/visibility so it covers exactly the available tabs
    val totalTabCount = bottomSheetItems.size
    // Reads settingsFlow().value directly, giving the current value at this composition rather
    // than the collected settings. Both locals come from that same value.
    val navBarConfig = SettingsStore.settingsFlow().value.run { navBarConfig }
    val updatedConfig = SettingsStore.settingsFlow().value
    val orderList = navBarConfig.run { pageOrderList }.toMutableList()
    val visibleList = navBarConfig.run { pageVisibleList }.toMutableList()

    var needsSync = false
    // Drops indices that no tab has. For example, with five tabs a stored order of [4, 7, 1]
    // becomes [4, 1].
    val validOrder = orderList.filter { it < totalTabCount }

    if (validOrder.size != orderList.size) {
        orderList.clear()
        orderList.addAll(validOrder)
        needsSync = true
    }
    // Appends each missing index, together with a visible flag of true. Continuing the example,
    // [4, 1] becomes [4, 1, 0, 2, 3], and visibleList gains three trues.
    for (index in 0..<totalTabCount) {
        if (!orderList.contains<Int?>(element = index)) {
            orderList.add(element = index)
            visibleList.add(true)
            needsSync = true
        }
    }
    // Visibility entries line up with orderList positions, so a short visibleList is padded with
    // true until the lengths match.
    while (visibleList.size < orderList.size) {
        visibleList.add(true)
        needsSync = true
    }
    // Removes extra flags from the end. For example, order [0, 1] with visible [true, false, true]
    // keeps [true, false].
    if (visibleList.size > orderList.size) {
        val trimmedVisible = visibleList.take(orderList.size)
        visibleList.clear()
        visibleList.addAll(trimmedVisible)
        needsSync = true
    }
    // Writes back only when a repair happened. The write updates the collected settings and
    // recomposes Nav. On that next pass the lists are already consistent, so needsSync stays false
    // and the writes do not loop.
    if (needsSync) {
        SettingsStore.settingsFlow().value = updatedConfig.copy(navBarConfig = NavBarConfig(
            pageOrderList = orderList,
            pageVisibleList = visibleList
        ))
    }
    // This is the same MainActivity cast as above, so the same precondition applies.
    val mainActivity = LocalContext.current as MainActivity
    val activityViewModel = mainActivity.mainViewModel
    val graph = NavGraphLambda(0, bottomSheetItems, navController, mainActivity, activityViewModel) as NavGraphBuilder.() -> Unit
    // The start route is "main". All four transitions are None, so moving between routes has no
    // animation.
    NavHost(
        navController,
        "main",
        Modifier.fillMaxSize(),
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None },
        builder = graph
    )
    // Opened from the focus notification: go to the focus_on route once the graph is set.
    LaunchedEffect(Unit) { NotificationNavLambda(mainActivity, navController)() }
}
