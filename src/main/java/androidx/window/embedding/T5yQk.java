/*
 * Casts its input to WindowMetrics and forwards it with the stored SplitRule and Context to
 * EmbeddingAdapter.VendorApiLevel1Impl.x2NmP, returning that result unchanged.
 */
package androidx.window.embedding;

import android.content.Context;
import android.view.WindowMetrics;

import kotlin.jvm.functions.Function1;

public final class T5yQk implements Function1 {
    public final Context B4yQp;
    public final SplitRule a9fZx;

    public T5yQk(Context context, SplitRule splitRule) {
        this.a9fZx = splitRule;
        this.B4yQp = context;
    }

    @Override
    public final Object invoke(Object obj) {
        return EmbeddingAdapter.VendorApiLevel1Impl.x2NmP(this.a9fZx, this.B4yQp, (WindowMetrics) obj);
    }
}
