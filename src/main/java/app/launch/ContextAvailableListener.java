/*
 * Listens for the activity's context to become available and starts the Hilt member injection for
 * MainActivity at that moment. It reads the activity's generated component as
 * MainActivityEntryPoint and views the activity as a MainActivity.
 */
package app.launch;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telnerix.call.ui.Hilt_MainActivity;
import com.telnerix.call.ui.MainActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Hilt_MainActivity hiltActivity;

    public ContextAvailableListener(Hilt_MainActivity hilt_MainActivity) {
        this.hiltActivity = hilt_MainActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The injected flag makes the body run only the first time. Any later context callback on
        // the same activity does nothing.
        if (!this.hiltActivity.injected) {
            this.hiltActivity.injected = true;
            MainActivityEntryPoint entryPoint = (MainActivityEntryPoint) this.hiltActivity.generatedComponent();
            MainActivity activity = (MainActivity) UnsafeCasts.unsafeCast(this.hiltActivity);
            entryPoint.getClass();
        }
    }
}
