/*
 * Supplies the word-book module with the grading engine, the current user's uid and study stage,
 * an enabled flag from preferences, and actions that post EventBus events or open VIP, word-list
 * and add-book screens. init stores the context used by getGradeEngine and refreshBookState. The
 * VIP service is looked up by router path each time it is needed, and a null lookup result skips
 * the action.
 */
package refactor.dependence;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.service.VipAreaService;
import com.fz.module.wordbook.WordBookDependence;
import com.prilavex.peiyin.IShowDubbingApplication;

import org.greenrobot.eventbus.EventBus;

import refactor.AppRouter;
import refactor.business.FZPreferenceHelper;
import refactor.business.event.EventShowUnLearnCount;
import refactor.business.event.EventToLearnCourseTab;
import refactor.business.nwords.NewWordsActivity;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.GradeEngineHelper;

@Route(path = "/dependenceWordBook/wordbook")
public class WordBookDependenceImpl implements WordBookDependence {

    /**
     * Set only by init. getGradeEngine and refreshBookState need it.
     */
    private Context context;

    @Override
    public void onLoginStateChanged() {
        // The change is not handled here; it is only broadcast as an EventToLearnCourseTab event.
        EventBus.getDefault().post(new EventToLearnCourseTab());
    }

    @Override
    public GradeEngine getGradeEngine() {
        return GradeEngineHelper.createEngine(context);
    }

    @Override
    public boolean isLoggedIn() {
        // The answer is the word-book-enabled preference, not a check of the login state.
        return FZPreferenceHelper.getInstance().isWordBookEnabled();
    }

    @Override
    public void onLearnStart() {
        VipAreaService vipAreaService = ((VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea"));
        if (vipAreaService != null) {
            // The share is opened with a fixed label string in place of an album id.
            vipAreaService.openShare("词书");
        }
    }

    /**
     * The VIP page, for a user who has used up the day's free gradings.
     */
    public void openVip() {
        VipAreaService vipAreaService = ((VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea"));
        if (vipAreaService != null) {
            vipAreaService.openVipCenter();
        }
    }

    @Override
    public void onLearnFinish() {
        // The current time in epoch milliseconds is stored through the mobile-network tip
        // preference.
        FZPreferenceHelper.getInstance().setUseMobileNetTip(System.currentTimeMillis());
    }

    @Override
    public String getCurrentBookId() {
        // The current book id is the user's study_stage value.
        return FZLoginManager.getInstance().getUser().study_stage;
    }

    @Override
    public void refreshBookState() {
        // The intent is built from the stored context but started from the current foreground
        // activity, with a fixed label string.
        IShowDubbingApplication.getInstance().getCurrentActivity().startActivity(NewWordsActivity.createIntent(context, "词书"));
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void setCurrentBookId(String id) {
        // The id is not stored here; it is passed to AppRouter.openAddNewWordBook.
        AppRouter.openAddNewWordBook(id);
    }

    @Override
    public void setTodayTaskCount(int count) {
        // The count is not kept here; subscribers receive it through an EventShowUnLearnCount
        // event.
        EventBus.getDefault().post(new EventShowUnLearnCount(count));
    }

    @Override
    public String getUid() {
        return FZLoginManager.getInstance().getUser().getStringUid();
    }
}
