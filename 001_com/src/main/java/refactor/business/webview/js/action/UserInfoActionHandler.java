/*
 * Sends the logged-in user, as JSON, to the fixed "nativeCallJs" callback. It first adds a pad
 * flag that is resolved once and then kept in preferences. Before serializing, it blanks the
 * signature and URL-encodes the nickname, and afterwards puts both back.
 */
package refactor.business.webview.js.action;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import refactor.business.FZPreferenceHelper;
import refactor.business.login.model.FZUser;
import refactor.common.baseUi.webView.FZJsAction;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;

public class UserInfoActionHandler extends ActionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UserInfoActionHandler(FZJsAction action, WebView webView, Activity activity) {
        super(action, webView, activity);
    }

    // "2" for a pad, "1" otherwise; stored on first use
    private String resolvePad(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 46121, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Only an empty saved value triggers detection, so later calls return the first stored
        // answer even if screenLayout changes.
        if (FZUtils.isStringEmpty(FZPreferenceHelper.getInstance().getSavedUserPad())) {
            FZPreferenceHelper.getInstance().setSavedUserPad(isPadLayout(context) ? "2" : "1");
            return !isPadLayout(context) ? "1" : "2";
        }
        return FZPreferenceHelper.getInstance().getSavedUserPad();
    }

    @Override
    public void execute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46120, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActionContent actionContent = new ActionContent();
        // The callback name is fixed rather than read from action.content, so the page cannot
        // choose it.
        actionContent.callback = "nativeCallJs";
        FZUser fzUser = FZLoginManager.getInstance().getUser();
        // Unlike nickname and signature, isPad is not restored and stays on the user object.
        fzUser.isPad = resolvePad(activity);
        String nickname = fzUser.nickname;
        String signature = fzUser.signature;

        // Only the page's copy loses the signature. URLEncoder turns a nickname such as "A B" into
        // "A+B".
        fzUser.signature = "";
        try {
            fzUser.nickname = URLEncoder.encode(nickname, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the raw nickname is sent unchanged.
            FZLogger.error(e.getMessage());
        }

        invokeCallback(actionContent, serializationService.object2Json(fzUser));
        // Restores the originals so the object from FZLoginManager keeps its nickname and
        // signature; this must follow the serialization.
        fzUser.nickname = nickname;
        fzUser.signature = signature;
    }

    @Override
    public void release() {

    }

    // screen size LARGE or bigger counts as a pad
    public static boolean isPadLayout(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 46122, new Class[]{Context.class}, Boolean.TYPE);
        // The mask 15 keeps the size bits of screenLayout. XLARGE (4) passes, while NORMAL (2)
        // gives "1" in resolvePad.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }
}
