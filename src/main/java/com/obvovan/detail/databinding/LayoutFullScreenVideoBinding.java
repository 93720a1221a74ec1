/*
 * Wraps the full-screen video layout: inflate builds the view tree from
 * R.layout.layout_full_screen_video, and bind looks up twenty-one child views by id and passes
 * them with the root to the constructor, which keeps them in public final fields. A binding made
 * by bind has every field non-null, because any missing child ends bind with a
 * NullPointerException that names its id. getRoot hands back the ConstraintLayout root so the
 * caller can attach it or show it. The fields hold the views themselves, so changes made through
 * them show up on screen.
 */
package com.obvovan.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.detail.R;

public final class LayoutFullScreenVideoBinding implements ViewBinding {
  /**
   * The same object that getRoot returns. bind casts the inflated root to ConstraintLayout, so the
   * layout's top element has to be a ConstraintLayout or a subclass of it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlayOpenVip;

  @NonNull
  public final ConstraintLayout controllerBottom;

  @NonNull
  public final TextView current;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ImageView iconFollow;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout llMSpeed;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ConstraintLayout mediaInfoCL;

  @NonNull
  public final TextView mediaTitle;

  @NonNull
  public final RelativeLayout myThumb;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView selections;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView titleArrow;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvSpeed;

  public LayoutFullScreenVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlayOpenVip, @NonNull ConstraintLayout controllerBottom,
      @NonNull TextView current, @NonNull TextView follow, @NonNull ImageView iconFollow,
      @NonNull ImageView imageView3, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout llMSpeed,
      @NonNull ProgressBar loading, @NonNull ConstraintLayout mediaInfoCL,
      @NonNull TextView mediaTitle, @NonNull RelativeLayout myThumb, @NonNull SeekBar progress,
      @NonNull TextView selections, @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView textView2,
      @NonNull ImageView titleArrow, @NonNull TextView total, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.clPlayOpenVip = clPlayOpenVip;
    this.controllerBottom = controllerBottom;
    this.current = current;
    this.follow = follow;
    this.iconFollow = iconFollow;
    this.imageView3 = imageView3;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llMSpeed = llMSpeed;
    this.loading = loading;
    this.mediaInfoCL = mediaInfoCL;
    this.mediaTitle = mediaTitle;
    this.myThumb = myThumb;
    this.progress = progress;
    this.selections = selections;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.textView2 = textView2;
    this.titleArrow = titleArrow;
    this.total = total;
    this.tvSpeed = tvSpeed;
  }

  /**
   * Returns the narrower ConstraintLayout type in place of View. Java allows this covariant return
   * when overriding ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the inflater ignores the root's layout_*
    // attributes. The caller still has to add the root somewhere for it to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent's type, while the attaching is left to the next step.
    View root = inflater.inflate(R.layout.layout_full_screen_video, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it. The
    // one-argument inflate passes false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutFullScreenVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // Lookups run in this fixed order and stop at the first null, so id always holds the last id
    // tried. For example, if both current and loading are absent, the block is left at
    // R.id.current, the third lookup, and only current is reported.
    missingId: {
      id = R.id.clPlayOpenVip;
      ConstraintLayout clPlayOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (clPlayOpenVip == null) {
        break missingId;
      }

      // The layout id is controller_bottom in snake_case while the field is controllerBottom. The
      // id looked up comes from R.id, not from the field name.
      id = R.id.controller_bottom;
      ConstraintLayout controllerBottom = ViewBindings.findChildViewById(rootView, id);
      if (controllerBottom == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.iconFollow;
      ImageView iconFollow = ViewBindings.findChildViewById(rootView, id);
      if (iconFollow == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.llMSpeed;
      LinearLayout llMSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llMSpeed == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mediaInfoCL;
      ConstraintLayout mediaInfoCL = ViewBindings.findChildViewById(rootView, id);
      if (mediaInfoCL == null) {
        break missingId;
      }

      id = R.id.mediaTitle;
      TextView mediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaTitle == null) {
        break missingId;
      }

      id = R.id.myThumb;
      RelativeLayout myThumb = ViewBindings.findChildViewById(rootView, id);
      if (myThumb == null) {
        break missingId;
      }

      id = R.id.progress;
      // The assignment to SeekBar checks the type of the found view. If the view with id progress
      // is of another class, bind fails with ClassCastException rather than the missing-view
      // error.
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.selections;
      TextView selections = ViewBindings.findChildViewById(rootView, id);
      if (selections == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.titleArrow;
      ImageView titleArrow = ViewBindings.findChildViewById(rootView, id);
      if (titleArrow == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups found a view. The cast to ConstraintLayout can
      // still throw ClassCastException at this point.
      return new LayoutFullScreenVideoBinding((ConstraintLayout) rootView, clPlayOpenVip,
          controllerBottom, current, follow, iconFollow, imageView3, layoutBottom, layoutTop,
          llMSpeed, loading, mediaInfoCL, mediaTitle, myThumb, progress, selections, start,
          surfaceContainer, textView2, titleArrow, total, tvSpeed);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is readable
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown instead of returning null, which keeps the @NonNull promise on bind's
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
