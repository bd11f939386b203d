/*
 * Host activity for the gift card share page. createJump builds a navigation to this activity
 * carrying the card picture, name and codes as extras, onCreate styles the status bar and toolbar
 * and sets the title, and createFragment supplies a new GiftCardShareFragment.
 */
package com.fz.module.viparea.ui;

import android.content.Context;
import android.os.Bundle;

import com.fz.lib.base.activity.SimpleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.utils.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GiftCardShareActivity extends SimpleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static OriginJump createJump(Context context, String pic, String cardName, String codes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, pic, cardName, codes}, null, changeQuickRedirect, true,
                16191, new Class[]{Context.class, String.class, String.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // The extras are keyed pic, desc and url, so the card name travels as desc and the codes
        // as url; whatever reads them must use these keys.
        return new OriginJump(context, GiftCardShareActivity.class)
                .putExtra("pic", pic)
                .putExtra("desc", cardName)
                .putExtra("url", codes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16192, new Class[]{Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // -1 is the ARGB int for opaque white, used for the status bar tint here and for the
        // toolbar background below.
        SystemBarHelper.tintStatusBar(this, -1, 0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        toolbar.setLayoutBarBackgroundColor(-1);
        setTitle("会员礼品卡");
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16194, new Class[0],
                BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        // Delegates to the public factory, so a single method decides which fragment is created.
        return createGiftCardShareFragment();
    }

    public GiftCardShareFragment createGiftCardShareFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16193, new Class[0],
                GiftCardShareFragment.class);
        if (result.isSupported) {
            return (GiftCardShareFragment) result.result;
        }
        return new GiftCardShareFragment();
    }
}
