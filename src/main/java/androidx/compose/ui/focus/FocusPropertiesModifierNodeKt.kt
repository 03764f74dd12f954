/*
 * Walks the layout tree below an attached focus-properties node and calls invalidateFocusTarget on
 * the nearest focus targets it finds. A work list of branches starts with the node's own child or,
 * when it has none, with its layout node's children. A branch whose aggregate kind set lacks the
 * focus-target bit is replaced by its layout children without walking its chain. In a branch that
 * has the bit, the first matching node is expanded through its delegates with a small stack, and
 * the search does not go below it.
 */
package androidx.compose.ui.focus

import androidx.compose.material.Zy7Wt_2
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.addLayoutNodeChildren
import androidx.compose.ui.node.pop

/**
 * Invalidates the focus targets found among the children of this node, including the focus
 * targets reached through delegation.
 */
@JvmName("invalidateFocusProperties")
fun FocusPropertiesModifierNode.invalidateFocusProperties() {
    // Bit mask of the focus-target node kind, tested against both kindSet and
    // aggregateChildKindSet below.
    val focusTargetKind = NodeKind<FocusTargetNode>(1024).mask
    if (!node.isAttached) {
        throwIllegalStateException("visitChildren called on an unattached node")
    }
    // Work list of modifier chains still to be searched; it starts with room for 16 entries and
    // grows as layout children are added.
    val branches = MutableVector<Modifier.Node>(arrayOfNulls(16), 0)
    val child = node.child
    if (child == null) {
        branches.addLayoutNodeChildren(node, false)
    } else {
        branches.add(child)
    }
    while (branches.size != 0) {
        val branch = Zy7Wt_2.d8Rq5(branches, 1) as Modifier.Node
        // Nothing at or below this branch is a focus target, so its chain is skipped and only its
        // layout children are queued.
        if (branch.aggregateChildKindSet and focusTargetKind == 0) {
            branches.addLayoutNodeChildren(branch, false)
            continue
        }
        var current: Modifier.Node? = branch
        while (current != null) {
            // Only the first node in the chain whose own kind set has the bit is handled; the
            // break after it means the rest of the chain and the layout children under it are
            // never queued.
            if (current.kindSet and focusTargetKind != 0) {
                // Delegates that are focus targets themselves are collected here
                var stack: MutableVector<Modifier.Node>? = null
                var delegated: Modifier.Node? = current
                while (delegated != null) {
                    if (delegated is FocusTargetNode) {
                        delegated.invalidateFocusTarget()
                    } else if (delegated.kindSet and focusTargetKind != 0 && delegated is DelegatingNode) {
                        // Scans this node's delegate chain. The first matching delegate becomes
                        // the next node to handle, so a single match needs no stack; once a second
                        // match appears, both are pushed. For delegates A (match), B (no match), C
                        // (match), count ends at 2 and the stack holds A then C.
                        var next = delegated.delegate
                        var count = 0
                        while (next != null) {
                            if (next.kindSet and focusTargetKind != 0) {
                                count++
                                if (count == 1) {
                                    delegated = next
                                } else {
                                    if (stack == null) {
                                        stack = MutableVector<Modifier.Node>(arrayOfNulls(16), 0)
                                    }
                                    // After the first push delegated is null, so a third or later
                                    // match pushes only itself.
                                    if (delegated != null) {
                                        stack.add(delegated)
                                        delegated = null
                                    }
                                    stack.add(next)
                                }
                            }
                            next = next.child
                        }
                        // Exactly one match: loop again on that delegate without touching the
                        // stack.
                        if (count == 1) {
                            continue
                        }
                    }
                    // Zero or several matches: resume with the next node taken from the stack.
                    delegated = stack.pop()
                }
                break
            }
            current = current.child
        }
    }
}
