/*
 * Static helpers that build the intent for a user's personal home page through the
 * AptIntent-generated FZIntentCreator, either starting it at once or returning it for the caller
 * to launch.
 */
package com.prilavex.peiyin.setting;

import android.content.Context;
import android.content.Intent;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.baseclass.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.FZIntentCreator;

/**
 * 说明:个人空间页面
 */
public class SpaceActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void startPersonHome(Context context, int uid, String from) {
        // When PatchProxy reports a patch for this method, the patch runs instead and the body
        // below is skipped.
        if (PatchProxy.proxy(new Object[]{context, new Integer(uid), from}, null, changeQuickRedirect, true, 26130, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The uid is passed as a string, so 42 becomes "42"; the from argument is not forwarded.
        context.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(context, uid + ""));
    }

    public static Intent createPersonHomeIntent(Context context, int uid, String from) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(uid), from}, null, changeQuickRedirect, true, 26132, new Class[]{Context.class, Integer.TYPE, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return AptIntent.create(FZIntentCreator.class).personHomeActivity(context, uid + "");
    }
}
