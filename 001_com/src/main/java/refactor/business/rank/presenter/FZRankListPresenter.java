/*
 * Loads paged ranking lists for one rank type and splits the first page into a header and a list.
 * loadData picks an endpoint from orgId and rankType and subscribes to it. On a refresh it stores
 * top_info and the first three entries for the header, then passes the remaining entries to the
 * inherited success together with a has-more flag. setFilter changes the filters and restarts from
 * the first page through refresh. loadShowRank sends a vote and records a tracking event.
 */
package refactor.business.rank.presenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.FZEventRefreshRankTop;
import refactor.business.rank.contract.FZRankListContract;
import refactor.business.rank.model.FZRankModel;
import refactor.business.rank.model.bean.FZRank;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;

public class FZRankListPresenter extends FZListDataPresenter<FZRankListContract.IView, FZRankModel, FZRank.RankInfo> implements FZRankListContract.IPresenter {

    /**
     * Header data, replaced on each refresh and read by the view through the getters.
     */
    FZRank.TopInfo topInfo;
    List<FZRank.RankInfo> rankInfos = new ArrayList<>();
    /**
     * Starts true and turns false after the first successful response, whether that response was a
     * refresh or a later page.
     */
    boolean firstPage = true;
    int rankType;
    int difLevel;
    int timeType;
    int orgId;
    int gradeId;

    public FZRankListPresenter(FZRankListContract.IView view, FZRankModel model, int rankType) {
        super(view, model);
        this.rankType = rankType;
    }

    public void load() {
        view.showLoading();
    }

    public List<FZRank.RankInfo> getRankInfos() {
        return rankInfos;
    }

    public FZRank.TopInfo getTopInfo() {
        return topInfo;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    @Override
    public void setFilter(int difLevel, int timeType) {
        this.difLevel = difLevel;
        this.timeType = timeType;
        refresh();
    }

    @Override
    public void loadData() {
        Observable<FZResponse<FZRank>> observable;
        // A positive orgId overrides the choice rankType would make, though rankType is still sent
        // as a parameter.
        if (orgId > 0) {
            observable = model.getOrgGradeRank(rankType,timeType,orgId,gradeId,start, rows);
        } else {
            // Rank type 2 calls getRankPage with paging only, 3 calls getTimeRank with the time
            // type only, and any other type calls getRankList with every filter.
            if (rankType == 2){
                observable = model.getRankPage(start,rows);
            }else if (rankType==3){
                observable = model.getTimeRank(timeType,start,rows);
            }else{
                observable = model.getRankList(rankType, timeType, difLevel, start, rows);
            }

        }
        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<FZRank>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZRank> fzResponse) {
                ArrayList<FZRank.RankInfo> list = new ArrayList<>();
                firstPage = false;
                //首次加载时前三名单独保存
                if (isRefresh()) {
                    FZRank fzRank = fzResponse.data;
                    topInfo = fzRank != null ? fzRank.top_info : null;
                    view.showTopInfo(topInfo);
                    // Cleared before refilling, so the header never keeps entries from an earlier
                    // filter.
                    rankInfos.clear();
                    int i = 0;
                    if (fzRank != null && fzRank.lists != null && fzRank.lists.size() > 0) {
                        for (FZRank.RankInfo rankInfo : fzRank.lists) {
                            // For example, 20 returned entries put 3 into rankInfos and 17 into
                            // list.
                            if (i < 3) {
                                rankInfos.add(rankInfo);
                            } else {
                                list.add(rankInfo);
                            }
                            i++;
                        }
                    }

                    // 发送事件 通知刷新榜单头部
                    EventBus.getDefault().post(new FZEventRefreshRankTop(rankType));
                } else {
                    FZRank fzRank = fzResponse.data;
                    if (fzRank != null && fzRank.lists != null) {
                        list.addAll(fzRank.lists);
                    }
                }
                // More may follow after a full page of the server's (the header's three included).
                success(list, fzResponse.data != null && fzResponse.data.lists != null && fzResponse.data.lists.size() >= rows);
            }

            @Override
            public void showToast(String msg) {
                // Request failures go to the inherited fail with their message.
                fail(msg);
            }
        }));
    }

    @Override
    public int getRankType() {
        return rankType;
    }

    @Override
    public int getTimeType() {
        return timeType;
    }

    @Override
    public void loadShowRank(int showId, int showUid, int vote) {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getShowRank(showId, showUid, vote), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse o) {
                super.showMiniToastDialog(o);
                // The try keeps an exception thrown by tracking from escaping the success callback
                // after the vote is handled.
                try{
                    FZSensorsTrack.trackEventWithPairs("Video_Rank",
                            "Rank_Name","人气榜",
                            "Rank_Like");
                }catch (Exception e){
                    // tracking failures are ignored
                }
            }

            @Override
            public void showToast(String fzResponse) {
                super.showToast(fzResponse);
            }
        }));
    }
}
