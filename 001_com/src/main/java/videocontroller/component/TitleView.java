/*
 * Top bar of the player with back, title, like, share and more buttons. It starts hidden.
 * onVisibilityChanged, onLockStateChanged, onPlayStateChanged and onPlayerStateChanged then show
 * or hide it, and the more-menu popup is closed whenever it hides. setEntities must run before the
 * buttons are used, because like, share and the popup all read worksEntity. Sharing maps each
 * chosen icon to a channel number for ShareProxy. One path renders an off-screen card view into a
 * bitmap for a mini-program share.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ui.share.IShareIcon;
import com.fz.module.common.ui.share.ShareHorizontalDialog;
import com.fz.module.common.ui.share.ShareIcon;
import com.fz.module.common.utils.CommonUtil;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.R;
import com.fz.module.dub.common.ToastShareCallback;
import com.fz.module.dub.custom.CustomPopWindow;
import com.fz.module.dub.follow.event.EventPlayNextVideo;
import com.fz.module.dub.utils.DubUtils;
import com.fz.module.dub.works.FZShowMiniProgramShareVH;
import com.fz.module.dub.works.FZShowMiniShareEntity;
import com.fz.module.dub.works.data.FromEntity;
import com.fz.module.dub.works.data.WorksFollowEntity;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.hjq.toast.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import videoplayer.controller.ControlWrapper;
import videoplayer.controller.IControlComponent;
import videoplayer.util.PlayerUtils;

/**
 * 播放器顶部标题  返回按钮  分享按钮
 */

public class TitleView extends FrameLayout implements IControlComponent, View.OnClickListener {

