// Stand-in for TUIKit conversation (com.tencent.qcloud.tuikit.tuiconversation), the conversation
// list of an IM service not reachable here: no conversations arrive, so the list stays empty.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class TUIConversationFragment extends Fragment {
    private OnNotChatListener onNotChatListener;

    public void setOnNotChatListener(OnNotChatListener listener) {
        this.onNotChatListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>()));
        TextView empty = new TextView(inflater.getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无会话");
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        return root;
    }

    /** The app's hooks into the conversation list; the empty stand-in list has nothing to call them for. */
    public interface OnNotChatListener {
        void Not();

        void report();
    }
}
