package app.ui.collection;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArchiveKt;
import androidx.compose.material.icons.filled.UnarchiveKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Icon and label follow the archived flag fixed at construction. Showing the other state needs a
 * new instance.
 */
public final class ArchiveIconComposable implements Function2 {
    public final boolean archived;

    public ArchiveIconComposable(boolean archived) {
        this.archived = archived;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int resId = ((Number) p2).intValue();
        // The flag is not compared here. Skipping depends only on the flags passed in.
        if ((resId & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-177016147, resId, -1, "com.telnerix.call.ui.todo.collection.CollectionManagementItem.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CollectionManagementItem.kt:128)");
            }

            Icons.Filled filled = Icons.INSTANCE.getDefault();
            ImageVector imageVector;
            // An archived collection shows the unarchive icon, which is the action a tap would
            // take, not the current state.
            if (this.archived) {
                imageVector = UnarchiveKt.getUnarchive(filled);
            } else {
                imageVector = ArchiveKt.getArchive(filled);
            }

            String contentDescription;
            // Label follows the same flag, so the accessibility text always matches the icon.
            if (this.archived) {
                contentDescription = "取消归档";
            } else {
                contentDescription = "归档";
            }

            // Tinted with the theme's secondary colour.
            IconKt.Icon_ww6aTOc(imageVector, contentDescription, null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getSecondary_0d7_KjU(), composer, 0, 4);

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
