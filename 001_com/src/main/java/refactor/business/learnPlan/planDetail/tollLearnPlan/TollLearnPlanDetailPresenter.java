/*
 * Loads the user's learn plan detail and, after each load, picks at most one dialog for the view.
 * A load goes through the base presenter, which asks getUserDetailObservable for the request and
 * passes the response to handleUserDetail. handleUserDetail stores the title, mini program path
 * and id, then checks in order: the user must be a plan VIP; a failed level shows the level-over
 * dialog; the first entry after buying, the daily welcome and the renewal reminder follow. Per-uid
 * preference timestamps limit the daily welcome and the reminder to once per calendar day. A
 * refresh event reloads the detail on the main thread.
 */
package refactor.business.learnPlan.planDetail.tollLearnPlan;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.FZPreferenceHelper;
import refactor.business.event.FZEventRefreshTollPlanDetail;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.business.learnPlan.planDetail.LearnPlanDetailContract;
import refactor.business.learnPlan.planDetail.LearnPlanDetailPresenter;
import refactor.business.learnPlan.planDetail.LearnPlanUserDetail;
import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZStringUtils;
import refactor.common.utils.FZTimeUtils;
import refactor.service.net.FZResponse;

import rx.Observable;

public class TollLearnPlanDetailPresenter extends LearnPlanDetailPresenter implements TollLearnPlanDetailContract.Presenter {

    private TollLearnPlanDetailContract.View view;
    private TollLearnPlanDetailContract.MainView mainView2;
    private FZUser user;
    private String userPlanId;
    private boolean freePlan;
    private String miniPath;
    private String miniId;

    TollLearnPlanDetailPresenter(LearnPlanDetailContract.View view, LearnPlanDetailContract.MainView mainView, FZLearnPlanModel model, String planId) {
        super(view, mainView, model, planId, "", true);
        this.view = (TollLearnPlanDetailContract.View) view;
        this.mainView2 = (TollLearnPlanDetailContract.MainView) mainView;
        // Read once here, so isPlanVip and plan_endtime come from this snapshot for every later
        // load.
        user = FZLoginManager.getInstance().getUser();
    }

    @Override
    public void setUserPlanId(String userPlanId) {
        // Storing the id and then reloading makes the next request use getLearnPlanUserDetail with
        // both ids.
        this.userPlanId = userPlanId;
        refresh();
    }

    @Override
    public String getMiniId() {
        return miniId;
    }

    @Override
    public String getMiniPath() {
        return miniPath;
    }

    @Override
    public Observable<FZResponse<LearnPlanUserDetail>> getUserDetailObservable() {
        // With no user plan id set (null or empty), the base request is used; otherwise the detail
        // is fetched for planId plus userPlanId.
        if (FZStringUtils.isEmpty(userPlanId)) {
            return super.getUserDetailObservable();
        } else {
            return model.getLearnPlanUserDetail(planId, userPlanId);
        }
    }

    @Override
    public void handleUserDetail(FZResponse<LearnPlanUserDetail> response) {
        // The base handling runs first; everything below reads the userDetail field.
        super.handleUserDetail(response);
        mainView2.showTitle(userDetail.title);
        // The mini program fields are set before any early return, so they hold this load's values
        // whichever dialog follows.
        miniPath = userDetail.mini_path;
        miniId = userDetail.mini_id;

        if (!user.isPlanVip()) {
            return;
        }
        // A level that is over but not passed wins over every welcome or renewal prompt for this
        // load.
        if (userDetail.isLevelOver() && !userDetail.isLevelPass()) {
            view.showLevelOverDialog(userDetail.title);
            return;
        }

        boolean firstBuy = userDetail.isFirstBuy();
        boolean isFirstEnterAfterBuy = FZPreferenceHelper.getInstance().isFirstBuyTollPlan(user.getStringUid());
        // True when the stored welcome time falls on another day than now, for example stored
        // yesterday gives true and stored earlier today gives false.
        boolean showWelcome =
                !FZTimeUtils.isSameDay(System.currentTimeMillis(), FZPreferenceHelper.getInstance().getTollPlanWelcomeTime(user.getStringUid()));
        // Set before either welcome call, because isFreePlan() supplies the dialog's isFiveDays
        // flag.
        freePlan = userDetail.isFreePlan();
        // First-buy branch: the preference flag is cleared before showing, so it fires once per
        // uid, and isFirst false hides the no-longer-remind option.
        if (firstBuy && isFirstEnterAfterBuy && !userDetail.isJoinClass()) {
            FZPreferenceHelper.getInstance().setFirstBuyTollPlan(user.getStringUid(),false);
            view.showWelcomeDialog(isFreePlan(), false);
        } else if (showWelcome && !userDetail.isJoinClass() && FZPreferenceHelper.getInstance().isDubCamp(user.getStringUid())) {
            FZPreferenceHelper.getInstance().setTollPlanWelcomeTime(user.getStringUid(), System.currentTimeMillis());
            view.showWelcomeDialog(isFreePlan(), true);
        } else {
            boolean shouldRemainDay =
                    !FZTimeUtils.isSameDay(System.currentTimeMillis(), FZPreferenceHelper.getInstance().getTollPlanRemainDayTime(user.getStringUid()));
            // Day count between the normalised plan end time and now; the reminder needs it below
            // 5, e.g. 3 shows a reminder with 3.
            int day = FZTimeUtils.getDaysBetween(FZTimeUtils.normalizeToMillis(user.plan_endtime), System.currentTimeMillis());
            // Saving the time before showing limits the reminder to once per day while the opt-out
            // flag stays set.
            if (day < 5 && shouldRemainDay&&FZPreferenceHelper.getInstance().isTollPlanRemainDay(user.getStringUid())) {
                FZPreferenceHelper.getInstance().setTollPlanRemainDayTime(user.getStringUid(), System.currentTimeMillis());
                view.showRenewalReminder(day);
            }
        }
    }

    @Override
    public boolean isFreePlan() {
        return freePlan;
    }

    @Override
    public int getLevel() {
        // Reads the last loaded detail, so it is only meaningful after a load has completed.
        return userDetail.plan_level;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventRefreshTollPlanDetail e) {
        refresh();
    }

    @Override
    public String getPlanId() {
        return planId;
    }
}
