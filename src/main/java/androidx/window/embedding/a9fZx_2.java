/*
 * Forwards each accepted value, together with a stored coroutine ProducerScope, to a helper chosen
 * by tag: 0 expects an EmbeddedActivityWindowInfo, 1 an OverlayInfo, and any other tag a List.
 * B4yQp_2 casts its consumer field to this type.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import java.util.List;

import kotlinx.coroutines.channels.ProducerScope;

public final class a9fZx_2 implements Consumer {
    public final int a9fZx;
    public final ProducerScope B4yQp;

    public a9fZx_2(ProducerScope producerScope, int i) {
        this.a9fZx = i;
        this.B4yQp = producerScope;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a9fZx) {
            case 0:
                ActivityEmbeddingController$embeddedActivityWindowInfo$1.B4yQp(this.B4yQp, (EmbeddedActivityWindowInfo) obj);
                return;
            case 1:
                OverlayController$overlayInfo$1.a9fZx(this.B4yQp, (OverlayInfo) obj);
                return;
            default:
                SplitController$splitInfoList$1.B4yQp(this.B4yQp, (List) obj);
                return;
        }
    }
}
