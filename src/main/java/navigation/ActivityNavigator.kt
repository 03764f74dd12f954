/*
 * Opens activities by KClass. Every companion entry point and the Activity extension end in
 * openActivityWithExtras, which copies optional extras into an explicit Intent and adds NEW_TASK
 * when the context is not an Activity. goHome sends a MAIN intent in the home category.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import kotlin.reflect.KClass

/** 旧版本打开页面的帮助类 */
open class ActivityNavigator {

    /** 回到桌面 */
    fun goHome(context: Context) {
        val homeIntent = Intent(Intent.ACTION_MAIN)
        homeIntent.addCategory(Intent.CATEGORY_HOME)
        // The context may not be an Activity, so NEW_TASK is always set here.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(homeIntent)
    }

    companion object {
        fun start(context: Context, cls: KClass<out Activity>) = openActivityWithExtras(context, cls, null)

        fun startWithArgs(context: Context, cls: KClass<out Activity>, args: Bundle?) = openActivityWithExtras(context, cls, args)

        fun openActivity(context: Context, cls: KClass<out Activity>) = openActivityWithExtras(context, cls, null)

        fun openActivityWithExtras(context: Context, cls: KClass<out Activity>, extras: Bundle?) {
            val intent = Intent(context, cls.java)
            // putExtras copies the bundle's entries, so later changes to the bundle do not reach
            // the intent; a null bundle adds nothing.
            extras?.let { intent.putExtras(it) }
            // 不是从页面打开时需要新的任务栈
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

/** 从页面打开另一个页面，extras 放进 Intent。 */
fun Activity.openActivity(cls: KClass<out Activity>, extras: Bundle? = null) =
    ActivityNavigator.openActivityWithExtras(this, cls, extras)
