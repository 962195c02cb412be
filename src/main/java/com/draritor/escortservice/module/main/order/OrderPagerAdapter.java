/*
 * Supplies one OrderFragment per tab for a ViewPager. The tab count and titles come from the
 * ordered titles list, and the fragment for each position is looked up in the map under that
 * position's TitleBean.
 */
package com.draritor.escortservice.module.main.order;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.draritor.escortservice.bean.TitleBean;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<TitleBean> titles;

    /**
     * Must hold a fragment for every TitleBean in titles. A missing key makes getItem return null
     * for that tab.
     */
    private HashMap<TitleBean, OrderFragment> fragmentsByTitle;

    public OrderPagerAdapter(FragmentManager fm, ArrayList<TitleBean> titles, HashMap<TitleBean, OrderFragment> fragmentsByTitle) {
        super(fm);
        this.titles = titles;
        this.fragmentsByTitle = fragmentsByTitle;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        TitleBean title = titles.get(position);
        // Returns the prebuilt fragment instead of creating one. FragmentPagerAdapter calls
        // getItem only when no fragment exists yet for that position.
        return fragmentsByTitle.get(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getTitle();
    }
}
