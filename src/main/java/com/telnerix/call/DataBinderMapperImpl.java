/*
 * Answers data-binding lookups for this module from small static tables and keeps no binders of
 * its own. collectDependencies lists seven mappers from other modules. getLayoutId maps a tag to
 * an id through LayoutIds, and convertBrIdToString reads BrIdNames. Both getDataBinder overloads
 * only check the view's tag and then return null.
 */
package com.telnerix.call;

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
   * Starts empty, so get returns the SparseIntArray default of 0 for any layout id until entries
   * are put here.
   */
  public static final SparseIntArray layoutTagIds = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gzuliyujiang.wheelpicker.DataBinderMapperImpl());
    result.add(new com.github.gzuliyujiang.wheelview.DataBinderMapperImpl());
    result.add(new com.gjiazhe.wavesidebar.DataBinderMapperImpl());
    result.add(new com.garnetro.wechathelper.DataBinderMapperImpl());
    result.add(new com.telnerix.common.DataBinderMapperImpl());
    result.add(new com.telnerix.textview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int id) {
    // Only id 0 is registered, and it maps to "_all"; any other id gets null from SparseArray.get.
    return BrIdNames.brIdNames.get(id);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (layoutTagIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdByName.get(tag);
    // An unknown tag gives 0, the same as a null tag; while layoutIdByName stays empty, that is
    // the result for every tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    if (view != null && view.length != 0) {
      // Only the first view's tag is checked. A null or empty array skips the check and still
      // returns null.
      if (layoutTagIds.get(layoutId) > 0 && view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static final class BrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, "_all");
    }
  }

  public static final class LayoutIds {
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(0);
  }
}
