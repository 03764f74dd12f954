/*
 * Groups helpers for the app's main module: turning a set of weekdays into a short label, reading
 * an Android system property, and composing the screen for reordering navigation-bar pages. The
 * property lookup is layered: getSystemProperty falls back through three sources, getPropFromShell
 * is one of them, and anyPropertySet builds on getSystemProperty. The navigation-bar screen reads
 * the stored configuration once and then edits a local list of page entries that its drag handler
 * and child composables share.
 */
package app.main

import android.os.Environment
import android.text.TextUtils
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import app.launch.ScaffoldExtConfig
import app.store.SettingsStore
import app.ui.setting.ButtonContentLambdas
import app.ui.setting.ListReorderSuspendLambda
import app.ui.setting.NavBarListContent
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.time.DayOfWeek
import java.util.Properties
import sh.calvin.reorderable.rememberReorderableLazyListState

object AppHelpers {
    /**
     * Each day is labelled in the set's iteration order, but whole-week, Monday-to-Friday and
     * weekend-only sets get a single combined label instead; an empty set yields an empty string.
     */
    fun formatDaysOfWeek(days: Set<DayOfWeek>): String {
        val list = ArrayList<String>(days.size)
        for (week in days) {
            val s = when (week) {
                DayOfWeek.MONDAY -> "周一"
                DayOfWeek.TUESDAY -> "周二"
                DayOfWeek.WEDNESDAY -> "周三"
                DayOfWeek.THURSDAY -> "周四"
                DayOfWeek.FRIDAY -> "周五"
                DayOfWeek.SATURDAY -> "周六"
                DayOfWeek.SUNDAY -> "周日"
            }
            list.add(s)
        }
        if (days.size == 7) {
            return "每天"
        }
        // With five days and neither weekend day present, the set can only be Monday to Friday.
        if (days.size == 5 && !days.contains(DayOfWeek.SATURDAY) && !days.contains(DayOfWeek.SUNDAY)) {
            return "周一至周五"
        }
        if (days.size == 2 && days.contains(DayOfWeek.SATURDAY) && days.contains(DayOfWeek.SUNDAY)) {
            return "周六、周日"
        }
        return list.joinToString("、")
    }

    /**
     * Runs getprop for the key and returns only the first output line, or null when there is no
     * output.
     */
    @Throws(IOException::class)
    fun getPropFromShell(s: String): String? {
        var reader: BufferedReader? = null
        val line: String?
        try {
            val process = Runtime.getRuntime().exec("getprop $s")
            reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
            line = reader.readLine()
        } catch (e: Throwable) {
            if (reader != null) {
                try {
                    reader.close()
                } catch (e2: IOException) {
                }
            }
            throw e
        }
        if (line != null) {
            try {
                reader!!.close()
            } catch (e: IOException) {
            }
            return line
        }
        try {
            reader!!.close()
        } catch (e: IOException) {
        }
        return null
    }

    /**
     * Tries three sources in turn and returns the first non-empty value: the platform
     * SystemProperties.get through reflection, then getprop, then build.prop under the system root
     * directory. A null or empty key, or no value from any source, gives an empty string.
     */
    fun getSystemProperty(key: String?): String {
        if (key != null && !key.isEmpty()) {
            var stream: FileInputStream? = null
            var value: String? = null
            try {
                val c = Class.forName("android.os.SystemProperties")
                // Reflection failures are swallowed so the lookup can move on to the next source.
                value = c.getMethod("get", String::class.java, String::class.java).invoke(c, key, "") as String?
            } catch (e: Exception) {
            }
            if (value != null && !value.isEmpty()) {
                return value
            }
            try {
                value = getPropFromShell(key)
            } catch (e: IOException) {
            }
            if (value != null && !value.isEmpty()) {
                return value
            }
            try {
                val properties = Properties()
                val file = File(Environment.getRootDirectory(), "build.prop")
                stream = FileInputStream(file)
                properties.load(stream)
                value = properties.getProperty(key, "")
                try {
                    stream.close()
                } catch (e: IOException) {
                }
            } catch (e: Throwable) {
                if (stream != null) {
                    try {
                        stream.close()
                    } catch (e2: IOException) {
                    }
                }
                // Read errors of build.prop are ignored, anything else is passed on
                if (e !is IOException) {
                    throw e
                }
            }
            if (value != null && !value.isEmpty()) {
                return value
            }
        }
        return ""
    }

    /**
     * Returns true at the first key that resolves to a non-empty value, so an empty array gives
     * false. Each key may cost a shell process and a file read.
     */
    fun anyPropertySet(keys: Array<String>): Boolean {
        for (key in keys) {
            if (!TextUtils.isEmpty(getSystemProperty(key))) {
                return true
            }
        }
        return false
    }

    @Composable
    fun NavBarSettingScreen(allPages: List<ScaffoldExtConfig>, onBack: () -> Unit) {
        val navBarConfig = SettingsStore.current().collectAsState().value.navBarConfig

        val maxIndex = allPages.size - 1

        // Built only on first composition, from the configuration read at that moment. Entries
        // whose page index is outside allPages, or that have no visibility flag, are dropped. For
        // example, order [2, 0, 5] with flags [true, false, true] and three pages gives [(2,
        // true), (0, false)].
        val pageOrderList = remember {
            val result = mutableStateListOf<Pair<Int, Boolean>>()
            navBarConfig.pageOrderList.forEachIndexed { index, pageIndex ->
                if (pageIndex < allPages.size && index < navBarConfig.pageVisibleList.size) {
                    result.add(Pair(pageIndex, navBarConfig.pageVisibleList[index]))
                }
            }
            result
        }

        val listState = rememberLazyListState()
        // Recreated only when the page count changes, and it shares pageOrderList with the list
        // content and the top bar.
        val onMove = remember(maxIndex) { ListReorderSuspendLambda(pageOrderList, maxIndex) }
        val dragController = rememberReorderableLazyListState(listState, onMove = onMove)

        Scaffold(
            topBar = {
                ButtonContentLambdas.content(onBack, pageOrderList)
            },
            content = {
                NavBarListContent(listState, allPages, maxIndex, dragController, pageOrderList, it)
            }
        )
    }
}

