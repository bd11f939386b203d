/*
 * Extends the shared learn plan detail screen with three dialogs that the presenter asks for: a
 * welcome prompt, a level-over prompt and a renewal reminder. The screen keeps two references to
 * one presenter object: the base one, set through super.setPresenter, and a cast toll-specific one
 * that supplies the plan id, mini program path and id, and level. The user is read once in
 * onCreate, and its uid keys the preference flags written when the user opts out of a prompt.
 * setPresenter must run before createDetailVH, because both presenter references are read there.
 */
package refactor.business.learnPlan.planDetail.tollLearnPlan;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.WechatShare;

import refactor.business.FZPreferenceHelper;
import refactor.business.learnPlan.learnPlanTest.dubTest.levelTest.LevelTestBeginActivity;
import refactor.business.learnPlan.learnPlanTest.payLearnPlan.PayLearnPlanActivity;
import refactor.business.learnPlan.planDetail.LearnPlanDetailContract;
import refactor.business.learnPlan.planDetail.LearnPlanDetailFragment;
import refactor.business.login.model.FZUser;
import refactor.common.base.FZIBasePresenter;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZMainDialog;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class TollLearnPlanDetailFragment extends LearnPlanDetailFragment implements TollLearnPlanDetailContract.View {
    private TollLearnPlanDetailContract.Presenter presenter;
    private FZUser user;

    @Override
    public FZBaseViewHolder createDetailVH() {
        // mPresenter.isJoined() becomes the holder's readOnly flag, and the presenter's planId,
        // not a separate user plan id, is handed over as the holder's userPlanId.
        return new TollLearnPlanDetailVH(mPresenter.isJoined(), presenter.getPlanId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Snapshot of the logged-in user, whose string uid keys the dub-camp and renewal
        // preference flags cleared by the dialog buttons below.
        user = FZLoginManager.getInstance().getUser();
    }

    @Override
    public void showWelcomeDialog(final boolean isFiveDays, final boolean isFirst) {
        // isFiveDays picks between two content strings; the presenter passes its freePlan value
        // here.
        String content = isFiveDays ? getString(2131821422)
                : getString(2131821421);
        // isFirst doubles as the visibility of the no-longer-remind option, so that option shows
        // for the presenter's daily welcome (isFirst true) and is hidden for the first entry after
        // buying (isFirst false).
        new TollLearnPlanWelcomeDialog(mActivity, content, isFirst, new TollLearnPlanWelcomeDialog.WelcomeListener() {
            @Override
            public void onAddImmediately() {
                // The two flags select one of four event names, such as
                // first_immediately_add_5days when both are true.
                if (isFirst) {
                    if (isFiveDays) {
                        FZSensorsTrack.trackEvent("first_immediately_add_5days");
                    } else {
                        FZSensorsTrack.trackEvent("first_immediately_add_others");
                    }
                } else {
                    if (isFiveDays) {
                        FZSensorsTrack.trackEvent("immediately_add_5days");
                    } else {
                        FZSensorsTrack.trackEvent("immediately_add_others");
                    }
                }
                // A fresh WechatShare is built and initialised with the shared config on each tap
                // before launching; the mini path and id were stored by the presenter in
                // handleUserDetail just before this dialog could be shown.
                WechatShare wechatService = new WechatShare();
                wechatService.init(mActivity,ShareProxy.getInstance().getConfig());
                WechatShare.LaunchMiniProgramParams params = new WechatShare.LaunchMiniProgramParams();
                params.path = presenter.getMiniPath(); //拉起小程序页面的可带参路径
                params.userName = presenter.getMiniId(); //拉起的小程序的原始id
                params.miniProgramType = 0; // 拉起小程序的类型
                wechatService.launchMiniProgram(params);
            }

            @Override
            public void onNoLongerRemind() {
                if (isFiveDays) {
                    FZSensorsTrack.trackEvent("nolonger_remind_add_5days");
                } else {
                    FZSensorsTrack.trackEvent("nolonger_remind_add_others");
                }
                // Clearing the dub-camp flag stops the presenter's once-a-day welcome branch,
                // which requires isDubCamp to be true.
                FZPreferenceHelper.getInstance().setDubCamp(user.getStringUid(),false);
            }
        }).show();
    }

    @Override
    public void showLevelOverDialog(String title) {
        FZMainDialog.Builder builder = new FZMainDialog.Builder(mActivity);
        // The plan title from the user detail is formatted into the content string.
        builder.setContent(getString(2131821441, title));
        builder.setLeftButton(2131823055, null);
        builder.setRightColor(ContextCompat.getColor(mActivity, 2131099735));
        builder.setRightButton(2131823594, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The level test starts at presenter.getLevel(), which reads plan_level from the
                // last loaded user detail.
                startActivity(LevelTestBeginActivity.newIntent(mActivity, presenter.getLevel()));
            }
        });
        builder.setCancelable(true);
        builder.setButtonsVisible(true);
        builder.create().show();
    }

    @Override
    public void showRenewalReminder(int remain_day) {
        // remain_day is the day count the presenter computed, always below 5 when this is called.
        FZMainDialog.Builder builder = new FZMainDialog.Builder(mActivity);
        builder.setContent(getString(2131824150, remain_day));
        builder.setLeftButton(2131823031, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FZSensorsTrack.trackEvent("renewal_reminder_nolonger_remind");
                // Clearing this flag makes the presenter's isTollPlanRemainDay check fail, so the
                // renewal reminder is not shown again for this uid.
                FZPreferenceHelper.getInstance().setTollPlanRemainDay(user.getStringUid(),false);
            }
        });
        builder.setRightColor(ContextCompat.getColor(mActivity, 2131099735));
        builder.setRightButton(2131821383, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FZSensorsTrack.trackEvent("renewal_reminder_immediately");
                startActivity(PayLearnPlanActivity.newIntent(mActivity));
            }
        });
        builder.setCancelable(true);
        builder.setButtonsVisible(true);
        builder.create().show();
    }

    @Override
    public void setPresenter(LearnPlanDetailContract.Presenter presenter) {
        attachPresenter(presenter);
    }

    /**
     * Routes the presenter to the base class first and then keeps it as the toll contract type;
     * passing a presenter that does not implement TollLearnPlanDetailContract.Presenter throws
     * ClassCastException.
     */
    public void attachPresenter(LearnPlanDetailContract.Presenter presenter) {
        super.setPresenter(presenter);
        this.presenter = (TollLearnPlanDetailContract.Presenter) presenter;
    }
}
