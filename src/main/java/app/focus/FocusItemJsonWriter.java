package app.focus;

import com.telnerix.call.data.FocusItem;
import com.telnerix.call.utils.SingletonKt;

import app.request.RequestBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Request-builder callback that sets the body to the item serialized with FocusItem's serializer
 * and the shared instance from SingletonKt.getJson().
 */
public final class FocusItemJsonWriter implements Function1 {
    public final FocusItem item;
    public final int kind;

    public FocusItemJsonWriter(FocusItem focusItem, int i) {
        this.kind = i;
        this.item = focusItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        RequestBuilder requestBuilder = (RequestBuilder) obj;
        // Both branches are identical, so kind has no effect on the body.
        switch (i) {
            case 0:
                I1.Lk9Xo_2 json = SingletonKt.getJson();
                requestBuilder.setBody(json.B4yQp((D1.F8oLp_2) FocusItem.Companion.serializer(), this.item));
                break;
            default:
                I1.Lk9Xo_2 json2 = SingletonKt.getJson();
                requestBuilder.setBody(json2.B4yQp((D1.F8oLp_2) FocusItem.Companion.serializer(), this.item));
                break;
        }
        return Unit.INSTANCE;
    }
}
