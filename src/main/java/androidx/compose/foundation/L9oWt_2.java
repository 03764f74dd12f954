/*
 * A stateless Function1 whose tag, set once in the constructor, picks one of nine single-argument
 * static helpers and returns the helper's result. The argument is cast to the chosen helper's
 * parameter type, so a mismatched tag and argument throw ClassCastException. Tags 2 to 4 all reach
 * AndroidExternalSurface_androidKt, taking a SurfaceView, a Context and a TextureView
 * respectively.
 */
package androidx.compose.foundation;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class L9oWt_2 implements Function1 {
    public final int a9fZx;

    public L9oWt_2(int i) {
        this.a9fZx = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a9fZx) {
            case 0:
                return ImageKt$Image$1$1.a9fZx((Placeable.PlacementScope) obj);
            case 1:
                return MagnifierNode$onAttach$1.a9fZx((Long) obj);
            case 2:
                return AndroidExternalSurface_androidKt.Zy7Wt((SurfaceView) obj);
            case 3:
                return AndroidExternalSurface_androidKt.c3T8v((Context) obj);
            case 4:
                return AndroidExternalSurface_androidKt.a9fZx((TextureView) obj);
            case 5:
                return BorderKt.B4yQp((ContentDrawScope) obj);
            case 6:
                return OverscrollKt.a9fZx((CompositionLocalAccessorScope) obj);
            case 7:
                return ProgressSemanticsKt.B4yQp((SemanticsPropertyReceiver) obj);
            default:
                // Any tag outside 0 to 7, including negatives, lands here and expects an Integer
                // argument.
                return ScrollState.Lk9Xo((Integer) obj);
        }
    }
}
