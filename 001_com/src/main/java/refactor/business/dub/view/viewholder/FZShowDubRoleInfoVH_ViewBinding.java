/*
 * Binds the views of the role-info layout into the fields of a FZShowDubRoleInfoVH and routes
 * clicks on the two avatars and the two follow buttons to its onViewClicked, undone later by
 * unbind. Each clickable view is found as a plain View and then cast for its typed field. The
 * plain reference is kept here so its listener can still be removed after the target's fields are
 * cleared. Every click first passes through PatchProxy.proxy and reaches the holder only when that
 * result is not supported. unbind is meant to run once, and a second call throws.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.ui.widget.AvatarView;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZShowDubRoleInfoVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZShowDubRoleInfoVH target;
    /**
     * These four references match the four listeners set in the constructor one for one, and
     * unbind uses them to detach each one.
     */
    private View viewImgHeadA;
    private View viewImgHeadB;
    private View viewTvFollowA;
    private View viewTvFollowB;

    public FZShowDubRoleInfoVH_ViewBinding(final FZShowDubRoleInfoVH target, View view) {
        this.target = target;
        // Finding and casting are separate steps: the untyped View gets the listener and is stored
        // here, while the cast result fills the field. A type mismatch throws with the field
        // description.
        View imgHeadA = Utils.findRequiredView(view, R.id.img_head_a, "field 'mImgHeadA' and method 'onViewClicked'");
        target.mImgHeadA = Utils.castView(imgHeadA, R.id.img_head_a, "field 'mImgHeadA'", AvatarView.class);
        this.viewImgHeadA = imgHeadA;
        imgHeadA.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // When a patch reports the click as supported, onViewClicked is not called.
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32036, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        // The name and role-label views are plain field bindings with no listener, so unbind only
        // nulls them.
        target.mTvNameA = Utils.findRequiredViewAsType(view, R.id.tv_name_a, "field 'mTvNameA'", TextView.class);
        target.mTvDubNameA = Utils.findRequiredViewAsType(view, R.id.tv_dub_name_a, "field 'mTvDubNameA'", TextView.class);
        View tvFollowA = Utils.findRequiredView(view, R.id.tv_follow_a, "field 'mTvFollowA' and method 'onViewClicked'");
        target.mTvFollowA = Utils.castView(tvFollowA, R.id.tv_follow_a, "field 'mTvFollowA'", TextView.class);
        this.viewTvFollowA = tvFollowA;
        tvFollowA.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32037, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        View imgHeadB = Utils.findRequiredView(view, R.id.img_head_b, "field 'mImgHeadB' and method 'onViewClicked'");
        target.mImgHeadB = Utils.castView(imgHeadB, R.id.img_head_b, "field 'mImgHeadB'", AvatarView.class);
        this.viewImgHeadB = imgHeadB;
        // All four listeners call the same onViewClicked, which branches on the view id.
        imgHeadB.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32038, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        target.mTvNameB = Utils.findRequiredViewAsType(view, R.id.tv_name_b, "field 'mTvNameB'", TextView.class);
        target.mTvDubNameB = Utils.findRequiredViewAsType(view, R.id.tv_dub_name_b, "field 'mTvDubNameB'", TextView.class);
        View tvFollowB = Utils.findRequiredView(view, R.id.tv_follow_b, "field 'mTvFollowB' and method 'onViewClicked'");
        target.mTvFollowB = Utils.castView(tvFollowB, R.id.tv_follow_b, "field 'mTvFollowB'", TextView.class);
        this.viewTvFollowB = tvFollowB;
        tvFollowB.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32039, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        // Bound as a plain View because the holder only toggles its visibility.
        target.mLayoutRoleB = Utils.findRequiredView(view, R.id.layout_role_b, "field 'mLayoutRoleB'");
    }

    @Override
    public void unbind() {
        // If a patch handles unbind, no field is cleared and no exception is thrown.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32035, new Class[0], Void.TYPE).isSupported) {
            FZShowDubRoleInfoVH target = this.target;
            if (target != null) {
                // Clearing target first makes any repeated unbind fall through to the
                // IllegalStateException.
                this.target = null;
                target.mImgHeadA = null;
                target.mTvNameA = null;
                target.mTvDubNameA = null;
                target.mTvFollowA = null;
                target.mImgHeadB = null;
                target.mTvNameB = null;
                target.mTvDubNameB = null;
                target.mTvFollowB = null;
                target.mLayoutRoleB = null;
                // The listeners are removed through the stored views, because the target's
                // matching fields were nulled just above.
                this.viewImgHeadA.setOnClickListener(null);
                this.viewImgHeadA = null;
                this.viewTvFollowA.setOnClickListener(null);
                this.viewTvFollowA = null;
                this.viewImgHeadB.setOnClickListener(null);
                this.viewImgHeadB = null;
                this.viewTvFollowB.setOnClickListener(null);
                this.viewTvFollowB = null;
                return;
            }
            // Reached only when this binding was already unbound.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
