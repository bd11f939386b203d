/*
 * Wires FZMatchSelftDetailVH to its layout in the ButterKnife style. The constructor finds each
 * required view in source by id, casts it into a target field, and gives the six @OnClick views a
 * DebouncingOnClickListener that forwards to target.onClick. It keeps those six views so that
 * unbind can remove their listeners. unbind nulls target and all bound fields, and calling it a
 * second time throws IllegalStateException. The invite code help icon is not handled here.
 */
package refactor.business.contest.ui.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMatchSelftDetailVH_ViewBinding implements Unbinder {
    /**
     * Checked by PatchProxy.proxy in the constructor's listeners and in unbind; a supported call
     * returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private FZMatchSelftDetailVH target;
    /**
     * These six clickable views are kept only so unbind can detach their listeners and drop the
     * references.
     */
    private View imgCoverView;
    private View personCountView;
    private View shareView;
    private View editView;
    private View deleteView;
    private View detailView;

    public FZMatchSelftDetailVH_ViewBinding(final FZMatchSelftDetailVH target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the description string names
        // the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.img_cover, "field 'imgCover' and method 'onClick'");
        // castView checks the found view against ImageView and fails with the field name if the
        // type differs.
        target.imgCover = Utils.castView(view, R.id.img_cover, "field 'imgCover'", ImageView.class);
        imgCoverView = view;
        // The debouncing listener ignores further taps until the current one has been handled,
        // then forwards the view to the holder's single onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // Each anonymous listener has its own changeQuickRedirect field and proxy id, so
                // each can be intercepted separately.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30112, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // Views without a click handler use findRequiredViewAsType and keep no local reference,
        // since unbind has no listener to remove from them.
        target.contestTitle = Utils.findRequiredViewAsType(source, R.id.contest_title, "field 'contestTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.personCount, "field 'personCount' and method 'onClick'");
        target.personCount = Utils.castView(view, R.id.personCount, "field 'personCount'", TextView.class);
        personCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30113, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.share, "field 'mTvShare' and method 'onClick'");
        target.mTvShare = Utils.castView(view, R.id.share, "field 'mTvShare'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30114, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'tvStatus'", TextView.class);
        target.layoutRightDetail = Utils.findRequiredViewAsType(source, R.id.layout_right_detail, "field 'layoutRightDetail'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.edit, "field 'editContest' and method 'onClick'");
        target.editContest = Utils.castView(view, R.id.edit, "field 'editContest'", TextView.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30115, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete, "field 'deleteContest' and method 'onClick'");
        target.deleteContest = Utils.castView(view, R.id.delete, "field 'deleteContest'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30116, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.layoutInviteCode = Utils.findRequiredViewAsType(source, R.id._rl_invite_code, "field 'layoutInviteCode'", RelativeLayout.class);
        // tv_detail is the last clickable view wired; its id leads to the onDetailClick callback
        // in the holder.
        view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
        target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        detailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30117, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30111, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMatchSelftDetailVH target = this.target;
        // Guards against a double unbind; the second call finds target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the target's views, so a later unbind throws even if
        // clearing below fails.
        this.target = null;

        target.imgCover = null;
        target.contestTitle = null;
        target.personCount = null;
        target.inviteCode = null;
        target.mTvShare = null;
        target.tvStatus = null;
        target.layoutRightDetail = null;
        target.editContest = null;
        target.deleteContest = null;
        target.layoutInviteCode = null;
        target.tvDetail = null;

        // Removing the listeners drops the anonymous classes, which hold target, so the views no
        // longer reference the holder.
        imgCoverView.setOnClickListener(null);
        imgCoverView = null;
        personCountView.setOnClickListener(null);
        personCountView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        editView.setOnClickListener(null);
        editView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        detailView.setOnClickListener(null);
        detailView = null;
    }
}
