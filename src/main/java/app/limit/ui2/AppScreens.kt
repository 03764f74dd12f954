/*
 * Groups static helpers and Compose screens in one object. The helpers cover rounding, point
 * distances, an array sum and a lazily cached SLF4J MDC adapter. For invites, createQrCodeBitmap
 * builds the QR code, and createInvitePoster draws it onto a poster together with the app icon and
 * name; showInviteQrCodeDialog runs both in an effect and passes the poster state to the share
 * button. The task edit sheet keeps each form field in its own MutableState and passes these
 * states to child content. It rebuilds the task state through BuildTodoTaskState whenever a field
 * changes and gives the shared edit holder to onTaskSaved when the sheet leaves composition. The
 * search and limit screens wrap Scaffold, and rememberCalendarState keeps a saveable calendar
 * state.
 */
package app.limit.ui2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.core.AppRequestHelper
import app.limit.ui.DeferredCalendarAction
import app.limit.ui.LimitSettingContent
import app.limit.ui.LimitSettingTopBar
import app.limit.ui.ScreenSlotLambda
import app.todo.BuildTodoTaskState
import app.ui.compose.AccessibilityState
import appinfo.AppNameResolver
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.king.logx.LogX
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.core.OutDateStyle as OutDateMode
import com.telnerix.call.data.TaskPriority
import com.telnerix.call.data.TodoCollection
import com.telnerix.call.data.TodoTask
import com.telnerix.call.permission.canCalendarState
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.todo.TodoViewModel
import com.telnerix.call.ui.todo.search.TodoSearchViewModel
import invite.InviteShareButton
import org.slf4j.MDC
import org.slf4j.spi.MDCAdapter
import ui.todo.search.SearchScreenContent
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.WeekFields
import java.util.Locale
import kotlin.math.sqrt
import app.todo.EditSheetContent
import app.todo.TagEditorActions
import app.todo.TaskEditData
import app.ui.todo.TagInputDialog
import app.ui.todo.TaskMoreSettingsSheetContent
import com.telnerix.call.data.RepeatPattern
import com.telnerix.call.data.RepeatType
import com.telnerix.call.ui.todo.TaskEditDisposableEffect

object AppScreens {
    /**
     * Rounds half away from zero, because toInt truncates toward zero after the 0.5 shift: 2.5
     * becomes 3.0 and then 3, -2.5 becomes -3.0 and then -3, and -2.4 becomes -2.9 and then -2.
     * Kotlin's Float.toInt gives 0 for NaN and saturates at the Int limits.
     */
    @JvmStatic
    fun roundHalfUp(value: Float): Int {
        return (value + if (value < 0) -0.5f else 0.5f).toInt()
    }

    const val DEFAULT_VALUE: Int = 0

    /**
     * Cache read and filled by getMdcAdapter. It stays null until the first lookup, and any
     * adapter assigned here beforehand is returned instead of running the SLF4J lookup.
     */
    @JvmField
    var mdcAdapter: MDCAdapter? = null

    /**
     * An empty array gives 0.
     */
    @JvmStatic
    fun sum(array: IntArray): Int = array.sum()

