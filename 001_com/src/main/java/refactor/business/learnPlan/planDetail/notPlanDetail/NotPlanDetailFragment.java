/*
 * Detail fragment for plans the user has not joined. It uses NotPlanDetailVH as the detail view
 * holder and keeps one presenter in two fields through attachPresenter. On request it shows a
 * welcome dialog. Choosing to add at once records an analytics event chosen by the first-time and
 * five-day flags, then opens a WeChat mini program. Choosing not to be reminded records an event
 * and stores false in a per-user preference.
 */
package refactor.business.learnPlan.planDetail.notPlanDetail;

import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.WechatShare;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.FZPreferenceHelper;
import refactor.business.learnPlan.planDetail.LearnPlanDetailContract;
import refactor.business.learnPlan.planDetail.LearnPlanDetailFragment;
import refactor.business.learnPlan.planDetail.tollLearnPlan.TollLearnPlanWelcomeDialog;
import refactor.common.base.FZIBasePresenter;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Detail fragment for plans the user has not joined; it needs a NotPlanDetailContract.Presenter
 * for the mini program path and id.
 */
public class NotPlanDetailFragment extends LearnPlanDetailFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in attachPresenter, and holds the same object as the base presenter field.
     */
    private NotPlanDetailContract.Presenter detailPresenter;

    @Override
    public FZBaseViewHolder createDetailVH() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34640, new Class[0], FZBaseViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (FZBaseViewHolder) patchProxyResult.result;
        }
        // Reads isJoined from the presenter, so a presenter must already be attached when this
        // view holder is created.
        return new NotPlanDetailVH<>(this.mPresenter.isJoined());
    }

    @Override
    public void setPresenter(LearnPlanDetailContract.Presenter obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34642, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        attachPresenter(obj);
    }

    /**
     * setPresenter ends here so the base field and detailPresenter always refer to
     * the same object.
     */
    public void attachPresenter(LearnPlanDetailContract.Presenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 34639, new Class[]{LearnPlanDetailContract.Presenter.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base setter runs first, so the base field is set even if the cast below throws.
        super.setPresenter(presenter);
        // A presenter that is not a NotPlanDetailContract.Presenter makes this cast throw
        // ClassCastException.
        this.detailPresenter = (NotPlanDetailContract.Presenter) presenter;
    }

    public void showWelcomeDialog(final boolean isFiveDayPlan, final boolean isFirstTime) {
        // The two booleans are boxed as bytes, 1 or 0, for the PatchProxy argument array.
        Object[] objArr = {new Byte(isFiveDayPlan ? (byte) 1 : (byte) 0), new Byte(isFirstTime ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Boolean.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 34641, new Class[]{cls, cls}, Void.TYPE).isSupported) {
            return;
        }
        // The message string depends only on isFiveDayPlan; the activity passes its presenter's
        // isFreePlan here.
        String string = isFiveDayPlan ? getString(2131821422) : getString(2131821421);
        new TollLearnPlanWelcomeDialog(this.mActivity, string, isFirstTime, new TollLearnPlanWelcomeDialog.WelcomeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAddImmediately() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34644, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Four event names cover first-time or repeat shows crossed with five-day or other
                // plans; for example, first time with a five-day plan records
                // first_immediately_add_5days.
                if (isFirstTime) {
                    if (isFiveDayPlan) {
                        FZSensorsTrack.trackEvent("first_immediately_add_5days");
                    } else {
                        FZSensorsTrack.trackEvent("first_immediately_add_others");
                    }
                } else if (isFiveDayPlan) {
                    FZSensorsTrack.trackEvent("immediately_add_5days");
                } else {
                    FZSensorsTrack.trackEvent("immediately_add_others");
                }
                // Open the WeChat mini program
                WechatShare wechatShare = new WechatShare();
                // The share helper is initialized with the shared ShareProxy config before
                // launching; the path and user name below come from detailPresenter.
                wechatShare.init(NotPlanDetailFragment.this.mActivity, ShareProxy.getInstance().getConfig());
                WechatShare.LaunchMiniProgramParams launchMiniProgramParams = new WechatShare.LaunchMiniProgramParams();
                launchMiniProgramParams.path = NotPlanDetailFragment.this.detailPresenter.getMiniPath();
                launchMiniProgramParams.userName = NotPlanDetailFragment.this.detailPresenter.getMiniId();
                launchMiniProgramParams.miniProgramType = 0;
                wechatShare.launchMiniProgram(launchMiniProgramParams);
            }

            @Override
            public void onNoLongerRemind() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34645, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Only the five-day flag picks the event here, and isFirstTime plays no part.
                if (isFiveDayPlan) {
                    FZSensorsTrack.trackEvent("nolonger_remind_add_5days");
                } else {
                    FZSensorsTrack.trackEvent("nolonger_remind_add_others");
                }
                // Stores false under the current user's uid, so FZLoginManager must return a user
                // at this point.
                FZPreferenceHelper.getInstance().setDubCamp(FZLoginManager.getInstance().getUser().getStringUid(), false);
            }
        }).show();
    }
}
