// Stand-in for the Tencent IM SDK (com.tencent.imsdk): told about conversation changes.
package com.tencent.imsdk.v2;

public abstract class V2TIMConversationListener {
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
