/*
 * Inflates the number picker layout and wraps its LinearLayout root after confirming it has a
 * label TextView and a WheelView. inflate creates the view without attaching it, adds it to the
 * parent only when requested, and then calls bind. bind checks the label before the wheel and
 * throws, naming the first missing id.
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

public final class WheelPickerNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the root is retained; the label and wheel found in bind are not kept.
   */
  public WheelPickerNumberBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelPickerNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters but is not attached through the inflater; with
    // attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.wheel_picker_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerNumberBinding bind(@NonNull View rootView) {
    // Checks that every required child view is present; the id of the first missing one is reported.
    int id;
    // If both children are missing, the label's id is the one reported, because it is checked
    // first.
    missingId: {
      id = R.id.wheel_picker_number_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.wheel_picker_number_wheel;
      WheelView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new WheelPickerNumberBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
