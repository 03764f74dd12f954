/*
 * Singleton composable that draws the default Material Menu icon tinted with the theme's onSurface
 * color. Its content description is the fixed string "合集管理" (collection management), which
 * accessibility services announce. The trace key used here matches the key that HeaderComposables
 * gives menuIconLambda.
 */
package app.ui.collection;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MenuKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MenuIconComposable implements Function2 {
    public static final MenuIconComposable INSTANCE = new MenuIconComposable();

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int resId = ((Number) p2).intValue();
        // The icon is redrawn unless the low two flag bits equal 2 and the composer is skipping;
        // in that case the previous output is kept.
        if ((resId & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1533314679, resId, -1, "com.telnerix.call.ui.todo.collection.ComposableSingletons$CollectionHeaderSelectorKt.lambda-1.<anonymous> (CollectionHeaderSelector.kt:63)");
            }

            // The color is read from MaterialTheme inside composition, so the tint follows theme
            // changes on recomposition.
            IconKt.Icon_ww6aTOc(MenuKt.getMenu(Icons.INSTANCE.getDefault()), "合集管理", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurface_0d7_KjU(), composer, 48, 4);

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
