package device

import android.os.Build

/** The device maker, as the notification tips need it. */
object AppNameResolver {
    /** Huawei and its Honor brand. */
    fun isHuawei(): Boolean =
        Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true) || Build.MANUFACTURER.equals("HONOR", ignoreCase = true)
}
