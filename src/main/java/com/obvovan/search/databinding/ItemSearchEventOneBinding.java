/*
 * Binds the search event item layout: a label, a rounded image and a text, all found by id, plus
 * the root LinearLayout exposed a second time as searchGriditemContainer. The inflate overloads
 * build the layout and pass its root to bind. bind throws NullPointerException naming the first id
 * it cannot find, and ClassCastException if the root is not a LinearLayout.
 */
package com.obvovan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.search.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSearchEventOneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView labelUpdate;

    /**
     * Same instance as rootView when built by bind; it is never looked up by its id.
     */
    @NonNull
    public final LinearLayout searchGriditemContainer;

    @NonNull
    public final RoundedImageView searchItemImage;

    @NonNull
    public final TextView searchItemText;

    public ItemSearchEventOneBinding(@NonNull LinearLayout rootView, @NonNull TextView labelUpdate,
            @NonNull LinearLayout searchGriditemContainer, @NonNull RoundedImageView searchItemImage,
            @NonNull TextView searchItemText) {
        this.rootView = rootView;
        this.labelUpdate = labelUpdate;
        this.searchGriditemContainer = searchGriditemContainer;
        this.searchItemImage = searchItemImage;
        this.searchItemText = searchItemText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchEventOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchEventOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the item root itself; attachToParent then uses
        // addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_search_event_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchEventOneBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a break leaves the failing id for the message
        // after the block.
        int id;
        missingId: {
            id = R.id.label_update;
            TextView labelUpdate = ViewBindings.findChildViewById(rootView, id);
            if (labelUpdate == null) {
                break missingId;
            }

            // The cast runs after label_update was found, so when the label is missing the
            // NullPointerException comes before any ClassCastException from a wrong root type.
            LinearLayout searchGriditemContainer = (LinearLayout) rootView;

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

            return new ItemSearchEventOneBinding((LinearLayout) rootView, labelUpdate, searchGriditemContainer,
                    searchItemImage, searchItemText);
        }
        // Reached only by a break. For example, a missing search_item_text leaves id equal to
        // R.id.search_item_text, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
