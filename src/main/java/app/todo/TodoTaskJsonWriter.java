package app.todo;

import com.telnerix.call.data.TodoTask;
import com.telnerix.call.utils.SingletonKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import com.drake.net.request.BodyRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TodoTaskJsonWriter implements Function1 {
    public final int kind;
    public final TodoTask task;

    public TodoTaskJsonWriter(TodoTask todoTask, int i) {
        this.kind = i;
        this.task = todoTask;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BodyRequest requestBuilder = (BodyRequest) obj;
                Json json = SingletonKt.getJson();
                // getClass() fails fast with NullPointerException if the shared Json is null,
                // before encodeToString runs.
                json.getClass();
                requestBuilder.json(json.encodeToString(TodoTask.Companion.serializer(), this.task));
                return Unit.INSTANCE;
            case 1:
                BodyRequest requestBuilder2 = (BodyRequest) obj;
                Json json2 = SingletonKt.getJson();
                json2.getClass();
                // Wrapping the task in Collections.singletonList and encoding with ListSerializer
                // yields an array: a task that kind 0 sends as {…} is sent here as [{…}].
                requestBuilder2.json(json2.encodeToString((KSerializer) BuiltinSerializersKt.ListSerializer(TodoTask.Companion.serializer()), java.util.Collections.singletonList(this.task)));
                return Unit.INSTANCE;
            default:
                BodyRequest requestBuilder3 = (BodyRequest) obj;
                Json json3 = SingletonKt.getJson();
                json3.getClass();
                requestBuilder3.json(json3.encodeToString(TodoTask.Companion.serializer(), this.task));
                return Unit.INSTANCE;
        }
    }
}
