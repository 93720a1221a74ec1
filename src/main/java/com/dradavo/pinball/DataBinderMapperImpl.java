/*
 * Acts as the androidx data binding mapper for this package, but registers no layouts of its own.
 * Because viewTagRequiredIds and LayoutIdMap are both empty, both getDataBinder overloads return
 * null and getLayoutId returns 0. collectDependencies hands the library the six other mappers,
 * which handle the layouts this class does not. convertBrIdToString resolves only id 0, to "_all",
 * and returns null for any other id.
 */
package com.dradavo.pinball;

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
   * Empty, so get returns the SparseIntArray default of 0 for every layout id, and neither tag
   * check below throws.
   */
  public static final SparseIntArray viewTagRequiredIds = new SparseIntArray(0);

  public abstract static class LayoutIdMap {
    /**
     * No layout tags are registered, so getLayoutId falls through to 0 for every non-null tag.
     */
    public static final HashMap sKeys = new HashMap(0);
  }

  public abstract static class BrIdMap {
    public static final SparseArray sKeys = new SparseArray(1);

    static {
      // Id 0 is the only entry, so convertBrIdToString gives null for any other id, for example 5.
      sKeys.put(0, "_all");
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
	// The capacity of 6 matches the six mappers added below, and they are returned in the order
	// they are added.
	ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
	result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
	result.add(new com.obvovan.detail.DataBinderMapperImpl());
	result.add(new com.obvovan.home.DataBinderMapperImpl());
	result.add(new com.obvovan.main.DataBinderMapperImpl());
	result.add(new com.obvovan.profile.DataBinderMapperImpl());
	result.add(new com.obvovan.search.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if(viewTagRequiredIds.get(layoutId) > 0) {
        if(view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns here before views[0] is read.
    if(views == null || views.length == 0 || viewTagRequiredIds.get(layoutId) <= 0) {
        return null;
    }
    if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag missing from the map yields null, which becomes 0 rather than an unboxing
    // NullPointerException.
    Integer tmpVal = (Integer) LayoutIdMap.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = (String) BrIdMap.sKeys.get(localId);
    return tmpVal;
  }
}
