/*
 * Drives the playback detail page for one dubbed work. It lazily asks the presenter for the
 * detail, renders three swappable lists (related works, commenters inherited from the comment base
 * class, and other dubs of the same role) plus a bottom action bar, and reacts to presenter
 * callbacks such as onArtLoaded. User actions fan out from here: starting a new dub (solo,
 * cooperative, or word exercise), sharing through a dialog whose icon picks a platform code, and
 * downloading. Downloads are gated by VIP state, a download card or points. An ExoPlayer instance
 * created with the view previews a cooperation partner's audio and is released with the view. A
 * wrapper fragment owns the tab bar and danmu timer.
 */
package refactor.business.dub.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.DrawableRequestListener;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.media.video.FZVideoData;
import com.fz.lib.media.video.FZVideoDefinition;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ui.share.ShareDialog;
import com.fz.module.common.ui.share.ShareIcon;
import com.fz.module.dub.common.ToastShareCallback;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.VideoCacheService;
import com.fz.module.viparea.service.VipAreaService;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Share.weiboshare.SuggestArtTask;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.databinding.ViewShareCoverJapanBinding;
import com.prilavex.peiyin.group.shareToGroup.GroupListShareActivity;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.space.dubbingart.DownloadConsumeDialog;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.prilavex.peiyin.util.ShareUtils;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.prilavex.peiyin.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import refactor.ClipDataUtil;
import refactor.business.FZIntentCreator;
import refactor.business.Injection;
import refactor.business.advert.VipAdDialog;
import refactor.business.advert.VipAdHelper;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.commentDetail.CommentType;
import refactor.business.dub.activity.FZDubbingReportActivity;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.dub.contract.FZShowDubContract;
import refactor.business.dub.dub.Srt;
import refactor.business.dub.dubbing.AiCorrectionHelper;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.dub.model.FZCourseCheckRequest;
import refactor.business.dub.model.FZDubbingDownloadManager;
import refactor.business.dub.model.bean.DanMu;
import refactor.business.dub.model.bean.FZDubReportHandle;
import refactor.business.dub.model.bean.FZShowDubedRole;
import refactor.business.dub.model.bean.FZShowDubedUser;
import com.fz.module.dub.works.FZShowMiniShareEntity;
import refactor.business.dub.model.bean.MoreShow;
import refactor.business.dub.model.bean.ShowDetailAd;
import refactor.business.dub.model.bean.ShowIntroduce;
import refactor.business.dub.presenter.TrackHelper;
import refactor.business.dub.view.viewholder.FZOCourseAdVH;
import refactor.business.dub.view.viewholder.FZShowDubBottomVH;
import refactor.business.dub.view.viewholder.FZShowDubReportVH;
import refactor.business.dub.view.viewholder.FZShowDubedRoleItemVH;
import refactor.business.dub.view.viewholder.FZShowDubedVH;
import refactor.business.dub.view.viewholder.FZShowMiniProgramShareVH;
import refactor.business.dub.view.viewholder.FZSvipBuyTipVH;
import refactor.business.dub.view.viewholder.MoreShowTitleVH;
import refactor.business.dub.view.viewholder.MoreShowVH;
import refactor.business.dub.view.viewholder.ShowAdVH;
import refactor.business.dub.view.viewholder.ShowCooperationVH;
import refactor.business.dub.view.viewholder.ShowDubReportVH;
import refactor.business.dub.view.viewholder.ShowIntroduceVH;
import refactor.business.loveReport.FZLoveReportManager;
import refactor.business.main.activity.FZCourseAlbumActivity;
import refactor.business.main.home.view.viewholder.FZShowDubVideoNewVH;
import refactor.business.schoolClass.activity.FZWordExerciseActicity;
import refactor.business.schoolClass.model.bean.FZWordExercieVideo;
import refactor.business.schoolClass.model.bean.FZWordExercise;
import refactor.business.schoolClass.model.bean.FZWrapperWordExercise;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZBuySVipDialog;
import refactor.common.baseUi.FZErrorViewHolder;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.comment.model.bean.FZIComment;
import refactor.common.baseUi.comment.view.FZBaseCommentFragment;
import refactor.common.dialog.menu.IMenuItem;
import refactor.common.dialog.menu.MenuDialog;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZAndroidUtils;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZNumberUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 作品
 */
