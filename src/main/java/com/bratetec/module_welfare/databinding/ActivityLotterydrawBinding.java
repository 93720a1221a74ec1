package com.bratetec.module_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetec.module_welfare.R;
import com.bratetec.module_welfare.weight.newlottery.LotteryView;

/**
 * View binding for activity_lotterydraw. The root must be a NestedScrollView, and all eight child
 * views must be present.
 */
public final class ActivityLotterydrawBinding implements ViewBinding {
    public final NestedScrollView rootView;

    @NonNull
    public final LotteryView lvGame;

    @NonNull
    public final ImageView btnPlayGame;

    @NonNull
    public final FrameLayout error;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvLotteryDes;

    @NonNull
    public final TextView tvLotteryDesFlag;

    @NonNull
    public final TextView tvLotteryDrawNum;

    /**
     * The argument order is btnPlayGame, error, imageView2, ivBack, lvGame, then the three text
     * views. It differs from the field order above, and bind() relies on it.
     */
    public ActivityLotterydrawBinding(NestedScrollView rootView,
                                      ImageView btnPlayGame, FrameLayout error, ImageView imageView2, ImageView ivBack, LotteryView lvGame,
                                      TextView tvLotteryDes, TextView tvLotteryDesFlag, TextView tvLotteryDrawNum) {
        this.rootView = rootView;
        this.btnPlayGame = btnPlayGame;
        this.error = error;
        this.imageView2 = imageView2;
        this.ivBack = ivBack;
        this.lvGame = lvGame;
        this.tvLotteryDes = tvLotteryDes;
        this.tvLotteryDesFlag = tvLotteryDesFlag;
        this.tvLotteryDrawNum = tvLotteryDrawNum;
    }

    /**
     * Finds each required child in turn. The first one missing ends the chain, and its id is
     * reported. The root is cast only after every child is found, so a root of another type fails
     * with a ClassCastException.
     */
    @NonNull
    public static ActivityLotterydrawBinding bind(@NonNull View view) {
        // holds the id of the view being looked up, reported if it is missing
        int id = R.id.btnPlayGame;
        ImageView imageView1 = ViewBindings.findChildViewById(view, id);
        if (imageView1 != null) {
            id = R.id.error;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.imageView2;
                ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.ivBack;
                    // The local named imageView3 holds ivBack, not R.id.imageView3.
                    ImageView imageView3 = ViewBindings.findChildViewById(view, id);
                    if (imageView3 != null) {
                        id = R.id.lvGame;
                        LotteryView lotteryView = ViewBindings.findChildViewById(view, id);
                        if (lotteryView != null) {
                            id = R.id.tvLotteryDes;
                            TextView textView1 = ViewBindings.findChildViewById(view, id);
                            if (textView1 != null) {
                                id = R.id.tvLotteryDesFlag;
                                TextView textView2 = ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    id = R.id.tvLotteryDrawNum;
                                    TextView textView3 = ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null)
                                        return new ActivityLotterydrawBinding((NestedScrollView)view, imageView1, frameLayout, imageView2, imageView3, lotteryView, textView1, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id assigned, which is the first view not found. getResourceName
        // turns it into a readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityLotterydrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityLotterydrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here. parent only supplies the layout params, and
        // attaching is done by addView below.
        View view = inflater.inflate(R.layout.activity_lotterydraw, parent, false);
        // parent must not be null when attachToParent is true, or addView throws.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
