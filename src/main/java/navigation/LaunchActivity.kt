package navigation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import kotlin.reflect.KClass

/** 旧版本页面里打开另一个页面 */
fun Context.launchActivity(cls: KClass<out Activity>, extras: Bundle? = null) =
    ActivityNavigator.openActivityWithExtras(this, cls, extras)