    /**
     * These three fields are assigned by the generated injector during ARouter's inject, so they
     * must stay package-private.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/dependenceDub/Dub")
    DubDependence mDubDependence;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    /**
     * Kept from the constructor. It is later cast to Activity for detail, feedback and practice
     * screens, so those paths need an Activity context.
     */
    private Context context;
    private ControlWrapper controlWrapper;
    private LinearLayout titleContainer;
    private ImageView backImage;
    private TextView titleText;
    private ImageView shareImage;
    private ImageView zanImage;
    private ImageView otherToolImage;
    /**
     * Holds the last dialog created. Every player-state change dismisses it.
     */
    private ShareHorizontalDialog shareDialog;
    /**
     * Replaced on each mini-program share. getMiniProgramBitmap renders its item view.
     */
    private FZShowMiniProgramShareVH miniProgramShareVh;
    private WorksFollowEntity worksEntity;
    private FromEntity fromEntity;
    /**
     * A new popup is created on each more-button click, so dismissPopup closes only the latest
     * one.
     */
    private CustomPopWindow popupWindow;
    /**
     * Optional. It is told about like clicks only when set.
     */
    private Callback callback;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection runs first so the routed services exist before any click can use them.
        ARouter.getInstance().inject(this);
        // Starts GONE. Only the state callbacks show the bar.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.module_dub_dkplayer_layout_title_view, this, true);
        titleContainer = findViewById(R.id.title_container);
        backImage = findViewById(R.id.back);
        titleText = findViewById(R.id.title);
        shareImage = findViewById(R.id.share_image);
        zanImage = findViewById(R.id.zan_image);
        otherToolImage = findViewById(R.id.other_tool_image);
        backImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        otherToolImage.setOnClickListener(this);
        zanImage.setOnClickListener(this);
        this.context = context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * 显示隐藏的时候可添加动画
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Outside full screen these events are ignored entirely. The getVisibility checks stop the
        // animation from replaying when the bar is already in the requested state.
        if (controlWrapper.isFullScreen()) {
            if (isVisible) {
                if (getVisibility() == GONE) {
                    setVisibility(VISIBLE);
                    if (anim != null) {
                        this.startAnimation(anim);
                    }
                }
            } else {
                if (getVisibility() == VISIBLE) {
                    setVisibility(GONE);
                    // Closes the popup anchored to the more button so it does not stay open over a
                    // hidden bar.
                    dismissPopup();
                    if (anim != null) {
                        this.startAnimation(anim);
                    }
                }
            }
        }
    }

    /**
     * 锁住屏幕的时候隐藏掉
     */
    @Override
    public void onLockStateChanged(boolean isVisible) {
        // True hides the bar and its popup. False shows the bar without the full-screen check that
        // onVisibilityChanged makes.
        if (isVisible) {
            setVisibility(GONE);
            dismissPopup();
        } else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * 根据播放状态做相应的状态更新
     */
    @Override
    public void onPlayStateChanged(int playState) {
        // States that are not listed leave the bar as it is.
        switch (playState) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                setVisibility(GONE);
                dismissPopup();
                break;
            default:
                break;
        }
    }

    /**
     * 根据播放器状态做处理
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        // State 11 is the only one in which the bar can appear. Even then it appears only while
        // the controller is showing and not locked. Every other state hides it, closes the popup
        // and deselects the title.
        if (playerState == 11) {
            if (controlWrapper.isShowing() && !controlWrapper.isLocked()) {
                setVisibility(VISIBLE);
            }
            titleText.setSelected(true);
        } else {
            setVisibility(GONE);
            dismissPopup();
            titleText.setSelected(false);
        }
        // Any player-state change closes an open share dialog.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        //适配刘海屏
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Padding goes on the side where the cutout sits. With an 80 px cutout, landscape gives
        // left padding 80 and reverse landscape gives right padding 80. Portrait clears the
        // padding. Other orientations keep the previous padding.
        if (activity != null && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                titleContainer.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                titleContainer.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                titleContainer.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The bar leaves full screen and forces portrait only when an Activity is found and the
        // player is full screen. The next-video event is posted in every case, with an empty
        // string and the current fromEntity.
        if (v == backImage) {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity != null && controlWrapper.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                controlWrapper.stopFullScreen();
            }
            EventBus.getDefault().post(new EventPlayNextVideo("", fromEntity));
        } else if (shareImage == v) {
            showShareDialog();
        } else if (zanImage == v) {
            // A logged-out user gets the login check and nothing else. The click is tracked here
            // because the early return skips the tracking at the end.
            if (!mUserService.isLogin()) {
                mUserService.checkLogin(context);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The callback runs even when doZan returned early because the item was already liked.
            doZan();
            if (null != callback) {
                callback.onZanClicked(worksEntity);
            }
        } else if (otherToolImage == v) {
            // Position 100 opens the detail screen with the report URL. Any other position opens
            // feedback.
            popupWindow = new CustomPopWindow(context, new CustomPopWindow.PopupWindowListener() {
                @Override
                public void onItemClick(View v, int position) {
                    if (position == 100) {
                        mDubDependence.openDetail((Activity) context, worksEntity.getShowReportUrl());
                    } else {
                        mDubDependence.openFeedback((Activity) context);
                    }
                }
            });
            popupWindow.show(otherToolImage);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onZanClicked(WorksFollowEntity worksEntity);
    }

    /**
     * Updates only the local entity and the icon. It does nothing if the item is already liked. A
     * null or empty count counts as 0, so "12" becomes "13" and an empty count becomes "1". A
     * non-numeric count makes parseInt throw.
     */
    private void doZan() {
        if (worksEntity.isZanEd()) {
            return;
        }
        int count = 0;
        if (!FZUtils.isNullOrEmpty(worksEntity.getZanNum())) {
            count = Integer.parseInt(worksEntity.getZanNum());
        }
        count++;
        worksEntity.setZanEd(true);
        zanImage.setImageResource(R.mipmap.module_dub_icon_zan_done);
        worksEntity.setZanNum(String.valueOf(count));
    }

    /**
     * Both entities are stored before refreshInfo, which reads worksEntity and would fail on null.
     */
    public void setEntities(WorksFollowEntity entity, FromEntity fromEntity) {
        worksEntity = entity;
        this.fromEntity = fromEntity;
        refreshInfo();
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * The like icon follows the entity's liked flag, so a rebind shows the correct state.
     */
    private void refreshInfo() {
        if (worksEntity.isZanEd()) {
            zanImage.setImageResource(R.mipmap.module_dub_icon_zan_done);
        } else {
            zanImage.setImageResource(R.mipmap.module_dub_icon_zan_white);
        }
        titleText.setText(worksEntity.getTitleText());
    }

    /**
     * Decides whether a WeChat pick sets entity.type to 3 and takes the mini-program path.
     */
    private boolean isDubAvailable() {
        return mDubDependence.isMiniProgramShare();
    }

    /**
     * All picks from one dialog share the same entity object. Changes made for one pick, such as
     * the CIRCLE title and summary or type 3, are still there for later picks. The icon order in
     * the list is the order handed to the dialog.
     */
    private void showShareDialog() {
        final ShareEntity entity = new ShareEntity();
        entity.imageUrl = worksEntity.getVideoData().getCover();
        entity.targetUrl = worksEntity.getShareUrl();
        entity.summary = worksEntity.getVideoData().getTitle();
        entity.title = String.format(Locale.CHINA, "%s已经坚持配音%s个了，口语越来越流利啦！", worksEntity.getVideoData().getSource(), worksEntity.userShows);
        List<IShareIcon> shareIcons = new ArrayList<>();
        shareIcons.add(ShareIcon.WECHAT);
        shareIcons.add(ShareIcon.CIRCLE);
        shareIcons.add(ShareIcon.DING);
        shareIcons.add(ShareIcon.QQ);
        shareIcons.add(ShareIcon.QZONE);
        shareIcons.add(ShareIcon.COPY);
        shareIcons.add(ShareIcon.WEIBO);
        shareIcons.add(ShareIcon.GROUP);
        shareDialog = new ShareHorizontalDialog(context, iShareIcon -> {
            // Stays -1 for COPY and GROUP, which handle themselves, so ShareProxy is not called
            // for them.
            int channel = -1;
            ShareIcon shareIcon = (ShareIcon) iShareIcon;
            switch (shareIcon) {
                case WECHAT:
                    channel = 3;
                    if (isDubAvailable()) {
                        entity.type = 3;
                    }
                    break;
                case CIRCLE:
                    channel = 4;
                    entity.title = String.format("快来围观%s的配音作品：%s，你也来试试吧", worksEntity.getVideoData().getSource(), worksEntity.getVideoData().getTitle());
                    entity.summary = entity.title;
                    break;
                case QZONE:
                    channel = 2;
                    break;
                case QQ:
                    channel = 1;
                    break;
                case WEIBO:
                    channel = 5;
                    break;
                case COPY:
                    ToastUtils.show("复制成功");
                    CommonUtil.copyToClipboard(context, worksEntity.getShareUrl());
                    break;
                case DING:
                    channel = 7;
                    break;
                case GROUP:
                    mDubDependence.openPractice((Activity) context, worksEntity.getShowId(), worksEntity.getVideoData().getCover(), worksEntity.getShowUid(),
                            worksEntity.getShowRole(), worksEntity.getRole(),
                            worksEntity.getName(), worksEntity.getCourseTitle(),
                            worksEntity.getCooperateName(), worksEntity.getCooperateId(),
                            worksEntity.getCooperateUid());
                    break;
                default:
                    break;
            }
            if (channel > 0) {
                // The mini-program path is taken only for WeChat after type 3 has been set. Every
                // other positive channel goes straight to ShareProxy.
                if (channel == 3 && entity.type == 3) {
                    ToastUtils.show("正在处理分享内容..");
                    shareMiniProgram(entity);
                } else {
                    ShareProxy.getInstance().share(context, channel, entity, new ToastShareCallback(context));
                }
            }
        }, shareIcons);
        shareDialog.show();
    }

    /**
     * Inflates the share card into this view, binds the work's data to it and adds it invisibly.
     * The bitmap and mini-program object are built only when the holder's onDone fires, and the
     * result is then shared on channel 3. The views string must parse as an int.
     */
    private void shareMiniProgram(ShareEntity shareEntity) {
        miniProgramShareVh = new FZShowMiniProgramShareVH(new FZShowMiniProgramShareVH.ViewDoneListener() {
            @Override
            public void onDone() {
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = shareEntity.targetUrl;
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                miniProgramObj.userName = worksEntity.getMiniId();
                miniProgramObj.path = worksEntity.getMiniPath();
                shareEntity.miniProgramObject = miniProgramObj;
                shareEntity.bitmap = getMiniProgramBitmap();
                ShareProxy.getInstance().share(context, 3, shareEntity, new ToastShareCallback(context) {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                    }
                });
            }
        });
        View itemView = LayoutInflater.from(context).inflate(miniProgramShareVh.getLayoutId(), this, false);
        miniProgramShareVh.attach(itemView);
        FZShowMiniShareEntity entity = new FZShowMiniShareEntity(worksEntity.getVideoCover(), worksEntity.getCourseTitle(), worksEntity.getPraiseCount(),
                DubUtils.formatCountUnits(Integer.parseInt(worksEntity.getViews())), FZUtils.formatCount(worksEntity.getFans()), worksEntity.getName(),
                worksEntity.getHead());
        miniProgramShareVh.bindData(entity, 0);
        // INVISIBLE keeps the card in the hierarchy without showing it over the bar.
        miniProgramShareVh.getItemView().setVisibility(INVISIBLE);
        addView(miniProgramShareVh.getItemView());
    }

    private Bitmap getMiniProgramBitmap() {
        View view = miniProgramShareVh.getItemView();
        return createViewBitmap(view);
    }

    /**
     * Measures the view with no size limit, then derives the height as width * 400 / 500,
     * truncated. For example, a width of 720 gives a height of 576. The result is created from the
     * drawing cache before the cache is turned off.
     */
    private Bitmap createViewBitmap(View v) {
        v.setDrawingCacheEnabled(true);
        v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = v.getMeasuredWidth();
        int height = width * 400 / 500;
        v.layout(0, 0, width, height);
        v.buildDrawingCache(true);
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Does nothing until the more button has been clicked at least once.
     */
    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
