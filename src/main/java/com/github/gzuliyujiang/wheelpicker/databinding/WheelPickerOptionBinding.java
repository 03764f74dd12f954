/*
 * Inflates the option picker layout and wraps its LinearLayout root once a label TextView and a
 * WheelView are found among its children. Both inflate overloads end in bind, which checks the
 * label and then the wheel. If either is absent, bind throws a NullPointerException carrying the
 * full resource name of the first one missing.
 */
package com.github.gzuliyujiang.wheelpicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public final class WheelPickerOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Stores just the root; labelView and wheelView from bind are used only for the presence check.
   */
  public WheelPickerOptionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelPickerOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wheel_picker_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerOptionBinding bind(@NonNull View rootView) {
    // Checks that every required child view is present; the id of the first missing one is reported.
    int id;
    // id is reassigned before each lookup, so breaking out leaves it pointing at the view that was
    // not found.
    missingId: {
      id = R.id.wheel_picker_option_label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.wheel_picker_option_wheel;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      return new WheelPickerOptionBinding((LinearLayout) rootView);
    }
    // For a missing label, the message ends with the resource name of wheel_picker_option_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
