/*
 * GETs a fixed endpoint in the caller's scope, suspending until the reply converts into a
 * FocusCategory list.
 */
package app.profile

import com.drake.net.Get
import com.telnerix.call.data.FocusCategory
import kotlinx.coroutines.CoroutineScope

class FetchFocusCategories {
    suspend fun fetch(scope: CoroutineScope): List<FocusCategory> =
        scope.Get<List<FocusCategory>>("https://api.service.example/apiv2/app/timetodo/focus/categories").await()
}
