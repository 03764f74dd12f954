/*
 * Predicate built from an ActivityRule: tag 0 tests an Activity and any other tag an Intent
 * through EmbeddingAdapter, so the argument passed to test must match the tag.
 */
package androidx.window.embedding;

import android.app.Activity;
import android.content.Intent;

import androidx.window.reflection.Predicate2;

public final class Np4Zo implements Predicate2 {
    public final int a9fZx;
    public final ActivityRule B4yQp;

    public Np4Zo(ActivityRule activityRule, int i) {
        this.a9fZx = i;
        this.B4yQp = activityRule;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.a9fZx) {
            case 0:
                return EmbeddingAdapter.Lk9Xo(this.B4yQp, (Activity) obj);
            default:
                return EmbeddingAdapter.B4yQp(this.B4yQp, (Intent) obj);
        }
    }
}
