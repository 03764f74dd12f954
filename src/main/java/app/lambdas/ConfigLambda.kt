package app.lambdas

import android.content.res.Resources
import android.view.MotionEvent
import androidx.activity.SystemBarStyle
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.AnimationKt
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.animation.core.TransitionKt
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.builtins.BuiltinSerializers
import app.compat.KClassChecks
import app.core.AppRequestHelper
import app.core.SingletonFactory
import app.descriptors.SerialDescriptorBuilder
import app.interceptor.NetworkInterceptor
import app.json.JsonConfigBuilder
import app.json.LazyDescriptor
import app.json.MapEntryFormatter
import app.lookup.SerializerLookup
import app.response.JsonResponseConverter
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import net.braretro.NetConfig
import okhttp3.OkHttpClient

/**
 * The kind alone picks the behaviour and nothing is captured, so instances with the same kind act
 * the same. A wrong p1 type throws ClassCastException.
 */
class ConfigLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val kClass = p1 as KClass<*>
            // The registered serializer wins. A PolymorphicSerializer is built only for
            // polymorphic classes. Any other class gives null.
            SerializerLookup.serializerOrNull(kClass)?: run {
                if (KClassChecks.isPolymorphic(kClass)) PolymorphicSerializer(kClass) else null
            }
        }

        1 -> {
            val kClass = p1 as KClass<*>
            val serializer: KSerializer<*>? = SerializerLookup.serializerOrNull(kClass)?: run {
                if (KClassChecks.isPolymorphic(kClass)) PolymorphicSerializer(kClass) else null
            }
            // A failed lookup stays null. Only a found serializer is wrapped as nullable.
            serializer?.let { s->
                BuiltinSerializers.nullable(s)
            }
        }

        2 -> {
            // This only checks the type; the builder is left unchanged.
            p1 as SerialDescriptorBuilder
            Unit
        }

        3->{
            p1 as SerialDescriptorBuilder
            Unit
        }

        4->{
            val builder = p1 as SerialDescriptorBuilder
            // The five elements get indices 0..4 in this order. Each descriptor comes from its
            // factory instead of being built here.
            SerialDescriptorBuilder.addElement(
                builder,
                "JsonPrimitive",
                LazyDescriptor(SingletonFactory(1))
            )

            SerialDescriptorBuilder.addElement(
                builder,
                "JsonNull",
                LazyDescriptor(SingletonFactory(2))
            )

            SerialDescriptorBuilder.addElement(
                builder,
                "JsonLiteral",
                LazyDescriptor(SingletonFactory(3))
            )

            SerialDescriptorBuilder.addElement(
                builder,
                "JsonObject",
                LazyDescriptor(SingletonFactory(4))
            )

            SerialDescriptorBuilder.addElement(
                builder,
                "JsonArray",
                LazyDescriptor(SingletonFactory(5))
            )
            Unit
        }

        5->{
            MapEntryFormatter.format(p1 as Map.Entry<*,*>)
        }

        6->{
            p1 as MotionEvent
            // Every MotionEvent returns false.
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
            // The identity offset is the full width. For slideIn this starts the content off the
            // right edge, e.g. at 1080 for a width of 1080.
            p1 as Int
        }
        10->{
            -(p1 as Int)
        }
        11->{
            p1 as AnimatedContentTransitionScope<*>
            // The content enters from the right.
            slideInHorizontally(tween(), ConfigLambda(9) as (Int) -> Int)

        }
        12->{
            p1 as AnimatedContentTransitionScope<*>
            // The content exits to the left and fades out over the same tween.
            slideOutHorizontally(tween(), ConfigLambda(15) as (Int) -> Int)
                .plus(fadeOut(tween()))

        }
        13->{
            p1 as AnimatedContentTransitionScope<*>
            // The content enters from the left, the mirror of kind 11.
            slideInHorizontally(tween(), ConfigLambda(10) as (Int) -> Int)

        }
        14->{
            p1 as AnimatedContentTransitionScope<*>
            // The content exits to the right, the mirror of kind 12.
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
            // The argument may be left out or null. If it is omitted it defaults to an empty
            // string.
            p1.defaultValue = ""
            p1.nullable = true
            Unit
        }
        18->{
            // network client setup: timeouts, logging off, interceptors, converter and error handler
            val builder = p1 as OkHttpClient.Builder
            val unit = TimeUnit.SECONDS
            // Each limit is applied on its own: 30 s to connect, 30 s per read and 30 s per write.
            builder.connectTimeout(30, unit)
            builder.readTimeout(30, unit)
            builder.writeTimeout(30, unit)
            val tag = NetConfig.logTag
            NetConfig.loggingEnabled = false
            // The tag is written back unchanged after logging is switched off.
            NetConfig.logTag = tag
            builder.addInterceptor(NetworkInterceptor())
            NetConfig.requestInterceptor = AppRequestHelper(7)
            NetConfig.converter = JsonResponseConverter()
            NetConfig.errorHandler = AppRequestHelper(6)
            Unit
        }
        19->{
            val builder = p1 as JsonConfigBuilder
            // Default-valued properties are still encoded. Keys with no matching property are
            // skipped instead of failing the decode.
            builder.encodeDefaults = true
            builder.ignoreUnknownKeys = true
            Unit
            }
        20 -> {
            SystemBarStyle.Companion.B4yQp(p1 as Resources)
        }
        21 -> {
            SystemBarStyle.Companion.c3T8v(p1 as Resources)
        }
        22 -> {
            SystemBarStyle.Companion.a9fZx(p1 as Resources)
        }
        23 -> {
            AnimationKt.B4yQp(p1 as AnimationVector)
        }
        24 -> {
            AnimationKt.a9fZx(p1 as AnimationVector)
        }
        25 -> {
            SuspendAnimationKt.Zy7Wt(
                p1 as AnimationScope<*, *>
            )


        }
        26 -> {
            SuspendAnimationKt.q7LXm(
                p1 as AnimationScope<*, *>
            )

        }
        27 -> {
            SuspendAnimationKt.B4yQp(
                p1 as AnimationScope<*, *>
            )

        }
        28 -> {
            TransitionKt.Lk9Xo(p1 as SeekableTransitionState<*>)
        }

        else -> {
            // Any kind outside 0..28 lands here.
            TransitionKt.c3T8v(p1 as Function0<*>)
        }
    }
}
