package app.focus2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless add-icon content, so one shared instance is enough. FocusDialogComposables wraps it
 * under the same key, 659496574, that its trace call uses.
 */
public final class FocusAddIconLambda implements Function2 {
    public static final FocusAddIconLambda instance = new FocusAddIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the caller reports no change and the composer allows skipping, the body is skipped
        // and the earlier output is kept.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(659496574, intValue, -1, "com.telnerix.call.ui.focuscategory.ComposableSingletons$FocusSelectCategoryDialogKt.lambda-1.<anonymous> (FocusSelectCategoryDialog.kt:59)");
            }
            // The tint is read from the theme's primary color, so the icon follows color scheme
            // changes.
            IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "专注事项", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
