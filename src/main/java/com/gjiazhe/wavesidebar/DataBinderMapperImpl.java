/*
 * Holds the data-binding lookup tables for the wave side bar module, and every table is empty
 * except the BR name for id 0. Tags resolve to layout id 0, and binder requests return null after
 * a tag check that the empty table never trips. collectDependencies returns the androidx base
 * adapters mapper so the framework can defer to it.
 */
package com.gjiazhe.wavesidebar;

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
   * No layout is listed here, so SparseIntArray.get reports 0 for any id.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list containing only the base adapters mapper.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(1);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A missing layout id yields 0, so the exception needs a positive marker plus a view without a
    // tag.
    int tagRequiredId = tagRequiredIds.get(layoutId);
    if (tagRequiredId > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Both a null tag and a tag the empty map lacks come back as 0.
    if (tag == null) {
      return 0;
    }
    Integer sourceId = LayoutIdMap.layoutIdByName.get(tag);
    if (sourceId != null) {
      return sourceId;
    }
    return 0;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null before touching views[0] when there is no first view to inspect.
    if (views == null || views.length == 0) {
      return null;
    }
    int tagRequiredId = tagRequiredIds.get(layoutId);
    if (tagRequiredId > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Looks up the name for a BR id; only 0 is present ("_all"), and other ids return null.
    return BrIdNames.brIdNames.get(localId);
  }

  public static final class BrIdNames {
    public static final SparseArray<String> brIdNames;
    static {
      brIdNames = new SparseArray<String>(1);
      brIdNames.put(0, "_all");
    }
  }

  public static final class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIdByName;
    static {
      layoutIdByName = new HashMap<String, Integer>(0);
    }
  }
}
