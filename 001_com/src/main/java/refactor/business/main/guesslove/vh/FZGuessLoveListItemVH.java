/*
 * Shows one recommended course as a list row with an inline video, a cover, a description, a dub
 * count, a timed dark overlay with a dub button, and a card for the album's next course once
 * playback ends. bindData stores the item and its list position, sizes the row from the width
 * given to setWidth, and either starts or releases the video, so setWidth and setActivity belong
 * before binding. The listener from getVideoViewListener drives the overlay from playback progress
 * and the next-course card from completion, and reports player states through callback. Clicks go
 * by view id to replay, dubbing, overlay dismissal or the course category, while taps on a row
 * that is not in focus only notify the callback.
 */
package refactor.business.main.guesslove.vh;

import com.prilavex.peiyin.R;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvonor.publicutils.NetworkUtils;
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
import refactor.business.main.model.bean.FZCourse;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZGuessLoveListItemVH extends FZBaseGuessLoveVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.layout_parent)
    ViewGroup mLayoutParent;
    @BindView(R.id.layout_video_view)
    ViewGroup mLayoutVideoView;
    @BindView(R.id.shadow_video)
    View mShadowVideo;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.img_show)
    ImageView mImgShow;
    @BindView(R.id.layout_shadow)
    ViewGroup mLayoutShadow;

    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_show_num)
    TextView mTvShowNum;
    @BindView(R.id.tv_dub_num)
    TextView mTvDubNum;
    @BindView(R.id.tv_dub)
    TextView mTvDub;
    @BindView(R.id.tv_dub_shadow)
    TextView mTvDubShadow;
    @BindView(R.id.layout_info)
    RelativeLayout mLayoutInfo;

    @BindView(R.id.img_album_video_cover)
    ImageView mImgAlbumVideoCover;
    @BindView(R.id.tv_vip_tip)
    TextView imgVipTip;
    @BindView(R.id.layout_ablum_video_cover_view)
    LinearLayout mLayoutAlbumVideoCover;
    /**
     * Set by setActivity. Used for the network check in bindData and returned by getActivity.
     */
    private Activity activity;
    private FZGuessLove guessLove;
    private int position;
    /**
     * Limits the overlay to one appearance per playback. playVideo resets it, and so does progress
     * falling back into the first two seconds.
     */
    private boolean shadowShownOnce;
    /**
     * Set once progress reaches the last two seconds. playVideo resets it, and so does progress
     * back in the first two seconds.
     */
    private boolean nearEndShown;
    /**
     * Despite its name, holds the last reported duration that was neither 0 nor -1, not the
     * playback position.
     */
    private int currentPosition;
    /**
     * Share of the video played, kept as a two-decimal string such as "0.25". It starts at "0" and
     * is handed to the dubbing screen.
     */
    private String playProgress = "0";
    /**
     * True only while progress lies between the first and the last two seconds. The delayed task
     * started after the overlay is dismissed shows it again only in that case.
     */
    private boolean showShadowLater;
    /**
     * Row width in pixels from setWidth. Until it is set it stays 0, and the derived video height
     * is 0 as well.
     */
    private int width;

    public FZGuessLoveListItemVH(Callback callback) {
        super(callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_guess_love_list;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Keeps a 375:213 aspect ratio. For example, width 750 gives 750 * 213 / 375 = 426, and any
     * fraction is truncated.
     */
    private int calcVideoHeight() {
        return (int) (width * 213f / 375f);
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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36411, new Class[0], ViewGroup.LayoutParams.class);
        if (!result.isSupported) {
            // The video fills the row width, and its height matches the row height that bindData
            // sets, so the player covers the row exactly.
            return new FrameLayout.LayoutParams(width, calcVideoHeight());
        }
        // When a patch handles the call, its result is returned as is.
        return (ViewGroup.LayoutParams) result.result;
    }
    @Override
    public FZVideoViewListener getVideoViewListener() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36410, new Class[0], FZVideoViewListener.class);
        if (!result.isSupported) {
            // A new listener is built on each call, so its ready flag starts false for each
            // attached video.
            return new FZVideoViewListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                // Set on PREPARED. PLAYING reports a position change only after that, so a PLAYING
                // event before prepare is ignored.
                boolean ready = false;

                @Override
                public void onStateChanged(int state) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 36421, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        // On completion the next-course card replaces the cover. The 100% play
                        // rate is reported only once per item, because isVideoCompleted stays true
                        // on the item itself.
                        if (state == FZMediaConstants.STATE_COMPLETED) {
                            callback.onPlayStart();
                            // 每次视频播放完毕后刷新下下一个视频的封面和视频
                            refreshAlbumNextCover();
                            if (!guessLove.isVideoCompleted) {
                                guessLove.isVideoCompleted = true;
                                FZSensorsTrack.reportPlayRate(getGuessLove(), 100d);
                            }
                        } else if (state == FZMediaConstants.STATE_PREPARED) {
                            ready = true;
                            // A saved offset of 0 means play from the start, so no seek is made.
                            if (videoView != null
                                    && videoView.getVideoPlayer() != null
                                    && guessLove.videoSeek != 0) {
                                videoView.getVideoPlayer().seekTo(guessLove.videoSeek);
                            }
                        } else if (state == FZMediaConstants.STATE_STARTED) {
                            callback.onPageScrolled(position);
                        } else if (state == FZMediaConstants.STATE_PLAYING) {
                            if (ready) {
                                callback.onPositionChanged(position);
                            }
                        }
                    }
                }

                @Override
                public void onProgressChanged(int duration, int position) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(duration), new Integer(position)}, this, changeQuickRedirect, false, 36422, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        // The parameter position shadows the holder field here and means playback
                        // milliseconds. In onStateChanged and onViewClick, position is the row's
                        // list position.
                        if (position != 0) {
                            callback.onProgressChanged(duration, position);
                        }
                        // 0 and -1 are treated as unknown durations, and the last real one is
                        // kept.
                        if (duration != 0 && duration != -1) {
                            currentPosition = duration;
                        }
                        // Example with a duration of 60000: at 1500 the first branch hides the
                        // overlay and resets the flags. At 59000 the remainder of 1000 is at most
                        // 2000, so the overlay is hidden. At 30000 the overlay and dub button
                        // appear, but only the first time. Seeking back under 2000 re-arms it.
                        if (position <= 2000) {// 渐变前两秒不显示黑影
                            showShadowLater = false;
                            shadowShownOnce = false;
                            nearEndShown = false;
                            hideShadow();
                        } else if (duration - position <= 2000) {// 渐变后两秒不显示黑影
                            // 如果显示时的过程中进度被拖拽到了最后两秒会不再显示
                            showShadowLater = false;
                            if (!nearEndShown) {
                                nearEndShown = true;
                            }
                            hideShadow();
                        } else {
                            showShadowLater = true;
                            if (!shadowShownOnce) {// 每个视频只显示一次
                                shadowShownOnce = true;
                                updateShadow(true, true);
                            }
                        }

                        // Guarded against dividing by zero. For example, 15000 of 60000 gives
                        // 0.25, which is formatted as "0.25".
                        if (duration > 0) {
                            DecimalFormat df = new DecimalFormat("0.00");
                            String result = df.format(position/(float) duration);
                            playProgress = String.valueOf(result);
                        }
                    }
                }

                @Override
                public void onPause() {
                    VideoListenerUtils.attachListener(this);
                }

                @Override
                public void onError(String error) {
                    if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 36419, new Class[]{String.class}, Void.TYPE).isSupported) {
                        // A playback error pauses the video but does not release it.
                        videoView.pause();
                    }
                }

                @Override
                public void onViewClick(View v, int what) {
                    if (PatchProxy.proxy(new Object[]{v, new Integer(what)}, this, changeQuickRedirect, false, 36420, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // what names the tapped player control. MORE opens the popup only once course
                    // details are loaded, and REPLAY hides the next-course card.
                    if (what == FZMediaConstants.CLICK_BACK) {
                        ((Activity) context).onBackPressed();
                    } else if (what == FZMediaConstants.CLICK_MORE) {
                        if (guessLove.courseDetail != null) {
                            showPopWindow(v);
                        }
                    } else if (what == FZMediaConstants.CLICK_ITEM_CHILD) {
                        callback.onItemChildClick(v, position);
                    } else if (what == FZMediaConstants.CLICK_REPLAY) {
                        mLayoutAlbumVideoCover.setVisibility(View.GONE);
                    }
                }
            };
        }
        return (FZVideoViewListener) result.result;
    }

    @Override
    public void removeAndReleaseVideo() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36412, new Class[0], Void.TYPE).isSupported) {
            // After the base class releases the video, the overlay and dub button are hidden and
            // the cover is restored, so an idle row shows its still image.
            super.removeAndReleaseVideo();
            updateShadow(false, false);
            mImgCover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void playVideo(int seekTo) {
        if (!PatchProxy.proxy(new Object[]{new Integer(seekTo)}, this, changeQuickRedirect, false, 36407, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // The per-playback overlay flags are reset so a new run can show the overlay again.
            // The cover, play icon and next-course card are hidden behind the video.
            super.playVideo(seekTo);
            shadowShownOnce = false;
            nearEndShown = false;
            mImgCover.setVisibility(View.GONE);
            mImgShow.setVisibility(View.GONE);
            mLayoutAlbumVideoCover.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(Object obj, int adapterPosition) {
        if (!PatchProxy.proxy(new Object[]{obj, new Integer(adapterPosition)}, this, changeQuickRedirect, false, 36416, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Adapter entry point. obj must be an FZGuessLove, otherwise the cast throws
            // ClassCastException.
            bindData((FZGuessLove) obj, adapterPosition);
        }
    }

    public void refreshAlbumNextCover() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36415, new Class[0], Void.TYPE).isSupported) {
            // With no next course in the album, the cover and play icon return. Otherwise the card
            // shows the next course's rounded cover and a badge.
            FZCourse course = guessLove.getAlbumNextCourse(guessLove.id);
            if (course == null) {
                mImgShow.setVisibility(View.VISIBLE);
                mImgCover.setVisibility(View.VISIBLE);
                mLayoutAlbumVideoCover.setVisibility(View.GONE);
            } else {
                mLayoutAlbumVideoCover.setVisibility(View.VISIBLE);
                mImgCover.setVisibility(View.GONE);
                mImgShow.setVisibility(View.GONE);
                FZImageLoadHelper.create().loadRoundImage(context, mImgAlbumVideoCover, course.pic, 5);
                mImgAlbumVideoCover.setVisibility(View.VISIBLE);
                // The paid label is checked first, so a course that needs buying and is also VIP
                // shows the paid label.
                if (course.isNeedBuy()) {
                    imgVipTip.setVisibility(View.VISIBLE);
                    imgVipTip.setText("付费");
                } else if (course.isVip()) {
                    imgVipTip.setVisibility(View.VISIBLE);
                    imgVipTip.setText("VIP");
                } else {
                    imgVipTip.setVisibility(View.GONE);
                }
                // The listener is replaced on each refresh and captures this course. If the router
                // returns no dub service, a tap does nothing.
                mImgAlbumVideoCover.setOnClickListener((view) -> {
                    if (PatchProxy.proxy(new Object[]{course, view}, null, changeQuickRedirect, true, 36417, new Class[]{FZCourse.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                    if (dubService != null) {
                        dubService.openDubCategory(course.id);
                    }
                });
            }
        }
    }


    public void bindData(FZGuessLove guessLove, int position) {
        if (!PatchProxy.proxy(new Object[]{guessLove, new Integer(position)}, this, changeQuickRedirect, false, 36406, new Class[]{FZGuessLove.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.guessLove = guessLove;
            this.position = position;
            // -1 is MATCH_PARENT for the width. The height comes from calcVideoHeight, so setWidth
            // must already have run.
            this.mLayoutParent.setLayoutParams(new LinearLayout.LayoutParams(-1, calcVideoHeight()));
            FZImageLoadHelper.create().loadImage(context, this.mImgCover, this.guessLove.pic);
            this.mTvDesc.setText(this.guessLove.description);
            this.mTvShowNum.setText(this.guessLove.views);
            this.mTvShowNum.setVisibility(View.GONE);
            if (!FZUtils.isStringEmpty(this.guessLove.shows)) {
                String shows = this.guessLove.shows;
                // Counts of three or more characters are capped: "100" becomes "99+", while "99"
                // stays. An empty count leaves the previous text in place.
                if (shows.length() >= 3) {
                    shows = "99+";
                }
                this.mTvDubNum.setText(shows);
            }
            // The focused row reports its selection, hides the overlay and starts playing on
            // network type 1, when autoplay is enabled, or when a saved seek or max seek exists.
            // Rows that are not focused release their video.
            if (this.guessLove.isShow) {
                this.callback.onPageSelected(this.position);
                hideShadow();
                if (NetworkUtils.getNetworkType(this.activity) == 1 || isAutoPlayEnabled() || guessLove.videoSeek != 0 || guessLove.maxSeek != 0) {
                    playVideo(this.guessLove.videoSeek);
                }
            } else {
                this.removeAndReleaseVideo();
            }

            // hasView lives on the item, so onItemSelected fires only on the first bind of an
            // item, even when the row is rebound later.
            if (!this.guessLove.hasView) {
                this.callback.onItemSelected(position);
                this.guessLove.hasView = true;
            }

            // The tag lets code that holds only the root view get back to this holder.
            this.rootView.setTag(this);
        }
    }

    @OnClick({R.id.img_cover, R.id.img_show, R.id.tv_dub, R.id.tv_dub_shadow, R.id.layout_shadow, R.id.layout_info})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36408, new Class[]{View.class}, Void.TYPE).isSupported) {
            // A tap on a row that is not in focus goes to the callback as a long click at this
            // position and does not act on the tapped view.
            if (!this.guessLove.isShow) {
                this.callback.onItemLongClick(v, this.position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } else {
                DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                switch (v.getId()) {
                    case R.id.shadow_video:
                    case R.id.img_cover:
                    case R.id.img_show:
                        // Replay reports the duration with position 0 (the duration is 0 when
                        // there is no video view), then restarts from the beginning.
                        callback.onProgressChanged(videoView == null ? 0 : videoView.getDuration(), 0);
                        playVideo(0);
                        break;
                    case R.id.tv_dub:
                    case R.id.tv_dub_shadow:
                        // When the user may play the course, dubbing opens directly with the
                        // current progress, and a cooperation course first asks for a role.
                        // Without that permission, the dub service's own dubbing flow is opened
                        // instead.
                        if (hasPlayPermission(guessLove)) {
                            if (guessLove.isCooperation()) {
                                showRoleDialog();
                            } else {
                                FZDubbingActivityExtra extraJump = new FZDubbingActivityExtra();
                                extraJump.courseId = guessLove.getId();
                                extraJump.from = "沉浸式浏览";
                                extraJump.playProgress = playProgress;

                                FZOriginJump jump = FZDubbingActivity.buildJump(context);
                                jump.putSerializable("extra", extraJump);
                                jump.start();
                            }
                        } else if (dubService != null) {
                            dubService.openDubbing(this.guessLove.getId());
                        }
                        break;
                    case R.id.layout_shadow:
                        // Dismissing the overlay hides it for 2 s. It comes back only if progress
                        // is still between the first and last two seconds at that moment.
                        mLayoutShadow.setVisibility(View.GONE);
                        mLayoutShadow.postDelayed(
                                new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void run() {
                                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36418, new Class[0], Void.TYPE).isSupported) {
                                            if (showShadowLater) {
                                                mLayoutShadow.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }, 2000L);
                        break;
                    case R.id.layout_info:
                        if (dubService != null) {
                            dubService.openDubCategory(this.guessLove.getId());
                        }
                        break;
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        } else {
            // Click tracking also runs when a patch handles the tap, so every path records the
            // click.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    @Override
    public FZCourseDetail getCourseDetail() {
        return guessLove.courseDetail;
    }

    /**
     * @Description 页面的activity传进来
     */
    @Override
    public Activity getActivity() {
        return this.activity;
    }

    public void setWidth(int width, int height) {
        // Only the width is kept. The row and video heights are derived from it through the
        // 375:213 ratio.
        this.width = width;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void updateShadow(boolean showVideoShadow, boolean showDubShadow) {
        // The booleans are boxed as bytes 1 and 0 for the patch call.
        if (!PatchProxy.proxy(new Object[]{new Byte(showVideoShadow ? (byte) 1 : (byte) 0), new Byte(showDubShadow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 36413, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            // Passing true shows the video shadow and false hides it. The overlay layout is
            // visible only when either shadow is shown.
            this.mShadowVideo.setVisibility(showVideoShadow ? View.VISIBLE : View.GONE);
            this.mLayoutShadow.setVisibility(showVideoShadow || showDubShadow ? View.VISIBLE : View.GONE);
            // The dub button follows its own flag. For example, removeAndReleaseVideo passes
            // (false, false), which hides the video shadow, the overlay and the button.
            this.mTvDubShadow.setVisibility(showDubShadow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 隐藏黑影和按钮
     */
    public void hideShadow() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36414, new Class[0], Void.TYPE).isSupported) {
            // Visibility is changed only when something is shown. The dub button's own visibility
            // is left as it is.
            if (mShadowVideo.getVisibility() != View.GONE || mLayoutShadow.getVisibility() != View.GONE) {
                mShadowVideo.setVisibility(View.GONE);
                mLayoutShadow.setVisibility(View.GONE);
            }
        }
    }

    public int getPosition() {
        return this.position;
    }

    private boolean hasPlayPermission(FZGuessLove guessLove) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{guessLove}, this, changeQuickRedirect, false, 36409, new Class[]{FZGuessLove.class}, Boolean.TYPE);
        if (!result.isSupported) {
            // Free courses always pass. A course that needs buying passes only if its album is
            // bought, a VIP course only if the logged-in user is VIP, and any other course passes.
            // For example, a course that is not free, needs buying and has an unbought album gives
            // false.
            return guessLove.isFree()
                    || (guessLove.isNeedBuy() ? guessLove.isAlbumBought() : guessLove.isVipCourse() ? FZLoginManager.getInstance().getUser().isVip() : true);
        } else {
            return (Boolean) result.result;
        }
    }
}
