/*
 * Wraps a view inflated from list_search_item and holds three required children, a label TextView,
 * a RoundedImageView and a text TextView, plus the root itself under a second name. bind looks up
 * each child in a fixed order and stops at the first one missing, so an instance is only built
 * when all three are present; inflate just creates the root and passes it to bind.
 */
package com.obvovan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.search.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * EN: The {@code ViewBinding} implementation for the {@code list_search_item} layout.
 * <p>
 * CN: 用于 {@code list_search_item} layout 的 {@code ViewBinding} 实现类。
 */
public final class ListSearchItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelUpdate;

  /**
   * Same object as rootView; bind assigns the one cast root to both fields.
   */
  @NonNull
  public final LinearLayout searchGriditemContainer;

  @NonNull
  public final RoundedImageView searchItemImage;

  @NonNull
  public final TextView searchItemText;

  public ListSearchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView labelUpdate,
      @NonNull LinearLayout searchGriditemContainer,
      @NonNull RoundedImageView searchItemImage, @NonNull TextView searchItemText) {
    this.rootView = rootView;
    this.labelUpdate = labelUpdate;
    this.searchGriditemContainer = searchGriditemContainer;
    this.searchItemImage = searchItemImage;
    this.searchItemText = searchItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.label_update;
      TextView labelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (labelUpdate == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a LinearLayout raises
      // ClassCastException only after label_update was found.
      LinearLayout searchGriditemContainer = (LinearLayout) rootView;

      id = R.id.search_item_image;
      RoundedImageView searchItemImage = ViewBindings.findChildViewById(rootView, id);
      if (searchItemImage == null) {
        break missingId;
      }

      id = R.id.search_item_text;
      TextView searchItemText = ViewBindings.findChildViewById(rootView, id);
      if (searchItemText == null) {
        break missingId;
      }

      return new ListSearchItemBinding((LinearLayout) rootView, labelUpdate,
          searchGriditemContainer, searchItemImage, searchItemText);
    }
    // getResourceName gives the full package:type/entry name, so a missing search_item_image
    // yields a message ending in id/search_item_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
