/*
 * Binds one collection item row: a TextView videoTitle and an ImageView videoLocked under a
 * ConstraintLayout root. inflate creates the row and passes it to bind. bind finds videoLocked,
 * then videoTitle, and fails with a NullPointerException naming the first id not found.
 */
package com.obvovan.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.detail.R;

public final class ItemVideoCollectionViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView videoLocked;

  @NonNull
  public final TextView videoTitle;

  public ItemVideoCollectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView videoLocked, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.videoLocked = videoLocked;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCollectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCollectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_video_collection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCollectionViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block skips construction and falls through to the error path with the
    // failing id.
    missingId: {
      id = R.id.videoLocked;
      ImageView videoLocked = ViewBindings.findChildViewById(rootView, id);
      if (videoLocked == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout.
      return new ItemVideoCollectionViewBinding((ConstraintLayout) rootView, videoLocked,
          videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
