/*
 * A view holder that shows one dubbing work either as a playing video or as a still cover image.
 * bindData loads the cover picture and, for a DubbingArt, calls showCourse, which sets up the
 * video view only once per load cycle, guarded by the loaded flag. reset clears that flag and, 300
 * ms later, hides the player and shows the cover again. The video view reports top-bar clicks and
 * errors back through the callback set in initView; an error shows a toast and then runs reset.
 * The audio switch button flips between two audio tracks, and audioEnabled records which track is
 * in use.
 */
package refactor.business.dub.view.viewholder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.space.webview.WebViewActivity;

import refactor.business.dub.view.FZShowDubWrapperFragment;
import refactor.business.main.activity.FZMainActivity;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZPopupWindow;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.video.view.FZVideoView;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZShowDubVideoVH extends FZBaseViewHolder<Object> implements FZVideoView.FZVideoViewCallBack {
    @BindView(R.id.videoView)
    FZVideoView mVideoView;  //视频播放控件
    @BindView(R.id.texTag)
    TextView mTexTag;     //标签
    @BindView(R.id.imgCourseBg)
    ImageView mImgBg;
    @BindView(R.id.imgChangeAudio)
    ImageView mImgChangeAudio;
    /**
     * Read once by showCourse, which hands it the audio switch button and then sets it to null, so
     * later loads do not attach the button again.
     */
    FZShowDubWrapperFragment wrapperFragment;

    DubbingArt dubbingArt;
    /**
     * audioEnabled true means useOriginalAudio(true) is in effect. loaded turns true on the first
     * showCourse and turns false again only in reset.
     */
    boolean audioEnabled = true, loaded = false;

    @Override
    public void initView(View convertView) {
        super.initView(convertView);
        //添加视频播放相应的事件
        mVideoView.getTopActionBar().showActionView(101);
        mVideoView.getTopActionBar().showActionView(102);
        mVideoView.getTopActionBar().setActionIcon(102, R.drawable.dubbing_icon_more_graybg);
        mVideoView.setCallBack(this);
        mVideoView.setFitsSystem(true);
    }

    public void showCourse(DubbingArt art) {
        try {
            // Only the first call after construction or after reset has any effect. For example,
            // binding art A and then art B without a reset in between leaves A playing.
            if (!loaded) {
                loaded = true;
                dubbingArt = art;
                mVideoView.setVisibility(View.VISIBLE);
                mImgBg.setVisibility(View.GONE);
                if (dubbingArt.isVipCourse()) mTexTag.setVisibility(View.VISIBLE);
                else mTexTag.setVisibility(View.GONE);
                mVideoView.setVideoTitle(dubbingArt.course_title);
                if (dubbingArt.isVip())
                    mVideoView.setUserInfo(dubbingArt.nickname, dubbingArt.avatar);
                else mVideoView.setUserInfo("", "");
                // A non-blank audio track makes the view play course_video and the audio as two
                // streams. A null or blank track plays the work's own video with pic as its cover
                // instead.
                if (dubbingArt.audio != null && !dubbingArt.audio.trim().equals("")) {
                    mVideoView.setOAudioUrl(dubbingArt.audio);
                    // Both URLs are passed through the application proxy; the raw audio URL is
                    // still handed to setOAudioUrl above.
                    String video = IShowDubbingApplication.getProxy(context).getProxyUrl(dubbingArt.course_video);
                    String audio = IShowDubbingApplication.getProxy(context).getProxyUrl(dubbingArt.audio);
                    mVideoView.setVideoAudio(video, audio, null);
                } else {
                    String video = IShowDubbingApplication.getProxy(context).getProxyUrl(dubbingArt.video);
                    mVideoView.setVideo(video, dubbingArt.pic);
                }
                if (wrapperFragment != null) {
                    wrapperFragment.attachAudioSwitch(mImgChangeAudio, null);
                    wrapperFragment = null;
                }
            }
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.imgChangeAudio)
    public void onClick(View v) {
        if (v.getId() == R.id.imgChangeAudio) {
            // Clicks are ignored while the player reports play state 1.
            if (mVideoView.mPlayer.getPlayState() == 1) return;
            // Each click flips the state. Starting from true, one click switches to
            // useOriginalAudio(false) with the dubbing icon, and a second click switches back.
            if (audioEnabled) {
                audioEnabled = false;
                mVideoView.useOriginalAudio(false);
                mImgChangeAudio.setImageResource(R.drawable.icon_sound_dubbing);
            } else {
                audioEnabled = true;
                mVideoView.useOriginalAudio(true);
                mImgChangeAudio.setImageResource(R.drawable.icon_sound_original);
            }
        }
    }

    public void reset() {
        try {
            // loaded is cleared at once, but the views change only 300 ms later; the delayed run
            // does nothing if a showCourse has loaded a course within that window.
            loaded = false;
            mVideoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loaded) return;
                    mVideoView.setVisibility(View.GONE);
                    mImgBg.setVisibility(View.VISIBLE);
                    mImgChangeAudio.setVisibility(View.GONE);
                    mTexTag.setVisibility(View.GONE);
                    mVideoView.stopPlay();
                }
            }, 300);
        } catch (Exception e) {
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fz_view_show_dub_video;
    }

    @Override
    public void bindData(Object o, int position) {
        // A null item, or an item of any other type, leaves the views unchanged.
        if (o != null) {
            if (o instanceof DubbingArt) {
                DubbingArt art = (DubbingArt) o;
                // Black serves as both the placeholder and the error image.
                FZImageLoadHelper.create().loadImage(this, mImgBg, art.pic, com.fz.lib.ui.R.color.black, com.fz.lib.ui.R.color.black);
                showCourse(art);
            } else if (o instanceof FZHomeShowModuleWrapper.Show) {
                FZImageLoadHelper.create().loadImage(this, mImgBg, ((FZHomeShowModuleWrapper.Show) o).pic, com.fz.lib.ui.R.color.black, com.fz.lib.ui.R.color.black);
                mVideoView.setVisibility(View.GONE);
                mImgBg.setVisibility(View.VISIBLE);
                mTexTag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void createView(ViewGroup parent) {
        // The view is inflated with attachToRoot false and then added by hand, so calling this a
        // second time on a holder whose view already has a parent would make addView throw.
        setItemView(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
        parent.addView(getItemView());
    }

    @Override
    public void onActionClick(View child, int action) {
        // 101: back, 102: more
        if (action == 101) {
            ((Activity) context).onBackPressed();
        } else if (action == 102) {
            // The popup reports the chosen operation id. Any id other than 100 opens the main
            // activity with argument 0.
            new FZPopupWindow(context, new FZPopupWindow.FZPopupWindowListener() {
                @Override
                public void onItemClick(View v, int operationId) {
                    // 100: report
                    if (operationId == 100)
                        context.startActivity(WebViewActivity.createIntent(context, dubbingArt.show_report_url, context.getResources().getString(R.string.report_dub)));
                    else
                        context.startActivity(FZMainActivity.createIntent(context, 0));
                }
            }).show(child);
        }
    }

    /**
     * Video events and state changes are received here but not acted on.
     */
    @Override
    public void onVideoEvent(int event) {

    }

    @Override
    public void onVideoStateChanged(int state) {

    }

    @Override
    public void showError(String errorMsg) {
        // After the message is shown, the player is hidden 300 ms later through reset, unless a
        // new course loads first.
        FZToast.show(context, errorMsg);
        try {
            reset();
        } catch (Exception e) {
        }
    }
}
