/*
 * Predicate over an android.util.Pair that runs one of two EmbeddingAdapter checks against the
 * stored SplitPairRule, chosen by tag (0 or anything else), and returns that check's result
 * directly.
 */
package androidx.window.embedding;

import android.util.Pair;

import androidx.window.reflection.Predicate2;

public final class d8Rq5 implements Predicate2 {
    public final int a9fZx;
    public final SplitPairRule B4yQp;

    public d8Rq5(SplitPairRule splitPairRule, int i) {
        this.a9fZx = i;
        this.B4yQp = splitPairRule;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.a9fZx) {
            case 0:
                return EmbeddingAdapter.Zy7Wt(this.B4yQp, (Pair) obj);
            default:
                return EmbeddingAdapter.x2NmP(this.B4yQp, (Pair) obj);
        }
    }
}
