/*
 * Drives the home tab screen: it loads the tab list, hot search words, the user's evaluation level
 * and a guide label, and passes each result to the view. Network calls are kept in the inherited
 * subscriptions collection. On start, a logged-in user whose recommendation setting has not been
 * fetched yet gets it first from the push-info request, so loadTabs can decide whether to hide the
 * guess tab. Loading tabs chains an evaluation-level request. Only after that request succeeds are
 * the tabs shown and the evaluation and guide requests issued.
 */
package refactor.business.main.home;

import com.fz.lib.logger.FZLogger;
import com.fz.module.dub.notify.NotifyMessageWindow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import refactor.business.FZPreferenceHelper;
import refactor.business.advert.model.FZAdvertModel;
import refactor.business.dub.model.bean.EvaluateUserInfoEntity;
import refactor.business.homeGuide.HomeGuideNature;
import refactor.business.login.model.FZLoginModel;
import refactor.business.main.home.homepage.bean.EvaluationLevelEntity;
import refactor.business.main.home.model.HomeTabEntity;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZSearch;
import refactor.business.me.model.bean.FZNotifySetting;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZDefaultSubscriber;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

public class FZTabHomePresenter extends FZBasePresenter implements FZTabHomeContract.IPresenter {
    FZTabHomeContract.IView view;
    FZMainModel mainModel;
    /**
     * Filled by loadGuideData from the evaluation-info response.
     */
    private EvaluateUserInfoEntity evaluateInfo;
    /**
     * Shared by the flatMap in loadTabs, which refills it, and the success handler, which passes
     * it to the view.
     */
    private List<HomeTabEntity> tabs = new ArrayList<>();
    private FZRequestApi requestApi;

    public FZTabHomePresenter(FZTabHomeContract.IView view) {
        this.view = view;
        mainModel = new FZMainModel();
        // Registers this presenter with the view before any loading starts.
        this.view.setPresenter(this);
        requestApi = FZNetManager.getInstance().getRequestApi();
    }

    private void loadSearchWords() {
        subscriptions.add(FZNetBaseSubscription.subscribe(mainModel.fetchHotSearch(), new FZDefaultSubscriber() {
            // onNext receives an Object, so it casts to FZSearch and forwards the value here; a
            // null result leaves the current search words unchanged.
            public void handleSearch(FZSearch search) {
                super.onNext(search);
                if (search != null) {
                    view.showSearchWords(search.defaultWords);
                }
            }

            @Override
            public void onNext(Object o) {
                handleSearch((FZSearch) o);
            }
        }));
    }

    /**
     * Saves the evaluated level to preferences only when the server reports the evaluation as
     * finished (flag 1); failures are only logged.
     */
    private void loadEvaluateInfo() {
        subscriptions.add(FZNetBaseSubscription.subscribe(new FZLoginModel().getEvaluateUserInfo(), new FZNetBaseSubscriber<FZResponse<EvaluateUserInfoEntity>>() {
            @Override
            public void showMiniToastDialog(FZResponse<EvaluateUserInfoEntity> response) {
                super.showMiniToastDialog(response);
                EvaluateUserInfoEntity user = response.data;
                if (user != null && user.getEvaluateFinish() == 1) {
                    FZPreferenceHelper.getInstance().setRecommendEvaluateLevel(user.getLevel());
                }
            }

            @Override
            public void showToast(String msg) {
                FZLogger.log(logTag, "abTest : " + msg);
            }
        }));
    }

    @Override
    public void subscribe() {
        // subscribe and start run the same loading sequence.
        start();
    }

    @Override
    public void start() {
        super.start();
        // The push-info request runs only for a logged-in user whose recommendation flag is not
        // stored yet; the stored result then decides in loadTabs whether the guess tab is kept.
        if (!FZPreferenceHelper.getInstance().isGetRecommend(FZLoginManager.getInstance().getUser().getStringUid()) && !FZLoginManager.getInstance().isGuest()) {
            subscriptions.add(FZNetBaseSubscription.subscribe(requestApi.userPushinfo(), new FZNetBaseSubscriber<FZResponse<FZNotifySetting>>() {
                @Override
                public void showMiniToastDialog(FZResponse<FZNotifySetting> response) {
                    super.showMiniToastDialog(response);
                    if (response.data != null) {
                        FZPreferenceHelper.getInstance().setRecommend(FZLoginManager.getInstance().getUser().getStringUid(), response.data.isOpenRecommend());
                        // Marking the setting as fetched makes later starts skip this request for
                        // the same uid.
                        FZPreferenceHelper.getInstance().setGetRecommend(FZLoginManager.getInstance().getUser().getStringUid(), true);
                        //获取消息推送震动设置
                        NotifyMessageWindow.vibrateEnabled = FZPreferenceHelper.getInstance().isVibrateEnabled();
                    }
                    // Tabs and search words load after this request whether it succeeds or fails,
                    // so a failure still fills the home screen.
                    loadTabs();
                    loadSearchWords();
                }

                @Override
                public void showToast(String msg) {
                    super.showToast(msg);
                    loadTabs();
                    loadSearchWords();
                }
            }));
        } else {
            loadTabs();
            //请求热词
            loadSearchWords();
        }
    }

