/*
 * Binds the search input screen: the root CoordinatorLayout, a custom search bar, a cancel label,
 * the result list and a nested binding for the no-result view. inflate creates the layout and
 * passes its root to bind. bind finds each child by id in a fixed order, then binds the included
 * no-result view through ViewSearchNotResultBinding.bind. The first child not found ends bind with
 * a NullPointerException that names its resource id.
 */
package com.obvovan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.search.R;
import com.obvovan.search.view.CustomHappySearchView;

public final class FragmentSearchInputBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Same object as rootView; bind takes it from the root cast, not from a lookup.
     */
    @NonNull
    public final CoordinatorLayout search;

    @NonNull
    public final CustomHappySearchView searchBar;

    @NonNull
    public final TextView searchCancel;

    @NonNull
    public final RecyclerView searchList;

    /**
     * A nested binding, not a view; its root is the view found under search_not_result.
     */
    @NonNull
    public final ViewSearchNotResultBinding searchNotResult;

    public FragmentSearchInputBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout search,
            @NonNull CustomHappySearchView searchBar, @NonNull TextView searchCancel,
            @NonNull RecyclerView searchList, @NonNull ViewSearchNotResultBinding searchNotResult) {
        this.rootView = rootView;
        this.search = search;
        this.searchBar = searchBar;
        this.searchCancel = searchCancel;
        this.searchList = searchList;
        this.searchNotResult = searchNotResult;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value the inflated root;
        // attachToParent then adds it by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_search_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchInputBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself serves as search, so this cast runs first and a root that is not a
            // CoordinatorLayout throws ClassCastException before any lookup.
            CoordinatorLayout search = (CoordinatorLayout) rootView;

            id = R.id.searchBar;
            CustomHappySearchView searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.search_cancel;
            TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
            if (searchCancel == null) {
                break missingId;
            }

            id = R.id.search_list;
            RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
            if (searchList == null) {
                break missingId;
            }

            id = R.id.search_not_result;
            // Looked up as a plain View; its typed fields come from
            // ViewSearchNotResultBinding.bind in the next step, and any exception from that call
            // is not caught here.
            View searchNotResult = ViewBindings.findChildViewById(rootView, id);
            if (searchNotResult == null) {
                break missingId;
            }
            ViewSearchNotResultBinding binding_searchNotResult = ViewSearchNotResultBinding.bind(searchNotResult);

            return new FragmentSearchInputBinding((CoordinatorLayout) rootView, search, searchBar, searchCancel,
                    searchList, binding_searchNotResult);
        }
        // Reached only through a break, with id holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
