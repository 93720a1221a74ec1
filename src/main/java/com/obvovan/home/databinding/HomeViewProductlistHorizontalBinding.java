/*
 * Binds the home_view_productlist_horizontal layout to typed fields, covering the three views of
 * the other horizontal items plus tvCategory and tvDes. inflate builds the tree and delegates to
 * bind. bind resolves each required child by id in a fixed order and either returns a binding with
 * all of them or throws naming the first unresolved id. The root doubles as
 * searchGriditemContainer, so that field and rootView refer to one object.
 */
package com.obvovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.home.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HomeViewProductlistHorizontalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelUpdate;

  @NonNull
  public final ConstraintLayout searchGriditemContainer;

  @NonNull
  public final RoundedImageView searchItemImage;

  @NonNull
  public final TextView searchItemText;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDes;

  public HomeViewProductlistHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelUpdate, @NonNull ConstraintLayout searchGriditemContainer,
      @NonNull RoundedImageView searchItemImage, @NonNull TextView searchItemText,
      @NonNull TextView tvCategory, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.labelUpdate = labelUpdate;
    this.searchGriditemContainer = searchGriditemContainer;
    this.searchItemImage = searchItemImage;
    this.searchItemText = searchItemText;
    this.tvCategory = tvCategory;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewProductlistHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewProductlistHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, with attaching done separately
    // below. If attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.home_view_productlist_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewProductlistHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so a break from this labeled block leaves id set to the
    // view that was absent. The order is label_update, search_item_image, search_item_text,
    // tvCategory, tvDes; for example, if both tvCategory and tvDes are absent, the message names
    // tvCategory.
    missingId: {
      id = R.id.label_update;
      TextView labelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (labelUpdate == null) {
        break missingId;
      }

      // The container is not searched for; it is the root itself, and the cast throws
      // ClassCastException for a root of another type.
      ConstraintLayout searchGriditemContainer = (ConstraintLayout) rootView;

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

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new HomeViewProductlistHorizontalBinding((ConstraintLayout) rootView, labelUpdate,
          searchGriditemContainer, searchItemImage, searchItemText, tvCategory, tvDes);
    }
    // Converts the failing id to its resource name so the exception names the view rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
