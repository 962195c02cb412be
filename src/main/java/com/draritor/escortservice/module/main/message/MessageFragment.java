/*
 * Builds a message tab whose only page is a TUIConversationFragment, shown through a ViewPager2
 * backed by FragmentAdapter. initView titles the toolbar, creates the conversation page, puts it
 * in a one-item list for the adapter, then attaches the adapter and selects page 0 without
 * animation.
 */
package com.draritor.escortservice.module.main.message;

import android.annotation.SuppressLint;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.draritor.escortservice.R;
import com.draritor.escortservice.base.BaseFragment;
import com.draritor.escortservice.view.TitleBar;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class MessageFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.view_pager)
    ViewPager2 mainViewPager;

    private TitleBar titleBar;

    private TUIConversationFragment conversationFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        titleBar = new TitleBar(getActivity(), toolbar);
        titleBar.initTitle(false, "消息", "");

        conversationFragment = new TUIConversationFragment();
        // Both callbacks have empty bodies, so these conversation events cause nothing on this
        // screen.
        conversationFragment.setOnNotChatListener(new TUIConversationFragment.OnNotChatListener() {
            @Override
            public void Not() {

            }

            @Override
            public void report() {

            }
        });
        List<Fragment> list = new ArrayList<>();
        list.add(conversationFragment);

        // Built with this fragment, so the pages belong to this fragment's child fragment manager
        // and follow its lifecycle.
        FragmentAdapter adapter = new FragmentAdapter(this);
        // The list is set before setAdapter so the pager reads a count of one instead of zero.
        adapter.setFragments(list);
        mainViewPager.setOffscreenPageLimit(1);
        mainViewPager.setAdapter(adapter);
        mainViewPager.setCurrentItem(0, false);

    }

    @Override
    protected void initData() {

    }
}
