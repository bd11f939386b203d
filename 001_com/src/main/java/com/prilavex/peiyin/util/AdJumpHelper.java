package com.prilavex.peiyin.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fz.module.service.service.AdJumpService;
import com.prilavex.peiyin.me.ActivitysActivity;
import com.prilavex.peiyin.me.wallet.RechargeActivity;
import com.prilavex.peiyin.me.wallet.RechargeAdvert;
import com.prilavex.peiyin.model.Advert;
import com.prilavex.peiyin.space.webview.WebViewActivity;

import refactor.business.advert.model.FZAdInterface;
import refactor.business.webview.ui.FZWebViewActivity;

/**
 * Opens the target of an ad. A scheme url is preferred over the plain url; both go through the
 * in-app web view, whose url intercepts open the native screens. Ads without a target do nothing.
 */
public class AdJumpHelper {

    public static void jumpByAdInfo(Context context, AdJumpService.AdJumpInterface ad) {
        if (ad == null) {
            return;
        }
        String url = TextUtils.isEmpty(ad.getSchemeUrl()) ? ad.getUrl() : ad.getSchemeUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        FZWebViewActivity.intentForUrlAndTitle(context, url, ad.getTitle()).start();
    }

    public static void jumpByFzAd(Context context, FZAdInterface ad) {
        jumpByAdInfo(context, ad);
    }

    public static void jump(Context context, AdJumpService.AdJumpInterface ad) {
        jumpByAdInfo(context, ad);
    }

    public static void jump(Activity activity, RechargeAdvert advert) {
        jumpApp(activity, advert);
    }

    public static void jump(Activity activity, Advert advert) {
        jumpApp(activity, advert);
    }

    // In-app jumps of the older adverts: the url names the screen ("activity", "deposit") or is a
    // web page.
    public static void jumpApp(Activity activity, RechargeAdvert advert) {
        jumpApp(activity, advert.url, advert.title, advert.desc, advert.is_share, advert.share_pic);
    }

    public static void jumpApp(Activity activity, Advert advert) {
        jumpApp(activity, advert.url, advert.title, advert.content, advert.is_share, advert.share_pic);
    }

    private static void jumpApp(Activity activity, String target, String title, String desc, int isShare, String sharePic) {
        if (RechargeAdvert.JUMP_ACTIVITY.equals(target)) {
            activity.startActivity(ActivitysActivity.newIntent(activity));
        } else if (RechargeAdvert.JUMP_DEPOSIT.equals(target)) {
            activity.startActivity(RechargeActivity.createIntent(activity));
        } else if (!TextUtils.isEmpty(target) && !RechargeAdvert.JUMP_TEACHER.equals(target)) {
            activity.startActivity(WebViewActivity.createShareIntent(activity, title, desc, target, isShare, sharePic));
        }
    }
}
