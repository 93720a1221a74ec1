/*
 * Binds the item_native_ad layout, a LinearLayout root holding another LinearLayout and a
 * TemplateView, to typed fields. inflate creates the tree and passes its root to bind. bind
 * returns the binding once both children are found by id, and otherwise throws naming the first
 * missing id.
 */
package com.obvovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.home.R;

import nativetemplates.TemplateView;

public final class ItemNativeAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemAd;

  @NonNull
  public final TemplateView templateView;

  public ItemNativeAdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemAd,
      @NonNull TemplateView templateView) {
    this.rootView = rootView;
    this.llItemAd = llItemAd;
    this.templateView = templateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching applies the parent's layout params. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is stored before each lookup, so after a break it names the child that was not found;
      // llItemAd is checked before template_view.
      id = R.id.llItemAd;
      LinearLayout llItemAd = ViewBindings.findChildViewById(rootView, id);
      if (llItemAd == null) {
        break missingId;
      }

      id = R.id.template_view;
      TemplateView templateView = ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
        break missingId;
      }

      // The root is only cast here, so it must be a LinearLayout or this throws
      // ClassCastException.
      return new ItemNativeAdBinding((LinearLayout) rootView, llItemAd, templateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
