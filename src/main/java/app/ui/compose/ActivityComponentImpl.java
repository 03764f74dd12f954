/*
 * Activity-level Hilt component that holds the application and retained components and passes them
 * to each child builder it creates. Fragment builders also receive this object, while view model
 * builders get only the two parents. getViewModelKeys lists the same 18 view model class names, in
 * the same order, as the keys of ViewModelComponentImpl's provider map.
 */
package app.ui.compose;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import dagger.internal.LazyClassKeyMap;
import app.ads.bridge.AdCallbackHub;

public final class ActivityComponentImpl extends ActivityEntryPoints {
    public final AppComponentImpl appComponent;
    /**
     * Alias of this that is handed to fragment builders so their components can reach this
     * activity component.
     */
    public final ActivityComponentImpl self = this;
    public final ActivityRetainedImpl activityRetainedImpl;

    public ActivityComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedImpl activityRetainedImpl) {
        this.appComponent = appComponentImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a fresh builder, and a fragment must be set on it before build.
        return new FragmentComponentBuilderImpl(this.appComponent, this.activityRetainedImpl, this.self);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pairs the view model key map with a new view model component builder. The factory and
        // its map are rebuilt on every call rather than cached.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.appComponent, this.activityRetainedImpl));
    }

    @Override // dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call makes a new builder, so a saved state handle or lifecycle set on one does not
        // carry over to another.
        return new ViewModelComponentBuilderImpl(this.appComponent, this.activityRetainedImpl);
    }

    @Override
    public final Map getViewModelKeys() {
        // The map held in the hub's target field is filled directly. Every value is Boolean.TRUE,
        // so only the presence of a class name carries meaning.
        AdCallbackHub builder = new AdCallbackHub(23);
        Boolean bool = Boolean.TRUE;
        Map map = (LinkedHashMap) builder.target;
        map.put("com.telnerix.call.ui.limit.AddAppViewModel", bool);
        map.put("com.telnerix.call.ui.limit.AppLimitConfigViewModel", bool);
        map.put("com.telnerix.call.ui.appusage.DailyStatsViewModel", bool);
        map.put("com.telnerix.call.ui.focuscategory.FocusCategoryViewModel", bool);
        map.put("com.telnerix.call.ui.focus.FocusRecordViewModel", bool);
        map.put("com.telnerix.call.ui.focus.FocusStatsViewModel", bool);
        map.put("com.telnerix.call.ui.focus.FocusViewModel", bool);
        map.put("com.telnerix.call.ui.invite.InviteViewModel", bool);
        map.put("com.telnerix.call.ui.limit.LimitAppViewModel", bool);
        map.put("com.telnerix.call.ui.MainViewModel", bool);
        map.put("com.telnerix.call.ui.member.MembershipViewModel", bool);
        map.put("com.telnerix.call.ui.appusage.MonthUsageViewModel", bool);
        map.put("com.telnerix.call.ui.todo.search.TodoSearchViewModel", bool);
        map.put("com.telnerix.call.ui.todo.TodoViewModel", bool);
        map.put("com.telnerix.call.ui.user.UserViewModel", bool);
        map.put("com.telnerix.call.ui.appusage.WeekUsageViewModel", bool);
        map.put("com.telnerix.call.ui.limit.WhiteListAppViewModel", bool);
        map.put("com.telnerix.call.ui.appusage.YearUsageViewModel", bool);
        // With 18 entries the map is never empty here, so LazyClassKeyMap receives the
        // unmodifiable wrapper. A view model that is renamed or moved must be updated here and in
        // ViewModelComponentImpl, because keys are matched by fully qualified name.
        Map build = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        return LazyClassKeyMap.of(build);
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // The builder keeps no reference to this component; it only needs a View before build.
        return new ViewComponentBuilderImpl();
    }
}
