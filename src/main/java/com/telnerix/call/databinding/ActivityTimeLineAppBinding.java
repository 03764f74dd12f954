/*
 * Binds activity_time_line_app: a LinearLayout root with a timeline RecyclerView and a toolbar
 * include. bind finds rv_time_line and then the toolbar under the id title, which it wraps as
 * layoutTitle. Whichever is missing first ends the walk, and its resource name is thrown in a
 * NullPointerException.
 */
package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zongjie.time.R;

public final class ActivityTimeLineAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTimeLine;

  @NonNull
  public final LayoutToolbarBinding layoutTitle;

  public ActivityTimeLineAppBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTimeLine, @NonNull LayoutToolbarBinding layoutTitle) {
    this.rootView = rootView;
    this.rvTimeLine = rvTimeLine;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeLineAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent with attachToRoot false applies the parent's layout params
   * without attaching. The addView that follows then needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityTimeLineAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_time_line_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeLineAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_time_line;
      RecyclerView rvTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeLine == null) {
        break missingId;
      }

      // The toolbar id here is title, taken from the androidx.loader R class, so the layout's
      // toolbar include must carry that id for the lookup to match.
      id = androidx.loader.R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_title = LayoutToolbarBinding.bind(title);

      // The arguments follow the constructor order of root, list and toolbar binding, and the root
      // must be a LinearLayout.
      return new ActivityTimeLineAppBinding((LinearLayout) rootView, rvTimeLine, binding_title);
    }
    // getResourceName expands whichever of the two ids broke out into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
