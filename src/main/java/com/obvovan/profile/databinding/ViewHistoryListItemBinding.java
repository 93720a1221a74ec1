/*
 * Holds typed references to the views of the history list item layout, so callers reach them
 * through fields instead of repeated lookups. Either inflate overload builds the layout and hands
 * its root to bind. bind looks up five child views by id and packs them with the root into one
 * instance; it can also be called directly on a view that is already inflated. A missing child
 * stops bind with a NullPointerException naming the resource id, and a root that is not a
 * LinearLayout fails the cast.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;

public final class ViewHistoryListItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView historyItemImage;

    @NonNull
    public final TextView historyItemText;

    @NonNull
    public final TextView historyLabelUpdate;

    @NonNull
    public final TextView historyLabelWatched;

    @NonNull
    public final ImageView ivChoose;

    /**
     * Stores the views exactly as given and does no lookup or check, so a caller using it directly
     * must supply views that belong together.
     */
    public ViewHistoryListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView historyItemImage,
            @NonNull TextView historyItemText, @NonNull TextView historyLabelUpdate,
            @NonNull TextView historyLabelWatched, @NonNull ImageView ivChoose) {
        this.rootView = rootView;
        this.historyItemImage = historyItemImage;
        this.historyItemText = historyItemText;
        this.historyLabelUpdate = historyLabelUpdate;
        this.historyLabelWatched = historyLabelWatched;
        this.ivChoose = ivChoose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached item: with no parent there are no layout params from a container and
        // nothing to attach to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHistoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the item root itself
        // rather than the parent. Attaching, when asked, happens afterwards through addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_history_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHistoryListItemBinding bind(@NonNull View rootView) {
        // The id of each lookup is recorded before it is made, so a break out of the block leaves
        // the id of the view that was not found; only the first missing one is reported.
        int id;
        missingId: {
            id = R.id.history_item_image;
            ImageView historyItemImage = ViewBindings.findChildViewById(rootView, id);
            if (historyItemImage == null) {
                break missingId;
            }

            id = R.id.history_item_text;
            TextView historyItemText = ViewBindings.findChildViewById(rootView, id);
            if (historyItemText == null) {
                break missingId;
            }

            id = R.id.history_label_update;
            TextView historyLabelUpdate = ViewBindings.findChildViewById(rootView, id);
            if (historyLabelUpdate == null) {
                break missingId;
            }

            id = R.id.history_label_watched;
            TextView historyLabelWatched = ViewBindings.findChildViewById(rootView, id);
            if (historyLabelWatched == null) {
                break missingId;
            }

            id = R.id.ivChoose;
            ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
            if (ivChoose == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a root of another type throws ClassCastException
            // here, after all five children were found.
            return new ViewHistoryListItemBinding((LinearLayout) rootView, historyItemImage, historyItemText,
                    historyLabelUpdate, historyLabelWatched, ivChoose);
        }
        // Reached only by a break; getResourceName turns the numeric id into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
