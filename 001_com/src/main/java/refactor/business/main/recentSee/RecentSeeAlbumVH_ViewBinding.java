/*
 * Connects a RecentSeeAlbumVH to its inflated layout. The constructor looks up each required view
 * by id and writes it into the holder's fields. It then attaches debounced click listeners to the
 * edit, cancel and confirm views, and all three forward to onViewClicked. unbind undoes this once
 * by clearing the holder's fields and the listeners, and a second call throws.
 */
package refactor.business.main.recentSee;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecentSeeAlbumVH_ViewBinding implements Unbinder {
    /**
     * Robust redirect slot, read by the PatchProxy checks in unbind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind, which is how a repeated unbind call is detected.
     */
    private RecentSeeAlbumVH holder;
    /**
     * This and the next two fields keep the clickable views so unbind can detach the listeners
     * attached here.
     */
    private View showOperationView;
    private View firstActionView;
    private View secondActionView;

    public RecentSeeAlbumVH_ViewBinding(final RecentSeeAlbumVH target, View source) {
        this.holder = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the quoted text names the field in that error.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvAlbumTitle = Utils.findRequiredViewAsType(source, R.id.tv_album_title, "field 'mTvAlbumTitle'", TextView.class);
        target.mTvAlbumSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_album_subtitle, "field 'mTvAlbumSubTitle'", TextView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        target.mImgExplain = Utils.findRequiredViewAsType(source, R.id.img_explain, "field 'mImgExplain'", ImageView.class);
        target.mGroupOperation = Utils.findRequiredViewAsType(source, R.id.group_operation, "field 'mGroupOperation'", Group.class);
        target.mViewOperationMask = Utils.findRequiredView(source, R.id.view_operation_mask, "field 'mViewOperationMask'");
        target.mGroupMore = Utils.findRequiredViewAsType(source, R.id.group_more, "field 'mGroupMore'", Group.class);
        target.mGroupRecentSeeAlbum = Utils.findRequiredViewAsType(source, R.id.group_recent_see_album, "field 'mGroupRecentSeeAlbum'", Group.class);
        target.mTvAlbumNum = Utils.findRequiredViewAsType(source, R.id.tv_album_num, "field 'mTvAlbumNum'", TextView.class);
        this.showOperationView = Utils.findRequiredView(source, R.id.img_edit, "method 'onViewClicked'");
        // DebouncingOnClickListener drops clicks that arrive before the main thread has handled
        // the previous one, so a quick double tap does not run onViewClicked twice.
        this.showOperationView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 38542, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All three listeners call the same method, which tells the views apart by id.
                target.onViewClicked(p0);
            }
        });
        this.firstActionView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        this.firstActionView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 38543, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        this.secondActionView = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        this.secondActionView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 38544, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38541, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RecentSeeAlbumVH target = this.holder;
        if (target == null) {
            // Calling unbind twice is reported as an error rather than ignored.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            target.mImgCover = null;
            target.mTvAlbumTitle = null;
            target.mTvAlbumSubTitle = null;
            target.mTvTag = null;
            target.mImgExplain = null;
            target.mGroupOperation = null;
            target.mViewOperationMask = null;
            target.mGroupMore = null;
            target.mGroupRecentSeeAlbum = null;
            target.mTvAlbumNum = null;
            // The listeners are detached before the view references are dropped, so the views no
            // longer hold listeners that point at the holder.
            this.showOperationView.setOnClickListener(null);
            this.showOperationView = null;
            this.firstActionView.setOnClickListener(null);
            this.firstActionView = null;
            this.secondActionView.setOnClickListener(null);
            this.secondActionView = null;
        }
    }
}
