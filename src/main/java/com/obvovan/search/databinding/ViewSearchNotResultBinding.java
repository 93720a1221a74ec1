/*
 * Wraps a view inflated from view_search_not_result, a ConstraintLayout root with no child fields.
 * inflate creates the root, optionally adds it to parent and passes it to bind, which null-checks
 * and casts it.
 */
package com.obvovan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvovan.search.R;

/**
 * EN: The {@code ViewBinding} implementation for the {@code view_search_not_result} layout.
 * <p>
 * CN: 用于 {@code view_search_not_result} layout 的 {@code ViewBinding} 实现类。
 */
public final class ViewSearchNotResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ViewSearchNotResultBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchNotResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchNotResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_not_result, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchNotResultBinding bind(@NonNull View rootView) {
    // Fails fast with the message rootView for a null argument; a non-null root of another type
    // fails later at the ConstraintLayout cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSearchNotResultBinding((ConstraintLayout) rootView);
  }
}
