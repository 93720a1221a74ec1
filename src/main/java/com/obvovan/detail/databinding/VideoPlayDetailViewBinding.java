/*
 * Holds typed references to the views of the video_play_detail_view layout: a ConstraintLayout
 * root with a FrameLayout and an ImageView under it. Both inflate overloads end in bind. bind
 * looks up each child by id and either returns a binding with all views present or throws, naming
 * the first missing one.
 */
package com.obvovan.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.detail.R;

public final class VideoPlayDetailViewBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns. bind casts the inflated root to
   * ConstraintLayout, so the layout's root must be of that type.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameVideo;

  @NonNull
  public final ImageView ivCover;

  public VideoPlayDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameVideo, @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.frameVideo = frameVideo;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.video_play_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayDetailViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.frameVideo;
      FrameLayout frameVideo = ViewBindings.findChildViewById(rootView, id);
      if (frameVideo == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      return new VideoPlayDetailViewBinding((ConstraintLayout) rootView, frameVideo, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