    @Override
    public void loadData() {
        // Reloads tabs and search words without checking the recommendation setting again.
        loadTabs();
        loadSearchWords();
    }

    public void loadTabs() {
        view.showLoading();
        // Tabs are fetched first, and the flatMap filters them before switching to the
        // evaluation-levels request, so a failure in either call reaches showToast and shows the
        // error view.
        subscriptions.add(FZNetBaseSubscription.subscribe(mainModel.fetchHomeTabs()
                .flatMap(response -> {
                            // Clearing first keeps repeated loads from piling up tabs.
                            tabs.clear();
                            tabs.addAll(response.data);
                            Iterator<HomeTabEntity> iterator = tabs.iterator();
                            while (iterator.hasNext()) {
                                HomeTabEntity tabEntity = iterator.next();
                                // Only the listed types are kept and any other type is removed;
                                // for example, tabs of types home, fm and x become home and fm.
                                switch (tabEntity.type) {
                                    case "home":
                                    case "custom_cate":
                                    case "cate":
                                    case "series":
                                    case "hot":
                                    case "new_hot":
                                    case "mini_course":
                                    case "guess":
                                    case "fm":
                                    case "url":
                                    case "vip_plus":
                                        break;
                                    default:
                                        iterator.remove();
                                }
                                //过滤无推荐时的猜你喜欢
                                if (!FZPreferenceHelper.getInstance().isRecommend(FZLoginManager.getInstance().getUser().getStringUid())) {
                                    // guess is in the kept list, so this second removal never hits
                                    // an entry that was already removed, which Iterator.remove
                                    // would reject.
                                    if ("guess".equals(tabEntity.type)) {
                                        iterator.remove();
                                    }
                                }
                            }
                            //查询是否评估过
                            return mainModel.fetchEvaluationLevels();
                        }
                ), new FZNetBaseSubscriber<FZResponse<List<EvaluationLevelEntity>>>() {
                    // The evaluation levels in the response are not read; the success of this
                    // chained request only gates the steps below.
                    @Override
                    public void showMiniToastDialog(FZResponse<List<EvaluationLevelEntity>> response) {
                        super.showMiniToastDialog(response);
                        // Evaluation info and guide data are requested only after the tabs load,
                        // and then the filtered tabs are shown.
                        loadEvaluateInfo();
                        loadGuideData();
                        view.showTabs(tabs);
                    }

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        view.showError();
                    }
                }));
    }


    /**
     * Guests get the default label and no requests; other users start two independent requests
     * whose completion order is not fixed.
     */
    public void loadGuideData() {
        if (FZLoginManager.getInstance().isGuest()) {
            view.setGuideLabel("配音档案");
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(new FZLoginModel().getEvaluateUserInfo(), new FZNetBaseSubscriber<FZResponse<EvaluateUserInfoEntity>>() {
            @Override
            public void showMiniToastDialog(FZResponse<EvaluateUserInfoEntity> response) {
                super.showMiniToastDialog(response);
                evaluateInfo = response.data;
                if (evaluateInfo != null && evaluateInfo.getEvaluateFinish() == 1) {
                    FZPreferenceHelper.getInstance().setRecommendEvaluateLevel(evaluateInfo.getLevel());
                }
            }
        }));
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().basicNewGuide(), new FZNetBaseSubscriber<FZResponse<HomeGuideNature>>() {
            @Override
            public void showMiniToastDialog(FZResponse<HomeGuideNature> response) {
                super.showMiniToastDialog(response);
                // The name of the first selected difficulty level becomes the label; if none is
                // selected, or the request fails, the default label is used.
                for (int i = 0; i < response.data.dif_level.size(); i++) {
                    HomeGuideNature.NatureBean bean = response.data.dif_level.get(i);
                    if (bean.isSelected()) {
                        view.setGuideLabel(bean.name);
                        return;
                    }
                }
                view.setGuideLabel("配音档案");
            }

            @Override
            public void showToast(String msg) {
                view.setGuideLabel("配音档案");
            }
        }));
    }

    @Override
    public void loadAdvert(String ad_banner, String ad_id) {
        // Reports an ad event; success uses the base subscriber's handling, and a failure is
        // ignored because showToast is empty.
        subscriptions.add(FZNetBaseSubscription.subscribe(new FZAdvertModel().reportAdEvent(ad_banner, ad_id), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String msg) {

            }
        }));
    }
}
