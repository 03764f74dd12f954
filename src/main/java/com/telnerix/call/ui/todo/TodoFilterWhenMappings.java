/*
 * Holds a lookup table from TaskFilter ordinal to a fixed case number, from 1 for COLLECTION
 * through 6 for COMPLETED. A switch over a filter can then branch on these stable numbers rather
 * than on ordinals.
 */
package com.telnerix.call.ui.todo;

public abstract class TodoFilterWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the current TaskFilter count; slots never set stay 0, which no case value
        // matches.
        int[] mapping = new int[TodoViewModel.TaskFilter.values().length];
        // Each assignment is guarded on its own, so a constant missing from TaskFilter at run time
        // only leaves its slot at 0 and does not fail the class initializer.
        try {
            mapping[TodoViewModel.TaskFilter.COLLECTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TodoViewModel.TaskFilter.TODAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TodoViewModel.TaskFilter.TOMORROW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TodoViewModel.TaskFilter.THIS_WEEK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TodoViewModel.TaskFilter.UPCOMING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TodoViewModel.TaskFilter.COMPLETED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
