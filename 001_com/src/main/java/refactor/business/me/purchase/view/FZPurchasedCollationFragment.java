/*
 * Lists purchased collation items in a lazily fetched list fragment. newInstance puts a course
 * type and source label into the arguments, and onCreate reads them back. When a row is tapped,
 * the fragment opens that item's collation detail screen and records a "pay_course_learn" event
 * with those two labels. Both holder factories return the same plain collation row holder, with no
 * callback.
 */
package refactor.business.me.purchase.view;

import android.os.Bundle;
import android.view.View;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.FZIntentCreator;
import refactor.business.learn.collation.collationDetail.FZCollationDetail;
import refactor.business.me.purchase.contract.FZPurchasedCollationContract;
import refactor.business.me.purchase.view.viewholder.FZPurchasedCollationItemVH;
import refactor.common.base.FZLazyFetchListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZPurchasedCollationFragment extends FZLazyFetchListDataFragment<FZPurchasedCollationContract.Presenter, FZCollationDetail> implements FZPurchasedCollationContract.View {
    /**
     * Redirect handle checked by each PatchProxy call in this class; a supported result replaces
     * the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String courseType;
    private String fromSource;

    public FZPurchasedCollationFragment() {
    }

    public static FZPurchasedCollationFragment newInstance(String course_type, String fromSource) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{course_type, fromSource}, null, changeQuickRedirect, true, 41244, new Class[]{String.class, String.class}, FZPurchasedCollationFragment.class);
        if (result.isSupported) {
            return (FZPurchasedCollationFragment) result.result;
        }
        // Keys "type" and "from" must match the ones read in onCreate.
        Bundle args = new Bundle();
        args.putString("type", course_type);
        args.putString("from", fromSource);
        FZPurchasedCollationFragment fragment = new FZPurchasedCollationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 41245, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // These reads have no default, so a missing key leaves the field null, and that null is
        // passed on to tracking.
        if (getArguments() != null) {
            courseType = getArguments().getString("type");
            fromSource = getArguments().getString("from");
        }
    }

    public FZBaseViewHolder<FZCollationDetail> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41247, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        return new FZPurchasedCollationItemVH();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 41246, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item at this position skips both the navigation and the event.
        FZCollationDetail item = this.mAdapter.getItem(position);
        if (item != null) {
            // The detail screen receives the item id, the flag item.isRenJiao() converted to 1
            // when true and 0 when false, and a fixed true.
            this.startActivity(AptIntent.create(FZIntentCreator.class).collationDetailActivity(this.mActivity, item.id, item.isRenJiao() ? 1 : 0, true));
            FZSensorsTrack.trackEventWithPairs("pay_course_learn", "course_type", this.courseType, "is_from", this.fromSource);
        }
    }

    public BaseViewHolder createHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41248, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Delegates to createViewHolder, so both factory methods yield the same row holder.
        return this.createViewHolder();
    }
}
