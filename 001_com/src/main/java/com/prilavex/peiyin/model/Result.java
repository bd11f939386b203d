/*
 * Base server response holding status and msg; subclasses add their own fields and can all be
 * passed to CheckResult.
 */
package com.prilavex.peiyin.model;

import android.content.Context;

import com.welvonor.publicutils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class Result implements Serializable, FZBean
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private static final long serialVersionUID = 1L;
	public int status;
	public String msg;

	/**
	 * True only for status 1. A null result gives false with no toast. Any other status shows msg
	 * as a toast and gives false, so status 0 with msg set shows that msg.
	 */
	public static boolean CheckResult(Result result, Context context) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result, context}, null, changeQuickRedirect, true, 25689, new Class[]{Result.class, Context.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {
			return ((Boolean) proxyResult.result).booleanValue();
		} else if (result == null) {
			return false;
		} else {
			if (result.status == 1) {
				return true;
			}
			ToastUtils.show(context, result.msg);
			return false;
		}
	}
}
