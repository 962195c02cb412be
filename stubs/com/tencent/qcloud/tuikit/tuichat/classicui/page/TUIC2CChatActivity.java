// Stand-in for TUIKit chat (com.tencent.qcloud.tuikit.tuichat), the chat screen of an IM service
// not reachable here: shows whom the one-to-one chat is with ("chatName", "chatId") and an empty
// message list, puts the chat in the conversation list, and offers "举报" (report the user: a
// reason and a text, handed to the app's chat-event listeners).
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

/**
 * Has no message history or input, unlike the kit's chat screen, so nothing can be sent from here.
 */
public class TUIC2CChatActivity extends Activity {
    private static final String[] REASONS = {"违法违规", "色情低俗", "诈骗信息", "谩骂攻击", "其他"};
    private int reason = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String chatId = getIntent().getStringExtra("chatId");
        String chatName = getIntent().getStringExtra("chatName");
        V2TIMManager.getConversationManager().openC2C(chatId, chatName);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setPadding(pad, pad, pad, pad);
        title.setText(chatName + " (" + chatId + ")");
        root.addView(title);
        TextView report = new TextView(this);
        report.setPadding(pad, 0, pad, pad);
        report.setGravity(Gravity.END);
        report.setText("举报");
        report.setOnClickListener(v -> showReport(chatId));
        root.addView(report);
        TextView empty = new TextView(this);
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无消息");
        root.addView(empty, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void showReport(String chatId) {
        EditText content = new EditText(this);
        content.setId(android.R.id.edit);
        content.setHint("请输入举报内容");
        reason = -1;
        new AlertDialog.Builder(this).setTitle("举报")
                .setSingleChoiceItems(REASONS, -1, (dialog, which) -> reason = which)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", (dialog, which) -> {
                    if (reason >= 0) {
                        TUIChatService.getInstance().report(content.getText().toString(), chatId, String.valueOf(reason + 1));
                    }
                })
                .show();
    }
}
