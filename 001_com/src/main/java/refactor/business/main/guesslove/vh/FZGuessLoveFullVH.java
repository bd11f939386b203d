/*
 * Drives one full-screen video item in a scrolling feed: it binds an FZGuessLove item and its
 * cover, starts and stops the video through the base holder, and turns player events into UI
 * changes and callback calls. The listener from getVideoViewListener is where most behaviour
 * lives: progress updates keep playProgress current, and the end-of-play state shows the dub
 * button, the next-course tile from showFinishView and the looping slide hint. Dubbing starts
 * either from the dub button in onClick or from a player view event, and onClick first checks
 * canStartDub. The fields guessLove and position are shared by every method, so bindGuessLove must
 * run before playback or clicks. Most methods first ask PatchProxy whether a patched
 * implementation handles the call, and return early when it does.
 */
package refactor.business.main.guesslove.vh;

import com.prilavex.peiyin.R;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.video.FZVideoViewListener;
import com.fz.lib.media.video.VideoListenerUtils;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;

import refactor.business.dub.dubbing.FZDubbingActivity;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.loveReport.FZLoveReportManager;
import refactor.business.main.model.bean.FZCourse;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 全屏视频的ViewHolder
 */

public class FZGuessLoveFullVH extends FZBaseGuessLoveVH {

    /**
     * Redirect hook that every PatchProxy.proxy call in this class checks. When a call reports
     * isSupported, the method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.layout_parent)
    RelativeLayout mLayoutParent;

    @BindView(R.id.img_show)
    ImageView mImgShow;
    @BindView(R.id.layout_video_view)
    ViewGroup mLayoutVideoView;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.img_dub)
    ImageView mImgDub;
    @BindView(R.id.img_slide)
    ImageView mImageSlide;
    @BindView(R.id.layout_finish_view)
    LinearLayout layoutFinishView;
    @BindView(R.id.layout_finish_cover)
    LinearLayout layoutFinishCover;
    @BindView(R.id.next_video_cover)
    ImageView nextVideoCover;
    @BindView(R.id.img_vip_tip)
    TextView imgVipTip;
    @BindView(R.id.layout_cover)
    LinearLayout layoutCover;
    @BindView(R.id.img_album_video_cover)
    ImageView mImgAlbumVideoCover;

    /**
     * The item currently bound by bindGuessLove. Clicks, player callbacks and the getters all
     * dereference it, so calling them before binding throws NullPointerException.
     */
    public FZGuessLove guessLove;

    /**
     * Set by setActivity. showSlideHint reads it to convert 15dp to pixels.
     */
    private Activity activity;

    /**
     * Adapter position of the bound item. It is passed back in every callback so the owner knows
     * which item fired.
     */
    private int position;
    /**
     * Last known positive video length, written by onProgressUpdate. The values 0 and -1 are
     * ignored so that an unknown length does not overwrite a real one.
     */
    private int duration;
    /**
     * Played fraction as a two-decimal string, handed to the dubbing screen from onClick. It stays
     * "0" until the first progress update with a positive duration.
     */
    private String playProgress = "0";

    public FZGuessLoveFullVH(Callback callback) {
        super(callback);
    }


