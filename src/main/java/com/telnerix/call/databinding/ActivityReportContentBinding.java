/*
 * Binds the report content screen but keeps only its LinearLayout root, so callers reach its
 * buttons, switches, picker and seek bar through the root. bind still resolves fourteen ids in a
 * fixed order, including binding the nested toolbar, and throws naming the first id that is
 * absent. Only a root that has all of them yields a binding. Each lookup casts to its declared
 * class, so the layout must also give each id a view of that class.
 */
package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;
import com.zongjie.time.R;

public final class ActivityReportContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityReportContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below attaches once when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_report_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.end_time;
      Button endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Binding the toolbar applies its own checks to the toolbar's children, and any exception it
      // raises propagates out of this bind.
      LayoutToolbarBinding binding_layoutTitle = LayoutToolbarBinding.bind(layoutTitle);

      // The ids ll__show_key and tv__show_key contain a double underscore, so any rename in the
      // layout must keep that exact spelling to match these references.
      id = R.id.ll__show_key;
      LinearLayout llShowKey = ViewBindings.findChildViewById(rootView, id);
      if (llShowKey == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice_speed;
      LinearLayout llVoiceSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceSpeed == null) {
        break missingId;
      }

      id = R.id.number_picker;
      // This NumberPicker is the com.shawnlin.numberpicker class, not android.widget.NumberPicker,
      // so the layout must use that library's view for this id.
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.seek_voice_speed;
      SeekBar seekVoiceSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekVoiceSpeed == null) {
        break missingId;
      }

      id = R.id.start_time;
      Button startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.switch_report_name;
      // Switch here is android.widget.Switch; a layout that uses another switch class for these
      // ids fails at the implicit cast.
      Switch switchReportName = ViewBindings.findChildViewById(rootView, id);
      if (switchReportName == null) {
        break missingId;
      }

      id = R.id.switch_report_phone;
      Switch switchReportPhone = ViewBindings.findChildViewById(rootView, id);
      if (switchReportPhone == null) {
        break missingId;
      }

      id = R.id.switch_show_key;
      Switch switchShowKey = ViewBindings.findChildViewById(rootView, id);
      if (switchShowKey == null) {
        break missingId;
      }

      id = R.id.switch_voice;
      Switch switchVoice = ViewBindings.findChildViewById(rootView, id);
      if (switchVoice == null) {
        break missingId;
      }

      id = R.id.tv__show_key;
      TextView tvShowKey = ViewBindings.findChildViewById(rootView, id);
      if (tvShowKey == null) {
        break missingId;
      }

      id = R.id.tv_voice_speed;
      TextView tvVoiceSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceSpeed == null) {
        break missingId;
      }

      return new ActivityReportContentBinding((LinearLayout) rootView);
    }
    // The message uses the resource name of the last id tried, so a missing seek bar gives the
    // prefix followed by the package:id/seek_voice_speed form of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
