/*
 * Shows a course's intro video inside a list item and switches to a dubbing overlay around it.
 * bindData takes either a FZCourseDetail, which loads the cover image and starts playback through
 * playVideo, or a FZGuessLoveLocal, which shows only the static cover with the start button
 * hidden. initView registers the holder as the video view's callback, so playback status, errors
 * and top-bar actions arrive in onStatusChanged, onError and onViewAction. The videoLoaded flag,
 * shared by playVideo and resetVideoView, keeps a second play from reopening the stream and lets a
 * pending delayed release see that a new load has begun.
 */
package refactor.business.dub.view.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.dub.model.bean.FZGuessLoveLocal;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.video.view.FZVideoView;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZOCourseVideoVH extends FZBaseViewHolder<Object> implements FZVideoView.FZVideoViewCallBack {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These four views are injected by FZOCourseVideoVH_ViewBinding; they are null before binding
     * and after unbind.
     */
    @BindView(R.id.videoView)
    FZVideoView videoView;
    @BindView(R.id.layoutDub)
    LinearLayout layoutDub;
    @BindView(R.id.imgCourseBg)
    ImageView imgCourseBg;
    @BindView(R.id.btnStartDub)
    LinearLayout btnStartDub;

    /**
     * Set by bindData and playVideo for a course. The feedback branch of onViewAction reads its
     * fields, so that branch relies on a course having been bound.
     */
    FZCourseDetail courseDetail;
    /**
     * onClick calls this without a null check, so it has to be set before the start button can be
     * tapped.
     */
    OCoursePlayerListener playerListener;
    /**
     * True from the start of a load until an error or a reset; while it is true, playVideo does
     * nothing.
     */
    boolean videoLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_ocourse_video;
    }

    @Override
    public void bindData(Object data, int position) {
        // Null data returns early, and data of any type other than the two handled below leaves
        // the views unchanged.
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 31947, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported || data == null)
            return;
        if (data instanceof FZCourseDetail) {
            courseDetail = (FZCourseDetail) data;
            // The cover is loaded before playVideo, so the background is set even if opening the
            // video fails and playVideo falls back to the dub layout.
            FZImageLoadHelper.create().loadImage(this, imgCourseBg,
                    courseDetail.pic, R.color.gray_b9, R.color.gray_b9);

            playVideo(courseDetail);
        } else if (data instanceof FZGuessLoveLocal) {
            FZImageLoadHelper.create().loadImage(this, imgCourseBg,
                    ((FZGuessLoveLocal) data).pic, R.color.gray_b9, R.color.gray_b9);
            // No video is played for this type, so the player stays hidden and the overlay shows
            // only the cover, without a start-dub button.
            videoView.setVisibility(View.GONE);
            layoutDub.setVisibility(View.VISIBLE);
            imgCourseBg.setVisibility(View.VISIBLE);
            btnStartDub.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31946, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        super.initView(view);
        // 101: back action, 102: feedback action
        videoView.getTopActionBar().showActionView(101);
        videoView.getTopActionBar().showActionView(102);
        // Registering this holder routes the player's status, error and top-bar action events to
        // the overrides below.
        videoView.setCallBack(this);
        videoView.setFitsSystem(true);
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onStatusChanged(int status) {
        if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 31955, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // 5: playback completed
        if (status == 5) {
            // videoView is left as it is here, unlike in resetVideoView, while the cover image is
            // hidden, so the overlay and start button appear without the cover.
            layoutDub.setVisibility(View.VISIBLE);
            imgCourseBg.setVisibility(View.GONE);
            btnStartDub.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String errMsg) {
        if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 31953, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        // Any exception from the reset is swallowed, so an error callback cannot crash the holder;
        // the toast has already been shown by then.
        FZToast.show(context, errMsg);
        try {
            resetVideoView();
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.btnStartDub)
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both the patched path and the normal path report the click to Sensors Data tracking once
        // before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31952, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.btnStartDub) {
            playerListener.onStartDubClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void resetVideoView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31950, new Class[0], Void.TYPE).isSupported)
            return;
        try {
            // The flag is cleared at once, so a playVideo call inside the 300 ms delay starts a
            // new load that the delayed release below then leaves alone.
            videoLoaded = false;
            // After 300 ms the runnable hides the player, shows the overlay and releases the
            // player, all on the view's thread.
            videoView.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31956, new Class[0], Void.TYPE).isSupported)
                        return;
                    if (videoLoaded)
                        return;
                    try {
                        videoView.setVisibility(View.GONE);
                        layoutDub.setVisibility(View.VISIBLE);
                        videoView.release();
                    } catch (Exception e) {
                    }
                }
            }, 300);
        } catch (Exception e) {
        }
    }

    public void playVideo(FZCourseDetail courseDetail) {
        if (PatchProxy.proxy(new Object[]{courseDetail}, this, changeQuickRedirect, false, 31949, new Class[]{FZCourseDetail.class}, Void.TYPE).isSupported)
            return;
        try {
            // A repeat call while a video is loaded returns without reopening it, so binding the
            // same course twice does not restart playback.
            if (!videoLoaded) {
                videoLoaded = true;
                this.courseDetail = courseDetail;
                // The stream is opened through the app's proxy cache server rather than from the
                // raw course URL.
                String proxyUrl = IShowDubbingApplication.getProxyCacheServer(context).getProxyUrl(this.courseDetail.video, true);
                FZLog.logError(getClass().getSimpleName(), "video-Url: " + proxyUrl);
                videoView.setVisibility(View.VISIBLE);
                layoutDub.setVisibility(View.GONE);
                videoView.openVideoTitle(proxyUrl, null);
                videoView.setVideoTitle(this.courseDetail.title);
                videoView.resumeIfShown();
            }
        } catch (Exception e) {
            // Clearing the flag on failure lets a later playVideo call try again, and the overlay
            // takes the player's place.
            videoLoaded = false;
            videoView.setVisibility(View.GONE);
            layoutDub.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewAction(View view, int action) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(action)}, this, changeQuickRedirect, false, 31954, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // 101 and 102 are the actions shown in initView; 201 only hides the dub overlay when it is
        // visible. The back branch casts context, so it requires the holder to run inside an
        // Activity.
        if (action == 101) {
            ((Activity) context).onBackPressed();
        } else if (action == 102) {
            // The query parameters are appended by concatenation. For feedback_url F, course id 7,
            // token t and uid 9, the result is F?course_id=7&auth_token=t&uid=9.
            String url = courseDetail.feedback_url + "?course_id=" + courseDetail.id
                    + "&auth_token=" + FZLoginManager.getInstance().getUser().auth_token
                    + "&uid=" + FZLoginManager.getInstance().getUser().uid;
            YouMengEvent.trackEventWithParam("Video_detail", "Tap", "correction");
            context.startActivity(WebViewActivity.createIntent(context, url, context.getString(R.string.webview_title_feed_back)));
        } else if (action == 201) {
            if (layoutDub.getVisibility() == View.VISIBLE)
                layoutDub.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for the start-dub button; onClick is its only caller here.
     */
    public interface OCoursePlayerListener {
        void onStartDubClick();
    }
}
