/*
 * Process-wide holder for the web library's settings: the Application, a debug flag, a degrade
 * service and a web view listener. getInstance creates the single instance on first call, and the
 * setters return it for chaining. The web view clients read the static debug flag to gate logging
 * and ask this holder for the degrade service when a URL scheme can't be handled. getVersionName
 * needs setApplication to have been called first.
 */
package com.fz.lib.web;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fz.lib.web.imp.IDegradeService;
import com.fz.lib.web.imp.IWebViewListener;
import com.fz.lib.web.widget.FZWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZWebSDK {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static FZWebSDK instance;
    private Application application;
    /**
     * Static, so the web clients read it as FZWebSDK.debug without going through getInstance.
     */
    public static boolean debug;
    private IDegradeService degradeService;
    private IWebViewListener webViewListener;

    private FZWebSDK() {

    }

    public static FZWebSDK getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2266, new Class[0], FZWebSDK.class);
        if (proxyResult.isSupported) {
            return (FZWebSDK) proxyResult.result;
        }
        // Creates the instance on the first call; later calls return the same object.
        if (instance == null) {
            synchronized (FZWebView.class) {
                instance = new FZWebSDK();
            }
        }
        return instance;
    }

    public FZWebSDK setApplication(Application application) {
        this.application = application;
        return this;
    }

    public IDegradeService getDegradeService() {
        return degradeService;
    }

    public IWebViewListener getWebViewListener() {
        return webViewListener;
    }

    public FZWebSDK setDebug(boolean debug) {
        FZWebSDK.debug = debug;
        // Returns the static instance, which is this object when it was obtained through
        // getInstance.
        return instance;
    }

    public FZWebSDK setWebViewListener(IWebViewListener webViewListener) {
        this.webViewListener = webViewListener;
        return instance;
    }

    public String getVersionName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2267, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            // Reads the versionName of this app's own package with no flags; application must have
            // been set first, or this line dereferences null.
            PackageInfo pInfo = application.getApplicationContext().getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Falls back to an empty version name when the package lookup fails.
            return "";
        }
    }
}
