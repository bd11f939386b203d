/*
 * Connects FZAlbumResultVH to its layout. The constructor finds each required child of the source
 * view and stores it in the matching holder field, and unbind sets all of them back to null.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZAlbumResultVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZAlbumResultVH target;

    public FZAlbumResultVH_ViewBinding(FZAlbumResultVH target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has a different type, naming the
        // field in the message.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        target.mLayoutCover = Utils.findRequiredViewAsType(source, R.id.layout_cover, "field 'mLayoutCover'", FrameLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'mTvVideoCount'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", RelativeLayout.class);
        // The divider is only needed as a plain View, so no cast is done.
        target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
        target.mTvTagStrategy = Utils.findRequiredViewAsType(source, R.id.tv_tag_strategy, "field 'mTvTagStrategy'", TextView.class);
        target.mLayoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'mLayoutVideo'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39531, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copying target into a local and clearing the field first makes a second unbind throw
        // instead of clearing the fields again.
        FZAlbumResultVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing these references lets the views be collected even if the holder object
        // outlives its layout.
        target.mImgCover = null;
        target.mTvTag = null;
        target.mLayoutCover = null;
        target.mTvTitle = null;
        target.mTvVideoCount = null;
        target.mTvSubTitle = null;
        target.mLayoutMore = null;
        target.mViewDivider = null;
        target.mTvTagStrategy = null;
        target.mLayoutVideo = null;

    }
}
