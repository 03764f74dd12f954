package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zongjie.time.R;

/**
 * Holds the views of fragment_lock_screen.
 */
public final class FragmentLockScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding layoutBinding;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RecyclerView titleRecyclerView;

  @NonNull
  public final Button btStart;

  private FragmentLockScreenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.layoutBinding = LayoutToolbarBinding.bind(rootView.findViewById(R.id.layout_binding));
    this.timeText = rootView.findViewById(R.id.time_text);
    this.titleRecyclerView = rootView.findViewById(R.id.title_recycler_view);
    this.btStart = rootView.findViewById(R.id.bt_start);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockScreenBinding bind(@NonNull View rootView) {
    return new FragmentLockScreenBinding((LinearLayout) rootView);
  }
}
