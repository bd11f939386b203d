/*
 * Draws the end-of-playback overlay of a video player. It stays hidden until the player reports
 * the completed state, then shows a portrait or landscape layout depending on full screen.
 * bindData loads the cover, avatar, watermark, like, follow and recommend states from one
 * WorksFollowEntity, and showOtherWorks fills a horizontal list of other works. A single onClick
 * routes every button to replay, leaving full screen, recommend, like, follow, share or dub. It
 * updates local state, forwards the action to the registered Callback and records a tracking
 * event. Services arrive by ARouter injection in the constructors, and attach must supply the
 * ControlWrapper before playback events or clicks arrive.
 */
package videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.ui.view.ShareHorizontalDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.R;
import com.fz.module.dub.common.ToastShareCallback;
import com.fz.module.dub.data.entity.MoreShowEntity;
import com.fz.module.dub.follow.data.OtherDubWorksEntity;
import com.fz.module.dub.follow.event.EventPlayNextVideo;
import com.fz.module.dub.follow.viewholder.OtherDubWorksViewHolder;
import com.fz.module.dub.showDetail.bean.VideoData;
import com.fz.module.dub.utils.DubUtils;
import com.fz.module.dub.works.FZShowMiniProgramShareVH;
import com.fz.module.dub.works.FZShowMiniShareEntity;
import com.fz.module.dub.works.data.FromEntity;
import com.fz.module.dub.works.data.WorksFollowEntity;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.hjq.toast.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import videoplayer.controller.ControlWrapper;
import videoplayer.controller.IControlComponent;
import videoplayer.util.PlayerUtils;

/**
 * 播放结束界面
 */
public class CompleteView extends FrameLayout implements IControlComponent, View.OnClickListener {

    /**
     * Set by attach. onClick, onPlayStateChanged and onPlayerStateChanged use it without a null
     * check.
     */
    private ControlWrapper controlWrapper;
    private ImageView replayImage;
    private ImageView replayImageHor;
    private ImageView coverImage;
    private ImageView dubImage;
    private ImageView headImage;
    /**
     * Only one of verticalLayout and horizontalLayout is visible at a time: vertical outside full
     * screen, horizontal in full screen.
     */
    private ConstraintLayout verticalLayout;
    private ConstraintLayout horizontalLayout;
    private ConstraintLayout followLayout;
    private TextView masterShowText;
    private TextView masterShowTextHor;
    /**
     * Portrait and landscape recommend groups are shown or hidden together by
     * updateRecommendState.
     */
    private Group recommendGroup;
    private Group recommendGroupHor;
    /**
     * Hidden when showOtherWorks gets an empty list and shown once it has items.
     */
    private Group bottomOtherGroup;
    private TextView replayText;
    private TextView recommendText;
    private ImageView addFollowImage;
    private TextView addFollowText;
    private ImageView zanImage;
    private ConstraintLayout zanLayout;
    private ConstraintLayout shareLayout;

    private TextView replayTextHor;
    private ImageView recommendImageHor;
    private TextView waterMarkText;
    private ImageView waterMarkImage;
    private ImageView headImageType;
    private ImageView stopFullscreenImage;
    /**
     * Sized to the cutout height in onPlayerStateChanged and visible only in landscape.
     */
    private Space rightSpace;
    private RecyclerView recyclerView;

    /**
     * Set by bindData. Share, like, follow and the callbacks read it, so bindData must run before
     * those buttons are tapped.
     */
    private WorksFollowEntity worksEntity;
    private Context context;
    /**
     * Optional. Every use is guarded by a null check.
     */
    private Callback callback;
    /**
     * Kept so that a player state change can dismiss a dialog that is still open.
     */
    private ShareHorizontalDialog shareDialog;
    /**
     * Holds the off-screen share card built by setupMiniProgramShare, which captureShareBitmap
     * later renders.
     */
    private FZShowMiniProgramShareVH miniProgramShareHolder;
    /**
     * Page origin passed into next-video events and into trackClick and trackShow, which read it
     * without a null check.
     */
    private FromEntity fromEntity;

