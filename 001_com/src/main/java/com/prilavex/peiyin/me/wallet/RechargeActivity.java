/*
 * Not an Activity, only a static factory: createIntent forwards to MyWalletActivity.createIntent
 * with the fixed second argument "未知", so the intent comes entirely from MyWalletActivity.
 */
package com.prilavex.peiyin.me.wallet;

import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.me.myWallet.MyWalletActivity;

public class RechargeActivity {
	public static ChangeQuickRedirect changeQuickRedirect;

	public static Intent createIntent(Context context) {
		// Static method, so the patch hook receives null as the instance and true as the static
		// flag.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context},null,changeQuickRedirect,true,25668,new Class[]{Context.class},Intent.class);
		if(proxyResult.isSupported){
			return (Intent)proxyResult.result;
		}
		return MyWalletActivity.createIntent(context, "未知");
	}

}
