package app.ui.collection;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless singleton that draws the add icon. Its trace key matches the one used for
 * AddIconLambdas.addIconLambda.
 */
public final class AddIconComposable implements Function2 {
    public static final AddIconComposable INSTANCE = new AddIconComposable();

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int resId = ((Number) p2).intValue();
        // Skipped when the low two bits are 2 and the composer can skip.
        if ((resId & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-755578338, resId, -1, "com.telnerix.call.ui.todo.collection.ComposableSingletons$CollectionManagementScreenKt.lambda-1.<anonymous> (CollectionManagementScreen.kt:132)");
            }

            // The description string is the accessibility label for the new-collection button.
            IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "新建合集", null, 0L, composer, 48, 12);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }

            return Unit.INSTANCE;
        }

        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
