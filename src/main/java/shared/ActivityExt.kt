/*
 * Holds the upload path taken from Api, and a Context.startActivity overload taking a KClass that
 * routes to ActivityNavigator.openActivityWithExtras.
 */
package shared

import android.app.Activity
import android.content.Context
import android.os.Bundle
import api.Api
import navigation.ActivityNavigator
import kotlin.reflect.KClass

/** 专注记录的上传地址 */
val uploadPath = Api.UPLOAD_FOCUS_TIME

fun Context.startActivity(cls: KClass<out Activity>, extras: Bundle? = null) =
    ActivityNavigator.openActivityWithExtras(this, cls, extras)
