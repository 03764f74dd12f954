/*
 * View binding for the fragment_chart layout: inflate creates the layout and passes its root to
 * bind. bind looks up six required child views by id and builds the binding only when all are
 * found. A missing view ends the lookup at once and throws with the resource name of that id, so a
 * layout that drops or renames a view fails at bind time rather than later.
 */
package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.zongjie.time.R;

/**
 * Holds the views of fragment_chart that ChartFragment binds. All fields are non-null after bind.
 */
public final class FragmentChartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final PieChart chartPie;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timeLineText;

  @NonNull
  public final Toolbar toolbar;

  public FragmentChartBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull PieChart chartPie, @NonNull TextView dateText, @NonNull RecyclerView recyclerView,
      @NonNull TextView timeLineText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.chartPie = chartPie;
    this.dateText = dateText;
    this.recyclerView = recyclerView;
    this.timeLineText = timeLineText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and its layout attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params, while this method
    // decides itself whether to add the root.
    View root = inflater.inflate(R.layout.fragment_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that was
      // not found; findChildViewById searches below rootView, not rootView itself.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.chart_pie;
      PieChart chartPie = ViewBindings.findChildViewById(rootView, id);
      if (chartPie == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time_line_text;
      TextView timeLineText = ViewBindings.findChildViewById(rootView, id);
      if (timeLineText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentChartBinding((LinearLayout) rootView, button, chartPie, dateText,
          recyclerView, timeLineText, toolbar);
    }
    // For example, if chart_pie is missing, button is found first, the break leaves id on
    // chart_pie, and the message ends with chart_pie's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
