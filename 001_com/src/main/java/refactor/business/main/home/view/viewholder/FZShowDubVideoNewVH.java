/*
 * Drives one full-screen player cell on the dubbing-work page: it shows a cover, builds an
 * FZVideoView that plays the course video with the user's dub audio, and swaps in end-of-play
 * overlays with recommended works. bindData or bindDubbingArt start the flow; bindDubbingArt
 * builds the player through initVideoView and starts it through startPlayback, guarded by isBound
 * so one binding plays once. Player callbacks, the @OnClick handler and observers on the
 * activity-scoped ShowDubViewModel (orientation, praised, followed) then move the UI between
 * playing, completed-portrait and completed-landscape states. Follow, praise and hide actions go
 * to the presenter or fragment, and most user actions also send analytics events.
 */
package refactor.business.main.home.view.viewholder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylanix.library.R;
import com.welvonor.publicutils.NetworkUtils;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.video.FZVideoDefinition;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.media.video.FZVideoViewListener;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ExceptionType;
import com.fz.module.dub.custom.CustomLikeClickView;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.FZPreferenceHelper;
import refactor.business.circle.widget.FZGuidePopWin;
import refactor.business.dub.model.bean.MoreShow;
import refactor.business.dub.presenter.FZShowDubPresenter;
import refactor.business.dub.presenter.ShowDubViewModel;
import refactor.business.dub.presenter.TrackHelper;
import refactor.business.dub.view.FZShowDubFragment;
import refactor.business.dub.view.FZShowDubWrapperFragment;
import refactor.business.log.ExceptionLogHelper;
import refactor.business.main.activity.FZMainActivity;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZPopupWindow;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZAndroidUtils;
import refactor.common.utils.FZVideoDefinitionUtils;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * @desc 新版配音界面播放器
 */
