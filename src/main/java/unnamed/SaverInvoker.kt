/*
 * Dispatches a two-argument call by the index fixed at construction. Index 0 returns Unit. Indices
 * 1 and 2 build a serializer for a KClass and its type arguments. Indices 3 to 28 cast both
 * arguments and forward them to a static save or span function. Any other index, negative or above
 * 28, reaches the FontSynthesis branch.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.*
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import convert.Converters
import app.lambdas.PageListProvider
import app.main.AppHelpers
import app.serializer.DefaultModules
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * 按 index 分派的双参数 lambda：空操作、按类型参数查找序列化器，以及各 Compose Saver 的保存函数。
 */
class SaverInvoker(val index: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each instance always takes the same branch. An argument of the wrong type for that
        // branch fails at its cast with ClassCastException.
        return when (index) {
            0 -> Unit

            1 -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<KType>
                // The !! throws NullPointerException when typeArgumentSerializers returns null, so
                // createSerializerForClass never receives a null list.
                val typeArgSerializers = AppHelpers.typeArgumentSerializers(
                    DefaultModules.modules, types, true
                )!!
                // Branch 1 returns the createSerializerForClass result as it is, possibly null.
                // The PageListProvider is built over the same types with kind 0.
                AppHelpers.createSerializerForClass(
                    clazz,
                    typeArgSerializers,
                    PageListProvider(
                        types,
                        0
                    )
                )
            }

            // Branch 2 repeats branch 1 with two differences: the provider kind is 1, and the
            // result is wrapped by Converters.toConverter.
            2 -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<KType>
                val typeArgSerializers = AppHelpers.typeArgumentSerializers(
                    DefaultModules.modules, types, true
                )!!
                val routeTypeInfo = AppHelpers.createSerializerForClass(
                    clazz,
                    typeArgSerializers,
                    PageListProvider(types, 1)
                )
                // A null result stays null, so toConverter is called only with a non-null value.
                routeTypeInfo?.let { Converters.toConverter(it) }
            }

            // Branches 3 to 14 cast p1 to SaverScope and p2 to the named state class, then return
            // whatever the static function returns.
            3 -> LazyListState.B4yQp(p1 as SaverScope, p2 as LazyListState)
            4 -> LazyListState.Companion.c3T8v(p1 as SaverScope, p2 as LazyListState)
            5 -> LazyListState.Companion.a9fZx(p1 as SaverScope, p2 as LazyListState)
            // Branch 6 is the only one here that takes no SaverScope: p1 must be a
            // LazyGridItemSpanScope and p2 a boxed Int.
            6 -> LazyGridIntervalContent.T5yQk(p1 as LazyGridItemSpanScope, p2 as Int)
            7 -> LazyGridState.a9fZx(p1 as SaverScope, p2 as LazyGridState)
            8 -> LazyGridState.Companion.B4yQp(p1 as SaverScope, p2 as LazyGridState)
            9 -> LazyGridState.Companion.a9fZx(p1 as SaverScope, p2 as LazyGridState)
            10 -> LazyStaggeredGridState.a9fZx(p1 as SaverScope, p2 as LazyStaggeredGridState)
            11 -> SelectionRegistrarImpl.Lk9Xo(p1 as SaverScope, p2 as SelectionRegistrarImpl)
            12 -> CarouselPagerState.d8Rq5(p1 as SaverScope, p2 as CarouselPagerState)
            13 -> CarouselState.c3T8v(p1 as SaverScope, p2 as CarouselState)
            14 -> PullToRefreshStateImpl.a9fZx(p1 as SaverScope, p2 as PullToRefreshStateImpl)
            // Branches 15 onward forward to SaversKt functions, one per text, font or styling
            // value type.
            15 -> SaversKt.w2TqZ(p1 as SaverScope, p2 as AnnotatedString)
            16 -> SaversKt.z7RpQ(p1 as SaverScope, p2 as TextDecoration)
            17 -> SaversKt.d8Rq5(p1 as SaverScope, p2 as TextGeometricTransform)
            18 -> SaversKt.x2NmP(p1 as SaverScope, p2 as TextIndent)
            19 -> SaversKt.for__2(p1 as SaverScope, p2 as FontWeight)
            20 -> SaversKt.try__2(
                p1 as SaverScope,
                p2 as LinkAnnotation.Url
            )

            21 -> SaversKt.case__2(p1 as SaverScope, p2 as BaselineShift)
            // The List<*> cast checks only that p2 is a List, not what its elements are.
            22 -> SaversKt.const__2(p1 as SaverScope, p2 as List<*>)
            23 -> SaversKt.new__2(p1 as SaverScope, p2 as TextRange)
            24 -> SaversKt.X2LZt(p1 as SaverScope, p2 as Shadow)
            25 -> SaversKt.Q7kXt(p1 as SaverScope, p2 as TextAlign)
            26 -> SaversKt.final__2(p1 as SaverScope, p2 as TextDirection)
            27 -> SaversKt.c3T8v(p1 as SaverScope, p2 as Hyphens)
            // Index 28 takes a FontStyle. Every index not matched above falls to the FontSynthesis
            // branch.
            28 -> SaversKt.p9RnX(p1 as SaverScope, p2 as FontStyle)
            else -> SaversKt.q7LXm(p1 as SaverScope, p2 as FontSynthesis)
        }
    }
}
