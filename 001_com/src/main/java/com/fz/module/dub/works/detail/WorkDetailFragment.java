/*
 * Shows one home tab's refreshable list of dubbing works and plays the selected work in a single
 * shared VideoView, which is moved into whichever row is chosen. It also reports browse, click and
 * impression events through TrackService. The presenter owns the item list that the adapter and
 * the index lookups read. playingIndex, refreshing and visible decide what selectItem and
 * onActivated start. Scroll-idle, refresh completion in setHasMore, onResume and EventBus events
 * start playback, while row detach, onDeactivated and onDestroyView release the player. On the
 * "home" tab it also queues in-app notification messages and shows them one per second in a
 * NotifyMessageWindow, stopping when the fragment pauses or the host hides it.
 */
package com.fz.module.dub.works.detail;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.mvp.LazyFetchListDataFragment;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.R;
import com.fz.module.dub.TrackData;
import com.fz.module.dub.common.ui.ErrorViewHolder;
import com.fz.module.dub.data.entity.MoreShowEntity;
import com.fz.module.dub.data.source.local.DubSp;
import com.fz.module.dub.follow.event.EventPlayNextVideo;
import com.fz.module.dub.notify.NotifyMessageBean;
import com.fz.module.dub.notify.NotifyMessageWindow;
import com.fz.module.dub.notify.permission.NotifyWindowManager;
import com.fz.module.dub.service.DubService;
import com.fz.module.dub.works.WorksFollowUtil;
import com.fz.module.dub.works.WorksMainFragment;
import com.fz.module.dub.works.WorksMainViewModel;
import com.fz.module.dub.works.data.FromEntity;
import com.fz.module.dub.works.data.StopFullEvent;
import com.fz.module.dub.works.data.TabListEntity;
import com.fz.module.dub.works.data.WorksFollowEntity;
import com.fz.module.dub.works.viewhoder.WorksFollowViewHolder;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.viparea.service.VipAreaService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import demo.Utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import videocontroller.StandardVideoController;
import videocontroller.component.CompleteView;
import videocontroller.component.ErrorView;
import videocontroller.component.TitleView;
import videocontroller.component.VodControlView;

import videoplayer.controller.IControlComponent;
import videoplayer.player.VideoView;
import videoplayer.player.VideoViewManager;

public class WorkDetailFragment extends LazyFetchListDataFragment<WorksDetailContract.Presenter, Object> implements WorksDetailContract.View, WorksMainFragment.WorksMainInterface {

    /**
     * Static hook read by the PatchProxy guards at the top of most methods here. When an installed
     * patch reports a call as supported, the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = WorkDetailFragment.class.getSimpleName();
    private LinearLayoutManager layoutManager;
    private VideoView videoView;
    private WorksMainViewModel viewModel;
    private PlaceHolderView placeHolderView;
    private CompleteView completeView;
    private StandardVideoController videoController;
    private ErrorView errorView;
    private TitleView titleView3;
    private VodControlView vodControlView;
    private WorksFollowUtil followUtil = new WorksFollowUtil();
    /**
     * Adapter position of the row that holds the shared player, or -1 before any row has played
     * and after a pull-to-refresh. releaseVideoView leaves it alone, so playback can restart on
     * the same row.
     */
    private int playingIndex = -1;
    /**
     * True until the first page arrives and again after a pull-to-refresh. setHasMore uses it to
     * autoplay once and then clears it; while it is true, onActivated starts from row 0 instead of
     * playingIndex.
     */
    private boolean refreshing = true;
    /**
     * Follows the user-visible hint and setActive. It gates autoplay in setHasMore and the
     * playback restart in onResume.
     */
    private boolean visible = false;
    /**
     * True only after a host hide lowered a hint that was up (or already host-lowered), so the
     * host's next show raises the hint again.
     */
    private boolean hintLoweredByHost = false;
    /**
     * Set when a next-video event starts loading a detail. A later event without a video id then
     * sends playback back to the list.
     */
    private boolean pendingPlayNext = false;
    /**
     * Messages waiting or being shown on the home tab. The notification tick handler empties it on
     * pause, on host hide and on completion.
     */
    private List<NotifyMessageBean> notifyList = new ArrayList<>();
    /**
     * Collects the notification timers so that onDestroyView can stop them all at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * False until the first onResume finishes. Only later resumes re-show leftover notifications.
     */
    private boolean hasResumed;
    /**
     * Set in onPause so that the next visible onResume opens a new browse period.
     */
    private boolean browseTrackPending;
    /**
     * Set in onPause and by the notification settings click, and cleared in onResume. While it is
     * set, new message batches are dropped and running ticks empty their lists.
     */
    boolean paused;
    /**
     * Start of the open browse period in milliseconds, or 0 when none is open. A stay event is
     * sent only while it is above 0.
     */
    private long browseStartTime;

    /**
     * Filled by the ARouter injector that the constructor invokes.
     */
    @Autowired(name = "/serviceDub/dub")
    DubService mDubService;

    private NotifyMessageWindow notifyWindow;
    private boolean notifyShowing;

    protected CommonRecyclerAdapter<Object> adapter2;

    DubDependence dubDependence;
    private TabListEntity tabEntity;
    private FromEntity fromEntity;
    /**
     * Static, so it is shared by every instance of this fragment. It is set from the control bar
     * callback and reset by StopFullEvent.
     */
    public static boolean isLandscape;
    private Disposable notifyDelayDisposable;
    private Disposable notifyWindowDisposable;

