/*
 * Wraps a view inflated from view_search_productlist_grid: a LinearLayout root, also exposed as
 * searchGriditemContainer, with three required children, a label TextView, a RoundedImageView and
 * a text TextView. bind checks them in the order label_update, search_item_image, search_item_text
 * and gives up at the first missing one; inflate creates the root and passes it through bind.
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
 * EN: The {@code ViewBinding} implementation for the {@code view_search_productlist_grid} layout.
 * <p>
 * CN: 用于 {@code view_search_productlist_grid} layout 的 {@code ViewBinding} 实现类。
 */
public final class ViewSearchProductlistGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelUpdate;

  /**
   * Holds the root itself; bind casts rootView once and stores it in both fields.
   */
  @NonNull
  public final LinearLayout searchGriditemContainer;

  @NonNull
  public final RoundedImageView searchItemImage;

  @NonNull
  public final TextView searchItemText;

  public ViewSearchProductlistGridBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelUpdate, @NonNull LinearLayout searchGriditemContainer,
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
  public static ViewSearchProductlistGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchProductlistGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_productlist_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchProductlistGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup stores its ID in id before searching, so a break out of the block leaves id
      // naming the view that was not found.
      id = R.id.label_update;
      TextView labelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (labelUpdate == null) {
        break missingId;
      }

      // This cast comes after the label check, so a root that is not a LinearLayout throws
      // ClassCastException only when label_update exists.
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

      return new ViewSearchProductlistGridBinding((LinearLayout) rootView, labelUpdate,
          searchGriditemContainer, searchItemImage, searchItemText);
    }
    // For example, if search_item_text is absent the message ends with id/search_item_text, the
    // full name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
