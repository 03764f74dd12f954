/*
 * Puts twenty-five composable calls behind one Function2, each reached by the case number stored
 * in a9fZx. A caller builds an instance with two captured objects and an int. The runtime then
 * calls invoke with a Composer and a boxed Integer, and invoke casts the captured objects to the
 * types its case expects before passing everything on. Cases 0 to 14 hand that Integer on
 * unchanged and return whatever the helper returns. Cases 15 onward ignore it, derive flags from
 * the stored int instead, and return Unit.INSTANCE after the call.
 */
package androidx.compose.animation.core;

import app.store.TimeRange2;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.tooling.CompositionDataRecord;
import androidx.compose.ui.tooling.InspectableKt;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.telnerix.call.model.UserCommission;
import com.telnerix.call.ui.common.numberpicker.ListItemPickerKt;
import com.telnerix.call.ui.limit.WhiteListAppViewModel;
import com.telnerix.call.ui.member.MembershipViewModel;

import app.call.floating.LimitDeviceOverlayKt;

import app.focus.FocusStatsScreenKt;

import app.limit.ui.LimitDeviceScreenKt;

import app.ui.setting.AppRecommendationScreenKt;
import app.ui.setting.RecommendedApp;
import app.ui.setting.ThemeSettingsScreenKt;

import app.main.AppHelpers;

import app.theme.ThemeMode;

import whitelist.AppLogger;

import invite.InviteScreenKt;

