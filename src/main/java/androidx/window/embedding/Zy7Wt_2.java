/*
 * Checks an Activity (tag 0) or an Intent (any other tag) against a stored SplitPlaceholderRule
 * through EmbeddingAdapter; the argument passed to test must match the type its tag expects, or
 * the cast throws.
 */
package androidx.window.embedding;

import android.app.Activity;
import android.content.Intent;

import androidx.window.reflection.Predicate2;

public final class Zy7Wt_2 implements Predicate2 {
    public final int a9fZx;
    public final SplitPlaceholderRule B4yQp;

    public Zy7Wt_2(SplitPlaceholderRule splitPlaceholderRule, int i) {
        this.a9fZx = i;
        this.B4yQp = splitPlaceholderRule;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.a9fZx) {
            case 0:
                return EmbeddingAdapter.a9fZx(this.B4yQp, (Activity) obj);
            default:
                return EmbeddingAdapter.Np4Zo(this.B4yQp, (Intent) obj);
        }
    }
}
