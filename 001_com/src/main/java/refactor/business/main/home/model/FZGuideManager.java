/*
 * Keeps one process-wide instance that shows the home screen's dubbing guide overlay at most once
 * per stored preference flag, and removes guide overlays on request. showDubGuide builds an
 * FZHomeGuideView, attaches it to the given parent, and records a flag in the
 * "shared_guide_manager" preferences, so later calls return false without drawing anything. The
 * created view is kept in a field so that dismissDubGuide can hide it, detach it and drop the
 * reference. dismissHomeGuide does the same for the second field, and clearGuide runs both. Every
 * public method except clearGuide first lets an installed Robust patch supply its result.
 */
package refactor.business.main.home.model;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.home.view.FZHomeGuideView;

public class FZGuideManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static FZGuideManager instance;

    public static FZGuideManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 36912, new Class[]{}, FZGuideManager.class);
        if (proxyResult.isSupported) {
            return (FZGuideManager) proxyResult.result;
        }
        // The null check is repeated inside the class lock, so two threads that both saw null do
        // not each construct an instance.
        if (instance == null) {
            synchronized (FZGuideManager.class) {
                if (instance == null) {
                    instance = new FZGuideManager();
                }
            }
        }
        return instance;
    }

    private FZGuideManager() {
        // Uses the application context, so the preferences do not depend on any activity; mode 0
        // is Context.MODE_PRIVATE.
        prefs = IShowDubbingApplication.getInstance().getSharedPreferences("shared_guide_manager", 0);
    }

    private SharedPreferences prefs;

    public boolean showDubGuide(ViewGroup parent, View top, View bment, FZHomeGuideView.FZGuideViewListener listener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, top, bment, listener}, this, changeQuickRedirect, false, 36918, new Class[]{ViewGroup.class, View.class, View.class, FZHomeGuideView.FZGuideViewListener.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        try {
            // Once the flag is true, the guide is never drawn again from this preferences file,
            // and the caller gets false.
            if (prefs.getBoolean("key_show_dub", false)) {
                return false;
            }
            dubGuideView = new FZHomeGuideView(parent.getContext());
            dubGuideView.addToGroup(parent);
            dubGuideView.showStepThirdGuide(top, bment);
            dubGuideView.setListener(listener);
            // The flag is written only after the view is shown, so if any earlier step throws, the
            // flag stays false and a later call tries again. commit writes synchronously, and its
            // boolean result is ignored.
            prefs.edit().putBoolean("key_show_dub", true).commit();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    FZHomeGuideView homeGuideView, dubGuideView;


    /**
     * 移除首页引导图
     *
     * @return 引导图不存在或移除前可见时为 true
     */
    public boolean dismissHomeGuide() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 36915, new Class[]{}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean visible = false;
        try {
            if (homeGuideView == null) {
                return true;
            }
            visible = homeGuideView.getVisibility() == View.VISIBLE;
        } catch (Exception e) {
            homeGuideView = null;
            return true;
        }
        try {
            // Hiding first keeps the guide off screen even if the removal below throws, for
            // example when the parent is null or not a ViewGroup. That failure is ignored, and the
            // field is still cleared.
            homeGuideView.setVisibility(View.GONE);
            ((ViewGroup) homeGuideView.getParent()).removeView(homeGuideView);
        } catch (Exception e) {
        }
        homeGuideView = null;
        return visible;
    }

    /**
     * Returns true when no dub guide is held or its visibility can't be read. Otherwise it returns
     * whether the guide was VISIBLE just before removal, so a guide already set to GONE yields
     * false.
     */
    public boolean dismissDubGuide() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 36919, new Class[]{}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean visible = false;
        try {
            if (dubGuideView == null) {
                return true;
            }
            visible = dubGuideView.getVisibility() == View.VISIBLE;
        } catch (Exception e) {
            dubGuideView = null;
            return true;
        }
        try {
            dubGuideView.setVisibility(View.GONE);
            ((ViewGroup) dubGuideView.getParent()).removeView(dubGuideView);
        } catch (Exception e) {
        }
        dubGuideView = null;
        return visible;
    }

    /**
     * 移除首页和配音引导图
     */
    public void clearGuide() {
        dismissHomeGuide();
        dismissDubGuide();
    }
}