    /**
     * Resolves the router services before any view exists and builds fromEntity from the tab type.
     * tabEntity must not be null, because getType is read from it right away.
     */
    public WorkDetailFragment(TabListEntity tabEntity) {
        ARouter.getInstance().inject(this);
        // Registers here so EventBus events arrive even before initView. initView registers again
        // only if onDestroyView has unregistered in the meantime.
        EventBus.getDefault().register(this);

        trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
        compatService = (CompatService) Router.getInstance().navigateByPath("/serviceCompat/compat");
        vipAreaService = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
        dubDependence = (DubDependence) Router.getInstance().navigateByPath("/dependenceDub/Dub");
        this.tabEntity = tabEntity;
        fromEntity = new FromEntity(tabEntity.getType(), "首页作品", "type_form_works");
    }

    private TrackService trackService;
    private CompatService compatService;
    private VipAreaService vipAreaService;

    /**
     * Applies a follow locally so the list updates without waiting for the server. It scans the
     * presenter's list, skips non-works items, and marks every works entity whose uid matches,
     * then redraws all rows.
     */
    private void markFollowed(String uid) {
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 5909, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        for (Object item : presenter.getData()) {
            if (!(item instanceof WorksFollowEntity)) continue;
            WorksFollowEntity entity = (WorksFollowEntity) item;
            if (uid.equals(entity.getUid())) {
                entity.setFollowState("follow_state_followed");
            }
        }
        adapter2.notifyDataSetChanged();
    }

    /**
     * Moves the shared player into the row at index and starts it there. Index 0 is read as "first
     * works row". Any current playback is released first, even when the new index then turns out
     * to be invalid.
     */
    private void playItemAt(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 5902, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        if (playingIndex != -1) {
            releaseVideoView();
        }
        List<Object> items = presenter.getData();
        // With items [non-works item, work, work], findFirstFollowIndex gives 1. If no works item
        // exists it gives 0, and the instanceof check below stops the call.
        if (index == 0) {
            int i = findFirstFollowIndex();
            index = i;
        }
        // Out-of-range or empty-list requests end here, after the release above, so nothing plays.
        if (index > items.size() - 1 || items.size() == 0)
            return;
        Object item = items.get(index);
        if (item == null)
            return;
        if (!(item instanceof WorksFollowEntity)) return;
        WorksFollowEntity entity = (WorksFollowEntity) item;
        // The URL is set before the row view is looked up. If the row is not laid out, the player
        // keeps this URL but is not started.
        videoView.setUrl(entity.getVideoData().getSubtitle(), entity.getVideoData().getAudioUrl());
        // The row that played before gets its title layout back. findViewByPosition returns null
        // for positions that are not laid out, and then this step is skipped.
        View lastView = layoutManager.findViewByPosition(playingIndex);
        if (lastView != null && lastView.getTag() instanceof WorksFollowViewHolder) {
            WorksFollowViewHolder viewHolder = (WorksFollowViewHolder) lastView.getTag();
            viewHolder.showTitleLayout();
        }
        View currentView = layoutManager.findViewByPosition(index);
        // A target row that is not laid out or not a works row ends the call here, and
        // playingIndex keeps its old value.
        if (currentView == null) return;
        if (!(currentView.getTag() instanceof WorksFollowViewHolder))
            return;
        WorksFollowViewHolder viewHolder = (WorksFollowViewHolder) currentView.getTag();
        viewHolder.hideTitleLayout();
        videoController.addControlComponent(viewHolder.prepareView, true);

        // All four controller components and the controller itself are rebound to the new entity,
        // because they are shared across rows.
        titleView3.setEntities(entity, fromEntity);
        videoController.setData(entity, "首页作品");
        completeView.bindData(entity, fromEntity);
        errorView.setData(entity.getVideoData());
        vodControlView.setData(entity);

        // Detaches the player from its previous row first, since an Android view can have only one
        // parent and addView would throw otherwise.
        Utils.removeFromParent(videoView);
        viewHolder.videoContainer.addView(videoView);
        VideoViewManager.instance().add(videoView, "list");
        videoView.start();
        // Recorded only after start, so each early return above leaves playingIndex unchanged.
        playingIndex = index;
    }

