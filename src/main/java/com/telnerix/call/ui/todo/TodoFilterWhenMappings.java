package com.telnerix.call.ui.todo;

public abstract class TodoFilterWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the current FilterType count; slots never set stay 0, which no case value
        // matches.
        int[] mapping = new int[TodoViewModel.FilterType.values().length];
        // Each lookup is guarded alone, so a missing constant leaves only its slot at 0 instead of
        // failing the whole static initializer.
        try {
            mapping[TodoViewModel.FilterType.COLLECTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TodoViewModel.FilterType.TODAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TodoViewModel.FilterType.TOMORROW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TodoViewModel.FilterType.THIS_WEEK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TodoViewModel.FilterType.UPCOMING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TodoViewModel.FilterType.COMPLETED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
