package app.ui.collection;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ExpandLessKt;
import androidx.compose.material.icons.filled.ExpandMoreKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Icon and label follow expandedState. The state is read during composition, so writing it
 * recomposes this content.
 */
public final class ExpandIconComposable implements Function2 {
    public final MutableState expandedState;

    public ExpandIconComposable(MutableState expandedState) {
        this.expandedState = expandedState;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int resId = ((Number) p2).intValue();
        if ((resId & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2028835054, resId, -1, "com.telnerix.call.ui.todo.collection.CollectionManagementScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CollectionManagementScreen.kt:236)");
            }

            ImageVector imageVector;
            // expandedState must hold a non-null Boolean. Null fails on unboxing, and any other
            // type fails the cast.
            if ((Boolean) ((State<?>) this.expandedState).getValue()) {
                imageVector = ExpandLessKt.getExpandLess(Icons.INSTANCE.getDefault());
            } else {
                imageVector = ExpandMoreKt.getExpandMore(Icons.INSTANCE.getDefault());
            }

            String contentDescription;
            // This second read happens in the same composition as the first, so icon and label
            // always agree.
            if ((Boolean) ((State<?>) this.expandedState).getValue()) {
                contentDescription = "折叠";
            } else {
                contentDescription = "展开";
            }

            IconKt.Icon_ww6aTOc(imageVector, contentDescription, null, 0L, composer, 0, 12);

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
