/*
 * Binds the video list bottom sheet: inflate builds R.layout.video_list_bottom_sheet, and bind
 * finds five children by id, namely two close images, a RecyclerView, a sort image and a title. It
 * passes them with the ConstraintLayout root to the constructor. If any child is missing, bind
 * throws a NullPointerException naming the first absent id, so a binding from bind never holds a
 * null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.detail.R;

public final class VideoListBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView closeV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sort;

  @NonNull
  public final TextView title;

  /**
   * Takes the arguments in the order bind supplies them. close and closeV share a type, so mixing
   * them up would compile without complaint.
   */
  public VideoListBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView closeV, @NonNull RecyclerView recyclerView, @NonNull ImageView sort,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.closeV = closeV;
    this.recyclerView = recyclerView;
    this.sort = sort;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params. Attaching happens on the next
    // step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.video_list_bottom_sheet, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // Lookups stop at the first null in this order. If recyclerView and title are both missing,
    // only recyclerView is reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeV;
      ImageView closeV = ViewBindings.findChildViewById(rootView, id);
      if (closeV == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The assignment to RecyclerView requires the view with this id to be a RecyclerView or a
      // subclass; any other type throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sort;
      ImageView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new VideoListBottomSheetBinding((ConstraintLayout) rootView, close, closeV,
          recyclerView, sort, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
