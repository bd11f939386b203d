/*
 * Binds views of a dialog layout to fields of SvipPayAlbumDialog and sends clicks on three of them
 * to the dialog's one onViewClicked handler. The constructor looks up each required view by id,
 * casts it where a field is assigned, and keeps each clickable view so that unbind can later
 * detach its listener. unbind clears the dialog's fields and these references. It may run only
 * once, because a second call finds the target already null and throws.
 */
package refactor.business.main.view;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SvipPayAlbumDialog_ViewBinding implements Unbinder {
    /**
     * Passed to each PatchProxy.proxy call in this class; when that call reports isSupported, the
     * method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound dialog; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private SvipPayAlbumDialog target;
    /**
     * Kept only so unbind can remove the click listener; the same holds for the two fields below.
     */
    private View freeUseView;
    private View firstClickView;
    private View secondClickView;

    /**
     * Each lookup is required: Butter Knife's Utils fail with the given description string when
     * the id is not in the view, so the layout must contain all six ids.
     */
    public SvipPayAlbumDialog_ViewBinding(SvipPayAlbumDialog svipPayAlbumDialog, View view) {
        this.target = svipPayAlbumDialog;
        svipPayAlbumDialog.mTvPublishFree = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_publish_free, "field 'mTvPublishFree'", TextView.class);
        svipPayAlbumDialog.mTvAlbumTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_album_title, "field 'mTvAlbumTitle'", TextView.class);
        // This view both fills a field and receives clicks, so it is found once with
        // findRequiredView and then cast, instead of being looked up twice.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_free_use, "field 'mTvFreeUse' and method 'onViewClicked'");
        svipPayAlbumDialog.mTvFreeUse = (TextView) Utils.castView(findRequiredView, R.id.tv_free_use, "field 'mTvFreeUse'", TextView.class);
        this.freeUseView = findRequiredView;
        // All three listeners forward to the same onViewClicked and pass the clicked view, so the
        // dialog can only tell the sources apart by that view.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 39429, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                svipPayAlbumDialog.onViewClicked(view2);
            }
        });
        svipPayAlbumDialog.mTvFreeTip = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_free_tip, "field 'mTvFreeTip'", TextView.class);
        // The cancel view has no field on the dialog; only its listener is bound, and the
        // reference is kept for unbind.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onViewClicked'");
        this.firstClickView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 39430, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                svipPayAlbumDialog.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_close, "method 'onViewClicked'");
        this.secondClickView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 39431, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                svipPayAlbumDialog.onViewClicked(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39428, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SvipPayAlbumDialog svipPayAlbumDialog = this.target;
        // A binding can be cleared once; a second unbind throws here instead of dereferencing the
        // already nulled views.
        if (svipPayAlbumDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        svipPayAlbumDialog.mTvPublishFree = null;
        svipPayAlbumDialog.mTvAlbumTitle = null;
        svipPayAlbumDialog.mTvFreeUse = null;
        svipPayAlbumDialog.mTvFreeTip = null;
        // The anonymous listeners capture the dialog, so removing them keeps views that outlive
        // the binding from holding the dialog.
        this.freeUseView.setOnClickListener(null);
        this.freeUseView = null;
        this.firstClickView.setOnClickListener(null);
        this.firstClickView = null;
        this.secondClickView.setOnClickListener(null);
        this.secondClickView = null;
    }
}
