package app.todo;

import com.telnerix.call.data.TodoCollection;
import com.telnerix.call.utils.SingletonKt;

import kotlinx.serialization.json.Json;
import com.drake.net.request.BodyRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
                // The argument must be a BodyRequest; anything else throws ClassCastException
                // before any encoding happens.
                BodyRequest requestBuilder = (BodyRequest) obj;
                Json json = SingletonKt.getJson();
                // getClass() dereferences the shared Json, so a null instance fails here with
                // NullPointerException rather than inside encodeToString.
                json.getClass();
                // The body is a single JSON object produced by the collection's generated
                // serializer.
                requestBuilder.json(json.encodeToString(TodoCollection.Companion.serializer(), this.collection));
                return Unit.INSTANCE;
            case 1:
                BodyRequest requestBuilder2 = (BodyRequest) obj;
                Json json2 = SingletonKt.getJson();
                json2.getClass();
                requestBuilder2.json(json2.encodeToString(TodoCollection.Companion.serializer(), this.collection));
                return Unit.INSTANCE;
            default:
                BodyRequest requestBuilder3 = (BodyRequest) obj;
                Json json3 = SingletonKt.getJson();
                json3.getClass();
                requestBuilder3.json(json3.encodeToString(TodoCollection.Companion.serializer(), this.collection));
                return Unit.INSTANCE;
        }
    }
}
