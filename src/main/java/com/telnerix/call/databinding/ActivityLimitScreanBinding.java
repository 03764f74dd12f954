/*
 * Binds the limit screen layout and exposes only its RelativeLayout root. bind first confirms that
 * a TextView with id tv exists under the root and otherwise throws naming that id, so callers get
 * a binding only for a layout of the expected shape.
 */
package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zongjie.time.R;

public final class ActivityLimitScreanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityLimitScreanBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLimitScreanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLimitScreanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; addView does the attaching, so it
    // happens exactly once and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_limit_screan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimitScreanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv;
      // The assignment applies the generic return as a TextView, so a view with this id of an
      // unrelated class throws ClassCastException.
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ActivityLimitScreanBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
