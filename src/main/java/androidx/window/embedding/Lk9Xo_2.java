/*
 * Predicate over WindowMetrics that pairs a stored split rule and Context and forwards them to an
 * EmbeddingAdapter check chosen by tag: 0 treats the rule as a SplitPinRule, 1 as a
 * SplitPlaceholderRule, anything else as a SplitPairRule.
 */
package androidx.window.embedding;

import android.content.Context;
import android.view.WindowMetrics;

import androidx.window.reflection.Predicate2;

public final class Lk9Xo_2 implements Predicate2 {
    public final int a9fZx;
    /**
     * Its runtime subtype must match the tag, or the cast in test throws ClassCastException.
     */
    public final SplitRule c3T8v;
    public final Context B4yQp;

    public Lk9Xo_2(SplitRule splitRule, Context context, int i) {
        this.a9fZx = i;
        this.c3T8v = splitRule;
        this.B4yQp = context;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.a9fZx) {
            case 0:
                return EmbeddingAdapter.T5yQk((SplitPinRule) this.c3T8v, this.B4yQp, (WindowMetrics) obj);
            case 1:
                return EmbeddingAdapter.c3T8v((SplitPlaceholderRule) this.c3T8v, this.B4yQp, (WindowMetrics) obj);
            default:
                return EmbeddingAdapter.d8Rq5((SplitPairRule) this.c3T8v, this.B4yQp, (WindowMetrics) obj);
        }
    }
}
