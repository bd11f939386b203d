/*
 * Drives the video header of a course page, where a cover layer with a start-dub button sits over
 * an FZVideoView and the holder switches between the two. updateView loads the cover and returns
 * to the cover state; loadVideo resolves a playable URL and starts playback; resetVideo and
 * onError go back to the cover. The video view calls back into this holder for top-bar actions,
 * errors and state changes, and a start-dub tap is passed to the listener given at construction.
 */
package refactor.business.dub.view.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.prilavex.peiyin.Analytics;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.space.webview.WebViewActivity;

import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.dub.model.bean.FZGuessLoveLocal;
import refactor.common.baseUi.BaseItemHolderFactory;
import refactor.common.baseUi.ToastUtils;
import refactor.common.baseUi.video.view.FZVideoView;
import refactor.common.login.LoginManager;
import refactor.thirdParty.Logger;
import refactor.thirdParty.VideoUrlCache;
import refactor.thirdParty.image.ImageLoader;

public class FZOCoursePlayerVH extends BaseItemHolderFactory<Object> implements FZVideoView.CallBack {

    @Bind(R.id.videoView)
    FZVideoView videoView;
    @Bind(R.id.layoutDub)
    LinearLayout layoutDub;
    @Bind(R.id.imgCourseBg)
    ImageView imgCourseBg;
    @Bind(R.id.btnStartDub)
    LinearLayout btnStartDub;

    /**
     * Set by updateView for a course detail or by loadVideo; onActionClick reads it to build the
     * feedback page address.
     */
    FZCourseDetail courseDetail;
    DubStartListener dubListener;

    public interface DubStartListener {
        void onStartDub();
    }

    public FZOCoursePlayerVH(DubStartListener dubStartListener) {
        dubListener = dubStartListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_view_ocourse_player;
    }

    @Override
    public void initView(View itemView) {
        super.initView(itemView);
        // Shows the two top-bar actions that onActionClick handles as 101 and 102, and registers
        // this holder for the video view's callbacks.
        videoView.getTopActionBar().showActionView(101);
        videoView.getTopActionBar().showActionView(102);
        videoView.setCallBack(this);
    }

    @Override
    public void updateView(Object data, int position) {
        if (data == null) {
            return;
        }
        if (data instanceof FZCourseDetail) {
            courseDetail = (FZCourseDetail) data;
            ImageLoader.getInstance().loadImage(this, imgCourseBg, courseDetail.pic,
                    R.color.black, R.color.black);
        } else if (data instanceof FZGuessLoveLocal) {
            FZGuessLoveLocal guessLove = (FZGuessLoveLocal) data;
            ImageLoader.getInstance().loadImage(this, imgCourseBg, guessLove.pic,
                    R.color.black, R.color.black);
        }

        // Any non-null item, of whatever type, returns to the cover state with the start-dub
        // button hidden.
        videoView.setVisibility(View.GONE);
        layoutDub.setVisibility(View.VISIBLE);
        imgCourseBg.setVisibility(View.VISIBLE);
        btnStartDub.setVisibility(View.GONE);
    }

    public void loadVideo(FZCourseDetail courseDetail) {
        // Any exception is reported to the user and the cover layer is shown again.
        try {
            this.courseDetail = courseDetail;
            // A cached URL is used first; only on a miss is the source URL passed through the
            // application proxy.
            String url = VideoUrlCache.getCachedUrl(this.courseDetail.video);
            if (url == null) {
                url = IShowDubbingApplication.getProxy(mContext).a(this.courseDetail.video, true);
            }
            Logger.log(getClass().getSimpleName(), "video-Url: " + url);
            videoView.setVisibility(View.VISIBLE);
            layoutDub.setVisibility(View.GONE);
            videoView.setVideoSource(url, this.courseDetail.pic);
            videoView.setVideoTitle(this.courseDetail.title);
            videoView.play();
        } catch (Exception e) {
            // The same text the video view reports for a playback error.
            onError("播放错误,请重新尝试!");
        }
    }

    /**
     * Goes back to the cover layer and stops playback; the cover image and start-dub button keep
     * their current visibility, and any exception is dropped.
     */
    public void resetVideo() {
        try {
            videoView.setVisibility(View.GONE);
            layoutDub.setVisibility(View.VISIBLE);
            videoView.stop();
        } catch (Exception e) {

        }
    }

    public void pauseVideo() {
        try {
            videoView.pause();
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.btnStartDub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnStartDub:
                dubListener.onStartDub();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String des) {
        ToastUtils.show(mContext, des);
        try {
            resetVideo();
        } catch (Exception e) {

        }
    }

    @Override
    public void onActionClick(View view, int toAction) {
        // 101 closes the screen through the host Activity's back handling, so mContext must be an
        // Activity.
        if (toAction == 101) {
            ((Activity) mContext).onBackPressed();
        } else if (toAction == 102) {
            // Appends a query to feedback_url, e.g. for course id 12 it begins ?course_id=12 and
            // is followed by the user's auth_token and uid; this needs a stored courseDetail and a
            // logged-in user.
            String url = this.courseDetail.feedback_url + "?course_id=" + this.courseDetail.id +
                    "&auth_token=" + LoginManager.getInstance().getUser().auth_token + "&uid=" + LoginManager.getInstance().getUser().uid;
            Analytics.trackAction("Video_detail", "Tap", "correction");

            mContext.startActivity(WebViewActivity.createIntent(mContext, url, mContext.getString(R.string.text_course_correction)));
        } else if (toAction == 201) {
            // 201 only hides the cover layer if it is showing.
            if (layoutDub.getVisibility() == View.VISIBLE) {
                layoutDub.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onVideoStateChanged(int videoState) {
        // 5: 播放结束
        if (videoState == 5) {
            // At the end of playback the overlay returns with the start-dub button but without the
            // cover image; this is the only place the button is made visible.
            layoutDub.setVisibility(View.VISIBLE);
            imgCourseBg.setVisibility(View.GONE);
            btnStartDub.setVisibility(View.VISIBLE);
        }
    }

    public FZVideoView getVideoView () {
        return videoView;
    }

    @Override
    public void onTotalDuration(int totalDuration) {

    }
}
