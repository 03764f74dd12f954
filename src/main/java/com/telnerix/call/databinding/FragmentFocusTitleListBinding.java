/*
 * View binding for fragment_focus_title_list. Unlike the other bindings here, bind does no checks:
 * it casts the root to LinearLayout, and the private constructor looks each view up with
 * findViewById. The toolbar include is itself wrapped in a LayoutToolbarBinding, bound from the
 * view with id toolbar_binding.
 */
package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zongjie.time.R;

/**
 * Holds the views of fragment_focus_title_list.
 */
public final class FragmentFocusTitleListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button addButton;

  private FragmentFocusTitleListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbarBinding = LayoutToolbarBinding.bind(rootView.findViewById(R.id.toolbar_binding));
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
    this.addButton = rootView.findViewById(R.id.add_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFocusTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply; the root is added only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_focus_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFocusTitleListBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the root is not a LinearLayout.
    return new FragmentFocusTitleListBinding((LinearLayout) rootView);
  }
}
