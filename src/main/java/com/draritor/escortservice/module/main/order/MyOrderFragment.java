/*
 * Shows the user's orders as four swipeable tabs under a titled toolbar. initView builds one
 * TitleBean per tab (all, in progress, completed, cancelled), each with its own state code. It
 * then creates an OrderFragment per bean carrying that code and hands the ordered bean list and
 * the bean-to-page map to OrderPagerAdapter. That adapter feeds the ViewPager that the tab strip
 * follows.
 */
package com.draritor.escortservice.module.main.order;

import android.annotation.SuppressLint;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseFragment;
import com.draritor.escortservice.bean.TitleBean;
import com.draritor.escortservice.view.PagerSlidingTabStrip;
import com.draritor.escortservice.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
public class MyOrderFragment extends BaseFragment {
    private TitleBar titleBar;
    private OrderPagerAdapter pagerAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.order_tab)
    PagerSlidingTabStrip orderTab;
    @BindView(R.id.order_pager)
    ViewPager orderPager;
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;

    /**
     * Pairs each tab's bean with its page. titleBeans fixes the tab order, which is why both are
     * passed to the adapter.
     */
    private HashMap<TitleBean, OrderFragment> fragmentMap = new HashMap<>();
    private ArrayList<TitleBean> titleBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(getActivity(), toolbar);
        titleBar.initTitle(false, "我的订单", "");
        TitleBean titleBean = new TitleBean();
        titleBean.setTitle("全部");
        titleBean.setState("Z");
        titleBeans.add(titleBean);

        TitleBean titleBean2 = new TitleBean();
        titleBean2.setTitle("进行中");
        titleBean2.setState("B");
        titleBeans.add(titleBean2);

        TitleBean titleBean3 = new TitleBean();
        titleBean3.setTitle("已完成");
        titleBean3.setState("C");
        titleBeans.add(titleBean3);

        TitleBean titleBean4 = new TitleBean();
        titleBean4.setTitle("已取消");
        titleBean4.setState("D");
        titleBeans.add(titleBean4);

        // Each page receives its status before it is attached; for example, the second tab's page
        // gets "B".
        for (int i = 0; i < titleBeans.size(); i++) {
            OrderFragment orderFragment = new OrderFragment();
            orderFragment.setOrderStatus(titleBeans.get(i).getState());
            fragmentMap.put(titleBeans.get(i), orderFragment);
        }

        // The pages belong to the host activity's fragment manager, not this fragment's child
        // manager.
        pagerAdapter = new OrderPagerAdapter(getActivity().getSupportFragmentManager(), titleBeans, fragmentMap);

        orderTab.setIndicatorWidth(100);
        // The adapter is set before the strip is linked, so the pager already has its pages when
        // setViewPager runs.
        orderPager.setAdapter(pagerAdapter);
        // With four pages, the offscreen limit of 4 set below keeps every other page alive from
        // any tab, since at most three others exist. Swiping therefore never destroys and rebuilds
        // a page.
        orderTab.setViewPager(orderPager);
        // 预加载
        orderPager.setOffscreenPageLimit(4);
    }
}
