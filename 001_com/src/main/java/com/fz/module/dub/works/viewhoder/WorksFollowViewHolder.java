/*
 * Binds one WorksFollowEntity to a feed card for a dubbed work. bindData stores the entity and
 * position, fills the text views, then runs helpers that set the follow, like, tag,
 * recommended-dubbers, VIP and hot-comment views. initView must run first: it finds every view,
 * sends all taps to onClick and sizes the video and cover from the screen width. onClick turns
 * taps into Callback calls, with login checks for likes and follows. Sharing opens a ShareDialog,
 * and shareTo sends the chosen item to ShareProxy, to a recommend request, to practice, or to a
 * hidden mini-program card drawn to a bitmap.
 */
package com.fz.module.dub.works.viewhoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog.ShareItem;
import com.fz.lib.ui.widget.AvatarView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ui.share.IShareIcon;
import com.fz.module.common.ui.share.ShareDialog;
import com.fz.module.common.ui.share.ShareIcon;
import com.fz.module.common.ui.share.ShareListener;
import com.fz.module.common.utils.CommonUtil;
import com.fz.module.dub.DataInjection;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.R;
import com.fz.module.dub.common.ToastShareCallback;
import com.fz.module.dub.data.Response;
import com.fz.module.dub.data.ResponseObserver;
import com.fz.module.dub.data.source.local.DubSp;
import com.fz.module.dub.follow.viewholder.HomeFollowOtherDubbingViewHolder;
import com.fz.module.dub.utils.DubUtils;
import com.fz.module.dub.works.FZShowMiniProgramShareVH;
import com.fz.module.dub.works.FZShowMiniShareEntity;
import com.fz.module.dub.works.data.WorksFollowEntity;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

import videocontroller.component.PrepareView;

/**
 * One instance serves one recycled card. Every bindData overwrites followEntity and position, and
 * every helper and click handler reads those fields, so nothing here works before the first bind.
 */
public class WorksFollowViewHolder extends BaseViewHolder<Object> implements View.OnClickListener {
    /**
     * Each method first passes its call to PatchProxy.proxy with this field. When the result
     * reports isSupported, the method returns without running its own body, and for non-void
     * methods it returns the patch's result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Callback callback;
    private ConstraintLayout rootLayout;
    private AvatarView headImage;
    private TextView nameText;
    private TextView dateText;
    private ImageView circularCoverView;
    private TextView titleText;
    private ImageView zanImage;
    private TextView infoText;
    private TextView zanNumText;
    private ConstraintLayout playNumLayout;
    private TextView playNumText;
    private ConstraintLayout zanLayout;
    private TextView tagText;
    private Space tagSpace;
    private ConstraintLayout titleLayout;
    private ConstraintLayout hotCommentLayout;
    private TextView hotCommentText;
    private TextView commentNumText;
    private ConstraintLayout commentLayout;
    private ImageView shareImage;
    private TextView dubbingText;
    private GifImageView vipImage;
    private TextView followText;
    private ConstraintLayout otherDubbingLayout;
    private RecyclerView otherDubbingRecycler;
    /**
     * Public and also returned by getVideoContainer. initView sets its height from the screen
     * width.
     */
    public FrameLayout videoContainer;
    /**
     * Makes sure the exposure event is tracked only once per holder instance. It is never reset,
     * so a recycled holder bound to a different work does not report exposure again.
     */
    private boolean exposed = false;
    private FrameLayout headClickFrame;
    private FrameLayout bottomClickFrame;
    public PrepareView prepareView;
    private Context context;
    /**
     * Adapter position from the last bindData, read back through getPosition.
     */
    private int position;
    private WorksFollowEntity followEntity;
    /**
     * Set by the constructor. updateFollowButton and shareTo call equals on it, so a null argument
     * would throw at the first bind or share.
     */
    private String fromType = "";
    /**
     * The most recent hidden mini-program share card. It is kept so the next share can remove the
     * old card from rootLayout, and so captureShareBitmap can draw it.
     */
    private FZShowMiniProgramShareVH miniProgramShareVH;
    /**
     * These three fields are not private because the generated injector in this package assigns
     * them directly. They stay null until inject runs in the constructor.
     */
    @Autowired(name = "/serviceTrack/track") TrackService mTrackService;
    @Autowired(name = "/serviceUser/user") UserService mUserService;
    @Autowired(name = "/dependenceDub/Dub") DubDependence mDubDependence;

