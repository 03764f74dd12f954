package app.todo;

import com.telnerix.call.data.TodoTask;
import com.telnerix.call.utils.SingletonKt;

import app.serialization.SerializerHelper;
import app.json.JsonCodec;
import app.http.RequestBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Request body setter that writes the captured task as JSON through the shared codec.
 */
public final class TodoTaskJsonWriter implements Function1 {
    public final int kind;
    public final TodoTask task;

    public TodoTaskJsonWriter(TodoTask todoTask, int i) {
        this.kind = i;
        this.task = todoTask;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 and any kind above 1 encode the single task with its own serializer.
        switch (this.kind) {
            case 0:
                RequestBuilder requestBuilder = (RequestBuilder) obj;
                JsonCodec json = SingletonKt.getJson();
                // getClass throws NullPointerException here if the shared codec is null, before
                // the body is touched.
                json.getClass();
                requestBuilder.setBody(json.encode((D1.F8oLp_2) TodoTask.Companion.serializer(), this.task));
                return Unit.INSTANCE;
            case 1:
                RequestBuilder requestBuilder2 = (RequestBuilder) obj;
                JsonCodec json2 = SingletonKt.getJson();
                json2.getClass();
                requestBuilder2.setBody(json2.encode((D1.F8oLp_2) SerializerHelper.listSerializer(TodoTask.Companion.serializer()), this.task));
                return Unit.INSTANCE;
            default:
                RequestBuilder requestBuilder3 = (RequestBuilder) obj;
                JsonCodec json3 = SingletonKt.getJson();
                json3.getClass();
                requestBuilder3.setBody(json3.encode((D1.F8oLp_2) TodoTask.Companion.serializer(), this.task));
                return Unit.INSTANCE;
        }
    }
}
