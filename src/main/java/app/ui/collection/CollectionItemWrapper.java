/*
 * Captures every argument of one CollectionItem call so that the call can be replayed later with a
 * fresh Composer. The id, title, archived flag, the four callbacks, the selection and enabled
 * booleans, the modifier and the flag words are all stored unchanged. invoke ignores its second
 * argument and uses only the stored flag words, so each replay rebuilds the item exactly as first
 * requested.
 */
package app.ui.collection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CollectionItemWrapper implements Function2 {
    public final String collectionId;
    public final String title;
    public final boolean archivedFlag;
    public final Function0 onEdit;
    public final Function0 onArchive;
    public final Function0 onDelete;
    public final Function0 onLongClick;
    public final boolean selected;
    public final boolean enabled;
    public final Modifier modifier;
    public final int flags;
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    public CollectionItemWrapper(
            String collectionId,
            String title,
            boolean archivedFlag,
            Function0 onEdit,
            Function0 onArchive,
            Function0 onDelete,
            Function0 onLongClick,
            boolean selected,
            boolean enabled,
            Modifier modifier,
            int flags,
            int changedFlags,
            int changedFlags1,
            int defaultFlags
    ) {
        this.collectionId = collectionId;
        this.title = title;
        this.archivedFlag = archivedFlag;
        this.onEdit = onEdit;
        this.onArchive = onArchive;
        this.onDelete = onDelete;
        this.onLongClick = onLongClick;
        this.selected = selected;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The first changed-flag word is ORed with 1 before it goes through updateChangedFlags.
        // The second word is passed through updateChangedFlags as it is, and defaultFlags is not
        // rewritten.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);

        // Arguments keep their original order, with the stored flags value after modifier and the
        // rewritten flag words after the composer.
        CollectionItemKt.CollectionItem(this.collectionId, this.title, this.archivedFlag, this.onEdit, this.onArchive, this.onDelete, this.onLongClick, this.selected, this.enabled, this.modifier, this.flags, composer, updatedFlags, updatedFlags1, this.defaultFlags);

        return Unit.INSTANCE;
    }
}
