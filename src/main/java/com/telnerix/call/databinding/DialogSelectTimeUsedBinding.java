/*
 * Gives typed access to the dialog_select_time_used layout. inflate creates the tree and passes it
 * to bind, which requires a userTime TimeWheelLayout before it wraps the LinearLayout root. Only
 * the root is kept, so the picker is reached through getRoot().
 */
package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.zongjie.time.R;

public final class DialogSelectTimeUsedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogSelectTimeUsedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTimeUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTimeUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_select_time_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTimeUsedBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.userTime;
      // Presence check only; a view of another class under this id throws ClassCastException at
      // the assignment.
      TimeWheelLayout userTime = ViewBindings.findChildViewById(rootView, id);
      if (userTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DialogSelectTimeUsedBinding((LinearLayout) rootView);
    }
    // Reached only through the break, so id is userTime here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
