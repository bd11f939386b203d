/*
 * Receives push notifications and turns each arrived message into an in-app incoming alert through
 * NotifyManager, choosing between the group and the ordinary conversation conversion. Clicks are
 * not handled here.
 */
package com.prilavex.peiyin.im.RongYun;

import android.content.Context;

import com.prilavex.peiyin.im.NotifyManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongYunNotificationReceiver extends PushMessageReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // When a ChangeQuickRedirect is installed and PatchProxy reports it supports this call,
        // its boxed Boolean is returned and the body below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, pushType, pushNotificationMessage}, this, changeQuickRedirect, false, 24954, new Class[]{Context.class, PushType.class, PushNotificationMessage.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // The push conversation type is mapped to an int; value 2 takes the group conversion path,
        // and every other value, including unknown ones, uses the ordinary conversation
        // conversion.
        int conversationType = Convetor.toPushConversationTypeValue(pushNotificationMessage.getConversationType());
        if (conversationType == 2) {
            NotifyManager.notifyIncoming(Convetor.toGroupImConversationFromPush(pushNotificationMessage), conversationType);
            return true;
        }
        NotifyManager.notifyIncoming(Convetor.toImConversationFromPush(pushNotificationMessage), conversationType);
        return true;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Returning false leaves click handling to the superclass behaviour.
        return false;
    }
}
