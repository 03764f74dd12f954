/*
 * Material3 Surface, padded 16 dp on every side, that holds the category edit dialog's content and
 * takes its shape and colour from the current MaterialTheme. The Compose runtime calls invoke with
 * a Composer and an int of changed flags. The three captured values go unchanged into a remembered
 * CategoryEditDialogContent lambda, which becomes the Surface's content. Trace events are recorded
 * around the work only while a trace is in progress.
 */
package app.focus2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.image.DragPointerReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryEditDialogContent2 implements Function2 {
    /**
     * Kept only to hand to the inner content lambda on each composition; this class never reads it
     * itself.
     */
    public final DragPointerReceiver category;
    public final MutableState nameState;
    public final MutableState nameState2;

    public CategoryEditDialogContent2(DragPointerReceiver dragPointerReceiver, MutableState mutableState, MutableState mutableState2) {
        this.category = dragPointerReceiver;
        this.nameState = mutableState;
        this.nameState2 = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the whole group when the low two bits of the changed flags equal 2 and the
        // composer allows skipping, so the Surface is not rebuilt on that pass.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2037321236, intValue, -1, "com.telnerix.call.ui.focuscategory.CategoryEditDialog.<anonymous> (CategoryEditDialog.kt:91)");
            }
            Modifier modifierPadding_3ABfNKs = PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16));
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            // The inner lambda is remembered under a fixed key, so later recompositions reuse that
            // slot rather than creating a new lambda each pass.
            SurfaceKt.Surface_T9BRK9s(modifierPadding_3ABfNKs, materialTheme.getShapes(composer, MaterialTheme.$stable).getMedium(), materialTheme.getColorScheme(composer, MaterialTheme.$stable).getSurface_0d7_KjU(), 0L, 0.0f, 0.0f, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1829772369, true, new CategoryEditDialogContent(this.category, this.nameState, this.nameState2), composer, 54), composer, 12582918, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
