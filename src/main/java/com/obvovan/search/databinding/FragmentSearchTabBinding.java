/*
 * Binds the search tab screen: a ConstraintLayout root holding an app bar with a collapsing
 * toolbar, category and tag lists, a result list, containers and a nested binding for the error
 * result view. The inflate overloads create the layout and hand its root to bind. bind looks up
 * fourteen children by id in the order of the fields, takes lyTop from the root itself, and wraps
 * the view under search_not_result with LayoutSearchErrorResultBinding.bind. The first lookup that
 * finds nothing aborts with a NullPointerException naming that id, and a root that is not a
 * ConstraintLayout fails a cast.
 */
package com.obvovan.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.search.R;
import com.obvovan.search.view.CustomToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentSearchTabBinding implements ViewBinding {
    /**
     * After bind, rootView and lyTop hold the same ConstraintLayout instance.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RecyclerView categoryRecyclerView;

    @NonNull
    public final TextView categoryTitleView;

    @NonNull
    public final CollapsingToolbarLayout collapseToolbar;

    @NonNull
    public final FrameLayout homeErrorContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layoutCategory;

    @NonNull
    public final FrameLayout lyInclude;

    /**
     * Not looked up by id: bind casts the root to fill it, so it equals rootView whenever the
     * object is built by bind.
     */
    @NonNull
    public final ConstraintLayout lyTop;

    @NonNull
    public final RecyclerView mostTagView;

    /**
     * Found by child lookup, unlike FragmentSearchInputBinding where search is the root; here it
     * refers to a CoordinatorLayout inside the tab layout.
     */
    @NonNull
    public final CoordinatorLayout search;

    @NonNull
    public final LinearLayout searchBarMain;

    @NonNull
    public final CustomToolbar searchCatePinBar;

    @NonNull
    public final RecyclerView searchList;

    /**
     * A nested binding for the error result layout rather than a view; its root is the child with
     * id search_not_result.
     */
    @NonNull
    public final LayoutSearchErrorResultBinding searchNotResult;

    /**
     * Takes sixteen arguments in field order and checks none of them; bind is the path that
     * guarantees they come from one inflated layout.
     */
    public FragmentSearchTabBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull RecyclerView categoryRecyclerView, @NonNull TextView categoryTitleView,
            @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull FrameLayout homeErrorContainer,
            @NonNull ImageView ivBack, @NonNull LinearLayout layoutCategory, @NonNull FrameLayout lyInclude,
            @NonNull ConstraintLayout lyTop, @NonNull RecyclerView mostTagView, @NonNull CoordinatorLayout search,
            @NonNull LinearLayout searchBarMain, @NonNull CustomToolbar searchCatePinBar,
            @NonNull RecyclerView searchList, @NonNull LayoutSearchErrorResultBinding searchNotResult) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.categoryRecyclerView = categoryRecyclerView;
        this.categoryTitleView = categoryTitleView;
        this.collapseToolbar = collapseToolbar;
        this.homeErrorContainer = homeErrorContainer;
        this.ivBack = ivBack;
        this.layoutCategory = layoutCategory;
        this.lyInclude = lyInclude;
        this.lyTop = lyTop;
        this.mostTagView = mostTagView;
        this.search = search;
        this.searchBarMain = searchBarMain;
        this.searchCatePinBar = searchCatePinBar;
        this.searchList = searchList;
        this.searchNotResult = searchNotResult;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, comes back for bind. With
        // attachToParent true the parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_search_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchTabBinding bind(@NonNull View rootView) {
        // id is set before every lookup so the code after the labeled block can name the view that
        // was not found. Later lookups are skipped, so only the first absence in this order is
        // reported.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.categoryRecyclerView;
            RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (categoryRecyclerView == null) {
                break missingId;
            }

            id = R.id.categoryTitleView;
            TextView categoryTitleView = ViewBindings.findChildViewById(rootView, id);
            if (categoryTitleView == null) {
                break missingId;
            }

            id = R.id.collapseToolbar;
            CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapseToolbar == null) {
                break missingId;
            }

            id = R.id.home_error_container;
            FrameLayout homeErrorContainer = ViewBindings.findChildViewById(rootView, id);
            if (homeErrorContainer == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_category;
            LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
            if (layoutCategory == null) {
                break missingId;
            }

            id = R.id.ly_include;
            FrameLayout lyInclude = ViewBindings.findChildViewById(rootView, id);
            if (lyInclude == null) {
                break missingId;
            }

            // Placed between the lookups but never fails as null: it is the root cast, which
            // throws ClassCastException for a root of another type, and it runs only after the
            // first eight lookups succeed.
            ConstraintLayout lyTop = (ConstraintLayout) rootView;

            id = R.id.mostTagView;
            RecyclerView mostTagView = ViewBindings.findChildViewById(rootView, id);
            if (mostTagView == null) {
                break missingId;
            }

            id = R.id.search;
            // Typed as CoordinatorLayout through the generic return of findChildViewById, so a
            // view with this id of another type throws ClassCastException at this assignment.
            CoordinatorLayout search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.search_bar_main;
            LinearLayout searchBarMain = ViewBindings.findChildViewById(rootView, id);
            if (searchBarMain == null) {
                break missingId;
            }

            id = R.id.searchCatePinBar;
            CustomToolbar searchCatePinBar = ViewBindings.findChildViewById(rootView, id);
            if (searchCatePinBar == null) {
                break missingId;
            }

            id = R.id.search_list;
            RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
            if (searchList == null) {
                break missingId;
            }

            id = R.id.search_not_result;
            // Kept as a plain View; LayoutSearchErrorResultBinding.bind on the next line builds
            // the nested binding, and any exception it throws leaves this method uncaught.
            View searchNotResult = ViewBindings.findChildViewById(rootView, id);
            if (searchNotResult == null) {
                break missingId;
            }
            LayoutSearchErrorResultBinding binding_searchNotResult = LayoutSearchErrorResultBinding.bind(searchNotResult);

            // Reached only when all fourteen lookups succeeded; the root is cast again for
            // rootView, the same object as lyTop.
            return new FragmentSearchTabBinding((ConstraintLayout) rootView, appBarLayout, categoryRecyclerView,
                    categoryTitleView, collapseToolbar, homeErrorContainer, ivBack, layoutCategory, lyInclude, lyTop,
                    mostTagView, search, searchBarMain, searchCatePinBar, searchList, binding_searchNotResult);
        }
        // Only the breaks reach here; getResourceName converts id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
