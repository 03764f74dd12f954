package app.ui.collection;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless composable lambda that draws the delete icon in the theme's error colour, so one
 * shared INSTANCE serves every call site.
 */
public final class DeleteIconComposable implements Function2 {
    public static final DeleteIconComposable INSTANCE = new DeleteIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int num = ((Number) changedArg).intValue();
        // In Compose's changed bits, a low pair equal to 2 means no inputs changed. The icon is
        // redrawn unless that holds and the composer is skipping.
        if ((num & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        655914414,
                        num,
                        -1,
                        "com.telnerix.call.ui.todo.collection.ComposableSingletons$CollectionManagementItemKt.lambda-4.<anonymous> (CollectionManagementItem.kt:144)");
            }

            ImageVector delete = DeleteKt.getDelete(Icons.INSTANCE.getDefault());
            // Here 48 marks the literal content description as static, and 4 leaves the modifier
            // argument at its default.
            IconKt.Icon_ww6aTOc(
                    delete,
                    "删除",
                    null,
                    MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)
                            .getError_0d7_KjU(),
                    composer,
                    48,
                    4);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the icon emitted by the previous composition.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
