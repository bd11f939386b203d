/*
 * Builds the mixed-type row list for the home plan tab and publishes it through listDataLiveData,
 * with progress on loadingStateLiveData. fetchData chooses a path. A guest gets only the advert
 * request and a short list. A member gets three zipped requests, from which it builds a header,
 * today's unfinished plans, an expand/shrink toggle, finished items, an add-plan title and an
 * advert. expandList and shrinkList then flip isHide on rows already in listData without
 * refetching. The cached header feeds the up flags of the next fetch and the share card, so
 * shareWhenAllComplted needs a successful member fetch before it.
 */
package refactor.business.plan;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.ListLiveData;
import com.fz.module.wordbook.WordBookRouter;
import com.fz.module.wordbook.data.entity.ShareEntity;
import com.fz.module.wordbook.share.CompleteShareData;
import com.prilavex.peiyin.IShowDubbingApplication;

import java.util.ArrayList;
import java.util.List;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.plan.data.PlanIndexEntity;
import refactor.business.plan.data.TabPlanAllCompleted;
import refactor.business.plan.data.TabPlanEmpty;
import refactor.business.plan.data.TabPlanExpandShrink;
import refactor.business.plan.data.TabPlanHeader;
import refactor.business.plan.data.TitleData;
import refactor.common.LoadingState;
import refactor.common.base.FZBaseMvvmViewModel;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func3;

public class HomeTabPlanViewModel extends FZBaseMvvmViewModel {

    /**
     * Rows are of several unrelated types (headers, titles, plans, course beans, toggles,
     * adverts), so every method that walks the list picks rows out with instanceof.
     */
    protected List<Object> listData = new ArrayList<>();
    /**
     * Every rebuild or visibility change of listData is announced by posting
     * ListLiveData.create(2); only the guest failure path posts create(-1).
     */
    protected MutableLiveData<ListLiveData> listDataLiveData = new MutableLiveData<>();

    /*是否是展开状态*/
    private boolean isListExpand;
    /*头部数据*/
    private TabPlanHeader tabPlanHeader;

    @Override
    public void onCleared() {
        super.onCleared();
    }