import cache.MembershipScreenKt;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class F8oLp_2 implements Function2 {
    /**
     * Second captured argument. Its type depends on the case: Function0, Function1, Function2,
     * Function4, Collection, Modifier, String, ContextMenuColors, ComposableLambdaNImpl or a view
     * model. In cases 0, 3 and 7 it is passed on as a plain Object without any cast.
     */
    public final Object Lk9Xo;
    /**
     * Int the target receives alongside its arguments. Cases 0 to 14 pass it unchanged next to the
     * Integer from invoke. Cases 15 onward set its lowest bit and pass the result of
     * updateChangedFlags, so with B4yQp = 6 the value handed in is updateChangedFlags(7).
     */
    public final int B4yQp;
    // selects which composable the call is forwarded to
    public final int a9fZx;
    /**
     * First captured argument, stored as Object and cast only inside invoke. A value that does not
     * match the case's type fails with ClassCastException when invoke runs, not at construction.
     */
    public final Object c3T8v;

    /**
     * Stores obj as c3T8v, i as B4yQp, obj2 as Lk9Xo and i2 as the case number. The case must be
     * known here because a9fZx is final.
     */
    public F8oLp_2(Object obj, int i, Object obj2, int i2) {
        this.a9fZx = i2;
        this.c3T8v = obj;
        this.B4yQp = i;
        this.Lk9Xo = obj2;
    }

    /**
     * Fills the same four fields as the constructor above; only the int comes after the second
     * object in the parameter list. An instance behaves the same whichever constructor built it.
     */
    public F8oLp_2(Object obj, Object obj2, int i, int i2) {
        this.a9fZx = i2;
        this.c3T8v = obj;
        this.Lk9Xo = obj2;
        this.B4yQp = i;
    }

    /**
     * Function2 delivers both arguments as Object, so each branch casts obj to Composer and
     * unboxes obj2. A null obj2 throws NullPointerException, and a non-Integer throws
     * ClassCastException, before any target runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a9fZx) {
            // Cases 0 to 14 forward the Integer from invoke as the last argument and return the
            // helper's own result. The argument order differs between helpers, so each call must
            // be checked on its own before fields are reordered.
            case 0:
                Transition transition = (Transition) this.c3T8v;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Lk9Xo goes through uncast between the transition and the int, so the helper
                // alone decides how to read it.
                return Transition.a9fZx(transition, this.Lk9Xo, this.B4yQp, composer, intValue);
            case 1:
                Modifier modifier = (Modifier) this.c3T8v;
                Function1 function1 = (Function1) this.Lk9Xo;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return CanvasKt.c3T8v(modifier, function1, this.B4yQp, composer2, intValue2);
            case 2:
                ContextMenuScope contextMenuScope = (ContextMenuScope) this.c3T8v;
                ContextMenuColors contextMenuColors = (ContextMenuColors) this.Lk9Xo;
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                return ContextMenuScope.B4yQp(contextMenuScope, contextMenuColors, this.B4yQp, composer3, intValue3);
            case 3:
                LazyLayoutItemProvider lazyLayoutItemProvider = (LazyLayoutItemProvider) this.c3T8v;
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                // Here the stored int comes before Lk9Xo, the reverse of case 0. In case 8 the int
                // sits between the array and the lambda.
                return LazyLayoutItemContentFactoryKt.B4yQp(lazyLayoutItemProvider, this.B4yQp, this.Lk9Xo, composer4, intValue4);
            case 4:
                ProvidedValue providedValue = (ProvidedValue) this.c3T8v;
                Function2 function22 = (Function2) this.Lk9Xo;
                Composer composer5 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                // Case 4 casts c3T8v to a single ProvidedValue while case 5 casts it to an array
                // of them. An instance built for one case fails the cast in the other.
                return CompositionLocalKt.a9fZx(providedValue, function22, this.B4yQp, composer5, intValue5);
            case 5:
                ProvidedValue[] providedValueArr = (ProvidedValue[]) this.c3T8v;
                Function2 function23 = (Function2) this.Lk9Xo;
                Composer composer6 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                return CompositionLocalKt.c3T8v(providedValueArr, function23, this.B4yQp, composer6, intValue6);
            case 6:
                CompositionLocalContext compositionLocalContext = (CompositionLocalContext) this.c3T8v;
                Function2 function24 = (Function2) this.Lk9Xo;
                Composer composer7 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                return CompositionLocalKt.B4yQp(compositionLocalContext, function24, this.B4yQp, composer7, intValue7);
            case 7:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.c3T8v;
                Composer composer8 = (Composer) obj;
                int intValue8 = (Integer) obj2;
                return ComposableLambdaImpl.o4LmN(composableLambdaImpl, this.Lk9Xo, this.B4yQp, composer8, intValue8);
            case 8:
                Object[] objArr = (Object[]) this.c3T8v;
                ComposableLambdaNImpl composableLambdaNImpl = (ComposableLambdaNImpl) this.Lk9Xo;
                Composer composer9 = (Composer) obj;
                int intValue9 = (Integer) obj2;
                return ComposableLambdaNImpl.a9fZx(objArr, this.B4yQp, composableLambdaNImpl, composer9, intValue9);
            case 9:
                RetainedValuesStore retainedValuesStore = (RetainedValuesStore) this.c3T8v;
                Function2 function25 = (Function2) this.Lk9Xo;
                Composer composer10 = (Composer) obj;
                int intValue10 = (Integer) obj2;
                return LocalRetainedValuesStoreKt.a9fZx(retainedValuesStore, function25, this.B4yQp, composer10, intValue10);
            case 10:
                ComposeViewAdapter composeViewAdapter = (ComposeViewAdapter) this.c3T8v;
                Function2 function26 = (Function2) this.Lk9Xo;
                Composer composer11 = (Composer) obj;
                int intValue11 = (Integer) obj2;
                return ComposeViewAdapter.m3Wtz(composeViewAdapter, function26, this.B4yQp, composer11, intValue11);
            case 11:
                CompositionDataRecord compositionDataRecord = (CompositionDataRecord) this.c3T8v;
                Function2 function27 = (Function2) this.Lk9Xo;
                Composer composer12 = (Composer) obj;
                int intValue12 = (Integer) obj2;
                return InspectableKt.B4yQp(compositionDataRecord, function27, this.B4yQp, composer12, intValue12);
            case 12:
                List list = (List) this.c3T8v;
                Collection collection = (Collection) this.Lk9Xo;
                Composer composer13 = (Composer) obj;
                int intValue13 = (Integer) obj2;
                // Both casts are to raw types, so the element types of the List and the Collection
                // are not checked here.
                return DialogHostKt.x2NmP(list, collection, this.B4yQp, composer13, intValue13);
            case 13:
                SaveableStateHolder saveableStateHolder = (SaveableStateHolder) this.c3T8v;
                Function2 function28 = (Function2) this.Lk9Xo;
                Composer composer14 = (Composer) obj;
                int intValue14 = (Integer) obj2;
                return NavBackStackEntryProviderKt.B4yQp(saveableStateHolder, function28, this.B4yQp, composer14, intValue14);
            case 14:
                String str = (String) this.c3T8v;
                Modifier modifier2 = (Modifier) this.Lk9Xo;
                Composer composer15 = (Composer) obj;
                int intValue15 = (Integer) obj2;
                return ListItemPickerKt.x2NmP(str, modifier2, this.B4yQp, composer15, intValue15);
            case 15:
                String str2 = (String) this.c3T8v;
                Function1 function12 = (Function1) this.Lk9Xo;
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                // From here on, the Integer from invoke is unboxed and then dropped. The flags
                // come from B4yQp with its lowest bit forced on (0 becomes 1, 3 stays 3) and then
                // pass through updateChangedFlags. The branch returns Unit.INSTANCE, not anything
                // the composable yields.
                LimitDeviceOverlayKt.appIconComponent(str2, function12, composer16, RecomposeScopeImplKt.updateChangedFlags(this.B4yQp | 1));
                return Unit.INSTANCE;
            case 16:
                String str3 = (String) this.c3T8v;
                String str4 = (String) this.Lk9Xo;
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                FocusStatsScreenKt.StatItem(str3, str4, composer17, RecomposeScopeImplKt.updateChangedFlags(this.B4yQp | 1));
                return Unit.INSTANCE;
            case 17:
                UserCommission userCommission = (UserCommission) this.c3T8v;
                Function0 function0 = (Function0) this.Lk9Xo;
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                InviteScreenKt.SubUserDialog(userCommission, function0, composer18, RecomposeScopeImplKt.updateChangedFlags(this.B4yQp | 1));
                return Unit.INSTANCE;
            case 18:
                Function0 function02 = (Function0) this.c3T8v;
                Function4 function4 = (Function4) this.Lk9Xo;
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here c3T8v holds the Function0 and Lk9Xo the Function4, while in case 19 the
                // Function0 sits in Lk9Xo instead.
                LimitDeviceScreenKt.timeRangePickerDialog(function02, function4, composer19, RecomposeScopeImplKt.updateChangedFlags(this.B4yQp | 1));
                return Unit.INSTANCE;
            case 19:
                TimeRange2 timeRange2 = (TimeRange2) this.c3T8v;
                Function0 function03 = (Function0) this.Lk9Xo;
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                LimitDeviceScreenKt.timeRangeItem(timeRange2, function03, composer20, RecomposeScopeImplKt.updateChangedFlags(this.B4yQp | 1));
                return Unit.INSTANCE;
            case 20:
                Function0 function04 = (Function0) this.c3T8v;
                WhiteListAppViewModel whiteListAppViewModel = (WhiteListAppViewModel) this.Lk9Xo;
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Cases 20 and 21 touch obj2 through getClass instead of intValue. Both throw
                // NullPointerException on null, so the outcome matches the other branches.
                AppLogger.WhiteListAppScreen(function04, whiteListAppViewModel, composer21, RecomposeScopeImplKt.updateChangedFlags(this.B4yQp | 1));
                return Unit.INSTANCE;
            case 21:
                Function0 function05 = (Function0) this.c3T8v;
                MembershipViewModel membershipViewModel = (MembershipViewModel) this.Lk9Xo;
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).getClass();
                MembershipScreenKt.MembershipScreen(function05, membershipViewModel, composer22, RecomposeScopeImplKt.updateChangedFlags(this.B4yQp | 1));
                return Unit.INSTANCE;
            case 22:
                RecommendedApp recommendedApp = (RecommendedApp) this.c3T8v;
                Function0 function06 = (Function0) this.Lk9Xo;
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppRecommendationScreenKt.AppRecommendationCard(recommendedApp, function06, composer23, RecomposeScopeImplKt.updateChangedFlags(this.B4yQp | 1));
                return Unit.INSTANCE;
            case 23:
                List list2 = (List) this.c3T8v;
                Function0 function07 = (Function0) this.Lk9Xo;
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                // c3T8v is cast to a raw List, so the type of its elements is not checked by this
                // cast.
                AppHelpers.NavBarSettingsScreen(list2, function07, composer24, RecomposeScopeImplKt.updateChangedFlags(this.B4yQp | 1));
                return Unit.INSTANCE;
            // Every case number above 23, and any negative one, reaches this darkModeSelector
            // branch. A wrong number fails only if the captured objects do not cast to ThemeMode
            // and Function1.
            default:
                ThemeMode themeMode = (ThemeMode) this.c3T8v;
                Function1 function13 = (Function1) this.Lk9Xo;
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).intValue();
                ThemeSettingsScreenKt.darkModeSelector(themeMode, function13, composer25, RecomposeScopeImplKt.updateChangedFlags(this.B4yQp | 1));
                return Unit.INSTANCE;
        }
    }
}
