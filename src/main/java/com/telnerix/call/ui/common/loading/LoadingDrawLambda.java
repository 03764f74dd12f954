/*
 * Holds a color plus one extra object and, when invoked with a DrawScope, forwards them to one of
 * three drawing routines. The list constructor lets the caller choose kind, while the Function0
 * constructor fixes kind at 2. target's runtime type must therefore match kind for the casts in
 * invoke to succeed.
 */
package com.telnerix.call.ui.common.loading;

import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Draw callback; {@code kind} selects the drawing routine, {@code target} holds its extra argument. */
public final class LoadingDrawLambda implements Function1 {
    public final int kind;
    public final long color;
    public final Object target;

    /**
     * Always sets kind 2, which routes invoke to the default branch that casts target to
     * Function0.
     */
    public LoadingDrawLambda(long color, Function0 function0) {
        this.kind = 2;
        this.color = color;
        this.target = function0;
    }

    /**
     * kind should be 0 or 1 so that invoke casts target back to ArrayList; other values send it to
     * the Function0 branch.
     */
    public LoadingDrawLambda(ArrayList items, long color, int kind) {
        this.kind = kind;
        this.target = items;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 pass the list first and the color second; the default branch passes the
        // color first, then the Function0, then the scope.
        switch (this.kind) {
            case 0:
                return LoadingKt.drawLoadingFrame((ArrayList) this.target, this.color, (DrawScope) obj);
            case 1:
                return LoadingKt.drawLoadingOverlay((ArrayList) this.target, this.color, (DrawScope) obj);
            default:
                {
                    Function0 function0 = (Function0) this.target;
                    DrawScope scope = (DrawScope) obj;
                    return NavigationDrawerKt.Np4Zo(this.color, function0, scope);
                }
        }
    }
}
