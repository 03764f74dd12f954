/*
 * Wraps the inflated window_lock_screen layout in a holder whose only field is its RelativeLayout
 * root. Both inflate overloads build the view tree and pass it to bind, which checks that every
 * required child id is present before wrapping the root. getRoot then hands that same root back to
 * callers.
 */
package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zongjie.time.R;

public final class WindowLockScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public WindowLockScreenBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below, because inflate with true returns
    // the parent instead of the new view, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.window_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowLockScreenBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break out of the labelled block the
    // error message names the exact view that failed.
    int id;
    missingId: {
      id = R.id.iv_orientation;
      ImageView ivOrientation = ViewBindings.findChildViewById(rootView, id);
      if (ivOrientation == null) {
        break missingId;
      }

      id = R.id.iv_quit;
      ImageView ivQuit = ViewBindings.findChildViewById(rootView, id);
      if (ivQuit == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.iv_time_change;
      ImageView ivTimeChange = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeChange == null) {
        break missingId;
      }

      id = R.id.iv_white_list_switch;
      ImageView ivWhiteListSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteListSwitch == null) {
        break missingId;
      }

      id = R.id.rl_menu;
      RelativeLayout rlMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout; a missing
      // view checked before this point is reported first.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new WindowLockScreenBinding(rootView2);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
