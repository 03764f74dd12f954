/*
 * Turns one Function1 class into three different callbacks, chosen by kind: building a navigation
 * route argument, or filling a LazyListScope with a row-style or a column-style item list. The
 * route-argument constructor always sets kind 0, while the list constructor takes kind from the
 * caller. The three Any? fields mean different things in each branch. invoke casts them to the
 * types its branch expects, so each instance only works for the branch its fields were set up for.
 */
package androidx.navigation.serialization

import actions.ItemAction
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavArgumentBuilder
import columnitems.ColumnItemContent
import header.HeaderItemContent
import io.ktor.server.response.a9fZx_2
import listitems.ItemContentType
import listitems.ItemKey
import app.lambdas.RouteTypeInfo
import rowitems.RowItemContent

class c3T8v : Function1<Any?, Any?> {

    // 0：生成路由参数；1：LazyRow 内容；其他：LazyColumn 内容
    @JvmField val kind: Int
    /**
     * Holds a RouteTypeInfo for kind 0 and a list otherwise; a kind whose branch expects a
     * different type here fails the cast in invoke with ClassCastException.
     */
    @JvmField val typeInfo: Any?
    @JvmField val id: Int
    @JvmField val arguments: Any?
    @JvmField val builder: Any?

    constructor(
        typeInfo: RouteTypeInfo,
        id: Int,
        arguments: Map<*, *>,
        builder: String
    ) {
        kind = 0
        this.typeInfo = typeInfo
        this.id = id
        this.arguments = arguments
        this.builder = builder
    }

    constructor(
        source: List<*>,
        id: Int,
        kind: Int,
        arguments: Any?,
        builder: Any?
    ) {
        // Kind is stored as given: 0 selects the route branch, 1 the row branch, and every other
        // value, e.g. 2 or -1, the column branch.
        this.kind = kind
        typeInfo = source
        this.arguments = arguments
        this.id = id
        this.builder = builder
    }

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val info = typeInfo as RouteTypeInfo
                val map = arguments as Map<*, *>
                val name = builder as String
                val navArgumentBuilder = value as NavArgumentBuilder
                // The branch returns whatever RouteSerializerKt.c3T8v gives for the
                // NavArgumentBuilder it receives.
                RouteSerializerKt.c3T8v(info, id, map, name, navArgumentBuilder)
            }
            1 -> {
                val items = typeInfo as List<*>
                val function = arguments as Function0<*>
                val callback = builder as Function1<*, *>
                val scope = value as LazyListScope
                // The header item is added before the rows, so it appears first in the list; it
                // gets id and the Function0 taken from arguments.
                scope.item(
                    content = composableLambdaInstance(-719861844, true, HeaderItemContent(id, function))
                        as @Composable LazyItemScope.() -> Unit
                )
                // A null key lets the lazy list key each row by its position; one slot is added
                // per element, e.g. 3 items give rows 0 to 2.
                scope.items(
                    items.size,
                    null,
                    ItemContentType(items, 1),
                    composableLambdaInstance(802480018, true, RowItemContent(1, items, callback))
                        as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            else -> {
                // This branch needs a SnapshotStateList, not a plain list, and its size is read
                // each time invoke runs.
                val stateList = typeInfo as SnapshotStateList<*>
                val list = arguments as List<*>
                val action = builder as ItemAction
                val scope = value as LazyListScope
                val keySelector = a9fZx_2(21)
                // Unlike the row branch, rows get keys from ItemKey built over the state list, and
                // no header item is added.
                scope.items(
                    stateList.size,
                    ItemKey(3, keySelector, stateList),
                    ItemContentType(stateList, 11),
                    composableLambdaInstance(802480018, true, ColumnItemContent(stateList, list, id, action, stateList))
                        as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
        }
    }
}
