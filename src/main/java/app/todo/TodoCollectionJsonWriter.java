package app.todo;

import com.telnerix.call.data.TodoCollection;
import com.telnerix.call.utils.SingletonKt;

import app.json.JsonCodec;
import app.http.RequestBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets the request body to the JSON of the captured collection. Every kind encodes it the same
 * way, so kind only tells call sites apart.
 */
public final class TodoCollectionJsonWriter implements Function1 {
    public final int kind;
    public final TodoCollection collection;

    public TodoCollectionJsonWriter(TodoCollection todoCollection, int i) {
        this.kind = i;
        this.collection = todoCollection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                RequestBuilder requestBuilder = (RequestBuilder) obj;
                JsonCodec json = SingletonKt.getJson();
                // getClass throws NullPointerException here if the shared codec is null, before
                // the body is set.
                json.getClass();
                requestBuilder.setBody(json.encode(TodoCollection.Companion.serializer(), this.collection));
                return Unit.INSTANCE;
            case 1:
                RequestBuilder requestBuilder2 = (RequestBuilder) obj;
                JsonCodec json2 = SingletonKt.getJson();
                json2.getClass();
                requestBuilder2.setBody(json2.encode(TodoCollection.Companion.serializer(), this.collection));
                return Unit.INSTANCE;
            default:
                RequestBuilder requestBuilder3 = (RequestBuilder) obj;
                JsonCodec json3 = SingletonKt.getJson();
                json3.getClass();
                requestBuilder3.setBody(json3.encode(TodoCollection.Companion.serializer(), this.collection));
                return Unit.INSTANCE;
        }
    }
}
