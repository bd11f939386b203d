/*
 * Loads the data for the first home-guide screen and submits the user's stage and level choice.
 * loadData zips three requests into one result, fills the level list and two stage lists in place,
 * and then tells the view which grids to show; the view reads those same lists through the
 * getters. selectLevel keeps the level list single-choice. submitNature lets only one request run
 * at a time, guarded by the submitting flag. On success it stores the choice in preferences and on
 * the logged-in user, posts a level-refresh event and closes the view.
 */
package refactor.business.homeGuide;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZPreferenceHelper;
import refactor.business.dub.model.bean.EvaluateUserInfoEntity;
import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.business.main.home.homepage.bean.EvaluationLevelEntity;
import refactor.business.main.home.homepage.event.FZHomeLevelRefreshEvent;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func3;

public class FirstHomeGuideSelectPresenter extends FZBasePresenter implements FirstHomeGuideSelectContract.Presenter {

    private FirstHomeGuideSelectContract.View view;

    /**
     * Fixed for the presenter's lifetime; it picks which stage list getNatures returns and is read
     * by the fragment to shape its grids and prompt.
     */
    private GuideRole role;

    /**
     * Set when a submit starts and cleared in both subscriber callbacks; while it is set, further
     * submitNature calls return at once, so a double tap sends only one request.
     */
    private boolean submitting;
    private FZLoginModel loginModel = new FZLoginModel();
    private List<EvaluationLevelEntity> levels = new ArrayList<>();
    private List<HomeGuideNature.NatureBean> officeWorkerNatures = new ArrayList<>();//上班族
    /**
     * Both stage lists receive the same beans from the load; natures differs only in losing the
     * bean named 上班族.
     */
    private List<HomeGuideNature.NatureBean> natures = new ArrayList<>();
    private HomeGuideNature guideNature;
    private EvaluateUserInfoEntity userInfo;

    public FirstHomeGuideSelectPresenter(FirstHomeGuideSelectContract.View view, GuideRole role, String studyType) {
        this.view = view;
        view.setPresenter(this);
        this.role = role;
    }

    @Override
    public GuideRole getSelectedRole() {
        return role;
    }

    @Override
    public List<EvaluationLevelEntity> getEvaluationLevels() {
        return levels;
    }

    @Override
    public void selectLevel(int position) {
        for (int i = 0; i < levels.size(); i++) {
            // After the loop, exactly one level is selected when position is in range; an
            // out-of-range position clears every flag.
            levels.get(i).isSelected = i == position;
        }
        view.showLevelGrid();
    }

    @Override
    public List<HomeGuideNature.NatureBean> getNatures() {
        return role == GuideRole.OFFICE_WORKER ? officeWorkerNatures : natures;
    }

    @Override
    public void submitNature(String nature, int selectedLevel) {
        if (submitting) return;
        submitting = true;

        Map<String, String> params = new HashMap<>();
        params.put("dif_level", String.valueOf(selectedLevel));
        params.put("study_stage", nature);

        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().userEditMemberAction(params), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                submitting = false;
            }

            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                super.showMiniToastDialog(fzResponse);
                // On success the level is written to preferences and to the stored user, and
                // FZHomeLevelRefreshEvent is posted before the view closes.
                submitting = false;
                FZPreferenceHelper.getInstance().setSelectNature(true);
                FZPreferenceHelper.getInstance().setRecommendSetting(true);
                FZUser fzUser = FZLoginManager.getInstance().getUser();
                // The fragment has already clamped selectedLevel to at least 0.
                fzUser.dif_level = selectedLevel;
                FZPreferenceHelper.getInstance().setUserSelectEvaluation(selectedLevel);
                FZLoginManager.getInstance().setUser(fzUser);
                EventBus.getDefault().post(new FZHomeLevelRefreshEvent());
                ToastUtils.show("设置成功");
                view.finish();
            }
        }));
    }

    @Override
    public void loadData() {
        // homeNaturesOb requests the evaluation levels and levelsOb requests the user info; the
        // zip below hands them to the combiner as response2 and response3.
        Observable homeNaturesOb = FZNetManager.getInstance().getRequestApi().getEvaluationLevels("newUserGuide");
        Observable levelsOb = FZNetManager.getInstance().getRequestApi().getEvaluateUserInfo();

        // zip waits for all three responses and calls the combiner once; its result is response2,
        // the level response.
        final Observable userInfoOb = Observable.zip(
                loginModel.getHomeGuideNature(),
                homeNaturesOb,
                levelsOb,
                new Func3<FZResponse<HomeGuideNature>, FZResponse<List<EvaluationLevelEntity>>, FZResponse<EvaluateUserInfoEntity>, FZResponse<List<EvaluationLevelEntity>>>() {
                    @Override
                    public FZResponse<List<EvaluationLevelEntity>> call(FZResponse<HomeGuideNature> response, FZResponse<List<EvaluationLevelEntity>> response2, FZResponse<EvaluateUserInfoEntity> response3) {
                        // The lists are cleared and refilled rather than replaced, so the list
                        // objects returned earlier by getEvaluationLevels and getNatures stay the
                        // same and a retry does not stack duplicates.
                        levels.clear();
                        levels.addAll(response2.data);

                        guideNature = response.data;
                        userInfo = response3.data;

                        officeWorkerNatures.clear();
                        if (response.data != null && !FZUtils.isListEmpty(response.data.study_stage)) {
                            officeWorkerNatures.addAll(response.data.study_stage);
                        }
                        natures.clear();
                        if (response.data != null && !FZUtils.isListEmpty(response.data.study_stage)) {
                            natures.addAll(response.data.study_stage);
                        }

                        //如果上班族列表里面有一个名叫“上班族”的选项，默认选中
                        HomeGuideNature.NatureBean shangbanzuBean = null;
                        // For example, stages [A, B, 上班族] leave officeWorkerNatures with all three
                        // and 上班族 checked, and natures with only A and B. Only the first matching
                        // bean is checked and removed.
                        for (int i = 0; i < officeWorkerNatures.size(); i++) {
                            HomeGuideNature.NatureBean bean = officeWorkerNatures.get(i);
                            if ("上班族".equals(bean.name)) {
                                bean.checked = 1;
                                shangbanzuBean = bean;
                                break;
                            }
                        }
                        if (shangbanzuBean != null) natures.remove(shangbanzuBean);

                        return response2;
                    }
                }
        );

        subscriptions.add(FZNetBaseSubscription.subscribe(userInfoOb, new FZNetBaseSubscriber<FZResponse<List<EvaluationLevelEntity>>>() {
            @Override
            public void showToast(String msg) {
                // Load errors go to the view's placeholder, which offers a retry.
                view.showLoadFailed(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<EvaluationLevelEntity>> fzResponse) {
                super.showMiniToastDialog(fzResponse);
                // Two empty lists count as a failure and are routed through the showToast override
                // above to showLoadFailed.
                if (FZUtils.isListEmpty(levels) && FZUtils.isListEmpty(getNatures())) {
                    showToast("后台返回空数据");
                    return;
                }
                // Otherwise each grid is shown or hidden on its own, so one empty list still
                // leaves the other grid usable.
                if (FZUtils.isListEmpty(levels)) {
                    view.showError();
                } else {
                    view.showLevelGrid();
                }

                if (FZUtils.isListEmpty(getNatures())) {
                    view.showContent();
                } else {
                    view.showStageGrid();
                }
            }
        }));
    }
}
