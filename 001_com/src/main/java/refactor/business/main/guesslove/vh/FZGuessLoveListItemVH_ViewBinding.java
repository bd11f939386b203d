/*
 * Binds a guess-love list item holder to its inflated layout. The constructor finds fifteen
 * required child views in source and casts each into a holder field. It also gives six of those
 * views a debouncing click listener that forwards the tapped view to the holder's onClick. unbind
 * undoes this: it nulls every holder field, detaches the six listeners and drops its own
 * references, and it may run only once per binding. Each listener, and unbind itself, first asks
 * PatchProxy whether a patch takes the call, and skips its own body when one does.
 */
package refactor.business.main.guesslove.vh;

import android.view.View;
import android.view.ViewGroup;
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

public class FZGuessLoveListItemVH_ViewBinding implements Unbinder {
    /**
     * PatchProxy reads this static field to decide whether a patch replaces unbind; while no patch
     * sets it, the body below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder being filled; unbind sets it back to null, which is how a second unbind is
     * detected.
     */
    private FZGuessLoveListItemVH target;
    /**
     * The six clickable views are kept here because unbind nulls the holder's fields before it
     * removes listeners, so this is the only handle left for clearing them.
     */
    private View imgCoverView;
    private View imgShowView;
    private View tvDubShadowView;
    private View tvDubView;
    private View layoutShadowView;
    private View layoutInfoView;

    /**
     * Runs once per holder, with source as the item's root view. Any id that is missing or has the
     * wrong view type makes the Utils call throw, quoting the description string. A layout edit
     * must therefore keep every id used here and keep its type.
     */
    public FZGuessLoveListItemVH_ViewBinding(final FZGuessLoveListItemVH target, View source) {
        this.target = target;

        target.mLayoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'mLayoutParent'", ViewGroup.class);
        target.mLayoutVideoView = Utils.findRequiredViewAsType(source, R.id.layout_video_view, "field 'mLayoutVideoView'", ViewGroup.class);
        View view;
        // Clickable views are fetched uncast first so that one View can fill the typed field and
        // also take the listener. Their description mentions the method as well, so an error names
        // both uses.
        view = Utils.findRequiredView(source, R.id.img_cover, "field 'mImgCover' and method 'onClick'");
        target.mImgCover = Utils.castView(view, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        imgCoverView = view;
        // The debouncing listener ignores a tap that arrives while an earlier one is still being
        // handled. doClick hands the view to a patch if one takes it, and otherwise to the
        // holder's onClick. All six listeners call that same method, which gets the tapped view so
        // it can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36424, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.img_show, "field 'mImgShow' and method 'onClick'");
        target.mImgShow = Utils.castView(view, R.id.img_show, "field 'mImgShow'", ImageView.class);
        imgShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36425, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        // These three text views are only read or written by the holder; they get no listener, so
        // no reference is kept here.
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvShowNum = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'mTvShowNum'", TextView.class);
        target.mTvDubNum = Utils.findRequiredViewAsType(source, R.id.tv_dub_num, "field 'mTvDubNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_dub, "field 'mTvDub' and method 'onClick'");
        target.mTvDub = Utils.castView(view, R.id.tv_dub, "field 'mTvDub'", TextView.class);
        tvDubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36426, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        // No type is requested, so mShadowVideo stays a plain View; it is required but not
        // clickable.
        target.mShadowVideo = Utils.findRequiredView(source, R.id.shadow_video, "field 'mShadowVideo'");
        // layout_shadow and tv_dub_shadow both forward to the same onClick as tv_dub, so a tap on
        // either arrives with its own view id.
        view = Utils.findRequiredView(source, R.id.layout_shadow, "field 'mLayoutShadow' and method 'onClick'");
        target.mLayoutShadow = Utils.castView(view, R.id.layout_shadow, "field 'mLayoutShadow'", ViewGroup.class);
        layoutShadowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36427, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dub_shadow, "field 'mTvDubShadow' and method 'onClick'");
        target.mTvDubShadow = Utils.castView(view, R.id.tv_dub_shadow, "field 'mTvDubShadow'", TextView.class);
        tvDubShadowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36428, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        // layout_info is cast to RelativeLayout, not ViewGroup, so the layout must keep that exact
        // type or castView throws.
        view = Utils.findRequiredView(source, R.id.layout_info, "field 'mLayoutInfo' and method 'onClick'");
        target.mLayoutInfo = Utils.castView(view, R.id.layout_info, "field 'mLayoutInfo'", RelativeLayout.class);
        layoutInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36429, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        target.mImgAlbumVideoCover = Utils.findRequiredViewAsType(source, R.id.img_album_video_cover, "field 'mImgAlbumVideoCover'", ImageView.class);
        target.mLayoutAlbumVideoCover = Utils.findRequiredViewAsType(source, R.id.layout_album_video_cover, "field 'mLayoutAlbumVideoCover'", LinearLayout.class);
        // imgVipTip is filled from the tv_album_video_title id and typed as TextView.
        target.imgVipTip = Utils.findRequiredViewAsType(source, R.id.tv_album_video_title, "field 'imgVipTip'", TextView.class);
    }

    @Override
    public void unbind() {
        // When a patch handles unbind, isSupported is true and none of the clearing below runs.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36423, new Class[0], Void.TYPE).isSupported) {
            FZGuessLoveListItemVH target = this.target;
            // A binding may be released once; a second call finds target already null and throws
            // IllegalStateException.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // target is cleared first, so that the binding counts as spent before any field is
                // released.
                this.target = null;
                target.mLayoutParent = null;
                target.mLayoutVideoView = null;
                target.mImgCover = null;
                target.mImgShow = null;
                target.mTvDesc = null;
                target.mTvShowNum = null;
                target.mTvDubNum = null;
                target.mTvDub = null;
                target.mShadowVideo = null;
                target.mLayoutShadow = null;
                target.mTvDubShadow = null;
                target.mLayoutInfo = null;
                target.mImgAlbumVideoCover = null;
                target.mLayoutAlbumVideoCover = null;
                target.imgVipTip = null;
                // Listeners are removed through the views kept in this class, because the holder's
                // fields are already null. Removing them drops each listener's captured reference
                // to the holder.
                this.imgCoverView.setOnClickListener(null);
                this.imgCoverView = null;
                this.imgShowView.setOnClickListener(null);
                this.imgShowView = null;
                this.tvDubView.setOnClickListener(null);
                this.tvDubView = null;
                this.layoutShadowView.setOnClickListener(null);
                this.layoutShadowView = null;
                this.tvDubShadowView.setOnClickListener(null);
                this.tvDubShadowView = null;
                this.layoutInfoView.setOnClickListener(null);
                this.layoutInfoView = null;
            }
        }
    }
}
