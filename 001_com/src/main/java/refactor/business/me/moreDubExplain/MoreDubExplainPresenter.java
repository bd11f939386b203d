/*
 * Loads one member's MoreDubExplain entries page by page and changes their order on request,
 * reporting back to the view passed to the constructor. loadData fetches a page using the base
 * class's start and rows. It then hands the converted items to success, or puts the view in its
 * error state. setDubTop and setDubHidden send queryOrderStatus for one id. Once the response
 * callback runs, they either move that entry to the head of dataList locally or call refresh().
 * Every request is added to the base class's subscriptions.
 */
package refactor.business.me.moreDubExplain;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.PersonAllDubExplainBean;
import refactor.business.me.view.viewholder.FZPersonAllDubExplainVH;
import refactor.common.base.FZListDataPresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class MoreDubExplainPresenter extends FZListDataPresenter<MoreDubExplainContract.View, FZMeModel, FZPersonAllDubExplainVH.PersonAllDubExplain> implements MoreDubExplainContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The member whose list is shown. loadData sends it with each page request, and isSelf
     * compares it with the logged-in user's uid.
     */
    private String memberId;

    /**
     * Package-private, so only code in this package, such as the activity, creates it.
     */
    MoreDubExplainPresenter(MoreDubExplainContract.View view, FZMeModel fzMeModel, String memberId) {
        super(view, fzMeModel);
        this.memberId = memberId;
    }

    @Override
    public void setDubTop(String id, final int position) {
        if (!PatchProxy.proxy(new Object[]{id, new Integer(position)}, this, changeQuickRedirect, false, 40715, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Sends the id with flag 1 to queryOrderStatus. The showToast override only forwards
            // to the base, so it changes neither dataList nor the view.
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.queryOrderStatus(id, 1), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showToast(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 40721, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(message);
                    }
                }

                @Override
                public void showMiniToastDialog(FZResponse t) {
                    if (!PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 40720, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(t);
                        // move the pinned entry to the head of the list
                        FZPersonAllDubExplainVH.PersonAllDubExplain item = MoreDubExplainPresenter.this.dataList.remove(position);
                        // The sequence of remove, insert at 0 and moveItem(position, 0) keeps
                        // dataList and the adapter in step. With [a, b, c, d] and position 2, c is
                        // removed, marked pinned and inserted first, giving [c, a, b, d]; the view
                        // is then told that row 2 moved to row 0.
                        item.setTop(true);
                        MoreDubExplainPresenter.this.dataList.add(0, item);
                        MoreDubExplainPresenter.this.view.moveItem(position, 0);
                    }
                }
            }));
        }
    }

    @Override
    public boolean isSelf() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40717, new Class[0], Boolean.TYPE);
        // A null memberId makes this false, since equals with null returns false.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : FZLoginManager.getInstance().getUser().getStringUid().equals(this.memberId);
    }

    @Override
    public void setDubHidden(String id, final int position) {
        if (!PatchProxy.proxy(new Object[]{id, new Integer(position)}, this, changeQuickRedirect, false, 40716, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Same request as setDubTop but with flag 2. The response calls the base class's
            // refresh() instead of editing dataList locally.
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.queryOrderStatus(id, 2), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showToast(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 40723, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(message);
                    }
                }

                @Override
                public void showMiniToastDialog(FZResponse t) {
                    if (!PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 40722, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(t);
                        MoreDubExplainPresenter.this.refresh();
                    }
                }
            }));
        }
    }

    @Override
    public void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40718, new Class[0], Void.TYPE).isSupported) {
            // start and rows come from the list base class and set which page is fetched.
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getDubExplainList(this.memberId, this.start, this.rows), new FZNetBaseSubscriber<FZResponse<List<PersonAllDubExplainBean>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showToast(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 40725, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(message);
                        // Unlike the order calls, which only toast, a page load here also puts the
                        // view into its error state.
                        MoreDubExplainPresenter.this.view.showError();
                    }
                }

                @Override
                public void showMiniToastDialog(FZResponse<List<PersonAllDubExplainBean>> t) {
                    if (!PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 40724, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(t);
                        // t.data holds the raw beans. fromBeanList turns them into list items,
                        // which are handed to the base class's success.
                        MoreDubExplainPresenter.this.success(FZPersonAllDubExplainVH.PersonAllDubExplain.fromBeanList(t.data));
                    }
                }
            }));
        }
    }
}
