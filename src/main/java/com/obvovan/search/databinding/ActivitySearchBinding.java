/*
 * Wraps the search activity layout, whose root FrameLayout is also exposed as container. inflate
 * builds the layout, and bind wraps a root view without any child lookup.
 */
package com.obvovan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvovan.search.R;

public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    public ActivitySearchBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, is returned; attaching
        // with addView afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Guards the direct-bind path despite the annotation, failing with the parameter name
        // before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // container and rootView are the same object; a root that is not a FrameLayout throws
        // ClassCastException.
        FrameLayout container = (FrameLayout) rootView;

        return new ActivitySearchBinding((FrameLayout) rootView, container);
    }
}
