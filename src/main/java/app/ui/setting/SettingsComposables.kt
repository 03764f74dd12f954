/*
 * Fixed texts and bars that settings screens plug into Material slots, held as @JvmField statics
 * so every caller shares one lambda instance across recompositions. Each lambda takes nothing but
 * its scope and keeps no state.
 */
package app.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/** The contents behind SettingsLambdas and SettingsButtonLambdas. */
object SettingsComposables {
    /** The Settings tab's top bar. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmField
    val saveButtonContent: @Composable () -> Unit = { TopAppBar(title = { Text("设置") }) }

    /** The data dialog's buttons: close, and pull the cloud data. */
    @JvmField
    val cancelButtonContent: @Composable RowScope.() -> Unit = { Text("取消") }
    /**
     * A button label despite its name: SettingsRowContent pairs it with UserResetAction kind 1,
     * and pairs cancelButtonContent with kind 0.
     */
    @JvmField
    val spacerContent: @Composable RowScope.() -> Unit = { Text("拉取云端数据") }

    /** The about page's buttons. */
    @JvmField
    val menuContent: @Composable RowScope.() -> Unit = { Text("隐私政策") }
    /**
     * The RowScope receiver matches a TextButton's content parameter, so these labels can be
     * passed directly as button content.
     */
    @JvmField
    val sheetContent: @Composable RowScope.() -> Unit = { Text("用户协议") }
    @JvmField
    val dialogContent: @Composable RowScope.() -> Unit = { Text("应用商店评分") }
    @JvmField
    val listItemContent: @Composable RowScope.() -> Unit = { Text("加入QQ群") }
    @JvmField
    val toggleContent: @Composable RowScope.() -> Unit = { Text("复制联系方式") }
}

/** Titles shared by the settings pages, and the data dialog's upload button. */
object SharedLambdas {
    @JvmField
    val aboutContent: @Composable () -> Unit = { Text("关于") }
    @JvmField
    val titleContent: @Composable () -> Unit = { Text("数据同步") }
    /**
     * RowScope-typed like the labels above, so it fits a TextButton's content slot directly.
     */
    @JvmField
    val resetButtonContent: @Composable RowScope.() -> Unit = { Text("同步本地数据") }
}

/** The back arrow of a settings page's top bar. */
object ToolbarLambda {
    /**
     * TopAppBarContent and ButtonContentLambdas both pass this lambda as IconButton content for
     * their back buttons.
     */
    @JvmField
    val instance: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
}