    /**
     * 游客模式请求数据
     */
    private void fetchGuesterData() {
        // The list is cleared before the request and again in the success callback, so member rows
        // never remain on the guest path, even when the request fails.
        listData.clear();
        FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().advertListsByType("learn_plan"), new FZNetBaseSubscriber<FZResponse<List<FZAdvertBean>>>() {
            @Override
            public void showToast(String s) {
                super.showToast(s);
                // On failure this sets the error state with the message and also posts a list
                // update of -1, whereas the member path only sets the error state.
                loadingStateLiveData.setValue(LoadingState.ERROR.setMsg(s));
                listDataLiveData.setValue(ListLiveData.create(-1));
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZAdvertBean>> response) {
                super.showMiniToastDialog(response);
                listData.clear();
                // Guest rows come in this order: the guest header and the empty-state line, then
                // the add-plan title and the first advert only when at least one advert came back.
                listData.add(TabPlanHeader.createGuesterEntity());

                TabPlanEmpty bottomText = new TabPlanEmpty();
                bottomText.chickenSoup = "一切伟大的目标，都有一个微不足道的开始";
                listData.add(bottomText);

                // FZUtils.dpToPx on 12 gives the padding used on all four sides of the add-plan
                // title.
                int margin = FZUtils.dpToPx(IShowDubbingApplication.getInstance(), 12);
                if(FZUtils.isNotEmpty(response.data)) {
                    TitleData addPlan = new TitleData("添加计划");
                    addPlan.actionStyle = TitleData.ACTION_ADD_PLAN;
                    addPlan.titleStyle = TitleData.STYLE_ADD_PLAN;
                    addPlan.showAction = true;
                    addPlan.paddingLeft = margin;
                    addPlan.paddingTop = margin;
                    addPlan.paddingRight = margin;
                    addPlan.paddingBottom = margin;
                    listData.add(addPlan);

                    listData.add(response.data.get(0));
                }

                loadingStateLiveData.setValue(LoadingState.SHOW_CONTENT);
                listDataLiveData.setValue(ListLiveData.create(2));
            }
        });
    }

    /**
     * 清除头部缓存
     */
    public void clearCache() {
        // Without a cached header, the next fetch skips the comparison that sets the up flags, and
        // shareWhenAllComplted has no header to read until a member fetch succeeds again.
        tabPlanHeader = null;
    }

    public void expandList(){
        // This flag is read by the next fetchData(true), so a refetch keeps the list expanded only
        // if expandList was the last call.
        isListExpand = true;

        // At most one toggle row exists, added only when two or more plans are unfinished;
        // changeState flips it relative to its current state.
        for (int i = 0; i < listData.size(); i++) {
            Object o = listData.get(i);
            if(!(o instanceof TabPlanExpandShrink)) continue;
            ((TabPlanExpandShrink)o).changeState();
        }

        for (Object o : listData) {
            if(o instanceof PlanIndexEntity) {
                ((PlanIndexEntity)o).isHide = false;
            } else if (o instanceof PlanIndexEntity.MainCourseBean) {
                ((PlanIndexEntity.MainCourseBean)o).isHide = false;
            }
        }
        listDataLiveData.setValue(ListLiveData.create(2));
    }

    public void fetchData() {
        // A plain fetch always builds the collapsed layout, because expansion needs isExpand to be
        // true.
        fetchData(false);
    }

    /**
     * 请求数据
     */
    public void fetchData(final boolean isExpand) {
        loadingStateLiveData.setValue(LoadingState.LOADING);

        // Guests take a separate request path that never reads or writes tabPlanHeader.
        if(FZLoginManager.getInstance().isGuest()) {
            fetchGuesterData();
            return;
        }

        // zip runs call only after all three responses have arrived, so listData is rebuilt in one
        // step; if any request fails, call is skipped and the error callback fires instead.
        Observable<FZResponse<List<PlanIndexEntity>>> observable = Observable.zip(
                FZNetManager.getInstance().getRequestApi().learnPlanRecord(),
                FZNetManager.getInstance().getRequestApi().advertListsByType("learn_plan"),
                FZNetManager.getInstance().getRequestApi().learnPlanPlanIndex()
                , new Func3<FZResponse<TabPlanHeader>, FZResponse<List<FZAdvertBean>>, FZResponse<List<PlanIndexEntity>>, FZResponse<List<PlanIndexEntity>>>() {
                    @Override
                    public FZResponse<List<PlanIndexEntity>> call(FZResponse<TabPlanHeader> response, FZResponse<List<FZAdvertBean>> response2, FZResponse<List<PlanIndexEntity>> response3) {
                        // The list is rebuilt from scratch each time, but it is only announced in
                        // the subscriber's success callback.
                        listData.clear();

                        // Each up flag is true only when the new value is strictly greater than
                        // the cached one; e.g. finish times going from 3 to 4 set showPlanUp,
                        // while 4 to 4 clears it. With no cached header (first fetch or after
                        // clearCache), the flags keep their defaults.
                        if(tabPlanHeader != null) {
                            response.data.showDurationUp = tabPlanHeader.getLearnDurationInt() < response.data.getLearnDurationInt();
                            response.data.showPlanUp = tabPlanHeader.getFinishTimeInt() < response.data.getFinishTimeInt();
                            response.data.showDurationUp = tabPlanHeader.getOpenTimesInt() < response.data.getOpenTimesInt();
                        }
                        // The new header is cached for the next comparison and for the share card,
                        // and it takes the logged-in user's avatar.
                        tabPlanHeader = response.data;
                        tabPlanHeader.avatar = FZLoginManager.getInstance().getUser().avatar;
                        listData.add(tabPlanHeader);
                        int margin = FZUtils.dpToPx(IShowDubbingApplication.getInstance(), 12);
                        TitleData today = new TitleData("今日计划");
                        today.paddingLeft = margin;
                        today.paddingTop = margin;
                        today.paddingRight = margin;
                        listData.add(today);
                        // With no plan entries at all, only the empty-state line follows the
                        // title, and the toggle and finished section are skipped.
                        if (FZUtils.isEmpty(response3.data)) {
                            TabPlanEmpty bottomText = new TabPlanEmpty();
                            bottomText.chickenSoup = "一切伟大的目标，都有一个微不足道的开始";
                            listData.add(bottomText);
                        } else {
                            List<PlanIndexEntity> unFinishedData = new ArrayList<>();
                            List<Object> finishedData = new ArrayList<>();
                            for (int i = 0; i < response3.data.size(); i++) {
                                // A user_collect entry without its collect payload is dropped
                                // before the split, so it counts neither toward shrinkCount nor
                                // toward finished items.
                                if("user_collect".equals(response3.data.get(i).getType()) && response3.data.get(i).user_collect == null) {
                                    continue;
                                }
                                // Only a today_finish of exactly "1" counts as finished; null or
                                // any other value lands in the unfinished group, while finished
                                // entries are converted through PlanIndexEntity.mapper.
                                if (!"1".equals(response3.data.get(i).today_finish) ) {
                                    //未完成
                                    unFinishedData.add(response3.data.get(i));
                                } else {
                                    finishedData.add(PlanIndexEntity.mapper(response3.data.get(i)));
                                }
                            }

                            TabPlanExpandShrink expandShrink = new TabPlanExpandShrink();
                            expandShrink.shrinkCount = unFinishedData.size();
                            // The list opens expanded only when the caller asks for it and the
                            // user's last choice was expand.
                            expandShrink.isExpanded = isExpand && isListExpand;
                            // 未完成的计划
                            if(FZUtils.isEmpty(unFinishedData)) {
                                // When every remaining plan is finished, a single all-completed
                                // row stands in for the unfinished section, and no toggle is
                                // added.
                                TabPlanAllCompleted allCompleted = new TabPlanAllCompleted();
                                listData.add(allCompleted);
                            }else {
                                for (int i = 0; i < unFinishedData.size(); i++) {
                                    PlanIndexEntity plan = unFinishedData.get(i);
                                    int isHide = 0;
                                    // When collapsed, only the first unfinished plan is visible:
                                    // with three plans, index 0 shows and indices 1 and 2 are
                                    // hidden; when expanded, all three show.
                                    if(expandShrink.isExpanded || i == 0) {
                                        isHide = 0;
                                    }else {
                                        isHide = 1;
                                    }
                                    plan.isHide = isHide == 1;
                                    // A main_course plan is listed as its MainCourseBean, which
                                    // carries the same hide flag and a link back to its plan, so
                                    // expandList and shrinkList handle both row types.
                                    if("main_course".equals(plan.type)) {
                                        PlanIndexEntity.MainCourseBean mainCourseBean = plan.main_course;
                                        mainCourseBean.isHide = isHide == 1;
                                        mainCourseBean.planIndexEntity = plan;
                                        listData.add(mainCourseBean);
                                    }else {
                                        listData.add(plan);
                                    }
                                }

                                // A single unfinished plan is always visible, so the toggle is
                                // only needed from two plans up; shrinkCount holds the full
                                // unfinished count.
                                if(unFinishedData.size() > 1) {
                                    listData.add(expandShrink);
                                }
                            }

                            //今日收获
                            if(!FZUtils.isEmpty(finishedData)) {
                                // Finished items get their own titled section after the unfinished
                                // ones; like the today title, it has no bottom padding.
                                TitleData highLight = new TitleData("今日收获");
                                highLight.paddingLeft = margin;
                                highLight.paddingTop = margin;
                                highLight.paddingRight = margin;
                                listData.add(highLight);
                                listData.addAll(finishedData);
                            }
                        }

                        // 底部添加计划
                        TitleData addPlan = new TitleData("添加计划");
                        // Every member list ends with the add-plan title, whatever the plan data,
                        // followed by the first advert when any came back.
                        addPlan.actionStyle = TitleData.ACTION_ADD_PLAN;
                        addPlan.titleStyle = TitleData.STYLE_ADD_PLAN;
                        addPlan.showAction = true;
                        addPlan.paddingLeft = margin;
                        addPlan.paddingTop = margin;
                        addPlan.paddingRight = margin;
                        addPlan.paddingBottom = margin;
                        listData.add(addPlan);
                        // 底部广告
                        if(FZUtils.isNotEmpty(response2.data)) {
                            listData.add(response2.data.get(0));
                        }
                        // The plan-index response is passed downstream only to trigger the
                        // subscriber; the built rows live in listData.
                        return response3;
                    }
                });

        // This subscription is added to mSubscriptions, unlike the guest and share requests.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<PlanIndexEntity>>>() {
            @Override
            public void showToast(String s) {
                super.showToast(s);
                // On failure this sets only the error state and posts no list update.
                loadingStateLiveData.setValue(LoadingState.ERROR.setMsg(s));
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<PlanIndexEntity>> response) {
                super.showMiniToastDialog(response);
                loadingStateLiveData.setValue(LoadingState.SHOW_CONTENT);
                listDataLiveData.setValue(ListLiveData.create(2));
            }
        }));
    }


    public void shrinkList() {
        // Clearing the flag makes a later fetchData(true) rebuild collapsed as well.
        isListExpand = false;

        for (int i = 0; i < listData.size(); i++) {
            Object o = listData.get(i);
            if(!(o instanceof TabPlanExpandShrink)) continue;
            ((TabPlanExpandShrink)o).changeState();
        }

        int count = 0;
        // Counts PlanIndexEntity and MainCourseBean rows together in list order and leaves only
        // the first one visible; e.g. with rows A, B, C, only A stays shown.
        for (Object o : listData) {
            if(o instanceof PlanIndexEntity) {
                ((PlanIndexEntity)o).isHide = (count != 0);
                count++;
            } else if (o instanceof PlanIndexEntity.MainCourseBean) {
                ((PlanIndexEntity.MainCourseBean)o).isHide = (count != 0);
                count++;
            }
        }
        listDataLiveData.setValue(ListLiveData.create(2));
    }

    public void shareWhenAllComplted() {
        // Fetches the share text and picture, then opens the completion share screen with finish,
        // duration and open counts taken from the cached header.
        FZNetBaseSubscription.subscribe(
                FZNetManager.getInstance().getRequestApi().wordsBookShare(),
                new FZNetBaseSubscriber<FZResponse<ShareEntity>>() {
                    @Override
                    public void showToast(String s) {
                        super.showToast(s);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<ShareEntity> response) {
                        super.showMiniToastDialog(response);
                        CompleteShareData data = new CompleteShareData("配音秀口语，趣味学单词",
                                "我正在英语趣配音刷视频学英语", response.data.share_en, response.data.share_cn, response.data.share_pic,
                                tabPlanHeader.getFinishTimeInt(), tabPlanHeader.getLearnDurationInt(),
                                tabPlanHeader.getOpenTimesInt(), true);
                        WordBookRouter.openPlanCompleteShare(data);
                    }
                }
        );
    }
}
