/*
 * Maps layout ids and binding ids of the search module for the data binding runtime, and chains to
 * the base adapters mapper through collectDependencies. Its layout tables hold no entries, so both
 * getDataBinder overloads end by returning null and getLayoutId answers 0 for every tag.
 */
package com.obvovan.search;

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
  public static final SparseIntArray viewTypeTags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // viewTypeTags holds no entries, so get falls back to 0 and every layoutId returns null at
    // this check.
    if (viewTypeTags.get(layoutId) <= 0) {
      return null;
    }
    if(view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if (viewTypeTags.get(layoutId) <= 0) {
      return null;
    }
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only BR._all has a name, so any other id gives null from the SparseArray.
    return BrIdNameMap.brIdNames.get(id);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0 before it reaches the HashMap; an unknown tag also yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  public abstract static class BrIdNameMap {
    public static final SparseArray<String> brIdNames;

    static {
      brIdNames = new SparseArray<>(1);
      brIdNames.put(BR._all, "_all");
    }
  }

  public abstract static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds;

    static {
      layoutIds = new HashMap<>(0);
    }
  }
}
