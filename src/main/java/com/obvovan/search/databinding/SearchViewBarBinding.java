/*
 * Wraps a view inflated from search_view_bar, a ConstraintLayout root holding one required
 * LinearLayout child. inflate creates the root without attaching it, optionally adds it to parent,
 * then hands it to bind, which checks the child before building the object.
 */
package com.obvovan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.search.R;

/**
 * EN: The {@code ViewBinding} implementation for the {@code search_view_bar} layout.
 * <p>
 * CN: 用于 {@code search_view_bar} layout 的 {@code ViewBinding} 实现类。
 */
public final class SearchViewBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout searchBarMain;

  public SearchViewBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout searchBarMain) {
    this.rootView = rootView;
    this.searchBarMain = searchBarMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_view_bar, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_bar_main;
      // A null result means no search_bar_main view was found under this root; the break skips the
      // constructor and goes to the throw.
      LinearLayout searchBarMain = ViewBindings.findChildViewById(rootView, id);
      if (searchBarMain == null) {
        break missingId;
      }

      // The cast happens only after the child was found, so a root that is not a ConstraintLayout
      // gets past the lookup and then fails with ClassCastException.
      return new SearchViewBarBinding((ConstraintLayout) rootView, searchBarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
