/*
 * Binds the activity_set_time layout: a RelativeLayout root with add and save buttons, two lists,
 * a time label, a row container and the toolbar include. bind walks the ids in the written order
 * (add, layout_title, ll_long, ll_period, rv, rvAPP, save, tv_time) and stops at the first one
 * missing. The thrown error therefore names that id and says nothing of later ones. Both inflate
 * overloads reach bind, and the constructor only stores what bind found.
 */
package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerix.common.view.UIButton;
import com.zongjie.time.R;

public final class ActivitySetTimeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final UIButton add;

  @NonNull
  public final LayoutToolbarBinding layoutTitle;

  @NonNull
  public final LinearLayout llLong;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvApp;

  @NonNull
  public final UIButton save;

  @NonNull
  public final TextView tvTime;

  public ActivitySetTimeBinding(@NonNull RelativeLayout rootView, @NonNull UIButton add,
      @NonNull LayoutToolbarBinding layoutTitle, @NonNull LinearLayout llLong,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvApp, @NonNull UIButton save,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.add = add;
    this.layoutTitle = layoutTitle;
    this.llLong = llLong;
    this.rv = rv;
    this.rvApp = rvApp;
    this.save = save;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToRoot false gives the root the parent's layout params without
   * attaching it. The manual addView that follows needs a non-null parent whenever attachToParent
   * is true.
   */
  @NonNull
  public static ActivitySetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add;
      UIButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included toolbar is wrapped in its own LayoutToolbarBinding, so callers reach its
      // children through layoutTitle rather than through a bare View.
      LayoutToolbarBinding binding_layoutTitle = LayoutToolbarBinding.bind(layoutTitle);

      id = R.id.ll_long;
      LinearLayout llLong = ViewBindings.findChildViewById(rootView, id);
      if (llLong == null) {
        break missingId;
      }

      // ll_period is checked for presence only: its absence makes bind throw, yet the holder gets
      // no reference to it.
      id = R.id.ll_period;
      LinearLayout llPeriod = ViewBindings.findChildViewById(rootView, id);
      if (llPeriod == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The lookup id is rvAPP while the field is rvApp; this local is what ends up in that field.
      id = R.id.rvAPP;
      RecyclerView rvAPP = ViewBindings.findChildViewById(rootView, id);
      if (rvAPP == null) {
        break missingId;
      }

      id = R.id.save;
      UIButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. rv and rvAPP share the RecyclerView type, so their
      // order here alone decides which field gets which list.
      return new ActivitySetTimeBinding((RelativeLayout) rootView, add, binding_layoutTitle, llLong,
          rv, rvAPP, save, tvTime);
    }
    // For example, if every view through rv was found but rvAPP was not, id still holds rvAPP and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
