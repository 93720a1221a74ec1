/*
 * Wraps a view inflated from view_search_category_item, where the root itself is the single
 * TextView and there are no child views to look up. inflate creates that root and bind only
 * null-checks and casts it.
 */
package com.obvovan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvovan.search.R;

/**
 * EN: The {@code ViewBinding} implementation for the {@code view_search_category_item} layout.
 * <p>
 * CN: 用于 {@code view_search_category_item} layout 的 {@code ViewBinding} 实现类。
 */
public final class ViewSearchCategoryItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ViewSearchCategoryItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value the TextView root; when
    // attachToParent is true the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.view_search_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchCategoryItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new ViewSearchCategoryItemBinding((TextView) rootView);
  }
}
