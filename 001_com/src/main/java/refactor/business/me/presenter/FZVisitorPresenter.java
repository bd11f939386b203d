/*
 * Pages through the visitors of the user whose id is given at construction, ten per request, and
 * keeps the growing FZVisitor list that the view reads through getVisitors. start and loadData
 * reset offset to 0 and request the first page, while loadMore advances offset by 10 and requests
 * the next page. All three go through loadVisitors, whose response handler clears the list only
 * for the first page. After each page the view is told whether more may follow, and followAllView,
 * when set, is enabled once visitors exist.
 */
package refactor.business.me.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.me.contract.FZVisitorContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZVisitor;
import refactor.business.me.model.bean.FZVisitorWrapper;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZVisitorPresenter extends FZBasePresenter implements FZVisitorContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZMeModel model;
    /**
     * Used only when non-null; loadVisitors enables its follow-all control after a non-empty page.
     */
    private FZVisitorContract.FollowAllView followAllView;
    /**
     * Read after each non-empty page; when true, the view is asked to apply follow-all to the
     * newly added visitors.
     */
    private boolean followingAll;
    /**
     * Index of the first visitor requested. It stays a multiple of 10 because it moves only in
     * steps of 10 and is reset to 0.
     */
    private int offset;
    private String userId;
    private List<FZVisitor> visitors = new ArrayList();
    private FZVisitorContract.View view;

    public FZVisitorPresenter(FZVisitorContract.View view, FZMeModel fZMeModel, String str) {
        FZUtils.requireNonNull(view);
        this.view = view;
        FZUtils.requireNonNull(fZMeModel);
        this.model = fZMeModel;
        this.view.setPresenter(this);
        this.userId = str;
    }

    private void loadVisitors() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requests ten visitors starting at offset. This page size must match the step in
        // loadMore, the hasMore threshold and the rollback on failure.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getVisitorWrapper(userId, offset, 10), new FZNetBaseSubscriber<FZResponse<FZVisitorWrapper>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // refactor.service.net.FZNetBaseSubscriber
            public void showMiniToastDialog(FZResponse<FZVisitorWrapper> fZResponse) {
                if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 41140, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fZResponse);
                // A first-page response replaces the list, so a refresh does not duplicate
                // entries; later pages append.
                if (FZVisitorPresenter.this.offset == 0) {
                    FZVisitorPresenter.this.visitors.clear();
                }
                FZVisitorWrapper fZVisitorWrapper = fZResponse.data;
                if (fZVisitorWrapper != null && fZVisitorWrapper.lists != null && !fZVisitorWrapper.lists.isEmpty()) {
                    // A full page is taken as a sign that more exist, and a short page ends
                    // paging. Example: 7 visitors give hasMore false, while exactly 10 give true
                    // even if no eleventh exists, in which case the next page comes back empty.
                    boolean hasMore = fZVisitorWrapper.lists.size() >= 10;
                    FZVisitorPresenter.this.visitors.addAll(fZVisitorWrapper.lists);
                    FZVisitorPresenter.this.view.showList(hasMore);
                    if (FZVisitorPresenter.this.followingAll) {
                        FZVisitorPresenter.this.view.notifyFollowAll();
                    }
                    // Right after adding a non-empty page, visitors cannot be empty, so this
                    // returns only when followAllView is null.
                    if (FZVisitorPresenter.this.visitors.isEmpty() || FZVisitorPresenter.this.followAllView == null) {
                        return;
                    }
                    FZVisitorPresenter.this.followAllView.setFollowAllEnabled(true);
                    return;
                }
                // An empty or missing page shows the empty state on the first page. On a later
                // page it keeps the list and tells the view no more follow.
                if (FZVisitorPresenter.this.visitors.isEmpty()) {
                    FZVisitorPresenter.this.view.showEmpty();
                } else {
                    FZVisitorPresenter.this.view.showList(false);
                }
            }

            @Override // refactor.service.net.FZNetBaseSubscriber
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 41141, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(str);
                // Example: a failed request at offset 20 returns offset to 10, and at offset 0
                // nothing changes.
                if (FZVisitorPresenter.this.offset > 0) FZVisitorPresenter.this.offset -= 10;
                // The error state is shown only when nothing is listed; when a later page fails,
                // the visitors already shown stay on screen.
                if (FZVisitorPresenter.this.visitors.isEmpty()) {
                    FZVisitorPresenter.this.view.showError();
                }
            }
        }));
    }

    @Override
    public List<FZVisitor> getVisitors() {
        return this.visitors;
    }

    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41134, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // offset is advanced before the request and is rolled back if the request fails, so a
        // retry asks for the same page.
        this.offset += 10;
        loadVisitors();
    }

    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41132, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.start();
        FZLoginManager.getInstance().getUser().isVip();
        // Resetting offset before loadVisitors makes the response handler clear visitors, so start
        // also serves as a full refresh.
        this.offset = 0;
        loadVisitors();
    }

    /**
     * The list's 'No net' was tapped (FZBaseListFragment.reload): the first page is asked again.
     */
    @Override
    public void loadData() {
        start();
    }
}
