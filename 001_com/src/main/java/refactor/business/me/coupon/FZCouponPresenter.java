/*
 * Loads pages of coupons for one status and hands them to the list base class. The view and a new
 * FZCouponModel go to the superclass, and the status is kept for every request. loadData sends the
 * status with the base class's start and rows to the model, and routes the reply to success or
 * fail. reLoad and refreshIfPending both go through refresh, which is inherited.
 */
package refactor.business.me.coupon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.commonPay.coupon.FZCoupon;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZCouponPresenter extends FZListDataPresenter<FZCouponContract.IView, FZCouponModel, FZCoupon> implements FZCouponContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set to true by loadData before each request. refreshIfPending therefore acts only once
     * loadData has run at least once.
     */
    boolean pendingRefresh;
    /**
     * The status is fixed when the presenter is built. It is sent as text with each request and
     * returned by getType.
     */
    public int status;

    public FZCouponPresenter(FZCouponContract.IView iView, int status) {
        super(iView, new FZCouponModel());
        this.status = status;
    }

    /**
     * Reloading is just the inherited refresh. Paging restarts through the base class rather than
     * through this class.
     */
    @Override
    public void reLoad() {
        refresh();
    }

    /**
     * The coupon status this list shows (0, 1 or 2, one tab each).
     */
    @Override
    public int getType() {
        return status;
    }

    public void refreshIfPending() {
        // The body runs only when the patch proxy does not handle the call and a load has already
        // happened. Otherwise the call does nothing.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40529, new Class[0], Void.TYPE).isSupported && this.pendingRefresh) {
            refresh();
        }
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.pendingRefresh = true;

        // The status int is turned into a string, for example 1 becomes "1". The subscription is
        // added to the inherited set, so the base class can cancel it with the others.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getCoupons(this.status + "", start, rows), new FZNetBaseSubscriber<FZResponse<List<FZCoupon>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 40534, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The error text goes to the base fail, which then updates the list's error state.
                FZCouponPresenter.this.fail(s);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZCoupon>> fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 40533, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the data list from the reply is passed on. The base success adds it to the
                // list.
                FZCouponPresenter.this.success(fzResponse.data);
            }
        }));

    }
}
