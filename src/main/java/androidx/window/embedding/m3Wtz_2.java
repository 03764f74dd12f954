/*
 * Tests an Activity against a second argument using a stored Set through
 * EmbeddingAdapter.VendorApiLevel1Impl: tag 0 treats the second argument as an Intent, any other
 * tag as an Activity, boxing the boolean result.
 */
package androidx.window.embedding;

import android.app.Activity;
import android.content.Intent;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class m3Wtz_2 implements Function2 {
    public final int a9fZx;
    public final Set B4yQp;

    public m3Wtz_2(Set set, int i) {
        this.a9fZx = i;
        this.B4yQp = set;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z;
        switch (this.a9fZx) {
            case 0:
                z = EmbeddingAdapter.VendorApiLevel1Impl.B4yQp(this.B4yQp, (Activity) obj, (Intent) obj2);
                break;
            default:
                z = EmbeddingAdapter.VendorApiLevel1Impl.Lk9Xo(this.B4yQp, (Activity) obj, (Activity) obj2);
                break;
        }
        return Boolean.valueOf(z);
    }
}
