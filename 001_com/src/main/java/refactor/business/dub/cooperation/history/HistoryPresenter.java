/*
 * Builds a list whose first row is the DubbingArt, followed by pages of HistoryCooperation entries
 * or, on a refresh with no entries, the view's empty-state placeholder. loadData fetches a page
 * with the inherited start and rows only when the art's cooperates count, captured at
 * construction, is above zero; otherwise it only inserts the header and placeholder and refreshes
 * the view. The head listener and reward list are returned unchanged by the getters.
 */
package refactor.business.dub.cooperation.history;

import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.net.entity.RewardInfo;

import java.util.ArrayList;
import java.util.List;

import refactor.business.dub.cooperation.CooperationHeadVH;
import refactor.business.dub.model.FZShowDubModel;
import refactor.common.base.FZListDataPresenter;
import refactor.common.baseUi.FZEmptyViewVH;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class HistoryPresenter extends FZListDataPresenter<HistoryContract.View,FZShowDubModel,Object> implements HistoryContract.Presenter {

    private String mShowId;
    private DubbingArt mDubbingArt;
    private int mCooperateCount;
    private FZEmptyViewVH.EmptyData mEmptyData;
    private CooperationHeadVH.CooperationHeadListener mCooperationHeadListener;
    private List<RewardInfo> mRewardInfoList;

    public HistoryPresenter(HistoryContract.View view, FZShowDubModel model, String id, DubbingArt dubbingArt, CooperationHeadVH.CooperationHeadListener listener, List<RewardInfo> list) {
        super(view, model);
        mShowId = id;
        mCooperateCount = dubbingArt.cooperates;
        mDubbingArt = dubbingArt;
        mCooperationHeadListener = listener;
        mRewardInfoList = list;
    }

    @Override
    public void subscribe() {
        // Read before super.subscribe() so the placeholder is already set if that call starts
        // loadData.
        mEmptyData = view.getEmptyData();
        super.subscribe();
    }

    @Override
    public void loadData() {
        if(0 < mCooperateCount){
            subscriptions.a(FZNetBaseSubscription.subscribe(model.getCooperationHistory(mShowId, start, rows), new FZNetBaseSubscriber<FZResponse<List<HistoryCooperation>>>() {
                @Override
                public void showMiniToastDialog(FZResponse<List<HistoryCooperation>> data) {
                    super.onSuccess(data);
                    List<Object> datas = new ArrayList<>();
                    // The page goes to success() first; the header and placeholder steps below
                    // then adjust dataList.
                    datas.addAll(data.data);
                    success(datas);

                    // The contains() guards keep one header at index 0 and one placeholder at
                    // index 1 across pages.
                    if(!dataList.contains(mDubbingArt)){
                        dataList.add(0,mDubbingArt);
                    }

                    if(isRefresh() && !dataList.contains(mEmptyData)){
                        dataList.add(1,mEmptyData);
                    }
                    // A non-empty page removes the placeholder: a refresh returning 3 rows adds it
                    // at index 1 and removes it at once, while a refresh returning 0 rows leaves
                    // it after the header.
                    if(!datas.isEmpty()){
                        dataList.remove(mEmptyData);
                    }

                }

                @Override
                public void showToast(String s) {
                    super.onFail(s);
                    view.showList(false);
                }
            }));
        }else{
            // With no cooperations no request is made, so the list is assembled locally and
            // refreshList is called here.
            if(!dataList.contains(mDubbingArt)){
                dataList.add(0,mDubbingArt);
            }

            if(isRefresh() && !dataList.contains(mEmptyData)){
                dataList.add(1,mEmptyData);
            }

            view.refreshList();

        }
    }

    @Override
    public CooperationHeadVH.CooperationHeadListener getCooperationHeadListener() {
        return mCooperationHeadListener;
    }

    @Override
    public List<RewardInfo> getRewardInfoList() {
        return mRewardInfoList;
    }

    @Override
    public void praise(HistoryCooperation cooperation) {

    }
}
