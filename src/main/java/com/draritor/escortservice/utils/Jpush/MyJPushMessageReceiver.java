/*
 * Receives JPush results for alias, tag and tag-check operations and passes each one to the
 * PushCallbackHandler singleton before calling the JPushMessageReceiver base method. The handler
 * therefore always sees a result before the library's default handling runs, and any exception the
 * handler throws stops that default handling from running.
 */
package com.draritor.escortservice.utils.Jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import push.PushCallbackHandler;

/**
 * 自定义JPushMessageReceiver继承JPushMessageReceiver,重写父类的方法
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        PushCallbackHandler.getInstance().handleAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushCallbackHandler.getInstance().handleCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushCallbackHandler.getInstance().handleTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }
}