    // 计算两点间距离
    @JvmStatic
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        // The differences are squared in Double before the root, so (0,0) to (3,4) gives sqrt(16 +
        // 9) = 5. The argument order does not matter because each difference is squared.
        val dx = (x1 - x2).toDouble()
        val dy = (y1 - y2).toDouble()
        return sqrt(dy * dy + dx * dx).toFloat()
    }

    // 计算两点间距离
    @JvmStatic
    fun pixelDistance(x1: Int, y1: Int, x2: Int, y2: Int): Float {
        // Same Euclidean formula for integer pixel coordinates, returned as a Float: (0,0) to
        // (1,1) gives about 1.4142.
        val dx = (x1 - x2).toDouble()
        val dy = (y1 - y2).toDouble()
        return sqrt(dy * dy + dx * dx).toFloat()
    }

    /**
     * Reads the field once into a local and runs the SLF4J lookup only while the field is null. It
     * stores the result, so later calls return the same cached adapter.
     */
    @JvmStatic
    fun getMdcAdapter(): MDCAdapter? {
        var mdcAdapter1 = mdcAdapter

        if (mdcAdapter1 == null) {
            // SLF4J's own lookup: the provider's adapter, or its no-operation adapter when no
            // provider is found (its provider accessor is not public).
            mdcAdapter1 = MDC.getMDCAdapter()

            mdcAdapter = mdcAdapter1
        }

        return mdcAdapter1
    }

    /**
     * 生成邀请海报的Bitmap
     * @param groupName 分组名称
     * @param inviteCode 邀请码
     * @param qrBitmap 二维码Bitmap
     * @return 邀请海报的Bitmap
     */
    @JvmStatic
    fun createInvitePoster(groupName: String, inviteCode: String, qrBitmap: Bitmap): Bitmap {
        // Uses a fixed 600 by 900 px canvas. Every x is width / 2 because each paint centers its
        // text on x, and each y is a text baseline, not a top edge.
        val width = 600
        val height = 900
        val posterBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(posterBitmap)
        
        // 填充背景
        canvas.drawColor(Color.WHITE)
        
        // 创建画笔
        val titlePaint = Paint().apply {
            color = Color.BLACK
            textSize = 42f
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
        }
        
        val groupNamePaint = Paint().apply {
            color = Color.parseColor("#2196F3") // Material Blue
            textSize = 36f
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
        }
        
        val slogenPaint = Paint().apply {
            color = Color.GRAY
            textSize = 28f
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
        
        val infoPaint = Paint().apply {
            color = Color.DKGRAY
            textSize = 24f
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
        
        val codePaint = Paint().apply {
            color = Color.parseColor("#FF5722") // Material Deep Orange
            textSize = 32f
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
        }
        
        // 绘制应用图标（如果有）
        try {
            // getApplicationIcon throws when the package is not found, and Bitmap.createBitmap
            // throws for a drawable whose intrinsic size is -1. Both cases land in the catch
            // below, so the poster is still drawn without an icon.
            val appIcon = AccessibilityState.requireApp().packageManager
                .getApplicationIcon(AccessibilityState.requireApp().packageName)
            val iconSize = 80
            // (600 - 80) / 2 = 260, so the 80 px icon spans x 260 to 340 and y 40 to 120, above
            // the title baseline at 160.
            val iconX = (width - iconSize) / 2f
            val iconY = 40f
            // The icon is first rendered at its own intrinsic size and then scaled to 80 px,
            // rather than drawn straight into the poster.
            val iconBitmap = Bitmap.createBitmap(appIcon.intrinsicWidth, appIcon.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val iconCanvas = Canvas(iconBitmap)
            appIcon.setBounds(0, 0, iconCanvas.width, iconCanvas.height)
            appIcon.draw(iconCanvas)
            val scaledIcon = Bitmap.createScaledBitmap(iconBitmap, iconSize, iconSize, true)
            canvas.drawBitmap(scaledIcon, iconX, iconY, null)
        } catch (_: Exception) {
            // 应用图标加载失败，跳过绘制
        }
        
        // 绘制标题
        val appName = AppNameResolver.getAppName(AccessibilityState.requireApp().packageName) // 获取应用名称作为标题
        canvas.drawText(appName, width / 2f, 160f, titlePaint)
        
        // 绘制分组信息
        val groupText = "$groupName - 邀请您加入"
        canvas.drawText(groupText, width / 2f, 210f, groupNamePaint)
        
        // 绘制描述
        canvas.drawText("一起管理时间，提高效率", width / 2f, 250f, slogenPaint)
        
        // 绘制二维码
        val qrSize = 280
        // (600 - 280) / 2 = 160, so the QR code spans x 160 to 440 and y 290 to 570. The three
        // text lines below are placed from its bottom edge at 570, at baselines 610, 650 and 680.
        val qrX = (width - qrSize) / 2f
        val qrY = 290f
        // The incoming QR bitmap, 300 px when it comes from createQrCodeBitmap, is resized to 280
        // px before drawing.
        val scaledQr = Bitmap.createScaledBitmap(qrBitmap, qrSize, qrSize, true)
        canvas.drawBitmap(scaledQr, qrX, qrY, null)
        
        // 绘制扫码提示
        canvas.drawText("扫描二维码加入", width / 2f, qrY + qrSize + 40f, infoPaint)
        
        // 绘制邀请码
        val inviteCodeText = "邀请码：$inviteCode"
        canvas.drawText(inviteCodeText, width / 2f, qrY + qrSize + 80f, codePaint)
        
        // 绘制手动输入提示
        val footerInfo = "(也可手动输入邀请码)"
        canvas.drawText(footerInfo, width / 2f, qrY + qrSize + 110f, infoPaint)
        
        // 绘制底部应用名称
        val versionPaint = Paint().apply {
            color = Color.LTGRAY
            textSize = 20f
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
        // Anchored to the bottom edge, at baseline 900 - 40 = 860. The app name is looked up again
        // here rather than reusing appName.
        canvas.drawText("${AppNameResolver.getAppName(AccessibilityState.requireApp().packageName)} - 专注时间管理", width / 2f, height - 40f, versionPaint)
        
        return posterBitmap
    }

    /**
     * 限制设置页面
     */
    @Composable
    @JvmStatic
    fun LimitSettingScreen(navController: NavHostController) {
        // The top bar object is cast to a composable lambda for the slot. The content receives the
        // Scaffold's inner padding so it is not drawn under the bar.
        Scaffold(
            topBar = LimitSettingTopBar(navController) as @Composable () -> Unit
        ) { paddingValues ->
            LimitSettingContent(paddingValues)
        }
    }

    /**
     * 待办搜索页面
     */
    @Composable
    @JvmStatic
    fun TodoSearchScreen(
        onBack: () -> Unit,
        searchViewModel: TodoSearchViewModel = hiltViewModel(),
        todoViewModel: TodoViewModel = hiltViewModel()
    ) {
        // The flows are collected as State objects and handed down as such, so the values are read
        // inside SearchScreenContent.
        val searchResults = searchViewModel.searchResults.collectAsState()
        // Plain remember, so the query and the expanded flag reset when the screen is recreated,
        // for example on a configuration change.
        val searchQuery = remember { mutableStateOf("") }
        val focusRequester = remember { FocusRequester() }
        val isExpanded = remember { mutableStateOf(false) }
        val collections = todoViewModel.collections.collectAsState()
        val selectedTask = todoViewModel.selectedTask.collectAsState()

        // 进入页面时聚焦搜索框
        LaunchedEffect(Unit) {
            // Runs once after the first composition. requestFocus needs the requester already
            // attached to a focusable element, and here it is handed only to the top bar.
            focusRequester.requestFocus()
        }

        // 搜索词变化时重新搜索
        LaunchedEffect(searchQuery.value) {
            // Keyed on the query text: each edit cancels the previous run and starts a new one.
            // The initial empty query also triggers one search on entry.
            searchViewModel.search(searchQuery.value)
        }

        Scaffold(
            topBar = ScreenSlotLambda(focusRequester, onBack, searchQuery, 3) as @Composable () -> Unit
        ) { paddingValues ->
            SearchScreenContent(
                searchResults,
                todoViewModel,
                selectedTask,
                searchQuery,
                isExpanded,
                searchViewModel,
                collections,
                paddingValues
            )
        }
    }

    /**
     * 显示邀请二维码对话框
     * @param groupId 分组ID
     * @param groupName 分组名称
     * @param inviteCode 邀请码
     * @param onShare 分享回调
     * @param onDismiss 关闭回调
     */
    @Composable
    @JvmStatic
    fun showInviteQrCodeDialog(
        groupId: String?,
        groupName: String?,
        inviteCode: String?,
        onShare: () -> Unit,
        onDismiss: () -> Unit
    ) {
        // 获取MainActivity实例
        val activity = LocalContext.current as MainActivity
        // 生成二维码Bitmap
        val qrBitmapState = remember { mutableStateOf<Bitmap?>(null) }
        // 生成邀请码海报
        val posterBitmapState = remember { mutableStateOf<Bitmap?>(null) }
        
        // 生成二维码和海报
        LaunchedEffect(groupId) {
            // Keyed on groupId only, so a new inviteCode or groupName with the same groupId keeps
            // the old bitmaps. A null invite code becomes an empty string, which QRCodeWriter
            // rejects, so the QR falls back to a blank white square.
            val qrBitmap = createQrCodeBitmap(inviteCode ?: "")
            // Both bitmaps are built on the composition's coroutine with no suspension point
            // between the two writes, so both states are filled together. The spinner shows until
            // this block finishes.
            qrBitmapState.value = qrBitmap
            posterBitmapState.value = createInvitePoster(groupName ?: "", inviteCode ?: "", qrBitmap)
        }

        // The share button receives the poster State itself, so it sees null until the effect has
        // filled it.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                InviteShareButton(activity, groupName, onShare, posterBitmapState)
            },
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text("关闭")
                }
            },
            title = {
                Text(
                    text = "邀请码二维码",
                    modifier = Modifier.padding(bottom = 8.dp)
                )
            },
            text = {
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "分享此二维码给好友，邀请他们加入分组",
                        modifier = Modifier.padding(bottom = 16.dp),
                        textAlign = TextAlign.Center
                    )

                    // 邀请码二维码
                    qrBitmapState.value?.let { bitmap ->
                        Card(
                            modifier = Modifier.padding(bottom = 16.dp),
                            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                        ) {
                            // size(250.dp) comes before padding(16.dp), so the image keeps a 250
                            // dp footprint and is drawn in the inner 218 dp.
                            Image(
                                bitmap = bitmap.asImageBitmap(),
                                contentDescription = "邀请二维码",
                                modifier = Modifier
                                    .size(250.dp)
                                    .padding(16.dp)
                            )
                        }
                    } ?: run {
                        // 二维码生成中
                        Box(
                            modifier = Modifier
                                .size(250.dp)
                                .padding(16.dp)
                        ) {
                            // The placeholder box uses the same size modifiers as the image, so
                            // the dialog does not jump when the QR code arrives.
                            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                        }
                    }

                    // 底部提示
                    Text(
                        text = "其他人可以扫描此二维码或输入邀请码加入分组",
                        style = MaterialTheme.typography.bodySmall,
                        color = androidx.compose.ui.graphics.Color.Gray,
                        modifier = Modifier.padding(top = 12.dp),
                        textAlign = TextAlign.Center
                    )
                }
            }
        )
    }

    /**
     * 生成二维码Bitmap
     * @param content 二维码内容
     * @return 二维码Bitmap
     */
    @JvmStatic
    fun createQrCodeBitmap(content: String): Bitmap {
        // The hints ask for UTF-8 text and error correction level H, the highest QR level, which
        // tolerates roughly 30% damaged modules. They also ask for a one-module quiet zone instead
        // of ZXing's default of four.
        val width = 300
        val height = 300
        val hints = HashMap<EncodeHintType, Any?>()
        hints[EncodeHintType.CHARACTER_SET] = "utf-8"
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        hints[EncodeHintType.MARGIN] = 1
        var bitmap: Bitmap?
        try {
            // QRCodeWriter scales the modules up to fill the requested 300 by 300 size. It throws
            // on empty content, and the catch turns that into a blank bitmap.
            val bitMatrix =
                QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            // Row-major buffer: pixel (x, y) sits at y * 300 + x, so (5, 2) is index 605.
            // setPixels below reads it with a stride of one row width.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK
                    } else {
                        pixels[y * width + x] = Color.WHITE
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        } catch (e: Exception) {
            // Any encoding failure is logged and replaced by a 300 px all-white bitmap, so callers
            // always get a bitmap of the same size.
            LogX.w(e)
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
        }
        // 编码失败时返回空白的白色位图
        return bitmap!!
    }

    /**
     * 显示任务编辑底部弹窗
     */
    @Composable
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    fun showTaskEditBottomSheet(
        task: TodoTask?,
        collections: List<TodoCollection>,
        defaultCollectionId: String?,
        onDismiss: () -> Unit,
        onTaskSaved: (TaskEditData) -> Unit,
        viewModel: MainViewModel = hiltViewModel(),
        onTaskDeleted: ((String) -> Unit)?
    ) {
        // Edit mode only decides showSaveAction for the sheet content.
        val isEditMode = task != null
        // 日历权限状态
        val canCalendar = canCalendarState.stateFlow.collectAsState()
        // The context is cast to MainActivity, so this sheet, like the invite dialog, must be
        // hosted by that activity or the cast throws ClassCastException.
        val activity = LocalContext.current as MainActivity
        // 基本表单状态
        val title = remember { mutableStateOf(task?.title ?: "") }
        // Every form field uses remember without keys, so it is seeded from task only on first
        // composition. Passing a different task later leaves the fields as they are.
        val description = remember { mutableStateOf(task?.description ?: "") }
        // 系统日历日程ID
        val calendarEventId = remember { mutableStateOf(task?.calendarEventId) }
        // Fallback chain for the collection: the task's own, then defaultCollectionId, then the
        // first collection, then an empty string when the list is empty.
        val selectedCollectionId = remember {
            mutableStateOf(
                task?.collectionId ?: defaultCollectionId ?: (collections.firstOrNull()?.id ?: "")
            )
        }
        // A new task starts at MEDIUM priority with no tags.
        val selectedPriority = remember { mutableStateOf(task?.priority ?: TaskPriority.MEDIUM) }
        val selectedTags = remember { mutableStateOf(task?.tags ?: emptyList<String>()) }

        // 日期和时间状态
        val reminderTime = remember {
            mutableStateOf(
                task?.reminderTime?.let {
                    // Stored epoch milliseconds become local date-times in the device's current
                    // zone; a null value stays null.
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault())
                }
            )
        }
        val dueDate = remember {
            mutableStateOf(
                task?.dueDate?.let {
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault())
                }
            )
        }

        // Null when the task has no pattern; the more-settings sheet substitutes RepeatType.NONE
        // for display.
        val selectedRepeatPattern = remember { mutableStateOf(task?.repeatPattern ) }
        
        // 对话框状态
        val showMoreSettings = remember { mutableStateOf(false) }
        val showTagSheet = remember { mutableStateOf(false) }
        val showReminderDateSheet = remember { mutableStateOf(false) }
        val showDueDateSheet = remember { mutableStateOf(false) }
        val showCollectionDialog = remember { mutableStateOf(false) }
        val showRepeatDialog = remember { mutableStateOf(false) }
        // Starts null and is shared between BuildTodoTaskState and TaskEditDisposableEffect, which
        // links the rebuild effect to the save on dispose.
        val taskEditData = remember { mutableStateOf<TaskEditData?>(null) }

        // Any key change cancels the running block and starts it again.
        LaunchedEffect(
            title.value,
            description.value,
            selectedCollectionId.value,
            selectedPriority.value,
            selectedTags.value,
            reminderTime.value,
            selectedRepeatPattern.value,
            calendarEventId.value,
            dueDate.value
        ) {
            // 构建任务状态
            BuildTodoTaskState(
                task, selectedCollectionId, title,
                description, selectedPriority, selectedTags, reminderTime,
                selectedRepeatPattern, calendarEventId, taskEditData, dueDate
            ).build()
        }

        // Keyed on Unit, so this is set up once when the sheet enters composition and disposed
        // when it leaves.
        // The last complete edit is saved when the sheet leaves composition.
        DisposableEffect(Unit) { TaskEditDisposableEffect(taskEditData, onTaskSaved) }

        // Shown on top of the main sheet. Null dates fall back to LocalDateTime.now(), which is
        // evaluated again at each recomposition. The callbacks only change the flags and the
        // priority held here.
        if (showMoreSettings.value) {
            // 显示更多设置界面
            ModalBottomSheet(onDismissRequest = { showMoreSettings.value = false }) {
                TaskMoreSettingsSheetContent(
                    selectedRepeatPattern.value ?: RepeatPattern(RepeatType.NONE),
                    selectedPriority.value,
                    dueDate.value ?: LocalDateTime.now(),
                    reminderTime.value ?: LocalDateTime.now(),
                    { selectedPriority.value = it },
                    { showDueDateSheet.value = true },
                    { showReminderDateSheet.value = true },
                    { showRepeatDialog.value = true },
                    { showTagSheet.value = true },
                    { showMoreSettings.value = false }
                )
            }
        }

        // 标签输入：每次确定添加一个标签（空白或重复的不加），然后关闭
        if (showTagSheet.value) {
            // The tag state is cast to MutableState<Any?> to fit TagEditorActions, and remember
            // keeps a single confirm handler across recompositions.
            @Suppress("UNCHECKED_CAST")
            TagInputDialog(
                onDismiss = { showTagSheet.value = false },
                onConfirm = remember { TagEditorActions(selectedTags as MutableState<Any?>, showTagSheet, 2) }
            )
        }

        // 基本任务编辑界面
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ) {
            // The fields are passed as MutableState objects, so the content can edit them in
            // place, and any write restarts the rebuild effect above. skipPartiallyExpanded opens
            // the sheet fully expanded.
            EditSheetContent(
                titleText = title,
                dueDate = dueDate,
                reminderTime = reminderTime,
                descriptionText = description,
                repeatPattern = selectedRepeatPattern,
                selectedCollectionId = selectedCollectionId,
                collections = collections,
                task = task,
                onDelete = onTaskDeleted ?: {},
                viewModel = viewModel,
                activity = activity,
                onBack = onDismiss,
                canCalendar = canCalendar,
                showSaveAction = isEditMode,
                deleteRequested = showMoreSettings,
                showCollectionDialog = showCollectionDialog,
                calendarEventId = calendarEventId,
                showTimePicker = showDueDateSheet,
                showDatePicker = showReminderDateSheet,
                showRepeatDialog = showRepeatDialog
            )
        }
    }

    /**
     * 记住日历状态，未指定的月份默认取起始月份
     */
    @Composable
    @JvmStatic
    fun rememberCalendarState(
        startMonth: YearMonth = YearMonth.now(),
        endMonth: YearMonth = startMonth,
        firstVisibleMonth: YearMonth = startMonth,
        firstDayOfWeek: DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    ): CalendarState {
        // EndOfRow pads the last week of each month with the next month's days only up to the end
        // of that row, instead of filling a fixed six-row grid.
        val outDateStyle = OutDateMode.EndOfRow
        // A change in any of the five keys discards the saved state and builds a new one;
        // otherwise CalendarState.Saver restores it across configuration changes and process
        // recreation. With all defaults the range is just the current month, and the first weekday
        // follows the locale, for example Sunday for en-US and Monday for de-DE.
        return rememberSaveable(
            startMonth,
            endMonth,
            firstVisibleMonth,
            firstDayOfWeek,
            outDateStyle,
            saver = CalendarState.Saver,
            init = DeferredCalendarAction(startMonth, endMonth, firstDayOfWeek, firstVisibleMonth, outDateStyle, 1) as () -> CalendarState
        ) as CalendarState
    }
}
