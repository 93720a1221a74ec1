/*
 * Inflates activity_main and binds its two child views by id, failing at once if either is absent.
 * Both inflate overloads inflate without attaching, add the root to the parent themselves when
 * asked, and then hand the root to bind, which looks up flContainer and then navView and builds
 * the binding only when both are found.
 */
package com.obvovan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.base.widget.BottomNavigationBar;
import com.obvovan.main.R;

/**
 * View binding for activity_main: the tab pages' container and the bottom bar.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final BottomNavigationBar navView;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
                                @NonNull BottomNavigationBar navView) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.navView = navView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root rather than the parent, which
        // bind needs; attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, when a lookup fails, it still names the
        // view that was missing.
        int id = R.id.flContainer;
        FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
        if (flContainer != null) {
            id = R.id.navView;
            BottomNavigationBar navView = ViewBindings.findChildViewById(rootView, id);
            if (navView != null) {
                // The cast expects the layout's root to be a LinearLayout; any other root type
                // throws ClassCastException.
                return new ActivityMainBinding((LinearLayout) rootView, flContainer, navView);
            }
        }
        // Turns the failed id into its full resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
