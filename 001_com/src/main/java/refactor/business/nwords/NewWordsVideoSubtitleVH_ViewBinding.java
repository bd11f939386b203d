/*
 * Connects a subtitle-video row holder to the views in its layout. The constructor looks up twenty
 * child views of the given root by resource id and stores each one in a field of the holder.
 * unbind later sets those same fields back to null. Between the two calls the binding keeps the
 * holder as its target, and that reference also records whether unbind has already run, so each
 * binding object supports a single unbind.
 */
package refactor.business.nwords;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.lib.ui.view.WaveformView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import videocontroller.component.PrepareView;

public class NewWordsVideoSubtitleVH_ViewBinding implements Unbinder {
    /**
     * Passed to PatchProxy.proxy at the top of each method. When the returned result reports
     * isSupported, the method returns at that point (with the proxy's result, if it has one) and
     * its own body does not run. A static field with no initializer starts as null.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound holder from construction until unbind, which sets it to null; a null value
     * here is how a repeated unbind is detected.
     */
    private NewWordsVideoSubtitleVH target;

    public NewWordsVideoSubtitleVH_ViewBinding(NewWordsVideoSubtitleVH newWordsVideoSubtitleVH, View view) {
        this.target = newWordsVideoSubtitleVH;
        // Each required lookup throws an exception that includes the quoted field description if
        // the id is absent under view or the found view is not of the requested class. The layout
        // must therefore contain all these ids with matching widget types.
        newWordsVideoSubtitleVH.mImgCover = Utils.findRequiredViewAsType(view, R.id.imgCover, "field 'mImgCover'", ImageView.class);
        newWordsVideoSubtitleVH.mTvCourseTitle = Utils.findRequiredViewAsType(view, R.id.tvCourseTitle, "field 'mTvCourseTitle'", TextView.class);
        newWordsVideoSubtitleVH.mLayoutCover = Utils.findRequiredViewAsType(view, R.id.layoutCover, "field 'mLayoutCover'", RelativeLayout.class);
        newWordsVideoSubtitleVH.mTvSrt = Utils.findRequiredViewAsType(view, R.id.tvSrt, "field 'mTvSrt'", TextView.class);
        newWordsVideoSubtitleVH.mTvTranslate = Utils.findRequiredViewAsType(view, R.id.tvTranslate, "field 'mTvTranslate'", TextView.class);
        newWordsVideoSubtitleVH.mLayoutSrt = Utils.findRequiredViewAsType(view, R.id.layoutSrt, "field 'mLayoutSrt'", RelativeLayout.class);
        newWordsVideoSubtitleVH.mVideoView = Utils.findRequiredViewAsType(view, R.id.videoView, "field 'mVideoView'", FrameLayout.class);
        newWordsVideoSubtitleVH.mPrepareView = Utils.findRequiredViewAsType(view, R.id.prepareView, "field 'mPrepareView'", PrepareView.class);
        newWordsVideoSubtitleVH.tvOpenDetail = Utils.findRequiredViewAsType(view, R.id.tvOpenDetail, "field 'tvOpenDetail'", TextView.class);
        newWordsVideoSubtitleVH.llNeedBuy = Utils.findRequiredViewAsType(view, R.id.llNeedBuy, "field 'llNeedBuy'", LinearLayout.class);
        newWordsVideoSubtitleVH.tvSeeDetail = Utils.findRequiredViewAsType(view, R.id.tvSeeDetail, "field 'tvSeeDetail'", TextView.class);
        // These four fields are bound through findRequiredView, which only checks that the view
        // exists and returns a plain View, so no widget type is enforced for them.
        newWordsVideoSubtitleVH.rlAudio = Utils.findRequiredView(view, R.id.rl_audio, "field 'rlAudio'");
        newWordsVideoSubtitleVH.llOriginalAudio = Utils.findRequiredView(view, R.id.llOriginalAudio, "field 'llOriginalAudio'");
        newWordsVideoSubtitleVH.llAudioRecord = Utils.findRequiredView(view, R.id.llAudioRecord, "field 'llAudioRecord'");
        newWordsVideoSubtitleVH.llMyAudio = Utils.findRequiredView(view, R.id.llMyAudio, "field 'llMyAudio'");
        newWordsVideoSubtitleVH.ivMyAudio = Utils.findRequiredViewAsType(view, R.id.iv_my_audio, "field 'ivMyAudio'", ImageView.class);
        newWordsVideoSubtitleVH.waveView = Utils.findRequiredViewAsType(view, R.id.waveView, "field 'waveView'", WaveformView.class);
        newWordsVideoSubtitleVH.tvTips = Utils.findRequiredViewAsType(view, R.id.tvTips, "field 'tvTips'", TextView.class);
        newWordsVideoSubtitleVH.tvScore = Utils.findRequiredViewAsType(view, R.id.tvScore, "field 'tvScore'", TextView.class);
        newWordsVideoSubtitleVH.tvSeeScore = Utils.findRequiredViewAsType(view, R.id.tvSeeScore, "field 'tvSeeScore'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // When the proxy handles the call, the method returns here without clearing target or any
        // field.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42581, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        NewWordsVideoSubtitleVH newWordsVideoSubtitleVH = this.target;
        if (newWordsVideoSubtitleVH == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a later unbind call hits the exception above.
        // The field list must stay in step with the constructor's twenty assignments, or a view
        // reference would remain on the holder.
        this.target = null;
        newWordsVideoSubtitleVH.mImgCover = null;
        newWordsVideoSubtitleVH.mTvCourseTitle = null;
        newWordsVideoSubtitleVH.mLayoutCover = null;
        newWordsVideoSubtitleVH.mTvSrt = null;
        newWordsVideoSubtitleVH.mTvTranslate = null;
        newWordsVideoSubtitleVH.mLayoutSrt = null;
        newWordsVideoSubtitleVH.mVideoView = null;
        newWordsVideoSubtitleVH.mPrepareView = null;
        newWordsVideoSubtitleVH.tvOpenDetail = null;
        newWordsVideoSubtitleVH.llNeedBuy = null;
        newWordsVideoSubtitleVH.tvSeeDetail = null;
        newWordsVideoSubtitleVH.rlAudio = null;
        newWordsVideoSubtitleVH.llOriginalAudio = null;
        newWordsVideoSubtitleVH.llAudioRecord = null;
        newWordsVideoSubtitleVH.llMyAudio = null;
        newWordsVideoSubtitleVH.ivMyAudio = null;
        newWordsVideoSubtitleVH.waveView = null;
        newWordsVideoSubtitleVH.tvTips = null;
        newWordsVideoSubtitleVH.tvScore = null;
        newWordsVideoSubtitleVH.tvSeeScore = null;
    }
}
