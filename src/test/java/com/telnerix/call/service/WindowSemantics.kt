package com.telnerix.call.service

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode

/** The semantics nodes of a Compose window the app adds itself (a floating panel or overlay), which the compose rule does not see. */
fun semanticsNodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        walk(view.semanticsOwner.unmergedRootSemanticsNode)
    }
    is ViewGroup -> (0 until view.childCount).flatMap { semanticsNodes(view.getChildAt(it)) }
    else -> emptyList()
}
