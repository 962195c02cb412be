/*
 * Feeds a view pager with ready-made HomePageFragment instances, one page per entry in titles. The
 * page count and tab text come from that list, and each page's fragment is looked up in
 * fragmentMap by its TitleBean.
 */
package com.draritor.escortservice.module.main.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.draritor.escortservice.bean.TitleBean;

import java.util.ArrayList;
import java.util.HashMap;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private ArrayList<TitleBean> titles;
    private HashMap<TitleBean, HomePageFragment> fragmentMap;

    public HomePagerAdapter(FragmentManager fm, ArrayList<TitleBean> titles, HashMap<TitleBean, HomePageFragment> fragmentMap) {
        super(fm);
        this.titles = titles;
        this.fragmentMap = fragmentMap;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {

        TitleBean title = titles.get(position);

        // No fragment is created here, so fragmentMap needs an entry for each title before paging
        // starts.
        return fragmentMap.get(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getTitle();
    }


}
