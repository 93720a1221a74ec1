/*
 * Binds video_play_control, keeping only its ConstraintLayout root, so bind makes no child lookups
 * and the binding holds just rootView.
 */
package com.obvovan.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvovan.detail.R;

public final class VideoPlayControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public VideoPlayControlBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. A non-null parent is needed when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.video_play_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayControlBinding bind(@NonNull View rootView) {
    // This null check is the only validation bind does. A null rootView throws a
    // NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new VideoPlayControlBinding((ConstraintLayout) rootView);
  }
}
