/*
 * Gives typed access to the fragment_home layout: a banner, several FrameLayout containers, a
 * refresh layout with its header, a scroll view, a feed list with its title, and a nested binding
 * for an included bar. inflate builds the tree and passes its root to bind. bind looks up thirteen
 * children by id in the order the fields are declared and wraps the included view in
 * HomeViewBarBinding. It returns the binding only if every lookup succeeds; otherwise it throws,
 * naming the first missing id.
 */
package com.obvovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.home.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts the view it receives to ConstraintLayout, so
   * a root of any other type fails with ClassCastException.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout flNativeAdContainer;

  @NonNull
  public final LinearLayout homeComp;

  @NonNull
  public final FrameLayout homeErrorContainer;

  /**
   * Holds the binding object built from the view with id include, not the view itself.
   */
  @NonNull
  public final HomeViewBarBinding include;

  @NonNull
  public final FrameLayout lyInclude;

  @NonNull
  public final MaterialHeader materialHeader;

  @NonNull
  public final NestedScrollView nscHome;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rlHomeTop;

  @NonNull
  public final RecyclerView rvHomeFeed;

  @NonNull
  public final TextView tvFeedTitle;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each one is
   * non-null.
   */
  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout bannerContainer, @NonNull FrameLayout flNativeAdContainer,
      @NonNull LinearLayout homeComp, @NonNull FrameLayout homeErrorContainer,
      @NonNull HomeViewBarBinding include, @NonNull FrameLayout lyInclude,
      @NonNull MaterialHeader materialHeader, @NonNull NestedScrollView nscHome,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout rlHomeTop,
      @NonNull RecyclerView rvHomeFeed, @NonNull TextView tvFeedTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.flNativeAdContainer = flNativeAdContainer;
    this.homeComp = homeComp;
    this.homeErrorContainer = homeErrorContainer;
    this.include = include;
    this.lyInclude = lyInclude;
    this.materialHeader = materialHeader;
    this.nscHome = nscHome;
    this.refreshLayout = refreshLayout;
    this.rlHomeTop = rlHomeTop;
    this.rvHomeFeed = rvHomeFeed;
    this.tvFeedTitle = tvFeedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root, which bind
    // casts. Attaching, when asked, is done by addView, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The first null lookup ends the block with id still set to that view's id. For instance, if
    // every view up to rvHomeFeed is found but rvHomeFeed is not, the message names rvHomeFeed's
    // resource and tvFeedTitle is never searched.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.flNativeAdContainer;
      FrameLayout flNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAdContainer == null) {
        break missingId;
      }

      // Resource ids with underscores, such as home_comp and home_error_container, map to the
      // camel-case fields homeComp and homeErrorContainer.
      id = R.id.home_comp;
      LinearLayout homeComp = ViewBindings.findChildViewById(rootView, id);
      if (homeComp == null) {
        break missingId;
      }

      id = R.id.home_error_container;
      FrameLayout homeErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeErrorContainer == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is passed to HomeViewBarBinding.bind only after its null check. An
      // exception from that call is not turned into the missing-view message here.
      HomeViewBarBinding binding_include = HomeViewBarBinding.bind(include);

      id = R.id.ly_include;
      FrameLayout lyInclude = ViewBindings.findChildViewById(rootView, id);
      if (lyInclude == null) {
        break missingId;
      }

      id = R.id.materialHeader;
      MaterialHeader materialHeader = ViewBindings.findChildViewById(rootView, id);
      if (materialHeader == null) {
        break missingId;
      }

      id = R.id.nscHome;
      NestedScrollView nscHome = ViewBindings.findChildViewById(rootView, id);
      if (nscHome == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlHomeTop;
      ConstraintLayout rlHomeTop = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeTop == null) {
        break missingId;
      }

      id = R.id.rvHomeFeed;
      RecyclerView rvHomeFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeFeed == null) {
        break missingId;
      }

      id = R.id.tvFeedTitle;
      TextView tvFeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedTitle == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups returned non-null views.
      return new FragmentHomeBinding((ConstraintLayout) rootView, banner, bannerContainer,
          flNativeAdContainer, homeComp, homeErrorContainer, binding_include, lyInclude,
          materialHeader, nscHome, refreshLayout, rlHomeTop, rvHomeFeed, tvFeedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
