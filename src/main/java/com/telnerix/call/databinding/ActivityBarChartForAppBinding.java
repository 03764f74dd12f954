/*
 * Wraps the views of the activity_bar_chart_for_app layout: two BarChart widgets, the day and week
 * time labels, and a toolbar binding. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each required child by id in a fixed order and stops at the first missing
 * one, throwing with its resource name. Otherwise it returns a binding whose fields point at the
 * views it found.
 */
package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.zongjie.time.R;

public final class ActivityBarChartForAppBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BarChart dayChart;

    @NonNull
    public final LayoutToolbarBinding layoutTitle;

    @NonNull
    public final TextView tvDayTime;

    @NonNull
    public final TextView tvWeekTime;

    @NonNull
    public final BarChart weekChart;

    public ActivityBarChartForAppBinding(@NonNull ConstraintLayout root,
                                          @NonNull BarChart dayChart,
                                          @NonNull LayoutToolbarBinding layoutTitle,
                                          @NonNull TextView tvDayTime,
                                          @NonNull TextView tvWeekTime,
                                          @NonNull BarChart weekChart) {
        this.root = root;
        this.dayChart = dayChart;
        this.layoutTitle = layoutTitle;
        this.tvDayTime = tvDayTime;
        this.tvWeekTime = tvWeekTime;
        this.weekChart = weekChart;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Inflate and bind activity_bar_chart_for_app
     *
     * @param    inflater        the LayoutInflater.
     * @param    root            the root ViewGroup.
     * @param    attachToRoot    true if you want to attach it to your root, false otherwise.
     * @return ActivityBarChartForAppBinding its generated binding class.
     */
    @NonNull
    public static ActivityBarChartForAppBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // The parent is used only for layout parameters; bind receives the inflated root itself,
        // not the parent.
        View rootView = inflater.inflate(R.layout.activity_bar_chart_for_app, root, false);
        if (attachToRoot) {
            // Throws NullPointerException if attachToRoot is true and root is null.
            root.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Inflate and bind activity_bar_chart_for_app
     *
     * @param    inflater        the LayoutInflater.
     * @return ActivityBarChartForAppBinding its generated binding class.
     */
    @NonNull
    public static ActivityBarChartForAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given root view to a new binding.
     *
     * @param    rootView that will be bound.
     * @return ActivityBarChartForAppBinding its generated binding class.
     */
    @NonNull
    public static ActivityBarChartForAppBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        // A break leaves this block with id set to the lookup that failed, so the code after the
        // block reports that child.
        missingId: {
            id = R.id.day_chart;
            BarChart dayChart = ViewBindings.findChildViewById(rootView, id);
            if (dayChart == null) {
                break missingId;
            }

            // The toolbar view is found by the id title from androidx.loader.R, not by a
            // layout_title id. Whatever view carries that id is passed to
            // LayoutToolbarBinding.bind.
            id = androidx.loader.R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            LayoutToolbarBinding binding_layoutTitle = LayoutToolbarBinding.bind(title);

            id = R.id.tv_day_time;
            TextView tvDayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDayTime == null) {
                break missingId;
            }

            id = R.id.tv_week_time;
            TextView tvWeekTime = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekTime == null) {
                break missingId;
            }

            id = R.id.week_chart;
            BarChart weekChart = ViewBindings.findChildViewById(rootView, id);
            if (weekChart == null) {
                break missingId;
            }

            // The argument order must match the constructor: root, dayChart, the toolbar binding,
            // the two labels, then weekChart. The cast throws ClassCastException if the root is
            // not a ConstraintLayout.
            return new ActivityBarChartForAppBinding((ConstraintLayout) rootView
            , dayChart
            , binding_layoutTitle
            , tvDayTime
            , tvWeekTime
            , weekChart);
        }
        // Example: if tv_week_time is absent, day_chart, title and tv_day_time are all found
        // first, id ends as R.id.tv_week_time, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
