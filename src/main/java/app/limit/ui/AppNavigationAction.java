/*
 * Click action for the add-app screen that passes its view model and navigation controller to
 * returnSelectedApps when invoked.
 */
package app.limit.ui;

import androidx.navigation.NavController;

import com.telnerix.call.ui.limit.AddAppViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppNavigationAction implements Function0 {
    public final int type;
    public final AddAppViewModel viewModel;
    public final NavController navController;

    public AppNavigationAction(AddAppViewModel viewModel, NavController navController, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Type 0 and every other value call the same function, so the stored type does not change
        // the outcome.
        switch (type) {
            case 0:
                AddAppScreenKt.returnSelectedApps(viewModel, navController);
                return Unit.INSTANCE;
            default:
                AddAppScreenKt.returnSelectedApps(viewModel, navController);
                return Unit.INSTANCE;
        }
    }
}
