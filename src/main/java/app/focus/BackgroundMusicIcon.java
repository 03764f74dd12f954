/*
 * Draws the background-music toolbar icon as the body of a composable lambda. Each call reads the
 * held State, picks either a music-note or a music-off vector, and emits one Material 3 Icon
 * tinted with the theme's primary colour. When Compose reports no changes and allows skipping, the
 * whole body is skipped instead.
 */
package app.focus;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MusicNoteKt;
import androidx.compose.material.icons.filled.MusicOffKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.telnerix.call.utils.audio.BackgroundMusic;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.BottomNavItem;

/**
 * Built around the State to observe. Reading that State inside invoke subscribes this lambda, so a
 * new value triggers recomposition.
 */
public final class BackgroundMusicIcon implements Function2 {
    public final State musicState;

    public BackgroundMusicIcon(State state) {
        this.musicState = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        // The low two bits of the changed mask equal 2 only when no argument changed. Together
        // with getSkipping, this lets the previous output be reused.
        if ((number.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1620933677, number.intValue(), -1, "com.telnerix.call.ui.focus.FocusScreen.<anonymous>.<anonymous>.<anonymous> (FocusScreen.kt:143)");
            }
            // unused read of FocusTabs, which makes sure the class is initialised
            BottomNavItem bottomNavItem = FocusTabs.hourglassTab;
            BackgroundMusic backgroundMusic = (BackgroundMusic) this.musicState.getValue();
            // A null value counts as not muted, so the note icon shows; only a non-null
            // BackgroundMusic whose isMute is true gets the music-off icon. Flags 48 mark the
            // description as a constant, and default mask 4 leaves the modifier at its default.
            IconKt.Icon_ww6aTOc((backgroundMusic == null || !backgroundMusic.isMute()) ? MusicNoteKt.getMusicNote(Icons.INSTANCE.getDefault()) : MusicOffKt.getMusicOff(Icons.INSTANCE.getDefault()), "背景音乐", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
