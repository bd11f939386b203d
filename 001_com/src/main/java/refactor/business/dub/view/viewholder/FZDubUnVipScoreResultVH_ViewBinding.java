/*
 * Binds the score-result holder's views from its item view and wires the two open-VIP layouts to
 * its onClick. It keeps those two layout views so unbind can remove their click listeners; unbind
 * nulls the holder's fields, drops the listeners and may run only once. After unbind every view
 * field is null, so the holder must not bind data again.
 */
package refactor.business.dub.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZDubUnVipScoreResultVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZDubUnVipScoreResultVH target;
    /**
     * Held only so unbind can clear the listener set on it; openVip2View plays the same role for
     * the second layout.
     */
    private View openVip1View;
    private View openVip2View;

    public FZDubUnVipScoreResultVH_ViewBinding(final FZDubUnVipScoreResultVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view
        // has another type.
        target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
        target.mPbAccuracy = Utils.findRequiredViewAsType(source, R.id.pb_accuracy, "field 'mPbAccuracy'", ProgressBar.class);
        target.mTvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'mTvAccuracy'", TextView.class);
        target.mPbFluency = Utils.findRequiredViewAsType(source, R.id.pb_fluency, "field 'mPbFluency'", ProgressBar.class);
        target.mTvFluency = Utils.findRequiredViewAsType(source, R.id.tv_fluency, "field 'mTvFluency'", TextView.class);
        target.mPbIntegrity = Utils.findRequiredViewAsType(source, R.id.pb_integrity, "field 'mPbIntegrity'", ProgressBar.class);
        target.mTvIntegrity = Utils.findRequiredViewAsType(source, R.id.tv_integrity, "field 'mTvIntegrity'", TextView.class);
        target.mImgScoreBg = Utils.findRequiredViewAsType(source, R.id.img_score_bg, "field 'mImgScoreBg'", ImageView.class);
        target.mTvTotalScoreText = Utils.findRequiredViewAsType(source, R.id.tv_total_score_text, "field 'mTvTotalScoreText'", TextView.class);
        target.mLayoutAccuracy = Utils.findRequiredViewAsType(source, R.id.layout_accuracy, "field 'mLayoutAccuracy'", LinearLayout.class);
        target.mLayoutTotalScore = Utils.findRequiredViewAsType(source, R.id.layout_total_score, "field 'mLayoutTotalScore'", RelativeLayout.class);
        // Clickable views are found untyped first because the same view feeds both the field, cast
        // next, and the listener; the description names both uses so a missing view reports each
        // one.
        View view = Utils.findRequiredView(source, R.id.layout_open_vip_1, "field 'mLayoutOpenVip1' and method 'onClick'");
        target.mLayoutOpenVip1 = Utils.castView(view, R.id.layout_open_vip_1, "field 'mLayoutOpenVip1'", LinearLayout.class);
        this.openVip1View = view;
        // DebouncingOnClickListener drops rapid repeat clicks, and each accepted click calls
        // onClick on the holder captured from the final constructor parameter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31864, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.layout_open_vip_2, "field 'mLayoutOpenVip2' and method 'onClick'");
        target.mLayoutOpenVip2 = Utils.castView(view2, R.id.layout_open_vip_2, "field 'mLayoutOpenVip2'", LinearLayout.class);
        this.openVip2View = view2;
        // Same wiring for the second layout; both reach the one onClick, which does not tell them
        // apart.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31865, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {

        // If the patch proxy handles the call, fields and listeners stay as they are.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31863, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZDubUnVipScoreResultVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTotalScore = null;
        target.mPbAccuracy = null;
        target.mTvAccuracy = null;
        target.mPbFluency = null;
        target.mTvFluency = null;
        target.mPbIntegrity = null;
        target.mTvIntegrity = null;
        target.mImgScoreBg = null;
        target.mTvTotalScoreText = null;
        target.mLayoutAccuracy = null;
        target.mLayoutTotalScore = null;
        target.mLayoutOpenVip1 = null;
        target.mLayoutOpenVip2 = null;

        // Each listener captured the holder, so removing them stops clicks from reaching a holder
        // whose view fields are now null; the view references are dropped only after their
        // listeners are cleared.
        this.openVip1View.setOnClickListener(null);
        this.openVip1View = null;
        this.openVip2View.setOnClickListener(null);
        this.openVip2View = null;
    }
}
