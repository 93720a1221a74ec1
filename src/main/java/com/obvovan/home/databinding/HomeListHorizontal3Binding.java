/*
 * Binds the home_list_horizontal3 layout, which has the same views as the horizontal2 item plus an
 * extra des text view, to typed fields. inflate builds the view tree and passes the root to bind.
 * bind resolves every required child by id and returns one binding holding them, or throws
 * NullPointerException naming the first id it could not resolve. searchGriditemContainer is not
 * looked up; it is the root cast to ConstraintLayout, so it is the same object as rootView.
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

public final class HomeListHorizontal3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView labelUpdate;

  @NonNull
  public final ConstraintLayout searchGriditemContainer;

  @NonNull
  public final RoundedImageView searchItemImage;

  @NonNull
  public final TextView searchItemText;

  public HomeListHorizontal3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView des,
      @NonNull TextView labelUpdate, @NonNull ConstraintLayout searchGriditemContainer,
      @NonNull RoundedImageView searchItemImage, @NonNull TextView searchItemText) {
    this.rootView = rootView;
    this.des = des;
    this.labelUpdate = labelUpdate;
    this.searchGriditemContainer = searchGriditemContainer;
    this.searchItemImage = searchItemImage;
    this.searchItemText = searchItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListHorizontal3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListHorizontal3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. When attachToParent is true, parent must be non-null because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.home_list_horizontal3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListHorizontal3Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so when a break leaves this block, id names the missing
    // view. The checks run des, label_update, search_item_image, search_item_text, and only the
    // first absent one is reported.
    missingId: {
      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.label_update;
      TextView labelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (labelUpdate == null) {
        break missingId;
      }

      // The container is the root itself, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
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

      return new HomeListHorizontal3Binding((ConstraintLayout) rootView, des, labelUpdate,
          searchGriditemContainer, searchItemImage, searchItemText);
    }
    // Converts the failing numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
