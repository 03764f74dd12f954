/*
 * Builds the settings-screen intents that the launcher helper tries, from the app's own details
 * page down to the general settings screen, plus two Compose modifier extensions and a
 * profile-refresh delegate. settingsIntents lists the intents most specific first, matching the
 * in-order, first-success attempt in AppUtils.startFirstAvailableActivity.
 */
package app.limit.ui2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import app.core2.ClickableComposedModifier
import app.core2.ConditionalPointerHandler
import app.profile.FetchUserProfile
import com.telnerix.call.model.userFlow
import device.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import permission.PermissionItem

abstract class SettingsIntents {
    companion object {
        var toast: Toast? = null
        fun Modifier.clickable(
            enabled: Boolean = true,
            useIndication: Boolean = true,
            onClick: () -> Unit,
        ): Modifier {
            // Each use site gets its own modifier, built through composed from
            // ClickableComposedModifier.
            return composed(
                factory = ClickableComposedModifier(useIndication, enabled, onClick)
            )
        }

        fun Modifier.onVisibilityChanged(
            onVisibilityChange: () -> Unit,
            enabled: Boolean
        ): Modifier {
            // Keyed on Unit, so the pointer block starts once and is not restarted when enabled or
            // the callback change on recomposition.
            return pointerInput(Unit, ConditionalPointerHandler(enabled, onVisibilityChange))
        }

        fun appDetailsIntent(
            context: Context,
            vararg permissions: PermissionItem
        ): Intent {
            val addTaskCallback = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            addTaskCallback.data = AddAppUiState.packageUri(context)
            // Permission names and the isGetPermission flag are attached only when permissions are
            // given and DeviceInfo.romCode matches this value; otherwise the intent carries just
            // the package URI.
            if (permissions.size > 0 && DeviceInfo.romCode == -1680767897) {
                val bundle = Bundle()
                val arrayList = ArrayList<String>()
                for (permissionItem in permissions) {
                    arrayList.add(permissionItem.getPermissionName())
                }
                bundle.putStringArrayList("permissionList", arrayList)
                addTaskCallback.putExtras(bundle)
                addTaskCallback.putExtra("isGetPermission", true)
            }
            return addTaskCallback
        }

        fun manageApplicationsIntent(): Intent {
            return Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS")
        }

        fun applicationSettingsIntent(): Intent {
            return Intent("android.settings.APPLICATION_SETTINGS")
        }

        fun systemSettingsIntent(): Intent {
            return Intent("android.settings.SETTINGS")
        }

        fun settingsIntents(context: Context): ArrayList<Intent?> {
            val arrayList = ArrayList<Intent?>(4)
            // Called without permissions, so this entry never carries the permission extras.
            arrayList.add(appDetailsIntent(context))
            arrayList.add(manageApplicationsIntent())
            arrayList.add(applicationSettingsIntent())
            arrayList.add(systemSettingsIntent())
            return arrayList
        }

        fun miuiPermissionEditorIntent(context: Context): Intent {
            return Intent("miui.intent.action.APP_PERM_EDITOR").putExtra(
                "extra_pkgname",
                context.packageName
            )
        }

        suspend fun refreshUser(scope: CoroutineScope) = app.profile.refreshUser(scope)
    }

    /**
     * Hashing follows the subclass name alone, so all instances of one subclass hash alike;
     * anonymous subclasses have no simple name, so the !! in toString throws for them.
     */
    override fun hashCode(): Int = toString().hashCode()

    override fun toString(): String = this::class.simpleName!!
}
