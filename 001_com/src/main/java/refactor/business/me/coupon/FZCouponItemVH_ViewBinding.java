/*
 * Attaches FZCouponItemVH to its row layout. Seven views are looked up into the holder, and the
 * use button is both stored as mBtnUse and given a debounced listener that forwards clicks to the
 * holder's onClick. unbind reverses this once; calling it again throws IllegalStateException.
 */
package refactor.business.me.coupon;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCouponItemVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private FZCouponItemVH target;
    /**
     * Same view as target.mBtnUse. It is kept here separately so the listener can still be removed
     * after the holder's field is nulled in unbind.
     */
    private View btnUseView;

    public FZCouponItemVH_ViewBinding(FZCouponItemVH target, View view) {
        this.target = target;
        target.mTextCoupon = Utils.findRequiredViewAsType(view, R.id.text_coupon, "field 'mTextCoupon'", TextView.class);
        target.mTextTag = Utils.findRequiredViewAsType(view, R.id.text_tag, "field 'mTextTag'", TextView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(view, R.id.text_time, "field 'mTextTime'", TextView.class);
        target.mTextDesc = Utils.findRequiredViewAsType(view, R.id.text_desc, "field 'mTextDesc'", TextView.class);
        // The view is found once as a plain View and cast afterwards, since it serves both as the
        // field and as the click source; a wrong type fails in castView.
        View useView = Utils.findRequiredView(view, R.id.btn_use, "field 'mBtnUse' and method 'onClick'");
        target.mBtnUse = Utils.castView(useView, R.id.btn_use, "field 'mBtnUse'", TextView.class);
        this.btnUseView = useView;
        useView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40521, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
        target.mImgTag = Utils.findRequiredViewAsType(view, R.id.img_state, "field 'mImgTag'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40520, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCouponItemVH target = this.target;
        if (target != null) {
            // Nulling target first turns a repeated unbind into the exception below.
            this.target = null;
            target.mTextCoupon = null;
            target.mTextTag = null;
            target.mTextTitle = null;
            target.mTextTime = null;
            target.mTextDesc = null;
            target.mBtnUse = null;
            target.mImgTag = null;
            // The listener is removed before the reference is dropped, so the button no longer
            // routes clicks to the detached holder.
            this.btnUseView.setOnClickListener(null);
            this.btnUseView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
