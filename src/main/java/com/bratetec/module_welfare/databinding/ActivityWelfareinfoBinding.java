/*
 * Wraps the activity_welfareinfo layout, whose root FrameLayout is also exposed as container.
 * inflate builds the view unattached, optionally adds it to the parent, then calls bind.
 */
package com.bratetec.module_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetec.module_welfare.R;

public final class ActivityWelfareinfoBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  public ActivityWelfareinfoBinding(FrameLayout rootView, FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  public static ActivityWelfareinfoBinding bind(@NonNull View view) {
    // A null view throws a NullPointerException naming rootView; a view that is not a FrameLayout
    // fails the cast with a ClassCastException.
    if (view != null) {
      FrameLayout frameLayout = (FrameLayout)view;
      // The same object is passed twice, so rootView and container refer to one view.
      return new ActivityWelfareinfoBinding(frameLayout, frameLayout);
    }
    throw new NullPointerException("rootView");
  }

  @NonNull
  public static ActivityWelfareinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_welfareinfo, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent)
      parent.addView(view);
    return bind(view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }
}
