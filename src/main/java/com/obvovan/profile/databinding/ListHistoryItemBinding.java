/*
 * Binds one list_history_item layout, whose root is a LinearLayout, to typed fields for its seven
 * children. The inflate overloads create the tree and delegate to bind. bind looks up each child
 * in a fixed order and throws on the first one missing, so a constructed binding never holds a
 * null child.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListHistoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a plain View, so any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View firstDriver;

  /**
   * Typed as the rounded image view from the makeramen library, so the layout must use that class
   * for this id.
   */
  @NonNull
  public final RoundedImageView historyItemImage;

  @NonNull
  public final TextView historyItemText;

  @NonNull
  public final TextView historyLabelUpdate;

  @NonNull
  public final TextView historyLabelWatched;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final TextView tvVideoRemove;

  /**
   * Stores references only; bind is what guarantees they come from one list_history_item tree.
   */
  public ListHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull View firstDriver,
      @NonNull RoundedImageView historyItemImage, @NonNull TextView historyItemText,
      @NonNull TextView historyLabelUpdate, @NonNull TextView historyLabelWatched,
      @NonNull ImageView ivChoose, @NonNull TextView tvVideoRemove) {
    this.rootView = rootView;
    this.firstDriver = firstDriver;
    this.historyItemImage = historyItemImage;
    this.historyItemText = historyItemText;
    this.historyLabelUpdate = historyLabelUpdate;
    this.historyLabelWatched = historyLabelWatched;
    this.ivChoose = ivChoose;
    this.tvVideoRemove = tvVideoRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are not turned into layout params, so the
    // caller supplies them when it adds the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the layout root that bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.list_history_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHistoryItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with that view's id in 'id'.
    int id;
    missingId: {
      // Ids checked here are the layout's own, written in snake_case, so field names and resource
      // names differ. The error message shows the resource form.
      id = R.id.firstDriver;
      View firstDriver = ViewBindings.findChildViewById(rootView, id);
      if (firstDriver == null) {
        break missingId;
      }

      id = R.id.history_item_image;
      // A view with this id that is not a RoundedImageView fails at this assignment with
      // ClassCastException, not through the break.
      RoundedImageView historyItemImage = ViewBindings.findChildViewById(rootView, id);
      if (historyItemImage == null) {
        break missingId;
      }

      id = R.id.history_item_text;
      TextView historyItemText = ViewBindings.findChildViewById(rootView, id);
      if (historyItemText == null) {
        break missingId;
      }

      id = R.id.history_label_update;
      TextView historyLabelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (historyLabelUpdate == null) {
        break missingId;
      }

      id = R.id.history_label_watched;
      TextView historyLabelWatched = ViewBindings.findChildViewById(rootView, id);
      if (historyLabelWatched == null) {
        break missingId;
      }

      id = R.id.ivChoose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tvVideoRemove;
      TextView tvVideoRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoRemove == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException on this cast.
      return new ListHistoryItemBinding((LinearLayout) rootView, firstDriver, historyItemImage,
          historyItemText, historyLabelUpdate, historyLabelWatched, ivChoose, tvVideoRemove);
    }
    // Example: if firstDriver through ivChoose resolve but tvVideoRemove does not, id still equals
    // R.id.tvVideoRemove and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
