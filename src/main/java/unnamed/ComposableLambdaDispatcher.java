/*
 * Re-invokes one of thirty composable targets from a single Function2 object, so one class can
 * serve as the restart lambda for all of them. A constructor records up to three captured
 * arguments, the caller's changed flags and a branch number. invoke(composer, int) casts the
 * captured values back to the chosen target's parameter types and calls it with the supplied
 * Composer. Branches that call app screens set bit 0 of the flags, pass them through
 * updateChangedFlags and return Unit. Branches that call helper functions hand over the raw flags
 * and the int, and return the helper's own result.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material.AlertDialogKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import app.usage.DailyStatsContentKt;
import app.usage.MonthlyStatsContentKt;
import app.usage.WeeklyStatsContentKt;
import app.usage.ui.UsageScreensKt;

import app.focus.DailyFocusRecord;
import app.focus.FocusRecordScreenKt;
import app.focus.FocusStatsScreenKt;

import app.main.AppHelpers;

import com.telnerix.call.data.FocusCategory;
import com.telnerix.call.data.FocusItem;
import com.telnerix.call.data.TimeSegment;
import com.telnerix.call.model.DailyStats;
import com.telnerix.call.model.MonthlyStats;
import com.telnerix.call.model.WeeklyStats;
import com.telnerix.call.ui.common.PasswordSettingDialogKt;
import com.telnerix.call.ui.components.ActionButtonKt;
import com.telnerix.call.ui.components.TimeSelectionDialogKt;
import com.telnerix.call.ui.components.calendar.MonthPickerDialogKt;
import com.telnerix.call.ui.components.calendar.helper.DateSelection;
import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.Emoji;
import com.telnerix.call.ui.components.compose_emoji_picker.presentation.EmojiPickerKt;
import com.telnerix.call.ui.focus.FocusStatsViewModel;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

/**
 * Restart lambda shared by several composables; {@code branch} selects which one is re-invoked.
 */
public final class ComposableLambdaDispatcher implements Function2 {
    /**
     * Captured value that each target receives as its second argument, except branch 14, which
     * takes it first. The five-argument constructor fills it from its second parameter.
     */
    public final Object param1;

    /**
     * Captured value passed as the target's first argument, or as its second in branch 14. The
     * five-argument constructor fills it from its first parameter.
     */
    public final Object param2;

    /**
     * Captured value that every branch passes as the target's third argument. Its type depends on
     * the branch, for example a Function2 content lambda in branch 14 or a FocusStatsViewModel in
     * branch 27.
     */
    public final Object param3;

    /**
     * Changed-flags bitmask of the original call. App-screen branches send flags | 1 through
     * updateChangedFlags, while helper branches pass it unchanged next to the int that invoke
     * receives.
     */
    public final int flags;

    /**
     * Chooses the target in invoke. Values 0 to 28 have their own cases, and any other value,
     * whether 29, negative or larger, falls to the category edit dialog in the default case.
     */
    public final int branch;

    /**
     * Fixed to branch 14. It stores the back stack entry in param1 and the state holder in param2,
     * which matches the order case 14 reads them back. Building the same target with the
     * five-argument constructor would need the state holder as its first argument and the entry as
     * its second.
     */
    public ComposableLambdaDispatcher(NavBackStackEntry navBackStackEntry, SaveableStateHolder saveableStateHolder, Function2 function2, int flags) {
        this.branch = 14;
        this.param1 = navBackStackEntry;
        this.param2 = saveableStateHolder;
        this.param3 = function2;
        this.flags = flags;
    }

    // The first argument is the composable's first parameter and is kept in param2.
    public ComposableLambdaDispatcher(Object first, Object second, Object third, int flags, int branch) {
        this.branch = branch;
        // The arguments are stored swapped, and the cases read param2 before param1, so most
        // targets receive first, second, third in the order the constructor was called.
        this.param2 = first;
        this.param1 = second;
        this.param3 = third;
        this.flags = flags;
    }

