/*
 * Stateless composable body, shared through INSTANCE, that draws the filled delete icon tinted
 * with the theme's error color and skips itself when its changed flags allow it.
 */
package app.todo;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteIconContent implements Function2 {
    public static final DeleteIconContent INSTANCE = new DeleteIconContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // icon is not emitted again and the group is skipped; any other flag value redraws it.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are each guarded by isTraceInProgress, so they stay paired, and
            // the start key equals the key of deleteIconLambda.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1168260624, intValue, -1, "com.telnerix.call.ui.todo.ComposableSingletons$TaskEditBottomSheetKt.lambda-3.<anonymous> (TaskEditBottomSheet.kt:256)");
            }
            IconKt.Icon_ww6aTOc(DeleteKt.getDelete(Icons.INSTANCE.getDefault()), "删除", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getError_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
