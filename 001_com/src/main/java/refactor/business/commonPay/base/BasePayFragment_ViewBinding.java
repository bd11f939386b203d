/*
 * Connects BasePayFragment's view fields to the views in its inflated layout, and routes taps on
 * the open-VIP and pay views to onViewClicked. The constructor looks up each view by id and
 * attaches the two click listeners. unbind clears every field and both listeners; BasePayFragment
 * reaches it through the Unbinder that ButterKnife.bind returns in onCreateView.
 */
package refactor.business.commonPay.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BasePayFragment_ViewBinding implements Unbinder {
    /**
     * Robust hook; while a patch marks a call here as supported, the body that follows is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private BasePayFragment target;
    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View openVipView;
    private View payView;

    public BasePayFragment_ViewBinding(final BasePayFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted text names the field in the error.
        target.mImgCover = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvAlbumName = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'mTvAlbumName'", TextView.class);
        target.mTvBuyExplain = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_buy_explain, "field 'mTvBuyExplain'", TextView.class);
        target.mTvValidity = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'mTvValidity'", TextView.class);
        target.mLayoutValidity = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.layout_validity, "field 'mLayoutValidity'", LinearLayout.class);
        target.mTvVipPrice = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'mTvVipPrice'", TextView.class);
        target.mTvPrice = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mViewOpenVipHold = Utils.findRequiredView(source, R.id.view_open_vip_hold, "field 'mViewOpenVipHold'");
        View view;
        // Looked up as a plain View first, so the same reference serves both the TextView cast and
        // the listener.
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'mTvOpenVip' and method 'onViewClicked'");
        target.mTvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
        openVipView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a
        // double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29234, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.mTvExplain = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
        target.mSvContent = (NestedScrollView) Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", NestedScrollView.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
        target.mTvPay = Utils.castView(view1, R.id.tv_pay, "field 'mTvPay'", TextView.class);
        payView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29235, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.mLayoutRoot = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", RelativeLayout.class);
        target.mPayWayLayout = (PayWayLayout) Utils.findRequiredViewAsType(source, R.id.payWayLayout, "field 'mPayWayLayout'", PayWayLayout.class);
        target.mLayoutCoupon = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'mLayoutCoupon'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29233, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BasePayFragment target = this.target;
        // A second unbind call fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so any later unbind call hits the check above.
        this.target = null;
        target.mImgCover = null;
        target.mTvAlbumName = null;
        target.mTvBuyExplain = null;
        target.mTvValidity = null;
        target.mLayoutValidity = null;
        target.mTvVipPrice = null;
        target.mTvPrice = null;
        target.mViewOpenVipHold = null;
        target.mTvOpenVip = null;
        target.mTvExplain = null;
        target.mSvContent = null;
        target.mTvPay = null;
        target.mLayoutRoot = null;
        target.mPayWayLayout = null;
        target.mLayoutCoupon = null;
        // The listeners are removed before the references are dropped, so the views stop calling
        // into the fragment.
        openVipView.setOnClickListener(null);
        openVipView = null;
        payView.setOnClickListener(null);
        payView = null;
    }
}
