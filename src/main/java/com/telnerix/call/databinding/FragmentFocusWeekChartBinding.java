/*
 * View binding for fragment_focus_week_chart: inflate produces the layout, and bind fetches the
 * week range text, the two week hour texts and the BarChart. bind checks them in that order,
 * returns a binding only when all four are present, and otherwise throws naming the first missing
 * id. The constructor is private, so callers obtain instances only through inflate or bind.
 */
package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.zongjie.time.R;

/**
 * Binding for R.layout.fragment_focus_week_chart: the week picker text, the two summary lines and the bar chart.
 */
public final class FragmentFocusWeekChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView weekRangeText;

  @NonNull
  public final TextView weekHourText;

  @NonNull
  public final TextView weekHourProText;

  @NonNull
  public final BarChart weekChart;

  private FragmentFocusWeekChartBinding(@NonNull LinearLayout rootView, @NonNull TextView weekRangeText,
      @NonNull TextView weekHourText, @NonNull TextView weekHourProText, @NonNull BarChart weekChart) {
    this.rootView = rootView;
    this.weekRangeText = weekRangeText;
    this.weekHourText = weekHourText;
    this.weekHourProText = weekHourProText;
    this.weekChart = weekChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFocusWeekChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true, the root is added to parent
    // afterwards, before binding.
    View root = inflater.inflate(R.layout.fragment_focus_week_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFocusWeekChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the view that was not found.
      id = R.id.week_range_text;
      TextView weekRangeText = ViewBindings.findChildViewById(rootView, id);
      if (weekRangeText == null) {
        break missingId;
      }
      id = R.id.week_hour_text;
      TextView weekHourText = ViewBindings.findChildViewById(rootView, id);
      if (weekHourText == null) {
        break missingId;
      }
      id = R.id.week_hour_pro_text;
      TextView weekHourProText = ViewBindings.findChildViewById(rootView, id);
      if (weekHourProText == null) {
        break missingId;
      }
      id = R.id.week_chart;
      BarChart weekChart = ViewBindings.findChildViewById(rootView, id);
      if (weekChart == null) {
        break missingId;
      }
      // Casting to LinearLayout throws if the layout's root is another type.
      return new FragmentFocusWeekChartBinding((LinearLayout) rootView, weekRangeText, weekHourText,
          weekHourProText, weekChart);
    }
    // For example, with week_chart absent, the three texts are found, the break leaves id on
    // week_chart, and the message ends with week_chart's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
