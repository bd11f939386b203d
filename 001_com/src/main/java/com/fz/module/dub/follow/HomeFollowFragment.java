/*
 * Shows a pull-to-refresh feed of mixed rows (notice bar, ads, recommended users, dubbing works)
 * and plays at most one work at a time in a single shared VideoView that it moves into the video
 * container of the active row. The presenter owns the item list that the adapter reads directly,
 * and it reports back through setHasMore, showEmpty and showError. A reload runs resetPlayState,
 * then presenter.refresh, then setHasMore, which starts row 0 when the page is visible. Visibility
 * signals (setUserVisibleHint, the shared ViewModel's host visibility, onHiddenChanged, setActive)
 * update userVisible, and some of them also start or stop playback and open or close a timed
 * browse session for tracking. EventBus events and the player's callbacks feed recommendations and
 * tracking back through the presenter.
 */
package com.fz.module.dub.follow;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.R;
import com.fz.module.dub.TrackData;
import com.fz.module.dub.common.ui.ErrorViewHolder;
import com.fz.module.dub.data.entity.MoreShowEntity;
import com.fz.module.dub.data.source.local.DubSp;
import com.fz.module.dub.follow.data.HomeFollowAdEntity;
import com.fz.module.dub.follow.data.NoticeNewShowEntity;
import com.fz.module.dub.follow.data.RecommendFollowUserEntity;
import com.fz.module.dub.follow.event.EventPlayNextVideo;
import com.fz.module.dub.follow.viewholder.HomeFollowAdViewHolder;
import com.fz.module.dub.follow.viewholder.HomeFollowUserOutViewHolder;
import com.fz.module.dub.follow.viewholder.HomeNoticeViewHolder;
import com.fz.module.dub.service.DubService;
import com.fz.module.dub.works.WorksFollowUtil;
import com.fz.module.dub.works.WorksMainFragment;
import com.fz.module.dub.works.WorksMainViewModel;
import com.fz.module.dub.works.data.FromEntity;
import com.fz.module.dub.works.data.WorksFollowEntity;
import com.fz.module.dub.works.viewhoder.WorksFollowViewHolder;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.service.VipAreaService;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import demo.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import videocontroller.StandardVideoController;
import videocontroller.component.CompleteView;
import videocontroller.component.ErrorView;
import videocontroller.component.TitleView;
import videocontroller.component.VodControlView;

import videoplayer.player.VideoView;
import videoplayer.player.VideoViewManager;

public class HomeFollowFragment extends MvpFragment<HomeFollowContract.Presenter> implements HomeFollowContract.View, View.OnClickListener, WorksMainFragment.WorksMainInterface {

    /**
     * Filled when the constructor calls ARouter.getInstance().inject(this), which resolves the
     * path given here.
     */
    @Autowired(name = "/serviceDub/dub")
    DubService mDubService;

    /**
     * The controller and the five views below are created once in initVideoView and shared by
     * every row; playItemAt rebinds them to the entity that is playing.
     */
    private StandardVideoController videoController;
    protected CompleteView completeView;
    private TitleView titleView2;
    private VideoView videoView;
    private VodControlView vodControlView;
    private ErrorView errorView;
    /**
     * Used on double-tap to find the on-screen holder of the liked work so its like state can be
     * updated.
     */
    private WorksFollowUtil followUtil = new WorksFollowUtil();
    /**
     * Time in milliseconds at which the current browse session opened; 0 means no session is open,
     * because reportPageBrowse(false) resets it, and callers check for a value above 0 so a
     * session is closed only once.
     */
    private long browseStartTime;
    /**
     * Set by onPause only when it closed an open session, so onResume knows to reopen one.
     */
    private boolean hasBrowseStarted;

    /**
     * Adapter position of the row that holds the shared player, or -1 for none. It is assigned
     * only after a successful start in playItemAt, and it is cleared on reload and when the
     * playing row is detached.
     */
    private int playingPosition = -1;
    private boolean userVisible = false;
    /**
     * True from construction and after every resetPlayState, until the next setHasMore. While it
     * is true, setHasMore auto-plays row 0 and onActivated resumes playingPosition instead of
     * falling back to row 0.
     */
    private boolean needReload = true;
    /**
     * Set when an EventPlayNextVideo with a video id triggers a recommendation load, so that a
     * later event without an id resumes playback once.
     */
    private boolean pendingPlayNext = false;

