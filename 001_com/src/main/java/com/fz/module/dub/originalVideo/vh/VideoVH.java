/*
 * Shows one original video inside a list item, with overlays for locked, VIP-limited and SVIP-only
 * content and a free-rating countdown badge. initView finds the views, wires the clicks and builds
 * the player; bindData stores a VideoInfo, loads its cover and seeds the countdown;
 * refreshViewState then either plays the video or shows the overlay that matches the access flags.
 * Player callbacks and taps are passed on to a VideoListener, and the bottom-bar listener, the
 * click handler and the timer share freeSeconds, firstTick and remainingDays. The calls must come
 * in the order initView, bindData, refreshViewState, and destroy releases the player and the
 * timer.
 */
package com.fz.module.dub.originalVideo.vh;

import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.video.FZVideoActionView;
import com.fz.lib.media.video.FZVideoData;
import com.fz.lib.media.video.FZVideoDefinition;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.media.video.FZVideoViewListener;
import com.fz.lib.media.video.VideoListenerUtils;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.CommonService;
import com.fz.module.common.ExceptionType;
import com.fz.module.dub.DubConfig;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.Injection;
import com.fz.module.dub.R;
import com.fz.module.dub.common.DubException;
import com.fz.module.dub.data.entity.OpenVipAdEntity;
import com.fz.module.dub.data.source.local.DubSp;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class VideoVH extends BaseViewHolder implements View.OnClickListener {
    /**
     * Robust redirect hook. Each method first calls PatchProxy.proxy, and when the result reports
     * isSupported it returns at once, or returns the redirected result, without running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = VideoVH.class.getSimpleName();

    /**
     * Set once in the constructor. It receives every tap, definition change and progress update
     * from this holder.
     */
    private VideoListener listener;
    /**
     * Created only in initVideoView, so bindData, refreshViewState, pauseVideo, resumeVideo and
     * destroy all need initView to have run first.
     */
    private FZVideoView videoView;
    /**
     * Assigned in bindData. refreshViewState, onClick and the player's onError read it, so they
     * need bindData first.
     */
    private VideoInfo videoInfo;
    private LoaderOptions loaderOptions;

    /**
     * Set true on the first playback error, so the retry through domain happens at most once per
     * holder; nothing here resets it.
     */
    private boolean fallbackUsed = false;

    private ConstraintLayout rootLayout;
    private TextView svipPublisherTip;
    private TextView freeTip;
    private TextView directPurchaseView;
    private TextView openSvipView;
    private Group openSvipGroup;
    private TextView openVipView;
    private Group openVipGroup;
    private TextView openVipTipView;
    private View markView;
    private TextView buyAlbumView;
    private TextView buyCourseView;
    private Group albumWithCourseGroup;
    // 购买专辑
    private Group buyAlbumGroup;
    private TextView toBuyAlbumView;
    private TextView videoToVipContentView;
    private ImageView backView;
    private LinearLayout freeLayout;
    private TextView freeText;
    private TextView freeTimeView;
    private TextView freeTimeUnitView;
    private TextView continuePlayView;
    private Group useMobileNetworkGroup;
    /**
     * At most one timer exists at a time: startCountdown cancels the old one before creating the
     * next, and cancelTimer sets this to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Seeded from VideoInfo in bindData and overwritten with the remaining whole seconds on every
     * tick, so each new timer continues from the last tick rather than from the full duration.
     */
    private long freeSeconds;

    /**
     * Written only by formatRemaining: the whole number of days when more than 86400 seconds
     * remain, otherwise 0.
     */
    private long remainingDays;
    /**
     * Cleared by the first tick of any timer. Until then, showing the bottom bar picks the
     * detailed countdown view.
     */
    private boolean firstTick = true;
    /**
     * Host prefix for the single retry in onError; when it is null or empty that retry becomes a
     * restart from position 0.
     */
    private String domain;
    /**
     * These three fields are assigned by VideoVH$$ARouter$$Autowired using the same route paths.
     */
    @Autowired(name = "/dependenceDub/Dub")
    DubDependence mDubDependence;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/commonService/service")
    CommonService mCommonService;

    public VideoVH(VideoListener listener, String domain) {
        this.listener = listener;
        this.domain = domain;
        // Requests injection of the @Autowired services in the constructor, so they are set before
        // any player callback or click can use them.
        Router.getInstance().inject(this);
    }

    /**
     * Runs on every bindData and installs a new bottom-bar listener on the player. Hiding the bar
     * keeps the timer counting in hidden mode, and showing it brings the free badge back.
     */
    private void bindBottomBarListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5541, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        videoView.getFZVideoActionView().setBottomBarChangedListener(new FZVideoActionView.BottomBarChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHidden() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5558, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Restarts from the current freeSeconds with isHidden true, so every tick hides
                // freeLayout while freeSeconds keeps being updated.
                startCountdown(freeSeconds, false, true);
                countDownTimer.start();
            }

            @Override
            public void onShow() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5557, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (freeSeconds > 0) {
                    freeLayout.setVisibility(View.VISIBLE);
                    // Before any tick has run, the badge shows the countdown with the time. After
                    // that it shows only the plain label.
                    if (firstTick) {
                        startCountdown(freeSeconds, true, false);
                    } else {
                        startCountdown(freeSeconds, false, false);
                    }
                    countDownTimer.start();
                } else {
                    // No free time is left, so the badge stays hidden and no timer is started.
                    freeLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initVideoView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5539, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.log(TAG, "initVideoView");
        // Portrait only when the width is strictly less than the height, so a square screen takes
        // the other screen type.
        boolean portrait = FZUtils.getScreenWidth(context) < FZUtils.getScreenHeight(context);
        FZVideoView.Builder builder = new FZVideoView.Builder()
                .addIconMapping(FZMediaConstants.STATE_IDLE, R.drawable.module_common_ic_video_back_white)
                .addIconMapping(FZMediaConstants.STATE_BUFFERING, R.drawable.dubbing_ic_more);
        builder.setFitsSystem(true);
        builder.setAutoPlay(true);
        builder.setScreenType(portrait ? FZMediaConstants.STATE_PREPARING : FZMediaConstants.STATE_CREATED);
        builder.setEncrypted(true);
        // Each known definition is saved to DubSp and also reported to the listener. Any other
        // definition value is neither saved nor reported.
        builder.setDefinitionListener((definition, definitionName) -> {
            if (PatchProxy.proxy(new Object[]{definition, definitionName}, this, changeQuickRedirect, false, 5549, new Class[]{FZVideoDefinition.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            if (definition == FZVideoDefinition.HEIGHT) {
                DubSp.getInstance().setVideoDefinition(DubConfig.DEFINITION_HIGH);
                listener.onDefinitionSelected(DubConfig.DEFINITION_HIGH);
            } else if (definition == FZVideoDefinition.STANDARD) {
                DubSp.getInstance().setVideoDefinition(DubConfig.DEFINITION_STANDARD);
                listener.onDefinitionSelected(DubConfig.DEFINITION_STANDARD);
            } else if (definition == FZVideoDefinition.SUPER) {
                DubSp.getInstance().setVideoDefinition(DubConfig.DEFINITION_SUPER);
                listener.onDefinitionSelected(DubConfig.DEFINITION_SUPER);
            }
        });
        builder.setVideoListener(new FZVideoViewListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onViewClick(View view, int type) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(type)}, this, changeQuickRedirect, false, 5554, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The type is the code mapped to the tapped icon in the builder: STATE_IDLE means
                // back and STATE_BUFFERING means more.
                if (type == FZMediaConstants.STATE_IDLE) {
                    listener.onBackClick();
                } else if (type == FZMediaConstants.STATE_BUFFERING) {
                    listener.onMoreClick(view);
                }
            }

            @Override
            public void onStateChanged(int i) {
                if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 5555, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Entering STATE_SEEKING calls startOrPause(false) on the player.
                if (i == FZMediaConstants.STATE_SEEKING) {
                    videoView.startOrPause(false);
                }
            }

            @Override
            public void onError(String err) {
                if (PatchProxy.proxy(new Object[]{err}, this, changeQuickRedirect, false, 5553, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The error is reported before the retry decision, so every error is reported,
                // including repeated ones.
                mCommonService.reportException(ExceptionType.MEDIA, "原视频播放出错：" + err);
                // With a non-empty URL, the first error replays resolveUrl(domain) if domain is
                // set, and otherwise restarts from 0; every later error restarts from 0. For
                // example, with a domain set: error 1 plays the URL on that domain, and error 2
                // seeks to 0 and starts again. With an empty URL the error is only tracked and
                // nothing is retried.
                if (!FZUtils.isNullOrEmpty(videoInfo.getVideoUrl())) {
                    // retry once with the video path on the given domain, otherwise restart from the beginning
                    if (!fallbackUsed) {
                        fallbackUsed = true;
                        if (domain != null && !domain.isEmpty()) {
                            videoView.setupAndPlay(videoInfo.resolveUrl(domain), null, videoInfo.getCoverUrl());
                        } else {
                            videoView.setSeek(0);
                            videoView.start(true);
                        }
                    } else {
                        videoView.setSeek(0);
                        videoView.start(true);
                    }
                    mDubDependence.setUserId(videoInfo.getVideoUrl());
                } else {
                    mTrackService.trackException(new DubException("原视频地址为空"));
                }
            }

            @Override
            public void onProgressChanged(int duration, int position) {
                Object[] args = {new Integer(duration), new Integer(position)};
                // The arguments are passed in reverse order, because VideoListener.onPlayProgress
                // takes position first and duration second.
                if (!PatchProxy.proxy(args, this, changeQuickRedirect, false, 5556, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
                    listener.onPlayProgress(position, duration);
                }
            }

            @Override
            public void onPause() {
                VideoListenerUtils.attachListener(this);
            }
        });
        // The player is built here and must exist before the calls below reach its action view.
        videoView = builder.build(context);
        // Only the action view's title is hidden; refreshViewState still hands the title to the
        // player.
        videoView.getFZVideoActionView().titleView.setVisibility(View.GONE);
        // Index 0 puts the player under the overlay views already in the layout, and -1 for width
        // and height is MATCH_PARENT.
        rootLayout.addView(videoView, 0, new ConstraintLayout.LayoutParams(-1, -1));
        videoView.getFZVideoActionView().setPlayIcons(R.drawable.module_common_ic_video_play, R.drawable.module_common_ic_video_pause);
        videoView.getFZVideoActionView().setPlayCenterIcon(R.drawable.module_common_ic_video_play_big);

        videoView.getFZVideoActionView().setFullScreenIcons(
                R.drawable.module_common_ic_fullscrren_open,
                R.drawable.module_common_ic_fullscreen_close);

        // Gives the bottom bar a gradient from fully transparent to translucent black, so its
        // controls stay readable over bright video.
        videoView.getFZVideoActionView().bottomBar.setBackground(
                new DrawableCreator.Builder()
                        .setGradientColor(Color.parseColor("#00000000"), Color.parseColor("#99000000"))
                        .setGradientAngle(270)
                        .build());
        videoView.getFZVideoActionView().playCenterImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5538, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Releases the player first, then stops the countdown. The holder should not play again
        // after this.
        videoView.release();
        cancelTimer();
        FZLogger.log(TAG, "VideoVH destroy");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5540, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (openSvipView == view) {
            listener.onOpenSvipClick();
        } else if (openVipView == view) {
            // The open-VIP button opens the ad only while its tip is shown, i.e. the ad has a
            // title; otherwise it opens VIP for a VIP-limited or SVIP-only video, and else it acts
            // as a buy button for the album.
            if (openVipTipView.getVisibility() == View.VISIBLE) {
                listener.onOpenVipClick(videoInfo.getOpenVipAd());
            } else if (videoInfo.isVipLimited() || videoInfo.isSvipOnly()) {
                listener.onOpenSvipClick();
            } else {
                listener.onBuyClick(videoInfo.getAlbumId(), videoInfo.isBought());
            }
        } else if (directPurchaseView == view) {
            listener.onDirectPurchaseClick();
        } else if (buyAlbumView == view || toBuyAlbumView == view) {
            listener.onBuyAlbumClick();
        } else if (buyCourseView == view) {
            listener.onEpisodeClick(videoInfo.getEpisodeIndex(), videoInfo.getEpisodeTitle());
        } else if (backView == view) {
            listener.onBackClick();
        } else if (freeLayout == view) {
            if (freeTimeView.getVisibility() == View.VISIBLE) {
                startCountdown(freeSeconds, false, false);
            } else {
                startCountdown(freeSeconds, true, false);
            }
            countDownTimer.start();
        } else if (continuePlayView == view) {
            // Shows the loading image, calls clearCache on the dub dependence, then runs the whole
            // state decision again.
            videoView.getFZVideoActionView().progressImage.setVisibility(View.VISIBLE);
            mDubDependence.clearCache();
            refreshViewState();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Splits seconds into hours, minutes and seconds, each padded to two digits. For example, 3725
     * gives hours 1, minutes (3725 - 3600) / 60 = 2 and seconds 5, so the result is "01:02:05".
     * Hours above 99 keep all their digits.
     */
    private String formatDuration(long seconds) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(seconds)}, this, changeQuickRedirect, false, 5544, new Class[]{Long.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            long hours = seconds / 3600;
            long minutes = (seconds - (hours * 60 * 60)) / 60;
            long remainderSeconds = seconds - (hours * 60 * 60) - minutes * 60;
            return formatTwoDigits(hours) + ":" + formatTwoDigits(minutes) + ":" + formatTwoDigits(remainderSeconds);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_original_video_video;
    }

    /**
     * A second call does nothing, because the field is null after the first cancel.
     */
    public void cancelTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5546, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } catch (Exception e) {
        }
    }

    public void pauseVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pausing goes through the player's onDetach, and resumeVideo undoes it with resume.
        videoView.onDetach();
    }

    public void resumeVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5535, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        videoView.resume();
    }

    /**
     * The checks run in priority order: debug prompt, playable, album locked, VIP limited, SVIP
     * only. Only the playable branch hides the overlays. The locked branches only make their own
     * views visible and leave the others as they were.
     */
    public void refreshViewState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5537, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        videoView.setVideoTitle(videoInfo.getVideoTitle());
        // In debug mode on a real device playback is skipped and the mobile-network prompt shown;
        // tapping continue stores today's answer through clearCache, so the refreshViewState
        // that follows skips this branch and plays.
        if (mDubDependence.isDebugMode() && !FZUtils.isEmulator(context)) {
            videoView.getFZVideoActionView().progressImage.setVisibility(View.GONE);
            useMobileNetworkGroup.setVisibility(View.VISIBLE);
            return;
        }

        if (videoInfo.isPlayable()) {
            // A playable video with no URL is tracked as an exception and not played, but the
            // overlays below are still hidden.
            if (FZUtils.isNullOrEmpty(videoInfo.getVideoUrl())) {
                mTrackService.trackException(new DubException("videoUrl is empty courseId = " + videoInfo.getCourseId()));
            } else {
                // The definition list is copied into an array and given to the player before
                // setupAndPlay, so the choices exist when playback starts.
                if (FZUtils.isNotEmpty(videoInfo.getVideoDatas())) {
                    FZVideoData[] fzVideoDataArr = new FZVideoData[videoInfo.getVideoDatas().size()];
                    videoInfo.getVideoDatas().toArray(fzVideoDataArr);
                    videoView.setVideoDatas(fzVideoDataArr);
                }
                videoView.setupAndPlay(videoInfo.getVideoUrl(), null, videoInfo.getCoverUrl());
            }
            backView.setVisibility(View.GONE);
            markView.setVisibility(View.GONE);
            openSvipGroup.setVisibility(View.GONE);
            openVipGroup.setVisibility(View.GONE);
            freeTip.setVisibility(View.GONE);
            useMobileNetworkGroup.setVisibility(View.GONE);
            return;
        }

        // For a locked album: if it has an album course, the SVIP overlay is shown; otherwise, if
        // an episode title exists, the album-with-course group is shown; failing both, the plain
        // buy-album group is shown.
        if (videoInfo.isAlbumLocked()) {
            if (videoInfo.hasAlbumCourse()) {
                openSvipGroup.setVisibility(View.VISIBLE);
                freeTip.setVisibility(View.VISIBLE);
                StringBuilder albumTipBuilder = new StringBuilder();

                // Joins the album names with "、". For example, ["A", "B", "C"] becomes "A、B、C",
                // and the album-count text is appended after it.
                for(int i=0; i<videoInfo.getAlbumNames().size(); i++){
                    albumTipBuilder.append(videoInfo.getAlbumNames().get(i));
                    if(i < videoInfo.getAlbumNames().size() - 1){
                        albumTipBuilder.append("、");
                    }
                }

                albumTipBuilder.append(context.getString(R.string.module_dub_all_pay_album, videoInfo.getAlbumCount()));

                // remainCount selects one of three texts. Below 0 it shows renewal with the
                // count-over tip and no free tip. At 0 it shows the buy prefix and the
                // SVIP-exclusive tip. Above 0 it shows the free-receive prefix and the remaining
                // count.
                if(videoInfo.getRemainCount() < 0){
                    freeTip.setVisibility(View.GONE);
                    openSvipView.setText(R.string.module_dub_immediate_renewal);

                    svipPublisherTip.setText(context.getString(R.string.module_dub_year_svip_free_count_over, videoInfo.getAlbumCount()));

                }else if(videoInfo.getRemainCount() == 0){
                    albumTipBuilder.insert(0, context.getString(R.string.module_dub_year_svip_buy));
                    svipPublisherTip.setText(albumTipBuilder);
                    freeTip.setVisibility(View.VISIBLE);
                    freeTip.setText(R.string.module_dub_svip_exclusive);
                    openSvipView.setText(R.string.module_dub_open_year_svip);
                }else {
                    albumTipBuilder.insert(0, context.getString(R.string.module_dub_year_svip_free_user_album));
                    svipPublisherTip.setText(albumTipBuilder);
                    openSvipView.setText(R.string.module_dub_free_receive_album);
                    freeTip.setVisibility(View.VISIBLE);
                    freeTip.setText(context.getString(R.string.module_dub_free_receive_remain, videoInfo.getRemainCount()));
                }
            } else if(!FZUtils.isNullOrEmpty(videoInfo.getEpisodeTitle())){
                albumWithCourseGroup.setVisibility(View.VISIBLE);
            } else {
                buyAlbumGroup.setVisibility(View.VISIBLE);
            }
        } else if (videoInfo.isVipLimited()) {
            // vip 限制
            openVipGroup.setVisibility(View.VISIBLE);
            // The ad content replaces the body text only when it is non-empty. The ad title alone
            // decides whether the tip is shown, and onClick reads that tip's visibility to choose
            // the ad action.
            OpenVipAd openVipAd = videoInfo.getOpenVipAd();
            if (openVipAd != null && !FZUtils.isNullOrEmpty(openVipAd.getContent())) {
                videoToVipContentView.setText(openVipAd.getContent());
            }

            if (openVipAd != null && !FZUtils.isNullOrEmpty(openVipAd.getTitle())) {
                openVipTipView.setVisibility(View.VISIBLE);
                openVipTipView.setText(openVipAd.getTitle());
            } else {
                openVipTipView.setVisibility(View.GONE);
            }
        } else if (videoInfo.isSvipOnly()) {
            // svip 限制
            openVipGroup.setVisibility(View.VISIBLE);
            // The SVIP-only branch replaces the open-VIP button label and hides the ad tip, so
            // onClick routes this button by the video's flags.
            openVipView.setText("开通SVIP");
            openVipTipView.setVisibility(View.GONE);
            videoToVipContentView.setText(context.getString(R.string.module_dub_open_svip_see_video_content));
        }
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5533, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Views are looked up and given this click listener first. initVideoView runs last because
        // it adds the player to rootLayout.
        loaderOptions = Injection.createColorOptions();
        rootLayout = view.findViewById(R.id.layout_root);
        svipPublisherTip = view.findViewById(R.id.tv_svip_publisher_tip);
        freeTip = view.findViewById(R.id.tv_free_tip);
        directPurchaseView = view.findViewById(R.id.tv_direct_purchase);
        openSvipView = view.findViewById(R.id.tv_open_svip);
        openSvipGroup = view.findViewById(R.id.group_open_svip);
        openVipView = view.findViewById(R.id.tv_open_vip);
        openVipGroup = view.findViewById(R.id.group_open_vip);
        markView = view.findViewById(R.id.view_mark);
        buyAlbumView = view.findViewById(R.id.tv_buy_album);
        buyCourseView = view.findViewById(R.id.tv_buy_course);
        openVipTipView = view.findViewById(R.id.tv_open_vip_tip);
        albumWithCourseGroup = view.findViewById(R.id.group_album_with_course);
        buyAlbumGroup = view.findViewById(R.id.group_buy_album);
        toBuyAlbumView = view.findViewById(R.id.tv_to_buy_album);
        videoToVipContentView = view.findViewById(R.id.tv_video_to_vip_content);
        backView = view.findViewById(R.id.img_video_back);
        freeLayout = view.findViewById(R.id.layout_free);
        freeText = view.findViewById(R.id.tv_free);
        freeTimeView = view.findViewById(R.id.tv_free_time);
        freeTimeUnitView = view.findViewById(R.id.tv_free_time_unit);
        continuePlayView = view.findViewById(R.id.tv_continue_play);
        useMobileNetworkGroup = view.findViewById(R.id.group_use_mobile_network);
        openSvipView.setOnClickListener(this);
        openVipView.setOnClickListener(this);
        directPurchaseView.setOnClickListener(this);
        buyCourseView.setOnClickListener(this);
        buyAlbumView.setOnClickListener(this);
        toBuyAlbumView.setOnClickListener(this);
        markView.setOnClickListener(this);
        backView.setOnClickListener(this);
        freeLayout.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        continuePlayView.setOnClickListener(this);
        initVideoView();
    }

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 5548, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Adapter entry point. A non-VideoInfo item throws ClassCastException here.
        bindData((VideoInfo) obj, i);
    }

    /**
     * Stores the item, loads its cover into the player's cover view, seeds freeSeconds and rebinds
     * the bottom bar. Playback does not start here; refreshViewState starts it.
     */
    public void bindData(VideoInfo info, int i) {
        if (PatchProxy.proxy(new Object[]{info, new Integer(i)}, this, changeQuickRedirect, false, 5534, new Class[]{VideoInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        videoInfo = info;
        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageView coverView = videoView.getCoverView();
        loaderOptions.setUrl(info.getCoverUrl());
        imageLoader.load(coverView, loaderOptions);
        freeSeconds = info.getFreeDurationSeconds();
        bindBottomBarListener();
    }

    /**
     * Cancels any running timer and builds a new one with a one-second interval over seconds *
     * 1000 ms. The timer is not started here, so every caller calls countDownTimer.start()
     * afterwards. isHidden takes precedence over isFirst.
     */
    private void startCountdown(final long seconds, final boolean isFirst, final boolean isHidden) {
        Object[] objArr = {new Long(seconds), isFirst ? (byte) 1 : 0, isHidden ? (byte) 1 : 0};
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 5542, new Class[]{Long.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            cancelTimer();
            countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5560, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    freeLayout.setVisibility(View.GONE);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 5559, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // For example, 90061 seconds left gives about 90060 on the first tick, which
                    // is more than 86400, so the badge shows "1" with the unit "天".
                    String formatDisplayTime = formatRemaining(millisUntilFinished / 1000);
                    // Storing the remainder lets the next timer, built from freeSeconds, continue
                    // where this one stopped.
                    freeSeconds = millisUntilFinished / 1000;
                    if (isHidden) {
                        freeText.setText("评分限免");
                        freeTimeView.setText("");
                        freeTimeView.setVisibility(View.GONE);
                        freeTimeUnitView.setText("");
                        freeLayout.setVisibility(View.GONE);
                    } else if (isFirst) {
                        freeTimeView.setVisibility(View.VISIBLE);
                        freeText.setText("评分限免倒计时");
                        freeTimeView.setText(formatDisplayTime);
                        // remainingDays is set by formatRemaining on every tick, so the unit "天"
                        // is shown only while more than a day remains.
                        if (remainingDays > 0) {
                            freeTimeUnitView.setText("天");
                        } else {
                            freeTimeUnitView.setText("");
                        }
                    } else {
                        freeText.setText("评分限免");
                        freeTimeView.setText("");
                        freeTimeView.setVisibility(View.GONE);
                        freeTimeUnitView.setText("");
                    }
                    // Cleared after the first tick in any mode, so later showings of the bar use
                    // plain mode.
                    if (firstTick) {
                        firstTick = false;
                    }
                }
            };
        }
    }

    private String formatTwoDigits(long num) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(num)}, this, changeQuickRedirect, false, 5545, new Class[]{Long.TYPE}, String.class);
        // Pads to at least two digits: 5 becomes "05" and 123 stays "123".
        return proxyResult.isSupported ? (String) proxyResult.result : new DecimalFormat("00").format(num);
    }

    /**
     * Returns whole days only when strictly more than 86400 seconds remain. Exactly 86400 falls
     * through to formatDuration and gives "24:00:00", with remainingDays set to 0.
     */
    private String formatRemaining(long remaining) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(remaining)}, this, changeQuickRedirect, false, 5543, new Class[]{Long.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (remaining > 86400) {
            remainingDays = remaining / 86400;
            return remainingDays + "";
        } else {
            remainingDays = 0;
            return formatDuration(remaining);
        }
    }

    /**
     * Access flags, URLs and album data for one video. The episode fields and the album id are set
     * after construction through setters.
     */
    public static class VideoInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int albumCount;
        private int remainCount;
        private boolean hasAlbumCourse;
        private List<String> albumNames;
        private boolean isVipLimited;
        private OpenVipAd openVipAd;
        private boolean isBought;
        private String coverUrl;
        private List<FZVideoData> videoDatas;
        private String videoTitle;
        private String videoUrl;
        private boolean isPlayable;
        private String courseId;
        private String episodeTitle;
        private int episodeIndex;

        private boolean isAlbumLocked;
        private boolean isSvipOnly;

        private long freeDurationSeconds;

        private String albumId;

        private boolean isLocalSource = true;

        /**
         * The parameter isSvip is stored as isPlayable, and isBoldSort as isAlbumLocked. This
         * constructor also marks the info as not a local source.
         */
        public VideoInfo(String courseId, String videoUrl, String coverUrl, String videoTitle, boolean isSvip, boolean isFee, boolean isBoldSort, boolean isVipLimited, boolean hasAlbumCourse, int albumCount,
                         int remainCount, List<String> albumNames, List<FZVideoData> fzVideoDatas, boolean isBought, OpenVipAd openVipAd, long freeDurationSeconds, boolean isSvipOnly) {
            this.courseId = courseId;
            this.isLocalSource = false;
            this.videoUrl = videoUrl;
            this.coverUrl = coverUrl;
            this.videoTitle = videoTitle;
            this.isPlayable = isSvip;
            this.isAlbumLocked = isBoldSort;
            this.isVipLimited = isVipLimited;
            this.hasAlbumCourse = hasAlbumCourse;
            this.albumCount = albumCount;
            this.remainCount = remainCount;
            this.albumNames = albumNames;
            this.videoDatas = fzVideoDatas;
            this.isBought = isBought;
            this.openVipAd = openVipAd;
            this.freeDurationSeconds = freeDurationSeconds;
            this.isSvipOnly = isSvipOnly;
        }

        /**
         * Leaves every access flag false and the URL null, so refreshViewState neither plays this
         * video nor shows any overlay for it. isLocalSource stays true.
         */
        public VideoInfo(String courseId, String coverUrl, String videoTitle) {
            this.courseId = courseId;
            this.coverUrl = coverUrl;
            this.videoTitle = videoTitle;
        }

        public String getEpisodeTitle() {
            return this.episodeTitle;
        }

        public void setEpisodeTitle(String str) {
            this.episodeTitle = str;
        }

        public void setAlbumId(String str) {
            this.albumId = str;
        }

        public int getRemainCount() {
            return this.remainCount;
        }

        public int getAlbumCount() {
            return this.albumCount;
        }

        public OpenVipAd getOpenVipAd() {
            return this.openVipAd;
        }

        public String getAlbumId() {
            return this.albumId;
        }

        public List<String> getAlbumNames() {
            return this.albumNames;
        }

        public String getCoverUrl() {
            return this.coverUrl;
        }

        public List<FZVideoData> getVideoDatas() {
            return this.videoDatas;
        }

        public String getCourseId() {
            return this.courseId;
        }

        public String getVideoTitle() {
            return this.videoTitle;
        }

        public String getVideoUrl() {
            return this.videoUrl;
        }

        public boolean isPlayable() {
            return this.isPlayable;
        }

        public boolean isBought() {
            return this.isBought;
        }

        public boolean isAlbumLocked() {
            return this.isAlbumLocked;
        }

        public boolean isLocalSource() {
            return this.isLocalSource;
        }

        public boolean isSvipOnly() {
            return this.isSvipOnly;
        }

        public boolean hasAlbumCourse() {
            return this.hasAlbumCourse;
        }

        public boolean isVipLimited() {
            return this.isVipLimited;
        }

        public void setEpisodeIndex(int episodeIndex) {
            this.episodeIndex = episodeIndex;
        }

        public int getEpisodeIndex() {
            return this.episodeIndex;
        }

        public long getFreeDurationSeconds() {
            return this.freeDurationSeconds;
        }

        public String resolveUrl(String domain) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{domain}, this, changeQuickRedirect, false, 5562, new Class[]{String.class}, String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // A null or empty videoUrl gives "" without touching the domain.
            if (FZUtils.isNullOrEmpty(videoUrl)) {
                return "";
            }
            return joinDomain(videoUrl, domain);
        }

        private String joinDomain(String url, String domain) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, domain}, this, changeQuickRedirect, false, 5563, new Class[]{String.class, String.class}, String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // Keeps only the path of url and puts domain in front of it. A url whose path is
            // "/v/a.mp4" becomes domain followed by "/v/a.mp4", and its scheme, host and query are
            // dropped.
            return domain + Uri.parse(url).getPath();
        }
    }

    /**
     * Presents the open-VIP ad as an AdJumpInterface. Sharing is off, and the share picture and
     * tyid are null.
     */
    public static class OpenVipAd implements AdJumpService.AdJumpInterface {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String content;
        private String title;
        private String type;
        private String url;
        private String schemeUrl;

        public OpenVipAd(String title, String type, String url, String schemeUrl, String content) {
            this.title = title;
            this.type = type;
            this.url = url;
            this.schemeUrl = schemeUrl;
            this.content = content;
        }

        public static OpenVipAd fromEntity(OpenVipAdEntity entity) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 5561, new Class[]{OpenVipAdEntity.class}, OpenVipAd.class);
            if (result.isSupported) {
                return (OpenVipAd) result.result;
            }
            // A null entity gives a null ad, which refreshViewState treats as "no content and no
            // tip".
            if (entity == null) {
                return null;
            }
            // The entity's sub_title becomes this ad's content, the body text shown under the
            // open-VIP button.
            return new OpenVipAd(entity.title, entity.type, entity.url, entity.scheme_url, entity.sub_title);
        }

        @Override
        public String getContent() {
            return this.content;
        }

        @Override
        public String getSchemeUrl() {
            return this.schemeUrl;
        }

        @Override
        public String getSharePic() {
            return null;
        }

        @Override
        public String getStringType() {
            return this.type;
        }

        @Override
        public String getTitle() {
            return this.title;
        }

        @Override
        public String getUrl() {
            return this.url;
        }

        @Override
        public boolean isShare() {
            return false;
        }

        @Override
        public String tyid() {
            return null;
        }
    }

    public interface VideoListener {
        /**
         * Gets position first, then duration, the reverse of the player callback's order.
         */
        void onPlayProgress(int position, int duration);

        void onBackClick();

        void onDefinitionSelected(int definition);

        void onEpisodeClick(int episodeIndex, String episodeTitle);

        void onMoreClick(View view);

        void onOpenVipClick(OpenVipAd openVipAd);

        void onBuyClick(String albumId, boolean isBought);

        void onOpenSvipClick();

        void onDirectPurchaseClick();

        void onBuyAlbumClick();
    }
}
