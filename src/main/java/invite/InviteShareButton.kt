package invite

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.telnerix.call.ui.MainActivity

/**
 * 邀请二维码对话框的分享按钮：海报生成后把它交给系统分享，再回调 onShare
 */
@Composable
fun InviteShareButton(
    activity: MainActivity,
    groupName: String?,
    onShare: () -> Unit,
    posterBitmapState: MutableState<Bitmap?>
) {
    // The button stays disabled until the poster has been drawn.
    Button(
        onClick = {
            posterBitmapState.value?.let { poster ->
                // The poster goes into the media store, whose URI other apps may read.
                val path = MediaStore.Images.Media.insertImage(activity.contentResolver, poster, "邀请海报", groupName)
                if (path != null) {
                    val intent = Intent(Intent.ACTION_SEND)
                        .setType("image/*")
                        .putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
                    activity.startActivity(Intent.createChooser(intent, "分享邀请码"))
                }
            }
            onShare()
        },
        enabled = posterBitmapState.value != null,
    ) {
        with(InviteQrButtonLabel) { invoke() }
    }
}
