/*
 * Supplies the activity's default ViewModel factory when it is invoked. The factory is read at
 * call time, not when the getter is constructed.
 */
package app.launch;

import com.telnerix.call.ui.MainActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryGetter implements Function0 {
    public final MainActivity activity;

    public ViewModelFactoryGetter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
