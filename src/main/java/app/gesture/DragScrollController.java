/*
 * Adds no behaviour of its own: every constructor argument goes unchanged to DragScrollBase, which
 * does all the work.
 */
package app.gesture;

import androidx.compose.runtime.State;
import androidx.compose.ui.unit.LayoutDirection;

import app.ads.bridge.AdCallbackHub;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DragScrollController extends DragScrollBase {
    /**
     * The arguments are passed in the same order to the superclass, so their positions must match
     * DragScrollBase's constructor.
     */
    public DragScrollController(AdCallbackHub adCallbackHub, CoroutineScope coroutineScope, State state, float f, AbsolutePixelPadding absolutePixelPadding, DragScrollState dragScrollState, LayoutDirection layoutDirection, Function2 function2) {
        super(adCallbackHub, coroutineScope, state, f, absolutePixelPadding, dragScrollState, layoutDirection, function2);
    }
}
