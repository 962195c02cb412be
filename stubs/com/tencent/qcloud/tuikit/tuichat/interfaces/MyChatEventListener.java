// Stand-in for TUIKit chat (com.tencent.qcloud.tuikit.tuichat): told when the user reports a chat.
package com.tencent.qcloud.tuikit.tuichat.interfaces;

public interface MyChatEventListener {
    void onReport(String content, String reportedId, String type);
}
