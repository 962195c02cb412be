// Stand-in for the Tencent IM SDK (com.tencent.imsdk), an IM service not reachable here: keeps the
// login state of this process; login and logout always succeed.
package com.tencent.imsdk.v2;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    private int loginStatus = V2TIM_STATUS_LOGOUT;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    /**
     * userID and userSig are ignored and no SDK init is needed, while the SDK checks the signature
     * with its server.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        loginStatus = V2TIM_STATUS_LOGINED;
        callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        loginStatus = V2TIM_STATUS_LOGOUT;
        CONVERSATION_MANAGER.clear();
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
