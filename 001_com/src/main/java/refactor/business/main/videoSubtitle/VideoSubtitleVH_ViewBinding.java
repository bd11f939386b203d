/*
 * Wires each view field of a VideoSubtitleVH from the row's view hierarchy and clears them again.
 * The constructor looks up every field by id and fails at once if a view is absent or of another
 * type. unbind sets the same fields to null along with its own reference to the holder, and a
 * second unbind throws IllegalStateException.
 */
package refactor.business.main.videoSubtitle;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import videocontroller.component.PrepareView;

public class VideoSubtitleVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after unbind; a repeated call is detected through it.
     */
    private VideoSubtitleVH target;

    /**
     * source must contain every id looked up here; the lookups run in the constructor, so a
     * missing view fails as soon as the binding is created.
     */
    public VideoSubtitleVH_ViewBinding(VideoSubtitleVH target, View source) {
        this.target = target;
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mImgCover'", ImageView.class);
        target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvCourseTitle'", TextView.class);
        target.mLayoutCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'mLayoutCover'", RelativeLayout.class);
        target.mTvSrt = Utils.findRequiredViewAsType(source, R.id.tv_srt, "field 'mTvSrt'", TextView.class);
        target.mTvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'mTvTranslate'", TextView.class);
        target.mLayoutSrt = Utils.findRequiredViewAsType(source, R.id.ll_srt, "field 'mLayoutSrt'", LinearLayout.class);
        // Bound as a plain View, so a view of any type with this id fits.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", FrameLayout.class);
        target.mPrepareView = Utils.findRequiredViewAsType(source, R.id.prepare_view, "field 'mPrepareView'", PrepareView.class);
        target.tvOpenDetail = Utils.findRequiredViewAsType(source, R.id.tv_open_detail, "field 'tvOpenDetail'", TextView.class);
        target.llNeedBuy = Utils.findRequiredViewAsType(source, R.id.ll_need_buy, "field 'llNeedBuy'", LinearLayout.class);
        target.tvSeeDetail = Utils.findRequiredViewAsType(source, R.id.tv_see_detail, "field 'tvSeeDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38894, new Class[0], Void.TYPE).isSupported) {
            VideoSubtitleVH target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The reference is dropped before the fields are cleared, so any later unbind throws.
            this.target = null;
            target.mImgCover = null;
            target.mTvCourseTitle = null;
            target.mLayoutCover = null;
            target.mTvSrt = null;
            target.mTvTranslate = null;
            target.mLayoutSrt = null;
            target.mViewLine = null;
            target.mVideoView = null;
            target.mPrepareView = null;
            target.tvOpenDetail = null;
            target.llNeedBuy = null;
            target.tvSeeDetail = null;
        }
    }
}
