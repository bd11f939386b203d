/*
 * Connects FZTVDetailHeaderVH to its layout for ButterKnife. The constructor assigns the five view
 * fields and routes taps on the VIP button to the holder's onClick, and unbind undoes both. The
 * button view is kept only so that unbind can remove its listener.
 */
package refactor.business.recordCourse.view.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTVDetailHeaderVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTVDetailHeaderVH target;
    private View clickView;

    public FZTVDetailHeaderVH_ViewBinding(final FZTVDetailHeaderVH target, View view) {
        this.target = target;
        // Each lookup throws if the id is absent or the view has another type, and the quoted text
        // names the field in that message.
        target.layoutRoot = Utils.findRequiredViewAsType(view, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
        target.textTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'textTitle'", TextView.class);
        target.ratingBarLevel = Utils.findRequiredViewAsType(view, R.id.ratingBar_level, "field 'ratingBarLevel'", RatingBar.class);
        target.textInfo = Utils.findRequiredViewAsType(view, R.id.text_desc, "field 'textInfo'", TextView.class);
        target.mLayoutCoupon = Utils.findRequiredViewAsType(view, R.id.layout_coupon, "field 'mLayoutCoupon'", LinearLayout.class);
        // The button is looked up but not stored on the holder, because the holder needs only its
        // click.
        this.clickView = Utils.findRequiredView(view, R.id.btn_open_vip, "method 'onClick'");
        // DebouncingOnClickListener ignores a click that follows too soon after the previous one,
        // so a fast double tap reaches onClick once.
        this.clickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43728, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43727, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTVDetailHeaderVH target = this.target;
        if (target != null) {
            // Nulling target first makes unbind one-shot, so a second call throws.
            this.target = null;
            target.layoutRoot = null;
            target.textTitle = null;
            target.ratingBarLevel = null;
            target.textInfo = null;
            target.mLayoutCoupon = null;
            // Removing the listener stops the button from holding on to the holder through the
            // anonymous class.
            this.clickView.setOnClickListener(null);
            this.clickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