public class FZShowDubFragment extends FZBaseCommentFragment<FZShowDubContract.IPresenter>
        implements FZShowDubContract.IView, FZShowDubBottomVH.ShowDubBottomListener
        , FZDubbingDownloadManager.FZDubbingDownloadListener, FZShowDubedVH.dubedClickListener, FZOCourseAdVH.OCourseAdListener, FZSvipBuyTipVH.SvipBuyListener {

    /**
     * Filled by Router.inject in onCreate; only read while previewing a cooperation role, to turn
     * the work's audio URL into a cached playable URL.
     */
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;

    /**
     * Shown only for tab 2 and filled from presenter.getDubedRoles(); its first page is requested
     * lazily the first time that tab is chosen.
     */
    private SwipeRefreshRecyclerView roleListView;
    /**
     * Shown only for tab 0; its adapter shares the presenter's page item list, so presenter
     * changes become visible only after notifyDataSetChanged.
     */
    private SwipeRefreshRecyclerView dubListView;

    /**
     * Built in onWordExercises; onDub starts the word exercise screen only when this is non-null.
     */
    private FZWrapperWordExercise wordExerciseWrapper;
    /**
     * Copy of the detail set in onArtLoaded; the cover capture and the mini-program share read
     * pic, mini_id and mini_path from it, so those paths assume the detail has loaded.
     */
    private DubbingArt art;

    /**
     * Set before the detail request and cleared in onDestroyView, so a recreated view loads again
     * but repeated visibility changes do not trigger duplicate requests.
     */
    protected boolean isDataRequested;
    protected boolean isViewCreated;

    /**
     * Bottom action bar built in onCreateView; hidden while the comment panel is open and rebound
     * whenever counts such as comments or share_views change.
     */
    FZShowDubBottomVH bottomVH2;
    /**
     * Guards the role list so its first page is requested at most once per fragment instance.
     */
    private boolean isRoleListLoaded;

    /**
     * Must be set through setWrapperFragment before the detail arrives, because updateTabs,
     * onArtLoaded and the cooperation dialog call it without a null check.
     */
    FZShowDubWrapperFragment wrapperFragment;

    RelativeLayout rootLayout;
    private FZShowMiniProgramShareVH miniProgramShareVH;
    /**
     * Snapshot of the off-screen cover layout, built once per fragment for Japanese works; WeChat
     * and moments shares get a fresh copy so the snapshot itself is never handed out.
     */
    private Bitmap coverBitmap;
    /**
     * Handle of the 500 ms delay before the cover snapshot, disposed in onDestroyView so the
     * callback does not touch a destroyed view.
     */
    private Disposable coverDisposable;
    /**
     * Handle of the timer that stops the role preview at the end of a subtitle line; replaced on
     * each preview and disposed with the view.
     */
    private Disposable seekDisposable;

    /**
     * VIP state captured when the view was created, compared in onResume to detect an upgrade made
     * on another screen.
     */
    boolean isVipUser;

    /**
     * Passes the offset straight to the presenter; called by the wrapper fragment's danmu timer.
     */
    DanMu getDanMu(int offset) {
        return mPresenter.getDanMu(offset);
    }

    /**
     * Sets the flag first so a second visibility callback during the request cannot start another
     * loadDetail.
     */
    private void startLoading() {
        isDataRequested = true;
        mPresenter.loadDetail();
    }

    /**
     * Both orders must work: the hint may turn true before the view exists (onViewCreated then
     * loads) or after it (setUserVisibleHint loads). Example: hint true, view not created →
     * nothing; onViewCreated sets isViewCreated → loads once.
     */
    private void loadIfVisible() {
        if (getUserVisibleHint() && !isDataRequested && isViewCreated) {
            startLoading();
        }
    }

    /**
     * Shown when a non-SVIP user picks the super-definition download; the exposure event is
     * recorded right after the dialog opens.
     */
    private void showSvipDialog() {
        new FZBuySVipDialog(mActivity).show();
        trackVipPopupExposure("视频详情", "超清视频提醒");
    }

    /**
     * Uses the configured advert from slot 4 when there is one; otherwise a blank advert carrying
     * only a fixed subtitle, so the dialog always has content.
     */
    private void showVipAdDialog() {
        FZAdvertBean advert = VipAdHelper.getInstance().getAdvert(4);
        if (advert == null) {
            advert = new FZAdvertBean();
            advert.sub_title = "开通svip会员可享免费下载作品等特权";
        }

        // Confirming routes to the VIP area service; when the route cannot be resolved the click
        // does nothing.
        VipAdDialog vipAdDialog = new VipAdDialog(mActivity, null, advert
                , new VipAdDialog.OpenVipCommonListener() {
            @Override
            public void onOpenVip() {
                VipAreaService openVip = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                if (openVip != null) {
                    openVip.openShare("作品页下载作品");
                }
            }

            @Override
            public void onCancel() {
            }
        } , "作品详情" , "作品下载提醒");
        vipAdDialog.show();

        trackPopupExposure("作品详情" , "作品下载提醒");
    }

    /**
     * Position 0 shows related works, 1 comments, 2 other dubs of the role; exactly one list stays
     * visible. Choosing 2 for the first time shows the loading state and requests page one
     * (loadRoleList(false)).
     */
    public void switchTab(int position) {
        dubListView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        roleListView.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        commentListView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);

        if (position == 2 && !isRoleListLoaded) {
            isRoleListLoaded = true;
            roleListView.showLoading();
            mPresenter.loadRoleList(false);
        }
    }

    @Override
    public void onPraise() {
        mPresenter.praise();
    }

    /**
     * The bottom bar and comment input occupy the same strip, so the bar is hidden while the panel
     * is open and restored in hideCommentPanel.
     */
    @Override
    public void showCommentPanel(boolean animated) {
        super.showCommentPanel(animated);
        bottomVH2.hideBottomView();
    }

    @Override
    public CommentType getCommentType() {
        return CommentType.DUB_SHOW;
    }

    @Override
    public void hideCommentPanel() {
        super.hideCommentPanel();
        bottomVH2.showBottomView();
    }

    /**
     * Closes the progress dialog opened by onPrepare so a failed download does not leave it on
     * screen.
     */
    @Override
    public void onDownloadError(String error) {
        FZToast.show(mActivity, "下载失败.....");
        cancelWaitingDialog();
    }

    /**
     * Injection must run here, before onCreateView, so the video cache service is present when a
     * preview is first built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
    }

    /**
     * The base class inflates the root layout and the comment list; the two extra lists are added
     * after it, so the comment input is brought to the front to stay above them. The bottom bar is
     * made here because its type comes from the presenter, which must already exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = (RelativeLayout) super.onCreateView(inflater, container, savedInstanceState);
        commentListView.setVisibility(View.GONE);

        initDubListView(inflater);
        initRoleListView(inflater);
        commentInputLayout.bringToFront();

        bottomVH2 = new FZShowDubBottomVH(this, mPresenter.getType(), mPresenter.getBottomType());
        addBottomView(bottomVH2, FZScreenUtils.dp2px(mActivity, 50));

        new SimpleAlertDialog(getActivity(), new OnButtonClick() {
            @Override
            public void onNegativeClick() {
                startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumActivity(getActivity(), "" + mPresenter.getDubbingArt().album_id));
            }

            @Override
            public void onPositiveClick() {
            }
        }, getResources().getString(R.string.already_been_dubbing_course)
                , getResources().getString(R.string.purchase_an_all_din_course)
                , getResources().getString(R.string.still_dubbing));

        // The comment list does not support pull to refresh on this page; paging still comes from
        // the base class.
        commentListView.setRefreshEnable(false);
        commentListView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Snapshot taken once per view; onResume compares the live state against it.
        isVipUser = FZLoginManager.getInstance().getUser().isVip();

        // One player per view, reused for every role preview and released in onDestroyView; it is
        // only prepared the first time a preview is requested.
        player = new SimpleExoPlayer.Builder(mActivity).build();

        // Lets the role dialog reflect whether the preview is currently sounding.
        player.addListener(new Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (chooseRoleDialog != null) {
                    chooseRoleDialog.updateRoleVisibility(isPlaying);
                }
            }
        });
        return rootLayout;
    }

    /**
     * Flags are reset so a later view recreation reloads the detail; both pending timers are
     * disposed before the player is released so neither can call a released player.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isDataRequested = false;
        if (coverDisposable != null) {
            coverDisposable.dispose();
        }
        if (seekDisposable != null) {
            seekDisposable.dispose();
        }
        player.release();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops any role preview and resets the shared course check request when the page leaves
        // the foreground.
        player.setPlayWhenReady(false);
        FZCourseCheckRequest.getInstance().reset();
    }

    private NewChooseRoleDialog chooseRoleDialog;
    private SimpleExoPlayer player;

    /**
     * Refreshes the detail when the user was not VIP at view creation but is VIP now, typically
     * after buying membership elsewhere, so gated content on this page updates.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!isVipUser && FZLoginManager.getInstance().getUser().isVip()) {
            isVipUser = FZLoginManager.getInstance().getUser().isSVip();
            mPresenter.refreshDetail(true);
        }
    }

    /**
     * Marks the view ready and tries the lazy load, covering the case where the page was already
     * visible before the view existed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isViewCreated = true;
        loadIfVisible();
    }

    /**
     * Only a change to visible can trigger loading; becoming hidden leaves state alone.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            loadIfVisible();
        }
    }

    @Override
    public void subscribe() {
    }

    /**
     * Entry point from the bottom bar's dub button. The textbook exercise label branches to the
     * word exercise screen and closes this activity; every other label goes through the detail
     * checks and then showToastDialog.
     */
    @Override
    public void onDub(String courseName) {
        // The activity is finished on this branch even when no exercise list has arrived yet; the
        // exercise screen is opened only when wordExerciseWrapper is set.
        if (courseName.equals(mActivity.getResources().getString(R.string.textbook_exercise))) {
            FZWordExercieVideo video = new FZWordExercieVideo();
            DubbingArt art = mPresenter.getDubbingArt();
            video.id = art.id + "";
            video.videoTitle = art.course_title;
            video.videoUrl = art.video;
            video.subtitle_en = art.subtitle_en;
            video.if_subtitle = art.if_subtitle;
            if (wordExerciseWrapper != null) {
                FZWordExerciseActicity.start(mActivity, video, wordExerciseWrapper);
            }
            mActivity.finish();
            return;
        }

        // Ignores taps before the detail request completes, since every later check reads the
        // loaded work.
        if (!mPresenter.isDetailLoaded()) {
            return;
        }

        final DubbingArt art = mPresenter.getDubbingArt();
        if (null == art) {
            return;
        }

        // The server-supplied reason is prefixed to the refusal message shown to the user.
        if (!art.isCanDub()) {
            ToastUtils.show(String.format("%s, 无法配音", art.course_disabled_remind));
            return;
        }

        // Works with a positive org_id need a server permission check first; the callback either
        // continues to the dub flow or shows the course authority dialog.
        if (art.org_id > 0) {
            FZCourseCheckRequest.getInstance().checkCourse("" + art.course_id, "" + art.org_id, canUse -> {
                if (canUse) {
                    showToastDialog("作品页");
                } else {
                    new FZCourseAuthorityDialog(mActivity).show();
                }
            });
        } else {
            showToastDialog("作品页");
        }
    }

    /**
     * Chooses where the user goes to dub: the album page when the course must be unlocked first, a
     * cooperation flow when the work is a cooperation, or the plain dubbing screen. Any exception,
     * such as a missing originator, is caught and reported with a retry toast instead of crashing.
     */
    public void showToastDialog(String from) {
        try {
            if (!mPresenter.isCourseAvailable()) {
                showToast(mPresenter.getUnavailableMessage());
                return;
            }

            DubbingArt art = mPresenter.getDubbingArt();
            // When a delegate is present it alone decides whether to redirect to the album; the
            // VIP and purchase checks below run only without one.
            FZShowDubContract.JKDelegate jkDelegate = mPresenter.getJKDelegate();
            if (jkDelegate != null) {
                if (jkDelegate.needJumpAlbum()) {
                    //进入专辑详情
                    FZOriginJump jump = FZCourseAlbumActivity.createJump(mActivity);
                    jump.putParam("album_id", String.valueOf(art.album_id));
                    jump.start();
                    return;
                }
            } else {
                // VIP courses send non-VIP users to the album page; non-VIP courses go there only
                // when the presenter says the course must be bought.
                if (art.isVipCourse()) {
                    if (!getUser().isVip()) {
                        FZOriginJump jump = FZCourseAlbumActivity.createJump(mActivity);
                        jump.putParam("album_id", String.valueOf(art.album_id));
                        jump.start();
                        return;
                    }
                } else if (mPresenter.needBuy()) {
                    //进入专辑详情
                    FZOriginJump jump = FZCourseAlbumActivity.createJump(mActivity);
                    jump.putParam("album_id", String.valueOf(art.album_id));
                    jump.start();
                    return;
                }
            }

            // Cooperation works split into the new flow, which lets the user pick a role, and the
            // older flow keyed by the originator's show_role.
            if (art.isCooperation()) {//合作
                if (art.isNewCooperation()) {
                    // A cooperate_id of "0" marks the originator's own work; then dubbing starts
                    // directly against the originator and the work's own id becomes the
                    // cooperation id, since isFromAuthor is true on this branch.
                    boolean isFromAuthor = "0".equals(art.cooperate_id);
                    if (isFromAuthor) {
                        FZDubbingActivityExtra extra = new FZDubbingActivityExtra();
                        extra.courseId = String.valueOf(mPresenter.getDubbingArt().course_id);
                        extra.cooperationAudio = art.audio;
                        extra.cooperationName = art.originator.nickname;
                        extra.cooperationAvatar = art.originator.avatar;
                        extra.cooperationUid = art.originator.uid;
                        extra.cooperationId = isFromAuthor ? art.id+"" : art.cooperate_id;
                        extra.isCooperationOriginal = isFromAuthor;
                        extra.cooperationSentence = art.sentence;
                        startActivity(AptIntent.create(FZIntentCreator.class)
                                .dubbingActivity(mActivity, extra));
                    } else {
                        // Otherwise the user picks originator or partner. Picking starts dubbing
                        // against that person; previewing plays that person's first subtitle line
                        // from the shared audio.
                        chooseRoleDialog = new NewChooseRoleDialog(mActivity,
                                art.originator, art.partner,
                                new NewChooseRoleDialog.ChooseRoleListener() {
                                    @Override
                                    public void onChooseRole(DubbingArt.Cooperator role) {
                                        // The chosen role counts as the author when its uid equals
                                        // the work's uid; only then is the work's own id used,
                                        // otherwise the existing cooperate_id is reused.
                                        boolean isFromAuthor = String.valueOf(art.uid).equals(role.uid);

                                        FZDubbingActivityExtra extra = new FZDubbingActivityExtra();
                                        extra.courseId = String.valueOf(mPresenter.getDubbingArt().course_id);
                                        extra.cooperationAudio = art.audio;
                                        extra.cooperationName = role.nickname;
                                        extra.cooperationAvatar = role.avatar;
                                        extra.cooperationUid = role.uid;
                                        extra.cooperationId = isFromAuthor ? art.id+"" : art.cooperate_id;
                                        extra.isCooperationOriginal = isFromAuthor;
                                        extra.cooperationSentence = art.sentence;
                                        startActivity(AptIntent.create(FZIntentCreator.class)
                                                .dubbingActivity(mActivity, extra));
                                    }

                                    @Override
                                    public void onPreviewRole(DubbingArt.Cooperator role) {
                                        // A non-positive duration means no media is prepared yet,
                                        // so the audio is prepared only on the first preview and
                                        // later previews just seek.
                                        if (player.getDuration() <= 0) {

                                            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mActivity, mActivity.getPackageName());
                                            DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
                                            // Constant-bitrate seeking lets the player seek inside
                                            // audio that carries no seek index, which the per-line
                                            // seekTo below relies on.
                                            defaultExtractorsFactory.setConstantBitrateSeekingEnabled(true);
                                            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, defaultExtractorsFactory)
                                                    .createMediaSource(Uri.parse(mVideoCacheService.getCachedUrl(art.audio)));
                                            player.prepare(mediaSource);
                                        }

                                        boolean isFromAuthor = String.valueOf(art.uid).equals(role.uid);

                                        // sentence holds comma-separated 1-based subtitle numbers
                                        // belonging to the originator; an empty value gives null
                                        // and skips the preview.
                                        List<String> sentenceList = FZUtils.isNullOrEmpty(art.sentence) ? null
                                                : Arrays.asList(art.sentence.split(","));

                                        List<Srt> srtList = mPresenter.getSrtList();
                                        if (FZUtils.isNotEmpty(sentenceList) && FZUtils.isNotEmpty(srtList)) {
                                            int startTime = 0;
                                            int endTime = 0;

                                            for (Srt it : srtList) {
                                                if (isFromAuthor) {
                                                    if (sentenceList.contains(String.valueOf(srtList.indexOf(it) + 1))) {
                                                        startTime = it.getStartTime();
                                                        endTime = it.getEndTime();
                                                        FZLogger.d(FZLogger.makeTag(TAG), "srt = " + it.getContent());
                                                        break;
                                                    } else {
                                                        continue;
                                                    }
                                                } else {
                                                    if (!sentenceList.contains(String.valueOf(srtList.indexOf(it) + 1))) {
                                                        startTime = it.getStartTime();
                                                        endTime = it.getEndTime();
                                                        FZLogger.d(FZLogger.makeTag(TAG), "srt = " + it.getContent());
                                                        break;
                                                    } else {
                                                        continue;
                                                    }
                                                }
                                            }

                                            // Stops playback after the line's duration, e.g. a
                                            // line from 3000 to 5500 ms stops after 2500 ms. Any
                                            // earlier timer is disposed first so an older preview
                                            // cannot cut this one short.
                                            if (endTime > startTime) {
                                                if (seekDisposable != null) {
                                                    seekDisposable.dispose();
                                                }
                                                Single.timer(endTime - startTime, TimeUnit.MILLISECONDS)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new SingleObserver<Long>() {
                                                            @Override
                                                            public void onSubscribe(Disposable d) {
                                                                seekDisposable = d;
                                                            }

                                                            @Override
                                                            public void onSuccess(Long aLong) {
                                                                player.setPlayWhenReady(false);
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {

                                                            }
                                                        });
                                            }
                                            // Seek and play run even when the timer was not set,
                                            // in which case playback continues until paused.
                                            player.seekTo(startTime);
                                            player.setPlayWhenReady(true);


                                        }
                                    }
                                });
                        // Closing the dialog always silences the preview.
                        chooseRoleDialog.setOnDismissListener(di -> {
                            player.setPlayWhenReady(false);
                        });
                        chooseRoleDialog.show();
                        // Pauses the wrapper so the work's own video does not play over the
                        // preview audio.
                        wrapperFragment.onPause();
                    }
                } else {
                    // Older cooperation format: the originator is always the partner, and the
                    // user's role is derived from the role the originator dubbed.
                    FZDubbingActivityExtra extra = new FZDubbingActivityExtra();
                    extra.courseId = (String.valueOf(mPresenter.getDubbingArt().course_id));
                    extra.cooperationAudio = art.audio;
                    extra.cooperationName = (art.originator.nickname);
                    extra.cooperationUid = ("" + art.originator.uid);
                    // Reuses the work's own id when the originator is this work's author,
                    // otherwise the existing cooperate_id.
                    extra.cooperationId = (art.originator.uid.equals("" + art.uid) ? "" + art.id : art.cooperate_id);

                    // The user takes the role the originator did not dub: show_role 1 → role 2, 2
                    // → role 1. −1 means no role may be dubbed; any other value lets the user
                    // choose between rolea and roleb.
                    if (art.originator.show_role == 1) {
                        extra.role = 2;
                        startActivity(AptIntent.create(FZIntentCreator.class)
                                .dubbingActivity(mActivity, extra));
                    } else if (art.originator.show_role == 2) {
                        extra.role = 1;
                        startActivity(AptIntent.create(FZIntentCreator.class)
                                .dubbingActivity(mActivity, extra));
                    } else if (art.originator.show_role == -1) {
                        ToastUtils.show(R.string.course_disable_role);
                    } else {
                        new ChooseRoleDialog(mActivity, role -> {
                            extra.role = role;
                            startActivity(AptIntent.create(FZIntentCreator.class)
                                    .dubbingActivity(mActivity, extra));
                        }, art.rolea, art.roleb, false).show();
                    }

                    // The shared tracking params keep values from other screens; stale keys are
                    // removed and page_type set before sending, and the event is sent whichever
                    // role branch ran.
                    TrackHelper.getInstance().getParams().remove("click_location");
                    TrackHelper.getInstance().getParams().remove("page_status");
                    DubbingArt.Cooperator originator = art.originator;
                    if (originator != null) {
                        TrackHelper.getInstance().getParams().put("page_type",
                                originator.uid.equals(art.uid + "") ? "发起人作品页" : "合作者作品页");
                    }
                    TrackHelper.getInstance().sendTrack("cooperate_with_him");
                }
            } else {
                // Plain works pass the entry label, the current playback ratio of the video holder
                // and the user plan id so dubbing can resume from the same context.
                FZDubbingActivityExtra extra = new FZDubbingActivityExtra();
                extra.courseId = (String.valueOf(art.course_id));
                extra.from = from;
                extra.playProgress = FZShowDubVideoNewVH.progressRatio;
                extra.userPlanId = mPresenter.getUserPlanId();
                startActivity(AptIntent.create(FZIntentCreator.class)
                        .dubbingActivity(mActivity, extra));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("无法进入配音，请稍后重试");
        }
    }

    /**
     * Called by the presenter after the detail loads; the visible list is re-chosen from the
     * wrapper's current tab so the page matches the tab bar.
     */
    @Override
    public void updateTabs(boolean needUpdate) {
        dubListView.showList(needUpdate);
        switchTab(wrapperFragment.getCurrentTab());
    }

    @Override
    public void onShowDubedUsers(List<FZShowDubedUser> list) {
        // The adapter shares the presenter's list, so a full notify is enough to show the new
        // users.
        dubListView.getRecyclerView().getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showAd(ShowDetailAd ad) {
    }

    @Override
    public void onAdDismissed() {
    }

    /**
     * Name aside, this switches the role list between its list and non-list state, not pull to
     * refresh.
     */
    @Override
    public void setRefreshEnabled(boolean enabled) {
        roleListView.showList(enabled);
    }

    /**
     * Besides the base reload, marks the video as playing again on the presenter.
     */
    @Override
    public void refreshList() {
        super.refreshList();
        mPresenter.setVideoPlaying(true);
    }

    @Override
    public void onDataChanged() {
        dubListView.getRecyclerView().getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreFinished() {
        roleListView.finishRefresh();
    }

    @Override
    public void showEmpty(String errorStr) {
        commentListView.getEmptyView().setEmptyDescription(errorStr);
        commentListView.showEmpty();
    }

    /**
     * Packs the exercises with course and task context from the presenter; the dub button switches
     * to exercise mode only when the list is non-empty and the presenter's flag equals "1".
     */
    @Override
    public void onWordExercises(List<FZWordExercise> list) {
        wordExerciseWrapper = new FZWrapperWordExercise();
        wordExerciseWrapper.wordExercises = list;
        wordExerciseWrapper.courseId = mPresenter.getCourseId();
        wordExerciseWrapper.taskId = mPresenter.getTaskId();
        wordExerciseWrapper.grade = mPresenter.getGrade();
        wordExerciseWrapper.coursrIdListStr = mPresenter.getCourseIdListStr();

        // Any null or empty exercise list resets the button to normal dubbing.
        if (wordExerciseWrapper.wordExercises != null
                && wordExerciseWrapper.wordExercises != null
                && wordExerciseWrapper.wordExercises.size() > 0) {
            if (mPresenter.getWordExerciseFlag().equals("1")) {
                bottomVH2.updateDubButton(true);
            } else {
                bottomVH2.updateDubButton(false);
            }
        } else {
            bottomVH2.updateDubButton(false);
        }
    }

    @Override
    public void refreshList(DubbingArt art) {
        dubListView.getRecyclerView().getAdapter().notifyDataSetChanged();
    }

    /**
     * After the base class records the like, an analytics event describes the work; this assumes
     * the detail has loaded, since dubbingArt is dereferenced directly.
     */
    @Override
    public void supportComment(FZIComment comment) {
        super.supportComment(comment);

        final DubbingArt dubbingArt = mPresenter.getDubbingArt();
        FZSensorsTrack.trackEventWithPairs("support",
                "show_id", dubbingArt.id,
                "author_id", dubbingArt.uid + "",
                "is_album", dubbingArt.isalbum == 1,
                "album_title", dubbingArt.album_title,
                "video_title", dubbingArt.video,
                "video_id", dubbingArt.course_id,
                "video_difficulty", dubbingArt.dif_level,
                "video_classify", dubbingArt.category,
                "event_attribute", dubbingArt.nature,
                "is_cooperate", dubbingArt.isCooperation(),
                "is_describe", !TextUtils.isEmpty(dubbingArt.info),
                "support_type", "点赞评论"
        );
    }

    @Override
    public void onShowDubedUsersAdClicked(String type) {
    }

    /**
     * Album courses open the album page; anything else opens the course through the dub service,
     * and nothing happens when that route cannot be resolved.
     */
    @Override
    public void onOtherDubbingClick() {
        DubbingArt art = mPresenter.getDubbingArt();
        if (art == null) {
            return;
        }

        if (art.album_id != 0 && mPresenter.isAlbumCourse()) {
            startActivity(AptIntent.create(FZIntentCreator.class)
                    .courseAlbumActivity(
                            this.getActivity(),
                            mPresenter.getDubbingArt().album_id + ""
                    ));
        } else {
            DubService service = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
            if (service != null) {
                service.openCourse("" + art.course_id);
            }
        }
    }

    /**
     * Runs each time the detail arrives: rebinds the bar, stores the work, reports the view, syncs
     * the comment count and cooperation tab with the wrapper, and starts the danmu timer.
     */
    @Override
    public void onArtLoaded(DubbingArt art) {
        bottomVH2.showBottomView();
        refreshBottomView(art);
        this.art = art;

        // The report type is rec_click when the love report manager holds data for this work's
        // recommendation type and object, otherwise detail.
        FZLoveReportManager.getInstance().sendReport(art,
                FZLoveReportManager.getInstance()
                        .hasValidData(art.getRecType(), art.getObjId())
                        ? "rec_click" : "detail");
        wrapperFragment.setCommentCount(art.comments);
        if (art.isCooperation()) {
            wrapperFragment.showCooperateTab();

        }
        wrapperFragment.startDanMuTimer();
        // Japanese works get a share cover built at most once, because coverBitmap is checked
        // before inflating a new layout.
        if (art.isJapan() && coverBitmap == null) {
            ViewShareCoverJapanBinding binding = ViewShareCoverJapanBinding.inflate(LayoutInflater.from(mActivity));
            ImageLoader imageLoader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.setUrl(this.art.pic);
            options.setListener(new DrawableRequestListener() {
                @Override
                public boolean onResourceReady(Drawable drawable) {
                    binding.imgCover.setImageDrawable(drawable);
                    // Waits 500 ms after the image arrives so the layout can draw it before the
                    // snapshot; returning true tells the loader the drawable was handled here.
                    Single.timer(500, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<Long>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    coverDisposable = d;
                                }

                                @Override
                                public void onSuccess(Long aLong) {
                                    View view = binding.getRoot();
                                    view.setDrawingCacheEnabled(true);
                                    view.buildDrawingCache(true);
                                    coverBitmap = Bitmap.createBitmap(view.getDrawingCache());
                                    view.setDrawingCacheEnabled(false);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });
                    return true;
                }

                @Override
                public boolean onLoadFailed(Exception e) {
                    return false;
                }
            });
            imageLoader.load(binding.imgCover, options);

            // Kept invisible but attached, so the layout is measured and laid out and its drawing
            // cache can be captured without showing it.
            binding.getRoot().setVisibility(View.INVISIBLE);
            containerLayout.addView(binding.getRoot());
        }
    }

    /**
     * Can be called before onCreateView has built the bar, hence the null check.
     */
    @Override
    public void refreshBottomView(DubbingArt art) {
        if (null != bottomVH2) {
            bottomVH2.bindDubbingArt(art, 0);
        }
    }

    @Override
    public void onSendFailed(String result, String code, int num) {
        // The base class handles the failure; the count it reports is also pushed to the wrapper's
        // tab.
        super.onSendFailed(result, code, num);
        wrapperFragment.setCommentCount(num);
    }

    /**
     * Ad tracking is best effort; exceptions are swallowed so a tracking failure never affects the
     * page.
     */
    @Override
    public void onSuccessAdShown(String url) {
        try {
            mPresenter.trackAd(url, "views");
        } catch (Exception e) {
        }
    }

    @Override
    public void onAdExposed(String url) {
        try {
            mPresenter.trackAd(url, "shows");
        } catch (Exception e) {

        }
    }

    /**
     * Validates the work, picks share texts by ownership and type, then shows the share dialog.
     * Each icon click fills the shared entity and forwards a platform item to handleShareItem;
     * success from either callback path increments share_views and rebinds the bar.
     */
    @Override
    public void onShareClick() {
        try {
            FZSensorsTrack.trackEventWithPairs("Production_Interact", "Producer_Follow", "分享");
        } catch (Exception e) {
        }

        final DubbingArt art = mPresenter.getDubbingArt();
        if (art == null) {
            return;
        }

        IShowDubbingApplication.getInstance().onEvent("event_id_dubbing_detail_share");
        // An id of 0 means there is no real work to share, so the user only sees a message.
        if (art.id == 0) {
            ToastUtils.show(getResources().getString(2131824119));
            return;
        }

        if (!art.isCanShare()) {
            ToastUtils.show(String.format("%s, 无法分享", art.course_disabled_remind));
            return;
        }

        try {
            ShareEntity entity = new ShareEntity();
            // Prefers the work's picture URL; otherwise a bundled image is decoded as the share
            // image.
            if (!FZUtils.isNullOrEmpty(art.pic)) {
                entity.imageUrl = art.pic;
            } else {
                entity.bitmap = BitmapFactory.decodeResource(getResources(), 2131624143);
            }

            // isMine is 1 when the current user is the author or the cooperation partner, else 0.
            int isMine = art.uid != FZLoginManager.getInstance().getUser().uid
                    && !art.cooperate_uid.equals("" + FZLoginManager.getInstance().getUser().uid) ? 0 : 1;
            String courseTitle = art.course_title;
            String shareText;
            String circleText;
            // Cooperations use a fixed invitation and no separate moments text. Other people's
            // works, or own works without the task-share flag, use a progress message and a
            // moments text, both replaced by art.info when it is set. Otherwise a resource string
            // is used, overridden by info.
            if (art.isCooperation()) {
                shareText = "喜欢这段配音吗？快来和我一起合作吧";
                circleText = null;
            } else if (isMine == 0 || art.getTaskShare() != 1) {
                shareText = String.format(Locale.CHINA, "%s已经坚持配音%d个了，口语越来越流利啦！",
                        art.nickname, art.my_shows);
                circleText = String.format("快来围观%s的配音作品：%s，你也来试试吧",
                        art.nickname, art.course_title);
                if (!FZUtils.isNullOrEmpty(art.info)) {
                    shareText = art.info;
                    circleText = art.info;
                }
            } else {
                shareText = getString(2131824025);
                if (!FZUtils.isNullOrEmpty(art.info)) {
                    shareText = art.info;
                }
                circleText = null;
            }
            entity.targetUrl = art.share_url;

            final String title = shareText;
            final String circleTitle = circleText;
            ShareDialog.Builder builder = new ShareDialog.Builder().addIcon(ShareIcon.WECHAT);
            builder.addIcon(ShareIcon.CIRCLE).addIcon(ShareIcon.DING).addIcon(ShareIcon.QQ).addIcon(ShareIcon.QZONE)
                    .addIcon(ShareIcon.COPY).addIcon(ShareIcon.WEIBO).addIcon(ShareIcon.RECOMMEND).addIcon(ShareIcon.GROUP)
                    .setOnIconClickListener(icon -> {
                        com.fz.lib.ui.view.ShareDialog.ShareItem item = null;
                        entity.title = title;
                        entity.text = courseTitle;
                        // COPY acts immediately and leaves item null, so handleShareItem is not
                        // called and no share event is tracked for it.
                        switch ((ShareIcon) icon) {
                            case COPY:
                                FZToast.show(requireContext(), "复制成功");
                                ClipDataUtil.copy(requireContext(), art.share_url);
                                break;
                            case GROUP:
                                item = com.fz.lib.ui.view.ShareDialog.ShareItem.GROUP;
                                break;
                            case DING:
                                item = com.fz.lib.ui.view.ShareDialog.ShareItem.DINGDING;
                                break;
                            case WEIBO:
                                item = com.fz.lib.ui.view.ShareDialog.ShareItem.WEIBO;
                                break;
                            case QZONE:
                                item = com.fz.lib.ui.view.ShareDialog.ShareItem.QZONE;
                                break;
                            case QQ:
                                item = com.fz.lib.ui.view.ShareDialog.ShareItem.QQ;
                                break;
                            case CIRCLE:
                                item = com.fz.lib.ui.view.ShareDialog.ShareItem.FRIENDS;
                                if (!FZUtils.isNullOrEmpty(circleTitle)) {
                                    entity.text = circleTitle;
                                    entity.title = circleTitle;
                                }
                                break;
                            case WECHAT:
                                item = com.fz.lib.ui.view.ShareDialog.ShareItem.WECHAT;
                                break;
                            case MINIPROGRAM:
                                item = com.fz.lib.ui.view.ShareDialog.ShareItem.WECHAT_MINI_PROGRAM;
                                break;
                            case RECOMMEND:
                                item = com.fz.lib.ui.view.ShareDialog.ShareItem.SHOW;
                                break;
                            case FOLLOW:
                                item = com.fz.lib.ui.view.ShareDialog.ShareItem.FOLLOW;
                                break;
                            case DOWNLOAD:
                                item = com.fz.lib.ui.view.ShareDialog.ShareItem.DOWNLOAD;
                                break;
                            default:
                                break;
                        }
                        if (item != null) {
                            handleShareItem(item, entity);
                        }
                    });
            // Authors additionally get download, and for cooperations also follow; these icons are
            // added after the listener but still route through it.
            if (art.uid == getUser().uid) {
                if (art.isCooperation()) {
                    builder.addIcon(ShareIcon.FOLLOW);
                }
                builder.addIcon(ShareIcon.DOWNLOAD);
            }
            if (!FZAndroidUtils.isPortrait(mActivity)) {
                builder.setLandscape();
            }
            builder.build(mActivity).show();

            // Registers a success callback for share results that come back through the WeChat
            // entry activity; errors inside are swallowed.
            WXEntryActivity.setShareSuccessListener(new ShareUtils.SharSuccess() {
                @Override
                public void onShareSuccess() {
                    try {
                        mPresenter.getDubbingArt().share_views++;
                        bottomVH2.bindDubbingArt(mPresenter.getDubbingArt(), 0);
                        mPresenter.reportShareSuccess();
                    } catch (Exception e) {
                    }
                }
            });
            FZLoveReportManager.getInstance().sendReport(art, "share");
            mPresenter.onShareShown();
        } catch (Exception e) {
        }
    }

    /**
     * Sensitive works may only be downloaded or posted to a group. Otherwise each item maps to a
     * platform code or an in-app action, an analytics event is sent, and positive codes go to the
     * share proxy or the mini-program path.
     */
    private void handleShareItem(com.fz.lib.ui.view.ShareDialog.ShareItem item, ShareEntity entity) {
        final DubbingArt dubbingArt = mPresenter.getDubbingArt();
        if (dubbingArt.isSensitive() && item != com.fz.lib.ui.view.ShareDialog.ShareItem.DOWNLOAD
                && item != com.fz.lib.ui.view.ShareDialog.ShareItem.GROUP) {
            FZToast.show(mActivity, "此视频仅可在APP内使用，暂不支持分享");
        } else {
            // −1 marks items handled in-app (download, group, show); shareWay starts as "QQ" and
            // is overwritten by every branch that sets a code, by group and by show.
            int platForm = -1;
            String shareWay = "QQ";
            switch (item) {
                case WECHAT:
                    // Uses a copy of the Japanese cover snapshot when one exists, else keeps the
                    // image set earlier.
                    if (coverBitmap != null) {
                        entity.bitmap = Bitmap.createBitmap(coverBitmap);
                    }
                    platForm = 3;
                    break;
                case WECHAT_MINI_PROGRAM:
                    entity.type = 3;
                    platForm = 3;
                    break;
                case FRIENDS:
                    if (coverBitmap != null) {
                        entity.bitmap = Bitmap.createBitmap(coverBitmap);
                    }
                    platForm = 4;
                    break;
                case QQ:
                    platForm = 1;
                    break;
                case QZONE:
                    platForm = 2;
                    break;
                case WEIBO:
                    platForm = 5;
                    break;
                case DINGDING:
                    platForm = 7;
                    break;
                case DOWNLOAD:
                    requestDownload(dubbingArt);
                    break;
                case GROUP:
                    startActivity(GroupListShareActivity.newIntent(mActivity, dubbingArt));
                    shareWay = "小组";
                    break;
                case SHOW:
                    boolean isGuest = FZLoginManager.getInstance().isGuest();
                    if (!isGuest) {
                        showSuggestArtTask(mActivity, dubbingArt);
                    }
                    shareWay = "高手秀场";
                    break;
                default:
                    break;
            }

            // Translates the numeric platform code into the label used in analytics.
            if (platForm == 1) {
                shareWay = "QQ";
            } else if (platForm == 2) {
                shareWay = "QQ空间";
            } else if (platForm == 3) {
                shareWay = "微信";
            } else if (platForm == 4) {
                shareWay = "朋友圈";
            } else if (platForm == 5) {
                shareWay = "微博";
            } else if (platForm == 7) {
                shareWay = "钉钉";
            }

            // A landscape screen overrides the ownership label.
            String location;
            if (dubbingArt.getUid() == FZLoginManager.getInstance().getUser().uid) {
                location = "自己作品";
            } else {
                location = "他人作品";
            }

            if (!FZAndroidUtils.isPortrait(mActivity)) {
                location = "作品横屏播放";
            }

            FZSensorsTrack.trackEventWithPriceFields("share", "video_id", dubbingArt.course_id + "",
                    "share_manner", shareWay, "share_classify", location,
                    "is_album", dubbingArt.isalbum > 0, "album_title", dubbingArt.album_title + "",
                    "video_title", dubbingArt.course_title + "", "share_title", entity.title + "", "share_id", dubbingArt.id,
                    "author_id", dubbingArt.uid + "", "video_difficulty", (int) dubbingArt.dif_level, "video_classify",
                    dubbingArt.category + "", "event_attribute", dubbingArt.nature + "",
                    "video_language", dubbingArt.getLanguage());

            // Only codes above zero reach a platform; code 3 together with entity type 3 means a
            // mini-program share, which needs a rendered card first.
            if (platForm > 0) {
                if (platForm == 3 && entity.type == 3) {
                    FZToast.show(mActivity, "正在处理分享内容..");
                    showMiniProgramShare(entity);
                } else {
                    ShareProxy.getInstance().share(mActivity, platForm, entity, new ToastShareCallback(mActivity) {
                        @Override
                        public void onSuccess() {
                            super.onSuccess();
                            mPresenter.getDubbingArt().share_views++;
                            bottomVH2.bindDubbingArt(mPresenter.getDubbingArt(), 0);
                            mPresenter.reportShareSuccess();
                            FZSensorsTrack.trackEvent("Production_sharing_success");
                        }
                    });//分享
                }
            }
        }
    }

    /**
     * Inflates a share card off screen and binds it with the work's stats; once the holder reports
     * the view done, the card is captured as the cover and the mini-program object is sent through
     * the share proxy with code 3.
     */
    private void showMiniProgramShare(ShareEntity shareEntity) {
        miniProgramShareVH = new FZShowMiniProgramShareVH(new FZShowMiniProgramShareVH.ViewDoneListener() {
            @Override
            public void onViewDone() {
                WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
                wxMiniProgramObject.webpageUrl = shareEntity.targetUrl;
                wxMiniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                wxMiniProgramObject.userName = art.mini_id;
                wxMiniProgramObject.path = art.mini_path;
                shareEntity.miniProgramObject = wxMiniProgramObject;
                shareEntity.bitmap = getCoverBitmap();
                ShareProxy.getInstance().share(mActivity, 3
                        , shareEntity, new ToastShareCallback(mActivity) {
                            @Override
                            public void onSuccess() {
                                super.onSuccess();
                                mPresenter.getDubbingArt().share_views++;
                                bottomVH2.bindDubbingArt(mPresenter.getDubbingArt(), 0);
                                mPresenter.reportShareSuccess();
                                FZSensorsTrack.trackEvent("Production_sharing_success");
                            }
                        });

            }
        });

        // Inflated against rootLayout for layout params but not attached yet; attachment happens
        // after binding.
        miniProgramShareVH.bindView(LayoutInflater.from(getContext()).inflate(miniProgramShareVH.getLayoutResId(), rootLayout, false));
        miniProgramShareVH.bindEntity(new FZShowMiniShareEntity(
                art.pic
                , art.getCourse_title()
                , String.valueOf(art.supports)
                , FZNumberUtils.formatCount(art.views)
                , FZAppUtils.formatCountWithWanTwoDecimals(art.fans)
                , art.nickname
                , art.avatar
                , art.isJapan()
        ), 0);
        // Added invisible so the card is laid out without appearing on screen.
        miniProgramShareVH.getItemView().setVisibility(View.INVISIBLE);
        rootLayout.addView(miniProgramShareVH.getItemView());
    }

    /**
     * Valid only after showMiniProgramShare has created the holder.
     */
    private Bitmap getCoverBitmap() {
        return captureViewBitmap(miniProgramShareVH.getItemView());
    }

    // Renders the view off screen at a 5:4 aspect ratio and copies it into a bitmap
    private Bitmap captureViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredWidth = view.getMeasuredWidth();
        FZLogger.i("aaa", "width---->" + measuredWidth);
        // Height is 4/5 of the measured width with integer division, e.g. 500 px wide → 400 px,
        // 1001 px → 800 px.
        view.layout(0, 0, measuredWidth, measuredWidth * 400 / 500);
        view.buildDrawingCache(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Recommends the work to the show feed; a success toast appears only when the result is
     * non-null, tagged suggestArt and passes Result.CheckResult.
     */
    private void showSuggestArtTask(Activity activity, DubbingArt artDetail) {
        SuggestArtTask suggestArtTask = new SuggestArtTask(activity, "suggestArt", new OnLoadFinishListener() {
            @Override
            public void onLoadFinished(String tag, Object result) {
                if (result == null) {
                    return;
                }
                if ("suggestArt".equals(tag) && Result.CheckResult((Result) result, activity)) {
                    ToastUtils.show(activity.getResources().getString(R.string.suggest_success));
                }
            }
        }, artDetail.id);
        suggestArtTask.execute();
    }

    /**
     * Stops the video before the base class opens the reply for the chosen comment.
     */
    @Override
    public void onCommentSelected(FZIComment comment) {
        mPresenter.setVideoPlaying(false);
        super.onCommentSelected(comment);
    }

    /**
     * Increments the local comment count and rebinds the bar without waiting for a reload, then
     * reports the comment. A to_uid of zero or less is a top-level comment; otherwise the event is
     * a comment like or a reply, depending on isSupport.
     */
    @Override
    public void onCommentEdited(FZIComment comment) {
        super.onCommentEdited(comment);
        if (mPresenter != null && mPresenter.getDubbingArt() != null) {
            DubbingArt art = mPresenter.getDubbingArt();
            art.comments++;
            bottomVH2.bindDubbingArt(art, 0);
            FZLoveReportManager.getInstance().sendReport(art, "comment");
            try {
                if (comment.getTo_uid() <= 0) {
                    FZSensorsTrack.trackEventWithPairs("Production_Interact", "Production_Comment",
                            "楼中楼评论",
                            "Production_Tag", art.tag,
                            "Producer_ID", art.uid + "",
                            "Production_ID", art.id + "");

                    Map<String, Object> params = new HashMap<>();
                    params.put("show_id", art.id + "");
                    params.put("video_id", art.course_id + "");
                    // The difficulty is floored to a whole number and sent as text, e.g. 3.7 →
                    // "3".
                    params.put("video_difficulty", (int) Math.floor(art.dif_level) + "");
                    params.put("video_classify", art.category);
                    params.put("event_attribute", art.nature);
                    FZSensorsTrack.trackEventMap("comment", params);
                } else {
                    if (comment.isSupport()) {
                        FZSensorsTrack.trackEventWithPairs("Production_Interact", "Production_Like",
                                "评论点赞",
                                "Production_Tag", art.tag,
                                "Producer_ID", art.uid + "",
                                "Production_ID", art.id + "");
                    } else {
                        FZSensorsTrack.trackEventWithPairs("Production_Interact", "Production_Comment",
                                "作品评论",
                                "Production_Tag", art.tag,
                                "Producer_ID", art.uid + "",
                                "Production_ID", art.id + "");
                        Map<String, Object> params = new HashMap<>();
                        params.put("show_id", art.id + "");
                        params.put("video_id", art.course_id + "");
                        params.put("video_difficulty", (int) Math.floor(art.dif_level) + "");
                        params.put("video_classify", art.category);
                        params.put("event_attribute", art.nature);
                        FZSensorsTrack.trackEventMap("comment", params);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * course_status 0 or −2 blocks download. Courses with several definitions open a choice menu;
     * others download the standard files directly.
     */
    private void downloadVideo(DubbingArt art) {
        if (art.course_status == 0 || -2 == art.course_status) {
            ToastUtils.show("敏感视频，无法下载");
            return;
        }

        if (art.course_is_blue == 1) {
            showDefinitionMenu(art);
        } else {
            trackDownloadClick(art, "标清", false);
            // Passes the work's video, course video and audio so the manager can assemble the
            // download.
            new FZDubbingDownloadManager(art.video, art.course_video, art.audio, this).startDownload();
        }
    }

    @Override
    public void onPrepare() {
        // Opens the progress dialog that later progress and error callbacks update or close.
        showWaitingDialog("正在下载: 0%");
    }

    @Override
    public void onDownloadProgressUpdate(String message, int progress) {
        // Updates are posted 500 ms late on the root view; at 100 the dialog is closed and the
        // completion message shown for 5000 ms. Exceptions are swallowed in case the view is gone.
        rootLayout.postDelayed(() -> {
            try {
                setWaitingMessage("正在下载: " + progress + "%");
                if (progress >= 100) {
                    cancelWaitingDialog();
                    FZToast.show(mActivity, message, 5000);
                }
            } catch (Exception e) {
            }
        }, 500L);
    }

    @Override
    public void onCountUpdate(int code) {
        // The download manager reports through these two codes whether the page video should pause
        // or resume; other codes are ignored.
        if (code == 11113) {
            mPresenter.setVideoPlaying(false);
        } else if (code == 11114) {
            mPresenter.setVideoPlaying(true);
        }
    }

    /**
     * Labels the click by ownership and membership tier (SVIP checked before VIP) and records the
     * chosen definition. The second event is outside the try, so it is still sent when the first
     * one fails.
     */
    private void trackDownloadClick(DubbingArt art, String definitionType, boolean isDefinition) {
        try {
            String location = "他人作品";
            if (art.getUid() == FZLoginManager.getInstance().getUser().uid) {
                location = "自己作品";
            }

            String status = "非会员";
            if (FZLoginManager.getInstance().getUser().isSVip()) {
                status = "SVIP会员";
            } else if (FZLoginManager.getInstance().getUser().isGeneralVip()) {
                status = "VIP会员";
            }

            FZSensorsTrack.trackEventWithPriceFields("download_click", "share_classify", location,
                    "is_album", art.isalbum > 0,
                    "album_title", art.album_title + "",
                    "video_title", art.course_title + "",
                    "video_id", art.course_id,
                    "author_id", art.uid + "",
                    "video_difficulty", art.dif_level,
                    "video_classify", art.category + "",
                    "event_attribute", art.nature + "",
                    "is_cooperate", art.isCooperation(),
                    "definition_type", definitionType,
                    "is_super_definition", isDefinition,
                    "user_status", status
            );
        } catch (Exception e) {
        }

        Map<String, Object> params = new HashMap<>();
        params.put("click_location", "作品页");
        FZSensorsTrack.trackEventMap("works_download_click", params);
    }

    /**
     * Builds one menu row per available definition, labelled with its name and size. Super
     * definition is downloadable only for SVIP users; others get the buy dialog. The choice is
     * tracked whether or not the download starts.
     */
    private void showDefinitionMenu(DubbingArt art) {
        MenuDialog dialog = new MenuDialog(mActivity);
        IMenuItem[] items = new IMenuItem[art.getFZVideoData().length];
        for (int i = 0; i < art.getFZVideoData().length; i++) {
            FZVideoData videoData = art.getFZVideoData()[i];
            items[i] = new IMenuItem() {
                @Override
                public int getIconRes() {
                    // Only the super-definition row shows an icon; 0 means no icon.
                    return videoData.definition == FZVideoDefinition.SUPER ? 2131231902 : 0;
                }

                @Override
                public String getText() {
                    FZVideoDefinition definition = videoData.definition;
                    // Any definition other than high or super is labelled standard.
                    return (definition == FZVideoDefinition.HEIGHT ? "高清"
                            : definition == FZVideoDefinition.SUPER ? "超清" : "标清") + "     (" + videoData.size + ")";
                }
            };
        }
        dialog.setItems(items);
        dialog.setOnItemClickListener(new MenuDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                FZVideoDefinition definition = art.getFZVideoData()[position].definition;
                if (definition == FZVideoDefinition.SUPER) {
                    if (FZLoginManager.getInstance().getUser().isSVip()) {
                        downloadByDefinition(art, FZVideoDefinition.SUPER);
                    } else {
                        showSvipDialog();
                    }
                } else {
                    downloadByDefinition(art, art.getFZVideoData()[position].definition);
                }
                try {
                    String definitionText = "";
                    if (definition == FZVideoDefinition.STANDARD) {
                        definitionText = "标清";
                    } else if (definition == FZVideoDefinition.HEIGHT) {
                        definitionText = "高清";
                    } else if (definition == FZVideoDefinition.SUPER) {
                        definitionText = "超清";
                    }
                    trackDownloadClick(art, definitionText, true);
                } catch (Exception e) {
                }
            }
        });
        dialog.show();
    }

    /**
     * Starts with the work's default video and replaces it with the URL for the chosen definition;
     * a null or unmatched definition keeps the default. The same URL is passed for both video
     * parameters.
     */
    private void downloadByDefinition(DubbingArt art, FZVideoDefinition definition) {
        if (art.course_status == 0 || -2 == art.course_status) {
            ToastUtils.show("敏感视频，无法下载");
            return;
        }

        String download_video = art.video;
        if (definition != null) {
            if (definition == FZVideoDefinition.STANDARD) {
                download_video = art.course_video_srt;
            } else if (definition == FZVideoDefinition.HEIGHT) {
                download_video = art.course_video_hd;
            } else if (definition == FZVideoDefinition.SUPER) {
                download_video = art.course_video_blue;
            }
        }
        new FZDubbingDownloadManager(download_video, download_video, art.audio, this).startDownload();
    }

    /**
     * VIPs download at once. Others need the download card info: missing info shows the VIP ad; an
     * already exchanged card downloads; a download privilege offers the card; otherwise points are
     * offered when enough.
     */
    private void requestDownload(final DubbingArt art) {
        if (art.course_status == 0 || -2 == art.course_status) {
            ToastUtils.show("敏感视频，无法下载");
            return;
        }

        if (FZLoginManager.getInstance().getUser().isVip()) {
            downloadVideo(art);
        } else {
            DubbingArt.DownloadCardInfo cardInfo = art.download_card_info;
            if (cardInfo == null) {
                showVipAdDialog();
                return;
            }

            if (cardInfo.is_exchange == 1) {
                downloadVideo(art);
            } else if (cardInfo.has_download_privilege == 1) {
                new DownloadConsumeDialog(
                        mActivity
                        , 1
                        , 0
                        , art.course_title
                        , new DownloadConsumeDialog.OnDownloadListener() {
                    @Override
                    public void onUsePoints() {
                        // Declining the card opens the VIP area instead of downloading.
                        VipAreaService openVip = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                        if (openVip != null) {
                            openVip.openShare("作品页下载作品");
                        }
                    }

                    @Override
                    public void onUseCoupon() {
                        //使用下载特权
                        downloadWithCard(art);
                        downloadVideo(art);
                    }
                }
                ).show();
            } else {
                // Points download requires a positive balance of at least the exchange price, e.g.
                // balance 50, price 80 → VIP ad; balance 100, price 80 → points dialog.
                int total_integral = cardInfo.total_integral;
                if (total_integral <= 0 || total_integral < cardInfo.exchange_price) {
                    showVipAdDialog();
                } else {
                    new DownloadConsumeDialog(
                            mActivity
                            , 0
                            , art.download_card_info.exchange_price
                            , art.course_title
                            , new DownloadConsumeDialog.OnDownloadListener() {
                        @Override
                        public void onUsePoints() {
                            VipAreaService openVip = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                            if (openVip != null) {
                                openVip.openShare("作品页下载作品");
                            }
                        }

                        @Override
                        public void onUseCoupon() {
                            //积分下载
                            consumeIntegralDownload(art);
                        }
                    }
                    ).show();
                }
            }
        }
    }

    /**
     * Asks the server to exchange points for a download; the callback marks the privilege locally
     * so later checks skip the exchange, then starts the download.
     */
    private void consumeIntegralDownload(final DubbingArt art) {
        FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi()
                        .exchangeDownloadByIntegral(art.id + "", 1, art.download_card_info.exchange_price, art.course_title),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showMiniToastDialog(FZResponse response) {
                        super.onSuccess(response);
                        art.download_card_info.has_download_privilege = 1;
                        downloadVideo(art);
                    }
                });
    }

    /**
     * Spends a download card on the server; the callback sets the local privilege flag and starts
     * the download.
     */
    private void downloadWithCard(final DubbingArt art) {
        FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi()
                        .useDownloadCard(5, art.id + ""),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showMiniToastDialog(FZResponse response) {
                        super.onSuccess(response);
                        art.download_card_info.has_download_privilege = 1;
                        downloadVideo(art);
                    }
                });
    }

    /**
     * Records a membership popup exposure with its page and name; failures are only printed.
     */
    private void trackPopupExposure(String page,String popupName){
        try {
            Map<String, Object> properties = new HashMap<>();
            properties.put("event_type", "曝光");
            properties.put("page", page);
            properties.put("popup_type", "会员弹窗");
            properties.put("popup_name", popupName);
            FZSensorsTrack.trackEventMap("app_popup_impression", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void trackVipPopupExposure(String page, String popupName) {
        try {
            Map<String, Object> properties = new HashMap<>();
            properties.put("event_type", "曝光");
            properties.put("page", page);
            properties.put("popup_type", "会员弹窗");
            properties.put("popup_name", popupName);
            FZSensorsTrack.trackEventMap("app_popup_impression", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter view types: 1 introduction, 2 dubbing report, 3 more-shows title, 4 more-show item,
     * 5 ad, 6 cooperation partners; anything else gets an error holder. Scrolling to the end asks
     * the presenter for more shows.
     */
    private void initDubListView(LayoutInflater inflater) {
        dubListView = (SwipeRefreshRecyclerView) inflater.inflate(2131494079, rootLayout, false);
        dubListView.setVisibility(View.GONE);
        CommonRecyclerAdapter<Object> adapter = new CommonRecyclerAdapter<Object>(mPresenter.getPageItems()) {
            @Override
            public BaseViewHolder<Object> createViewHolder(int viewType) {
                switch (viewType) {
                    case 1:
                        return new ShowIntroduceVH<>(tag -> mPresenter.onIntroduceClick(tag));
                    case 2:
                        return new ShowDubReportVH<>(new FZShowDubReportVH.DubReportListener() {
                            @Override
                            public void onWordClick(FZDubReportHandle.Word word) {
                                // Guests get no pronunciation correction.
                                if (FZLoginManager.getInstance().isGuest()) {
                                    return;
                                }
                                AiCorrectionHelper.getInstance().showCorrection(mActivity, word.valueEn, word.phonetic,
                                        word.phoneticUs, word.errorPhoneme, "作品详情",
                                        mPresenter.getDubbingArt().getIsLightShow(), "ai纠音提醒");
                                FZSensorsTrack.trackEventWithPairs("pronunciation_correction_click", "user_status",
                                        FZLoginManager.getInstance().getUser().getUserStatus(), "is_first_time", false);
                                Map<String, Object> params = new HashMap<>();
                                params.put("click_position", "ai纠音");
                                FZSensorsTrack.trackEventMap("works_click", params);
                            }

                            @Override
                            public void onReportClick(FZDubReportHandle handle) {
                                Map<String, Object> params = new HashMap<>();
                                params.put("click_position", "配音报告");
                                FZSensorsTrack.trackEventMap("works_click", params);
                                if (FZLoginManager.getInstance().isGuest()) {
                                    return;
                                }
                                // Non-VIP users see the VIP ad unless the report is fully scored;
                                // a null handle counts as not fully scored. Slot 5 supplies the
                                // ad, with a fixed subtitle as fallback.
                                if (!FZLoginManager.getInstance().getUser().isVip() && (handle == null || !handle.isAllScored)) {
                                    FZAdvertBean advert = VipAdHelper.getInstance().getAdvert(5);
                                    if (advert == null) {
                                        advert = new FZAdvertBean();
                                        advert.sub_title = "开通svip会员可享查看完整配音报告等特权";
                                    }
                                    new VipAdDialog(mActivity, null, advert, new VipAdDialog.OpenVipCommonListener() {
                                        @Override
                                        public void onOpenVip() {
                                            VipAreaService openVip = (VipAreaService) Router.getInstance()
                                                    .navigateByPath("/serviceVipArea/vipArea");
                                            if (openVip != null) {
                                                openVip.openShare("作品页查看配音报告");
                                            }
                                            Map<String, Object> clickParams = new HashMap<>();
                                            clickParams.put("show_location", "作品页查看配音报告");
                                            clickParams.put("nterbehavior", "点击");
                                            FZSensorsTrack.trackEventMap("member_pop_dubbing_report", clickParams);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    }, "", "").show();
                                    // The click map is reused for the exposure event, so it is
                                    // cleared first to drop click_position.
                                    params.clear();
                                    params.put("show_location", "作品页查看配音报告");
                                    params.put("nterbehavior", "曝光");
                                    FZSensorsTrack.trackEventMap("member_pop_dubbing_report", params);
                                } else {
                                    mActivity.startActivity(FZDubbingReportActivity.createIntent(mActivity,
                                            mPresenter.getDubbingArt(), handle));
                                }
                            }
                        });
                    case 3:
                        return new MoreShowTitleVH<>();
                    case 4:
                        return new MoreShowVH<>();
                    case 5:
                        return new ShowAdVH<>();
                    case 6:
                        // Toggles follow state for the tapped partner through the presenter.
                        return new ShowCooperationVH<>(cooperator -> {
                            if (cooperator.isFollowing()) {
                                mPresenter.unfollow(cooperator);
                            } else {
                                mPresenter.follow(cooperator);
                            }
                        });
                    default:
                        return new FZErrorViewHolder<>();
                }
            }

            // Class checks map each item type to the view type numbers used in createViewHolder;
            // any other class falls back to the base adapter's type.
            @Override
            public int getItemViewType(int position) {
                if (getItem(position) instanceof ShowIntroduce) {
                    return 1;
                }
                if (getItem(position) instanceof MoreShow) {
                    return 4;
                }
                if (getItem(position) instanceof MoreShowTitleVH.MoreShowTitle) {
                    return 3;
                }
                if (getItem(position) instanceof FZAdvertBean) {
                    return 5;
                }
                if (getItem(position) instanceof ShowDubReportVH.ShowDubReport) {
                    return 2;
                }
                if (getItem(position) instanceof ShowCooperationVH.ShowCooperation) {
                    return 6;
                }
                return super.getItemViewType(position);
            }
        };
        // Recommended works open a new detail page; the show id string must parse as an integer or
        // the tap throws. Ads are handed to the ad jump helper.
        adapter.setOnItemClickListener((view, position) -> {
            Object item = adapter.getItem(position);
            if (item instanceof MoreShow) {
                MoreShow show = (MoreShow) item;
                startActivity(FZShowDubActivity.createIntent(Integer.parseInt(show.getShowId()))
                        .putExtra("from", "作品页推荐"));
                Map<String, Object> params = new HashMap<>();
                params.put("qpy_user_id", show.getUserId());
                params.put("show_id", show.getShowId());
                params.put("course_id", show.getCourseId());
                params.put("nterbehavior", "点击");
                FZSensorsTrack.trackEventMap("works_recommend", params);
            } else if (item instanceof FZAdvertBean) {
                FZAdvertBean advert = (FZAdvertBean) item;
                AdJumpHelper.jump((Context) mActivity, (AdJumpService.AdJumpInterface) advert);
            }
        });
        dubListView.setRefreshListener(new RefreshListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadMoreShows();
            }

            @Override
            public void onRefresh() {
            }
        });
        dubListView.setBackgroundColor(-1);
        // Pull to refresh is off; only load-more paging is used.
        dubListView.setRefreshEnable(false);
        dubListView.setLayoutManager(new LinearLayoutManager(mActivity));
        dubListView.setAdapter(adapter);
        dubListView.setMoreViewHolder(new VerticalMoreViewHolder());
        // Bottom padding of 50 dp matches the bottom bar height so the last row stays visible.
        dubListView.setPadding(0, 0, 0, FZUtils.dp2px(mActivity, 50));
        rootLayout.addView(dubListView);
    }

    /**
     * Lists other users' dubs of the same role; tapping opens that work's page, and scrolling to
     * the end loads the next page (loadRoleList(true)).
     */
    private void initRoleListView(LayoutInflater inflater) {
        roleListView = (SwipeRefreshRecyclerView) inflater.inflate(2131494067, rootLayout, false);
        roleListView.setVisibility(View.GONE);
        CommonRecyclerAdapter<FZShowDubedRole> adapter = new CommonRecyclerAdapter<FZShowDubedRole>(mPresenter.getDubedRoles()) {
            @Override
            public BaseViewHolder<FZShowDubedRole> createViewHolder(int viewType) {
                return new FZShowDubedRoleItemVH();
            }
        };
        adapter.setOnItemClickListener((view, position) -> {
            FZShowDubedRole role = adapter.getItem(position);
            if (role != null) {
                // The role id must parse as an integer; a null item is ignored.
                startActivity(FZShowDubActivity.createIntent(Integer.parseInt(role.id)));
            }
        });
        roleListView.setRefreshListener(new RefreshListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadRoleList(true);
            }

            @Override
            public void onRefresh() {
            }
        });
        roleListView.setBackgroundColor(-1);
        roleListView.setPlaceHolderView(Injection.createPlaceHolderView(mActivity, null));
        roleListView.setLayoutManager(new LinearLayoutManager(mActivity));
        roleListView.setAdapter(adapter);
        roleListView.setMoreViewHolder(new VerticalMoreViewHolder());
        roleListView.setPadding(0, 0, 0, FZUtils.dp2px(mActivity, 50));
        rootLayout.addView(roleListView);
    }

    /**
     * Set by the wrapper after creation; many callbacks depend on it being present.
     */
    public void setWrapperFragment(FZShowDubWrapperFragment wrapperFragment) {
        this.wrapperFragment = wrapperFragment;
    }
}
