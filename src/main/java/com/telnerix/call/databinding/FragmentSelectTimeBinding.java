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

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.zongjie.time.R;

/** Wraps fragment_select_time: the weekday grid, the start and end pickers and the next button. */
public final class FragmentSelectTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TimeWheelLayout startTimeWheel;

  @NonNull
  public final TimeWheelLayout endTimeWheel;

  @NonNull
  public final Button nextButton;

  private FragmentSelectTimeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
    this.startTimeWheel = rootView.findViewById(R.id.startTime);
    this.endTimeWheel = rootView.findViewById(R.id.endTime);
    this.nextButton = rootView.findViewById(R.id.next_button);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_time, parent, attachToParent);
    return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
  }

  @NonNull
  public static FragmentSelectTimeBinding bind(@NonNull View rootView) {
    return new FragmentSelectTimeBinding((LinearLayout) rootView);
  }
}
