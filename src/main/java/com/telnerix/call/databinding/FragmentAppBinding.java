/*
 * Wraps the fragment_app layout. inflate builds the tree and passes it to bind, which checks
 * eleven children by id in a fixed order, binds the included toolbar through LayoutToolbarBinding,
 * and keeps six of them plus the RelativeLayout root. The other five, notify, rl_record, tv_today,
 * unlock and user_time_long, must exist for bind to succeed but are not exposed, so they have to
 * be found again from getRoot().
 */
package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerix.call.view.MyFloatAddButton;
import com.zongjie.time.R;

public final class FragmentAppBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MyFloatAddButton floating;

  @NonNull
  public final ImageView ivCloseTips;

  /**
   * The toolbar's binding, built from the child with id layout, through which its own children are
   * reached.
   */
  @NonNull
  public final LayoutToolbarBinding layout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvFloatPermission;

  /**
   * Typed as a LinearLayout because bind looks up tv_tips as one; the name does not reflect the
   * view class.
   */
  @NonNull
  public final LinearLayout tvTips;

  public FragmentAppBinding(@NonNull RelativeLayout rootView, @NonNull MyFloatAddButton floating,
      @NonNull ImageView ivCloseTips, @NonNull LayoutToolbarBinding layout,
      @NonNull RecyclerView rv, @NonNull TextView tvFloatPermission,
      @NonNull LinearLayout tvTips) {
    this.rootView = rootView;
    this.floating = floating;
    this.ivCloseTips = ivCloseTips;
    this.layout = layout;
    this.rv = rv;
    this.tvFloatPermission = tvFloatPermission;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.floating;
      MyFloatAddButton floating = ViewBindings.findChildViewById(rootView, id);
      if (floating == null) {
        break missingId;
      }

      id = R.id.ivCloseTips;
      ImageView ivCloseTips = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTips == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // The toolbar is bound before notify is checked, so a toolbar that lacks one of its own
      // children throws from LayoutToolbarBinding.bind, even if later ids here are also missing.
      LayoutToolbarBinding binding_layout = LayoutToolbarBinding.bind(layout);

      id = R.id.notify;
      // Required for bind to succeed but not passed to the constructor; the same holds for
      // rl_record, tv_today, unlock and user_time_long below.
      TextView notify = ViewBindings.findChildViewById(rootView, id);
      if (notify == null) {
        break missingId;
      }

      id = R.id.rl_record;
      RelativeLayout rlRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.rv;
      // Assigned to RecyclerView, so a view of another class under rv fails with
      // ClassCastException rather than the missing-view error.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_float_permission;
      TextView tvFloatPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatPermission == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      LinearLayout tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.unlock;
      TextView unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      id = R.id.user_time_long;
      TextView userTimeLong = ViewBindings.findChildViewById(rootView, id);
      if (userTimeLong == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the five checked-only views are left out, and
      // the cast requires a RelativeLayout root.
      return new FragmentAppBinding((RelativeLayout) rootView, floating, ivCloseTips,
          binding_layout, rv, tvFloatPermission, tvTips);
    }
    // Because checks stop at the first miss, a layout lacking both rl_record and tv_today reports
    // only rl_record, and fixing it may then reveal tv_today on the next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
