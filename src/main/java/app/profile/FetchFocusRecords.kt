/*
 * Requests the cloud focus records with a GET through the given scope and awaits them as a
 * FocusItem list.
 */
package app.profile

import com.drake.net.Get
import com.telnerix.call.data.FocusItem
import kotlinx.coroutines.CoroutineScope

/**
 * 拉取云端专注记录
 */
class FetchFocusRecords(
    private val scope: CoroutineScope
) {
    suspend fun run(): List<FocusItem> =
        scope.Get<List<FocusItem>>("https://api.app.example/apiv2/app/timetodo/focus/records").await()
}
