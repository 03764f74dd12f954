package app.ui.collection;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless singleton for the edit icon. It is wrapped once in
 * CollectionComposables.editIconLambda under the same key as its trace key.
 */
public final class EditIconComposable implements Function2 {
    public static final EditIconComposable INSTANCE = new EditIconComposable();

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int resId = ((Number) p2).intValue();
        if ((resId & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-31054090, resId, -1, "com.telnerix.call.ui.todo.collection.ComposableSingletons$CollectionManagementItemKt.lambda-2.<anonymous> (CollectionManagementItem.kt:112)");
            }

            // Tinted with the theme's primary colour, read through the composer so theme changes
            // reach it.
            IconKt.Icon_ww6aTOc(EditKt.getEdit(Icons.INSTANCE.getDefault()), "编辑", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), composer, 48, 4);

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
