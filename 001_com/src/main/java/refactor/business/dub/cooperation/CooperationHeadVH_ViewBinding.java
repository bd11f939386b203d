/*
 * Connects a CooperationHeadVH to its inflated layout. The constructor looks up fifteen views by
 * id and writes them into the holder's fields. It gives six of them click listeners that all call
 * the holder's onViewClicked, and keeps its own references to those six. unbind nulls every holder
 * field, detaches the six listeners and drops target, and a second call throws. unbind and each
 * click callback first offer the call to the Robust PatchProxy, which can run a patch instead of
 * the body.
 */
package refactor.business.dub.cooperation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CooperationHeadVH_ViewBinding implements Unbinder {
    /**
     * Robust patch hook; while it is null, PatchProxy.proxy reports isSupported false and the code
     * below runs unchanged.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private CooperationHeadVH target;
    /**
     * The clickable views are kept here rather than read back from target, because unbind nulls
     * target's fields before it removes these listeners.
     */
    private View imgHeadAView;
    private View tvCooperateAView;
    private View imgHeadBView;
    private View tvCooperateBView;
    private View tvPraiseView;
    private View tvCountView;

    /**
     * view is the root searched for every id. The Utils helpers throw IllegalStateException naming
     * the field if an id is missing or has the wrong view type, so a layout lacking any of the
     * fifteen ids fails here instead of later with a null.
     */
    public CooperationHeadVH_ViewBinding(final CooperationHeadVH target, View view) {
        this.target = target;
        // A clickable view is found once as a plain View and then cast for the field, so the same
        // object backs both the field and the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.img_head_a, "field 'mImgHeadA' and method 'onViewClicked'");
        target.mImgHeadA = Utils.castView(findRequiredView, R.id.img_head_a, "field 'mImgHeadA'", ImageView.class);
        this.imgHeadAView = findRequiredView;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any such listener
        // until the main thread has run its next posted task, then calls doClick.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                // When a patch handles this call, isSupported is true and the holder is not told;
                // otherwise the tap is passed on with the tapped view.
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30414, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        // Display-only views get a typed lookup and no listener, so unbind only nulls them.
        target.mTvNameA = Utils.findRequiredViewAsType(view, R.id.tv_name_a, "field 'mTvNameA'", TextView.class);
        target.mTvDubNameA = Utils.findRequiredViewAsType(view, R.id.tv_dub_name_a, "field 'mTvDubNameA'", TextView.class);
        // Same find, cast and listen steps as for mImgHeadA; only the id and the field differ.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_cooperate_a, "field 'mTvCooperateA' and method 'onViewClicked'");
        target.mTvCooperateA = Utils.castView(findRequiredView2, R.id.tv_cooperate_a, "field 'mTvCooperateA'", TextView.class);
        this.tvCooperateAView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30415, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        // The B side repeats the A side's bindings with its own ids.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.img_head_b, "field 'mImgHeadB' and method 'onViewClicked'");
        target.mImgHeadB = Utils.castView(findRequiredView3, R.id.img_head_b, "field 'mImgHeadB'", ImageView.class);
        this.imgHeadBView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30416, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        target.mTvNameB = Utils.findRequiredViewAsType(view, R.id.tv_name_b, "field 'mTvNameB'", TextView.class);
        target.mTvDubNameB = Utils.findRequiredViewAsType(view, R.id.tv_dub_name_b, "field 'mTvDubNameB'", TextView.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_cooperate_b, "field 'mTvCooperateB' and method 'onViewClicked'");
        target.mTvCooperateB = Utils.castView(findRequiredView4, R.id.tv_cooperate_b, "field 'mTvCooperateB'", TextView.class);
        this.tvCooperateBView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30417, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        target.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvPlayCount = Utils.findRequiredViewAsType(view, R.id.tv_play_count, "field 'mTvPlayCount'", TextView.class);
        // Praise is both shown and clickable, so it gets a listener too.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_praise, "field 'mTvPraise' and method 'onViewClicked'");
        target.mTvPraise = Utils.castView(findRequiredView5, R.id.tv_praise, "field 'mTvPraise'", TextView.class);
        this.tvPraiseView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30418, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        // Only the RecyclerView reference is bound; no adapter or layout manager is set here.
        target.mRvRewardUser = Utils.findRequiredViewAsType(view, R.id.rv_reward_user, "field 'mRvRewardUser'", RecyclerView.class);
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_count, "field 'mTvCount' and method 'onViewClicked'");
        target.mTvCount = Utils.castView(findRequiredView6, R.id.tv_count, "field 'mTvCount'", TextView.class);
        this.tvCountView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30419, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        // Reward container and empty text are bound without listeners.
        target.mLayoutReward = Utils.findRequiredViewAsType(view, R.id.layout_reward, "field 'mLayoutReward'", LinearLayout.class);
        target.mTvRewardEmpty = Utils.findRequiredViewAsType(view, R.id.tv_reward_empty, "field 'mTvRewardEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        // A supporting patch skips the whole body, including the clearing below.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30413, new Class[0], Void.TYPE).isSupported) {
            CooperationHeadVH cooperationHeadVH = this.target;
            if (cooperationHeadVH != null) {
                // Cleared first, so any later unbind finds null and throws.
                this.target = null;
                // Nulling the fields means the holder no longer keeps the view tree alive.
                cooperationHeadVH.mImgHeadA = null;
                cooperationHeadVH.mTvNameA = null;
                cooperationHeadVH.mTvDubNameA = null;
                cooperationHeadVH.mTvCooperateA = null;
                cooperationHeadVH.mImgHeadB = null;
                cooperationHeadVH.mTvNameB = null;
                cooperationHeadVH.mTvDubNameB = null;
                cooperationHeadVH.mTvCooperateB = null;
                cooperationHeadVH.mTvTime = null;
                cooperationHeadVH.mTvPlayCount = null;
                cooperationHeadVH.mTvPraise = null;
                cooperationHeadVH.mRvRewardUser = null;
                cooperationHeadVH.mTvCount = null;
                cooperationHeadVH.mLayoutReward = null;
                cooperationHeadVH.mTvRewardEmpty = null;
                // Removing each listener breaks the view's link to the anonymous listener, which
                // holds target; the saved reference is then dropped.
                this.imgHeadAView.setOnClickListener((View.OnClickListener) null);
                this.imgHeadAView = null;
                this.tvCooperateAView.setOnClickListener((View.OnClickListener) null);
                this.tvCooperateAView = null;
                this.imgHeadBView.setOnClickListener((View.OnClickListener) null);
                this.imgHeadBView = null;
                this.tvCooperateBView.setOnClickListener((View.OnClickListener) null);
                this.tvCooperateBView = null;
                this.tvPraiseView.setOnClickListener((View.OnClickListener) null);
                this.tvPraiseView = null;
                this.tvCountView.setOnClickListener((View.OnClickListener) null);
                this.tvCountView = null;
                return;
            }
            // Reached only when unbind runs again after an earlier successful call.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
