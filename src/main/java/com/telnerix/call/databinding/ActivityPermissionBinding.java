/*
 * Binds the permission screen and exposes as fields a LinearLayout root, a nested toolbar binding,
 * a next button and eight UITextView rows. bind resolves twelve ids in a fixed order, builds the
 * toolbar binding partway through, and throws naming the first id it cannot find. It calls the
 * constructor only when every id resolves. The views tv and tv_white are required by bind but have
 * no fields, so callers reach them only through the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerix.common.view.UITextView;
import com.zongjie.time.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UITextView autoBoot;

  @NonNull
  public final UITextView batteryPermission;

  @NonNull
  public final UITextView floatPermission;

  @NonNull
  public final LayoutToolbarBinding layoutTitle;

  @NonNull
  public final Button next;

  @NonNull
  public final UITextView notifyPermission;

  @NonNull
  public final UITextView tvAbView;

  @NonNull
  public final UITextView tvAutoBoot;

  @NonNull
  public final UITextView tvOppoNotify;

  @NonNull
  public final UITextView tvWallpaper;

  /**
   * The arguments follow the field order, so adding a view means changing this signature and the
   * constructor call at the end of bind together.
   */
  public ActivityPermissionBinding(@NonNull LinearLayout rootView, @NonNull UITextView autoBoot,
      @NonNull UITextView batteryPermission, @NonNull UITextView floatPermission,
      @NonNull LayoutToolbarBinding layoutTitle, @NonNull Button next,
      @NonNull UITextView notifyPermission, @NonNull UITextView tvAbView,
      @NonNull UITextView tvAutoBoot, @NonNull UITextView tvOppoNotify,
      @NonNull UITextView tvWallpaper) {
    this.rootView = rootView;
    this.autoBoot = autoBoot;
    this.batteryPermission = batteryPermission;
    this.floatPermission = floatPermission;
    this.layoutTitle = layoutTitle;
    this.next = next;
    this.notifyPermission = notifyPermission;
    this.tvAbView = tvAbView;
    this.tvAutoBoot = tvAutoBoot;
    this.tvOppoNotify = tvOppoNotify;
    this.tvWallpaper = tvWallpaper;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path with id still
    // holding the id it tried; if float_permission and next are both absent, the sequence stops at
    // float_permission and reports that one.
    missingId: {
      id = R.id.auto_boot;
      UITextView autoBoot = ViewBindings.findChildViewById(rootView, id);
      if (autoBoot == null) {
        break missingId;
      }

      id = R.id.battery_permission;
      UITextView batteryPermission = ViewBindings.findChildViewById(rootView, id);
      if (batteryPermission == null) {
        break missingId;
      }

      id = R.id.float_permission;
      UITextView floatPermission = ViewBindings.findChildViewById(rootView, id);
      if (floatPermission == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The toolbar is bound before next is looked up, so a failure inside the toolbar surfaces
      // even when later ids are also missing.
      LayoutToolbarBinding binding_layoutTitle = LayoutToolbarBinding.bind(layoutTitle);

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.notify_permission;
      UITextView notifyPermission = ViewBindings.findChildViewById(rootView, id);
      if (notifyPermission == null) {
        break missingId;
      }

      id = R.id.tv;
      // Typed as TextView, unlike most of its neighbours; the generic lookup casts on assignment,
      // so the view with this id must be a TextView or a subclass of it.
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvAbView;
      UITextView tvAbView = ViewBindings.findChildViewById(rootView, id);
      if (tvAbView == null) {
        break missingId;
      }

      id = R.id.tv_auto_boot;
      UITextView tvAutoBoot = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoBoot == null) {
        break missingId;
      }

      id = R.id.tv_oppo_notify;
      UITextView tvOppoNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvOppoNotify == null) {
        break missingId;
      }

      id = R.id.tv_wallpaper;
      UITextView tvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaper == null) {
        break missingId;
      }

      id = R.id.tv_white;
      UITextView tvWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvWhite == null) {
        break missingId;
      }

      return new ActivityPermissionBinding((LinearLayout) rootView, autoBoot, batteryPermission,
          floatPermission, binding_layoutTitle, next, notifyPermission, tvAbView, tvAutoBoot,
          tvOppoNotify, tvWallpaper);
    }
    // getResourceName gives the full package:id/entry name of the failed id, which is appended to
    // the fixed prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
