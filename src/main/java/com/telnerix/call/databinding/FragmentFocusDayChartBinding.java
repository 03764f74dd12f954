/*
 * View binding for fragment_focus_day_chart, holding seven required views: the month-day, year and
 * lunar texts, the current-day frame and its text, a CalendarView and a RecyclerView. inflate
 * hands the inflated root to bind, which checks the views in that order and throws on the first
 * one it cannot find, naming its resource. The constructor is private, so a binding exists only
 * when every view was found.
 */
package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.zongjie.time.R;

/**
 * Binding for R.layout.fragment_focus_day_chart: the date header, the calendar and the session list.
 */
public final class FragmentFocusDayChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthDayText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView lunarText;

  @NonNull
  public final FrameLayout currentDayLayout;

  @NonNull
  public final TextView currentDayText;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFocusDayChartBinding(@NonNull LinearLayout rootView, @NonNull TextView monthDayText,
      @NonNull TextView yearText, @NonNull TextView lunarText, @NonNull FrameLayout currentDayLayout,
      @NonNull TextView currentDayText, @NonNull CalendarView calendarView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.monthDayText = monthDayText;
    this.yearText = yearText;
    this.lunarText = lunarText;
    this.currentDayLayout = currentDayLayout;
    this.currentDayText = currentDayText;
    this.calendarView = calendarView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFocusDayChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; with attachToParent it is added here, so a parent
    // must then be given.
    View root = inflater.inflate(R.layout.fragment_focus_day_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFocusDayChartBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup; a break out of this labelled block leaves id on
    // the first missing view for the message below.
    missingId: {
      id = R.id.month_day_text;
      TextView monthDayText = ViewBindings.findChildViewById(rootView, id);
      if (monthDayText == null) {
        break missingId;
      }
      id = R.id.year_text;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }
      id = R.id.lunar_text;
      TextView lunarText = ViewBindings.findChildViewById(rootView, id);
      if (lunarText == null) {
        break missingId;
      }
      id = R.id.current_day_layout;
      FrameLayout currentDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentDayLayout == null) {
        break missingId;
      }
      id = R.id.current_day_text;
      TextView currentDayText = ViewBindings.findChildViewById(rootView, id);
      if (currentDayText == null) {
        break missingId;
      }
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }
      // recycler_view is also an id in fragment_chart; findChildViewById searches only under this
      // root, so the match is this layout's list.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentFocusDayChartBinding((LinearLayout) rootView, monthDayText, yearText,
          lunarText, currentDayLayout, currentDayText, calendarView, recyclerView);
    }
    // getResourceName turns the int id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
