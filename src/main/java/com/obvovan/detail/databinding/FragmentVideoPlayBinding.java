/*
 * Binds the fragment video play layout, giving typed access to a SwipeRefreshLayout, a
 * RecyclerView, a FrameLayout and an included view. inflate builds the tree and hands the root to
 * bind. bind resolves four required children in a fixed order and builds an immutable holder only
 * when all are found. The first missing one aborts with a NullPointerException naming its id.
 */
package com.obvovan.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.detail.R;

public final class FragmentVideoPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View appInclude;

  @NonNull
  public final FrameLayout layoutCommon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentVideoPlayBinding(@NonNull ConstraintLayout rootView, @NonNull View appInclude,
      @NonNull FrameLayout layoutCommon, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.appInclude = appInclude;
    this.layoutCommon = layoutCommon;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout params without attaching. A true
    // attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in the order appInclude, layout_common, recyclerView, refreshLayout. If
      // two are missing, only the first is reported, because id still holds it when the block is
      // left.
      id = R.id.appInclude;
      View appInclude = ViewBindings.findChildViewById(rootView, id);
      if (appInclude == null) {
        break missingId;
      }

      id = R.id.layout_common;
      FrameLayout layoutCommon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root is cast to ConstraintLayout
      // here.
      return new FragmentVideoPlayBinding((ConstraintLayout) rootView, appInclude, layoutCommon,
          recyclerView, refreshLayout);
    }
    // getResourceName turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
