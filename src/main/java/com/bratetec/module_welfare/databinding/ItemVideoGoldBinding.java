/*
 * Wraps the item_video_gold layout: a ConstraintLayout root holding a single VideoGoldView found
 * by id. inflate creates the tree and passes the root to bind, which either stores both views or
 * throws NullPointerException naming the missing videoGoldView id.
 */
package com.bratetec.module_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetec.module_welfare.R;
import com.bratetec.module_welfare.weight.VideoGoldView;

public final class ItemVideoGoldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VideoGoldView videoGoldView;

  public ItemVideoGoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoGoldView videoGoldView) {
    this.rootView = rootView;
    this.videoGoldView = videoGoldView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoGoldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the break can happen solely here, so id always equals
      // R.id.videoGoldView on the error path.
      id = R.id.videoGoldView;
      // The view under this id must be a VideoGoldView; any other type fails the typed assignment
      // with ClassCastException.
      VideoGoldView videoGoldView = ViewBindings.findChildViewById(rootView, id);
      if (videoGoldView == null) {
        break missingId;
      }

      return new ItemVideoGoldBinding((ConstraintLayout) rootView, videoGoldView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