    /**
     * Stops the slide hint. clearAnimation ends the running half of the loop, so its end listener
     * does not start the other half again.
     */
    private void hideSlideHint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36390, new Class[0], Void.TYPE).isSupported)
            return;
        mImageSlide.clearAnimation();
        mImageSlide.setVisibility(View.GONE);
    }


    /**
     * Starts an endless nudge on the slide arrow: 2000 ms moving 15dp left, then 1200 ms back.
     * Each animation's end listener starts the other one, so the loop runs until hideSlideHint
     * clears it.
     */
    private void showSlideHint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36389, new Class[0], Void.TYPE).isSupported)
            return;
        TranslateAnimation animation = new TranslateAnimation(0, -FZScreenUtils.dp2px(activity, 15), 0, 0);
        animation.setDuration(2000);
        // Declared final so the first listener can start it when the outward move ends.
        final TranslateAnimation returnAnimation = new TranslateAnimation(-FZScreenUtils.dp2px(activity, 15), 0, 0, 0);
        returnAnimation.setDuration(1200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 36400, new Class[]{Animation.class}, Void.TYPE).isSupported)
                    return;

                mImageSlide.startAnimation(returnAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // This listener names its parameter anim, not animation, so the body below refers to the
        // outer outward animation rather than the one that just ended.
        returnAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation anim) {

            }

            @Override
            public void onAnimationEnd(Animation anim) {
                if (PatchProxy.proxy(new Object[]{anim}, this, changeQuickRedirect, false, 36401, new Class[]{Animation.class}, Void.TYPE).isSupported)
                    return;
                mImageSlide.startAnimation(animation);
            }

            @Override
            public void onAnimationRepeat(Animation anim) {

            }
        });
        mImageSlide.setVisibility(View.VISIBLE);
        mImageSlide.startAnimation(animation);
    }

    /**
     * Shows the end-of-video panel. When the bound album has a course after this one, the panel
     * also gets a tappable cover for that course with a price tag.
     */
    public void showFinishView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36386, new Class[0], Void.TYPE).isSupported)
            return;
        final FZCourse nextCourse = guessLove.getAlbumNextCourse(guessLove.id);
        layoutFinishView.setVisibility(View.VISIBLE);
        // No next course: the panel stays visible but without the tile. The click listener is
        // cleared so that a reused holder keeps no listener for an earlier course.
        if (nextCourse == null) {
            layoutFinishCover.setVisibility(View.GONE);
            mImgAlbumVideoCover.setVisibility(View.GONE);
            nextVideoCover.setOnClickListener(null);
            return;
        }
        // Loads the next course's picture with a corner radius of 5.
        FZImageLoadHelper.create().loadRoundImage(context, nextVideoCover, nextCourse.pic, 5);
        mImgAlbumVideoCover.setVisibility(View.VISIBLE);
        layoutFinishCover.setVisibility(View.VISIBLE);
        // Tag priority is free, then paid, then VIP. A course that is both free and VIP therefore
        // shows the free tag.
        if (nextCourse.isFree()) {
            imgVipTip.setVisibility(View.VISIBLE);
            imgVipTip.setText("试听");
        } else if (nextCourse.isNeedBuy()) {
            imgVipTip.setVisibility(View.VISIBLE);
            imgVipTip.setText("付费");
        } else if (nextCourse.isVip()) {
            imgVipTip.setVisibility(View.VISIBLE);
            imgVipTip.setText("VIP");
        } else {
            imgVipTip.setVisibility(View.GONE);
        }
        nextVideoCover.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36395, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Looks up the dubbing service by router path. If the path resolves to nothing,
                // the tap does nothing beyond the tracking call.
                DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                if (dubService != null) {
                    dubService.openDubCategory(nextCourse.id);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }


    @Override
    public Activity getActivity() {
        return activity;
    }


    /**
     * Handles the play icon, the dub button and taps on the video area. Only the first two have a
     * case; every click, including a patched one, is still reported to SensorsData.
     */
    @OnClick({R.id.img_show, R.id.img_dub, R.id.layout_video_view})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36384, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.img_show:
                // Resets the reported progress to 0 of 0 before starting from the beginning.
                // playVideo(0) also hides the cover and play icon.
                callback.onProgressChanged(0, 0);
                playVideo(0);
                break;
            case R.id.img_dub:
                // Allowed items open the dubbing screen directly, or the role dialog for
                // cooperation videos. Items that fail canStartDub are handed to the dub service's
                // openDubbing instead.
                if (canStartDub(guessLove)) {
                    if (guessLove.isCooperation()) {
                        showRoleDialog();
                    } else {
                        FZDubbingActivityExtra extra = new FZDubbingActivityExtra();
                        extra.courseId = guessLove.getId();
                        extra.from = "沉浸式浏览";
                        // Passes the latest played fraction, for example "0.50", so the dubbing
                        // screen knows how far the viewer got.
                        extra.playProgress = playProgress;
                        FZOriginJump jump = FZDubbingActivity.buildJump(context);
                        jump.putSerializable("extra", extra);
                        jump.start();

                        // Analytics only. Any exception while building or sending the event is
                        // swallowed, so a missing field cannot stop the dubbing screen, which has
                        // already been started.
                        try {
                            FZSensorsTrack.trackEventWithPairs("start_dub",
                                    "video_type", "沉浸式视频",
                                    "is_album", guessLove.isAlbum(),
                                    "album_title", guessLove.isAlbum() ? guessLove.getTitle() : "",
                                    "video_title", guessLove.title,
                                    "video_id", guessLove.getId(),
                                    "from", "" + FZSensorsTrack.getTrackSource(),
                                    "video_difficulty", guessLove.courseDetail == null ? "": guessLove.courseDetail.level,
                                    "video_classify", guessLove.courseDetail == null ? "": guessLove.courseDetail.category,
                                    "event_attribute", guessLove.courseDetail == null ? "" : guessLove.courseDetail.nature,
                                    "is_cooperate", guessLove.courseDetail == null ? false : guessLove.courseDetail.isCooperation(),
                                    "dub_frequency", guessLove.shows,
                                    "type", "视频页",
                                    "guess_type", guessLove.courseDetail == null ? "" : "" + FZLoveReportManager.getInstance().getRecSource(guessLove.courseDetail.getRecType(), "" + guessLove.courseDetail.id)
                            );
                        }catch (Exception e){}
                    }
                } else {
                    DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                    if (dubService != null) {
                        dubService.openDubbing(guessLove.getId());
                    }
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public FZCourseDetail getCourseDetail() {
        return guessLove.courseDetail;
    }

    @Override
    public FZGuessLove getGuessLove() {
        return guessLove;
    }

    @Override
    public ViewGroup getVideoContainer() {
        return mLayoutVideoView;
    }

    @Override
    public ViewGroup.LayoutParams getVideoLayoutParams() {
        // The video view fills its container in both directions.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36388, new Class[0], ViewGroup.LayoutParams.class);
        if (result.isSupported)
            return (ViewGroup.LayoutParams) result.result;
        return new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public FZVideoViewListener getVideoViewListener() {
        // Builds a new listener on each call, so its isReady flag starts out false for every
        // attached player.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36387, new Class[0], FZVideoViewListener.class);
        if (result.isSupported) {
            return (FZVideoViewListener) result.result;
        } else {
            return new FZVideoViewListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                // Becomes true once the player reports STATE_READY. STATE_RELEASED only reports a
                // position change after this has happened.
                boolean isReady = false;

                @Override
                public void onViewClick(View view, int eventCode) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(eventCode)}, this, changeQuickRedirect, false, 36397, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported)
                        return;
                    // Maps player view event codes to actions. ERROR_SOURCE opens the pop window
                    // only when course details are loaded, and MODE_LIST_ALIAS removes the
                    // end-of-play UI again.
                    if (eventCode == FZMediaConstants.BUFFER_START) {
                        callback.onItemClick(view, position);
                    } else if (eventCode == FZMediaConstants.ERROR_SOURCE) {
                        if (guessLove.courseDetail != null) {
                            showPopWindow(view);
                        }
                    } else if (eventCode == FZMediaConstants.MODE_LIST_ALIAS) {
                        mImgDub.setVisibility(View.GONE);
                        layoutFinishView.setVisibility(View.GONE);
                        // Hides the end action that the STATE_SEEKING branch of onStateChanged
                        // shows, and stops the slide hint loop.
                        videoView.getFZVideoActionView().hideAction(FZMediaConstants.STATE_STOPPED);
                        hideSlideHint();
                    } else if (eventCode == FZMediaConstants.PLAY_MODE_RANDOM) {
                        if (callback != null) {
                            callback.onItemChildClick(view, position);
                        }
                    } else if (eventCode == FZMediaConstants.BUFFER_START) {
                        if (callback != null) {
                            callback.onItemClick(view, position);
                        }
                    } else if (eventCode == FZMediaConstants.STATE_STOPPED) {
                        if (guessLove.isCooperation()) {
                            showRoleDialog();
                        } else {
                            FZDubbingActivityExtra extra = new FZDubbingActivityExtra();
                            extra.courseId = guessLove.getId();
                            FZOriginJump jump = FZDubbingActivity.buildJump(context);
                            jump.putSerializable("extra", extra);
                            jump.start();

                            try {
                                FZSensorsTrack.trackEventWithPairs("start_dub",
                                        "video_type", "沉浸式视频",
                                        "is_album", guessLove.isAlbum(),
                                        "album_title", guessLove.isAlbum() ? guessLove.getTitle() : "",
                                        "video_title", guessLove.title,
                                        "video_id", guessLove.getId(),
                                        "from", "" + FZSensorsTrack.getTrackSource(),
                                        "video_difficulty", guessLove.courseDetail == null ? "": guessLove.courseDetail.level,
                                        "video_classify", guessLove.courseDetail == null ? "": guessLove.courseDetail.category,
                                        "event_attribute", guessLove.courseDetail == null ? "" : guessLove.courseDetail.nature,
                                        "is_cooperate", guessLove.courseDetail == null ? false : guessLove.courseDetail.isCooperation(),
                                        "dub_frequency", guessLove.shows,
                                        "type", "视频页",
                                        "guess_type", guessLove.courseDetail == null ? "" : "" + FZLoveReportManager.getInstance().getRecSource(guessLove.courseDetail.getRecType(), "" + guessLove.courseDetail.id)
                                );
                            } catch (Exception e) {
                            }
                        }
                    }
                }

                @Override
                public void onStateChanged(int stateCode) {
                    if (PatchProxy.proxy(new Object[]{new Integer(stateCode)}, this, changeQuickRedirect, false, 36398, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
                        return;
                    // In this branch the holder shows the dub button, the next-course panel, the
                    // slide hint and the end action. It does so only when a callback is present.
                    if (stateCode == FZMediaConstants.STATE_SEEKING) {
                        if (callback != null) {
                            callback.onPlayStart();
                            mImgDub.setVisibility(View.VISIBLE);
                            showFinishView();
                            showSlideHint();
                            videoView.getFZVideoActionView().showAction(FZMediaConstants.STATE_STOPPED);
                            //当视频播放完的时候
                            if (!guessLove.isVideoCompleted) {
                                // The flag is stored on the item, so 100% is reported once per
                                // item even if it plays again or the holder rebinds.
                                guessLove.isVideoCompleted = true;
                                FZSensorsTrack.reportPlayRate(getGuessLove(), 100.0);
                            }
                        }

                    } else if (stateCode == FZMediaConstants.STATE_READY) { //可以播放了
                        isReady = true;
                        // Resumes at the item's saved videoSeek. A value of 0 means play from the
                        // start, so no seek is needed.
                        if (guessLove.videoSeek != 0) {
                            videoView.getVideoPlayer().seekTo(guessLove.videoSeek);
                        }
                    } else if (stateCode == FZMediaConstants.STATE_STOPPING) {
                        // Passes this holder's position to the owner on STATE_STOPPING.
                        callback.onPageScrolled(position);
                    } else if (stateCode == FZMediaConstants.STATE_RELEASED) {
                        if (isReady) {
                            // Skipped when the player is released before it ever became ready.
                            callback.onPositionChanged(position);
                        }
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    if (PatchProxy.proxy(new Object[]{errorMessage}, this, changeQuickRedirect, false, 36396, new Class[]{String.class}, Void.TYPE).isSupported)
                        return;
                    // Any playback error detaches and releases the video through the base holder.
                    releaseVideoView();
                }

                @Override
                public void onProgressUpdate(int duration, int progress) {
                    if (PatchProxy.proxy(new Object[]{new Integer(duration), new Integer(progress)}, this, changeQuickRedirect, false, 36399, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                        return;
                    // A zero progress is not forwarded, so the owner does not see a reset to the
                    // start from this listener.
                    if (callback != null && progress != 0) {
                        callback.onProgressChanged(duration, progress);
                    }
                    if (duration != 0 && duration != -1) {
                        FZGuessLoveFullVH.this.duration = duration;
                    }
                    if (duration > 0) {
                        DecimalFormat format = new DecimalFormat("0.00");
                        // Stores the played fraction as a two-decimal string, passed to the
                        // dubbing screen as extra.playProgress. For example, progress 30000 of
                        // duration 60000 gives "0.50". The duration check skips 0 and the
                        // unknown duration -1.
                        playProgress = String.valueOf(format.format((float) progress / duration));
                    }
                }

                @Override
                public void onPause() {
                    // On pause the listener registers itself with VideoListenerUtils.
                    VideoListenerUtils.attachListener(this);

                }
            };
        }
    }

    @Override
    public void removeAndReleaseVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36385, new Class[0], Void.TYPE).isSupported)
            return;
        super.removeAndReleaseVideo();
        hideSlideHint();
        mImgDub.setVisibility(View.GONE);
        layoutFinishView.setVisibility(View.GONE);

        mImgCover.setVisibility(View.VISIBLE);
        mImgShow.setVisibility(View.VISIBLE);
    }


    @Override
    public void playVideo(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 36383, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        super.playVideo(progress);
        // Only a start from 0 on an item not yet marked hasView counts as a new view.
        // onItemSelected therefore fires once per item, and resuming at a later progress does not
        // fire it.
        if (progress == 0 && !guessLove.hasView) {
            guessLove.hasView = true;
            callback.onItemSelected(position);
        }
        mImgCover.setVisibility(View.GONE);
        mImgShow.setVisibility(View.GONE);
    }


    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 36392, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        bindGuessLove((FZGuessLove) data, position);
    }

    /**
     * Stores the item and position that all later callbacks use, then loads the item's picture
     * into the cover view.
     */
    public void bindGuessLove(FZGuessLove guessLove, int position) {
        if (PatchProxy.proxy(new Object[]{guessLove, new Integer(position)}, this, changeQuickRedirect, false, 36382, new Class[]{FZGuessLove.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        this.guessLove = guessLove;
        this.position = position;
        FZImageLoadHelper.create().loadImage(context, mImgCover, this.guessLove.pic);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    @Override
    public int getLayoutId() {
        return R.layout.guess_love_full_item;
    }

    /**
     * Dub permission by price type. A free item is always allowed, a paid item needs its album
     * bought, and a VIP course needs the logged-in user to be VIP. For example, a non-free VIP
     * course with a non-VIP user gives false, and onClick then routes to openDubbing. A non-free
     * item that is neither paid nor VIP is allowed.
     */
    private boolean canStartDub(FZGuessLove guessLove) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{guessLove}, this, changeQuickRedirect, false, 36391, new Class[]{FZGuessLove.class}, Boolean.TYPE);
        if (result.isSupported)
            return (Boolean) result.result;
        boolean canStart = true;
        if (!guessLove.isFree()) {
            if (guessLove.isNeedBuy()) {
                canStart = guessLove.isAlbumBought();
            } else if (guessLove.isVipCourse()) {
                canStart = FZLoginManager.getInstance().getUser().isVip();
            }
        }
        return canStart;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }
}
