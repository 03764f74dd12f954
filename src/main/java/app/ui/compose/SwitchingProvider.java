/*
 * Dagger provider that constructs one view model per get call, chosen by a variant and an id. With
 * variant 0, ids 0 to 3 make the four view models that AppComponentImpl caches. With any other
 * variant, ids 0 to 13 make the view models that ViewModelComponentImpl provides. An id outside
 * the range throws an AssertionError that carries the id.
 */
package app.ui.compose;

import androidx.lifecycle.ViewModel;

import com.telnerix.call.ui.MainViewModel;
import com.telnerix.call.ui.appusage.DailyStatsViewModel;
import com.telnerix.call.ui.appusage.MonthUsageViewModel;
import com.telnerix.call.ui.appusage.WeekUsageViewModel;
import com.telnerix.call.ui.appusage.YearUsageViewModel;
import com.telnerix.call.ui.focus.FocusRecordViewModel;
import com.telnerix.call.ui.focus.FocusStatsViewModel;
import com.telnerix.call.ui.focus.FocusViewModel;
import com.telnerix.call.ui.focuscategory.FocusCategoryViewModel;
import com.telnerix.call.ui.invite.InviteViewModel;
import com.telnerix.call.ui.limit.AddAppViewModel;
import com.telnerix.call.ui.limit.AppLimitConfigViewModel;
import com.telnerix.call.ui.limit.LimitAppViewModel;
import com.telnerix.call.ui.limit.WhiteListAppViewModel;
import com.telnerix.call.ui.member.MembershipViewModel;
import com.telnerix.call.ui.todo.TodoViewModel;
import com.telnerix.call.ui.todo.search.TodoSearchViewModel;
import com.telnerix.call.ui.user.UserViewModel;

import dagger.internal.Provider;

public final class SwitchingProvider implements Provider {
    // Variant 0 serves the application component, any other the view model component
    public final int variant;
    /**
     * Position in the chosen variant's table. The constructor takes id first and then variant, the
     * reverse of the field order.
     */
    public final int id;

    public SwitchingProvider(int id, int variant) {
        this.variant = variant;
        this.id = id;
    }

    @Override // app.di.Provider
    public final Object get() {
        // get does no caching: it returns a new object on every call unless a wrapper such as
        // SingleCheck memoizes it.
        int variant = this.variant;
        int id = this.id;
        switch (variant) {
            case 0:
                // Example: SwitchingProvider(3, 0) returns MainViewModel, while
                // SwitchingProvider(3, 1) takes the other branch and returns FocusRecordViewModel.
                if (id == 0) {
                    return new AddAppViewModel();
                }
                if (id == 1) {
                    return new FocusViewModel();
                }
                if (id == 2) {
                    return new LimitAppViewModel();
                }
                if (id == 3) {
                    return new MainViewModel();
                }
                // Variant 0 ids below 0 or above 3 end here; id 4, for example, throws
                // AssertionError(4).
                throw new AssertionError(id);
            default:
                // Any nonzero variant, whether 1 or -5, uses this table. ViewModelComponentImpl
                // passes 1.
                switch (id) {
                    case 0:
                        return new AppLimitConfigViewModel();
                    case 1:
                        return new DailyStatsViewModel();
                    case 2:
                        return new FocusCategoryViewModel();
                    case 3:
                        return new FocusRecordViewModel();
                    case 4:
                        return new FocusStatsViewModel();
                    case 5:
                        return new InviteViewModel();
                    case 6:
                        return new MembershipViewModel();
                    case 7:
                        return new MonthUsageViewModel();
                    case 8:
                        return new TodoSearchViewModel();
                    case 9:
                        return new TodoViewModel();
                    case 10:
                        return new UserViewModel();
                    case 11:
                        return new WeekUsageViewModel();
                    case 12:
                        return new WhiteListAppViewModel();
                    case 13:
                        return new YearUsageViewModel();
                    default:
                        throw new AssertionError(id);
                }
        }
    }
}