    /**
     * Receives a Composer and a boxed Integer. The casts assume the field types match what was
     * stored for this branch, so a mismatch throws ClassCastException here when invoked, not when
     * the object is built.
     */
    @Override
    public final Object invoke(Object composer, Object i) {
        switch (branch) {
            // App-screen branch. For example, flags 4 becomes 4 | 1 = 5, and updateChangedFlags
            // turns that into the value showAppUsageDetail receives. The result is always Unit.
            case 0:
                NavHostController navController = (NavHostController) param2;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) param1;
                LocalDate selectedDate = (LocalDate) param3;
                Composer c = (Composer) composer;
                ((Integer) i).intValue();
                UsageScreensKt.showAppUsageDetail(
                        navController, backStackEntry, selectedDate,
                        c, RecomposeScopeImplKt.updateChangedFlags(flags | 1)
                );
                return Unit.INSTANCE;
            // Helper branch. The captured values, the raw flags and the unboxed int go to the
            // helper, and whatever it returns is handed back unchanged, so the result need not be
            // Unit.
            case 1:
                return (Object) CanvasKt.a9fZx(
                        (Modifier) param2,
                        (String) param1,
                        (Function1) param3,
                        flags,
                        (Composer) composer,
                        ((Integer) i).intValue()
                );
            case 2:
                return (Object) DefaultTextContextMenuDropdownProvider_androidKt.Lk9Xo(
                        (TextContextMenuSession) param2,
                        (TextContextMenuDataProvider) param1,
                        (Function0) param3,
                        flags,
                        (Composer) composer,
                        ((Integer) i).intValue()
                );
            case 3:
                return (Object) BasicTextContextMenuProviderKt.Zy7Wt(
                        (ProvidableCompositionLocal) param2,
                        (Function5) param1,
                        (Function2) param3,
                        flags,
                        (Composer) composer,
                        ((Integer) i).intValue()
                );
            case 4:
                return (Object) AndroidSelectionHandles_androidKt.c3T8v(
                        (OffsetProvider) param2,
                        (Alignment) param1,
                        (Function2) param3,
                        flags,
                        (Composer) composer,
                        ((Integer) i).intValue()
                );

            case 5:
                return (Object) AlertDialogKt.x2NmP(
                        (ColumnScope) param2,
                        (Function2) param1,
                        (Function2) param3,
                        flags,
                        (Composer) composer,
                        ((Integer) i).intValue()
                );
            case 6:
                return (Object) BackdropScaffoldKt.a9fZx(
                        (BackdropValue) param2,
                        (Function2) param1,
                        (Function2) param3,
                        flags,
                        (Composer) composer,
                        ((Integer) i).intValue()
                );
            case 7:
                return (Object) ExposedDropdownMenu_androidKt.a9fZx(
                        (View) param2,
                        (Density) param1,
                        (Function0) param3,
                        flags,
                        (Composer) composer,
                        ((Integer) i).intValue()
                );
            case 8:
                return (Object) SegmentedButtonKt.q7LXm(
                        (Function2) param2,
                        (Function2) param1,
                        (PaddingValues) param3,
                        flags,
                        (Composer) composer,
                        ((Integer) i).intValue()
                );
            case 9:
                return (Object) TimePickerDialogKt.c3T8v(
                        (Function2) param2,
                        (Function2) param1,
                        (Function3) param3,
                        flags,
                        (Composer) composer,
                        ((Integer) i).intValue()
                );
            // Only param2 is cast here. param1 and param3 are passed as plain Object with no type
            // check in this class.
            case 10:
                return (Object) ComposableLambdaImpl.F8oLp(
                        (ComposableLambdaImpl) param2,
                        param1,
                        param3,
                        flags,
                        (Composer) composer,
                        ((Integer) i).intValue()
                );
            // param1 is passed uncast, as in branch 10, while the registry in param2 and the
            // Function2 in param3 are cast.
            case 11:
                return (Object) RetainedValuesStoreRegistry.B4yQp(
                        (RetainedValuesStoreRegistry) param2,
                        param1,
                        (Function2) param3,
                        flags,
                        (Composer) composer,
                        ((Integer) i).intValue()
                );
            // Branches 12 and 13 share a LifecycleOwner as the first argument but differ in the
            // scope type they cast param1 to: resume/pause here, start/stop in 13.
            case 12:
                return (Object) LifecycleEffectKt.a9fZx(
                        (LifecycleOwner) param2,
                        (LifecycleResumePauseEffectScope) param1,
                        (Function1) param3,
                        flags,
                        (Composer) composer,
                        ((Integer) i).intValue()
                );
            case 13:
                return (Object) LifecycleEffectKt.Zy7Wt(
                        (LifecycleOwner) param2,
                        (LifecycleStartStopEffectScope) param1,
                        (Function1) param3,
                        flags,
                        (Composer) composer,
                        ((Integer) i).intValue()
                );
            // The only case that reads param1 before param2. This matches the dedicated
            // four-argument constructor, so entry, holder and content still arrive in constructor
            // order.
            case 14:
                return (Object) NavBackStackEntryProviderKt.c3T8v(
                        (NavBackStackEntry) param1,
                        (SaveableStateHolder) param2,
                        (Function2) param3,
                        flags,
                        (Composer) composer,
                        ((Integer) i).intValue()
                );
            // Like branch 0, this calls the card directly with flags | 1 after updateChangedFlags
            // and returns Unit rather than a helper result.
            case 15:
                DailyStats overviewData = (DailyStats) param2;
                String packageName = (String) param1;
                Function0 onAppClick = (Function0) param3;
                Composer c15 = (Composer) composer;
                ((Integer) i).intValue();
                DailyStatsContentKt.CoreMetricsCard(
                        overviewData, packageName, onAppClick,
                        c15, RecomposeScopeImplKt.updateChangedFlags(flags | 1)
                );
                return Unit.INSTANCE;
            case 16:
                MonthlyStats monthlyStats = (MonthlyStats) param2;
                String currentPackageName = (String) param1;
                Function1<String, Unit> onAppSelected = (Function1<String, Unit>) param3;
                Composer c16 = (Composer) composer;
                ((Integer) i).intValue();
                // compositionKey is only the flags with bit 0 set, e.g. 6 | 1 = 7. It is not a
                // composite key hash.
                int compositionKey = flags | 1;
                MonthlyStatsContentKt.AppSwitchSelector(
                        monthlyStats, currentPackageName,
                        onAppSelected, c16, RecomposeScopeImplKt.updateChangedFlags(compositionKey)
                );
                return Unit.INSTANCE;

            case 17:
                WeeklyStats weeklyStats = (WeeklyStats) param2;
                String packageName17 = (String) param1;
                Function0 onAppClick17 = (Function0) param3;
                Composer c17 = (Composer) composer;
                ((Integer) i).intValue();
                int compositionKey17 = flags | 1;
                WeeklyStatsContentKt.WeeklyOverviewCard(
                        weeklyStats, packageName17, onAppClick17,
                        c17, RecomposeScopeImplKt.updateChangedFlags(compositionKey17)
                );
                return kotlin.Unit.INSTANCE;
            // Branches 18 to 22 call app components but use the helper-style call, passing the raw
            // flags plus the int and returning the callee's result.
            case 18:
                return (Object) PasswordSettingDialogKt.showVerifyPasswordDialog(
                        (String) param2,
                        (Function0) param1,
                        (Function0) param3,
                        flags,
                        (Composer) composer,
                        ((Integer) i).intValue()
                );
            case 19:
                return (Object) ActionButtonKt.recomposeActionButton(
                        (ImageVector) param2,
                        (String) param1,
                        (Function0) param3,
                        flags,
                        (Composer) composer,
                        ((Integer) i).intValue()
                );
            case 20:
                return (Object) TimeSelectionDialogKt.updateTimeItem(
                        (TimeSegment) param2,
                        (Function0) param1,
                        (Function0) param3,
                        flags,
                        (Composer) composer,
                        ((Integer) i).intValue()
                );
            case 21:
                return (Object) MonthPickerDialogKt.invokeMonthPickerDialog(
                        (YearMonth) param2,
                        (Function1) param1,
                        (Function0) param3,
                        flags,
                        (Composer) composer,
                        ((Integer) i).intValue()
                );
            case 22:
                return (Object) EmojiPickerKt.recomposeEmojiItem(
                        (Emoji) param2,
                        (Function1) param1,
                        (Function1) param3,
                        flags,
                        (Composer) composer,
                        ((Integer) i).intValue()
                );
            // Branches 23 to 25 drive focus-record UI. Branches 23 and 25 cast param2 to a
            // FocusItem and branch 24 to a DailyFocusRecord, with callbacks in the other two
            // slots.
            case 23:
                FocusItem focusItem = (FocusItem) param2;
                Function0 onDismiss = (Function0) param1;
                Function1 onSave = (Function1) param3;
                Composer c23 = (Composer) composer;
                ((Integer) i).intValue();
                FocusRecordScreenKt.EditRecordDialog(
                        focusItem, onDismiss, onSave,
                        c23, RecomposeScopeImplKt.updateChangedFlags(flags | 1)
                );
                return Unit.INSTANCE;
            case 24:
                DailyFocusRecord record = (DailyFocusRecord) param2;
                Function1 onEditRecord = (Function1) param1;
                Function1 onOpenDeleteDialog = (Function1) param3;
                Composer c24 = (Composer) composer;
                ((Integer) i).intValue();
                FocusRecordScreenKt.DailyRecordGroup(
                        record, onEditRecord, onOpenDeleteDialog,
                        c24, RecomposeScopeImplKt.updateChangedFlags(flags | 1)
                );
                return Unit.INSTANCE;
            case 25:
                FocusItem item = (FocusItem) param2;
                Function1 onEdit = (Function1) param1;
                Function1 onDelete = (Function1) param3;
                Composer c25 = (Composer) composer;
                ((Integer) i).intValue();
                FocusRecordScreenKt.RecordItem(
                        item, onEdit, onDelete,
                        c25, RecomposeScopeImplKt.updateChangedFlags(flags | 1)
                );
                return Unit.INSTANCE;
            // All three captured values are callbacks, passed as previous, next and pick-date in
            // constructor order.
            case 26:
                Function0 onPrevious26 = (Function0) param2;
                Function0 onNext26 = (Function0) param1;
                Function0 onPickDate26 = (Function0) param3;
                Composer c26 = (Composer) composer;
                ((Integer) i).intValue();
                int updateChangedFlags26 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                FocusStatsScreenKt.SelectDateView(onPrevious26, onNext26, onPickDate26, c26, updateChangedFlags26);
                return Unit.INSTANCE;
            case 27:
                Function0 onNavigateBack = (Function0) param2;
                Function0 onNavigateToSettings = (Function0) param1;
                FocusStatsViewModel viewModel27 = (FocusStatsViewModel) param3;
                Composer c27 = (Composer) composer;
                ((Integer) i).intValue();
                FocusStatsScreenKt.FocusStatsScreen(
                        onNavigateBack,
                        onNavigateToSettings,
                        viewModel27,
                        c27,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1)
                );
                return Unit.INSTANCE;
            // items is a raw List, so its elements are not type-checked before the card receives
            // them.
            case 28:
                List items = (List) param2;
                DateSelection dateSelection = (DateSelection) param1;
                Function0 onNavigateToCategoryStats = (Function0) param3;
                Composer c28 = (Composer) composer;
                ((Integer) i).intValue();
                FocusStatsScreenKt.FocusCategoryDistributionCard(
                        items,
                        dateSelection,
                        onNavigateToCategoryStats,
                        c28,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1)
                );
                return Unit.INSTANCE;
            // Reached by branch 29 and by any branch value without its own case. It casts param2
            // to FocusCategory, so an unexpected branch number throws ClassCastException unless
            // param2 happens to be a FocusCategory or null.
            default:
                FocusCategory focusCategory = (FocusCategory) param2;
                Function0 onDismiss29 = (Function0) param1;
                Function3 onSave29 = (Function3) param3;
                Composer c29 = (Composer) composer;
                ((Integer) i).intValue();
                AppHelpers.CategoryEditDialog(focusCategory, onDismiss29, onSave29, c29, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }


}
