/*
 * Gives typed access to the views of the fragment_welfare layout: a LotteryView, two
 * RecyclerViews, a NestedScrollView, seven included sub-layouts each wrapped in its own
 * ItemWelfareSignBinding, and a set of text, image and container views. Control runs from inflate
 * to bind to the constructor. inflate builds the view tree, bind looks up all 32 child views by id
 * in one fixed order, and the constructor only stores them. The object holds no other state, so
 * callers reach every view through getRoot() and the public final fields.
 */
package com.bratetec.module_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetec.module_welfare.R;
import com.bratetec.module_welfare.weight.newlottery.LotteryView;

/**
 * Every field is final and assigned once in the constructor, so a binding always refers to the one
 * view tree it was bound against; inflating the layout again needs a new binding object.
 */
public final class FragmentWelfareBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top-level element must be
   * one or binding fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlayGame;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final FrameLayout error;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView5;

  /**
   * The seven itemSign fields are bindings of included sub-layouts rather than plain views: each
   * wraps the view found under its id, and inner views are reached through the nested binding's
   * own fields.
   */
  @NonNull
  public final ItemWelfareSignBinding itemSign1;

  @NonNull
  public final ItemWelfareSignBinding itemSign2;

  @NonNull
  public final ItemWelfareSignBinding itemSign3;

  @NonNull
  public final ItemWelfareSignBinding itemSign4;

  @NonNull
  public final ItemWelfareSignBinding itemSign5;

  @NonNull
  public final ItemWelfareSignBinding itemSign6;

  @NonNull
  public final ItemWelfareSignBinding itemSign7;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final LinearLayout layoutLottery;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LotteryView lvGame;

  @NonNull
  public final NestedScrollView nsvWelfareInfo;

  @NonNull
  public final RelativeLayout rlTapjoy;

  @NonNull
  public final RecyclerView rvDayWelfare;

  @NonNull
  public final RecyclerView rvVideoGold;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvDaySign;

  @NonNull
  public final TextView tvLotteryDrawNum;

  @NonNull
  public final TextView tvLotteryRules;

  @NonNull
  public final TextView tvSingTitle;

  @NonNull
  public final TextView tvTapjoyLook;

  @NonNull
  public final TextView tvWatch;

  @NonNull
  public final TextView tvWelfare;

  public FragmentWelfareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlayGame,
      @NonNull TextView btnSign, @NonNull CardView cardView2, @NonNull FrameLayout error,
      @NonNull ImageView imageView, @NonNull ImageView imageView5,
      @NonNull ItemWelfareSignBinding itemSign1, @NonNull ItemWelfareSignBinding itemSign2,
      @NonNull ItemWelfareSignBinding itemSign3, @NonNull ItemWelfareSignBinding itemSign4,
      @NonNull ItemWelfareSignBinding itemSign5, @NonNull ItemWelfareSignBinding itemSign6,
      @NonNull ItemWelfareSignBinding itemSign7, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutAdd, @NonNull LinearLayout layoutLottery,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout llTitle,
      @NonNull LotteryView lvGame, @NonNull NestedScrollView nsvWelfareInfo,
      @NonNull RelativeLayout rlTapjoy, @NonNull RecyclerView rvDayWelfare,
      @NonNull RecyclerView rvVideoGold, @NonNull TextView textView2, @NonNull TextView textView4,
      @NonNull TextView tvDaySign, @NonNull TextView tvLotteryDrawNum,
      @NonNull TextView tvLotteryRules, @NonNull TextView tvSingTitle,
      @NonNull TextView tvTapjoyLook, @NonNull TextView tvWatch, @NonNull TextView tvWelfare) {
    this.rootView = rootView;
    this.btnPlayGame = btnPlayGame;
    this.btnSign = btnSign;
    this.cardView2 = cardView2;
    this.error = error;
    this.imageView = imageView;
    this.imageView5 = imageView5;
    this.itemSign1 = itemSign1;
    this.itemSign2 = itemSign2;
    this.itemSign3 = itemSign3;
    this.itemSign4 = itemSign4;
    this.itemSign5 = itemSign5;
    this.itemSign6 = itemSign6;
    this.itemSign7 = itemSign7;
    this.ivBack = ivBack;
    this.layoutAdd = layoutAdd;
    this.layoutLottery = layoutLottery;
    this.linearLayout2 = linearLayout2;
    this.llTitle = llTitle;
    this.lvGame = lvGame;
    this.nsvWelfareInfo = nsvWelfareInfo;
    this.rlTapjoy = rlTapjoy;
    this.rvDayWelfare = rvDayWelfare;
    this.rvVideoGold = rvVideoGold;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.tvDaySign = tvDaySign;
    this.tvLotteryDrawNum = tvLotteryDrawNum;
    this.tvLotteryRules = tvLotteryRules;
    this.tvSingTitle = tvSingTitle;
    this.tvTapjoyLook = tvTapjoyLook;
    this.tvWatch = tvWatch;
    this.tvWelfare = tvWelfare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters declared on the root element are not
    // resolved against any container and the tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent; parent is still passed so the root's layout parameters are generated for that
    // container, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_welfare, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a layout lacking a required id
    // fails here even after the root has been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWelfareBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched; each step assigns it before the lookup, so after a
    // break it names exactly the first view that was not found.
    int id;
    // Labeled block used as a single exit: any failed lookup breaks out to the error path after
    // the block, and only a complete set of views reaches the return inside it.
    missingId: {
      // Lookups run in field order. Example: if btnPlayGame is found but btnSign is absent, id is
      // R.id.btnSign at the break, the remaining 30 lookups are skipped, and the exception names
      // btnSign even if other views are also missing.
      id = R.id.btnPlayGame;
      ImageView btnPlayGame = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayGame == null) {
        break missingId;
      }

      id = R.id.btnSign;
      TextView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.error;
      FrameLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.itemSign1;
      // This id marks the root of an included sub-layout; it is found as a plain View and handed
      // to ItemWelfareSignBinding.bind, which resolves that sub-layout's own children.
      View itemSign1 = ViewBindings.findChildViewById(rootView, id);
      if (itemSign1 == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before any later id is checked.
      ItemWelfareSignBinding binditemSign1 = ItemWelfareSignBinding.bind(itemSign1);

      id = R.id.itemSign2;
      View itemSign2 = ViewBindings.findChildViewById(rootView, id);
      if (itemSign2 == null) {
        break missingId;
      }
      ItemWelfareSignBinding binditemSign2 = ItemWelfareSignBinding.bind(itemSign2);

      id = R.id.itemSign3;
      View itemSign3 = ViewBindings.findChildViewById(rootView, id);
      if (itemSign3 == null) {
        break missingId;
      }
      ItemWelfareSignBinding binditemSign3 = ItemWelfareSignBinding.bind(itemSign3);

      id = R.id.itemSign4;
      View itemSign4 = ViewBindings.findChildViewById(rootView, id);
      if (itemSign4 == null) {
        break missingId;
      }
      ItemWelfareSignBinding binditemSign4 = ItemWelfareSignBinding.bind(itemSign4);

      id = R.id.itemSign5;
      View itemSign5 = ViewBindings.findChildViewById(rootView, id);
      if (itemSign5 == null) {
        break missingId;
      }
      ItemWelfareSignBinding binditemSign5 = ItemWelfareSignBinding.bind(itemSign5);

      id = R.id.itemSign6;
      View itemSign6 = ViewBindings.findChildViewById(rootView, id);
      if (itemSign6 == null) {
        break missingId;
      }
      ItemWelfareSignBinding binditemSign6 = ItemWelfareSignBinding.bind(itemSign6);

      id = R.id.itemSign7;
      View itemSign7 = ViewBindings.findChildViewById(rootView, id);
      if (itemSign7 == null) {
        break missingId;
      }
      ItemWelfareSignBinding binditemSign7 = ItemWelfareSignBinding.bind(itemSign7);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutAdd;
      LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layoutLottery;
      LinearLayout layoutLottery = ViewBindings.findChildViewById(rootView, id);
      if (layoutLottery == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lvGame;
      // The view under this id must be a LotteryView; any other type fails this typed assignment
      // with ClassCastException.
      LotteryView lvGame = ViewBindings.findChildViewById(rootView, id);
      if (lvGame == null) {
        break missingId;
      }

      id = R.id.nsvWelfareInfo;
      NestedScrollView nsvWelfareInfo = ViewBindings.findChildViewById(rootView, id);
      if (nsvWelfareInfo == null) {
        break missingId;
      }

      id = R.id.rlTapjoy;
      RelativeLayout rlTapjoy = ViewBindings.findChildViewById(rootView, id);
      if (rlTapjoy == null) {
        break missingId;
      }

      id = R.id.rvDayWelfare;
      RecyclerView rvDayWelfare = ViewBindings.findChildViewById(rootView, id);
      if (rvDayWelfare == null) {
        break missingId;
      }

      id = R.id.rvVideoGold;
      RecyclerView rvVideoGold = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoGold == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvDaySign;
      TextView tvDaySign = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySign == null) {
        break missingId;
      }

      id = R.id.tvLotteryDrawNum;
      TextView tvLotteryDrawNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryDrawNum == null) {
        break missingId;
      }

      id = R.id.tvLotteryRules;
      TextView tvLotteryRules = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryRules == null) {
        break missingId;
      }

      id = R.id.tvSingTitle;
      TextView tvSingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingTitle == null) {
        break missingId;
      }

      id = R.id.tvTapjoyLook;
      TextView tvTapjoyLook = ViewBindings.findChildViewById(rootView, id);
      if (tvTapjoyLook == null) {
        break missingId;
      }

      id = R.id.tvWatch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.tvWelfare;
      TextView tvWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfare == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null views.
      return new FragmentWelfareBinding((ConstraintLayout) rootView, btnPlayGame, btnSign,
          cardView2, error, imageView, imageView5, binditemSign1, binditemSign2, binditemSign3,
          binditemSign4, binditemSign5, binditemSign6, binditemSign7, ivBack, layoutAdd,
          layoutLottery, linearLayout2, llTitle, lvGame, nsvWelfareInfo, rlTapjoy, rvDayWelfare,
          rvVideoGold, textView2, textView4, tvDaySign, tvLotteryDrawNum, tvLotteryRules,
          tvSingTitle, tvTapjoyLook, tvWatch, tvWelfare);
    }
    // Converts the numeric id into its full resource name (package, type and entry) so the message
    // identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of both inflate and bind receive this NullPointerException whenever the layout lacks
    // any one of the required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
