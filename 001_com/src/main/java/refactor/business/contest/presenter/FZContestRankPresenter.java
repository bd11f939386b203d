/*
 * Pages the ranking list of one contest and stamps each loaded rank with the selected rank type.
 * loadData fetches a page, applies rankType to the new items, then hands them to success.
 * setRankType stores the new type, restamps the items the base class already holds, and asks the
 * view to redraw if any are held. Old and new pages therefore carry the same type.
 */
package refactor.business.contest.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.contest.contract.FZContestRankContract;
import refactor.business.contest.model.FZContestModel;
import refactor.business.contest.model.bean.FZContestRank;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZContestRankPresenter extends FZListDataPresenter<FZContestRankContract.IView,
        FZContestModel, FZContestRank> implements FZContestRankContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String contestId;
    /**
     * Starts at 0, which applyRankType treats as unset and skips; only positive values are written
     * to the items.
     */
    private int rankType;

    public FZContestRankPresenter(FZContestRankContract.IView view, FZContestModel model, String contestId) {
        super(view, model);
        this.contestId = contestId;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29639, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getContestRanks(start, rows, contestId),
                new FZNetBaseSubscriber<FZResponse<List<FZContestRank>>>() {
                    @Override
                    public void showToast(String s) {
                        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 29646, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        fail(s);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZContestRank>> listFZResponse) {
                        if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 29645, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Stamped before success, so the items reach the list already carrying the
                        // current type.
                        applyRankType(listFZResponse.data);
                        success(listFZResponse.data);
                    }
                }));
    }

    @Override
    public void setRankType(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 29640, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        rankType = type;
        // Restamps the items the base class already holds, in place.
        applyRankType(getDataList());
        // Redraws only when there is something to show; a null or empty list skips the refresh.
        if (getDataList() != null && getDataList().size() > 0) {
            view.refreshList();
        }
    }

    private void applyRankType(List<FZContestRank> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 29641, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // For example, rankType 2 with three items sets each item's rankType to 2, while rankType
        // 0 or a null or empty list changes nothing; switching back to 0 therefore leaves the
        // earlier type on loaded items.
        if (rankType > 0 && list != null && list.size() > 0) {
            for (FZContestRank rank : list) {
                rank.rankType = rankType;
            }
        }
    }
}
