/*
 * Sets a FocusItem as the JSON body of an outgoing request. The item is encoded with its generated
 * serializer through the shared Json instance from SingletonKt, and the resulting string is passed
 * to BodyRequest.json. Both the kind-0 branch and every other kind encode the item in the same
 * way.
 */
package app.focus;

import com.telnerix.call.data.FocusItem;
import com.telnerix.call.utils.SingletonKt;

import com.drake.net.request.BodyRequest;

import kotlinx.serialization.json.Json;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
        // The single argument is the request being built. The encoded item becomes its body.
        BodyRequest requestBuilder = (BodyRequest) obj;
        switch (i) {
            case 0:
                Json json = SingletonKt.getJson();
                requestBuilder.json(json.encodeToString(FocusItem.Companion.serializer(), this.item));
                break;
            default:
                Json json2 = SingletonKt.getJson();
                requestBuilder.json(json2.encodeToString(FocusItem.Companion.serializer(), this.item));
                break;
        }
        return Unit.INSTANCE;
    }
}
