/*
 * Supplies ViewPager2 pages from a fixed list of fragments copied in when the adapter is built,
 * and reports the page count as that list's size. Page titles are copied alongside.
 */
package com.callevex.main.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> pageTitles = new ArrayList<>();

    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity,List<Fragment> fragments, List<String> pageTitles) {
        super(fragmentActivity);
        // addAll copies the references into this adapter's own lists, so later changes to the
        // caller's lists do not change the pages.
        this.fragments.addAll(fragments);
        this.pageTitles.addAll(pageTitles);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance for the position; a position past the end throws an
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
