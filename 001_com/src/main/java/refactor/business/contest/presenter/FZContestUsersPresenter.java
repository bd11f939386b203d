/*
 * Pages the users of one contest into the generic list presenter, using the generic list view and
 * presenter interfaces rather than a contest-specific contract. loadData asks the model for the
 * page at the inherited start and rows for contestId. It then routes the response data to success
 * or the error message to fail.
 */
package refactor.business.contest.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.contest.model.FZContestModel;
import refactor.business.contest.model.bean.FZContestUser;
import refactor.common.base.FZListDataContract;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZContestUsersPresenter extends FZListDataPresenter<FZListDataContract.View,
        FZContestModel, FZContestUser> implements FZListDataContract.Presenter<FZContestUser> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Protected, so subclasses can read the contest id used in each request.
     */
    protected String contestId;

    public FZContestUsersPresenter(FZListDataContract.View view, FZContestModel model, String contestId) {
        super(view, model);
        this.contestId = contestId;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29647, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call fetches only the page given by the current start and rows; stepping between
        // pages is left to the base class.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getContestUsers(start, rows, contestId),
                new FZNetBaseSubscriber<FZResponse<List<FZContestUser>>>() {
                    @Override
                    public void showToast(String s) {
                        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 29651, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // fail receives the message, so the base class decides what the view shows
                        // on error.
                        fail(s);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZContestUser>> listFZResponse) {
                        if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 29650, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The data is passed to the inherited success as is, including when it is
                        // null.
                        success(listFZResponse.data);
                    }
                }));
    }

}
