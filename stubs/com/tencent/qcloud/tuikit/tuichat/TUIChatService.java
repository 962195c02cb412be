// Stand-in for TUIKit chat (com.tencent.qcloud.tuikit.tuichat): holds the app's chat-event
// listeners and tells them when the user reports a chat from the chat screen.
package com.tencent.qcloud.tuikit.tuichat;

import com.tencent.qcloud.tuikit.tuichat.interfaces.MyChatEventListener;

import java.util.ArrayList;
import java.util.List;

public class TUIChatService {
    private static final TUIChatService INSTANCE = new TUIChatService();
    private final List<MyChatEventListener> chatEventListeners = new ArrayList<>();

    public static TUIChatService getInstance() {
        return INSTANCE;
    }

    public void addMyChatEventListenerList(MyChatEventListener listener) {
        if (!chatEventListeners.contains(listener)) {
            chatEventListeners.add(listener);
        }
    }

    /** The chat screen's report: the reason's type, the text and the reported user. */
    public void report(String content, String reportedId, String type) {
        for (MyChatEventListener listener : new ArrayList<>(chatEventListeners)) {
            listener.onReport(content, reportedId, type);
        }
    }
}
