// Stand-in for TUIKit chat (com.tencent.qcloud.tuikit.tuichat): holds the app's chat-event
// listeners. The stand-in chat screen offers no report action, so they are not called.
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
}
