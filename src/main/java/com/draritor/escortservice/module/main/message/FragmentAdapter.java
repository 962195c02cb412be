/*
 * Supplies ViewPager2 pages from a list of Fragment objects that the caller hands in through
 * setFragments, which stores that list itself. Until setFragments runs, the item count is zero.
 */
package com.draritor.escortservice.module.main.message;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments;

    public FragmentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Guards against a null list or a position past its end by returning a blank Fragment
        // instead of throwing.
        if(fragments!=null&&fragments.size()>position){
            return fragments.get(position);
        }
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return fragments==null ? 0 : fragments.size();
    }
}
