/*
 * Binds activity_show_history when no child view is needed, holding just the FrameLayout root.
 * inflate builds the tree and bind wraps its root, so the only checks are a null test and the
 * cast.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvovan.profile.R;

/**
 * Binding for activity_show_history. It binds only the root view.
 */
public final class ActivityShowHistoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityShowHistoryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowHistoryBinding bind(@NonNull View rootView) {
    // Checked by hand despite @NonNull, since the annotation does not stop a null at runtime; the
    // message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout or this cast throws ClassCastException.
    return new ActivityShowHistoryBinding((FrameLayout) rootView);
  }
}
