/*
 * Shows a course's video in a list row, and a purchase, VIP or SVIP gate when the course is
 * locked. bindData takes either an FZCourseDetail or an FZGuessLove. A course at position above
 * zero goes through updateCourseView, which calls initVideoView to build a fresh FZVideoView and
 * then either starts playback or shows a gate. Other bound data only shows a cover image and
 * releases any player. Player callbacks and button clicks are passed to the host through
 * OCoursePlayerListener. On errors, showDubLayoutDelayed restores the cover after 300 ms.
 */
package refactor.business.dub.view.viewholder;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvonor.publicutils.NetworkUtils;
import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.video.DefinitionSelectPopupWindow;
import com.fz.lib.media.video.FZVideoDefinition;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.media.video.FZVideoViewListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.baseimpl.ITrackResource;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.circle.widget.FZGuidePopWin;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.login.model.FZUser;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.business.me.activity.FZVipPayActivity;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZVideoDefinitionUtils;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 原视频播放
 */
public class FZOCourseVideoNewVH extends FZBaseViewHolder implements ITrackResource {
    /**
     * Every method below first calls PatchProxy.proxy with this field and a method number; when a
     * Robust patch takes over that method, isSupported is true and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Course cover behind the player; it is hidden while a purchase or VIP gate is shown and made
     * visible again when the player is dropped.
     */
    @BindView(R.id.img_course_bg)
    ImageView imgCourseBg;
    /**
     * Overlay over the video area; updateCourseView hides it before deciding whether to play, and
     * the gates and the error fallback show it again.
     */
    @BindView(R.id.layout_dub)
    LinearLayout layoutDub;
    @BindView(R.id.oCourse_finish_view)
    LinearLayout oCourseFinishView;
    @BindView(R.id.next_album_video_cover)
    ImageView nextAlbumVideoCover;
    @BindView(R.id.next_album_video_view)
    LinearLayout nextAlbumVideoView;
    @BindView(R.id.btn_start_dub)
    LinearLayout btnStartDub;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_to_pay_or_vip)
    LinearLayout btnToPayOrVip;
    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;
    @BindView(R.id.bt_open_vip)
    TextView btOpenVip;
    @BindView(R.id.tv_video_to_vip_title)
    TextView tvVideoToVipTitle;
    @BindView(R.id.tv_video_to_vip_content)
    TextView tvVideoToVipContent;
    @BindView(R.id.img_vip_tip)
    TextView imgVipTip;
    /**
     * Container of the pay or VIP gate; onStateChanged hides it once playback reaches
     * STATE_PLAYING.
     */
    @BindView(R.id.layout_to_pay_or_vip)
    RelativeLayout LayoutToPayOrVip;
    /**
     * SVIP variant of the gate, shown instead of btnToPayOrVip when a locked album comes from an
     * SVIP publisher.
     */
    @BindView(R.id.layout_pay_album_svip)
    View mLayoutPayAlbumSvip;
    @BindView(R.id.tv_free_obtain_tip)
    TextView mTvFreeTip;
    @BindView(R.id.tv_open_svip)
    TextView mTvOpenSvip;
    @BindView(R.id.tv_svip_publisher_tip)
    TextView mTvSvipPublisherTip;
    /**
     * Current player, rebuilt on each updateCourseView call; it stays null until the first build.
     */
    FZVideoView videoView;
    /**
     * Last bound course; the player callbacks and onClick read it, so the gate buttons and the
     * feedback icon rely on it having been set.
     */
    FZCourseDetail courseDetail;
    /**
     * Host callbacks. It is checked for null everywhere except the start-dub click, so it must be
     * set before that button can be pressed.
     */
    OCoursePlayerListener playerListener;
    Object mData;
    /**
     * Refreshed on every non-null bind; the VIP gate in updateCourseView reads it to check
     * membership.
     */
    private FZUser user;

    /**
     * Passed to setAutoPlay, so each player built by initVideoView is asked to start on its own.
     */
    public boolean isDefinitionSwitchable() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_ocourse_video_new;
    }

    /**
     * 初始化视频view
     */
    void initVideoView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31917, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dropping the previous player first keeps rootView from holding two stacked players when
        // a course is bound again.
        releaseVideoView();
        // Landscape or square screens keep 1; portrait gives 0. For example, 1080 wide by 1920
        // high gives 0.
        int screenType = 1;
        if (FZUtils.getScreenWidth(context) < FZUtils.getScreenHeight(context)) {
            screenType = 0;
        }
        // The mapping keys STATE_IDLE and STATE_BUFFERING come back as view_type in onViewClick,
        // which handles them as back and feedback, so keys and click handling must change
        // together.
        FZVideoView.Builder builder = new FZVideoView.Builder()
                .addIconMapping(FZMediaConstants.STATE_IDLE, R.drawable.ic_audio_back_black)
                .addIconMapping(FZMediaConstants.STATE_BUFFERING, R.drawable.ic_video_correct);
        builder.setFitsSystem(true);
        builder.setAutoPlay(isDefinitionSwitchable());
        // Portrait (0) maps to STATE_CREATED and anything else to STATE_PREPARING; these constants
        // are used here as screen-type values.
        builder.setScreenType(screenType == 0 ? FZMediaConstants.STATE_CREATED : FZMediaConstants.STATE_PREPARING);
        builder.setEncrypted(true);
        builder.setDefinitionListener(new DefinitionSelectPopupWindow.DefinitionChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDefinitionChanged(FZVideoDefinition definition, String playUrl) {
                if (PatchProxy.proxy(new Object[]{definition, playUrl}, this, changeQuickRedirect, false, 31934, new Class[]{FZVideoDefinition.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The choice is saved before tracking, so a failure while tracking cannot lose it.
                FZVideoDefinitionUtils.getInstance().saveDefinition(definition);
                // Any exception while building the event, for example from a null courseDetail, is
                // swallowed so that switching quality is unaffected. A definition other than the
                // three named ones is reported as an empty label.
                try {
                    FZSensorsTrack.track("definition_set_click",
                            "definition_set_source", "视频页",
                            "definition_type", definition == FZVideoDefinition.STANDARD ? "标清" :
                                    definition == FZVideoDefinition.HEIGHT ? "高清" :
                                            definition == FZVideoDefinition.SUPER ? "超清" : "",
                            "user_status", FZSensorsTrack.getMembershipLabel(),
                            "is_super_definition", true,
                            "is_album", courseDetail.isalbum == 1 ? "是" : "否",
                            "album_title", courseDetail.album_title,
                            "video_title", courseDetail.title,
                            "video_id", courseDetail.id,
                            "video_difficulty", courseDetail.dif_level,
                            "is_cooperate", courseDetail.isCooperation(),
                            "video_classify", "" + courseDetail.category,
                            "event_attribute", "" + courseDetail.nature);
                } catch (Exception e) {

                }

            }
        });
        builder.setVideoListener(new FZVideoViewListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onViewClick(View view, int view_type) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(view_type)}, this, changeQuickRedirect, false, 31931, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The back icon closes the screen through onBackPressed; the cast needs the
                // holder's context to be an Activity.
                if (view_type == FZMediaConstants.STATE_IDLE) {
                    ((Activity) context).onBackPressed();
                } else if (view_type == FZMediaConstants.STATE_BUFFERING) {
                    // Appends the query to feedback_url. For course 12 it yields feedback_url +
                    // "?course_id=12&auth_token=…&uid=…", with the token and uid taken from the
                    // logged-in user.
                    String feedBackUrl = courseDetail.feedback_url + "?course_id=" + courseDetail.id +
                            "&auth_token=" + FZLoginManager.getInstance().getUser().auth_token +
                            "&uid=" + FZLoginManager.getInstance().getUser().uid;
                    YouMengEvent.trackEventWithParam("Video_detail", "Tap", "correction");
                    context.startActivity(WebViewActivity.createIntent(context, feedBackUrl, context.getString(R.string.ocourse_feedback_text)));
                } else if (view_type == FZMediaConstants.MODE_LIST_ALIAS) {
                    if (layoutDub.getVisibility() == View.VISIBLE) {
                        layoutDub.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onStateChanged(int state) {
                if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 31932, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // When the player reports STATE_SEEKING, it is told startOrPause(false).
                if (state == FZMediaConstants.STATE_SEEKING) {
                    videoView.startOrPause(false);
                } else if (state == FZMediaConstants.STATE_PLAYING) {
                    btnStartDub.setVisibility(View.GONE);
                    LayoutToPayOrVip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 31930, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Any playback error falls back to the cover and dub overlay after a delay.
                showDubLayoutDelayed(true);
            }

            @Override
            public void onPlayProgress(int currentPosition, int duration) {
                if (PatchProxy.proxy(new Object[]{new Integer(currentPosition), new Integer(duration)}, this, changeQuickRedirect, false, 31933, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Progress reaches the host only when a listener is set; otherwise it is dropped.
                if (playerListener != null) {
                    playerListener.onPlayProgress(currentPosition, duration);
                }
            }
        });
        // Added at child index 0 so the player is drawn under every overlay from the layout,
        // filling the parent. The cast needs rootView to be a RelativeLayout.
        videoView = builder.build(context);
        ((RelativeLayout) rootView).addView(videoView, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 移除vidoeView
     */
    void releaseVideoView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31918, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing when no player was built. Otherwise it releases playback, hides the view
        // and detaches it from rootView.
        if (videoView != null) {
            videoView.release();
            videoView.setVisibility(View.GONE);
            ((RelativeLayout) rootView).removeView(videoView);
        }
    }

    @OnClick({R.id.btn_start_dub, R.id.bt_open_vip, R.id.next_album_video_cover, R.id.img_back, R.id.tv_pay_buy, R.id.tv_open_svip})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Even when a patch handles the click, the click is still reported to Sensors Analytics
        // before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31925, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_start_dub:
                playerListener.onStartDub();
                break;
            case R.id.img_back:
                if (playerListener != null) {
                    playerListener.onBackClick();
                }
                break;
            case R.id.bt_open_vip:
                // Guests get no action. A logged-in user goes to buying when the course needs
                // purchase; otherwise, for a VIP course, the VIP pay page opens with getJumpFrom
                // as its source.
                if (!FZLoginManager.getInstance().isGuest()) {
                    if (courseDetail.isNeedBuy()) {
                        if (playerListener != null) {
                            playerListener.onBuyClick();
                        }
                    } else if (courseDetail.is_vip == 1) {
                        FZVipPayActivity.createJumpIntent(context, getJumpFrom(), null, null).start();
                    }
                }
                break;
            case R.id.tv_open_svip:
                // A positive free-receive count claims a free course, for example a count of 2
                // calls onReceiveFreeCourse; zero or negative counts lead to opening SVIP.
                if (courseDetail.getFreeReceiveCount() > 0) {
                    if (playerListener != null) {
                        playerListener.onReceiveFreeCourse();
                    }
                } else {
                    if (playerListener != null) {
                        playerListener.onOpenSvip();
                    }
                }
                break;
            // Buy button on the gate; the empty default that follows adds nothing.
            case R.id.tv_pay_buy:
                if (playerListener != null) {
                    playerListener.onBuyClick();
                }
            default:
        }
        // Reached for every click that was not patched, so each one is reported once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void bindData(Object data, int pos) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(pos)}, this, changeQuickRedirect, false, 31919, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null bind keeps everything as it was, including mData and any playing video.
        if (data == null) {
            return;
        }
        mData = data;
        user = FZLoginManager.getInstance().getUser();
        if (data instanceof FZCourseDetail) {
            courseDetail = (FZCourseDetail) data;
            FZImageLoadHelper.create().loadWithSize(this, imgCourseBg, courseDetail.pic, 2131099690, 2131099690);
            // Only a course at position above zero gets a player. At position 0 or below, the row
            // shows the cover with the dub overlay and no gate or start button.
            if (pos > 0) {
                updateCourseView(courseDetail);
            } else {
                releaseVideoView();
                layoutDub.setVisibility(View.VISIBLE);
                imgCourseBg.setVisibility(View.VISIBLE);
                LayoutToPayOrVip.setVisibility(View.GONE);
                btnStartDub.setVisibility(View.GONE);
            }
        } else if (data instanceof FZGuessLove) {
            // A recommendation shows its picture both as background and as the next-album cover,
            // and any running player is released.
            FZImageLoadHelper.create().loadWithSize(this, imgCourseBg, ((FZGuessLove) data).pic, 2131099690, 2131099690);
            FZImageLoadHelper.create().loadWithSize(this, nextAlbumVideoCover, ((FZGuessLove) data).pic, 2131099690, 2131099690);
            releaseVideoView();
            layoutDub.setVisibility(View.VISIBLE);
            imgCourseBg.setVisibility(View.VISIBLE);
            LayoutToPayOrVip.setVisibility(View.GONE);
            btnStartDub.setVisibility(View.GONE);
        }

    }

    /**
     * Shows a one-time guide bubble pointing at the given view. The 300 ms delay lets the view be
     * laid out so its screen position is valid; nothing is shown when FZGuidePopWin.create returns
     * null.
     */
    public void showSuperVideoGuide(final View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31924, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        view.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31936, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                final FZGuidePopWin popWin = FZGuidePopWin.create(context, "key_ft_show_super_video", R.drawable.triangle_bottom_right);
                if (popWin != null) {
                    final int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    popWin.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1]);
                    // Repositioned after the popup's content has been measured, so its real width
                    // is known.
                    popWin.mLayoutContent.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31937, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // Right-aligns the bubble with the anchor and lifts it 30 dp. For
                            // example, an anchor at x 900 and 60 px wide with a 300 px bubble
                            // gives x = 900 - 240 = 660.
                            int x = location[0] - (popWin.mLayoutContent.getWidth() - view.getWidth());
                            int y = location[1] - FZUtils.dpToPx(context, 30);
                            popWin.update(x, y, -2, -2);
                        }
                    });
                }
            }
        }, 300);

    }

    /**
     * Everything runs inside one try, so any exception while building or configuring falls back to
     * showDubLayoutDelayed.
     */
    public void updateCourseView(final FZCourseDetail course) {
        if (PatchProxy.proxy(new Object[]{course}, this, changeQuickRedirect, false, 31921, new Class[]{FZCourseDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            this.courseDetail = course;
            // A new player is built on every call, replacing the one from the previous course.
            initVideoView();
            videoView.setVideoDatas(course.getFZVideoData());
            // The super-definition guide appears only when NetworkUtils reports type 0 and the
            // course has is_blue set to 1.
            if (NetworkUtils.getNetworkType(context) == 0 && course.is_blue == 1) {
                showSuperVideoGuide(videoView.getFZVideoActionView().superDefinition);
            }
            layoutDub.setVisibility(View.GONE);
            // A free textbook course always plays, whatever its album or purchase flags.
            if (course.isTextbookFree()) {
                videoView.setupAndPlay(this.courseDetail.getDefaultVideoUrl(context), null, course.pic);
                videoView.setVideoTitle(this.courseDetail.title);
            } else {
                // Paid-album gate: the course belongs to an album that needs buying, is not bought
                // and is not free to listen.
                if (course.isAlbum() && course.isNeedBuy() && !course.albumIsBuy() && !course.isFreeListen() && !course.albumIsBuy()) {
                    // Builds the publisher list joined with "、", then a suffix holding the maximum
                    // free count. For example, publishers [A, B] give "A、B" plus that suffix.
                    if (course.isSvipPublisher()) {
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < courseDetail.getSvipPublisherList().size(); i++) {
                            builder.append(courseDetail.getSvipPublisherList().get(i));
                            if (i < courseDetail.getSvipPublisherList().size() - 1) {
                                builder.append("、");
                            }
                        }
                        builder.append(context.getString(R.string.fz_ocourse_svip_list, courseDetail.getMaxFreeCount()));

                        // The free-receive count selects the panel. Below zero: plain open-SVIP
                        // text, no icon and a separate tip. Zero: svip_published prefix, free tip
                        // and red-dot icon. Above zero, for example 3: the publish_tobe prefix and
                        // a button offering 3 free claims.
                        if (course.getFreeReceiveCount() < 0) {
                            mTvFreeTip.setVisibility(View.GONE);
                            mTvOpenSvip.setText(R.string.open_svip);
                            mTvOpenSvip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            mTvSvipPublisherTip.setText(context.getString(R.string.de_to_public_svip, courseDetail.getMaxFreeCount()));
                        } else if (course.getFreeReceiveCount() == 0) {
                            builder.insert(0, context.getString(R.string.svip_published));
                            mTvSvipPublisherTip.setText(builder);
                            mTvFreeTip.setVisibility(View.VISIBLE);
                            mTvOpenSvip.setText(R.string.open_svip_and_learn_for_free);
                            mTvOpenSvip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_circle_red, 0, 0, 0);
                        } else {
                            builder.insert(0, context.getString(R.string.fz_ocourse_publish_tobe));
                            mTvSvipPublisherTip.setText(builder);
                            mTvOpenSvip.setText(context.getString(R.string.fz_ocourse_free_receive, course.getFreeReceiveCount()));
                            mTvOpenSvip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            mTvFreeTip.setVisibility(View.GONE);
                        }

                        // The SVIP panel replaces the ordinary pay button; the non-SVIP branch
                        // does the opposite.
                        mLayoutPayAlbumSvip.setVisibility(View.VISIBLE);
                        btnToPayOrVip.setVisibility(View.GONE);
                    } else {
                        btnToPayOrVip.setVisibility(View.VISIBLE);
                        mLayoutPayAlbumSvip.setVisibility(View.GONE);
                    }

                    // Common gate setup for both album variants: cover, purchase title, button
                    // text and visible overlays, with the background cover hidden so it does not
                    // show twice.
                    FZImageLoadHelper.create().loadWithSize(this, imgVideoCover, course.pic, 2131099690, 2131099690);
                    tvVideoToVipTitle.setText(context.getString(R.string.lesson_pay_to_buy));
                    btOpenVip.setText("购买");
                    tvVideoToVipContent.setVisibility(View.VISIBLE);
                    layoutDub.setVisibility(View.VISIBLE);
                    LayoutToPayOrVip.setVisibility(View.VISIBLE);
                    btnStartDub.setVisibility(View.GONE);
                    imgCourseBg.setVisibility(View.GONE);
                } else if (course.is_vip == 1 && course.isAlbum() && !user.isVip() && !course.isFreeListen() && !course.albumIsBuy()) {
                    FZImageLoadHelper.create().loadWithSize(this, imgVideoCover, course.pic, 2131099690, 2131099690);
                    tvVideoToVipTitle.setText(context.getString(R.string.lesson_open_vip_to_listen));
                    btOpenVip.setText("开通VIP");
                    tvVideoToVipContent.setText(context.getString(R.string.lesson_only_for_vip));
                    tvVideoToVipContent.setVisibility(View.VISIBLE);
                    layoutDub.setVisibility(View.VISIBLE);
                    btnToPayOrVip.setVisibility(View.VISIBLE);
                    LayoutToPayOrVip.setVisibility(View.VISIBLE);
                    btnStartDub.setVisibility(View.GONE);
                    imgCourseBg.setVisibility(View.GONE);
                } else {
                    videoView.setupAndPlay(this.courseDetail.getDefaultVideoUrl(context), null, course.pic);
                    videoView.setVideoTitle(this.courseDetail.title);
                }
            }

        } catch (Exception e) {
            // Also reached when the gate code throws, so the row falls back to showing the cover.
            showDubLayoutDelayed(true);
        }
    }

    /**
     * Does nothing when isVideo is false. When it is true, 300 ms later it shows the cover and dub
     * overlay and releases the player; exceptions both while scheduling and inside the task are
     * swallowed.
     */
    public void showDubLayoutDelayed(boolean isVideo) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVideo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31922, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isVideo) {
            try {
                layoutDub.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31935, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        try {
                            imgCourseBg.setVisibility(View.VISIBLE);
                            layoutDub.setVisibility(View.VISIBLE);
                            releaseVideoView();
                        } catch (Exception e) {
                        }
                    }
                }, 300);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Source label handed to FZVipPayActivity when the VIP button opens the pay page.
     */
    @Override
    public String getJumpFrom() {
        return "原视频";
    }

    /**
     * Callbacks from this row to its host: playback progress, and clicks for dubbing, back,
     * buying, opening SVIP and claiming a free course.
     */
    public interface OCoursePlayerListener {

        void onStartDub();

        void onPlayProgress(int progress, int duration);

        void onOpenSvip();

        void onReceiveFreeCourse();

        void onBuyClick();

        void onBackClick();
    }
}
