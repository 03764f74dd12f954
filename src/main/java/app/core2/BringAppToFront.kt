/*
 * When the package has no launch intent, the call returns and nothing opens.
 */
package app.core2

import android.content.Context
import android.content.Intent

/** 把本应用的启动页拉到前台（显示限制界面之前调用）。 */
fun bringAppToFront(context: Context) {
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
    // NEW_TASK allows a start from a non-activity context, and REORDER_TO_FRONT raises an existing
    // instance instead of stacking a new one.
    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
}
