// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the conversations of the logged-in user.
// No messages arrive through the stand-in, so the unread count stays at zero.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new ArrayList<>();
    private long totalUnreadCount;

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        callback.onSuccess(totalUnreadCount);
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
