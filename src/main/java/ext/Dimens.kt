package ext

import android.content.res.Resources
import android.util.TypedValue

/** dp 转像素 */
fun Int.dp(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()
