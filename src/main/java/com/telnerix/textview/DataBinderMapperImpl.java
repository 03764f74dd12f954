/*
 * Provides the data binding lookups for this module, with lookup tables that start empty apart
 * from the BR id 0 name "_all". While the tables stay that way, both getDataBinder overloads
 * return null, getLayoutId returns 0 and convertBrIdToString names only id 0. collectDependencies
 * hands the base adapters mapper to the data binding runtime so lookups can fall through to it.
 */
package com.telnerix.textview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a missing key, so while this array is empty the tag checks
   * below never run.
   */
  public static final SparseIntArray bindingIds = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int bindingId) {
    // A positive value marks the id as one whose view must carry a tag; otherwise the call goes
    // straight to returning null.
    if(bindingIds.get(bindingId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get yields null for a missing key, so any id other than 0 returns null here.
    return BrIdNames.brIdNames.get(localId);
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // An unknown tag gives null from the map, which becomes 0 here instead of failing when it is
    // unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> listDeps = new ArrayList<DataBinderMapper>(1);
    listDeps.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return listDeps;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int bindingId) {
    // Returns early so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    if(bindingIds.get(bindingId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static final class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }

  public static final class BrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<>(1);

    static {
      brIdNames.put(0, "_all");
    }
  }
}
