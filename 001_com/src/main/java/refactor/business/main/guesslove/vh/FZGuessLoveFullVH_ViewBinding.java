/*
 * Binds the views of an FZGuessLoveFullVH layout into that holder's fields, sends clicks on three
 * of them to its onClick, and later undoes that wiring. The constructor looks up each id under the
 * given root view and stores it in the matching target field. For the video container, the show
 * image and the dub image it also keeps its own reference and attaches a debouncing click
 * listener. unbind may run only once after construction: it clears the target fields and detaches
 * those three listeners through the kept references. Each method body first asks PatchProxy
 * whether a hot patch takes over the call, and runs only when none does.
 */
package refactor.business.main.guesslove.vh;

import com.prilavex.peiyin.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZGuessLoveFullVH_ViewBinding implements Unbinder {
    /**
     * Hot-patch hook that PatchProxy checks before each guarded method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound. unbind sets it to null, which marks the binding as cleared, so a second
     * unbind throws.
     */
    private FZGuessLoveFullVH target;

    /**
     * Clickable views are kept here only so unbind can detach their listeners after the target's
     * fields have been nulled.
     */
    private View layoutVideoView;
    private View mImgShowView;
    private View mImgDubView;

    public FZGuessLoveFullVH_ViewBinding(final FZGuessLoveFullVH target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // missing under source, so a wrong layout fails at bind time instead of leaving a null
        // field.
        view = Utils.findRequiredView(source, R.id.layout_video_view, "field 'mLayoutVideoView' and method 'onClick'");
        // castView fails if the view is not a ViewGroup, so a type mismatch also surfaces here.
        target.mLayoutVideoView = Utils.castView(view, R.id.layout_video_view, "field 'mLayoutVideoView'", ViewGroup.class);
        layoutVideoView = view;
        // The debouncing listener drops rapid repeat clicks. target.onClick receives the tapped
        // view itself, so one handler serves all three views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // The number identifies this method to the patch. When a patch handles the click,
                // it is not forwarded to the target.
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36403, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        // Views without a click binding are found and cast in one step and not kept here, because
        // unbind only has to null their fields.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_show, "field 'mImgShow' and method 'onClick'");
        target.mImgShow = Utils.castView(view, R.id.img_show, "field 'mImgShow'", ImageView.class);
        mImgShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36404, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_dub, "field 'mImgDub' and method 'onClick'");
        target.mImgDub = Utils.castView(view, R.id.img_dub, "field 'mImgDub'", ImageView.class);
        mImgDubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36405, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.mImageSlide = Utils.findRequiredViewAsType(source, R.id.image_slide, "field 'mImageSlide'", ImageView.class);
        target.nextVideoCover = Utils.findRequiredViewAsType(source, R.id.next_video_cover, "field 'nextVideoCover'", ImageView.class);
        target.layoutFinishView = Utils.findRequiredViewAsType(source, R.id.layout_finish_view, "field 'layoutFinishView'", LinearLayout.class);
        target.mImgAlbumVideoCover = Utils.findRequiredViewAsType(source, R.id.img_album_video_cover, "field 'mImgAlbumVideoCover'", ImageView.class);
        target.imgVipTip = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip, "field 'imgVipTip'", TextView.class);
        target.mLayoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'mLayoutParent'", RelativeLayout.class);
        target.layoutCover = Utils.findRequiredViewAsType(source, R.id.layout_cover, "field 'layoutCover'", LinearLayout.class);
        target.layoutFinishCover = Utils.findRequiredViewAsType(source, R.id.layout_finish_cover, "field 'layoutFinishCover'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The whole unbind body is skipped when a patch handles it.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36402, new Class[0], Void.TYPE).isSupported) {
            FZGuessLoveFullVH target = this.target;
            // A second call finds target already null and throws instead of clearing twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;

            target.mLayoutVideoView = null;
            target.mImgCover = null;
            target.mImgShow = null;
            target.mImgDub = null;
            target.mImageSlide = null;
            target.nextVideoCover = null;
            target.layoutFinishView = null;
            target.mImgAlbumVideoCover = null;
            target.imgVipTip = null;
            target.mLayoutParent = null;
            target.layoutCover = null;
            target.layoutFinishCover = null;

            // Each anonymous listener captures target. Removing them stops these views from
            // forwarding clicks and from keeping the holder reachable.
            layoutVideoView.setOnClickListener(null);
            layoutVideoView = null;
            mImgShowView.setOnClickListener(null);
            mImgShowView = null;
            mImgDubView.setOnClickListener(null);
            mImgDubView = null;
        }
    }
}
