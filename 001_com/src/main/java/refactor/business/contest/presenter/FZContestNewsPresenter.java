/*
 * Pages the news entries of one contest into the inherited list presenter. loadData requests the
 * page at the inherited start and rows for the contestId given at construction. It then routes the
 * response data to success or the error message to fail.
 */
package refactor.business.contest.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.contest.contract.FZContestNewsContract;
import refactor.business.contest.model.FZContestModel;
import refactor.business.contest.model.bean.FZContestNew;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZContestNewsPresenter extends FZListDataPresenter<FZContestNewsContract.IView,
        FZContestModel, FZContestNew> implements FZContestNewsContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed at construction; every page request is made for this contest.
     */
    private String contestId;

    public FZContestNewsPresenter(FZContestNewsContract.IView view, FZContestModel model, String contestId) {
        super(view, model);
        this.contestId = contestId;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29629, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The argument order is start, then rows, then the contest id.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getNewContests(start, rows, contestId), new FZNetBaseSubscriber<FZResponse<List<FZContestNew>>>() {
            @Override
            public void showToast(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 29633, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Errors go to the inherited fail rather than being shown as a toast here.
                fail(s);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZContestNew>> listFZResponse) {
                if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 29632, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The data is passed to the inherited success as is, including when it is null.
                success(listFZResponse.data);
            }
        }));
    }
}
