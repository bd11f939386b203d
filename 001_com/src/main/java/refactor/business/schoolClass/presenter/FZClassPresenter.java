/*
 * Keeps the logged-in user's school identity and teacher verification status in step with the
 * server. setSchoolIdentity and loadPersonSpace both write school_identity into the user held by
 * FZLoginManager, then chain into refreshIdentity. refreshIdentity fetches the teacher auth
 * status, stores it as dv_status and may promote the identity. It then saves the user and posts an
 * FZEventIdentity. Progress shown by setSchoolIdentity is hidden by whichever callback ends the
 * chain.
 */
package refactor.business.schoolClass.presenter;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

import refactor.business.login.model.FZUser;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.schoolClass.contract.FZClassContract;
import refactor.business.schoolClass.event.FZEventIdentity;
import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.business.schoolClass.model.bean.FZTeacherAuthStatus;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZClassPresenter extends FZBasePresenter implements FZClassContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZClassContract.View view;
    /**
     * Each presenter builds its own FZSchoolClassModel in the constructor; the user argument is
     * not stored.
     */
    private FZSchoolClassModel model;

    public FZClassPresenter(FZClassContract.View view, FZUser user) {
        this.view = view;
        model = new FZSchoolClassModel();
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44220, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44221, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.unsubscribe();
    }

    @Override
    public void setSchoolIdentity(final String identity) {
        if (PatchProxy.proxy(new Object[]{identity}, this, changeQuickRedirect, false, 44222, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getSchoolIdentityUser(identity), new FZNetBaseSubscriber<FZResponse<FZUser>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 44226, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(message);
                // A failure ends the chain here, so this callback hides the progress shown above.
                view.hideProgress();
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZUser> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44225, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                FZUser user = FZLoginManager.getInstance().getUser();
                // The user is fetched, changed and stored back through setUser so the login
                // manager keeps the new identity.
                user.school_identity = identity;
                FZLoginManager.getInstance().setUser(user);
                // The progress started by this method stays visible until refreshIdentity's
                // callback hides it.
                refreshIdentity();
            }
        }));
    }

    @Override
    public void refreshIdentity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44224, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getTeacherAuthStatus(), new FZNetBaseSubscriber<FZResponse<FZTeacherAuthStatus>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 44230, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(message);
                view.hideProgress();
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZTeacherAuthStatus> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44229, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // Only status 1 changes the user or posts the event; any other status just hides
                // progress.
                if (response.status == 1) {
                    FZUser user = FZLoginManager.getInstance().getUser();
                    user.dv_status = response.data.status;
                    // Example: identity "0" with dv_status "2" sends a request to switch to "1".
                    // The request is asynchronous, so the local assignment makes the saved user
                    // and the event show "1" straight away. When that request succeeds it calls
                    // refreshIdentity again, and because the identity is now "1" this branch is
                    // not taken a second time.
                    if (user.school_identity.equals("0") && user.dv_status.equals("2")) {
                        setSchoolIdentity("1");
                        user.school_identity = "1";
                    }
                    FZLoginManager.getInstance().setUser(user);
                    // The event is posted after setUser, so subscribers that read the login
                    // manager see the updated fields.
                    EventBus.getDefault().post(new FZEventIdentity(true));
                }
                view.hideProgress();
            }
        }));
    }

    @Override
    public void loadPersonSpace(String uid) {
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 44223, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getPersonSpace(uid), new FZNetBaseSubscriber<FZResponse<FZPersonSpace>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 44228, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On failure the chain stops after the toast and refreshIdentity is not called.
                super.showToast(message);
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZPersonSpace> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44227, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                if (response.status == 1) {
                    Log.e("身份", "个人信息：" + response.data.school_identity);
                    FZUser user = FZLoginManager.getInstance().getUser();
                    user.school_identity = response.data.school_identity;
                    FZLoginManager.getInstance().setUser(user);
                    refreshIdentity();
                }
            }
        }));
    }
}
