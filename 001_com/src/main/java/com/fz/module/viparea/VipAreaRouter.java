/*
 * Opens this module's screens through ARouter. Each navigate method builds a route path, attaches
 * its arguments as extras under fixed keys and calls navigation(). Three methods share the
 * /viparea/center path and differ only in the int type extra and an optional bool extra.
 * /moduleVipArea/myGiftCard is opened both with and without an index. createVipHomeIntent is the
 * only method that builds an explicit Intent for VipHomeActivity, and it leaves starting that
 * Intent to the caller.
 */
package com.fz.module.viparea;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.viparea.ui.VipHomeActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VipAreaRouter {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  

  public static void navigateToIdentityDetails() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 15071, new Class[]{}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    ARouter
        .getInstance()
        .build("/moduleVipArea/IdentityDetails")
        .navigation();
  }

  public static void navigateToMyGiftCard() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 15062, new Class[]{}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    ARouter
        .getInstance()
        .build("/moduleVipArea/myGiftCard")
        .navigation();
  }

  /**
   * Uses the same route and type 1 as navigateToCenterType1, plus a bool extra. A false value is
   * still sent, so the key is always present.
   */
  public static void navigateToCenterWithBool(String from, boolean bool) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{from, new Byte(bool ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15070, new Class[]{String.class, boolean.class}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    ARouter
        .getInstance()
        .build("/viparea/center")
        .withString("jump_from", from)
        .withInt("type", 1)
        .withBoolean("bool", bool)
        .navigation();
  }

  /**
   * Sends type 0, unlike the type 1 methods on the same path. The caller's origin goes under
   * jump_from rather than from.
   */
  public static void navigateToCenterType0(String from) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{from}, null, changeQuickRedirect, true, 15068, new Class[]{String.class}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    ARouter
        .getInstance()
        .build("/viparea/center")
        .withString("jump_from", from)
        .withInt("type", 0)
        .navigation();
  }

  public static void navigateToGiveOutside(String shareTitle,String shareUrl,String time,boolean isJump,String groupBuyCode) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{shareTitle, shareUrl, time, new Byte(isJump ? (byte) 1 : (byte) 0), groupBuyCode}, null, changeQuickRedirect, true, 15060, new Class[]{String.class, String.class, String.class, boolean.class, String.class}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    // The extra keys differ from the parameter names: time is sent as cardMonth, isJump as isVip
    // and groupBuyCode as cardId. A receiver must read those keys.
    ARouter
        .getInstance()
        .build("/moduleVipArea/giveOutside")
        .withString("shareTitle",shareTitle)
        .withString("shareUrl",shareUrl)
        .withString("cardMonth",time)
        .withBoolean("isVip",isJump)
        .withString("cardId",groupBuyCode)
        .navigation();
  }

  /**
   * Unlike the /viparea/center methods, this route passes its origin under the key from.
   */
  public static void navigateToVipCenter(String from) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{from}, null, changeQuickRedirect, true, 15067, new Class[]{String.class}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    ARouter
        .getInstance()
        .build("/moduleVipArea/vipCenter")
        .withString("from", from)
        .navigation();
  }

  public static void navigateToBuyGiftCard() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 15064, new Class[]{}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    ARouter
        .getInstance()
        .build("/moduleVipArea/buyGiftCard")
        .navigation();
  }

  /**
   * Only builds the Intent, and the caller must start it. The context supplies the package for the
   * explicit VipHomeActivity component.
   */
  public static Intent createVipHomeIntent(Context context, String from) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, from}, null, changeQuickRedirect, true, 15066, new Class[]{Context.class, String.class}, Intent.class);

    if (proxyResult.isSupported) {
      return (Intent) proxyResult.result;
    }
    Intent intent = new Intent(context, VipHomeActivity.class);
    intent.putExtra("from", from);
    return intent;
  }

  /**
   * Reaches its target through an ARouter path, whereas createVipHomeIntent names VipHomeActivity
   * directly.
   */
  public static void navigateToVipAreaHome(String from) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{from}, null, changeQuickRedirect, true, 15065, new Class[]{String.class}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    ARouter
        .getInstance()
        .build("/moduleVipArea/vipAreaHome")
        .withString("from", from)
        .navigation();
  }

  /**
   * cardCount is sent as an int extra with no range check here, so zero or negative values reach
   * the target unchanged.
   */
  public static void navigateToGiveGiftCard(String giftCardId, int cardCount) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{giftCardId, new Integer(cardCount)}, null, changeQuickRedirect, true, 15061, new Class[]{String.class, int.class}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    ARouter
        .getInstance()
        .build("/moduleVipArea/giveGiftCard")
        .withString("giftCardId", giftCardId)
        .withInt("cardCount", cardCount)
        .navigation();
  }

  /**
   * Uses the same path as navigateToMyGiftCard but adds an int extra, index 2, which
   * navigateToMyGiftCard does not send.
   */
  public static void navigateToMyGiftCardTab() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 15063, new Class[]{}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    ARouter
        .getInstance()
        .build("/moduleVipArea/myGiftCard")
        .withInt("index", 2)
        .navigation();
  }

  public static void navigateToCenterType1(String from) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{from}, null, changeQuickRedirect, true, 15069, new Class[]{String.class}, void.class);

    if (proxyResult.isSupported) {
      return;
    }
    ARouter
        .getInstance()
        .build("/viparea/center")
        .withString("jump_from", from)
        .withInt("type", 1)
        .navigation();
  }
}