    public int getPosition() {
        return position;
    }

    public ViewGroup getVideoContainer() {
        return videoContainer;
    }

    /**
     * INVISIBLE keeps the title's space in the layout, so the card height does not jump. The null
     * check allows a call before initView has found the view.
     */
    public void hideTitleLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6032, new Class[0], Void.TYPE).isSupported) {
            return;
        }
            if(titleLayout != null) {
                titleLayout.setVisibility(View.INVISIBLE);
            }
    }

    /**
     * bindData also sets the title layout visible, so a hidden title comes back on every rebind
     * even without this call.
     */
    public void showTitleLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6031, new Class[0], Void.TYPE).isSupported) {
            return;
        }
            if(titleLayout != null) {
                titleLayout.setVisibility(View.VISIBLE);
            }
    }

    /**
     * inject runs first so that mTrackService, mUserService and mDubDependence are set before
     * initView or any click can use them.
     */
    public WorksFollowViewHolder(Callback callback, String fromType) {
        ARouter.getInstance().inject(this);
        this.callback = callback;
        this.fromType = fromType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_work;
    }

    /**
     * 根据手机屏幕宽度，动态适配
     * 视频容器的高度
     */
    private void resizeVideoView(View videoContainer) {
        if (PatchProxy.proxy(new Object[]{videoContainer}, this, changeQuickRedirect, false, 6016, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // The available width is divided by 1.7783505 to get the height. On a 1080 px screen at
        // density 3, 30 dp is 90 px, so the height is (1080 - 90) / 1.7783505 ≈ 556.7, truncated
        // to 556 px.
        int screenWidth = FZUtils.getScreenWidth(context);

        float height = (screenWidth - FZUtils.dpToPx(context, 30)) / 1.7783505F;

        // The cast requires the container's parent to be a ConstraintLayout; any other parent
        // would throw ClassCastException.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) videoContainer.getLayoutParams();

        lp.height = (int)height;

        // Setting the params again is what applies the new height on the next layout pass.
        videoContainer.setLayoutParams(lp);
    }

    /**
     * 根据手机屏幕宽度，动态适配
     * 封面的高度
     */
    private void resizeCircularCover(View cover) {
        if (PatchProxy.proxy(new Object[]{cover}, this, changeQuickRedirect, false, 6015, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        int screenWidth = FZUtils.getScreenWidth(context);

        // This is one dp less than the 30 used for the video container, so the cover comes out
        // slightly taller. At 1080 px and density 3, the height is (1080 - 87) / 1.7783505 ≈ 558
        // px.
        int deviation = 29;

        float height = (screenWidth - FZUtils.dpToPx(context, deviation)) / 1.7783505F;

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) cover.getLayoutParams();

        lp.height = (int)height;

        cover.setLayoutParams(lp);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6014, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The context is cached for the resize helpers, resource lookups, login checks, dialogs
        // and sharing.
        context = view.getContext();
        rootLayout = view.findViewById(R.id.root_layout);
        headImage = view.findViewById(R.id.head_image);
        nameText = view.findViewById(R.id.name_text);
        dateText = view.findViewById(R.id.tv_date);
        titleText = view.findViewById(R.id.title_text);
        zanImage = view.findViewById(R.id.zan_image);
        zanNumText = view.findViewById(R.id.zan_num_text);
        zanLayout = view.findViewById(R.id.zan_layout);
        tagText = view.findViewById(R.id.tag_text);
        titleLayout = view.findViewById(R.id.title_layout);
        hotCommentLayout = view.findViewById(R.id.hot_comment_layout);
        hotCommentText = view.findViewById(R.id.hot_comment);
        commentNumText = view.findViewById(R.id.comment_num_text);
        commentLayout = view.findViewById(R.id.comment_layout);
        shareImage = view.findViewById(R.id.share_image);

        // A pill-shaped horizontal gradient for the dub button, built in code rather than from a
        // drawable resource.
        Drawable dubbingBackground = new DrawableCreator.Builder()
                .setCornersRadius(FZUtils.dpToPx(context, 40))
                .setGradientColor(Color.parseColor("#2CD3D7"), Color.parseColor("#2ACF6F"))
                .setGradientAngle(0)
                .build();

        dubbingText = view.findViewById(R.id.duding_text);

        dubbingText.setBackground(dubbingBackground);

        vipImage = view.findViewById(R.id.is_vip_image);
        followText = view.findViewById(R.id.follow_text);
        videoContainer = view.findViewById(R.id.video);
        prepareView = view.findViewById(R.id.prepare_view);
        playNumLayout = view.findViewById(R.id.play_num_layout);
        playNumText = view.findViewById(R.id.play_num_text);
        otherDubbingLayout = view.findViewById(R.id.other_people_dub_layout);
        otherDubbingRecycler = view.findViewById(R.id.other_people_dub_recycle_view);
        tagSpace = view.findViewById(R.id.space_tag_text);
        headClickFrame = view.findViewById(R.id.click_head_frame);
        bottomClickFrame = view.findViewById(R.id.click_bottom_frame);

        circularCoverView = view.findViewById(R.id.circular_cover_view);

        infoText = view.findViewById(R.id.mTvInfo);

        // Every clickable view shares this holder as its listener, and onClick tells them apart by
        // identity. Taps on rootLayout and videoContainer match no branch in onClick and only
        // reach the analytics call at its end.
        bottomClickFrame.setOnClickListener(this);
        headClickFrame.setOnClickListener(this);
        hotCommentLayout.setOnClickListener(this);
        zanLayout.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        dubbingText.setOnClickListener(this);
        headImage.setOnClickListener(this);
        followText.setOnClickListener(this);
        videoContainer.setOnClickListener(this);
        vipImage.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        nameText.setOnClickListener(this);
        titleText.setOnClickListener(this);
        infoText.setOnClickListener(this);
        // Lets code that holds only the item view get back to this holder through getTag.
        view.setTag(this);

        // Sizing happens once per holder because it depends only on the screen width, not on the
        // bound data.
        resizeVideoView(videoContainer);
        resizeCircularCover(circularCoverView);

        prepareView.hidePlayNum();
    }

    /**
     * Marks the work as liked and raises the shown count locally, without a network call. Once
     * isZanEd is true, further calls return at once. An empty count counts as 0, so "12" becomes
     * 13 and "" becomes 1. A count that is not numeric makes parseInt throw NumberFormatException.
     * It needs a prior bindData.
     */
    public void likeWork() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6033, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (followEntity.isZanEd()) {
            return;
        }
        int zanNum = 0;
        if (!FZUtils.isNullOrEmpty(followEntity.getZanNum())) {
            zanNum = Integer.parseInt(followEntity.getZanNum());
        }
        zanNum++;
        // The new state is written back to the entity, so a rebind shows the liked icon and the
        // raised count, since bindData and updateZanIcon read them from there.
        followEntity.setZanEd(true);
        zanImage.setImageResource(R.mipmap.module_dub_icon_zan_done);
        zanNumText.setText(String.valueOf(zanNum));
        followEntity.setZanNum(String.valueOf(zanNum));
    }

    /**
     * Picks the liked or unliked icon from the entity. It also shows the plain VIP badge for
     * general VIP users, but updateVipIcon runs later in bindData and decides the final badge.
     */
    private void updateZanIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6022, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (followEntity.isZanEd()) {
            zanImage.setImageResource(R.mipmap.module_dub_icon_zan_done);
        } else {
            zanImage.setImageResource(R.mipmap.module_dub_icon_zan);
        }

        if (followEntity.isGenerallyVip()) {
            vipImage.setVisibility(View.VISIBLE);
            vipImage.setImageResource(R.mipmap.module_dub_vip_image);
        }
    }

    /**
     * Maps the tag state to one of three badge styles, each with its own text, colour and outlined
     * background. Any other value hides both the tag and its spacer. equals is called on the
     * literal, so a null state also ends in the hidden branch.
     */
    private void updateTagView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6021, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if ("best_show".equals(followEntity.getTagState())) {
            tagText.setVisibility(View.VISIBLE);
            tagSpace.setVisibility(View.VISIBLE);
            tagText.setText("高秀");
            tagText.setTextColor(0xFFFF8700);
            tagText.setBackgroundResource(R.drawable.module_dub_bg_corner2dp_ff8700_hollow);
        } else if ("new_show".equals(followEntity.getTagState())) {
            tagText.setVisibility(View.VISIBLE);
            tagSpace.setVisibility(View.VISIBLE);
            tagText.setText("新秀");
            tagText.setTextColor(0xFF44bbff);
            tagText.setBackgroundResource(R.drawable.module_dub_bg_corner2dp_44bbff_hollow);
        } else if ("seleted_show".equals(followEntity.getTagState())) {
            tagText.setVisibility(View.VISIBLE);
            tagSpace.setVisibility(View.VISIBLE);
            tagText.setText("精编");
            tagText.setTextColor(context.getResources().getColor(R.color.c1));
            tagText.setBackgroundResource(R.drawable.module_dub_bg_corner2dp_c1_hollow);
        } else {
            tagText.setVisibility(View.GONE);
            tagSpace.setVisibility(View.GONE);
        }
    }

    private void updateOtherDubbing() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6020, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The strip shows only when the entity lists at least five dubbers and the stored show id
        // equals this card's show id. With four dubbers, or an empty stored id, the strip is
        // hidden and nothing is tracked.
        String otherShowId = DubSp.getInstance().getOtherDubShowId();
        if (followEntity.getShowPeoplesEntities().size() < 5 || FZUtils.isNullOrEmpty(otherShowId) || !otherShowId.equals(followEntity.getShowId())) {
            otherDubbingLayout.setVisibility(View.GONE);
            return;
        }
        // The exposure event fires on the first bind that shows the strip; later binds on this
        // holder skip it.
        if (!exposed) {
            trackRecommendClick("曝光");
        }
        exposed = true;

        otherDubbingLayout.setVisibility(View.VISIBLE);


        // A new horizontal layout manager and a new adapter are created on every bind that shows
        // the strip, replacing the previous ones.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        otherDubbingRecycler.setLayoutManager(layoutManager);

        CommonRecyclerAdapter<WorksFollowEntity.LastShowPeoplesEntity> otherDubbingAdapter = new CommonRecyclerAdapter<WorksFollowEntity.LastShowPeoplesEntity>() {
            @Override
            public BaseViewHolder<WorksFollowEntity.LastShowPeoplesEntity> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 6042, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder<WorksFollowEntity.LastShowPeoplesEntity>) result.result;
                }
                return new HomeFollowOtherDubbingViewHolder(new HomeFollowOtherDubbingViewHolder.Callback() {
                    @Override
                    public void onUserClick(String uid) {
                        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 6043, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Forwards the tapped uid to the outer holder's callback, then tracks a
                        // click on the recommendation.
                        WorksFollowViewHolder.this.callback.onOtherDubbingClick(uid);
                        trackRecommendClick("点击");
                    }
                });
            }
        };
        otherDubbingAdapter.setItems(followEntity.getShowPeoplesEntities());
        otherDubbingRecycler.setAdapter(otherDubbingAdapter);
    }

    private void updateVipIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6019, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Super VIP is checked first, so a user with both flags gets the animated super VIP badge.
        if (followEntity.isSuperVip()) {
            vipImage.setVisibility(View.VISIBLE);
            vipImage.setImageResource(R.mipmap.module_dub_svip_gif);
        } else if (followEntity.isGenerallyVip()) {
            vipImage.setVisibility(View.VISIBLE);
            vipImage.setImageResource(R.mipmap.module_dub_vip_image);
        } else {
            vipImage.setVisibility(View.GONE);
        }
    }

    /**
     * 替换热评内容
     */
    private void updateHotComment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6018, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The hot comment shows only when both the commenter name and the text are present;
        // otherwise the whole layout is hidden.
        if (FZUtils.isNullOrEmpty(followEntity.getHotCommentName()) || FZUtils.isNullOrEmpty(followEntity.getHotComment())) {
            hotCommentLayout.setVisibility(View.GONE);
        } else {
            hotCommentLayout.setVisibility(View.VISIBLE);
            String hotCommentTextSequence = followEntity.getHotCommentName() + "：" + followEntity.getHotComment();
            SpannableStringBuilder ss = new SpannableStringBuilder(hotCommentTextSequence);
            // The span covers the name plus the full-width colon. For the name "Ann", it colours
            // indices 0 to 4, "Ann：", in c4, and the comment keeps the default colour.
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c4)), 0, followEntity.getHotCommentName().length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            hotCommentText.setText(ss);
        }
    }

    /**
     * Runs first among the bind helpers. The result depends on three things, in order: ownership
     * of the work, the source page, and the follow state. For a fromType other than the follow or
     * works pages, the follow button keeps whatever visibility it had before.
     */
    private void updateFollowButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6023, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playNumLayout.setVisibility(View.GONE);
        // equals is called on the entity's uid, so the entity must carry a non-null uid. The
        // current user's own works never show a follow button.
        if (followEntity.getUid().equals(mUserService.getUid())) {//如果这个作品是自己的，隐藏关注按钮
            followText.setVisibility(View.GONE);
            return;
        }
        // On the follow page the follow button keeps its current visibility and the play count is
        // shown instead; the play layout is hidden first on every bind.
        if (fromType.equals("type_form_follow")) { //如果来自于关注页面
            // The play count is parsed with Integer.parseInt, so it must be a decimal integer
            // string. "1234", for example, goes to DubUtils.formatCount as 1234.
            if (!FZUtils.isNullOrEmpty(followEntity.getPlayNum())) { //并且播放量不为空
                playNumLayout.setVisibility(View.VISIBLE);
                playNumText.setText(DubUtils.formatCount(Integer.parseInt(followEntity.getPlayNum())));
                prepareView.hidePlayNum();
            }
            return;
        }

        if (fromType.equals("type_form_works")) {
            //如果来自于作品作品页面,显示关注按钮
            followText.setVisibility(View.VISIBLE);
            // getFollowState must not be null here, since equals is called on it. Any state other
            // than mutual or followed gets the green "+ 关注" style.
            if (followEntity.getFollowState().equals("follow_state_follow_each")) {
                followText.setText("相互关注");
                followText.setTextColor(0xFF888888);
                followText.setBackgroundResource(R.drawable.module_dub_bg_corner2dp_888888_radius_100dp);
            } else if (followEntity.getFollowState().equals("follow_state_followed")) {
                followText.setText("已关注");
                followText.setTextColor(0xFF888888);
                followText.setBackgroundResource(R.drawable.module_dub_bg_corner2dp_888888_radius_100dp);
            } else {
                followText.setText("+ 关注");
                followText.setTextColor(0xFF51D354);
                followText.setBackgroundResource(R.drawable.module_dub_bg_corner2dp_c1_radius_100dp);
            }
        }
    }

    /**
     * Implemented by the owner of the list. Most methods receive the currently bound entity. The
     * exceptions are onOtherDubbingClick (the tapped uid), onVipClick (nothing) and
     * onShareDialogShow (the show id).
     */
    public interface Callback {

        void onCommentClick(WorksFollowEntity followBean);

        void onItemClick(WorksFollowEntity followBean);

        void onDubClick(WorksFollowEntity followBean);

        void onFollowClick(WorksFollowEntity followBean);

        void onUserClick(WorksFollowEntity followBean);

        /**
         * This holder only ever passes true for isClickZan.
         */
        void onZanClick(WorksFollowEntity followBean, boolean isClickZan);

        void onShareClick(WorksFollowEntity followBean);

        void onHotCommentClick(WorksFollowEntity followBean);

        void onOtherDubbingClick(String uid);

        void onVipClick();

        void onShareDialogShow(String showId);
    }

    /**
     * Dispatches taps by view identity. The analytics call must run on every exit, so each early
     * return repeats trackViewOnClick before returning.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6024, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == bottomClickFrame || titleText == view || infoText == view) {
            callback.onItemClick(followEntity);
        } else if (view == zanLayout) {
            // Without a login, only checkLogin runs. The like is not applied and no callback
            // fires.
            if (!mUserService.isLogin()) {
                mUserService.checkLogin(context);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // likeWork runs before the callback, so the owner receives an entity already marked
            // liked with the raised count. onZanClick still fires when likeWork returned early for
            // a work that was already liked.
            likeWork();
            callback.onZanClick(followEntity, true);
        } else if (view == commentLayout) {
            callback.onCommentClick(followEntity);
        } else if (view == shareImage) {
            // Opens the share dialog first, then tells the owner a share was started.
            shareWork();
            callback.onShareClick(followEntity);
        } else if (view == headImage || view == nameText ||
                view == headClickFrame) {
            callback.onUserClick(followEntity);
        } else if (view == dubbingText) {
            callback.onDubClick(followEntity);
        } else if (view == vipImage) {
            callback.onVipClick();
        } else if (view == followText) {
            // A follow is requested only when the state is follow_state_follow_me. Taps in any
            // other state go only to tracking.
            if (followEntity.getFollowState().equals("follow_state_follow_me")) {
                if (!mUserService.isLogin()) {
                    mUserService.checkLogin(context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                //登录了做关注操作
                callback.onFollowClick(followEntity);
            }
        } else if (view == hotCommentLayout) {
            callback.onHotCommentClick(followEntity);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The cast assumes the adapter passes a WorksFollowEntity. Other types throw
     * ClassCastException.
     */
    @Override
    public void bindData(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 6017, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.position = position;

        WorksFollowEntity followEntity = (WorksFollowEntity) object;
        // The entity is stored before the update helpers run, because each helper reads the field
        // and not this local variable.
        this.followEntity = followEntity;
        // getVideoData must not be null, since it is used here and again for prepareView and for
        // sharing.
        headImage.loadImagesWithBadge(followEntity.getHead(), followEntity.getFrame(), followEntity.getVideoData().getOrder());
        nameText.setText(followEntity.getName());
        // With no info, the view stays INVISIBLE, with empty text and no padding, so it keeps its
        // slot but takes little height. With info, it gets 10 dp of padding above and below.
        if (FZUtils.isNullOrEmpty(followEntity.info)) {
            infoText.setVisibility(View.INVISIBLE);
            infoText.setText("");
            infoText.setPadding(0, 0, 0, 0);
        } else {
            infoText.setVisibility(View.VISIBLE);
            infoText.setText(followEntity.info);
            infoText.setPadding(0, FZUtils.dpToPx(context, 10), 0, FZUtils.dpToPx(context, 10));
        }
        titleText.setText(followEntity.getTitleText());
        zanNumText.setText(followEntity.getZanNum());
        commentNumText.setText(followEntity.getCommonNum());
        dateText.setText(followEntity.create_time);

        updateFollowButton();
        updateZanIcon();
        updateTagView();
        updateOtherDubbing();
        updateVipIcon();
        updateHotComment();
        prepareView.bindVideoData(followEntity.getVideoData());

        // Reset to visible because hideTitleLayout may have hidden it before this holder was
        // recycled.
        titleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only called from the mini-program card's onDone, after showMiniProgramShare has created
     * miniProgramShareVH.
     */
    private Bitmap captureShareBitmap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6029, new Class[0], Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        return createBitmapFromView(miniProgramShareVH.getItemView());
    }

    /**
     * Measures with UNSPECIFIED so the card takes its natural width, then lays it out at a 5:4
     * ratio using integer math. A 500 px card gets 400 px of height, and a 620 px card gets 496
     * px. The bitmap is copied from the drawing cache before the cache is disabled, because
     * disabling the cache destroys the cached bitmap.
     */
    private Bitmap createBitmapFromView(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6030, new Class[]{View.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        view.layout(0, 0, width, width * 400 / 500);
        view.buildDrawingCache(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    private boolean isMiniProgramShareEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6025, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Delegates to the injected dependence, which shareTo consults for plain WeChat shares.
        return mDubDependence.isWechatMiniProgramShare();
    }

    /**
     * Builds one ShareEntity up front, and the listener reuses it for every icon picked. shareTo
     * can change its type, title and summary, and a later pick in the same dialog sees those
     * changes.
     */
    private void shareWork() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6026, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final ShareEntity shareEntity = new ShareEntity();
        shareEntity.imageUrl = followEntity.getVideoData().getCover();
        shareEntity.targetUrl = followEntity.getShareUrl();
        shareEntity.summary = followEntity.getVideoData().getTitle();
        // Locale.CHINA fixes the number formatting. The first %s is the video's source and the
        // second is userShows.
        shareEntity.title = String.format(Locale.CHINA, "%s已经坚持配音%s个了，口语越来越流利啦！", followEntity.getVideoData().getSource(), followEntity.userShows);
        mDubDependence.isWechatMiniProgramShare();

        ShareDialog.Builder builder = new ShareDialog.Builder()
                .addIcon(ShareIcon.WECHAT)
                .addIcon(ShareIcon.CIRCLE)
                .addIcon(ShareIcon.DING)
                .addIcon(ShareIcon.QQ)
                .addIcon(ShareIcon.QZONE)
                .addIcon(ShareIcon.COPY)
                .addIcon(ShareIcon.WEIBO)
                .addIcon(ShareIcon.RECOMMEND)
                .addIcon(ShareIcon.GROUP);

        builder.setListener(new ShareListener() {
            @Override
            public void onIconSelected(IShareIcon shareIcon) {
                if (PatchProxy.proxy(new Object[]{shareIcon}, this, changeQuickRedirect, false, 6044, new Class[]{IShareIcon.class}, Void.TYPE).isSupported) {
                    return;
                }
                ShareItem shareItem = null;

                // The cast assumes the dialog hands back ShareIcon values. Any other IShareIcon
                // implementation would throw ClassCastException.
                switch ((ShareIcon) shareIcon) {
                    case WEIBO:
                        shareItem = ShareItem.WEIBO;
                        break;
                    case CIRCLE:
                        shareItem = ShareItem.FRIENDS;
                        break;
                    // The WECHAT branch in shareTo checks the mini-program share setting.
                    case WECHAT:
                        shareItem = ShareItem.WECHAT;
                        break;
                    case MINIPROGRAM:
                        shareItem = ShareItem.WECHAT_MINI_PROGRAM;
                        break;
                    case GROUP:
                        shareItem = ShareItem.GROUP;
                        break;
                    case QQ:
                        shareItem = ShareItem.QQ;
                        break;
                    case QZONE:
                        shareItem = ShareItem.QZONE;
                        break;
                    case RECOMMEND:
                        shareItem = ShareItem.SHOW;
                        break;
                    // Copy is handled right here: it leaves shareItem null, so shareTo is skipped
                    // and only the share URL goes to the clipboard.
                    case COPY:
                        shareItem = null;
                        ToastUtils.show("复制成功");
                        CommonUtil.copyToClipboard(context, followEntity.getShareUrl());
                        break;
                    case DING:
                        shareItem = ShareItem.DINGDING;
                        break;
                }

                if (shareItem != null) {
                    shareTo(shareItem, shareEntity);
                }
            }
        });

        ShareDialog dialog = builder.create(context);
        dialog.show();
        // The owner is told about the dialog after show(), and gets the show id, not the whole
        // entity.
        callback.onShareDialogShow(followEntity.getShowId());
    }

    /**
     * Turns a share item into a media type and a channel label. GROUP and SHOW leave mediaType at
     * -1, so they run their own action and skip both tracking and ShareProxy.
     */
    private void shareTo(ShareItem type, ShareEntity shareEntity) {
        if (PatchProxy.proxy(new Object[]{type, shareEntity}, this, changeQuickRedirect, false, 6027, new Class[]{ShareItem.class, ShareEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // 分享渠道：1 QQ，2 QQ空间，3 微信，4 朋友圈，5 微博，7 钉钉
        int mediaType = -1;
        String channel = "";
        switch (type) {
            case WECHAT:
                // Setting type 3 sends this plain WeChat share down the mini-program path below,
                // instead of a direct ShareProxy share.
                if (isMiniProgramShareEnabled()) {
                    shareEntity.type = 3;
                }
                mediaType = 3;
                channel = "微信好友";
                break;
            case QQ:
                channel = "QQ";
                mediaType = 1;
                break;
            case QZONE:
                channel = "QQ空间";
                mediaType = 2;
                break;
            case WECHAT_MINI_PROGRAM:
                shareEntity.type = 3;
                channel = "微信小程序";
                mediaType = 3;
                break;
            case GROUP:
                // The context comes from the item view and is cast to Activity here, so the list
                // must be hosted in an Activity context.
                mDubDependence.openPractice((Activity)context, followEntity.getShowId(), followEntity.getVideoData().getCover(), followEntity.getShowUid(),
                        followEntity.getShowRole(), followEntity.getRole(), followEntity.getName(), followEntity.getCourseTitle(),
                        followEntity.getCooperateName(), followEntity.getCooperateId(), followEntity.getCooperateUid());
                break;
            case WEIBO:
                mediaType = 5;
                channel = "微博";
                break;
            case DINGDING:
                mediaType = 7;
                channel = "钉钉";
                break;
            case SHOW:
                recommendToBest();
                break;
            case FRIENDS:
                channel = "微信朋友圈";
                // Moments gets its own title, and the summary is set to the same text. Unlike the
                // first title, this format uses the default locale.
                shareEntity.title = String.format("快来围观%s的配音作品：%s，你也来试试吧", followEntity.getVideoData().getSource(), followEntity.getVideoData().getTitle());
                shareEntity.summary = shareEntity.title;
                mediaType = 4;
                break;
        }

        if (mediaType > 0) {
            // 统计分享事件
            String type1 = fromType.equals("type_form_works") ? "首页作品分享" : "首页关注分享";
            trackShareEvent(type1, followEntity.getCourseId(), followEntity.getShowId(), channel);

            // The mini-program card is built only when both values are 3: a WeChat share with the
            // setting on, or an explicit mini-program share. Every other channel goes straight to
            // ShareProxy.
            if (mediaType == 3 && shareEntity.type == 3) {
                ToastUtils.show("正在处理分享内容..");
                showMiniProgramShare(shareEntity);
            } else {
                ShareProxy.getInstance().share(context, mediaType, shareEntity, new ToastShareCallback(context));
            }
        }
    }

    /**
     * Builds a fresh share card on each call. It inflates the card against rootLayout without
     * attaching it, binds the cover, title and counts, then adds it hidden. The actual WeChat
     * share starts only when the card calls onDone.
     */
    private void showMiniProgramShare(final ShareEntity shareEntity) {
        if (PatchProxy.proxy(new Object[]{shareEntity}, this, changeQuickRedirect, false, 6028, new Class[]{ShareEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The previous card is removed first, so repeated shares do not pile up hidden views in
        // the row.
        if (miniProgramShareVH != null) {
            rootLayout.removeView(miniProgramShareVH.getItemView());
        }
        miniProgramShareVH = new FZShowMiniProgramShareVH(new FZShowMiniProgramShareVH.ViewDoneListener() {

            @Override
            public void onDone() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6045, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                WXMiniProgramObject object = new WXMiniProgramObject();
                object.webpageUrl = shareEntity.targetUrl;
                object.miniprogramType = 0;
                object.userName = followEntity.getMiniId();
                object.path = followEntity.getMiniPath();
                shareEntity.miniProgramObject = object;
                // The bitmap is captured inside onDone, after the card reports it has finished
                // loading, so the capture includes its content.
                shareEntity.bitmap = captureShareBitmap();
                // Media type 3 matches the WeChat channel in the list used by shareTo.
                ShareProxy.getInstance().share(context, 3, shareEntity, new ToastShareCallback(context) {
                    @Override
                    public void onSuccess() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6046, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess();
                    }
                });
            }
        });
        View shareView = LayoutInflater.from(context).inflate(miniProgramShareVH.getLayoutId(), rootLayout, false);
        miniProgramShareVH.attach(shareView);
        // getViews is parsed with Integer.parseInt, so a non-numeric view count throws before the
        // card is added.
        FZShowMiniShareEntity shareMiniEntity = new FZShowMiniShareEntity(followEntity.getVideoData().getCover(),
                followEntity.getCourseTitle(),
                followEntity.getPraiseCount(),
                DubUtils.formatCount(Integer.parseInt(followEntity.getViews())),
                FZUtils.formatCount(followEntity.getFans()),
                followEntity.getName(),
                followEntity.getHead()
        );
        miniProgramShareVH.bindData(shareMiniEntity, 0);
        // The card is added to the layout but kept invisible, so it can be drawn to a bitmap
        // without being shown; the previous copy is removed first.
        miniProgramShareVH.getItemView().setVisibility(View.INVISIBLE);
        rootLayout.addView(miniProgramShareVH.getItemView());
    }

    /**
     * Sends one "share" event with four string properties. shareTo passes the course id as
     * videoId.
     */
    private void trackShareEvent(String shareClassify, String videoId, String shareId, String shareManner) {
        if (PatchProxy.proxy(new Object[]{shareClassify, videoId, shareId, shareManner}, this, changeQuickRedirect, false, 6037, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("share_classify", shareClassify);
        map.put("video_id", videoId);
        map.put("share_id", shareId);
        map.put("share_manner", shareManner);
        mTrackService.track("share", map);
    }

    /**
     * Returns when checkLogin(context) returns true. Otherwise it requests recommendShow for this
     * show on the io scheduler and shows the result toast on the main scheduler.
     */
    private void recommendToBest() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6035, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mUserService.checkLogin(context)) {
            return;
        }
        DataInjection.provideRepository().recommendShow(followEntity.getShowId())
                .subscribeOn(DataInjection.provideSchedulerProvider().ioScheduler())
                .observeOn(DataInjection.provideSchedulerProvider().mainScheduler())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void handleResponse(Response response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6048, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ToastUtils.show("已成功为当前作品推荐到高手秀场");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 6049, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The base handling runs first, then the exception message is shown as a
                        // toast.
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * Sends one event carrying the action label under the key "nterbehavior". updateOtherDubbing
     * passes "曝光" for exposure, and a dubber tap passes "点击".
     */
    private void trackRecommendClick(String interbehavior) {
        if (PatchProxy.proxy(new Object[]{interbehavior}, this, changeQuickRedirect, false, 6036, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("nterbehavior", interbehavior);
        mTrackService.track("home_page_follow_recommend_click", map);
    }
}