public class FZShowDubVideoNewVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every instance because it is static; onProgressChanged rewrites it as a
     * two-decimal fraction and initVideoView resets it to "0" whenever a player is rebuilt.
     */
    public static String progressRatio = "0";

    @BindView(R.id.img_bg)
    ImageView mImgBg;

    /**
     * Null until initVideoView runs, then replaced by a new instance on each rebuild; callers such
     * as pause, resume and rewind check for null first.
     */
    FZVideoView videoView;
    /**
     * Both icons are created once in initView and re-added to the player's holder layout on every
     * rebuild; they are only shown in landscape by the orientation observer.
     */
    private ImageView closeIcon;
    private ImageView praiseIcon;

    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.tv_praise)
    TextView mTvPraise;
    @BindView(R.id.tv_change_audio)
    TextView mTvChangeAudio;

    @BindView(R.id.layout_complete)
    View mLayoutComplete;
    @BindView(R.id.img_avatar)
    ImageView mImgAvatar;
    @BindView(R.id.rv_recommend_show)
    RecyclerView mRvRecommendShow;
    @BindView(R.id.layout_complete_fullscreen)
    View mLayoutCompleteFullScreen;
    @BindView(R.id.group_master_show)
    Group mGroupMasterShow;
    @BindView(R.id.group_master_show_fullscreen)
    Group mGroupMasterShowFullScreen;
    @BindView(R.id.img_water_mark)
    ImageView mImgWaterMark;
    @BindView(R.id.tv_water_mark)
    TextView mTvWaterMark;
    @BindView(R.id.tex_tag)
    TextView mTexTag;
    @BindView(R.id.custom_like_click_view)
    CustomLikeClickView mCustomLikeClickView;

    @BindView(R.id.layout_use_mobile_network)
    View mLayoutUseMobileNetwork;

    private VideoListener listener;
    private FZShowDubPresenter presenter;
    /**
     * Starts true, so the first audio-switch click takes the false branch; it is only flipped when
     * the player is past STATE_IDLE.
     */
    private boolean dubAudioSelected = true;
    /**
     * Guards bindDubbingArt so repeated binds of the same cell do not rebuild the player;
     * releaseVideo, setUserVisible and the recommendation click clear it to allow the next bind.
     */
    private boolean isBound;
    private DubbingArt dubbingArt;
    /**
     * Created lazily on the first successful bindDubbingArt and then reused;
     * showFullScreenComplete fills it, so it must exist before the landscape completion overlay is
     * shown.
     */
    private CommonRecyclerAdapter<MoreShow> recommendAdapter;
    /**
     * Obtained in initView from the activity's ViewModelProvider, so it is shared with other
     * fragments of the same activity rather than owned by this holder.
     */
    private ShowDubViewModel viewModel;
    /**
     * Held only until the next bindDubbingArt, which hands it the audio-switch view for its guide
     * and then clears it so the guide setup happens once.
     */
    private FZShowDubWrapperFragment wrapperFragment;
    private FZShowDubFragment fragment;

    /**
     * The fragment may be null; initView then skips the orientation observer, but goBack, praise
     * and startDub calls still use it.
     */
    public FZShowDubVideoNewVH(VideoListener listener, FZShowDubPresenter presenter, FZShowDubFragment fragment) {
        this.listener = listener;
        this.presenter = presenter;
        this.fragment = fragment;
    }

    private void showFullScreenComplete() {
        // Each method first asks PatchProxy whether a redirect for this method is supported; if so
        // the redirected call has already run and the body here is skipped. The same guard opens
        // every method and callback below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37637, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starting at alpha 0 and animating to 1 over 500 ms fades the overlay in rather than
        // popping it.
        mLayoutCompleteFullScreen.setAlpha(0);
        mLayoutCompleteFullScreen.animate().alpha(1).setDuration(500).start();
        mLayoutCompleteFullScreen.setVisibility(View.VISIBLE);
        // The master-show group is shown only when the work allows recommendation, so the same
        // overlay serves both cases.
        mGroupMasterShowFullScreen.setVisibility(dubbingArt.isShowRecommend() ? View.VISIBLE : View.GONE);

        // Refreshed here because follow state can change while playing, and the overlay must
        // reflect it when it appears.
        updateFollowView();

        LoaderOptions options = new CircleLoaderOptions();
        options.url(dubbingArt.avatar);
        options.placeholder(R.drawable.ft_general_nopeople);
        options.error(R.drawable.ft_general_nopeople);
        ImageLoader.getInstance().load(mImgAvatar, options);
        // Caps the strip at eight works: 12 available gives the first 8, 5 available gives all 5.
        // subList is a view over the presenter's list, not a copy.
        List<MoreShow> list = presenter.getMoreShows().size() > 8 ? presenter.getMoreShows().subList(0, 8) : presenter.getMoreShows();
        recommendAdapter.setItems(list);
        // Every work placed in the strip is reported as an exposure event, once per time the
        // overlay is shown.
        for (MoreShow show : list) {
            trackShowClick(show, "曝光");
        }
    }

    private void showCompleteLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37638, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Portrait counterpart of showFullScreenComplete with the same 500 ms fade; it does not
        // refresh the follow view or the recommendation list.
        mLayoutComplete.setAlpha(0);
        mLayoutComplete.animate().alpha(1).setDuration(500).start();
        mLayoutComplete.setVisibility(View.VISIBLE);
        mGroupMasterShow.setVisibility(!dubbingArt.isShowRecommend() ? View.GONE : View.VISIBLE);
    }

    /**
     * Shared by the completion overlay and the isFollowed observer, so follow text and avatar
     * margin stay consistent wherever they change.
     */
    private void updateFollowView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37639, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Viewing one's own work hides both follow button and avatar, since following oneself
        // makes no sense.
        if (dubbingArt.uid == FZLoginManager.getInstance().getUser().uid) {
            mTvFollow.setVisibility(View.GONE);
            mImgAvatar.setVisibility(View.GONE);
        } else {
            // The avatar's right margin tracks the follow label's width: 70 dp for the
            // mutual-follow label, 60 dp for the followed label and 65 dp for the follow label
            // with its plus icon.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mImgAvatar.getLayoutParams();
            if (dubbingArt.is_following == 1) {
                mTvFollow.setText(dubbingArt.is_follow == 1 ? "相互关注" : "已关注");
                mTvFollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                layoutParams.rightMargin = FZUtils.dp2px(context, dubbingArt.is_follow == 1 ? 70 : 60);
            } else {
                mTvFollow.setText("关注");
                mTvFollow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bg_add, 0, 0, 0);
                layoutParams.rightMargin = FZUtils.dp2px(context, 65);
            }
            mImgAvatar.setLayoutParams(layoutParams);
        }
    }

    @OnClick({R.id.tv_change_audio, R.id.tv_recommend, R.id.tv_replay, R.id.img_back, R.id.tv_replay_full_screen,
            R.id.tv_recommend_enhance, R.id.tv_follow, R.id.tv_back_home, R.id.tv_praise, R.id.tv_recommend_full_screen,
            R.id.layout_complete, R.id.layout_complete_fullscreen, R.id.btn_play_use_mobile_network})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // On a redirect the click is still reported to the Sensors auto-tracker before returning,
        // matching the call at the end of the normal path.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37644, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_change_audio://切换配音音频
                //神策打点
                try {
                FZSensorsTrack.trackEventWithPairs("Soundtrack_switching", "is_album", dubbingArt.isalbum, "album_title", dubbingArt.album_title,
                        "video_title", dubbingArt.course_title, "video_id", dubbingArt.course_id, "show_id", dubbingArt.id, "author_id", dubbingArt.uid
                        , "is_describe", !TextUtils.isEmpty(dubbingArt.info), "is_cooperate", dubbingArt.isCooperation());
                } catch (Exception e) {

                }
                // Switching is ignored while the player is null or idle, so the flag and label
                // only change when there is media whose mute state can follow.
                if (null != videoView && videoView.getState() != FZMediaConstants.STATE_IDLE) {
                    // Flag, mute state and label change together: from the initial true state a
                    // click sets mute false and the first label; the next click restores mute true
                    // and the second label.
                    if (dubAudioSelected) {
                        dubAudioSelected = false;
                        videoView.setMute(false);
                        mTvChangeAudio.setText("听配音");
                    } else {
                        dubAudioSelected = true;
                        videoView.setMute(true);
                        mTvChangeAudio.setText("听原音");
                    }
                }
                break;
            case R.id.tv_recommend://推荐高秀
            case R.id.tv_recommend_enhance://横屏一键推荐
                // Both recommend buttons share one listener call and differ only in which
                // analytics event they send.
                listener.onRecommendClick(dubbingArt);
                if (view.getId() == R.id.tv_recommend) {
                    trackClick("推荐高秀");
                } else {
                    trackLandscapeClick("一键推荐");
                }
                break;
            case R.id.tv_replay_full_screen://横屏重播
            case R.id.tv_replay://重播按钮
                // Replay seeks to 0 and starts, then hides the cover and both completion overlays
                // so the player is visible again in either orientation.
                videoView.setSeekContainsMedia(0);
                videoView.startOrPause(true);
                mImgBg.setVisibility(View.GONE);
                mLayoutComplete.setVisibility(View.GONE);
                mLayoutCompleteFullScreen.setVisibility(View.GONE);
                listener.onReplay();
                if (view.getId() == R.id.tv_replay) {
                    trackClick("重播");
                } else {
                    trackLandscapeClick("重播");
                }
                break;
            case R.id.img_back://返回按钮
                // img_back goes through the listener while tv_back_home goes straight to the
                // fragment.
                listener.onBackClick();
                break;
            case R.id.tv_back_home: //返回
                fragment.goBack();
                break;
            case R.id.tv_follow: //横屏关注
                trackLandscapeClick("关注");
                // Guests get no follow request and no UI change; only the analytics event above is
                // sent.
                if (!FZLoginManager.getInstance().isGuest()) { // 已登录，直接关注
                    presenter.followUser(String.valueOf(dubbingArt.uid));
                    // The local flag and label are updated at once without waiting for the
                    // presenter, using the same text and margins as updateFollowView's followed
                    // branch.
                    dubbingArt.is_following = 1;
                    mTvFollow.setText(dubbingArt.is_follow == 1 ? "相互关注" : "已关注");
                    mTvFollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mImgAvatar.getLayoutParams();
                    layoutParams.rightMargin = FZUtils.dp2px(context, dubbingArt.is_follow == 1 ? 70 : 60);
                    mImgAvatar.setLayoutParams(layoutParams);
                }
                break;
            case R.id.tv_praise: //点赞
                // Only logged-in users reach fragment.praise; the analytics event is sent either
                // way.
                showLoginIfNeeded();
                trackLandscapeClick("点赞");
                break;
            case R.id.tv_recommend_full_screen: //横屏我要配
                fragment.startDub("作品页横屏播放完成");
                trackLandscapeClick("我要配");
                break;
            case R.id.btn_play_use_mobile_network:
                // Stamping the current time records the user's consent to mobile data before
                // startPlayback checks isMobileNetTipExpired again.
                FZPreferenceHelper.getInstance().setUseMobileNetTip(System.currentTimeMillis());
                startPlayback();
                break;
        }
        // Reached for every handled view, including ids with no matching case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showLoginIfNeeded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37645, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!FZLoginManager.getInstance().isGuest()) {// 已登录，点赞
            fragment.praise();
        }
    }

    /**
     * Chooses between a mobile-data prompt and real playback, then chooses which URLs to feed the
     * player.
     */
    private void startPlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37643, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With an expired tip time and no Wi-Fi the prompt layout is shown and nothing plays; its
        // button re-enters here after updating the stored time.
        if (FZPreferenceHelper.getInstance().isMobileNetTipExpired() && !FZUtils.isWifiConnected(context)) {
            mLayoutUseMobileNetwork.setVisibility(View.VISIBLE);
        } else {
            mLayoutUseMobileNetwork.setVisibility(View.GONE);
            // A work with non-blank user audio plays the course video with that audio as a
            // separate track; a work with null or blank audio plays its own video with no separate
            // audio. For example, audio "  " trims to empty and takes the second branch.
            if (null != dubbingArt.audio && !dubbingArt.audio.trim().equals("")) {
                String mVideoUrl = dubbingArt.course_video;
                String mUserAudioUrl = dubbingArt.audio;
                // When course_is_blue is 1 the video URL comes from getDefaultVideoUrl instead of
                // course_video.
                if (dubbingArt.course_is_blue == 1) {
                    videoView.setupAndPlay(dubbingArt.getDefaultVideoUrl(context), mUserAudioUrl, dubbingArt.pic);
                } else {
                    videoView.setupAndPlay(mVideoUrl, mUserAudioUrl, dubbingArt.pic);
                }
            } else {
                String mVideoUrl = dubbingArt.video;
                videoView.setupAndPlay(mVideoUrl, null, dubbingArt.pic);
            }
        }
    }

    private void showVisibilityDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37634, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Text and left-button label both follow isShowHide, so one dialog serves both making a
        // work public and making it private.
        MainDialog.Builder builder = new MainDialog.Builder(context);
        builder.setTitleText("注意");
        builder.setContentText(dubbingArt.isShowHide() ?
                "配音作品设为公开后，将出现在个人首页，但无法再参与相关榜单和高手秀场。" :
                "配音作品设为私密后，相关的榜单数据和高手秀场记录将不再参与且不能恢复，确认设置吗？");
        builder.setShowButtons(true);
        // The confirm button toggles visibility through the presenter; the right button has a null
        // listener and only dismisses.
        builder.setLeftButton(dubbingArt.isShowHide() ? R.string.public_action : R.string.hide_action, view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37662, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            presenter.toggleHide();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        builder.setRightButton(R.string.cancel, null);
        MainDialog mainDialog = builder.build();
        mainDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_holder_show_dub_video_new;
    }

    /**
     * Shows a one-off guide bubble pointing at the given view, used for the definition control.
     */
    public void showGuide(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37653, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The 300 ms delay gives the view time to be laid out so getLocationOnScreen returns real
        // coordinates.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37677, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Returns when the context is not an Activity or it is finishing, since a popup
                // cannot be attached to a closing window.
                if (context instanceof Activity) {
                    if (((Activity) context).isFinishing()) return;
                } else {
                    return;
                }
                // create may return null, in which case no guide is shown.
                final FZGuidePopWin guidePopWin = FZGuidePopWin.create(context, "key_ft_show_super_video", R.drawable.ft_bg_show_super_video);
                if (null == guidePopWin) {
                    return;
                }
                final int location[] = new int[2];
                view.getLocationOnScreen(location);
                // The popup is first placed at the view's top-left, then moved once its own size
                // is known.
                guidePopWin.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1]);
                // Posting to the content view waits until the popup is measured, so getWidth below
                // is not zero.
                guidePopWin.contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37678, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Aligns the popup's right edge with the view's right edge and lifts it 30
                        // dp. Example: view at x=900 and 60 px wide, popup 300 px wide gives
                        // xOffset = 900 - (300 - 60) = 660.
                        int xOffset = location[0] - (guidePopWin.contentView.getWidth() - view.getWidth());
                        int yOffset = location[1] - FZUtils.dp2px(context, 30);
                        guidePopWin.update(xOffset, yOffset, -2, -2);
                    }
                });
            }
        }, 300);
    }

    /**
     * Builds a fresh player, inserts it into itemView and decorates its controls; bindDubbingArt
     * calls this before setting data and starting playback.
     */
    void initVideoView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37633, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        progressRatio = "0";
        // Removing the old player first keeps exactly one player in itemView and detaches the
        // close and praise icons, which must have no parent before being added again below.
        removeVideoView();
        // A screen taller than wide selects ORIENTATION_LANDSCAPE as the screen type, otherwise
        // ORIENTATION_PORTRAIT.
        boolean isVideoPortrait = FZUtils.getScreenWidth(context) < FZUtils.getScreenHeight(context);
        FZVideoView.Builder builder = new FZVideoView.Builder()
                .addIconMapping(FZMediaConstants.ACTION_SECONDARY, 0)
                .addIconMapping(FZMediaConstants.ACTION_MORE, R.drawable.ft_play_ic_squareshare_normal);
        // Auto-play is taken from shouldAutoPlay so a subclass can change it.
        builder.setAutoPlay(shouldAutoPlay());
        builder.setFitsSystem(true);
        builder.setEncrypted(true);
        builder.setScreenType(isVideoPortrait ? FZMediaConstants.ORIENTATION_LANDSCAPE : FZMediaConstants.ORIENTATION_PORTRAIT);
        builder.setDefinitionListener((definition, definitionName) -> {
            if (PatchProxy.proxy(new Object[]{definition, definitionName}, this, changeQuickRedirect, false, 37665, new Class[]{FZVideoDefinition.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // The chosen definition is saved before the try block, so it persists even if tracking
            // fails.
            FZVideoDefinitionUtils.getInstance().saveDefinition(definition);
            try {
                // Maps the three known definitions to their labels; any other value is sent as an
                // empty string.
                String definitionType = definition == FZVideoDefinition.STANDARD ? "标清" : definition == FZVideoDefinition.HEIGHT ? "高清" : definition == FZVideoDefinition.SUPER ? "超清" : "";
                TrackHelper.getInstance().getParams().put("click_location", "清晰度");
                TrackHelper.getInstance().send();
                FZSensorsTrack.trackEventWithPairs("definition_set_click", "definition_set_source", "作品页", "definition_type", definitionType,
                        "user_status", FZSensorsTrack.getUserStatus(), "is_super_definition", true, "is_album",
                        dubbingArt.isalbum == 1 ? "是" : "否", "album_title", dubbingArt.album_title, "video_title",
                        dubbingArt.course_title, "video_id", dubbingArt.course_id,
                        "video_difficulty", dubbingArt.dif_level, "is_cooperate", dubbingArt.isCooperation(),
                        "video_classify", dubbingArt.category + "", "event_attribute", dubbingArt.nature);
            } catch (Exception e) {

            }
        });
        builder.setVideoListener(new FZVideoViewListener() {
            @Override
            public void onViewClick(View view, int action) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(action)}, this, changeQuickRedirect, false, 37670, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (action == FZMediaConstants.ACTION_BACK) {
                    ((Activity) context).onBackPressed();
                } else if (action == FZMediaConstants.ACTION_MORE) {
                    // The menu layout depends on ownership: other users' works get the others
                    // layout and the owner's get the self layout, with isShowHide passed along.
                    // Item ids 100, 101 and 102 open the report page, return home, or open the
                    // visibility dialog.
                    new FZPopupWindow(context, (v, id) -> {
                        if (PatchProxy.proxy(new Object[]{v, new Integer(id)}, this, changeQuickRedirect, false, 37673, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (id == 100) {
                            // 举报
                            context.startActivity(WebViewActivity.createIntent(context, dubbingArt.show_report_url, context.getResources().getString(R.string.report_exceptionality)));
                            TrackHelper.getInstance().getParams().put("click_location", "举报作品");
                            TrackHelper.getInstance().send();
                        } else if (id == 101) {
                            // 返回首页
                            context.startActivity(FZMainActivity.createIntent(context, 0));
                            TrackHelper.getInstance().getParams().put("click_location", "回首页");
                            TrackHelper.getInstance().send();
                        } else if (id == 102) {
                            // 设为私密或设为公开
                            showVisibilityDialog();
                        }
                    }, dubbingArt.uid != FZLoginManager.getInstance().getUser().uid ? R.layout.ppw_dub_video_others : R.layout.ppw_dub_video_self,
                            dubbingArt.isShowHide()).showAtLeft(view);
                } else if (action == FZMediaConstants.ACTION_FULL_SCREEN) {
                    // 全屏播放按钮点击
                    TrackHelper.getInstance().getParams().put("click_location", "全屏播放");
                    TrackHelper.getInstance().send();
                }
            }

            @Override
            public void onStateChanged(int state) {
                if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 37671, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // On completion the overlay matching the current orientation is shown and the
                // cover is restored behind it before the listener is told.
                if (state == FZMediaConstants.STATE_COMPLETED) {
                    videoView.getFZVideoActionView().onPlayComplete();
                    if (FZAndroidUtils.isPortrait(context)) {
                        showCompleteLayout();
                    } else {
                        showFullScreenComplete();
                    }
                    mImgBg.setVisibility(View.VISIBLE);
                    listener.onPlayCompleted();
                } else if (state == FZMediaConstants.STATE_PREPARED) {
                    // Once prepared, playback resumes at the position kept in the shared view
                    // model, so a rebuilt player continues where it was; zero means start from the
                    // beginning.
                    if (viewModel.videoPosition > 0) {
                        videoView.setSeekContainsMedia((int) viewModel.videoPosition);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 37669, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The player is detached before logging so it stops after a failure; the message
                // goes both to the local log and to the exception upload.
                videoView.onDetach();
                FZLogger.error(FZLogger.createTag(tag), "作品视频播放出错：" + msg);
                ExceptionLogHelper.getInstance().uploadLog(ExceptionType.MEDIA.ordinal(), "作品视频播放出错：" + msg);
            }

            @Override
            public void onProgressChanged(int max, int progress) {
                if (PatchProxy.proxy(new Object[]{new Integer(max), new Integer(progress)}, this, changeQuickRedirect, false, 37672, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A zero max is skipped to avoid dividing by zero. Example: progress 30 of max 120
                // gives 0.25 and stores "0.25".
                if (max != 0) {
                    progressRatio = String.valueOf(new DecimalFormat("0.00").format((float) progress / max));
                }
            }

            @Override
            public void onPause() {

            }
        });

        videoView = builder.build(context);
        RelativeLayout layout = ((RelativeLayout) itemView);
        // Index 0 puts the player below the holder's other children, so the cover, completion
        // overlays and mobile-network prompt are drawn on top; -1 is MATCH_PARENT.
        layout.addView(videoView, 0, new RelativeLayout.LayoutParams(-1, -1));

        // Close and praise icons go into the player's own holder layout, so they move with the
        // player's controls and are cleared by removeVideoView.
        RelativeLayout mHolderLayout = videoView.getFZVideoActionView().holderLayout;

        closeIcon.setImageResource(R.drawable.ft_play_ic_voter_black);
        closeIcon.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37664, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            fragment.goBack();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        RelativeLayout.LayoutParams closeIconParams = new RelativeLayout.LayoutParams(-2, -2);
        closeIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        closeIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Both icons are vertically centered against the right edge; the 55 dp and 95 dp margins
        // place praise to the left of close.
        closeIconParams.rightMargin = FZUtils.dp2px(context, 55);
        mHolderLayout.addView(closeIcon, closeIconParams);

        praiseIcon.setImageResource(R.drawable.ft_play_ic_vote);
        praiseIcon.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37663, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            showLoginIfNeeded();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        RelativeLayout.LayoutParams praiseIconParams = new RelativeLayout.LayoutParams(-2, -2);
        praiseIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        praiseIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        praiseIconParams.rightMargin = FZUtils.dp2px(context, 95);
        mHolderLayout.addView(praiseIcon, praiseIconParams);

        // Hidden until the orientation observer reports landscape.
        closeIcon.setVisibility(View.GONE);
        praiseIcon.setVisibility(View.GONE);

        videoView.getFZVideoActionView().setReplayIcon(R.drawable.ft_play_ic_repeat_small, R.drawable.ft_play_ic_repeat_big);
        videoView.getFZVideoActionView().setPlayCenterIcon(R.drawable.ft_play_ic_pause_small);
        videoView.getFZVideoActionView().setFullScreenIcon(R.drawable.ic_full_small, R.drawable.ic_full_big);
        videoView.getFZVideoActionView().fullScreenView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        videoView.getFZVideoActionView().secondaryView.setVisibility(View.GONE);
        // The bottom bar gets a gradient from transparent to semi-opaque black at a 270° angle,
        // keeping controls readable over the video.
        videoView.getFZVideoActionView().bottomLayout.setBackground(
                new DrawableCreator.Builder().setGradientColor(Color.parseColor("#00000000"), Color.parseColor("#99000000"))
                        .setGradientAngle(270).build());
    }

    /**
     * Clears isBound before releasing so a later bindDubbingArt rebuilds; a null player throws
     * inside the try and is swallowed.
     */
    public void releaseVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37652, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            isBound = false;
            videoView.release();
        } catch (Exception e) {

        }
    }

    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37650, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != videoView) {
            videoView.pause();
        }
    }

    /**
     * Seeks to 0 and then detaches, so the next start begins from the beginning.
     */
    public void rewind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37654, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != videoView) {
            videoView.setSeekContainsMedia(0);
            videoView.onDetach();
        }
    }

    /**
     * Clears the holder layout, releases the player, hides it and removes it from itemView; the
     * videoView field still points at the released instance afterwards.
     */
    void removeVideoView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37635, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != videoView) {
            videoView.getFZVideoActionView().holderLayout.removeAllViews();
            videoView.release();
            videoView.setVisibility(View.GONE);
            RelativeLayout layout = ((RelativeLayout) itemView);
            layout.removeView(videoView);
        }
    }

    /**
     * Resumes the existing player if one was built; it does not rebuild or rebind.
     */
    public void resume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37649, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != videoView) {
            videoView.start(true);
        }
    }

    //横屏推送神策
    private void trackLandscapeClick(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 37648, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Landscape clicks carry the click position and a fixed page source, while trackClick
        // below sends only the position under a different event name.
        Map<String, Object> map = new HashMap<>();
        map.put("click_position", value);
        map.put("page_from", "作品页");
        FZSensorsTrack.trackEventMap("works_landscape_click", map);
    }

    private void trackClick(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 37647, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("click_position", value);
        FZSensorsTrack.trackEventMap("works_click", map);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37636, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        closeIcon = new ImageView(context);
        praiseIcon = new ImageView(context);

        // The cast requires the context to be a FragmentActivity; scoping to the activity shares
        // orientation, praise, follow and position state with the page's fragments.
        viewModel = new ViewModelProvider((FragmentActivity) context).get(ShowDubViewModel.class);

        if (null != fragment) {
            // Observed with the fragment as lifecycle owner, so updates stop when that fragment is
            // destroyed.
            viewModel.orientation.observe(fragment, integer -> {
                if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 37661, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only when a completion overlay is already up is it swapped for the other
                // orientation's version, so rotating mid-playback shows no overlay.
                if (mLayoutComplete.getVisibility() == View.VISIBLE || mLayoutCompleteFullScreen.getVisibility() == View.VISIBLE) {
                    if (integer == FZMediaConstants.ORIENTATION_LANDSCAPE) {
                        mLayoutComplete.setVisibility(View.GONE);
                        showFullScreenComplete();
                    } else {
                        mLayoutCompleteFullScreen.setVisibility(View.GONE);
                        showCompleteLayout();
                    }
                }

                if (integer == FZMediaConstants.ORIENTATION_LANDSCAPE) {
                    closeIcon.setVisibility(View.VISIBLE);
                    praiseIcon.setVisibility(View.VISIBLE);
                } else {
                    closeIcon.setVisibility(View.GONE);
                    praiseIcon.setVisibility(View.GONE);
                }
            });
        }

        viewModel.isPraised.observe((FragmentActivity) context, praised -> {
            if (PatchProxy.proxy(new Object[]{praised}, this, changeQuickRedirect, false, 37660, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            // Once praised, the text button is disabled so the same work cannot be praised twice
            // from it; the icon only shows the selected state.
            praiseIcon.setSelected(praised);
            mTvPraise.setSelected(praised);
            mTvPraise.setEnabled(!praised);
        });
        // Re-runs updateFollowView; it reads dubbingArt, so it assumes a work has been bound
        // before the first emission.
        viewModel.isFollowed.observe((FragmentActivity) context, followed -> {
            if (PatchProxy.proxy(new Object[]{followed}, this, changeQuickRedirect, false, 37659, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            updateFollowView();
        });

        mCustomLikeClickView.setIsShow(true);
        mCustomLikeClickView.setCallback(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37658, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // A double tap praises only when the state is null or false, so repeated double taps
            // send one praise; the event is tracked every time.
            if (null == viewModel.isPraised.getValue() || !viewModel.isPraised.getValue()) {
                fragment.praise();
            }
            if (FZAndroidUtils.isPortrait(context)) {
                trackClick("双击点赞");
            } else {
                trackLandscapeClick("双击点赞");
            }
        });
    }

    /**
     * 绑定数据
     * @param entity
     * @param action 大于0时绑定作品并播放，否则只显示封面
     */
    @Override
    public void bindData(Object entity, int action) {
        // A null entity returns immediately, as does a supported redirect.
        if (PatchProxy.proxy(new Object[]{entity, new Integer(action)}, this, changeQuickRedirect, false, 37640, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported || null == entity) {
            return;
        }
        // Only a DubbingArt can play; the two home-page show types only load their cover and tear
        // down any player.
        if (entity instanceof DubbingArt) {
            this.dubbingArt = (DubbingArt) entity;
            FZImageLoadHelper.create().loadImage(context, mImgBg, dubbingArt.pic, R.drawable.ft_general_squarepic, R.drawable.ft_general_squarepic);
            // A positive action binds and plays, zero or less just shows the cover and removes the
            // player. Example: action 1 starts playback, action 0 leaves the cover.
            if (action > 0) {
                bindDubbingArt(dubbingArt);
            } else {
                mImgBg.setVisibility(View.VISIBLE);
                mTexTag.setVisibility(View.GONE);
                removeVideoView();
            }
        } else if (entity instanceof FZHomeShowModuleWrapper.Show) {
            FZImageLoadHelper.create().loadImage(context, mImgBg, ((FZHomeShowModuleWrapper.Show) entity).pic, R.drawable.ft_general_squarepic, R.drawable.ft_general_squarepic);
            mImgBg.setVisibility(View.VISIBLE);
            mTexTag.setVisibility(View.GONE);
            removeVideoView();
        } else if (entity instanceof FZHomeWrapper.BestShow) {
            FZImageLoadHelper.create().loadImage(context, mImgBg, ((FZHomeWrapper.BestShow) entity).pic, R.drawable.ft_general_squarepic, R.drawable.ft_general_squarepic);
            mImgBg.setVisibility(View.VISIBLE);
            mTexTag.setVisibility(View.GONE);
            removeVideoView();
        }
    }

    /**
     * Public entry point that binds a work and starts playback; it does nothing while isBound is
     * true.
     */
    public void bindDubbingArt(DubbingArt art) {
        if (PatchProxy.proxy(new Object[]{art}, this, changeQuickRedirect, false, 37642, new Class[]{DubbingArt.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception during binding is swallowed, and isBound stays true if it was already set,
        // so the next bind is skipped until something clears it.
        try {
            if (!isBound) {
                isBound = true;
                this.dubbingArt = art;
                mImgBg.setVisibility(View.GONE);

                if (dubbingArt.isVipCourse()) {
                    mTexTag.setVisibility(View.GONE);
                } else {
                    mTexTag.setVisibility(View.GONE);
                }
                mTvChangeAudio.setVisibility(View.VISIBLE);

                // The player must be built before the title, data and playback calls below, which
                // all use videoView.
                initVideoView();

                // VIP works show the author's avatar and nickname as watermark; others show the
                // default resource and a fixed slogan.
                if (dubbingArt.isVip()) {
                    LoaderOptions options = new CircleLoaderOptions();
                    options.placeholder(R.drawable.ft_main_home_beebtn);
                    options.error(R.drawable.ft_main_home_beebtn);
                    options.url(dubbingArt.avatar);
                    ImageLoader.getInstance().load(mImgWaterMark, options);
                    mTvWaterMark.setText(dubbingArt.nickname);
                } else {
                    LoaderOptions options = new CircleLoaderOptions();
                    options.placeholder(R.drawable.ft_main_home_beebtn);
                    options.error(R.drawable.ft_main_home_beebtn);
                    options.resource(R.drawable.ft_main_home_beebtn);
                    ImageLoader.getInstance().load(mImgWaterMark, options);
                    mTvWaterMark.setText("英语学习从未如此有趣");
                }

                videoView.setVideoTitle(dubbingArt.course_title);
                // Data set on the player includes the definitions that showGuide points at.
                videoView.setVideoDatas(art.getFZVideoData());

                // The definition guide is shown only when getNetworkType returns 0 and the course
                // is flagged course_is_blue.
                if (NetworkUtils.getNetworkType(context) == 0
                        && this.dubbingArt.course_is_blue == 1) {
                    showGuide(videoView.getFZVideoActionView().definitionView);
                }
                startPlayback();

                if (null != wrapperFragment) {
                    wrapperFragment.setGuideViews(mTvChangeAudio, null);
                    wrapperFragment = null;
                }

                // Adapter, layout manager and decoration are set up once; later binds reuse them,
                // and showFullScreenComplete replaces the items.
                if (null == recommendAdapter) {
                    recommendAdapter = new CommonRecyclerAdapter<MoreShow>() {
                        public ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public BaseViewHolder<MoreShow> createItemViewHolder(int viewType) {
                            PatchProxyResult proxy = null;
                            proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 37674, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                            if (proxy.isSupported) {
                                return (BaseViewHolder) proxy.result;
                            }
                            return new RecommendVH();
                        }
                    };
                    // Clicking a recommended work switches this cell to it: the presenter
                    // refreshes, the overlay and cover hide, isBound is cleared so the bind below
                    // is not skipped, and the click is tracked.
                    recommendAdapter.setOnItemClickListener((v, position) -> {
                        if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 37657, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        MoreShow show = recommendAdapter.getItem(position);
                        if (null != show) {
                            presenter.refresh(show.getId());
                            mLayoutCompleteFullScreen.setVisibility(View.GONE);
                            mImgBg.setVisibility(View.GONE);
                            isBound = false;
                            initVideoView();
                            bindDubbingArt(show.getEntity());
                            trackShowClick(show, "点击");
                        }
                    });

                    mRvRecommendShow.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    mRvRecommendShow.addItemDecoration(new RecyclerView.ItemDecoration() {
                        public ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 37675, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // First item gets a 30 dp left inset, every item a 16 dp right inset.
                            // Example: position 0 gives left 30 dp and right 16 dp, position 3
                            // gives left 0 and right 16 dp.
                            outRect.set(FZUtils.dp2px(context, parent.getChildLayoutPosition(view) == 0 ? 30 : 0), 0, FZUtils.dp2px(context, 16), 0);
                        }
                    });
                    mRvRecommendShow.setAdapter(recommendAdapter);
                }

                // Initial praise state comes from the work's is_support flag; the isPraised
                // observer may override it later.
                mTvPraise.setSelected(dubbingArt.is_support == 1);
            }
        } catch (Exception e) {

        }
    }

    //神策曝光和点击打点
    private void trackShowClick(MoreShow show, String value) {
        if (PatchProxy.proxy(new Object[]{show, value}, this, changeQuickRedirect, false, 37646, new Class[]{MoreShow.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Exposure and click events share this method and differ only in the behaviour value.
        map.put("nterbehavior", value);
        map.put("qpy_user_id", show.getUid());
        map.put("show_id", show.getId());
        map.put("course_id", show.getCourseId());
        map.put("course_title", show.getTitle());
        map.put("page_from", "作品页");
        FZSensorsTrack.trackEventMap("works_landscape_show_click", map);
    }

    /**
     * Clears isBound on any call so a later bind restarts playback; only visible == true also
     * tears down the player.
     */
    public void setUserVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37651, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            isBound = false;
            if (visible) {
                // After 300 ms the player is removed and the cover restored, leaving the cell in
                // its cover-only state until bound again.
                mTexTag.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37676, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        removeVideoView();
                        mImgBg.setVisibility(View.VISIBLE);
                        mTvChangeAudio.setVisibility(View.GONE);
                        mTexTag.setVisibility(View.GONE);
                    }
                }, 300);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Must be set before bindDubbingArt for the guide hand-off to happen; it is cleared after one
     * use.
     */
    public void setWrapperFragment(FZShowDubWrapperFragment wrapperFragment) {
        this.wrapperFragment = wrapperFragment;
    }

    /**
     * Overridable hook read by initVideoView for the builder's auto-play setting; here it always
     * returns true.
     */
    public boolean shouldAutoPlay() {
        return true;
    }

    // 监听视频状态接口
    public interface VideoListener {
        // 重播按钮点击
        void onReplay();

        // 点击推荐按钮
        void onRecommendClick(DubbingArt artSpecial);

        // 播放完成
        void onPlayCompleted();

        // 返回按钮点击
        void onBackClick();
    }
}
