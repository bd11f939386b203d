/*
 * Background service that checks, when started, whether the logged-in user's stored VIP status has
 * gone stale, and refreshes it from the server. onStartCommand compares the stored VIP end time
 * with the application's server time. Only a user who is still flagged VIP but whose end time has
 * passed triggers a profile request. The result updates the user's VIP flag and end times through
 * the login manager. The branches that skip the request call stopSelf at once, and both request
 * callbacks call it too. onDestroy unsubscribes the shared subscription set, so a request still
 * running when the service stops is dropped.
 */
package refactor.business.me;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.login.model.FZUser;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;

import rx.subscriptions.CompositeSubscription;

public class FZUpdateVipService extends Service {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the profile request started by onStartCommand; it is unsubscribed in onDestroy.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        // Returns no binder, so the service is used only through start commands.
        return null;
    }

    @Override // android.app.Service
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39796, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        this.subscriptions.unsubscribe();
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int i, int i2) {
        Object[] objArr = {intent, new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 39795, new Class[]{Intent.class, cls, cls}, cls);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // When the application's enabled flag is off, nothing is checked and the service just
        // stops.
        if (IShowDubbingApplication.getInstance().enabled) {
            final FZUser user = FZLoginManager.getInstance().getUser();
            if (user != null && !TextUtils.isEmpty(user.getVipEndTimeStr())) {
                // The end time string is parsed as a long and compared directly with
                // getServerTime, so the two values are treated as having the same unit.
                long parseLong = Long.parseLong(user.getVipEndTimeStr());
                FZLog.logInfo("剩余时间：" + (parseLong - IShowDubbingApplication.getInstance().getServerTime()));
                // Stops without a request if the user is not VIP or the end time has not passed
                // yet. Example: an end time of 1500 against a server time of 1200 stops here,
                // while an end time of 1000 against 1200 with isVip true goes to the refresh
                // branch.
                if (!user.isVip() || parseLong >= IShowDubbingApplication.getInstance().getServerTime()) {
                    stopSelf();
                } else {
                    // The profile is requested with the uid as a string. On error it is
                    // resubscribed up to three more times before the subscriber sees the failure.
                    this.subscriptions.add(FZNetBaseSubscription.subscribe(new FZMeModel().getPersonSpace("" + user.uid).retry(3L), new FZNetBaseSubscriber<FZResponse<FZPersonSpace>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showMiniToastDialog(FZResponse<FZPersonSpace> fZResponse) {
                            if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 39797, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.showMiniToastDialog(fZResponse);
                            // A response without data leaves the user unchanged, but the service
                            // still stops.
                            FZPersonSpace fZPersonSpace = fZResponse.data;
                            if (fZPersonSpace != null) {
                                user.setIsVip(fZPersonSpace.isVip());
                                FZUser fZUser = user;
                                fZUser.vip_endtime = fZPersonSpace.vip_endtime;
                                fZUser.svip_endtime = fZPersonSpace.svip_endtime;
                                // setUser stores the refreshed flag and end times through the
                                // login manager, so they are not kept only on this local object.
                                FZLoginManager.getInstance().setUser(user);
                            }
                            FZUpdateVipService.this.stopSelf();
                        }

                        @Override
                        public void showToast(String str) {
                            if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 39798, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The message-only callback also stops the service, so a failed
                            // refresh does not leave it running.
                            FZUpdateVipService.this.stopSelf();
                        }
                    }));
                }
            } else {
                stopSelf();
            }
        } else {
            stopSelf();
        }
        // Returns the base class's start mode for the given flags, whichever branch ran.
        return super.onStartCommand(intent, i, i2);
    }
}
