/*
 * Holds typed references to the views of the activity_lotterydraw layout, whose root is a
 * NestedScrollView. inflate builds the layout, optionally adds it to a parent, and hands it to
 * bind. bind looks up eight child views by id in a fixed order and passes them to the constructor,
 * which stores them in final fields. If any lookup returns null, bind throws, naming the resource
 * of the first view not found.
 */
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

public final class ActivityLotterydrawBinding implements ViewBinding {
    /**
     * The view given to bind, cast to NestedScrollView; getRoot returns it.
     */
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
     * The view must be a NestedScrollView, otherwise the cast fails with a ClassCastException, and
     * that happens only after all eight lookups succeed.
     */
    @NonNull
    public static ActivityLotterydrawBinding bind(@NonNull View view) {
        // holds the id of the view being looked up, reported if it is missing
        int id = R.id.btnPlayGame;
        ImageView btnPlayGame = ViewBindings.findChildViewById(view, id);
        if (btnPlayGame != null) {
            id = R.id.error;
            FrameLayout error = ViewBindings.findChildViewById(view, id);
            if (error != null) {
                id = R.id.imageView2;
                ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.ivBack;
                    ImageView ivBack = ViewBindings.findChildViewById(view, id);
                    if (ivBack != null) {
                        id = R.id.lvGame;
                        LotteryView lvGame = ViewBindings.findChildViewById(view, id);
                        if (lvGame != null) {
                            id = R.id.tvLotteryDes;
                            TextView tvLotteryDes = ViewBindings.findChildViewById(view, id);
                            if (tvLotteryDes != null) {
                                id = R.id.tvLotteryDesFlag;
                                TextView tvLotteryDesFlag = ViewBindings.findChildViewById(view, id);
                                if (tvLotteryDesFlag != null) {
                                    id = R.id.tvLotteryDrawNum;
                                    TextView tvLotteryDrawNum = ViewBindings.findChildViewById(view, id);
                                    // The binding is built only when every lookup has returned a
                                    // view; any null falls through to the throw below.
                                    if (tvLotteryDrawNum != null)
                                        return new ActivityLotterydrawBinding((NestedScrollView)view, btnPlayGame, error, imageView2, ivBack, lvGame, tvLotteryDes, tvLotteryDesFlag, tvLotteryDrawNum);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is set before each lookup, so here it names the view that failed; for example, if
        // ivBack is absent, id still holds R.id.ivBack and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityLotterydrawBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLotterydrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot true would return the parent rather than the new view, and
        // bind would then search the parent, so the view is added by hand below.
        View view = inflater.inflate(R.layout.activity_lotterydraw, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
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
