/*
 * A paged coupon list screen built on FZListDataFragment, where the presenter supplies FZCoupon
 * items and each row is an FZCouponItemVH. The fragment adds spacing between rows and leaves row
 * taps unhandled, since actions come from the row's own use button.
 */
package refactor.business.me.coupon;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.commonPay.coupon.FZCoupon;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZCouponListFragment extends FZListDataFragment<FZCouponContract.IPresenter, FZCoupon> implements FZCouponContract.IView {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40522, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base setup runs first, and one spacing decoration is then added to the recycler view
        // taken from mRefreshView.
        super.setupRecyclerView();
        this.mRefreshView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                // Row 0 gets 15dp above and 13dp below; every other row gets only 13dp below. The
                // gap between rows is therefore 13dp, and the list starts 15dp from the top.
                if (!PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, 40525, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    super.getItemOffsets(rect, view, recyclerView, state);
                    // getChildAdapterPosition returns NO_POSITION for a view being removed, which
                    // falls into the else branch.
                    if (recyclerView.getChildAdapterPosition(view) == 0) {
                        rect.set(0, FZUtils.dpToPx(recyclerView.getContext(), 15), 0, FZUtils.dpToPx(recyclerView.getContext(), 13));
                    } else {
                        rect.set(0, 0, 0, FZUtils.dpToPx(recyclerView.getContext(), 13));
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int i) {
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40524, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Delegates to createItemViewHolder, which builds a fresh FZCouponItemVH per call unless a
        // patch returns another holder.
        return createItemViewHolder();
    }

    public FZBaseViewHolder<FZCoupon> createItemViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40523, new Class[0], FZBaseViewHolder.class);
        return result.isSupported ? (FZBaseViewHolder) result.result : new FZCouponItemVH();
    }
}
