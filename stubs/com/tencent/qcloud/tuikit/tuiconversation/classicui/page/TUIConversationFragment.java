// Stand-in for TUIKit conversation (com.tencent.qcloud.tuikit.tuiconversation), the conversation
// list of an IM service not reachable here: lists the stand-in SDK's conversations (the chats
// opened so far) and opens a conversation's chat on a tap.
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

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows show only the chat name, unlike the kit's list with avatar, last message, time and unread
 * count; the list is reread on each resume instead of following SDK updates.
 */
public class TUIConversationFragment extends Fragment {
    private OnNotChatListener onNotChatListener;
    private final List<String[]> conversations = new ArrayList<>();
    private ArrayAdapter<String[]> adapter;

    public void setOnNotChatListener(OnNotChatListener listener) {
        this.onNotChatListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<String[]>(inflater.getContext(), android.R.layout.simple_list_item_1, conversations) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                String[] conversation = getItem(position);
                row.setText(conversation[1]);
                row.setOnClickListener(v -> openChat(conversation));
                return row;
            }
        };
        list.setAdapter(adapter);
        TextView empty = new TextView(inflater.getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无会话");
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        conversations.clear();
        conversations.addAll(V2TIMManager.getConversationManager().getConversations());
        adapter.notifyDataSetChanged();
    }

    private void openChat(String[] conversation) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", conversation[0]);
        bundle.putString("chatName", conversation[1]);
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }

    /** The app's hooks into the conversation list; the stand-in list has nothing to call them for. */
    public interface OnNotChatListener {
        void Not();

        void report();
    }
}