    /**
     * Package-private so that the generated injector in the same package can assign it.
     */
    @Autowired(name = "/dependenceDub/Dub")
    DubDependence mDubDependence;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name =  "/serviceTrack/track")
    TrackService mTrackService;

    /**
     * Each constructor repeats the same setup: inject services, start hidden, inflate the layout
     * into this view, then find and wire the children. stopFullscreenImage is found before
     * bindSecondaryViews because that method registers a click listener on it.
     */
    public CompleteView(@NonNull Context context) {
        super(context);
        // Injection runs first so that the services exist before any view code can touch them.
        ARouter.getInstance().inject(this);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.module_dub_dkplayer_layout_complete_view, this, true);
        stopFullscreenImage = findViewById(R.id.stop_fullscreen);
        bindViews();
        bindSecondaryViews();
        // A clickable view consumes touches, so taps on the overlay do not fall through to the
        // player beneath it.
        setClickable(true);
        this.context = context;
    }

    /**
     * Same setup as the one-argument constructor, used when inflating from XML with attributes.
     */
    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ARouter.getInstance().inject(this);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.module_dub_dkplayer_layout_complete_view, this, true);
        stopFullscreenImage = findViewById(R.id.stop_fullscreen);

        bindViews();
        bindSecondaryViews();
        setClickable(true);
        this.context = context;
    }

    /**
     * Same setup again, also passing a default style attribute.
     */
    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ARouter.getInstance().inject(this);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.module_dub_dkplayer_layout_complete_view, this, true);
        stopFullscreenImage = findViewById(R.id.stop_fullscreen);

        bindViews();
        bindSecondaryViews();
        setClickable(true);
        this.context = context;
    }

    /**
     * Stores the work and its page origin, then refreshes every data-driven part of the overlay.
     * getVideoData() must be non-null. The follow and recommend checks call equals on the uid,
     * follow state and type, so those must be non-null as well.
     */
    public void bindData(WorksFollowEntity worksFollowEntity, FromEntity fromEntity) {
        worksEntity = worksFollowEntity;
        this.fromEntity = fromEntity;
        LoaderOptions coverOptions = new LoaderOptions();
        coverOptions.setUrl(worksFollowEntity.getVideoData().getCover());
        coverOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.FIT_CENTER});
        ImageLoader.getInstance().load(coverImage, coverOptions);

        LoaderOptions headOptions = new LoaderOptions();
        headOptions.setUrl(worksFollowEntity.getVideoData().getHead());
        headOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        // The placeholder is a drawable resource id.
        headOptions.setPlaceholderResId(R.drawable.img_default_avatar);
        // Rounds the avatar by 100dp converted to pixels, so 300px on a 3x density screen.
        headOptions.setRoundRadius(FZUtils.dpToPx(context, 100));
        ImageLoader.getInstance().load(headImage, headOptions);

        // The order of these refreshes does not matter; each one touches only its own views.
        updateZanIcon(worksEntity);
        updateFollowState(worksFollowEntity);
        updateRecommendState(worksFollowEntity.getVideoData());
        loadWaterMark(worksFollowEntity.getVideoData());
        setHeadType(worksFollowEntity.getVideoData());
    }

    /**
     * Chooses the done or white like icon from isZanEd. praise sets the done icon directly rather
     * than calling this.
     */
    private void updateZanIcon(WorksFollowEntity worksEntity) {
        if (worksEntity.isZanEd()) {
            zanImage.setImageResource(R.mipmap.module_dub_icon_zan_done);
        } else {
            zanImage.setImageResource(R.mipmap.module_dub_icon_zan_white);
        }
    }

    /**
     * Finds the like, follow, share, dub and landscape controls and sends each one's clicks to
     * onClick, which tells them apart by reference.
     */
    private void bindViews() {
        headImage = findViewById(R.id.head_image);
        followLayout = findViewById(R.id.follow_layout);
        zanLayout = findViewById(R.id.zan_layout);
        zanImage = findViewById(R.id.zan_image);
        TextView otherShowText = findViewById(R.id.title_other_person);
        shareLayout = findViewById(R.id.share_layout);

        dubImage = findViewById(R.id.dub_image);
        replayImageHor = findViewById(R.id.replay_image_hor);
        replayTextHor = findViewById(R.id.tv_replay_hor);
        recommendImageHor = findViewById(R.id.recommend_image_hor);
        masterShowTextHor = findViewById(R.id.tv_master_show_hor);
        recommendGroupHor = findViewById(R.id.group_recommend_hor);
        recyclerView = findViewById(R.id.recycle_view);
        addFollowText = findViewById(R.id.add_follow_text);
        bottomOtherGroup = findViewById(R.id.bottom_other_view);
        addFollowImage = findViewById(R.id.add_follow_image);
        rightSpace = findViewById(R.id.right_space);

        shareLayout.setOnClickListener(this);
        replayTextHor.setOnClickListener(this);
        replayImageHor.setOnClickListener(this);
        recommendImageHor.setOnClickListener(this);
        masterShowTextHor.setOnClickListener(this);
        zanLayout.setOnClickListener(this);
        dubImage.setOnClickListener(this);
        followLayout.setOnClickListener(this);

        // The list is built here, so the adapter exists before showOtherWorks can fill it.
        setupRecyclerView();
    }

    private CommonRecyclerAdapter<OtherDubWorksEntity> otherWorksAdapter;

    /**
     * Builds a horizontal list of OtherDubWorksViewHolder rows. Tapping a row posts an
     * EventPlayNextVideo carrying that work's show id and records a click through trackShow.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        otherWorksAdapter = new CommonRecyclerAdapter<OtherDubWorksEntity>() {
            @Override
            public BaseViewHolder<OtherDubWorksEntity> createItemViewHolder(int viewType) {
                return new OtherDubWorksViewHolder();
            }
        };
        otherWorksAdapter.setOnItemClickListener((view, position) -> {
            OtherDubWorksEntity worksFollowEntity = otherWorksAdapter.getItem(position);
            // A null item ends the tap with no event and no tracking.
            if (worksFollowEntity == null) {
                return;
            }
            // Playing the chosen work is left to subscribers of EventPlayNextVideo on the default
            // bus.
            EventBus.getDefault().post(new EventPlayNextVideo(worksFollowEntity.getShowId(), fromEntity));
            trackShow("点击", worksFollowEntity.getUid(), worksFollowEntity.getShowId(),
                    worksFollowEntity.getCourseId(), worksFollowEntity.getTitle());
        });
        recyclerView.setAdapter(otherWorksAdapter);
    }

    /**
     * Finds the cover, watermark, portrait replay and recommend views and the two layout
     * containers. It wires the portrait controls and the exit-full-screen button to onClick.
     */
    private void bindSecondaryViews() {
        coverImage = findViewById(R.id.img_cover);
        waterMarkImage = findViewById(R.id.img_water_mark);
        waterMarkText = findViewById(R.id.tv_water_mark);
        replayImage = findViewById(R.id.replay_image);
        replayText = findViewById(R.id.tv_replay);
        headImageType = findViewById(R.id.head_type);
        recommendText = findViewById(R.id.recommend_text);
        masterShowText = findViewById(R.id.tv_master_show);
        recommendGroup = findViewById(R.id.group_recommend);
        verticalLayout = findViewById(R.id.complete_vertical);
        horizontalLayout = findViewById(R.id.complete_horizontal);
        replayImage.setOnClickListener(this);
        replayText.setOnClickListener(this);
        stopFullscreenImage.setOnClickListener(this);
        masterShowText.setOnClickListener(this);
        recommendText.setOnClickListener(this);
    }

    /**
     * Returns the dependence's isAgreed flag. showShareDialog reads it once when building the item
     * list and again on each WeChat tap.
     */
    private boolean isMiniProgramEnabled() {
        return mDubDependence.isAgreed();
    }

    /**
     * Builds one ShareEntity from the current work and opens a horizontal share dialog. Its lambda
     * maps each tapped item to a channel code and a tracking label. The same entity object is
     * changed in place on every tap, so a change made for one channel stays for later taps in that
     * dialog.
     */
    private void showShareDialog() {
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.imageUrl = worksEntity.getVideoData().getCover();
        shareEntity.targetUrl = worksEntity.getShareUrl();
        shareEntity.summary = worksEntity.getVideoData().getTitle();
        // The title combines the work's source with the count in userShows. Locale.CHINA fixes how
        // the arguments are formatted.
        shareEntity.title = String.format(Locale.CHINA, "%s已经坚持配音%s个了，口语越来越流利啦！",
                worksEntity.getVideoData().getSource(), worksEntity.userShows);

        List<ShareDialog.ShareItem> shareItemList = new ArrayList<>();
        shareItemList.add(ShareDialog.ShareItem.WECHAT);
        // The mini program item is added only when isMiniProgramEnabled returns false.
        if (!isMiniProgramEnabled()) {
            shareItemList.add(ShareDialog.ShareItem.WECHAT_MINI_PROGRAM);
        }
        shareItemList.add(ShareDialog.ShareItem.FRIENDS);
        shareItemList.add(ShareDialog.ShareItem.QQ);
        shareItemList.add(ShareDialog.ShareItem.QZONE);
        shareItemList.add(ShareDialog.ShareItem.WEIBO);
        shareItemList.add(ShareDialog.ShareItem.GROUP);
        shareItemList.add(ShareDialog.ShareItem.DINGDING);
        shareDialog = new ShareHorizontalDialog(context, shareItem -> {
            // GROUP leaves type at -1, so the tracking and sharing after the switch are skipped
            // for it.
            int type = -1;
            String key = "";
            switch (shareItem) {
                case WECHAT:
                    // When isMiniProgramEnabled is true, a WeChat friend share is flagged as type
                    // 3 and therefore takes the mini program path below.
                    if (isMiniProgramEnabled()) {
                        shareEntity.type = 3;
                    }
                    type = 3;
                    key = "微信好友";
                    break;
                case FRIENDS:
                    // Moments gets its own title, which is also copied into the summary.
                    shareEntity.summary = shareEntity.title = String.format("快来围观%s的配音作品：%s，你也来试试吧",
                            worksEntity.getVideoData().getSource(), worksEntity.getVideoData().getTitle());
                    type = 4;
                    key = "微信朋友圈";
                    break;
                case WECHAT_MINI_PROGRAM:
                    shareEntity.type = 3;
                    type = 3;
                    key = "微信小程序";
                    break;
                case WEIBO:
                    type = 5;
                    key = "微博";
                    break;
                case DINGDING:
                    type = 7;
                    key = "钉钉";
                    break;
                case QQ:
                    type = 1;
                    key = "QQ";
                    break;
                case QZONE:
                    type = 2;
                    key = "QQ空间";
                    break;
                case GROUP:
                    // GROUP opens the practice screen instead of sharing. The context must be an
                    // Activity or the cast throws ClassCastException.
                    mDubDependence.openPractice((Activity) context,
                            worksEntity.getShowId(), worksEntity.getVideoData().getCover(), worksEntity.getShowUid(),
                            worksEntity.getShowRole(), worksEntity.getRole(), worksEntity.getName(),
                            worksEntity.getCourseTitle(), worksEntity.getCooperateName(), worksEntity.getCooperateId(),
                            worksEntity.getCooperateUid());
                    break;
            }

            if (type > 0) {
                // trackShare files the course id under video_id and the show id under share_id.
                trackShare(worksEntity.getCourseId(), worksEntity.getShowId(), key);
                // WeChat shares flagged as type 3 go out as a mini program card
                if (type == 3 && shareEntity.type == 3) {
                    ToastUtils.show("正在处理分享内容..");
                    setupMiniProgramShare(shareEntity);
                } else {
                    ShareProxy.getInstance().share(context, type, shareEntity, new ToastShareCallback(context));
                }
            }
        }, shareItemList);
        shareDialog.show();
    }

    /**
     * Inflates a share card, binds the work's cover, title and counts to it, and adds it invisibly
     * to this view. The holder later calls back to fill a WeChat mini program object, render the
     * card to a bitmap and share it with channel code 3.
     */
    private void setupMiniProgramShare(ShareEntity shareEntity) {
        miniProgramShareHolder = new FZShowMiniProgramShareVH(() -> {
            WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
            wxMiniProgramObject.webpageUrl = shareEntity.targetUrl;
            wxMiniProgramObject.miniprogramType = 0;
            wxMiniProgramObject.userName = worksEntity.getMiniId();
            wxMiniProgramObject.path = worksEntity.getMiniPath();
            shareEntity.miniProgramObject = wxMiniProgramObject;
            shareEntity.bitmap = captureShareBitmap();

            ShareProxy.getInstance().share(context, 3, shareEntity, new ToastShareCallback(context) {
                @Override
                public void onSuccess() {
                    super.onSuccess();
                }
            });
        });
        miniProgramShareHolder.attach(LayoutInflater.from(context)
                .inflate(miniProgramShareHolder.getLayoutId(), this, false));

        FZShowMiniShareEntity fzShowMiniShareEntity = new FZShowMiniShareEntity(
                worksEntity.getVideoCover(), worksEntity.getCourseTitle(),
                worksEntity.getPraiseCount(), DubUtils.formatCountUnits(Integer.parseInt(worksEntity.getViews())),
                FZUtils.formatCount(worksEntity.getFans()), worksEntity.getName(), worksEntity.getHead());
        miniProgramShareHolder.bindData(fzShowMiniShareEntity, 0);
        // INVISIBLE hides the card while it stays attached, so it can be rendered when the holder
        // calls back.
        miniProgramShareHolder.getItemView().setVisibility(INVISIBLE);
        addView(miniProgramShareHolder.getItemView());
    }

    /**
     * setupMiniProgramShare must run first, because this reads miniProgramShareHolder.
     */
    private Bitmap captureShareBitmap() {
        return captureView(miniProgramShareHolder.getItemView());
    }

    /**
     * Renders a view to a bitmap through the drawing cache. It measures the view without limits,
     * lays it out in a 5:4 box, copies the cache and then turns the cache off.
     */
    private Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        // UNSPECIFIED in both directions lets the view report its natural size, so the measured
        // width comes from its own content.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int width = view.getMeasuredWidth();
        // Height is four fifths of the measured width; for example, width 500 gives height 400 and
        // width 750 gives 600, with integer division truncating.
        view.layout(0, 0, width, width * 400 / 500);
        view.buildDrawingCache(true);
        // The copy is taken before the cache is disabled on the next line, so this step must come
        // first.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Sends a "share" event with the fixed classify label, two ids and the channel label chosen in
     * showShareDialog.
     */
    private void trackShare(String id, String muid, String format) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("share_classify", "作品横屏播放");
        attrs.put("video_id", id);
        attrs.put("share_id", muid);
        attrs.put("share_manner", format);
        mTrackService.track("share", attrs);
    }

    /**
     * Records which overlay button was tapped, together with the page origin, so fromEntity must
     * already be set.
     */
    private void trackClick(String position) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("page_from", fromEntity.getPageFrom());
        attrs.put("click_position", position);
        mTrackService.track("works_landscape_click", attrs);
    }

    /**
     * Records either an exposure or a click on an other-work item. The first argument is the
     * behaviour label, and the rest identify the work.
     */
    private void trackShow(String interbehavior, String qpy_user_id, String show_id, String course_id, String course_title) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("nterbehavior", interbehavior);
        attrs.put("qpy_user_id", qpy_user_id);
        attrs.put("show_id", show_id);
        attrs.put("course_id", course_id);
        attrs.put("course_title", course_title);
        attrs.put("page_from", fromEntity.getPageFrom());
        mTrackService.track("works_landscape_show_click", attrs);
    }

    /**
     * Calls toggleFullScreen for the hosting Activity, which switches the current full-screen
     * mode. It is used after the login prompt from like or follow.
     */
    private void stopFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        controlWrapper.toggleFullScreen(activity);
    }

    /**
     * Identifies the tapped view by reference and runs its action. Every path reaches
     * SensorsDataAutoTrackHelper.trackViewOnClick; the login early returns call it themselves
     * before returning.
     */
    @Override
    public void onClick(View v) {
        if (v == replayImage || v == replayText || v == replayTextHor || v == replayImageHor) {
            // Replay always goes to the ControlWrapper. The callback and the replay tracking event
            // run only when a callback is set, unlike the recommend and dub buttons, which track
            // regardless.
            controlWrapper.replay(true);
            if (callback != null) {
                callback.onReplayClick(worksEntity);
                trackClick("重播");
            }
        } else if (v == stopFullscreenImage) {
            // Outside full screen this button does nothing.
            if (controlWrapper.isFullScreen()) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && !activity.isFinishing()) {
                    // Orientation is forced to portrait before leaving full screen, and only for
                    // an Activity that exists and is not finishing. The next-video event with an
                    // empty show id is posted in either case.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    controlWrapper.stopFullScreen();
                }
                EventBus.getDefault().post(new EventPlayNextVideo("", fromEntity));
            }
        } else if (v == masterShowText || v == recommendText || v == masterShowTextHor || v == recommendImageHor) {
            if (callback != null) {
                callback.onRecommendClick(worksEntity.getShowId());
            }
            trackClick("一键推荐");
        } else if (v == zanLayout) {
            // When the user is not logged in, it asks for login and switches full screen, skipping
            // the like, the callback and the tracking.
            if (!mUserService.isLogin()) {
                mUserService.checkLogin(context);
                stopFullScreen();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // praise updates local state before the callback, so the callback sees isZanEd as true
            // and the incremented count.
            praise();

            if (callback != null) {
                callback.onZanClick(worksEntity);
            }
            trackClick("点赞");
        } else if (v == shareLayout) {
            showShareDialog();
        } else if (dubImage == v) {
            if (callback != null) {
                callback.onDubClick(worksEntity);
            }
            trackClick("我要配");
        } else if (v == followLayout) {
            if (!mUserService.isLogin()) {
                mUserService.checkLogin(context);
                stopFullScreen();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // follow updates local state first, so the callback gets the entity already marked as
            // followed.
            follow();
            if (callback != null) {
                callback.onFollowClick(worksEntity);
            }
            trackClick("关注");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Implemented by the host to act on the overlay's buttons. Every method receives the bound
     * work except onRecommendClick, which gets only its show id.
     */
    public interface Callback {
        void onReplayClick(WorksFollowEntity worksEntity);

        void onZanClick(WorksFollowEntity worksEntity);

        void onDubClick(WorksFollowEntity worksEntity);

        void onFollowClick(WorksFollowEntity worksEntity);

        void onRecommendClick(String showId);
    }

    /**
     * Hands over the ControlWrapper. This must happen before any play state change or click
     * arrives.
     */
    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    /**
     * Returns this overlay as the view that the controller adds.
     */
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    /**
     * Shows the overlay only in the completed state and hides it for any other state, so a replay
     * hides it again. The layout matches the current full-screen mode, and bringToFront draws it
     * above sibling components.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        // 5: playback completed
        if (playState == 5) {
            setVisibility(VISIBLE);
            if (!controlWrapper.isFullScreen()) {
                verticalLayout.setVisibility(VISIBLE);
                horizontalLayout.setVisibility(GONE);
            } else {
                verticalLayout.setVisibility(GONE);
                horizontalLayout.setVisibility(VISIBLE);
            }
            stopFullscreenImage.setVisibility(controlWrapper.isFullScreen() ? VISIBLE : GONE);
            bringToFront();
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Swaps layouts on entering or leaving full screen, reloads the cover for the new layout and
     * closes any open share dialog. On displays with a cutout it then pads the controls around the
     * cutout.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        // 11: full screen, 10: normal
        if (playerState == 11) {
            stopFullscreenImage.setVisibility(VISIBLE);
            verticalLayout.setVisibility(GONE);
            horizontalLayout.setVisibility(VISIBLE);
        } else if (playerState == 10) {
            stopFullscreenImage.setVisibility(GONE);
            verticalLayout.setVisibility(VISIBLE);
            horizontalLayout.setVisibility(GONE);
        }

        // Before bindData has run there is no cover to reload.
        if (worksEntity != null) {
            LoaderOptions coverOptions = new LoaderOptions();
            coverOptions.setUrl(worksEntity.getVideoData().getCover());
            coverOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.FIT_CENTER});
            ImageLoader.getInstance().load(coverImage, coverOptions);
        }

        if (shareDialog != null) {
            shareDialog.dismiss();
        }

        // Without a hosting Activity the cutout adjustment is skipped.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        if (controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) stopFullscreenImage.getLayoutParams();
            ConstraintLayout.LayoutParams rightParams = (ConstraintLayout.LayoutParams) rightSpace.getLayoutParams();
            // The right spacer is as wide as the cutout height, but it is shown only in landscape.
            rightParams.width = cutoutHeight;
            rightSpace.setLayoutParams(rightParams);
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                lp.setMargins(0, 0, 0, 0);
                rightSpace.setVisibility(GONE);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                // In landscape the exit button gets a left margin equal to the cutout height, for
                // example 80px of margin for an 80px cutout. Portrait and reverse landscape clear
                // the margin.
                lp.setMargins(cutoutHeight, 0, 0, 0);
                rightSpace.setVisibility(VISIBLE);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                lp.setMargins(0, 0, 0, 0);
                rightSpace.setVisibility(GONE);
            }
        }
    }

    @Override
    public void setProgress(int currentPosition, int duration) {

    }

    @Override
    public void onLockStateChanged(boolean isDragging) {

    }

    /**
     * Replaces any earlier callback. Passing null turns off every callback, and with it the replay
     * tracking.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Marks the work as followed locally only when it is neither followed nor mutual, then
     * refreshes the label. A null follow state throws NullPointerException.
     */
    private void follow() {
        if (!worksEntity.getFollowState().equals("follow_state_followed")
                && !worksEntity.getFollowState().equals("follow_state_follow_each")) {
            worksEntity.setFollowState("follow_state_followed");
            updateFollowState(worksEntity);
        }
    }

    /**
     * Likes a work at most once. For an unliked work, the count string is parsed, with null or
     * empty counted as 0, raised by one and stored back; for example "12" becomes "13". The icon
     * then switches to done.
     */
    private void praise() {
        if (worksEntity.isZanEd()) {
            return;
        }

        int praise = 0;
        if (!FZUtils.isNullOrEmpty(worksEntity.getZanNum())) {
            // A count that is not numeric throws NumberFormatException before any state changes.
            praise = Integer.parseInt(worksEntity.getZanNum());
        }
        worksEntity.setZanEd(true);
        zanImage.setImageResource(R.mipmap.module_dub_icon_zan_done);
        worksEntity.setZanNum(String.valueOf(++praise));
    }

    /**
     * Converts each MoreShowEntity into an OtherDubWorksEntity, records an exposure for each one
     * and shows the bottom list. When FZUtils.isEmpty reports the list as empty, the group is
     * hidden and otherWorks keeps its previous items.
     */
    public void showOtherWorks(List<MoreShowEntity> otherShows) {
        if (FZUtils.isEmpty(otherShows)) {
            bottomOtherGroup.setVisibility(GONE);
            return;
        }
        // Clearing first stops repeated calls from stacking items. setItems receives this same
        // otherWorks list every time.
        otherWorks.clear();
        for (MoreShowEntity otherShow : otherShows) {
            OtherDubWorksEntity worksFollowEntity = new OtherDubWorksEntity();
            worksFollowEntity.setTitle(otherShow.title);
            worksFollowEntity.setPic(otherShow.pic);
            worksFollowEntity.setCourseId(otherShow.course_id);
            worksFollowEntity.setShowId(otherShow.id);
            worksFollowEntity.setUid(otherShow.uid);
            otherWorks.add(worksFollowEntity);
            trackShow("曝光", otherShow.uid, otherShow.id, otherShow.course_id, otherShow.title);
        }
        bottomOtherGroup.setVisibility(VISIBLE);
        otherWorksAdapter.setItems(otherWorks);
        otherWorksAdapter.notifyDataSetChanged();
    }

    /**
     * Backing list for the other-works adapter, reused across showOtherWorks calls.
     */
    private List<OtherDubWorksEntity> otherWorks = new ArrayList<>();

    /**
     * When isLoading is true, it shows the avatar with a source caption and falls back to the
     * default image on error. Otherwise it shows the default image with a fixed slogan.
     */
    private void loadWaterMark(VideoData videoData) {
        if (videoData.isLoading()) {
            LoaderOptions options = new LoaderOptions();
            options.setPlaceholderResId(R.drawable.module_dub_img_default_water);
            options.setErrorResId(R.drawable.module_dub_img_default_water);
            options.setUrl(videoData.getHead());
            // The radius here is the raw value 100, not converted from dp as the avatar radius in
            // bindData is.
            options.setRoundRadius(100);
            options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                    LoaderOptions.Transformation.ROUND});
            ImageLoader.getInstance().load(waterMarkImage, options);
            waterMarkText.setText("配音·" + videoData.getSource());
        } else {
            LoaderOptions options = new LoaderOptions();
            options.setResId(R.drawable.module_dub_img_default_water);
            options.setRoundRadius(100);
            options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                    LoaderOptions.Transformation.ROUND});
            ImageLoader.getInstance().load(waterMarkImage, options);
            waterMarkText.setText("英语学习从未如此有趣");
        }
    }

    /**
     * getOrder is used directly as an image resource id, so it must hold a valid drawable id.
     */
    private void setHeadType(VideoData videoData) {
        headImageType.setImageResource(videoData.getOrder());
    }

    /**
     * Hides the follow control on the user's own work. Otherwise it shows a mutual, followed or
     * follow label, with the plus icon only in the not-followed case. Any follow state other than
     * the two known strings counts as not followed.
     */
    private void updateFollowState(WorksFollowEntity worksFollowEntity) {
        if (worksFollowEntity.getUid().equals(mUserService.getUid())) {
            followLayout.setVisibility(GONE);
            return;
        }

        addFollowText.setVisibility(VISIBLE);
        if (worksFollowEntity.getFollowState().equals("follow_state_follow_each")) {
            addFollowText.setText("相互关注");
            addFollowImage.setVisibility(GONE);
        } else if (worksFollowEntity.getFollowState().equals("follow_state_followed")) {
            addFollowImage.setVisibility(GONE);
            addFollowText.setText("已关注");
        } else {
            addFollowImage.setVisibility(VISIBLE);
            addFollowText.setText("关注");
        }
    }

    /**
     * Has three cases by type: hide both groups, mark as already recommended (this changes only
     * the labels and leaves group visibility as it was), or show both groups.
     */
    private void updateRecommendState(VideoData videoData) {
        if (videoData.getType().equals("type_show_recommend_gone")) {
            recommendGroup.setVisibility(GONE);
            recommendGroupHor.setVisibility(GONE);
        } else if (videoData.getType().equals("type_show_recommended")) {
            masterShowText.setText("已推荐");
            masterShowTextHor.setText("已推荐");
        } else {
            recommendGroup.setVisibility(VISIBLE);
            recommendGroupHor.setVisibility(VISIBLE);
        }
    }
}
