/*
 * Stores surface settings and applies them to each SurfaceView it is invoked with, through
 * AndroidExternalSurface_androidKt.d8Rq5.
 */
package androidx.compose.foundation;

import android.view.SurfaceView;

import kotlin.jvm.functions.Function1;

public final class c3T8v implements Function1 {
    public final long a9fZx;
    public final boolean B4yQp;
    public final int c3T8v;
    public final boolean Lk9Xo;

    /**
     * The int parameter comes second in this constructor but is passed third in the call. The
     * first boolean is passed second.
     */
    public c3T8v(long j, int i, boolean z, boolean z2) {
        this.a9fZx = j;
        this.B4yQp = z;
        this.c3T8v = i;
        this.Lk9Xo = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        return AndroidExternalSurface_androidKt.d8Rq5(this.a9fZx, this.B4yQp, this.c3T8v, this.Lk9Xo, (SurfaceView) obj);
    }
}
