/*
 * Exposes the signed-in user's account data to other modules through the UserService interface. It
 * is registered under a router path so lookups by that string find it. Nearly every method first
 * offers the call to the Robust PatchProxy and returns the patched result when a patch handles it.
 * Otherwise the method reads the current user from the FZLoginManager singleton on every call, so
 * values reflect whatever user that manager holds at that moment. setToken is the one write path:
 * it changes the user object and then asks the manager to save it.
 */
package refactor.business;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.login.FZLoginManager;

/**
 * Lookups by this route string resolve to this class, so renaming the path breaks every lookup
 * that uses the old one.
 */
@Route(path = "/serviceUser/user")
public class UserServiceImpl implements UserService {
    /**
     * Static Robust hook shared by all instances; while no patch is installed, PatchProxy reports
     * each call as unsupported and the original method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Does nothing; the service holds no state of its own and reads everything from FZLoginManager
     * when asked.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isVerified() {
        // The empty argument array, the empty parameter-type array and Boolean.TYPE describe this
        // method's signature to the patch proxy; a patched result comes back boxed and is unboxed
        // below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27929, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // The answer comes from the manager's own new-user flag, not from a field of the user
        // object.
        return FZLoginManager.getInstance().isNewUser();
    }

    @Override
    public boolean isBound() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27942, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Like the other getters, this dereferences getUser() directly, so it requires the manager
        // to hold a user object.
        return FZLoginManager.getInstance().getUser().isPlanVip();
    }

    @Override
    public String getPhone() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27940, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A null school_identity becomes an empty string, so this method does not return null; the
        // user is fetched once for the test and again for the read.
        return FZLoginManager.getInstance().getUser().school_identity != null ? FZLoginManager.getInstance().getUser().school_identity : "";
    }

    @Override
    public boolean checkLogin(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27928, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Delegates to the manager's guest-login check, passing the context through, and returns
        // its result unchanged.
        return FZLoginManager.getInstance().checkGuestLogin(context);
    }

    @Override
    public long getVipExpireTime() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27930, new Class[0], Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        // Returns the user's getVipDueTime() value as a long, with no conversion here.
        return FZLoginManager.getInstance().getUser().getVipDueTime();
    }

    @Override
    public String getNickName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27944, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return FZLoginManager.getInstance().getUser().study_stage;
    }


    @Override
    public String getAvatarFrame() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27935, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return FZLoginManager.getInstance().getUser().avatar_frame;
    }


    @Override
    public String getHead() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27934, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return FZLoginManager.getInstance().getUser().avatar;
    }

    @Override
    public String getName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27933, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return FZLoginManager.getInstance().getUser().nickname;
    }

    @Override
    public String getUid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27936, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The uid is returned in string form through getStringUid rather than read from a field.
        return FZLoginManager.getInstance().getUser().getStringUid();
    }

    public String getUploadToken() {
        return FZLoginManager.getInstance().getUser().upload_token;
    }

    @Override
    public String getSignature() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27938, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Reads the same upload_token field as getUploadToken, but only after the patch proxy has
        // declined the call.
        return FZLoginManager.getInstance().getUser().upload_token;
    }

    @Override
    public boolean isGeneralVip() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27926, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return FZLoginManager.getInstance().getUser().isGeneralVip();
    }

    @Override
    public boolean isSVip() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27927, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return FZLoginManager.getInstance().getUser().isSVip();
    }

    @Override
    public boolean isVip() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27925, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // True when either isVip or isSVip reports true; because || short-circuits, isSVip is
        // evaluated only when isVip is false.
        return FZLoginManager.getInstance().getUser().isVip() || FZLoginManager.getInstance().getUser().isSVip();
    }

    @Override
    public boolean isLogin() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27924, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Being logged in is defined as not being a guest, so any non-guest state in the manager
        // counts as logged in.
        return !FZLoginManager.getInstance().isGuest();
    }

    @Override
    public long getCoins() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27932, new Class[0], Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        return FZLoginManager.getInstance().getUser().getSVipDueTime();
    }

    @Override
    public long getScore() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27931, new Class[0], Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        return FZLoginManager.getInstance().getUser().getGeneralVipEndTime();
    }


    @Override
    public long getBalance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27943, new Class[0], Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        // Reads the plan_endtime field directly rather than through a getter.
        return FZLoginManager.getInstance().getUser().plan_endtime;
    }

    @Override
    public void setToken(String school_identity) {
        // For void methods the isSupported test alone decides; a patch that handles the call
        // replaces the whole write, including the save.
        if (PatchProxy.proxy(new Object[]{school_identity}, this, changeQuickRedirect, false, 27941, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The assignment must come first so that saveCurrentUser, called next, sees the new value.
        FZLoginManager.getInstance().getUser().school_identity = school_identity;
        FZLoginManager.getInstance().saveCurrentUser();
    }

}
