// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the conversations of the logged-in user.
// No messages arrive through the stand-in, so the unread count stays at zero; a conversation is
// there once its one-to-one chat has been opened, and the list ends with the login.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new ArrayList<>();
    private final List<String[]> conversations = new ArrayList<>();
    private long totalUnreadCount;

    /**
     * Answers at once on the caller's thread; the SDK answers later through the callback.
     */
    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        callback.onSuccess(totalUnreadCount);
    }

    /**
     * Listeners are only stored here; the SDK calls them when the unread count changes.
     */
    public void addConversationListener(V2TIMConversationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The one-to-one conversations, latest first: {userID, showName}. */
    public synchronized List<String[]> getConversations() {
        return new ArrayList<>(conversations);
    }

    /** A chat with this user was opened: its conversation moves to the top (added the first time). */
    public synchronized void openC2C(String userID, String showName) {
        conversations.removeIf(c -> c[0].equals(userID));
        conversations.add(0, new String[]{userID, showName});
    }

    synchronized void clear() {
        conversations.clear();
    }
}
