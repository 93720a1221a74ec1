/*
 * Binds the activity_commenth5 layout: a LinearLayout root, two included layouts exposed as plain
 * Views, and a WebView. inflate builds the tree and passes its root to bind, which checks each
 * required id before constructing the binding, so a returned instance has every field set.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;

/**
 * Binding for activity_commenth5. Its required views are include4, includeNetError, webView.
 */
public final class ActivityCommenth5Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View include4;

  @NonNull
  public final View includeNetError;

  @NonNull
  public final WebView webView;

  public ActivityCommenth5Binding(@NonNull LinearLayout rootView, @NonNull View include4, @NonNull View includeNetError, @NonNull WebView webView) {
    this.rootView = rootView;
    this.include4 = include4;
    this.includeNetError = includeNetError;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommenth5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommenth5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself; attachToParent then adds it, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_commenth5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommenth5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order include4, include_net_error, webView decides which id the exception reports when
    // several are absent.
    missingId: {
      id = R.id.include4;
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }

      // The resource id uses the underscore name while the field is includeNetError.
      id = R.id.include_net_error;
      View includeNetError = ViewBindings.findChildViewById(rootView, id);
      if (includeNetError == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCommenth5Binding((LinearLayout) rootView, include4, includeNetError, webView);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
