/*
 * Wraps a view inflated from layout_search_error_result, whose root is a LinearLayout and which
 * exposes no child views. inflate hands the new root to bind, which only checks it for null and
 * casts it.
 */
package com.obvovan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvovan.search.R;

/**
 * EN: The {@code ViewBinding} implementation for the {@code layout_search_error_result} layout.
 * <p>
 * CN: 用于 {@code layout_search_error_result} layout 的 {@code ViewBinding} 实现类。
 */
public final class LayoutSearchErrorResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutSearchErrorResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchErrorResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchErrorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, not parent.
    View root = inflater.inflate(R.layout.layout_search_error_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchErrorResultBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView before the cast is reached; a root that is
    // not a LinearLayout fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSearchErrorResultBinding((LinearLayout) rootView);
  }
}
