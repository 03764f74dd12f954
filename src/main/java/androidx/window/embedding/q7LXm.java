/*
 * Function whose stored object and expected argument depend on the tag: 0 checks an Intent and 1
 * an Activity against a stored Set through EmbeddingAdapter.VendorApiLevel1Impl, while any other
 * tag hands a List to OverlayControllerImpl with the stored controller.
 */
package androidx.window.embedding;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class q7LXm implements Function1 {
    public final int a9fZx;
    public final Object B4yQp;

    public q7LXm(Object obj, int i) {
        this.a9fZx = i;
        this.B4yQp = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a9fZx) {
            case 0:
                return EmbeddingAdapter.VendorApiLevel1Impl.a9fZx((Set) this.B4yQp, (Intent) obj);
            case 1:
                return EmbeddingAdapter.VendorApiLevel1Impl.c3T8v((Set) this.B4yQp, (Activity) obj);
            default:
                return OverlayControllerImpl.B4yQp((OverlayControllerImpl) this.B4yQp, (List) obj);
        }
    }
}
