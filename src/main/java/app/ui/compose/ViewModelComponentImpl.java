/*
 * View model component that maps each Hilt view model class name to a provider. Four entries point
 * at AppComponentImpl's memoized providers, so those view models are shared across components. The
 * other fourteen use uncached SwitchingProviders created per component, so each get builds a new
 * object. The assisted map is empty, so no assisted view model factories are registered.
 */
package app.ui.compose;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import dagger.internal.LazyClassKeyMap;
import app.ads.bridge.AdCallbackHub;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
    public final AppComponentImpl appComponent;
    public final SwitchingProvider appLimitConfigProvider;
    public final SwitchingProvider dailyStatsProvider;
    public final SwitchingProvider focusCategoryProvider;
    public final SwitchingProvider focusRecordProvider;
    public final SwitchingProvider focusStatsProvider;
    public final SwitchingProvider inviteProvider;
    public final SwitchingProvider membershipProvider;
    public final SwitchingProvider monthUsageProvider;
    public final SwitchingProvider todoSearchProvider;
    public final SwitchingProvider todoProvider;
    public final SwitchingProvider userProvider;
    public final SwitchingProvider weekUsageProvider;
    public final SwitchingProvider whiteListAppProvider;
    public final SwitchingProvider yearUsageProvider;

    public ViewModelComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedImpl activityRetainedImpl) {
        this.appComponent = appComponentImpl;
        // Ids 0 to 13 with variant 1 line up with the nonzero-variant table in SwitchingProvider;
        // for example, id 5 gives InviteViewModel. Reordering either side changes which class a
        // name resolves to.
        appLimitConfigProvider = new SwitchingProvider(0, 1);
        dailyStatsProvider = new SwitchingProvider(1, 1);
        focusCategoryProvider = new SwitchingProvider(2, 1);
        focusRecordProvider = new SwitchingProvider(3, 1);
        focusStatsProvider = new SwitchingProvider(4, 1);
        inviteProvider = new SwitchingProvider(5, 1);
        membershipProvider = new SwitchingProvider(6, 1);
        monthUsageProvider = new SwitchingProvider(7, 1);
        todoSearchProvider = new SwitchingProvider(8, 1);
        todoProvider = new SwitchingProvider(9, 1);
        userProvider = new SwitchingProvider(10, 1);
        weekUsageProvider = new SwitchingProvider(11, 1);
        whiteListAppProvider = new SwitchingProvider(12, 1);
        yearUsageProvider = new SwitchingProvider(13, 1);
    }
    @Override
    public final Map getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
    @Override
    public final Map getHiltViewModelMap() {
        // Keys are fully qualified class names and must match the 18 names in
        // ActivityComponentImpl.getViewModelKeys. LazyClassKeyMap lets callers look entries up by
        // class. The map is rebuilt on every call.
        AdCallbackHub builder = new AdCallbackHub(23);
        AppComponentImpl appComponentImpl = appComponent;
        Map map = (LinkedHashMap) builder.target;
        map.put("com.telnerix.call.ui.limit.AddAppViewModel", appComponentImpl.addAppViewModelProvider);
        map.put("com.telnerix.call.ui.limit.AppLimitConfigViewModel", appLimitConfigProvider);
        map.put("com.telnerix.call.ui.appusage.DailyStatsViewModel", dailyStatsProvider);
        map.put("com.telnerix.call.ui.focuscategory.FocusCategoryViewModel", focusCategoryProvider);
        map.put("com.telnerix.call.ui.focus.FocusRecordViewModel", focusRecordProvider);
        map.put("com.telnerix.call.ui.focus.FocusStatsViewModel", focusStatsProvider);
        map.put("com.telnerix.call.ui.focus.FocusViewModel", appComponentImpl.focusViewModelProvider);
        map.put("com.telnerix.call.ui.invite.InviteViewModel", inviteProvider);
        map.put("com.telnerix.call.ui.limit.LimitAppViewModel", appComponentImpl.limitAppViewModelProvider);
        map.put("com.telnerix.call.ui.MainViewModel", appComponentImpl.mainViewModelProvider);
        map.put("com.telnerix.call.ui.member.MembershipViewModel", membershipProvider);
        map.put("com.telnerix.call.ui.appusage.MonthUsageViewModel", monthUsageProvider);
        map.put("com.telnerix.call.ui.todo.search.TodoSearchViewModel", todoSearchProvider);
        map.put("com.telnerix.call.ui.todo.TodoViewModel", todoProvider);
        map.put("com.telnerix.call.ui.user.UserViewModel", userProvider);
        map.put("com.telnerix.call.ui.appusage.WeekUsageViewModel", weekUsageProvider);
        map.put("com.telnerix.call.ui.limit.WhiteListAppViewModel", whiteListAppProvider);
        map.put("com.telnerix.call.ui.appusage.YearUsageViewModel", yearUsageProvider);
        // With 18 entries the empty branch is not taken here, so the result is the read-only
        // wrapper.
        Map build = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        return LazyClassKeyMap.of(build);
    }

}
