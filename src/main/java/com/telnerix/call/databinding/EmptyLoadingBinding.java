/*
 * Gives typed access to the empty_loading layout, keeping only its RelativeLayout root. bind looks
 * up no children by id; it rejects a null root and casts it.
 */
package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zongjie.time.R;

public final class EmptyLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public EmptyLoadingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.empty_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLoadingBinding bind(@NonNull View rootView) {
    // A null root is the only failure named here; a root that is not a RelativeLayout throws
    // ClassCastException at the next step.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout view = (RelativeLayout) rootView;
    return new EmptyLoadingBinding(view);
  }
}
