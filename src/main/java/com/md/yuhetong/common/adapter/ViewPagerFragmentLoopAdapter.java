/*
 * Serves ViewPager2 pages from a fragment list given at construction. The page count is the list
 * size, and each position returns the stored fragment at that index rather than building a new
 * one.
 */
package com.md.yuhetong.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 pages backed by a ready-made fragment list.
 */
public class ViewPagerFragmentLoopAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments;

    public ViewPagerFragmentLoopAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already in the list, so each position maps to one fixed Fragment
        // object.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
