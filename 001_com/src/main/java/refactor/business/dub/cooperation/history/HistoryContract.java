/*
 * Contract for a list whose items are plain Objects, so one list can mix a DubbingArt header, an
 * empty-state placeholder and HistoryCooperation rows; the view supplies that placeholder through
 * getEmptyData.
 */
package refactor.business.dub.cooperation.history;

import com.prilavex.peiyin.net.entity.RewardInfo;

import java.util.List;

import refactor.business.dub.cooperation.CooperationHeadVH;
import refactor.common.base.FZListDataContract;
import refactor.common.baseUi.FZEmptyViewVH;

public interface HistoryContract {

    interface View extends FZListDataContract.View<Presenter>{
        FZEmptyViewVH.EmptyData getEmptyData();

    }

    interface Presenter extends FZListDataContract.Presenter<Object>{
        CooperationHeadVH.CooperationHeadListener getCooperationHeadListener();

        List<RewardInfo> getRewardInfoList();

        void praise(HistoryCooperation historyCooperation);

    }
}
