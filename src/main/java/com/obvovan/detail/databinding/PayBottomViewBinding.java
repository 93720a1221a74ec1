/*
 * Binds the bottom payment panel layout: inflate builds the tree from R.layout.pay_bottom_view,
 * and bind fetches seventeen child views by id in a fixed order before building the binding. The
 * first lookup that comes back null stops bind and throws a NullPointerException naming that id,
 * so any binding from bind has all fields non-null. The checkbox, its text and its container are
 * bound as separate fields, and so are the payOne container, its arrow and its text, so callers
 * can change each part independently. getRoot returns the ConstraintLayout root.
 */
package com.obvovan.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.detail.R;

public final class PayBottomViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView arrow;

  /**
   * Typed as AppCompatCheckBox, so the view with id checkBox must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout checkBoxLayout;

  @NonNull
  public final TextView checkBoxText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView closeV;

  @NonNull
  public final RelativeLayout llPrice;

  @NonNull
  public final ConstraintLayout payOne;

  @NonNull
  public final ImageView payOneArrow;

  @NonNull
  public final TextView payOneText;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout rewardedption;

  /**
   * Bound as a TextView. The view with id space must therefore be a TextView or a subclass, not
   * some other widget, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView space;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBuyFlag;

  @NonNull
  public final TextView tvFree;

  /**
   * Takes the root first and then the children in the same order bind passes them. Swapping two
   * same-typed arguments, such as close and closeV, would compile but store the wrong views.
   */
  public PayBottomViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView arrow,
      @NonNull AppCompatCheckBox checkBox, @NonNull ConstraintLayout checkBoxLayout,
      @NonNull TextView checkBoxText, @NonNull ImageView close, @NonNull ImageView closeV,
      @NonNull RelativeLayout llPrice, @NonNull ConstraintLayout payOne,
      @NonNull ImageView payOneArrow, @NonNull TextView payOneText, @NonNull TextView price,
      @NonNull ConstraintLayout rewardedption, @NonNull TextView space,
      @NonNull TextView subscription, @NonNull TextView title, @NonNull TextView tvBuyFlag,
      @NonNull TextView tvFree) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.checkBox = checkBox;
    this.checkBoxLayout = checkBoxLayout;
    this.checkBoxText = checkBoxText;
    this.close = close;
    this.closeV = closeV;
    this.llPrice = llPrice;
    this.payOne = payOne;
    this.payOneArrow = payOneArrow;
    this.payOneText = payOneText;
    this.price = price;
    this.rewardedption = rewardedption;
    this.space = space;
    this.subscription = subscription;
    this.title = title;
    this.tvBuyFlag = tvBuyFlag;
    this.tvFree = tvFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params. Adding to parent happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pay_bottom_view, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayBottomViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // Lookups go in declaration order. For example, if closeV and price are both missing, bind
    // stops at closeV, the sixth lookup, and reports only closeV.
    missingId: {
      id = R.id.arrow;
      TextView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxLayout;
      ConstraintLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.checkBoxText;
      TextView checkBoxText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxText == null) {
        break missingId;
      }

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

      id = R.id.llPrice;
      RelativeLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.payOne;
      ConstraintLayout payOne = ViewBindings.findChildViewById(rootView, id);
      if (payOne == null) {
        break missingId;
      }

      id = R.id.payOneArrow;
      ImageView payOneArrow = ViewBindings.findChildViewById(rootView, id);
      if (payOneArrow == null) {
        break missingId;
      }

      id = R.id.payOneText;
      TextView payOneText = ViewBindings.findChildViewById(rootView, id);
      if (payOneText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Looks up the id rewardedption exactly as it is spelled, so the layout must use that same
      // id.
      id = R.id.rewardedption;
      ConstraintLayout rewardedption = ViewBindings.findChildViewById(rootView, id);
      if (rewardedption == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.subscription;
      TextView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout id is tv_buy_flag while the field is tvBuyFlag. The lookup follows R.id, not
      // the field name.
      id = R.id.tv_buy_flag;
      TextView tvBuyFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyFlag == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      // Runs only after all seventeen views are found. The cast of rootView to ConstraintLayout
      // may still throw.
      return new PayBottomViewBinding((ConstraintLayout) rootView, arrow, checkBox,
          checkBoxLayout, checkBoxText, close, closeV, llPrice, payOne, payOneArrow, payOneText,
          price, rewardedption, space, subscription, title, tvBuyFlag, tvFree);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
