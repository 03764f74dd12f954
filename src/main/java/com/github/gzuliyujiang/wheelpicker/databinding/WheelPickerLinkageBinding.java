/*
 * Inflates the linkage layout and wraps its FrameLayout root after checking for a label and a
 * WheelView at each of the first, second and third positions, plus a ProgressBar. inflate creates
 * the view unattached, adds it to the parent only on request, and then calls bind. bind walks the
 * seven ids in a fixed order and throws on the first absent one.
 */
package com.github.gzuliyujiang.wheelpicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public final class WheelPickerLinkageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Keeps only the root; the seven children verified in bind are dropped after the check.
   */
  public WheelPickerLinkageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelPickerLinkageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the result is a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.wheel_picker_linkage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerLinkageBinding bind(@NonNull View rootView) {
    // Checks that every required child view is present; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.wheel_picker_linkage_first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_linkage_first_wheel;
      WheelView firstWheel = ViewBindings.findChildViewById(rootView, id);
      if (firstWheel == null) {
        break missingId;
      }

      // The loading indicator is checked between the first and second positions, so its id is
      // reported when the first label and wheel exist but the ProgressBar does not.
      id = R.id.wheel_picker_linkage_loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.wheel_picker_linkage_second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_linkage_second_wheel;
      WheelView secondWheel = ViewBindings.findChildViewById(rootView, id);
      if (secondWheel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_linkage_third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_linkage_third_wheel;
      WheelView thirdWheel = ViewBindings.findChildViewById(rootView, id);
      if (thirdWheel == null) {
        break missingId;
      }

      // The root must be a FrameLayout, unlike the other picker layouts here, whose roots are cast
      // to LinearLayout.
      return new WheelPickerLinkageBinding((FrameLayout) rootView);
    }
    // id still holds the value assigned just before the failing lookup, e.g.
    // wheel_picker_linkage_third_label when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