    /**
     * Passed with each bound entity to the title and completion views.
     */
    private FromEntity fromEntity = new FromEntity("", "首页关注", "type_form_follow");
    private WaitDialog waitDialog;
    private WorksMainViewModel viewModel;

    private AdJumpService adJumpService;
    private TrackService trackService;
    private DubDependence dubDependence;
    private CompatService compatService;
    private VipAreaService vipAreaService;

    /**
     * The services are resolved at construction, before any view exists, so every callback created
     * later can use them. userService is looked up but kept only as a local.
     */
    public HomeFollowFragment() {
        ARouter.getInstance().inject(this);
        adJumpService = (AdJumpService) Router.getInstance().navigateByPath("/serviceAdJump/adJump");
        trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
        UserService userService = (UserService) Router.getInstance().navigateByPath("/serviceUser/user");
        compatService = (CompatService) Router.getInstance().navigateByPath("/serviceCompat/compat");
        vipAreaService = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
        dubDependence = (DubDependence) Router.getInstance().navigateByPath("/dependenceDub/Dub");
    }

    /**
     * Backed by presenter.getItems() itself, so any removal from that list must be followed by a
     * notify call on this adapter.
     */
    private CommonRecyclerAdapter<Object> contentAdapter;

    private SwipeRefreshRecyclerView refreshRecyclerView;
    private LinearLayoutManager layoutManager;
    private PlaceHolderView placeHolderView;

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_fragment_follow;
    }

    @Override
    public void initView() {
        hideToolbar();
        initVideoView();
        ConstraintLayout rootLayout = rootView.findViewById(R.id.root_layout);
        ConstraintLayout noticeLayout = rootView.findViewById(R.id.notice_layout);
        initPlaceHolderView();
        initRecyclerView();
        waitDialog = new WaitDialog(mActivity);
        waitDialog.setCancelable(false);
        // Scoped to the activity, so the host and this page observe the same hostVisibleChange
        // LiveData.
        viewModel = new ViewModelProvider(requireActivity()).get(WorksMainViewModel.class);
        viewModel.hostVisibleChange.observe(getViewLifecycleOwner(), visible -> {
            // Playback resumes only when this page's own hint and the host are both visible. Every
            // other case is treated as hiding: the video stops and any open browse session is
            // closed.
            if (getUserVisibleHint() && visible) {
                setUserVisibleHint(true);
            } else {
                userVisible = false;
                if (null != videoView) onDeactivated();
                if (browseStartTime > 0) {
                    reportPageBrowse(false);
                }
            }
        });
    }


    /**
     * Maps item classes to view types: NoticeNewShowEntity to 0, HomeFollowAdEntity to 1,
     * RecommendFollowUserEntity to 2 and WorksFollowEntity to 4. Any other type gets an
     * ErrorViewHolder.
     */
    private CommonRecyclerAdapter<Object> createAdapter() {
        contentAdapter = new CommonRecyclerAdapter<Object>(presenter.getItems()) {
            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                if (viewType == 1) {
                    return new HomeFollowAdViewHolder(new HomeFollowAdViewHolder.AdShowListener() {
                        @Override
                        public void onAdClick(HomeFollowAdEntity entity) {
                            adJumpService.openAdJump(mActivity, entity.getAdEntity());
                        }
                    });
                } else if (viewType == 2) {
                    return new HomeFollowUserOutViewHolder(new HomeFollowUserOutViewHolder.Callback() {
                        @Override
                        public void onAvatarClick(RecommendFollowUserEntity.Entity entity) {
                            // The extra "more" entry opens the history screen; a real user entry
                            // opens a URL built from the user's uid.
                            if (entity.isMore()) {
                                dubDependence.openHistory(mActivity);
                            } else {
                                compatService.openUrl(mActivity, entity.getUid());
                            }
                        }

                        @Override
                        public void onFollowClick(RecommendFollowUserEntity.Entity entity) {
                            presenter.followShow(entity.getUid());
                        }
                    });
                } else if (viewType == 4) {
                    return new WorksFollowViewHolder(new WorksFollowViewHolder.Callback() {

                        @Override
                        public void onZanClick(WorksFollowEntity entity, boolean like) {
                            reportHomeFollowClick("点赞");
                            presenter.setFollowState(entity.getShowId(), entity.getShowUid(), like);
                            reportElementClick("icon", "点赞", entity.getShowId());
                        }

                        @Override
                        public void onFollowClick(WorksFollowEntity entity) {
                            reportHomeFollowClick("关注");
                            presenter.followShow(entity.getUid());
                            reportElementClick("按钮", "关注", entity.getShowId());
                        }

                        @Override
                        public void onItemClick(WorksFollowEntity entity) {
                            presenter.follow(entity, "点击");
                            // Passes the shared player's current position when this row is the one
                            // playing, so the opened video can continue from the same point.
                            dubDependence.openOriginalVideo(mActivity, entity.getShowId(), 0, presenter.getItems().indexOf(entity) == playingPosition ? videoView.getCurrentPosition() : 0, "首页关注");
                            reportVideoClick(entity);
                        }

                        @Override
                        public void onCommentClick(WorksFollowEntity entity) {
                            reportHomeFollowClick("评论");
                            // Same as an item click, except that 1 instead of 0 is passed as the
                            // third argument; the start offset still comes from the shared player
                            // only when this row is the playing one.
                            dubDependence.openOriginalVideo(mActivity, entity.getShowId(), 1, presenter.getItems().indexOf(entity) == playingPosition ? videoView.getCurrentPosition() : 0, "首页关注");
                            reportElementClick("icon", "评论", entity.getShowId());
                        }

                        @Override
                        public void onUserClick(WorksFollowEntity entity) {
                            reportHomeFollowClick("作者头像昵称");
                            compatService.openUrl(mActivity, entity.getUid());
                            reportElementClick("头像", entity.getUid(), entity.getShowId());
                        }

                        @Override
                        public void onHotCommentClick(WorksFollowEntity entity) {
                            reportHomeFollowClick("热评");
                            dubDependence.openOriginalVideo(mActivity, entity.getShowId(), 1, presenter.getItems().indexOf(entity) == playingPosition ? videoView.getCurrentPosition() : 0, "首页关注");
                            reportElementClick("文本", "热评", entity.getShowId());
                        }

                        @Override
                        public void onShareClick(WorksFollowEntity entity) {
                            reportHomeFollowClick("分享");
                            reportElementClick("icon", "分享", entity.getShowId());
                        }

                        @Override
                        public void onDubClick(WorksFollowEntity entity) {
                            reportHomeFollowClick("我要配");
                            dubDependence.openShare(mActivity, entity.getCourseId(), "", "", "0", false, "", "", "首页关注");
                            reportElementClick("按钮", "我要配", entity.getShowId());
                        }

                        @Override
                        public void onOtherDubbingClick(String showId) {
                            // Unlike the row-specific handlers, this one always passes the shared
                            // player's current position, whichever row it came from.
                            dubDependence.openOriginalVideo(mActivity, showId, 0, videoView.getCurrentPosition(), "首页关注");
                        }

                        @Override
                        public void onVipClick() {
                            reportHomeFollowClick("会员标签");
                            vipAreaService.openShare("关注页");
                        }

                        @Override
                        public void onShareDialogShow(String showId) {
                            presenter.recordView(showId);
                        }
                    }, "type_form_follow");
                } else if (viewType == 0) {
                    // Fires once for each notice holder the adapter creates, not on each bind,
                    // because a created holder can be reused for later binds.
                    reportBarShow("", "曝光");
                    return new HomeNoticeViewHolder(new HomeNoticeViewHolder.Callback() {
                        @Override
                        public void onCloseClick(NoticeNewShowEntity entity) {
                            // Removal uses the entity's equals. The full notifyDataSetChanged
                            // keeps the adapter in step with the shared list, and the stored show
                            // id is recorded in DubSp.
                            presenter.getItems().remove(entity);
                            contentAdapter.notifyDataSetChanged();
                            DubSp.getInstance().setShowNewShowId(entity.getShowId());
                            reportBarShow("关闭", "点击");
                        }

                        @Override
                        public void onGotoClick(NoticeNewShowEntity entity) {
                            presenter.getItems().remove(entity);
                            contentAdapter.notifyDataSetChanged();
                            DubSp.getInstance().setShowNewShowId(entity.getShowId());
                            dubDependence.openRank(mActivity, entity.getShowId(), "新秀作品引导");
                            reportBarShow("去看看", "点击");
                        }
                    });
                } else {
                    return new ErrorViewHolder<>();
                }
            }

            @Override
            public int getItemViewType(int position) {
                // A null item falls through to the default type.
                if (contentAdapter.getItem(position) != null) {
                    Object object = contentAdapter.getItem(position);
                    if (object instanceof HomeFollowAdEntity) {
                        return 1;
                    }
                    if (object instanceof RecommendFollowUserEntity) {
                        return 2;
                    }
                    if (object instanceof WorksFollowEntity) {
                        return 4;
                    }

                    if (object instanceof NoticeNewShowEntity) {
                        return 0;
                    }
                }
                // The default type for anything unrecognised; createItemViewHolder turns every
                // type other than 0, 1, 2 and 4 into an ErrorViewHolder.
                return super.getItemViewType(position);
            }
        };
        return contentAdapter;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts for the whole fragment lifetime, not the view lifetime; onDestroy
        // removes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Runs before unregistering and before super.onDestroy, while getActivity() is still
        // available for the orientation reset inside stopVideoPlayback.
        stopVideoPlayback();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPlayNextVideo event) {
        // Ignores events whose source type is not this page's "type_form_follow".
        if (!event.getFrom().getType().equals("type_form_follow")) {
            return;
        }
        // An event with a video id starts a recommendation load. A later event without an id
        // resumes playback only if such a load is pending, so a second empty event does nothing.
        if (!FZUtils.isNullOrEmpty(event.getVideoId())) {
            pendingPlayNext = true;
            presenter.loadRecommendations(event.getVideoId());
        } else if (pendingPlayNext) {
            onActivated();
            pendingPlayNext = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FZLogger.info("HomeWorksViewHolder", "onHiddenChanged : " + hidden);
        // This sets userVisible to the opposite of the hidden flag, like setUserVisibleHint and
        // setActive, which store visibility.
        userVisible = !hidden;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Assumes initView has run, since videoView is created in initVideoView.
        videoView.pause();
        // Closes an open browse session and marks it so that onResume reopens it.
        if (browseStartTime > 0) {
            reportPageBrowse(false);
            hasBrowseStarted = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only if a row was playing and the page is still visible to the user.
        if (playingPosition != -1 && userVisible) {
            onActivated();
        }
        // hasBrowseStarted is set when onPause closed a browse session, so that session is
        // reopened here once.
        if (hasBrowseStarted && getUserVisibleHint()) {
            browseStartTime = System.currentTimeMillis();
            reportPageBrowse(true);
        }
        // Cleared on every resume, so a session closed while the page was not visible is not
        // reopened on a later resume.
        hasBrowseStarted = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FZLogger.debug("HomeWorksViewHolder", "setUserVisibleHint" + isVisibleToUser);
        this.userVisible = isVisibleToUser;
        // Becoming visible starts playback through onActivated and opens a new browse session.
        // Becoming invisible stops the player and closes any open session.
        if (isVisibleToUser) {
            onActivated();
            browseStartTime = System.currentTimeMillis();
            reportPageBrowse(true);
        } else {
            if (null != videoView) onDeactivated();
            if (browseStartTime > 0) {
                reportPageBrowse(false);
            }
        }
    }

    @Override
    public void onActivated() {
        if (needReload) {
            switchToPosition(playingPosition, true);
        } else {
            switchToPosition(0, true);
        }
    }

    /**
     * When autoPlay is true, an existing playing row always wins over newPosition. Scroll calls
     * pass false: the same row does nothing, and otherwise the player is stopped first when
     * something is playing or the target is row 0. Example: playing 2, scroll target 5, so the
     * player is stopped and row 5 is played.
     */
    private void switchToPosition(int newPosition, boolean autoPlay) {
        if (autoPlay && playingPosition != -1) {
            playItemAt(playingPosition);
            return;
        }
        if (playingPosition == newPosition) return;
        if (playingPosition != -1 || newPosition == 0) {
            stopVideoPlayback();
        }
        playItemAt(newPosition);
    }

    private void playItemAt(int position) {
        // Only the player is stopped here; playingPosition keeps its old value until a new row
        // starts.
        if (playingPosition != -1) {
            stopVideoPlayback();
        }
        List<Object> entities = presenter.getItems();
        // Out-of-range positions, including -1, and an empty list are ignored.
        if (position < 0 || position > entities.size() - 1 || entities.size() == 0) {
            return;
        }
        Object entity = entities.get(position);
        if (null == entity) return;
        // Only dubbing works can play; other row types leave the player as it was.
        if (entity instanceof WorksFollowEntity) {
            WorksFollowEntity item = (WorksFollowEntity) entity;
            String url = item.getVideoData().getSubtitle();
            String audioUrl = item.getVideoData().getAudioUrl();
            videoView.setUrl(url, audioUrl);
            titleView2.setEntities(item, fromEntity);
            // playingPosition still names the previous row here, so that row gets its title layout
            // back before the player moves on.
            View itemView = layoutManager.findViewByPosition(playingPosition);
            if (itemView != null && itemView.getTag() instanceof WorksFollowViewHolder) {
                WorksFollowViewHolder worksViewHolder = (WorksFollowViewHolder) itemView.getTag();
                worksViewHolder.showTitleLayout();
            }
            View selectView = layoutManager.findViewByPosition(position);
            // If the target row is not laid out, the method stops after setting the URL: the
            // player is not attached or started, and playingPosition is unchanged.
            if (selectView == null) {
                return;
            }
            if (!(selectView.getTag() instanceof WorksFollowViewHolder)) {
                return;
            }
            WorksFollowViewHolder holder = (WorksFollowViewHolder) selectView.getTag();
            holder.hideTitleLayout();
            // The row's own prepare view becomes a controller component, so the controller drives
            // that row's preview.
            videoController.addControlComponent(holder.prepareView, true);
            completeView.bindData(item, fromEntity);
            vodControlView.setData(item);
            videoController.setData(item, "首页关注");
            errorView.setData(item.getVideoData());
            // A View can have only one parent, and addView throws IllegalStateException otherwise,
            // so the player is first detached from its previous row.
            Utils.removeViewFromParent(videoView);
            holder.videoContainer.addView(videoView);
            VideoViewManager.instance().add(videoView, "list");
            videoView.start();
            // Recorded only after start, so playingPosition always names the row that actually
            // holds the player.
            playingPosition = position;
        }
    }

    /**
     * Releases the player, leaves fullscreen and forces portrait, undoing any rotation the
     * controller made. It requires an attached activity, because getActivity() is dereferenced.
     */
    private void stopVideoPlayback() {
        videoView.release();
        if (videoView.isFullScreen())
            videoView.stopFullScreen();

        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    private void reportHomeFollowClick(String s) {
        Map<String, Object> record = new HashMap<>();
        record.put("click_location", s);
        trackService.track("home_page_follow_click", record);
    }

    /**
     * Sets up the list, the refresh and load-more hooks, the child-detach hook that stops
     * playback, the scroll-idle autoplay hook and the exposure tracking hook.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(mActivity);
        refreshRecyclerView = rootView.findViewById(R.id.recycle_view);
        refreshRecyclerView.setLayoutManager(layoutManager);
        refreshRecyclerView.setAdapter(createAdapter());
        refreshRecyclerView.setRefreshEnable(true);
        refreshRecyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.c1));
        refreshRecyclerView.setPlaceHolderView(placeHolderView);
        refreshRecyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        refreshRecyclerView.getRecyclerView().setNestedScrollingEnabled(true);
        refreshRecyclerView.getRecyclerView().setHasFixedSize(true);
        refreshRecyclerView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the other-dub show id means that the setHasMore following a
                // pull-to-refresh will not force a scroll back to the top.
                DubSp.getInstance().setOtherDubShowId("");
                resetPlayState();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        refreshRecyclerView.getRecyclerView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a detached row's video frame holds the shared player, playback stops and no
                // row is marked as playing. While in fullscreen, playback keeps going after its
                // row scrolls away.
                FrameLayout videoLayout = view.findViewById(R.id.video);
                if (videoLayout == null) return;
                for (int i = 0; i < videoLayout.getChildCount(); i++) {
                    View childPlayerLayout = videoLayout.getChildAt(i);
                    if (null != childPlayerLayout && childPlayerLayout == videoView && !videoView.isFullScreen()) {
                        stopVideoPlayback();
                        playingPosition = -1;
                    }
                }
            }
        });
        refreshRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Plays the first item whose video area is fully visible
            private void checkPlayableItem(RecyclerView recyclerView) {
                if (recyclerView == null) return;
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View itemView = recyclerView.getChildAt(i);
                    if (itemView != null && itemView.getTag() instanceof WorksFollowViewHolder) {
                        WorksFollowViewHolder holder = (WorksFollowViewHolder) itemView.getTag();
                        Rect rect = new Rect();
                        holder.getVideoContainer().getLocalVisibleRect(rect);
                        int videoHeight = holder.getVideoContainer().getHeight();
                        // The whole container is visible only when the visible rect spans 0 to its
                        // full height. Example: for a height of 600, a rect of 0 to 600 qualifies,
                        // while 120 to 600 (top clipped) does not; the scan stops at the first row
                        // that qualifies.
                        if (rect.top == 0 && rect.bottom == videoHeight) {
                            switchToPosition(holder.getPosition(), false);
                            FZLogger.debug("HomeWorksViewHolder", "进入播放视图 " + i);
                            return;
                        }
                    }

                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the autoplay scan runs once scrolling
                // settles rather than on every frame.
                if (newState == 0) {
                    checkPlayableItem(recyclerView);
                }
            }
        });

        OnItemExposeListener itemExposeListener = new OnItemExposeListener() {
            @Override
            public void onItemViewVisible(boolean isVisible, int position) {
                // Visibility changes are forwarded only for items implementing ExposeItem;
                // impressions are reported only for works and only when they become visible.
                Object item = contentAdapter.getItem(position);
                if (item instanceof ExposeItem) {
                    onExposeItemVisible(((ExposeItem) item), isVisible, position);
                }
            }

            @Override
            public void onItemExposed(boolean isVisible, int position) {
                if (isVisible) {
                    Object item = contentAdapter.getItem(position);
                    if (item instanceof WorksFollowEntity) {
                        WorksFollowEntity entity = (WorksFollowEntity) item;
                        reportVideoImpression(entity);
                    }
                }
            }
        };
        refreshRecyclerView.setItemExposeListener(itemExposeListener);
    }

    /**
     * Makes the next setHasMore auto-play row 0 and start from an empty playing slot before asking
     * the presenter to reload.
     */
    private void resetPlayState() {
        needReload = true;
        playingPosition = -1;
        presenter.refresh();
    }

    private void initPlaceHolderView() {
        placeHolderView = new HomeFollowPlaceHolderView(mActivity);
        placeHolderView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry re-runs the presenter's initial load through subscribe.
                presenter.subscribe();
            }
        });
    }

    private void initVideoView() {
        videoView = new VideoView<>(mActivity);
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // When the player reports state 0, it is detached from whatever row held it.
                if (playState == 0) {
                    Utils.removeViewFromParent(videoView);
                }
            }
        });
        videoController = new StandardVideoController(mActivity);
        //创建控制器
        errorView = new ErrorView(getActivity());
        titleView2 = new TitleView(mActivity);
        completeView = new CompleteView(mActivity);
        vodControlView = new VodControlView(mActivity);
        videoController.addControlComponents(errorView);
        videoController.addControlComponents(completeView);
        videoController.addControlComponents(titleView2);
        videoController.addControlComponents(vodControlView);
        // Lets the controller rotate the screen; stopVideoPlayback forces portrait back
        // afterwards.
        videoController.setEnableOrientation(true);
        videoView.setVideoController(videoController);

        titleView2.setCallback(new TitleView.Callback() {
            @Override
            public void onZanClicked(WorksFollowEntity entity) {
                presenter.setFollowState(entity.getShowId(), entity.getShowUid(), true);
            }
        });
        completeView.setCallback(new CompleteView.Callback() {
            @Override
            public void onReplayClick(WorksFollowEntity entity) {
                reportHomeFollowClick("重播");
                reportElementClick("icon", "重播", entity.getShowId());
            }

            @Override
            public void onRecommendClick(String url) {
                presenter.refreshRecommendations(url);
                reportHomeFollowClick("推荐高秀");
            }

            @Override
            public void onZanClick(WorksFollowEntity entity) {
                presenter.setFollowState(entity.getShowId(), entity.getShowUid(), true);
            }

            @Override
            public void onDubClick(WorksFollowEntity entity) {
                dubDependence.openShare(mActivity, entity.getCourseId(), "", "", "0", false, "", "", "首页横屏播放完成");
            }

            @Override
            public void onFollowClick(WorksFollowEntity entity) {
                presenter.followShow(entity.getUid());
            }
        });
        videoController.setCallback(new StandardVideoController.Callback() {
            @Override
            public void onDoubleClick(WorksFollowEntity entity) {
                presenter.setFollowState(entity.getShowId(), entity.getShowUid(), true);
                titleView2.setEntities(entity, fromEntity);
                completeView.bindData(entity, fromEntity);
                WorksFollowViewHolder worksViewHolder = followUtil.findFollowViewHolder(entity, presenter.getItems(), layoutManager);
                if (worksViewHolder != null) {
                    worksViewHolder.likeWork();
                }
                reportHomeFollowClick("双击点赞");
            }
        });

        vodControlView.setCallback(new VodControlView.Callback() {
            @Override
            public void onPlayClick(WorksFollowEntity entity) {
                reportHomeFollowClick("继续播放");
                reportElementClick("icon", "播放", entity.getShowId());
            }

            @Override
            public void onPauseClick(WorksFollowEntity entity) {
                reportElementClick("icon", "暂停", entity.getShowId());
            }

            @Override
            public void onPlayChanged(boolean isPortrait, WorksFollowEntity entity) {
                // Entering landscape loads recommendations keyed by the author's uid; the results
                // arrive through showRecommendations into the completion view.
                if (!isPortrait) {
                    presenter.loadRecommendations(entity.getUid());
                    reportElementClick("icon", "全屏", entity.getShowId());
                }
            }
        });
    }

    @Override
    public void setActive(boolean active) {
        userVisible = active;
    }

    @Override
    public void refreshData() {
        if (null != refreshRecyclerView) {
            refreshRecyclerView.getRecyclerView().smoothScrollToPosition(0);
        }
    }

    @Override
    public void onDeactivated() {
        stopVideoPlayback();
    }

    @Override
    public void onFollowSuccess() {

    }

    @Override
    public void onUnfollowSuccess() {

    }

    @Override
    public void onActionSuccess() {

    }

    @Override
    public void showMessage(String s) {
        Toast.makeText(mActivity, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRecommendations(List<MoreShowEntity> entities) {
        if (completeView != null) {
            completeView.showOtherWorks(entities);
        }
    }

    @Override
    public void onFollowError() {

    }

    @Override
    public void onUnfollowError() {

    }

    @Override
    public void showError() {
        refreshRecyclerView.showList(true);
        Toast.makeText(mActivity, "网络错误，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        placeHolderView.showLoading();
    }

    @Override
    public void showEmpty() {
        presenter.getItems().clear();
        setHasMore(false);
        placeHolderView.showEmpty();
    }

    /**
     * Both public entry points lead to the same full reload as a pull-to-refresh.
     */
    public void loadFollowData() {
        reloadFromServer();
    }

    public void tryFetchData() {
        reloadFromServer();
    }

    public void reloadFromServer() {
        DubSp.getInstance().setOtherDubShowId("");
        resetPlayState();
    }

    @Override
    public void setTopOffset(int topHeight) {
        try {
            // Example: for a 2000 px screen and a topHeight of 50 dp at 3 px per dp, the list gets
            // 2000 - 150 = 1850 px.
            ViewGroup.LayoutParams layoutParams = refreshRecyclerView.getRecyclerView().getLayoutParams();
            // The height is based on screen height, minus the top offset in dp.
            // Failures are ignored, for example if called before the view exists.
            layoutParams.height = FZUtils.getScreenHeight(mActivity) - FZUtils.dpToPx(mActivity, topHeight);
            refreshRecyclerView.getRecyclerView().setLayoutParams(layoutParams);
        } catch (Exception e) {

        }
    }

    @Override
    public void showShowDetail(WorksFollowEntity entity) {
        // Swaps the media inside the shared player wherever it currently sits, without moving it
        // to another row or changing playingPosition.
        videoView.release();
        videoView.setUrl(entity.getVideoData().getSubtitle(), entity.getVideoData().getAudioUrl());
        titleView2.setEntities(entity, fromEntity);
        completeView.bindData(entity, fromEntity);
        vodControlView.setData(entity);
        videoController.setData(entity, "首页关注");
        videoView.start();
    }

    @Override
    public void setHasMore(boolean hasMore) {
        placeHolderView.hide();
        refreshRecyclerView.showList(hasMore);
        if (needReload && userVisible) {
            if (!FZUtils.isNullOrEmpty(DubSp.getInstance().getOtherDubShowId())) {
                refreshRecyclerView.getRecyclerView().scrollToPosition(0);
            }
            // Posted so that it runs after the new rows are laid out, since playItemAt needs
            // findViewByPosition to return the target view.
            refreshRecyclerView.post(() -> playItemAt(0));
        }
        needReload = false;
    }

    /**
     * Matches reportVideoImpression except for the event type and the event name.
     */
    private void reportVideoClick(WorksFollowEntity entity) {
        Map<String, Object> record = new HashMap<>();
        record.put("event_type", "点击");
        record.put("page", "广场页");
        record.put("page_tab", "关注");
        record.put("comment_type", "配音作品");
        record.put("title", entity.getCourseTitle());
        record.put("course_id", entity.getCourseId());
        record.put("album_id", entity.getAlbumId());
        record.put("author_id", entity.getUid());
        record.put("show_id", entity.getShowId());
        trackService.track("app_page_click", record);
    }

    private void reportVideoImpression(WorksFollowEntity entity) {
        Map<String, Object> record = new HashMap<>();
        record.put("event_type", "曝光");
        record.put("page", "广场页");
        record.put("page_tab", "关注");
        record.put("comment_type", "配音作品");
        record.put("title", entity.getCourseTitle());
        record.put("course_id", entity.getCourseId());
        record.put("album_id", entity.getAlbumId());
        record.put("author_id", entity.getUid());
        record.put("show_id", entity.getShowId());
        trackService.track("app_video_impression", record);
    }

    private void reportElementClick(String type, String name, String showId) {
        Map<String, Object> record = new HashMap<>();
        record.put("event_type", "点击");
        record.put("page", "广场页");
        record.put("page_tab", "关注");
        record.put("elements_type", type);
        record.put("elements_content", name);
        record.put("elements_relational_content", showId);
        trackService.track("app_page_click", record);
    }

    /**
     * stay_time is whole seconds by integer division, for example 12,900 ms gives 12. Closing a
     * session zeroes browseStartTime, so the callers' check for a value above 0 prevents a second
     * stay report.
     */
    private void reportPageBrowse(boolean enter) {
        Map<String, Object> record = new HashMap<>();
        record.put("event_type", enter ? "浏览" : "停留");
        record.put("page", "广场页");
        record.put("page_tab", "关注");
        if (!enter) {
            record.put("stay_time", (System.currentTimeMillis() - browseStartTime) / 1000);
            browseStartTime = 0;
        }
        record.put("page_from", TrackData.trackText);
        trackService.track("app_page_browse", record);
    }

    private void reportBarShow(String clickLocation, String behavior) {
        Map<String, Object> record = new HashMap<>();
        // Empty arguments are omitted from the record; the exposure call passes an empty click
        // location, so only the behaviour key is sent.
        if (!FZUtils.isNullOrEmpty(clickLocation)) {
            record.put("click_location", clickLocation);
        }
        if (!FZUtils.isNullOrEmpty(behavior)) {
            record.put("nterbehavior", behavior);
        }
        trackService.track("home_page_follow_show_bar", record);

    }
}
