/*
 * Connects the views of a VideoPreviewFragment layout to the fragment's fields and sends clicks on
 * four of them to the fragment's onViewClicked. The constructor looks up every id in the given
 * root view, and Butter Knife's Utils fails the lookup when a view is missing or has the wrong
 * type. The four clickable views are also kept in this object's own fields, so unbind can detach
 * their listeners after it has nulled the fragment's fields. unbind may run once per binding, and
 * the fragment reference is what marks that it has already run.
 */
package refactor.business.classTask.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoPreviewFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, which checks it to reject a second call.
     */
    private VideoPreviewFragment fragment;
    /**
     * Kept here as plain Views, apart from the fragment's typed fields, because unbind still needs
     * them after it has cleared those fields.
     */
    private View imgBackView;
    private View imgPlayPauseSmallView;
    private View tvBottomView;
    private View imgPlayPauseView;

    /**
     * Lookups run in a fixed order; when one throws, the fields and listeners set before it stay
     * in place.
     */
    public VideoPreviewFragment_ViewBinding(final VideoPreviewFragment fragment, View view) {
        this.fragment = fragment;
        fragment.mVideoView = Utils.findRequiredViewAsType(view, R.id.vv, "field 'mVideoView'", VideoView.class);
        fragment.mImgCover = Utils.findRequiredViewAsType(view, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        fragment.mProgressBar = Utils.findRequiredViewAsType(view, R.id.pb, "field 'mProgressBar'", ProgressBar.class);
        // Finding the view untyped and casting it in a second step lets the binding store the raw
        // View for unbind while the field gets the ImageView type. The description names both the
        // field and the method, so a failure message covers both uses.
        View imgBack = Utils.findRequiredView(view, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
        fragment.mImgBack = Utils.castView(imgBack, R.id.img_back, "field 'mImgBack'", ImageView.class);
        this.imgBackView = imgBack;
        // Butter Knife's debouncing listener drops clicks that arrive before its posted re-enable
        // has run, so a quick double tap reaches the fragment once.
        imgBack.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                // When PatchProxy reports the call as supported, the body is skipped and the
                // fragment gets no click; the same guard wraps every listener and unbind.
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28775, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // All four listeners call the same onViewClicked, so the fragment has to tell
                    // the views apart by the view passed in.
                    fragment.onViewClicked(view);
                }
            }
        });
        fragment.mTvLessonTitle = Utils.findRequiredViewAsType(view, R.id.tv_lesson_title, "field 'mTvLessonTitle'", TextView.class);
        fragment.mLayoutTop = Utils.findRequiredViewAsType(view, R.id.layout_top, "field 'mLayoutTop'", RelativeLayout.class);
        View imgPlayPauseSmall = Utils.findRequiredView(view, R.id.img_play_pause_small, "field 'mImgPlayPauseSmall' and method 'onViewClicked'");
        fragment.mImgPlayPauseSmall = Utils.castView(imgPlayPauseSmall, R.id.img_play_pause_small, "field 'mImgPlayPauseSmall'", ImageView.class);
        this.imgPlayPauseSmallView = imgPlayPauseSmall;
        imgPlayPauseSmall.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28776, new Class[]{View.class}, Void.TYPE).isSupported) {
                    fragment.onViewClicked(view);
                }
            }
        });
        fragment.mSbPlayer = Utils.findRequiredViewAsType(view, R.id.sb_player, "field 'mSbPlayer'", SeekBar.class);
        fragment.mTvEndTime = Utils.findRequiredViewAsType(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        fragment.mTvBeginTime = Utils.findRequiredViewAsType(view, R.id.tv_begin_time, "field 'mTvBeginTime'", TextView.class);
        fragment.mLayoutBottom = Utils.findRequiredViewAsType(view, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
        fragment.mRvSrt = Utils.findRequiredViewAsType(view, R.id.rv_srt, "field 'mRvSrt'", RecyclerView.class);
        View tvBottom = Utils.findRequiredView(view, R.id.tv_bottom, "field 'mTvBottom' and method 'onViewClicked'");
        fragment.mTvBottom = Utils.castView(tvBottom, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
        this.tvBottomView = tvBottom;
        tvBottom.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28777, new Class[]{View.class}, Void.TYPE).isSupported) {
                    fragment.onViewClicked(view);
                }
            }
        });
        // Bound without a type check, so the field receives a plain View.
        fragment.mLayoutVideo = Utils.findRequiredView(view, R.id.layout_video, "field 'mLayoutVideo'");
        View imgPlayPause = Utils.findRequiredView(view, R.id.img_play_pause, "field 'mImgPlayPause' and method 'onViewClicked'");
        fragment.mImgPlayPause = Utils.castView(imgPlayPause, R.id.img_play_pause, "field 'mImgPlayPause'", ImageView.class);
        this.imgPlayPauseView = imgPlayPause;
        imgPlayPause.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28778, new Class[]{View.class}, Void.TYPE).isSupported) {
                    fragment.onViewClicked(view);
                }
            }
        });
        fragment.mLayoutVideoRoot = Utils.findRequiredView(view, R.id.layout_video_root, "field 'mLayoutVideoRoot'");
    }

    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28774, new Class[0], Void.TYPE).isSupported) {
            VideoPreviewFragment fragment = this.fragment;
            // A second unbind lands here and throws, because the first call already cleared the
            // reference.
            if (fragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.fragment = null;
            fragment.mVideoView = null;
            fragment.mImgCover = null;
            fragment.mProgressBar = null;
            fragment.mImgBack = null;
            fragment.mTvLessonTitle = null;
            fragment.mLayoutTop = null;
            fragment.mImgPlayPauseSmall = null;
            fragment.mSbPlayer = null;
            fragment.mTvEndTime = null;
            fragment.mTvBeginTime = null;
            fragment.mLayoutBottom = null;
            fragment.mRvSrt = null;
            fragment.mTvBottom = null;
            fragment.mLayoutVideo = null;
            fragment.mImgPlayPause = null;
            fragment.mLayoutVideoRoot = null;
            // The anonymous listeners hold the final fragment parameter, so removing them here
            // stops later clicks from reaching a fragment whose fields are already null.
            this.imgBackView.setOnClickListener(null);
            this.imgBackView = null;
            this.imgPlayPauseSmallView.setOnClickListener(null);
            this.imgPlayPauseSmallView = null;
            this.tvBottomView.setOnClickListener(null);
            this.tvBottomView = null;
            this.imgPlayPauseView.setOnClickListener(null);
            this.imgPlayPauseView = null;
        }
    }
}
