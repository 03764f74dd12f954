/*
 * Runs one of several small callbacks, picked by caseIndex when the object is built. Each call
 * casts its argument to the type that case expects and returns that case's result. The cases cover
 * touch events, navigation arguments, horizontal slide transitions and HTTP client setup. The
 * transition cases build their offset functions from more ConfigLambda instances, so the case
 * numbers must stay in step: 9 passes the width through, while 10 and 15 negate it.
 */
package app.lambdas

import android.view.MotionEvent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.core.AppRequestHelper
import app.interceptor.NetworkInterceptor
import app.response.JsonResponseConverter
import java.util.concurrent.TimeUnit
import net.braretro.NetConfig
import okhttp3.OkHttpClient

class ConfigLambda(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        6->{
            // The event is cast and false is returned; a null or wrongly typed argument fails the
            // cast.
            p1 as MotionEvent
            false
        }

        7->{
            p1 as MotionEvent
            Unit
        }
        8->{
            (p1 as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
        9->{
            // Identity offset: for a width of 1080 it returns 1080, which places the content one
            // full width to the right.
            p1 as Int
        }
        11->{
            p1 as AnimatedContentTransitionScope<*>
            // Enters from the right, because case 9 gives an offset of +width.
            slideInHorizontally(tween(), ConfigLambda(9) as (Int) -> Int)

        }
        12->{
            p1 as AnimatedContentTransitionScope<*>
            // Exits to the left, because case 15 turns 1080 into -1080, while fading out over the
            // same default tween.
            slideOutHorizontally(tween(), ConfigLambda(15) as (Int) -> Int)
                .plus(fadeOut(tween()))

        }
        13->{
            p1 as AnimatedContentTransitionScope<*>
            // Enters from the left, because case 10 gives -width.
            slideInHorizontally(tween(), ConfigLambda(10) as (Int) -> Int)

        }
        14->{
            p1 as AnimatedContentTransitionScope<*>
            // Exits to the right, because case 9 gives +width.
            slideOutHorizontally(tween(), ConfigLambda(9) as (Int) -> Int)
        }
        15->{
            -(p1 as Int)
        }
        16->{
            (p1 as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
        17->{
            p1 as NavArgumentBuilder
            p1.type = NavType.StringType
            // The argument is optional: when absent it becomes the empty string, and null is
            // accepted too.
            p1.defaultValue = ""
            p1.nullable = true
            Unit
        }
        18->{
            // network client setup: timeouts, logging off, interceptors, converter and error handler
            val builder = p1 as OkHttpClient.Builder
            val unit = TimeUnit.SECONDS
            builder.connectTimeout(30, unit)
            builder.readTimeout(30, unit)
            builder.writeTimeout(30, unit)
            // The tag is read before logging is switched off and is written back afterwards.
            val tag = NetConfig.logTag
            NetConfig.loggingEnabled = false
            NetConfig.logTag = tag
            builder.addInterceptor(NetworkInterceptor())
            // The request interceptor and error handler go onto the shared NetConfig rather than
            // this builder.
            NetConfig.requestInterceptor = AppRequestHelper(7)
            NetConfig.converter = JsonResponseConverter()
            NetConfig.errorHandler = AppRequestHelper(6)
            Unit
        }
        10->{
            -(p1 as Int)
        }
        // The serializer, JSON and animation kinds ran library code that no caller selects.
        else -> Unit
    }
}
