/*
 * The button is enabled only once posterBitmapState holds a bitmap. A click saves the poster to
 * the shared image store with insertImage, then opens a chooser to send it as an image stream.
 * onShare runs after every click, even when saving returns null.
 */
package invite

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.telnerix.call.ui.MainActivity

/** Shares the invite poster once it is drawn, then calls [onShare]. */
@Composable
fun InviteShareButton(activity: MainActivity, groupName: String?, onShare: () -> Unit, posterBitmapState: MutableState<Bitmap?>) {
    Button(
        enabled = posterBitmapState.value != null,
        onClick = {
            posterBitmapState.value?.let { poster ->
                val uri = MediaStore.Images.Media.insertImage(activity.contentResolver, poster, "invite_poster", groupName) ?: return@let
                // insertImage returns a content URI as a string, which is parsed here for
                // EXTRA_STREAM.
                val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
                activity.startActivity(Intent.createChooser(intent, "分享邀请码"))
            }
            onShare()
        }
    ) {
        InviteComposables.inviteCodeDialogLambda(this, currentComposer, 0)
    }
}