    /**
     * Sends an app_page_browse event. isEnter true marks the start of a browse period; false marks
     * its end and adds the stay time.
     */
    private void trackPageBrowse(boolean isEnter) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEnter ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5919, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported)
            return;
        Map<String, Object> data = new HashMap<>();
        data.put("event_type", isEnter ? "浏览" : "停留");
        data.put("page", "广场页");
        data.put("page_tab", "作品");
        data.put("page_module", tabEntity.getName());
        if (!isEnter) {
            // The stay time is in whole seconds using integer division. For example, a start of
            // 10000 ms and a current time of 25500 ms give 15.
            data.put("stay_time", (System.currentTimeMillis() - browseStartTime) / 1000);
            // Closing the period here means that a later hide or pause sees 0 and does not send a
            // second stay event.
            browseStartTime = 0;
        }
        data.put("page_from", TrackData.trackText);
        trackService.track("app_page_browse", data);
    }

    /**
     * Shows the given messages one window per second. Each tick rechecks pause and host visibility
     * before opening the next window.
     */
    private void scheduleNotifyWindows(final List<NotifyMessageBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5914, new Class[]{List.class}, Void.TYPE).isSupported)
            return;
        // intervalRange(0, size, 1, 1, SECONDS) emits indexes 0 to size-1, the first one second
        // after subscribing and then one per second. With three messages, windows open at 1 s, 2 s
        // and 3 s, and doOnComplete runs after the last.
        Disposable disposable = notifyWindowDisposable = Flowable.intervalRange(0, list.size(), 1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(integer -> {
                    if (PatchProxy.proxy(new Object[]{list, integer}, this, changeQuickRedirect, false, 5925, new Class[]{List.class, Long.class}, Void.TYPE).isSupported)
                        return;
                    // Once paused, each remaining tick empties both lists and shows nothing, but
                    // the sequence keeps ticking until it completes.
                    if (paused) {
                        notifyShowing = false;
                        list.clear();
                        notifyList.clear();
                        return;
                    }
                    // When the host is hidden, the lists are cleared the same way and any open
                    // window is also dismissed and dropped.
                    if (viewModel == null || !viewModel.isVisible()) {
                        notifyShowing = false;
                        list.clear();
                        notifyList.clear();
                        if (notifyWindow != null) {
                            notifyWindow.dismiss();
                            notifyWindow = null;
                        }
                        return;
                    }
                    notifyShowing = true;
                    // The tick arrives as a Long. It is turned into an int for List.get and kept
                    // as a long for the isLast check.
                    long show = integer;
                    int index = Integer.parseInt(String.valueOf(integer));
                    if (FZUtils.isNotEmpty(list)) {
                        // With three messages, tick 2 gives 2 + 1 == 3, so only the final window
                        // is shown with isLast true.
                        boolean isLast = show + 1 == list.size();
                        // Captures the shown message as a fallback, because the list may be cleared
                        // before the window is clicked.
                        NotifyMessageBean bean = list.get(index);
                        notifyWindow = new NotifyMessageWindow(context, new NotifyMessageWindow.ClickListener() {
                            @Override
                            public void onClick() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5955, new Class[0], Void.TYPE).isSupported)
                                    return;
                                // A cleared list means the index is no longer valid, so the click
                                // is reported for the captured message instead.
                                if (list.size() == 0) {
                                    trackPushClick(bean.getId(), bean.getTitle(), "列表");
                                } else {
                                    trackPushClick(list.get(index).getId(), list.get(index).getTitle(), "列表");
                                }
                                // Setting paused makes the remaining ticks stop showing windows
                                // while the settings screen is open. onResume clears it again.
                                paused = true;
                                dubDependence.openSettings(context);
                            }

                            @Override
                            public void onTap() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5956, new Class[0], Void.TYPE).isSupported)
                                    return;
                                if (list.size() == 0) {
                                    trackPushClick(bean.getId(), bean.getTitle(), "主体");
                                    openNotifyUrl(bean);
                                } else {
                                    // Reports the captured message for every content click,
                                    // while opening the message at the current index.
                                    trackPushClick(bean.getId(), bean.getTitle(), "主体");
                                    openNotifyUrl(list.get(index));
                                }
                            }
                        });
                        // Each tick builds a new window and overwrites notifyWindow, so later
                        // dismiss calls reach only the most recent one.
                        notifyWindow.show(isLast, list.get(index));
                    }
                })
                .doOnComplete(() -> {
                    // Normal completion resets notifyShowing, so showNotifyMessages may schedule
                    // the next batch.
                    if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5924, new Class[]{List.class}, Void.TYPE).isSupported)
                        return;
                    notifyShowing = false;
                    list.clear();
                    notifyList.clear();
                })
                .subscribe();
        // Kept in disposables so that onDestroyView cancels the remaining ticks.
        disposables.add(disposable);
    }

    /**
     * Builds the list adapter over presenter.getData() and keeps it in adapter2. Elsewhere in this
     * class, adapter positions are used as indexes into that same list.
     */
    private CommonRecyclerAdapter<Object> getAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5897, new Class[0], CommonRecyclerAdapter.class)) {
            return (CommonRecyclerAdapter<Object>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5897, new Class[0], CommonRecyclerAdapter.class);
        }
        adapter2 = new CommonRecyclerAdapter<Object>(presenter.getData()) {

            @Override
            public int getItemViewType(int position) {
                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 5943, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 5943, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
                }
                // works items use view type 4
                if (adapter2.getItem(position) != null && adapter2.getItem(position) instanceof WorksFollowEntity) {
                    return 4;
                }
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int index) {
                if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 5944, new Class[]{Integer.TYPE}, BaseViewHolder.class)) {
                    return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, 5944, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                }
                // The argument here is the view type from getItemViewType, not a position. Type 4
                // gets a works row holder wired to the callbacks below; any other type gets an
                // ErrorViewHolder.
                if (index == 4) {
                    return new WorksFollowViewHolder(new WorksFollowViewHolder.Callback() {
                        @Override
                        public void onVipClick() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5949, new Class[0], Void.TYPE).isSupported)
                                return;
                            trackActionTag("会员标签");
                            vipAreaService.openShare("关注页");
                        }

                        @Override
                        public void onShareDialogShow(String url) {
                            if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 5953, new Class[]{String.class}, Void.TYPE).isSupported)
                                return;
                            // The share URL the holder reports is passed to the presenter's
                            // recordView.
                            presenter.recordView(url);
                        }

                        @Override
                        public void onFollowClick(WorksFollowEntity entity) {
                            if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5950, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported)
                                return;
                            trackActionTag("关注");
                            // markFollowed updates every loaded row by this author before
                            // presenter.followShow sends the follow.
                            markFollowed(entity.getUid());
                            presenter.followShow(entity.getUid());
                            trackPageClick("按钮", "关注", entity.getShowId());
                        }

                        @Override
                        public void onZanClick(WorksFollowEntity entity, boolean isFirst) {
                            if (PatchProxy.proxy(new Object[]{entity, new Byte(isFirst ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5946, new Class[]{WorksFollowEntity.class, Boolean.TYPE}, Void.TYPE).isSupported)
                                return;
                            trackActionTag("点赞");
                            // isFirst comes from the row holder and is passed through unchanged as
                            // the third argument.
                            presenter.setFollowState(entity.getShowId(), entity.getUid(), isFirst);
                            trackPageClick("icon", "点赞", entity.getShowId());
                        }

                        @Override
                        public void onCommentClick(WorksFollowEntity entity) {
                            if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5945, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported)
                                return;
                            trackActionTag("评论");
                            // Passes the current position of the shared player when this row is the
                            // one playing, so the detail screen can continue from the same point.
                            dubDependence.openOriginalVideo(activity, entity.getShowId(), 1, presenter.getData().indexOf(entity) == playingIndex ? videoView.getCurrentPosition() : 0, "首页作品");
                            trackPageClick("icon", "评论", entity.getShowId());
                        }

                        @Override
                        public void onDubClick(WorksFollowEntity entity) {
                            if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5948, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported)
                                return;
                            // Only the course id and a source label vary here; the other arguments
                            // are fixed empty strings, "0" and false.
                            dubDependence.openShare(context, entity.getCourseId(), "", "", "0", false, "", "", "首页作品");
                            trackPageClick("按钮", "我要配", entity.getShowId());
                        }

                        @Override
                        public void onShareClick(WorksFollowEntity entity) {
                            if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5947, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported)
                                return;
                            trackActionTag("分享");
                            trackPageClick("icon", "分享", entity.getShowId());
                        }

                        @Override
                        public void onOtherDubbingClick(String url) {

                        }

                        @Override
                        public void onUserClick(WorksFollowEntity entity) {
                            if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5951, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported)
                                return;
                            trackActionTag("头像昵称");
                            compatService.openUrl(context, entity.getUid());
                            trackPageClick("头像", entity.getUid(), entity.getShowId());
                        }

                        @Override
                        public void onHotCommentClick(WorksFollowEntity entity) {
                            if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5954, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported)
                                return;
                            trackActionTag("热评");
                            // Uses the same position hand-off as the comment button above.
                            dubDependence.openOriginalVideo(activity, entity.getShowId(), 1, presenter.getData().indexOf(entity) == playingIndex ? videoView.getCurrentPosition() : 0, "首页作品");
                            trackPageClick("文本", "热评", entity.getShowId());
                        }

                        @Override
                        public void onItemClick(WorksFollowEntity entity) {
                            if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5952, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported)
                                return;
                            // Reports the detail view through the presenter before opening. Unlike
                            // the comment and hot-comment buttons, it passes 0 as the third
                            // argument to openOriginalVideo.
                            presenter.showWorkDetail(entity, tabEntity.getName(), "点击");
                            dubDependence.openOriginalVideo(activity, entity.getShowId(), 0, presenter.getData().indexOf(entity) == playingIndex ? videoView.getCurrentPosition() : 0, "首页作品");
                            trackVideoClick(entity);
                        }
                    }, "type_form_works");

                }
                return new ErrorViewHolder<>();
            }
        };
        return adapter2;
    }

    /**
     * Returns the index of the first works item in the presenter's list. It returns 0 when there
     * is none, which playItemAt then rejects through its instanceof check.
     */
    private int findFirstFollowIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5903, new Class[0], Integer.TYPE))
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5903, new Class[0], Integer.TYPE)).intValue();
        List<Object> items = presenter.getData();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof WorksFollowEntity) return i;
        }
        return 0;
    }

    /**
     * Builds the single player and controller used for the whole list, then wires the controller
     * components' callbacks back to the presenter and to tracking.
     */
    private void initPlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5896, new Class[0], Void.TYPE).isSupported)
            return;

        videoView = new VideoView(context);
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (PatchProxy.proxy(new Object[]{new Integer(playState)}, this, changeQuickRedirect, false, 5964, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
                    return;
                // idle state
                if (playState == 0)
                    Utils.removeFromParent(videoView);
            }
        });
        videoController = new StandardVideoController(context);
        errorView = new ErrorView(getActivity());
        titleView3 = new TitleView(context);
        completeView = new CompleteView(context);
        vodControlView = new VodControlView(context);

        // Components are added one at a time in this order: error, complete, title, then the
        // control bar. Each row's prepareView is added later, in playItemAt.
        videoController.addControlComponents(new IControlComponent[]{errorView});
        videoController.addControlComponents(new IControlComponent[]{completeView});
        videoController.addControlComponents(new IControlComponent[]{titleView3});
        videoController.addControlComponents(new IControlComponent[]{vodControlView});
        videoController.setEnableOrientation(true);

        videoView.setVideoController(videoController);


        titleView3.setCallback(new TitleView.Callback() {
            @Override
            public void onZanClicked(WorksFollowEntity entity) {
                if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5965, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported)
                    return;
                // Likes from the title bar pass getShowUid and always true, whereas the row's like
                // button passes getUid and its isFirst flag.
                presenter.setFollowState(entity.getShowId(), entity.getShowUid(), true);
            }
        });

        completeView.setCallback(new CompleteView.Callback() {
            @Override
            public void onRecommendClick(String shareUrl) {

                if (PatchProxy.proxy(new Object[]{shareUrl}, this, changeQuickRedirect, false, 5966, new Class[]{String.class}, Void.TYPE).isSupported)
                    return;
                // The complete view passes a share URL to loadRecommendations; the results come
                // back through showRecommendations.
                presenter.loadRecommendations(shareUrl);
                trackActionTag("推荐高秀");
            }

            @Override
            public void onDubClick(WorksFollowEntity entity) {
                if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5968, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported)
                    return;
                dubDependence.openShare(context, entity.getCourseId(), "", "", "0", false, "", "", "首页横屏播放完成");
            }

            @Override
            public void onReplayClick(WorksFollowEntity entity) {
                if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5967, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported)
                    return;
                trackActionTag("重播");
                trackPageClick("icon", "重播", entity.getShowId());
            }

            @Override
            public void onZanClick(WorksFollowEntity entity) {
                if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5969, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported)
                    return;
                presenter.setFollowState(entity.getShowId(), entity.getShowUid(), true);
            }

            @Override
            public void onFollowClick(WorksFollowEntity entity) {
                if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5970, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported)
                    return;
                presenter.followShow(entity.getUid());
            }
        });

        videoController.setCallback(new StandardVideoController.Callback() {
            @Override
            public void onDoubleClick(WorksFollowEntity entity) {
                if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5971, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported)
                    return;
                // A double tap likes the playing work, then rebinds the title and complete views
                // so they show the new state.
                presenter.setFollowState(entity.getShowId(), entity.getShowUid(), true);
                titleView3.setEntities(entity, fromEntity);
                completeView.bindData(entity, fromEntity);

                // The matching row holder is looked up so the list row's like state changes too.
                // When no holder is returned, only the player views change.
                WorksFollowViewHolder viewHolder = followUtil.findFollowViewHolder(entity, presenter.getData(), layoutManager);
                if (viewHolder != null) viewHolder.likeWork();
                trackActionTag("双击点赞");
            }
        });

        vodControlView.setCallback(new VodControlView.Callback() {
            @Override
            public void onPlayChanged(boolean isFull, WorksFollowEntity entity) {
                if (PatchProxy.proxy(new Object[]{new Byte(isFull ? (byte) 1 : (byte) 0), entity}, this, changeQuickRedirect, false, 5942, new Class[]{Boolean.TYPE, WorksFollowEntity.class}, Void.TYPE).isSupported)
                    return;
                // isLandscape is stored as the inverse of isFull. When isFull is false,
                // recommendations are loaded with the author's uid and a click is tracked.
                isLandscape = !isFull;
                if (!isFull) {
                    presenter.loadRecommendations(entity.getUid());
                    trackPageClick("icon", "全屏", entity.getShowId());
                }
            }

            @Override
            public void onPlayClick(WorksFollowEntity entity) {
                if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5940, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported)
                    return;
                trackActionTag("继续播放");
                trackPageClick("icon", "播放", entity.getShowId());
            }

            @Override
            public void onPauseClick(WorksFollowEntity entity) {
                if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5941, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported)
                    return;
                trackPageClick("icon", "暂停", entity.getShowId());
            }
        });
    }

    private void trackActionTag(String name) {
    }

    /**
     * Stops the shared player, leaves fullscreen if the player is in it, and sets the activity
     * back to portrait. The orientation is written only when it differs. playingIndex is not
     * changed here.
     */
    private void releaseVideoView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5904, new Class[0], Void.TYPE).isSupported)
            return;
        videoView.release();
        FZLogger.log(TAG, "releaseVideoView()");
        if (videoView.isFullScreen()) videoView.stopFullScreen();
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Sets only the visible flag. Playback is not started or stopped here.
     */
    @Override
    public void setActive(boolean active) {
        this.visible = active;
    }

    /**
     * Scrolls back to the top without reloading. It returns quietly when the list view is not
     * created yet.
     */
    @Override
    public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5894, new Class[0], Void.TYPE).isSupported)
            return;
        if (recyclerView == null) return;
        recyclerView.getRecyclerView().smoothScrollToPosition(0);
    }

    /**
     * Only releases the player. Because playingIndex is kept, a later onActivated, or an onResume
     * while visible, restarts the same row.
     */
    @Override
    public void onDeactivated() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5905, new Class[0], Void.TYPE).isSupported)
            return;
        releaseVideoView();
    }

    /**
     * Row holders come from the adapter built in getAdapter, not from this method.
     */
    @Override
    public BaseViewHolder<Object> createViewHolder() {
        return null;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5891, new Class[0], Void.TYPE).isSupported)
            return;
        super.initView();
        hideToolbar();
        initPlayer();
        // onDestroyView unregisters, so a recreated view registers again here. The check prevents
        // a second registration on the first pass, since EventBus rejects registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Scoped to the activity, so every fragment of this activity gets the same
        // WorksMainViewModel instance.
        viewModel = new ViewModelProvider(requireActivity()).get(WorksMainViewModel.class);
        // The host's visibility lowers this tab's hint; it raises it again when the tab had the
        // hint, including when the host itself lowered it.
        viewModel.hostVisibleChange.observe(getViewLifecycleOwner(), visible -> {
            if (PatchProxy.proxy(new Object[]{visible}, this, changeQuickRedirect, false, 5928, new Class[]{Boolean.class}, Void.TYPE).isSupported)
                return;
            // Example: the tab is shown (hint true) and the host hides. lowered becomes true, and
            // it is stored after setUserVisibleHint because that call resets the flag. On the
            // host's next show, the hint is false but the flag is true, so the tab becomes visible
            // again.
            if (visible && (getUserVisibleHint() || hintLoweredByHost)) {
                setUserVisibleHint(true);
            } else {
                // A tab whose hint was already down before the host hid gets lowered false, so the
                // host's next show leaves it hidden.
                boolean lowered = !visible && (getUserVisibleHint() || hintLoweredByHost);
                setUserVisibleHint(false);
                hintLoweredByHost = lowered;
            }
        });


        placeHolderView = new PlaceHolderView(context);
        placeHolderView.setOnRetryListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5939, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // A retry reloads from the first page, the same as a pull-to-refresh, except that
                // refreshing and playingIndex are left unchanged.
                presenter.refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        layoutManager = new LinearLayoutManager(context);

        recyclerView.setRefreshEnable(true);
        recyclerView.setPlaceHolderView(placeHolderView);
        // The adapter built by getAdapter is attached here, which also fills adapter2 for the
        // listeners below.
        recyclerView.setAdapter(getAdapter());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(context, R.color.c1));

        recyclerView.setRefreshListener(new RefreshListener() {
            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5958, new Class[0], Void.TYPE).isSupported)
                    return;
                presenter.loadMore();
            }

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5957, new Class[0], Void.TYPE).isSupported)
                    return;
                // refreshing makes setHasMore autoplay the first works row when the new page
                // arrives. Resetting playingIndex stops onActivated from replaying a position from
                // the old data.
                refreshing = true;
                playingIndex = -1;
                presenter.refresh();
            }
        });

        recyclerView.getRecyclerView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5959, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                // R.id.video is the row's player container. Rows without one are ignored.
                final int videoViewId = R.id.video;
                FrameLayout playerContainer = (FrameLayout) view.findViewById(videoViewId);
                if (playerContainer == null)
                    return;
                for (int i = 0; i < playerContainer.getChildCount(); i++) {
                    View v = playerContainer.getChildAt(i);
                    if (v == null) continue;
                    // Only the row that holds the shared player releases it. While fullscreen, the
                    // player keeps going even though its row has left the screen.
                    if (v == videoView && !videoView.isFullScreen()) {
                        releaseVideoView();
                    }
                }
            }

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }
        });

        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 5960, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported)
                    return;
                super.onScrollStateChanged(recyclerView, newState);
                // Selection happens only when scrolling stops, so a fling across many rows does
                // not start each one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    selectFullyVisibleItem(recyclerView);
                }
            }

            // Picks the first child, in layout order, whose video container is fully on screen,
            // and selects it without forcing a replay.
            private void selectFullyVisibleItem(RecyclerView recyclerView) {
                if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 5961, new Class[]{RecyclerView.class}, Void.TYPE).isSupported)
                    return;
                if (recyclerView == null) return;
                int count = recyclerView.getChildCount();
                for (int i = 0; i < count; i++) {
                    View v = recyclerView.getChildAt(i);
                    if (v == null) continue;
                    if (!(v.getTag() instanceof WorksFollowViewHolder)) continue;
                    WorksFollowViewHolder viewHolder = (WorksFollowViewHolder) v.getTag();
                    Rect r = new Rect();
                    viewHolder.getVideoContainer().getLocalVisibleRect(r);
                    int height = viewHolder.getVideoContainer().getHeight();
                    // For a container 600 px tall, the local visible rect must run from top 0 to
                    // bottom 600. A row cut at the top gives top > 0, and one cut at the bottom
                    // gives bottom < 600.
                    if (r.top == 0 && r.bottom == height) {
                        selectItem(viewHolder.getPosition(), false);
                        break;
                    }
                }
            }
        });

        // With a view cache size of 0, a row scrolled off goes straight to the recycled pool and
        // is bound again when it returns.
        recyclerView.getRecyclerView().setItemViewCacheSize(0);

        OnItemExposeListener itemExposeListener = new OnItemExposeListener() {
            @Override
            public void onItemVisible(boolean visible, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 5962, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                    return;
                // Items implementing ExposeItem are passed to onExposeItemVisible with both the
                // visible and the hidden transitions.
                Object item = adapter2.getItem(position);
                if (item instanceof ExposeItem) {
                    onExposeItemVisible((ExposeItem) item, visible, position);
                }
            }

            @Override
            public void onItemExpose(boolean visible, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 5963, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                    return;
                // Impressions are sent only for works items, and only when the listener reports
                // visible.
                if (visible) {
                    Object item = adapter2.getItem(position);
                    if (item instanceof WorksFollowEntity) {
                        trackImpression((WorksFollowEntity) item);
                    }
                }
            }
        };
        recyclerView.setItemExposeListener(itemExposeListener);
    }

    /**
     * Releases the player, cancels the pending delay timer and the notification ticks through
     * disposables, and resets notifyShowing so a recreated view can schedule windows again.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5910, new Class[0], Void.TYPE).isSupported)
            return;
        releaseVideoView();
        disposables.clear();
        notifyShowing = false;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Forces portrait and leaves fullscreen, but only when the activity is not already in
     * portrait. isLandscape is cleared in either case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StopFullEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5893, new Class[]{StopFullEvent.class}, Void.TYPE).isSupported)
            return;
        isLandscape = false;
        if (requireActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (videoView != null) {
                videoView.stopFullScreen();
            }
        }
    }

    /**
     * Closes any open browse period with a stay event and marks browseTrackPending so onResume
     * opens a new one. Setting paused makes any running notification ticks empty their lists.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5895, new Class[0], Void.TYPE).isSupported)
            return;
        super.onPause();
        browseTrackPending = true;
        if (browseStartTime > 0) {
            trackPageBrowse(false);
        }
        paused = true;
        if (notifyWindow != null) {
            notifyWindow.dismiss();
        }
    }


    /**
     * Clears paused and restarts the remembered row when one was playing and the tab is visible.
     * It opens a browse period if onPause asked for one, and on later resumes re-shows whatever is
     * left in notifyList on a visible home tab.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5892, new Class[0], Void.TYPE).isSupported)
            return;
        super.onResume();
        paused = false;
        if (playingIndex != -1 && visible) {
            onActivated();
        }
        // The pending flag is consumed only when the hint is up, so a hidden tab keeps it until a
        // later resume while visible.
        if (browseTrackPending && getUserVisibleHint()) {
            browseTrackPending = false;
            browseStartTime = System.currentTimeMillis();
            trackPageBrowse(true);
        }
        if (hasResumed) {
            if (viewModel != null && viewModel.isVisible() && FZUtils.isNotEmpty(notifyList) && "home".equals(tabEntity.getType())) {
                showNotifyMessages(notifyList);
            }
        }
        if (!hasResumed) hasResumed = true;
    }

    /**
     * Each call resets hintLoweredByHost; the host observer in initView sets it again after
     * calling here. A visible hint opens a browse period, and a hidden hint closes an open one and
     * dismisses the notification window.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5911, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported)
            return;
        super.setUserVisibleHint(isVisibleToUser);
        hintLoweredByHost = false;
        visible = isVisibleToUser;
        if (isVisibleToUser) {
            browseStartTime = System.currentTimeMillis();
            trackPageBrowse(true);
        } else {
            if (browseStartTime > 0) {
                trackPageBrowse(false);
            }
        }
        if (notifyWindow != null && !isVisibleToUser) notifyWindow.dismiss();
    }

    /**
     * While refreshing, it asks for row 0, which playItemAt maps to the first works row. Otherwise
     * it replays playingIndex with forcePlay. When playingIndex is -1, selectItem(-1, true)
     * returns without playing.
     */
    @Override
    public void onActivated() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5906, new Class[0], Void.TYPE).isSupported)
            return;
        if (!refreshing) {
            selectItem(playingIndex, true);
        } else {
            selectItem(0, true);
        }
    }

    /**
     * Sends an app_video_impression event with the fixed page fields, the tab name, and the work's
     * course, album, author and show ids.
     */
    private void trackImpression(WorksFollowEntity item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 5921, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported)
            return;
        Map<String, Object> data = new HashMap<>();
        data.put("event_type", "曝光");
        data.put("page", "广场页");
        data.put("page_tab", "作品");
        data.put("page_module", tabEntity.getName());
        data.put("comment_type", "配音作品");
        data.put("title", item.getCourseTitle());
        data.put("course_id", item.getCourseId());
        data.put("album_id", item.getAlbumId());
        data.put("author_id", item.getUid());
        data.put("show_id", item.getShowId());
        trackService.track("app_video_impression", data);
    }

    /**
     * Decides whether and where to start playback. When the host is hidden, it only remembers the
     * index. forcePlay with a current row replays that row and ignores index. A request for the
     * row already playing does nothing.
     */
    private void selectItem(int index, boolean forcePlay) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Byte(forcePlay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5900, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported)
            return;
        if (!viewModel.isVisible()) {
            playingIndex = index;
            return;
        }
        // Example: playingIndex 3 and selectItem(0, true) replays row 3, not the first works row.
        if (forcePlay && playingIndex != -1) {
            playItemAt(playingIndex);
            return;
        }

        if (playingIndex == index) {
            return;
        }
        // Index 0 releases even with nothing playing, before playItemAt resolves it to the first
        // works row.
        if (playingIndex != -1 || index == 0) {
            releaseVideoView();
        }
        playItemAt(index);
    }

    @Override
    public void onFollowSuccess() {

    }

    @Override
    public void onUnfollowSuccess() {

    }

    @Override
    public void onFollowError() {

    }

    @Override
    public void onUnfollowError() {

    }

    @Override
    public void onItemClick(View v, int adapterPosition) {

    }

    @Override
    public boolean onItemLongClick(View v, int adapterPosition) {
        return false;
    }

    @Override
    public void onActionSuccess() {

    }

    /**
     * Builds an app_page_click event from the fixed page fields plus the tab name. Callers pass
     * the element type, its label, and usually the show id as the related value.
     */
    private void trackPageClick(String elementsType, String elementName, String relationName) {
        if (PatchProxy.proxy(new Object[]{elementsType, elementName, relationName}, this, changeQuickRedirect, false, 5920, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported)
            return;

        Map<String, Object> data = new HashMap<>();
        data.put("event_type", "点击");
        data.put("page", "广场页");
        data.put("page_tab", "作品");
        data.put("page_module", tabEntity.getName());
        data.put("elements_type", elementsType);
        data.put("elements_content", elementName);
        data.put("elements_relational_content", relationName);
        trackService.track("app_page_click", data);
    }

    /**
     * Sends an in_app_push click event. click_location records which area of the notification
     * window was tapped, taken from the label the two window callbacks pass.
     */
    final void trackPushClick(String id, String title, String type) {
        if (PatchProxy.proxy(new Object[]{id, title, type}, this, changeQuickRedirect, false, 5923, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported)
            return;

        Map<String, Object> data = new HashMap<>();
        data.put("nterbehavior", "点击");
        data.put("page", "广场");
        data.put("push_id", id);
        data.put("name", title);
        data.put("click_location", type);
        trackService.track("in_app_push", data);
    }

    @Override
    public void showMessage(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5916, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * completeView exists only after initPlayer, so results that arrive before initView are
     * dropped.
     */
    @Override
    public void showRecommendations(List<MoreShowEntity> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 5917, new Class[]{List.class}, Void.TYPE).isSupported)
            return;
        if (completeView != null) {
            completeView.showOtherWorks(items);
        }
    }


    /**
     * A failed load keeps load-more enabled and shows a fixed toast; the error text itself is not
     * displayed.
     */
    @Override
    public void showError(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 5912, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        recyclerView.setHasMore(true);
        Toast.makeText(context, "网络错误，请重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the list height to the screen height minus topOffset converted by FZUtils.dpToPx, so
     * the list fits below the host's header.
     */
    @Override
    public void setTopOffset(int topOffset) {
        if (PatchProxy.proxy(new Object[]{new Integer(topOffset)}, this, changeQuickRedirect, false, 5918, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        ViewGroup.LayoutParams params = recyclerView.getRecyclerView().getLayoutParams();
        params.height = FZUtils.getScreenHeight(context) - FZUtils.dpToPx(context, topOffset);
        recyclerView.getRecyclerView().setLayoutParams(params);
    }

    /**
     * After the first page of a load, it autoplays the first works row when the tab is visible and
     * DubSp.isShowDoubleClickTip() is false. refreshing is then cleared in every case, so later
     * pages do not autoplay.
     */
    @Override
    public void setHasMore(boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5908, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported)
            return;
        recyclerView.setHasMore(hasMore);
        if (refreshing && visible && !DubSp.getInstance().isShowDoubleClickTip()) {
            // Posted so selection runs after the new rows are laid out; playItemAt needs
            // findViewByPosition to find the row.
            recyclerView.post(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5927, new Class[0], Void.TYPE).isSupported)
                    return;
                selectItem(0, false);
            });
        }
        refreshing = false;
    }

    /**
     * Handles next-video requests for the works source type on this tab only. A request with a
     * video id loads that show into the player; a later request without one returns playback to
     * the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPlayNextVideo event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5898, new Class[]{EventPlayNextVideo.class}, Void.TYPE).isSupported)
            return;
        if (!event.getFrom().getType().equals("type_form_works")) return;
        if (!event.getFrom().getTabType().equals(fromEntity.getTabType())) return;
        if (!FZUtils.isEmpty(event.getVideoId())) {
            pendingPlayNext = true;
            presenter.loadShowDetail(event.getVideoId());
        } else if (pendingPlayNext) {
            // onActivated restarts the list row from playingIndex, or the first works row while
            // refreshing.
            onActivated();
            pendingPlayNext = false;
        }
    }

    /**
     * Plays the loaded show in the shared player wherever it currently sits. It does not move the
     * player to another row and leaves playingIndex unchanged.
     */
    @Override
    public void showShowDetail(WorksFollowEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5899, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported)
            return;
        videoView.release();
        videoView.setUrl(entity.getVideoData().getSubtitle(), entity.getVideoData().getAudioUrl());
        titleView3.setEntities(entity, fromEntity);
        completeView.bindData(entity, fromEntity);
        vodControlView.setData(entity);
        videoController.setData(entity, "首页作品");
        videoView.start();
    }

    /**
     * Sends an app_video_click event with the same work fields as trackImpression.
     */
    private void trackVideoClick(WorksFollowEntity item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 5922, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported)
            return;
        Map<String, Object> data = new HashMap<>();
        data.put("event_type", "点击");
        data.put("page", "广场页");
        data.put("page_tab", "作品");
        data.put("comment_type", "配音作品");
        data.put("page_module", tabEntity.getName());
        data.put("title", item.getCourseTitle());
        data.put("course_id", item.getCourseId());
        data.put("album_id", item.getAlbumId());
        data.put("author_id", item.getUid());
        data.put("show_id", item.getShowId());
        trackService.track("app_video_click", data);
    }

    /**
     * Messages that are null or have no URL are ignored.
     */
    private void openNotifyUrl(NotifyMessageBean messageBean) {
        if (PatchProxy.proxy(new Object[]{messageBean}, this, changeQuickRedirect, false, 5915, new Class[]{NotifyMessageBean.class}, Void.TYPE).isSupported)
            return;
        if (messageBean != null && !FZUtils.isNullOrEmpty(messageBean.getUrl())) {
            dubDependence.openDetail(activity, messageBean.getUrl());
        }
    }

    /**
     * Accepts a new batch only on a visible, unpaused "home" tab. It waits 1 s, or 2 s without the
     * window permission. It then either asks for the permission or starts the one-per-second
     * window sequence.
     */
    @Override
    public void showNotifyMessages(final List<NotifyMessageBean> messages1) {
        if (PatchProxy.proxy(new Object[]{messages1}, this, changeQuickRedirect, false, 5913, new Class[]{List.class}, Void.TYPE).isSupported)
            return;
        // The input is copied first, because onResume passes notifyList itself, which the next
        // line clears.
        final List<NotifyMessageBean> messages = new ArrayList<>(messages1);
        // Clearing happens before the checks, so a rejected batch also drops any earlier unshown
        // messages.
        notifyList.clear();
        if (FZUtils.isNotEmpty(messages)) {
            if (!viewModel.isVisible()) {
                return;
            }
            if (!"home".equals(tabEntity.getType())) {
                return;
            }
            if (paused) {
                return;
            }
            notifyList.addAll(messages);
            int delay = 1;
            if (!NotifyWindowManager.getInstance().hasPermission(context)) delay = 2;
            Disposable disposable = notifyDelayDisposable = Flowable.timer(delay, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> {
                        if (PatchProxy.proxy(new Object[]{messages}, this, changeQuickRedirect, false, 5926, new Class[]{List.class}, Void.TYPE).isSupported)
                            return;
                        // If the permission is still missing on a visible home tab, the user is
                        // asked for it and nothing is scheduled this round. notifyList still holds
                        // the messages, so a later onResume can show them.
                        if (!NotifyWindowManager.getInstance().hasPermission(context) && viewModel.isVisible() && "home".equals(tabEntity.getType())) {
                            NotifyWindowManager.getInstance().ensurePermission(context);
                        } else if (!notifyShowing) {
                            scheduleNotifyWindows(messages);
                        }
                    })
                    .subscribe();
            disposables.add(disposable);
        }
    }
}
