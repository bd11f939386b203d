/*
 * Runs a video detail screen with a ViewPager of video players on top, a RecyclerView of mixed
 * detail cards below, a bottom bar with share, collect and start-dub buttons, and album and rank
 * panels that slide up over the list. The fragment is the View of an MVP contract: the presenter
 * owns the items, the video infos and the video detail, and calls back into methods such as
 * showVideoAt, onVideoDetailLoaded and onNotifyMessagesReceived. Card taps arrive through listener
 * objects built in initListeners and are forwarded to the presenter, to services resolved by route
 * path in onCreate, or to purchase dialogs. Shared flags tie the lifecycle together: needRefresh,
 * set before leaving for purchase or VIP pages, makes onResume reload the detail, and paused stops
 * the in-app notification sequence. Most methods first ask PatchProxy whether the call is
 * redirected and return at once if it is.
 */
package com.fz.module.dub.originalVideo.base;

import android.Manifest;
import android.animation.Animator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.imageloader.DrawableRequestListener;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.EventScreenShot;
import com.fz.module.common.ui.share.IShareIcon;
import com.fz.module.common.ui.share.ShareDialog;
import com.fz.module.common.ui.share.ShareIcon;
import com.fz.module.common.utils.CommonUtil;
import com.fz.module.dub.DataInjection;
import com.fz.module.dub.DubConfig;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.DubGlobalData;
import com.fz.module.dub.DubRouter;
import com.fz.module.dub.Injection;
import com.fz.module.dub.R;
import com.fz.module.dub.common.ToastShareCallback;
import com.fz.module.dub.common.event.EventRefreshOriginalVideo;
import com.fz.module.dub.common.ui.ErrorViewHolder;
import com.fz.module.dub.data.entity.AlbumBindCourseEntity;
import com.fz.module.dub.data.entity.CourseDetailEntity;
import com.fz.module.dub.databinding.ModuleDubFragmentOriginalVideoBinding;
import com.fz.module.dub.databinding.ModuleDubViewShareCoverJapanBinding;
import com.fz.module.dub.notify.NotifyMessageBean;
import com.fz.module.dub.notify.NotifyMessageWindow;
import com.fz.module.dub.notify.permission.NotifyWindowManager;
import com.fz.module.dub.originalVideo.bean.FZVideoMiniShareEntity;
import com.fz.module.dub.originalVideo.bean.JKKnowledgePoint;
import com.fz.module.dub.originalVideo.dialog.ChooseRoleDialog;
import com.fz.module.dub.originalVideo.dialog.DialogBuyAlbum;
import com.fz.module.dub.originalVideo.dialog.DialogBuyAlbumWithCourse;
import com.fz.module.dub.originalVideo.dialog.DialogOpenVip;
import com.fz.module.dub.originalVideo.popwindow.CollectFolderPopwindow;
import com.fz.module.dub.originalVideo.vh.AdVH;
import com.fz.module.dub.originalVideo.vh.AlbumListVH;
import com.fz.module.dub.originalVideo.vh.AvatarRankVH;
import com.fz.module.dub.originalVideo.vh.CooperationRankItemVH;
import com.fz.module.dub.originalVideo.vh.CourseInfoVH;
import com.fz.module.dub.originalVideo.vh.DubExplainVH;
import com.fz.module.dub.originalVideo.vh.DubbedPeopleVH;
import com.fz.module.dub.originalVideo.vh.FZVideoMiniProgramShareVH;
import com.fz.module.dub.originalVideo.vh.GuessYouLikeVH;
import com.fz.module.dub.originalVideo.vh.JKKnowpointVH;
import com.fz.module.dub.originalVideo.vh.NormalRankItemVH;
import com.fz.module.dub.originalVideo.vh.VideoVH;
import com.fz.module.dub.service.OriginalVideoData;
import com.fz.module.dub.utils.DubUtils;
import com.fz.module.lightlesson.service.LightLessonService;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.service.VipAreaService;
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

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the contract View, it handles clicks on its own bottom-bar and panel views and receives
 * album-card callbacks from AlbumListVH holders created in the detail list.
 */
public class BaseOriginalVideoFragment extends MvpFragment<BaseOriginalVideoContract.Presenter> implements BaseOriginalVideoContract.View,
        View.OnClickListener, AlbumListVH.AlbumListListener {
    /**
     * Static redirect slot passed to each PatchProxy.proxy call in this class; each anonymous
     * class below declares its own slot of the same name, so its checks use that one instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private AdJumpService adJumpService;
    protected UserService userService;
    protected CompatService compatService;

    /**
     * Live video holders keyed by pager position: instantiateItem puts, destroyItem removes, and
     * onDestroyView walks what is left to destroy each remaining player.
     */
    private SparseArray<VideoVH> videoHolders = new SparseArray<>();
    private TrackService trackService;
    /**
     * Pager index of the video treated as current; showVideoAt sets it before creating the
     * adapter, so instantiateItem can recognise that page and store it in currentVideo.
     */
    protected int currentIndex;
    /**
     * Either SCREEN_NORMAL or SCREEN_FULL, switched only by enterFullScreen and exitFullScreen;
     * onBackPressed and onVideoDetailLoaded read it to decide behaviour.
     */
    private int screenMode = FZMediaConstants.SCREEN_NORMAL;
    private VipAreaService vipAreaService;
    private LightLessonService lightLessonService;
    protected DubDependence dubDependence;
    /**
     * List position supplied by the presenter through setScrollPosition; applyPendingScroll
     * scrolls to it in mode 1 only when it is zero or greater.
     */
    private int targetPosition;
    CollectFolderPopwindow collectPopwindow;
    private CommonRecyclerAdapter<AvatarRankVH.BaseRankItem> rankAdapter;
    private GuessYouLikeVH guessYouLike;
    private Disposable showDelayDisposable;
    /**
     * Set before opening any page that may change purchase or VIP state, and by
     * EventRefreshOriginalVideo; onResume consumes it by reloading the detail instead of resuming
     * the current video.
     */
    private boolean needRefresh;
    /**
     * Last playback position and length reported through onPlayProgress; getProgressRatio divides
     * the first by the second.
     */
    private int progressCurrent;
    private int progressTotal;
    private View collectView;
    private CommonRecyclerAdapter<AlbumListVH.AlbumCourseInfo> albumAdapter;
    private Group bottomGroup;
    private TextView collectText;
    /**
     * Holder of the page at currentIndex, kept only when that video is not a local source; dialogs
     * and lifecycle callbacks pause and resume playback through it, so each such use checks it for
     * null.
     */
    private VideoVH currentVideo;
    private PlaceHolderView placeHolder;
    private ViewGroup rootLayout;
    private WaitDialog waitDialog;
    private MainCourseService mainCourseService;
    private VideoVH.VideoListener videoListener;
    private TextView startDubText;
    private GuessYouLikeVH.GuessYouLikeListener guessYouLikeListener;
    protected ViewPager viewPager;
    private View shareView;
    /**
     * pendingScrollPosition and scrollPending carry the second step of scrollListToPosition when
     * the target lies below the visible rows; the scroll listener finishes it once scrolling
     * stops.
     */
    private int pendingScrollPosition;
    private boolean scrollPending;
    private FZVideoMiniProgramShareVH miniProgramShare;
    /**
     * Cover image rendered from a hidden layout when the course reports isJapan(); it stays null
     * until that render finishes and is attached to WeChat friend and moments shares.
     */
    private Bitmap shareBitmap;
    /**
     * Scroll request applied after the detail loads: 0 scrolls to the top, 1 to targetPosition;
     * onVideoDetailLoaded acts on it only when it is positive and resets it to -1 after one use.
     */
    protected int pendingScrollMode;
    private AdVH.AdListener adListener;
    private ModuleDubFragmentOriginalVideoBinding binding;
    private CourseInfoVH.CourseInfoListener courseInfoListener;
    private DubbedPeopleVH.DubbedPeopleListener dubbedPeopleListener;
    private OriginalVideoMenuPopupDialog menuPopupDialog;
    private AvatarRankVH.RankListener rankListener;
    /**
     * Wall-clock time of the last onResume; onPause subtracts it from the current time to get
     * whole seconds of viewing.
     */
    private long resumeTime;
    private DubExplainVH.DubExplainListener dubExplainListener;
    /**
     * Last accepted batch of in-app messages, kept so onResume can replay it after the screen
     * returns; cleared when a sequence ends or is stopped by pausing.
     */
    private final List<NotifyMessageBean> notifyMessages = new ArrayList<>();
    /**
     * notifyWindow is the window of the message currently shown, and notifyShowing is true while a
     * timed sequence is running, so a new batch does not start a second sequence on top of it.
     */
    private NotifyMessageWindow notifyWindow;
    private boolean notifyShowing;
    /**
     * Holds the notification timers and the cover-capture timer; onDestroyView clears it, which
     * disposes every subscription still pending so none runs after the view is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Disposable notifyDelayDisposable;
    private Disposable notifyCountDisposable;
    /**
     * False until the first onResume completes, so the first resume does not replay notifications;
     * later resumes replay any batch still held in notifyMessages.
     */
    private boolean hasResumed;
    private SwipeRefreshRecyclerView courseDetailList;
    /**
     * True between onPause and onResume; the notification timers check it on each tick to stop
     * showing windows while the screen is hidden.
     */
    boolean paused;

    public BaseOriginalVideoFragment() {
    }

    private void openNotifyMessage(NotifyMessageBean messageBean) {
        if (PatchProxy.proxy(new Object[]{messageBean}, this, changeQuickRedirect, false, 5002, new Class[]{NotifyMessageBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Messages with no target address are ignored, so tapping such a window only closes it and
        // records the tap.
        if (messageBean == null || FZUtils.isNullOrEmpty(messageBean.getUrl())) {
            return;
        }
        dubDependence.openDetail(activity, messageBean.getUrl());
    }

    /**
     * Sends one "course_page_click" event whose click_location is the given label, used by many
     * buttons below.
     */
    private void trackCourseClick(String click_location) {
        if (PatchProxy.proxy(new Object[]{click_location}, this, changeQuickRedirect, false, 5026, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("click_location", click_location);
        trackService.track("course_page_click", data);
    }

    /**
     * Shows a batch of messages one per second in its own window: intervalRange emits ticks 0 to
     * size-1, the first after one second. For three messages, ticks 0, 1 and 2 arrive at 1 s, 2 s
     * and 3 s and show list[0], list[1] and list[2]; the third is flagged as last because
     * showIndex 3 equals the size. Completion then clears state so a later batch can start.
     */
    private void scheduleNotifications(final List<NotifyMessageBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5001, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        Disposable disposable = notifyCountDisposable = Flowable.intervalRange(0L, list.size(), 1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(tick -> {
                    if (PatchProxy.proxy(new Object[]{list, tick}, this, changeQuickRedirect, false, 5040, new Class[]{List.class, Long.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A tick that arrives while paused ends the sequence early: it clears both the
                    // local batch and the stored copy and closes any open window. Later ticks
                    // still fire but only repeat this branch, or find the list empty after
                    // resuming and show nothing.
                    if (paused) {
                        notifyShowing = false;
                        list.clear();
                        notifyMessages.clear();
                        if (notifyWindow != null) {
                            notifyWindow.dismiss();
                            notifyWindow = null;
                        }
                        return;
                    }

                    notifyShowing = true;
                    // showIndex is the 1-based count of the message being shown, compared with the
                    // batch size to flag the final window; index is the same tick as an int for
                    // list access.
                    long showIndex = tick + 1;
                    int index = Integer.parseInt(String.valueOf(tick));
                    if (FZUtils.isNotEmpty(list)) {
                        boolean last = showIndex == list.size();
                        // Both tap and close tracking report the id and title of the batch's final
                        // message, while the tap itself opens the message at index.
                        NotifyMessageBean latest = list.get(list.size() - 1);
                        // A new window object is built for each tick and stored in notifyWindow,
                        // so onPause and the paused branch act on the latest one.
                        notifyWindow = new NotifyMessageWindow(activity, new NotifyMessageWindow.ClickListener() {
                            @Override
                            public void onTap() {
                                openNotifyMessage(list.get(index));
                                trackInAppPush(latest.getId(), latest.getTitle(), "app内push详情");
                            }

                            @Override
                            public void onClick() {
                                trackInAppPush(latest.getId(), latest.getTitle(), "app内push关闭");
                            }
                        });
                        notifyWindow.show(last, list.get(index));
                    }
                })
                .doOnComplete(() -> {
                    if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5039, new Class[]{List.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    notifyShowing = false;
                    list.clear();
                    notifyMessages.clear();
                })
                .subscribe();
        disposables.add(disposable);
    }

    /**
     * app内push
     *
     * @param id   消息id
     * @param name 消息标题
     * @param pos  点击位置
     */
    final void trackInAppPush(String id, String name, String pos) {
        if (PatchProxy.proxy(new Object[]{id, name, pos}, this, changeQuickRedirect, false, 5029, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends "in_app_push" with a fixed behaviour and page value plus the message id, title and
        // click position supplied by the caller.
        Map<String, Object> data = new HashMap<>();
        data.put("nterbehavior", "点击");
        data.put("page", "视频详情页");
        data.put("push_id", id);
        data.put("name", name);
        data.put("click_location", pos);
        trackService.track("in_app_push", data);
    }

    @Override
    public void onNotifyMessagesReceived(@NonNull List<NotifyMessageBean> messages) {
        if (PatchProxy.proxy(new Object[]{messages}, this, changeQuickRedirect, false, 4999, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Copying before clearing matters: onResume passes notifyMessages itself, so clearing
        // first would empty the argument and drop the replayed batch.
        final List<NotifyMessageBean> list = new ArrayList<>(messages);
        notifyMessages.clear();
        // An empty batch leaves nothing stored, and a batch arriving while paused is dropped
        // without being stored, so onResume has nothing to replay from it.
        if (!FZUtils.isNotEmpty(list)) {
            return;
        }
        if (paused) {
            return;
        }

        notifyMessages.addAll(list);
        // Waits one second when overlay permission is already granted and two seconds otherwise,
        // then re-checks on the main thread before showing anything.
        Disposable disposable = notifyDelayDisposable = Flowable.timer(NotifyWindowManager.getInstance().hasPermission(activity) ? 1 : 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5041, new Class[]{List.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Without permission the request is made and the batch is not shown; it stays
                    // in notifyMessages, so the next onResume replays it and checks permission
                    // again.
                    if (!NotifyWindowManager.getInstance().hasPermission(activity)) {
                        NotifyWindowManager.getInstance().ensurePermission(activity);
                        return;
                    }
                    // A sequence already on screen wins; the new batch is already stored in
                    // notifyMessages but is not shown.
                    if (notifyShowing) {
                        return;
                    }
                    scheduleNotifications(list);
                })
                .subscribe();
        disposables.add(disposable);
    }

    @Override
    public void onCourseClick(AlbumListVH.AlbumCourseInfo info, int position) {
        if (PatchProxy.proxy(new Object[]{info, position}, this, changeQuickRedirect, false, 5004, new Class[]{AlbumListVH.AlbumCourseInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Records the album list as the entry source before switching, so the presenter can read
        // where the new course was opened from.
        DubGlobalData.getInstance().setOriginalVideoData(new OriginalVideoData("视频详情页专辑列表", null, null, null, null, null));
        presenter.switchCourse(info.getVideoId());
    }

    @Override
    public void onAlbumCountClick(AlbumListVH.AlbumList albumList) {
        if (PatchProxy.proxy(new Object[]{albumList}, this, changeQuickRedirect, false, 5005, new Class[]{AlbumListVH.AlbumList.class}, Void.TYPE).isSupported) {
            return;
        }
        // The album grid is built once, on the first tap; later taps only replace the items and
        // replay the slide-up animation.
        if (albumAdapter == null) {
            albumAdapter = new CommonRecyclerAdapter<AlbumListVH.AlbumCourseInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<AlbumListVH.AlbumCourseInfo> createItemViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 5063, new Class[]{int.class}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    return new AlbumListVH.AlbumCourseVH(true);
                }
            };
            albumAdapter.setOnItemClickListener((view, position) -> {
                if (PatchProxy.proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 5038, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A null item, such as a stale position, is ignored; otherwise the course switches
                // first and the panel then slides away.
                AlbumListVH.AlbumCourseInfo itemData = albumAdapter.getItem(position);
                if (itemData != null) {
                    onCourseClick(itemData, position);
                    hideAlbumPanel();
                }
            });
            binding.rvAlbum.addItemDecoration(new RecyclerView.ItemDecoration() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 5064, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Two-column spacing by position parity: even positions (left column) get a
                    // 6dp right gap, odd positions (right column) a 6dp left gap, and every cell a
                    // 12dp top gap. Position 3 gives parity 1, so left 6dp and right 0.
                    int index = parent.getChildAdapterPosition(view) % 2;
                    outRect.set((index != 0) ? FZUtils.dpToPx(activity, 6) : 0, FZUtils.dpToPx(activity, 12), (index == 0) ? FZUtils.dpToPx(activity, 6) : 0, 0);
                }
            });
            binding.rvAlbum.setLayoutManager(new GridLayoutManager(activity, 2));
            binding.rvAlbum.setAdapter(albumAdapter);
        }
        albumAdapter.setItems(albumList.getCourseInfos());
        // Starts the panel shifted down by root height minus pager height, then animates it to 0
        // over 300 ms. With a 2000px root and a 600px pager it starts 1400px down and slides up to
        // cover the list, leaving the pager visible.
        binding.layoutAlbumList.setTranslationY(binding.layoutRoot.getHeight() - binding.vpVideo.getHeight());
        binding.layoutAlbumList.setVisibility(View.VISIBLE);
        binding.tvAlbumCount.setText(getString(R.string.module_dub_album_count_d, albumList.getCount()));
        binding.layoutAlbumList.animate()
                .translationY(0)
                .setDuration(300)
                .setListener(null)
                .start();
        // Clicks on the panel background reach onClick, which has no branch for this view, so they
        // are only tracked and do not reach the list underneath.
        binding.layoutAlbumList.setOnClickListener(this);
    }

    @Override
    public void onAlbumBound(@NonNull AlbumListVH.AlbumList albumList) {
        if (PatchProxy.proxy(new Object[]{albumList}, this, changeQuickRedirect, false, 5006, new Class[]{AlbumListVH.AlbumList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Refreshes the open panel only; when the grid was never built or the panel is GONE, the
        // new list is picked up on the next tap instead.
        if (albumAdapter != null && binding.layoutAlbumList.getVisibility() != View.GONE) {
            albumAdapter.setItems(albumList.getCourseInfos());
        }
    }

    private void shareMiniProgram(ShareEntity shareEntity) {
        if (PatchProxy.proxy(new Object[]{shareEntity}, this, changeQuickRedirect, false, 5018, new Class[]{ShareEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Builds a hidden share card and defers the real share to the card's callback; the
        // callback fills the WeChat mini-program object from the course's mini_id and mini_path,
        // captures the card as the thumbnail and shares with type 3.
        miniProgramShare = new FZVideoMiniProgramShareVH(() -> {
            if (PatchProxy.proxy(new Object[]{shareEntity}, this, changeQuickRedirect, false, 5035, new Class[]{ShareEntity.class}, Void.TYPE).isSupported) {
                return;
            }
            WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
            // 兼容低版本的网页链接
            miniProgramObject.webpageUrl = shareEntity.targetUrl;
            // 正式版:0，测试版:1，体验版:2
            miniProgramObject.miniprogramType = 0;
            // 小程序原始id
            miniProgramObject.userName = presenter.getVideoDetail().getCourse().mini_id;
            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
            miniProgramObject.path = presenter.getVideoDetail().getCourse().mini_path;
            shareEntity.miniProgramObject = miniProgramObject;
            shareEntity.bitmap = captureMiniProgramCover();
            ShareProxy.getInstance().share(activity, 3, shareEntity, new ToastShareCallback(activity));
        });
        // The card is inflated against rootLayout for layout parameters but not attached yet; it
        // is added a few lines below after binding.
        miniProgramShare.attach(LayoutInflater.from(getContext()).inflate(miniProgramShare.getLayoutId(), rootLayout, false));
        FZVideoMiniShareEntity miniShareEntity = new FZVideoMiniShareEntity();
        miniShareEntity.setShareTitle(presenter.getVideoDetail().getTitle());
        // The course difficulty level is truncated to an int for the card's type.
        miniShareEntity.type = (int) presenter.getVideoDetail().getCourse().dif_level;
        miniShareEntity.style = presenter.getVideoDetail().getCourse().shows;
        miniShareEntity.showCover = presenter.getVideoDetail().getCourse().isJapan();
        miniProgramShare.bindEntity(miniShareEntity, 0);

        rootLayout.addView(miniProgramShare.getItemView());
        // INVISIBLE keeps the card in the hierarchy without drawing it on screen, so captureView
        // can still lay it out and draw it into a bitmap.
        miniProgramShare.getItemView().setVisibility(View.INVISIBLE);
    }

    private Bitmap captureMiniProgramCover() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019, new Class[0], Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        // Depends on shareMiniProgram having set miniProgramShare before the card's callback runs.
        return captureView(miniProgramShare.getItemView());
    }

    private Bitmap captureView(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5020, new Class[]{View.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        view.setDrawingCacheEnabled(true);//开启
        // Measures with no size limits, then forces a 5:4 frame from the measured width: width 500
        // gives height 400, width 750 gives 600.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        view.layout(0, 0, width, width * 400 / 500);
        view.buildDrawingCache(true);
        // Copies the drawing cache into a new bitmap before caching is turned off, since disabling
        // the cache releases the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    public String getAlbumTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4990, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getString(R.string.module_dub_album);
    }

    @Override
    public void onReceiveSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4994, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.show(R.string.module_dub_receive_success);
        // Shows the success toast before calling subscribe, which is not defined in this class.
        subscribe();
    }

    @Override
    public void openDependencePage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4996, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resolves the dependency by route path again instead of using the dubDependence field,
        // and does nothing when the route yields null.
        DubDependence dependence = (DubDependence) Router.getInstance().navigateByPath("/dependenceDub/Dub");
        if (dependence != null) {
            dependence.openPage(activity);
        }
    }

    @Override
    public boolean isNetworkConnected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4993, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FZUtils.isNetworkAvailable(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_fragment_original_video;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4975, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // initListeners must run before the adapter is set, because the holders read the listener
        // fields when they are created.
        hideToolbar();
        initListeners();
        rootLayout = rootView.findViewById(R.id.layout_root);
        // The binding wraps the same root layout that the findViewById calls search, so binding
        // fields and the separate view fields refer to the same views.
        binding = ModuleDubFragmentOriginalVideoBinding.bind(rootLayout);
        viewPager = rootView.findViewById(R.id.vp_video);
        courseDetailList = rootView.findViewById(R.id.srv_course_detail);
        shareView = rootView.findViewById(R.id.view_share);
        collectView = rootView.findViewById(R.id.view_collect);
        collectText = rootView.findViewById(R.id.tv_collect);
        startDubText = rootView.findViewById(R.id.tv_start_dub);
        bottomGroup = rootView.findViewById(R.id.group_bottom);

        // The placeholder's retry action goes to the presenter; it is added last to the root
        // layout, so it is drawn above the views declared in the layout.
        placeHolder = com.fz.module.dub.Injection.createEmptyViewWithRetry(activity, presenter);
        rootLayout.addView(placeHolder.getView());

        shareView.setOnClickListener(this);
        collectView.setOnClickListener(this);
        startDubText.setOnClickListener(this);
        binding.imgAlbumClose.setOnClickListener(this);
        binding.imgRankClose.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);

        waitDialog = new WaitDialog(activity);
        // Not cancelable, so the wait dialog stays until hideProgress, onResume or
        // onVideoDetailLoaded dismisses it.
        waitDialog.setCancelable(false);

        // The pager starts at the player's default height; showContent restores this height after
        // full screen, and setVideoFullScreenLayout replaces it with match-parent.
        ConstraintLayout.LayoutParams viewPagerParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, FZVideoView.getDefaultVideoHeight(activity));
        viewPager.setLayoutParams(viewPagerParams);

        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<Object>(presenter.getItems()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 5051, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Maps the view types from getItemViewType to holders; any unmatched type gets
                // ErrorViewHolder instead of failing. The guess-you-like holder is also stored in
                // a field so scrolling can ask it to check visibility; if several are created, the
                // field keeps the last.
                switch (viewType) {
                    case 1:
                        return new CourseInfoVH<>(courseInfoListener);
                    case 2:
                        return new AlbumListVH<>(BaseOriginalVideoFragment.this);
                    case 3:
                        return new AdVH<>(adListener);
                    case 4:
                        guessYouLike = new GuessYouLikeVH<>(guessYouLikeListener);
                        return guessYouLike;
                    case 5:
                        return new DubbedPeopleVH<>(dubbedPeopleListener);
                    case 6:
                        return new AvatarRankVH(rankListener);
                    case 7:
                        return new DubExplainVH<>(dubExplainListener);
                    case 9:
                        // Knowledge-point cards open the knowledge-point video screen with the
                        // tapped video address in the "video_url" extra.
                        return new JKKnowpointVH(new JKKnowpointVH.Callback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onVideoClick(String videoUrl) {
                                if(PatchProxy.proxy(new Object[]{videoUrl},this,changeQuickRedirect,false,5052,new Class[]{String.class},Void.TYPE).isSupported){
                                    return;
                                }
                                KnowpointVideoActivity.buildJump(requireContext())
                                        .putExtra("video_url",videoUrl)
                                        .start();
                            }
                        });
                    default:
                        return new ErrorViewHolder<>();
                }
            }

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 5050, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Item classes map to fixed types 1 to 7 and 9; any other object falls back to the
                // base adapter's type, which createItemViewHolder sends to ErrorViewHolder unless
                // it happens to match one of those numbers.
                Object item = getItem(position);
                if (item instanceof CourseInfoVH.CourseInfo) {
                    return 1;
                } else if (item instanceof AlbumListVH.AlbumList) {
                    return 2;
                } else if (item instanceof DubExplainVH.DubExplain) {
                    return 7;
                } else if (item instanceof AdVH.CourseAd) {
                    return 3;
                } else if (item instanceof GuessYouLikeVH.GuessYouLike) {
                    return 4;
                } else if (item instanceof DubbedPeopleVH.DubbedPeople) {
                    return 5;
                } else if (item instanceof AvatarRankVH.AvatarRank) {
                    return 6;
                } else if(item instanceof JKKnowledgePoint){
                    return 9;
                }
                return super.getItemViewType(position);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        courseDetailList.setLayoutManager(layoutManager);
        // Pull-to-refresh is turned off; reloading happens through presenter.reloadDetail from
        // onResume or the placeholder retry.
        courseDetailList.setRefreshEnable(false);
        courseDetailList.setAdapter(adapter);

        courseDetailList.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 5072, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);

                // Second step of a long scroll: after smoothScrollToPosition has brought the
                // target into view, the next idle state calls scrollListToPosition again, which
                // now takes the in-window branch and aligns the target to the top.
                if (scrollPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollPending = false;
                    scrollListToPosition(courseDetailList.getRecyclerView(), pendingScrollPosition);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 5073, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll step lets the guess-you-like card re-check whether it is on screen.
                if (guessYouLike != null) {
                    guessYouLike.checkVisible();
                }
            }
        });
    }

    private void scrollListToPosition(RecyclerView recyclerView, int index) {
        if (PatchProxy.proxy(new Object[]{recyclerView, index}, this, changeQuickRedirect, false, 4978, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Reads the adapter positions of the first and last attached rows to choose a strategy.
        // With rows 4 to 9 visible: target 2 scrolls up directly; target 6 scrolls by the top
        // offset of child 2, bringing row 6 to the top; target 15 first scrolls until row 15
        // appears, then the idle listener aligns it.
        int firstVisiblePosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisiblePosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (index < firstVisiblePosition) {
            recyclerView.smoothScrollToPosition(index);
        } else if (index <= lastVisiblePosition) {
            int movePosition = index - firstVisiblePosition;
            // Guards against a child index outside the attached rows before reading that child's
            // top offset.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(movePosition).getTop());
            }
        } else {
            recyclerView.smoothScrollToPosition(index);
            pendingScrollPosition = index;
            scrollPending = true;
        }
    }

    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4976, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Callbacks from each video page; these listener objects are built once and read fields
        // such as presenter and needRefresh at tap time, not at build time.
        videoListener = new VideoVH.VideoListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBackClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5076, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                activity.onBackPressed();
            }

            @Override
            public void onBuyAlbumClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5078, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // When the presenter reports a positive give-publish count, the album is deleted
                // through the presenter; otherwise the main page opens and needRefresh makes the
                // next resume reload the detail.
                if (presenter.getGivePublishNum() > 0) {
                    presenter.deleteAlbum();
                } else {
                    dubDependence.openMain(activity);
                    needRefresh = true;
                }
                trackCourseClick("开通SVIP年卡");
            }

            @Override
            public void onDirectPurchaseClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5080, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                openCourseAfterLogin();
                trackCourseClick("直接买教材");
            }

            @Override
            public void onBuyClick(String albumId, boolean isBought) {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5082, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The album id and bought flag are not used; the tap goes to the same login-gated
                // course page as a direct purchase.
                openCourseAfterLogin();
                trackCourseClick("购买");
            }

            @Override
            public void onMoreClick(View anchor) {
                if (PatchProxy.proxy(new Object[]{anchor}, this, changeQuickRedirect, false, 5077, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                showMenuPopup(anchor);
            }

            @Override
            public void onOpenSvipClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5079, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                vipAreaService.openShare("vip视频页");
                needRefresh = true;
                trackCourseClick("开通VIP");
            }

            // Type 1 opens a light lesson and type 2 a main course; any other type opens nothing
            // but still marks the detail for reload on resume.
            @Override
            public void onEpisodeClick(int type, String id) {
                if (PatchProxy.proxy(new Object[]{type, id}, this, changeQuickRedirect, false, 5081, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                needRefresh = true;

                if (type == 1) {
                    lightLessonService.openLessonDetail(id, "视频详情页");
                } else if (type == 2) {
                    mainCourseService.openCourseById(id);
                }
            }

            @Override
            public void onPlayProgress(int current, int total) {
                if (PatchProxy.proxy(new Object[]{current, total}, this, changeQuickRedirect, false, 5083, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Keeps only the latest values; getProgressRatio turns them into the ratio sent
                // with dubbing and progress reports.
                progressCurrent = current;
                progressTotal = total;
            }

            @Override
            public void onDefinitionSelected(int definition) {
                if (PatchProxy.proxy(new Object[]{definition}, this, changeQuickRedirect, false, 5084, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Known definition constants map to fixed labels passed to trackDefinitionClick;
                // an unknown one yields an empty label. The course click event uses the same label
                // for every definition.
                String definitionName = "";
                if (definition == DubConfig.DEFINITION_HD) {
                    definitionName = "高清";
                } else if (definition == DubConfig.DEFINITION_SD) {
                    definitionName = "标清";
                } else if (definition == DubConfig.DEFINITION_FHD) {
                    definitionName = "超清";
                }
                trackCourseClick("超清");
                presenter.trackDefinitionClick(definitionName);
            }

            @Override
            public void onOpenVipClick(VideoVH.OpenVipAd ad) {
                if (PatchProxy.proxy(new Object[]{ad}, this, changeQuickRedirect, false, 5085, new Class[]{VideoVH.OpenVipAd.class}, Void.TYPE).isSupported) {
                    return;
                }
                adJumpService.openAdJump(activity, ad);
            }
        };
        guessYouLikeListener = new GuessYouLikeVH.GuessYouLikeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCourseClick(String courseId) {
                if (PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 5086, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Jumps the detail list to the top before switching, so the newly loaded course is
                // shown from its first card.
                courseDetailList.getRecyclerView().scrollToPosition(0);
                presenter.switchCourse(courseId);
                presenter.trackGuessLikeClick();
            }

            @Override
            public void onAdJumpClick(AdJumpService.AdJumpInterface adJump, boolean nice) {
                if (PatchProxy.proxy(new Object[]{adJump, new Byte(nice ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5087, new Class[]{AdJumpService.AdJumpInterface.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                adJumpService.openAdJump(activity, adJump);
                Map<String, Object> data = new HashMap<>();
                // The nice flag selects the recommendation-ad event; otherwise only CourseAd
                // instances are tracked through DubUtils, and any other jump type opens without
                // tracking.
                if (nice) {
                    data.put("ad_site", "视频详情页猜你喜欢");
                    data.put("interbehavior", "点击");
                    trackService.track("courserecommend_ad", data);
                } else if (adJump instanceof CourseDetailEntity.CourseAd) {
                    CourseDetailEntity.CourseAd courseAd = (CourseDetailEntity.CourseAd) adJump;
                    DubUtils.trackAdClick("视频详情猜你喜欢", courseAd.getTitle(), courseAd.id, courseAd.place);
                }
            }
        };

        adListener = new AdVH.AdListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAdClicked(AdVH.CourseAd courseAd) {
                if (PatchProxy.proxy(new Object[]{courseAd}, this, changeQuickRedirect, false, 5088, new Class[]{AdVH.CourseAd.class}, Void.TYPE).isSupported) {
                    return;
                }
                adJumpService.openAdJump(activity, courseAd);
                // A click is reported as "views" while onAdBound reports "shows", so every bind of
                // the card counts as one showing.
                presenter.reportAd(courseAd.getId(), "views");
            }

            @Override
            public void onAdBound(AdVH.CourseAd courseAd) {
                if (PatchProxy.proxy(new Object[]{courseAd}, this, changeQuickRedirect, false, 5089, new Class[]{AdVH.CourseAd.class}, Void.TYPE).isSupported) {
                    return;
                }
                presenter.reportAd(courseAd.getId(), "shows");
            }
        };
        courseInfoListener = new CourseInfoVH.CourseInfoListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAdClick(CourseInfoVH.CourseInfoAd adJumpInterface) {
                if (PatchProxy.proxy(new Object[]{adJumpInterface}, this, changeQuickRedirect, false, 5090, new Class[]{CourseInfoVH.CourseInfoAd.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Logged-out users are sent to login instead of the ad target, but the click is
                // tracked either way.
                if (userService.isLogin()) {
                    adJumpService.openAdJump(activity, adJumpInterface);
                } else {
                    Router.getInstance().openLogin(true);
                }
                Map<String, Object> data = new HashMap<>();
                data.put("ad_site", "视频详情页课程推荐");
                data.put("interbehavior", "点击");
                trackService.track("courserecommend_ad", data);
                DubUtils.trackAdClick("视频详情资源位", adJumpInterface.getTitle(), adJumpInterface.getId(), -1);
            }

            @Override
            public void onFeedback(String url) {
                if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 5094, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Feedback links go to the presenter with action code 1.
                presenter.handleCourseAction(url, 1);
            }

            @Override
            public void onAlbumEditorClick(String url) {
                if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 5091, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                compatService.openVipPage(activity, url);
            }

            @Override
            public void onEditorClick(String url) {
                if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 5092, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                compatService.openUrl(activity, url);
            }

            @Override
            public void onLabelClick(CourseInfoVH.Label label) {
                if (PatchProxy.proxy(new Object[]{label}, this, changeQuickRedirect, false, 5093, new Class[]{CourseInfoVH.Label.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Stores the label's text and value through the compat service, then records a
                // label event with a fixed classify value.
                compatService.saveUserInfo(label.getText(), label.getValue());
                Map<String, Object> map = new HashMap<>();
                map.put("classify", "一级分类");
                trackService.track("video_Label", map);
            }
        };
        dubbedPeopleListener = new DubbedPeopleVH.DubbedPeopleListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPeopleClick(@NonNull DubbedPeopleVH.People people) {
                if (PatchProxy.proxy(new Object[]{people}, this, changeQuickRedirect, false, 5095, new Class[]{DubbedPeopleVH.People.class}, Void.TYPE).isSupported) {
                    return;
                }
                presenter.trackDubAvatarClick();
                // Passes the person's uid to compatService.showToast and records the avatar click
                // through the presenter.
                compatService.showToast(activity, people.getUid());
            }

            @Override
            public void onOpenVipClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5096, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Opening VIP from the dubbed-people card leaves this page, so needRefresh makes
                // onResume reload the detail.
                vipAreaService.openGiftCard("视频详情页会员已评分");
                needRefresh = true;
                trackCourseClick("开通会员");
            }
        };
        rankListener = new AvatarRankVH.RankListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRankItemClick(@NonNull AvatarRankVH.BaseRankItem baseRankItem) {
                if (PatchProxy.proxy(new Object[]{baseRankItem}, this, changeQuickRedirect, false, 5097, new Class[]{AvatarRankVH.BaseRankItem.class}, Void.TYPE).isSupported) {
                    return;
                }
                compatService.showToast(activity, baseRankItem.getUserId());
                presenter.trackRankAvatarClick();
            }

            @Override
            public void onAvatarRankClick(@NonNull final AvatarRankVH.AvatarRank avatarRank) {
                if (PatchProxy.proxy(new Object[]{avatarRank}, this, changeQuickRedirect, false, 5098, new Class[]{AvatarRankVH.AvatarRank.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The rank panel's adapter, layout and tab listeners are built on the first open
                // only. Its item types: 1 for NormalRankItem and 2 for CooperationRankItem;
                // createItemViewHolder returns null for any other type.
                if (rankAdapter == null) {
                    rankAdapter = new CommonRecyclerAdapter<AvatarRankVH.BaseRankItem>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public BaseViewHolder<AvatarRankVH.BaseRankItem> createItemViewHolder(int viewType) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 5103, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                            if (result.isSupported) {
                                return (BaseViewHolder) result.result;
                            }
                            switch (viewType) {
                                case 1:
                                    return new NormalRankItemVH<>();
                                case 2:
                                    return new CooperationRankItemVH();
                                default:
                                    break;
                            }
                            return null;
                        }

                        @Override
                        public int getItemViewType(int position) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 5102, new Class[]{Integer.TYPE}, Integer.TYPE);
                            if (result.isSupported) {
                                return (Integer) result.result;
                            }
                            AvatarRankVH.BaseRankItem item = rankAdapter.getItem(position);
                            if (item instanceof NormalRankItemVH.NormalRankItem) {
                                return 1;
                            } else if (item instanceof CooperationRankItemVH.CooperationRankItem) {
                                return 2;
                            }
                            return super.getItemViewType(position);
                        }
                    };
                    binding.rvRank.setLayoutManager(new LinearLayoutManager(activity));
                    binding.rvRank.setAdapter(rankAdapter);
                    // The hot tab lists getTopItems and the praise tab getOtherItems of the
                    // AvatarRank passed on this first open; each tap swaps the list and restyles
                    // both tabs.
                    binding.tvHotRank.setOnClickListener((view) -> {
                        if (PatchProxy.proxy(new Object[]{avatarRank, view}, this, changeQuickRedirect, false, 5101, new Class[]{AvatarRankVH.AvatarRank.class, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        rankAdapter.setItems(avatarRank.getTopItems());
                        updateTabStyle(binding.tvHotRank, binding.viewHotRankLine, true);
                        updateTabStyle(binding.tvPraiseRank, binding.viewPraiseRankLine, false);
                    });
                    binding.tvPraiseRank.setOnClickListener((view) -> {
                        if (PatchProxy.proxy(new Object[]{avatarRank, view}, this, changeQuickRedirect, false, 5100, new Class[]{AvatarRankVH.AvatarRank.class, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        rankAdapter.setItems(avatarRank.getOtherItems());
                        updateTabStyle(binding.tvHotRank, binding.viewHotRankLine, false);
                        updateTabStyle(binding.tvPraiseRank, binding.viewPraiseRankLine, true);
                    });
                }
                // The item click listener is reset on every open; a null item at the tapped
                // position is ignored.
                rankAdapter.setOnItemClickListener((view, position) -> {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 5099, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    AvatarRankVH.BaseRankItem item = rankAdapter.getItem(position);
                    if (item != null) {
                        compatService.showToast(activity, item.getUserId());
                        presenter.trackRankAvatarClick();
                    }
                });
                // Each open starts on the hot tab, whatever tab was selected when the panel was
                // last closed.
                rankAdapter.setItems(avatarRank.getTopItems());
                binding.layoutRank.setOnClickListener(BaseOriginalVideoFragment.this);
                binding.layoutRank.setVisibility(View.VISIBLE);
                // Same slide-up as the album panel: it starts shifted down by root height minus
                // pager height and reaches 0 after 300 ms.
                binding.layoutRank.setTranslationY(binding.layoutRoot.getHeight() - binding.vpVideo.getHeight());
                binding.layoutRank.animate()
                        .translationY(0)
                        .setDuration(300)
                        .setListener(null)
                        .start();
                updateTabStyle(binding.tvHotRank, binding.viewHotRankLine, true);
                updateTabStyle(binding.tvPraiseRank, binding.viewPraiseRankLine, false);
            }
        };
        dubExplainListener = new DubExplainVH.DubExplainListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAvatarClick(String uid) {
                if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 5104, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The uid goes to compatService.openUrl as is.
                compatService.openUrl(activity, uid);
            }

            @Override
            public void onExplainClick(DubExplainVH.DubExplain dubExplain) {
                if (PatchProxy.proxy(new Object[]{dubExplain}, this, changeQuickRedirect, false, 5105, new Class[]{DubExplainVH.DubExplain.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Opens the explanation page with the album name from the presenter and the lesson
                // and audio ids from the tapped card.
                compatService.openWebPage(activity, presenter.getAlbumName(), dubExplain.getAudioLessonId(), dubExplain.getAudioId());
                Map<String, Object> data = new HashMap<>();
                data.put("click_position", "配音讲解入口");
                trackService.track("video_click", data);
            }
        };
    }

    private void updateTabStyle(TextView tabText, View tabLine, boolean isSelected) {
        if (PatchProxy.proxy(new Object[]{tabText, tabLine, new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4977, new Class[]{TextView.class, View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Selected tabs show their underline, 16sp text and a gradient; unselected tabs hide the
        // line while keeping its space (INVISIBLE), and use 14sp in a flat colour.
        tabLine.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        tabText.setTextSize(isSelected ? 16 : 14);
        if (isSelected) {
            DubUtils.applyGradient(tabText, Color.parseColor("#2CD3D7"), Color.parseColor("#2ACF6F"));
        } else {
            tabText.setTextColor(Color.parseColor("#333333"));
            // Any shader on the paint is removed because a shader takes precedence over the text
            // colour when drawing, so the flat colour would not show while one is set.
            tabText.getPaint().setShader(null);
            tabText.invalidate();
        }
    }

    private void showShareDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The share entity is built once per dialog and mutated by the chosen icon, so title,
        // summary, type and bitmap are set at tap time.
        OriginalVideoDetail detail = presenter.getVideoDetail();
        final ShareEntity shareEntity = new ShareEntity();
        shareEntity.imageUrl = detail.getPicUrl();
        shareEntity.targetUrl = detail.getShareUrl();

        dubDependence.isAgreed();
        ShareDialog.Builder builder = new ShareDialog.Builder().addIcon(ShareIcon.WECHAT);
        builder.addIcon(ShareIcon.CIRCLE)
                .addIcon(ShareIcon.DING)
                .addIcon(ShareIcon.QQ)
                .addIcon(ShareIcon.QZONE)
                .addIcon(ShareIcon.COPY)
                .addIcon(ShareIcon.WEIBO);
        // The poster icon appears only when the detail allows a poster.
        if (detail.canSharePoster()) {
            builder.addIcon(ShareIcon.POSTER);
        }

        builder.setListener(shareIcon -> {
            if (PatchProxy.proxy(new Object[]{shareEntity, detail, shareIcon}, this, changeQuickRedirect, false, 5036, new Class[]{ShareEntity.class, OriginalVideoDetail.class, IShareIcon.class}, Void.TYPE).isSupported) {
                return;
            }
            // Sets the default title and summary; the moments case replaces both with one
            // formatted string.
            shareEntity.summary = getString(R.string.module_dub_share_course_title);
            shareEntity.title = detail.getTitle();
            // type is the share code passed to ShareProxy, defaulting to 1; posName is the label
            // sent to trackShare. A type of -1 means no ShareProxy call.
            int type = 1;
            String posName = "微信小程序";
            switch ((ShareIcon) shareIcon) {
                case WECHAT:
                    // With SHARE_MINI_PROGRAM on, WeChat goes through the mini-program card;
                    // otherwise it is a normal type 3 share carrying shareBitmap, which is null
                    // until the cover render finishes.
                    if (DubConfig.SHARE_MINI_PROGRAM) {
                        shareEntity.type = 3;
                        type = 3;
                    } else {
                        shareEntity.bitmap = shareBitmap;
                        posName = "微信好友";
                        type = 3;
                    }
                    break;
                case MINIPROGRAM:
                    shareEntity.type = 3;
                    type = 3;
                    break;
                case CIRCLE:
                    shareEntity.bitmap = shareBitmap;
                    posName = "微信朋友圈";
                    shareEntity.title = shareEntity.summary = getString(R.string.module_dub_share_course_title_wechat, detail.getTitle());
                    type = 4;
                    break;
                case DING:
                    posName = "钉钉";
                    type = 7;
                    break;
                case QQ:
                    posName = "QQ";
                    break;
                case QZONE:
                    posName = "QQ空间";
                    type = 2;
                    break;
                case WEIBO:
                    posName = "微博";
                    type = 5;
                    break;
                // Copy and poster act directly and set type -1, so no share call follows, but
                // trackShare still runs with their labels.
                case COPY:
                    ToastUtils.show("复制成功");
                    CommonUtil.copyToClipboard(requireContext(), detail.getShareUrl());
                    posName = "";
                    type = -1;
                    break;
                case POSTER:
                    posName = "海报";
                    compatService.openRecordPage(activity, detail.getId(), detail.getPicUrl(), detail.getTitle(), detail.getDescription());
                    type = -1;
                    break;
                default:
                    posName = "";
                    type = -1;
                    break;
            }
            if (type > 0) {
                // Type 3 goes through shareMiniProgram only when shareEntity.type was also set to
                // 3; the plain WeChat case leaves shareEntity.type untouched and shares directly.
                if (type == 3 && shareEntity.type == 3) {
                    ToastUtils.show("正在处理分享内容..");
                    shareMiniProgram(shareEntity);
                } else {
                    ShareProxy.getInstance().share(activity, type, shareEntity, new ToastShareCallback(activity));
                }
            }
            presenter.trackShare(posName);
        });
        builder.create(activity).show();
    }

    private void showMenuPopup(View anchor) {
        if (PatchProxy.proxy(new Object[]{anchor}, this, changeQuickRedirect, false, 5000, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The menu popup is created once and reused, so its listener reads fields at tap time.
        if (menuPopupDialog == null) {
            menuPopupDialog = new OriginalVideoMenuPopupDialog(activity, new OriginalVideoMenuPopupDialog.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLearnModeClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5059, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    dubDependence.setDebugMode(true);
                    try {
                        // Learn mode: the teach mode set above, then the teach video page with the
                        // videoId extra from the hosting activity's intent. Failures are logged.
                        DubRouter.navigateTeachVideo(activity.getIntent().getStringExtra("videoId"));
                    } catch (Exception ex) {
                        FZLogger.error(FZLogger.tag("BaseOriginalVideoFragment"), ex.getMessage());
                    }
                }

                @Override
                public void onEyeProtectClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5057, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Sets autoplay on the dependency and shows a fixed confirmation toast.
                    dubDependence.setAutoPlay(true);
                    ToastUtils.show("护眼模式设置成功");
                }

                @Override
                public void onFeedbackClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5058, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Registers a callback with the dependency that opens the returned address in
                    // a text page; nothing opens here until that callback fires.
                    dubDependence.setFeedbackCallback(url -> {
                        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 5060, new Class[]{String.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackTabHost(url);
                            return;
                        }
                        compatService.openTextPage(activity, url);
                        SensorsDataAutoTrackHelper.trackTabHost(url);
                    });
                    trackCourseClick("反馈");
                }
            });
        }
        menuPopupDialog.showAsDropDown(anchor);
    }

    private void setVideoFullScreenLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Full screen gives the pager the whole parent and hides the detail list and bottom bar;
        // showContent reverses this.
        ConstraintLayout.LayoutParams viewPagerParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(viewPagerParams);
        courseDetailList.setVisibility(View.GONE);
        bottomGroup.setVisibility(View.GONE);
    }

    private void enterFullScreen() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On immersive-capable systems the status bar goes transparent here and black again in
        // exitFullScreen.
        if (SystemBarHelper.isSupportImmersive()) {
            SystemBarHelper.setStatusBarColor(activity, Color.TRANSPARENT, 0);
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must be set before layout changes are read elsewhere, because onBackPressed and
        // onVideoDetailLoaded rely on screenMode.
        screenMode = FZMediaConstants.SCREEN_FULL;
        setVideoFullScreenLayout();
    }

    private void exitFullScreen() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (SystemBarHelper.isSupportImmersive()) {
            SystemBarHelper.setStatusBarColor(activity, Color.BLACK, 0);
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        screenMode = FZMediaConstants.SCREEN_NORMAL;
        // Returning to portrait reuses showContent, which shows the list only if there are items.
        showContent();
    }

    @Override
    public void setScrollPosition(int position) {
        this.targetPosition = position;
    }

    @Override
    public void showPlaceHolderLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4985, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolder.showLoading();
    }

    @Override
    public void showPlaceHolderEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4984, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolder.showEmpty();
    }

    public void showContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ConstraintLayout.LayoutParams viewPagerParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, FZVideoView.getDefaultVideoHeight(activity));
        viewPager.setLayoutParams(viewPagerParams);
        // The list and bottom bar come back only when the presenter has items, so leaving full
        // screen after an empty or failed load keeps them hidden.
        if (FZUtils.isNotEmpty(presenter.getItems())) {
            courseDetailList.setVisibility(View.VISIBLE);
            bottomGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 4995, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The back button is shown and raised above the error placeholder so the screen can still
        // be closed; onVideoDetailLoaded hides it again.
        placeHolder.setErrorText(message);
        placeHolder.showError();
        binding.imgBack.setVisibility(View.VISIBLE);
        binding.imgBack.bringToFront();
    }

    @Override
    public void setCollected(boolean collected) {
        if (PatchProxy.proxy(new Object[]{new Byte(collected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4989, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The selected state of the collect text doubles as the collected flag read by onClick.
        collectText.setSelected(collected);
        collectText.setText(collected ? R.string.module_dub_collected : R.string.module_dub_collect);
        // An open folder popup is told the result so it can show its tip.
        if (collectPopwindow != null) {
            collectPopwindow.setResultTip(collected);
        }
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4991, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        waitDialog.show();
    }

    @Override
    public void hideContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4986, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides the detail list and bottom bar and shows loading in both the list and the
        // placeholder while a course switches or reloads.
        courseDetailList.setVisibility(View.GONE);
        courseDetailList.showLoading();
        bottomGroup.setVisibility(View.GONE);
        placeHolder.showLoading();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4992, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        waitDialog.dismiss();
    }

    @Override
    public void onVideoDetailLoaded(final boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4983, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Reverses hideContent and showErrorMessage: hides the back button and placeholder, shows
        // the list and dismisses the wait dialog.
        binding.imgBack.setVisibility(View.GONE);
        placeHolder.hide();
        courseDetailList.setVisibility(View.VISIBLE);
        courseDetailList.showList(hasMore);
        // In full screen the bottom bar stays hidden until exitFullScreen restores it.
        if (screenMode == FZMediaConstants.SCREEN_NORMAL) {
            bottomGroup.setVisibility(View.VISIBLE);
        }
        hideProgress();

        // The pending scroll runs once, one second after load so the rows exist, and is then reset
        // to -1.
        if (pendingScrollMode > 0) {
            showDelayDisposable = Single.timer(1, TimeUnit.SECONDS)
                    .subscribeOn(DataInjection.provideSchedulerProvider().ioScheduler())
                    .observeOn(DataInjection.provideSchedulerProvider().mainScheduler())
                    .doOnSuccess((Consumer<Long>) tick -> {
                        if (PatchProxy.proxy(new Object[]{tick}, this, changeQuickRedirect, false, 5042, new Class[]{Long.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        applyPendingScroll(pendingScrollMode);
                        pendingScrollMode = -1;
                    })
                    .subscribe();
        }
        // View-only videos get a grey, disabled button with a view-only label; others get the
        // green gradient and stay clickable.
        if (presenter.getVideoDetail().isOnlyView()) {
            Drawable bg = new DrawableCreator.Builder()
                    .setCornersRadius(FZUtils.dpToPx(activity, 40))
                    .setGradientColor(Color.parseColor("#D3DFDF"), Color.parseColor("#BEC9C9"))
                    .setGradientAngle(0)
                    .build();
            startDubText.setBackground(bg);
            startDubText.setEnabled(false);
            startDubText.setText(R.string.module_dub_only_view);
        } else {
            Drawable bg = new DrawableCreator.Builder()
                    .setCornersRadius(FZUtils.dpToPx(activity, 40))
                    .setGradientColor(Color.parseColor("#2CD3D7"), Color.parseColor("#2ACF6F"))
                    .setGradientAngle(0)
                    .build();
            startDubText.setBackground(bg);
            startDubText.setEnabled(true);
            startDubText.setText(R.string.module_dub_start_dub);
        }

        // Renders the share cover once per fragment while shareBitmap is null: the cover layout is
        // inflated, the detail picture loaded into it, and the layout added invisibly to the root
        // so it is laid out. If the load fails, shareBitmap stays null.
        if (presenter.getVideoDetail().getCourse().isJapan() && shareBitmap == null) {
            final ModuleDubViewShareCoverJapanBinding coverBinding = ModuleDubViewShareCoverJapanBinding.inflate(LayoutInflater.from(activity));
            ImageLoader imageLoader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.setUrl(presenter.getVideoDetail().getPicUrl());
            options.setListener(new DrawableRequestListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onResourceReady(Drawable drawable) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable},this,changeQuickRedirect,false,5053,new Class[]{Drawable.class},Boolean.TYPE);
                    if(result.isSupported){
                        return (Boolean) result.result;
                    }
                    coverBinding.coverImage.setImageDrawable(drawable);
                    // Waits 500 ms after the picture arrives before capturing, then copies the
                    // drawing cache into shareBitmap; the timer's subscription is added to
                    // disposables, so it is dropped if the view is destroyed first.
                    Single.timer(500, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<Long>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onSubscribe(Disposable d) {
                                    if(PatchProxy.proxy(new Object[]{d},this,changeQuickRedirect,false,5054,new Class[]{Disposable.class},Void.TYPE).isSupported){
                                        return;
                                    }
                                    disposables.add(d);
                                }

                                @Override
                                public void onSuccess(Long aLong) {
                                    if(PatchProxy.proxy(new Object[]{aLong},this,changeQuickRedirect,false,5055,new Class[]{Long.class},Void.TYPE).isSupported){
                                        return;
                                    }
                                    View root = coverBinding.getRoot();
                                    root.setDrawingCacheEnabled(true);//开启
                                    root.buildDrawingCache(true);
                                    shareBitmap = Bitmap.createBitmap(root.getDrawingCache());
                                    root.setDrawingCacheEnabled(false);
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
            imageLoader.load(coverBinding.coverImage, options);
            binding.layoutRoot.addView(coverBinding.getRoot());
            coverBinding.getRoot().setVisibility(View.INVISIBLE);
        }
    }

    private void applyPendingScroll(int pendingScroll) {
        if (PatchProxy.proxy(new Object[]{pendingScroll}, this, changeQuickRedirect, false, 4979, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Mode 0 scrolls to the top; mode 1 scrolls to targetPosition only when it is zero or
        // greater; any other value does nothing.
        if (pendingScroll == 0) {
            scrollListToPosition(courseDetailList.getRecyclerView(), 0);
        } else if (pendingScroll == 1) {
            if (targetPosition >= 0) {
                scrollListToPosition(courseDetailList.getRecyclerView(), targetPosition);
            }
        }
    }

    @Override
    public void showVideoAt(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 4987, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // currentIndex is set before the new adapter, because setAdapter instantiates pages
        // immediately and instantiateItem compares positions with it.
        currentIndex = index;
        // Each call builds a fresh adapter, so every page's holder is recreated from the
        // presenter's current video list.
        VideoAdapter videoAdapter =new VideoAdapter();
        viewPager.setAdapter(videoAdapter);
        viewPager.setCurrentItem(index);
        // Shows a toast asking for storage permission when requestPermission returns true.
        if (FZPermissionUtils.getInstance().requestPermission(getContext(), new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            Toast.makeText(getContext(), "请去系统设置打开存储空间权限", Toast.LENGTH_SHORT).show();
        }
        // When the presenter has a JK delegate, the views in group_jk_hide are removed from the
        // layout.
        if (presenter.getJkDelegate() != null) {
            rootView.findViewById(R.id.group_jk_hide).setVisibility(View.GONE);
        }
    }

    @Override
    public BaseOriginalVideoContract.DialogDismissObserver getDismissObserver() {
        return com.fz.module.dub.originalVideo.base.DialogDismissObserverFactory.createDismissObserver(this);
    }

    public boolean onBackPressed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4980, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // In full screen, back only asks for portrait and reports the press as handled; in normal
        // mode it returns false so the caller handles it.
        if (screenMode == FZMediaConstants.SCREEN_FULL) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4972, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Applies the orientation the fragment starts in, so a screen created in landscape opens
        // in full screen.
        int ori = getResources().getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullScreen();
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            exitFullScreen();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4971, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Services and the dependency are resolved by route path; each may be null if the route is
        // not registered, and most callers use them without a check.
        adJumpService = (AdJumpService) Router.getInstance().navigateByPath("/serviceAdJump/adJump");
        trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
        userService = (UserService) Router.getInstance().navigateByPath("/serviceUser/user");
        compatService = (CompatService) Router.getInstance().navigateByPath("/serviceCompat/compat");
        vipAreaService = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
        lightLessonService = (LightLessonService) Router.getInstance().navigateByPath("/serviceLightLesson/lightLesson");
        mainCourseService = (MainCourseService) Router.getInstance().navigateByPath("/serviceMainCourse/mainCourse");
        dubDependence = (DubDependence) Router.getInstance().navigateByPath("/dependenceDub/Dub");
        // Registration is paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4981, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // The delayed scroll timer is kept outside the composite, so it is disposed on its own
        // here.
        if (showDelayDisposable != null) {
            showDelayDisposable.dispose();
        }
        disposables.clear();

        // Destroys every player still held; holders already removed by destroyItem are not
        // visited.
        for (int i = 0; i < videoHolders.size(); i++) {
            VideoVH videoVH = videoHolders.get(videoHolders.keyAt(i));
            if (videoVH != null) {
                videoVH.destroy();
                videoVH.cancelTimer();
            }
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The click tracking helper is called on both the redirected and the normal path.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4982, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (shareView == view) {
            // Sensitive videos show a toast instead of the share dialog, but the share click is
            // tracked either way.
            if (presenter.getVideoDetail().getCourse().isSensitive()) {
                ToastUtils.show(R.string.module_dub_sensitive_video);
            } else {
                showShareDialog();
            }
            presenter.trackBottomClick("share");
            trackCourseClick("分享");
        } else if (collectView == view) {
            // The collect flow runs only when checkLogin returns false.
            if (!userService.checkLogin(activity)) {
                // Collecting an item that is not collected yet puts it in folder "0".
                if (!collectText.isSelected()) {
                    presenter.collectVideo("0");
                }
                presenter.trackBottomClick("collect");

                presenter.loadCategories();
                presenter.trackCollection();
                if (collectPopwindow == null) {
                    // The popup is created once and receives the collected state from that moment;
                    // later changes reach it through setCollected and updateCollectFolder.
                    collectPopwindow = new CollectFolderPopwindow(getActivity(), presenter, collectText.isSelected());
                }
                collectPopwindow.showAtAnchor(collectView);
            }
        } else if (startDubText == view) {
            onStartDubClick();
        } else if (binding.imgRankClose == view) {
            hideRankPanel();
        } else if (binding.imgAlbumClose == view) {
            hideAlbumPanel();
        } else if (binding.imgBack == view) {
            activity.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void hideRankPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Slides the panel back down by root height minus pager height over 300 ms and makes it
        // GONE only when the animation ends, so it stays visible while moving.
        binding.layoutRank.animate()
                .translationY(binding.layoutRoot.getHeight() - binding.vpVideo.getHeight())
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 5065, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        binding.layoutRank.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .start();
    }

    private void hideAlbumPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same slide-down as the rank panel; GONE at the end is what lets onAlbumBound skip
        // refreshing the grid.
        binding.layoutAlbumList.animate()
                .translationY(binding.layoutRoot.getHeight() - binding.vpVideo.getHeight())
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 5066, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        binding.layoutAlbumList.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .start();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 5003, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        // Landscape enters full screen, tracks it and closes the collect popup with its add
        // dialog; any other orientation exits full screen.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullScreen();
            trackCourseClick("全屏");
            if (collectPopwindow != null) {
                collectPopwindow.dismissAddDialog();
                collectPopwindow.dismiss();
            }
        } else {
            exitFullScreen();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void updateCollectFolder(boolean collected) {
        if (PatchProxy.proxy(new Object[]{new Byte(collected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4997, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Forwards the folder result to the collect popup.
        collectPopwindow.updateFolders(collected);
    }

    @Override
    public void dismissCollectPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4998, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Closes only the popup's add-folder dialog.
        collectPopwindow.dismissAddDialog();
    }

    @Override
    public void onStartDubClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final OriginalVideoDetail originalVideo = presenter.getVideoDetail();
        // View-only videos do nothing here, matching the disabled start button.
        if (originalVideo.isOnlyView()) {
            return;
        }
        // Playable when unlocked, free to play, or when there is a JK delegate and the user is
        // SVIP; && binds before ||, so the SVIP check only counts together with the delegate.
        boolean open = originalVideo.isUnlocked()
                || presenter.canPlayFree()
                || presenter.getJkDelegate() != null && userService.isSVip();
        if (!open) {
            // Paywalls are checked in order: purchase first, with the bundled-course dialog when
            // the bound album has a non-empty object_id and the plain album dialog otherwise; then
            // VIP, then SVIP. If none applies, dubbing proceeds even though the video is not open.
            if (presenter.isNeedBuy()) {
                AlbumBindCourseEntity album = presenter.getAlbumBindCourse();
                if (album != null && !FZUtils.isNullOrEmpty(album.object_id)) {
                    showBuyAlbumWithCourseDialog();
                } else {
                    showBuyAlbumDialog();
                }
                return;
            } else if (presenter.isVipPaywalled()) {
                showVipDialog();
                return;
            } else if (presenter.isSvipPaywalled()) {
                showSvipDialog();
                return;
            }
        }

        // Dubbing starts only when the presenter reports the video as favorited; otherwise the
        // course title is shown as a toast.
        if (presenter.isFavorited()) {
            // The ratio is taken at tap time, so a role chosen later still starts from the
            // progress when the button was pressed.
            final String ratio = getProgressRatio();
            if (needChooseRole(originalVideo)) {
                ChooseRoleDialog dialog = new ChooseRoleDialog(activity,
                        type -> {
                            if (PatchProxy.proxy(new Object[]{originalVideo, ratio, new Integer(type)}, this, changeQuickRedirect, false, 5037, new Class[]{OriginalVideoDetail.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            compatService.openSharePageWithType(
                                    activity,
                                    originalVideo.getId(),
                                    originalVideo.getAlbumId(),
                                    originalVideo.getVideoInfo().getVideoUrl(),
                                    ratio,
                                    type,
                                    getSourcePage());
                        }, originalVideo.getFirstRole(), originalVideo.getSecondRole(), true);
                // Closing the role dialog notifies the dismiss observer, like the purchase dialogs
                // do.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 5067, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (getDismissObserver() != null) {
                            getDismissObserver().onDialogDismiss();
                        }
                    }
                });
                dialog.show();
            } else {
                startDubbing(originalVideo, ratio);
            }
            // Both tracking calls run whether the role dialog opened or dubbing started directly.
            presenter.trackMaterialDubbing();
            presenter.trackDubStart(getSourcePage());
        } else {
            ToastUtils.show(presenter.getCourseTitle());
        }
    }

    public String getSourcePage() {
        // This class reports an empty source; the value reaches trackDubStart and
        // openSharePageWithType, and the method is public and overridable.
        return "";
    }

    public boolean needChooseRole(OriginalVideoDetail originalVideo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{originalVideo}, this, changeQuickRedirect, false, 5014, new Class[]{OriginalVideoDetail.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Videos with roles go through the role dialog; startDubbing is used otherwise.
        return originalVideo.hasRoles();
    }

    public void startDubbing(OriginalVideoDetail originalVideo, String ratio) {
        if (PatchProxy.proxy(new Object[]{originalVideo, ratio}, this, changeQuickRedirect, false, 5015, new Class[]{OriginalVideoDetail.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the dubbing page without a role type, passing ids, the video address and the
        // progress ratio.
        compatService.openSharePage(
                activity,
                originalVideo.getId(),
                originalVideo.getAlbumId(),
                originalVideo.getVideoInfo().getVideoUrl(),
                ratio
        );
    }

    public String getProgressRatio() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Formats current/total with two decimals and a '.' separator in every locale, since
        // onPause reads it back with Float.parseFloat. For 40 of 120 it returns "0.33"; with no
        // known length (total 0 or less) it returns "0".
        if (progressTotal > 0) {
            DecimalFormat df = new DecimalFormat("0.00");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            df.setDecimalFormatSymbols(symbols);
            return String.valueOf(df.format((float) progressCurrent / progressTotal));
        } else {
            return "0";
        }
    }

    private void openCourseAfterLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Logged in: marks for reload, shows the wait dialog until onResume dismisses it, and
        // opens the album page flagged by whether a JK delegate exists. Logged out: only asks for
        // login.
        if (userService.isLogin()) {
            needRefresh = true;
            if (waitDialog != null) {
                waitDialog.show();
            }
            compatService.openPageFlagged(activity,
                    presenter.getVideoDetail().getAlbumId(),
                    presenter.getJkDelegate() != null);
        } else {
            userService.checkLogin(activity);
        }
    }

    public void showSvipDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5022, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Playback pauses while the dialog is up and resumes on dismiss, whichever button closed
        // it.
        if (currentVideo != null) {
            currentVideo.pauseVideo();
        }
        com.fz.module.dub.originalVideo.dialog.DialogOpenVip dialog = new com.fz.module.dub.originalVideo.dialog.DialogOpenVip(activity, new com.fz.module.dub.originalVideo.dialog.DialogOpenVip.OpenVipListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOpenVip() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5070, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Leaving for the SVIP page sets needRefresh so the unlocked state is loaded on
                // return; the vip_open_pay event labels this as an SVIP album.
                needRefresh = true;
                vipAreaService.openShare("svip视频页");

                Map<String, Object> data = new HashMap<>();
                data.put("vip_pay", "svip专辑");
                trackService.track("vip_open_pay", data);
            }

            @Override
            public void onOpenVipWithAd(VideoVH.OpenVipAd ad) {
                if (PatchProxy.proxy(new Object[]{ad}, this, changeQuickRedirect, false, 5071, new Class[]{VideoVH.OpenVipAd.class}, Void.TYPE).isSupported) {
                    return;
                }
                adJumpService.openAdJump(activity, ad);
            }

            @Override
            public void onNotOpenYet() {
            }
        }, null);
        dialog.setOnDismissListener(di -> {
            if (PatchProxy.proxy(new Object[]{di}, this, changeQuickRedirect, false, 5033, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                return;
            }
            if (currentVideo != null) {
                currentVideo.resumeVideo();
            }
            if (getDismissObserver() != null) {
                getDismissObserver().onDialogDismiss();
            }
        });
        // The SVIP dialog gets no ad but is marked as VIP, while showVipDialog passes the video's
        // open-VIP ad.
        dialog.setVip(true);
        dialog.show();
    }

    public void showVipDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5021, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (currentVideo != null) {
            currentVideo.pauseVideo();
        }
        Dialog dialog = new DialogOpenVip(activity, new DialogOpenVip.OpenVipListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOpenVip() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5068, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                needRefresh = true;
                // The VIP path opens the gift-card page rather than the share page used for SVIP.
                vipAreaService.openGiftCard("vip视频页");
                Map<String, Object> data = new HashMap<>();
                data.put("vip_pay", "vip专辑");
                trackService.track("vip_open_pay", data);
            }

            @Override
            public void onOpenVipWithAd(VideoVH.OpenVipAd ad) {
                if (PatchProxy.proxy(new Object[]{ad}, this, changeQuickRedirect, false, 5069, new Class[]{VideoVH.OpenVipAd.class}, Void.TYPE).isSupported) {
                    return;
                }
                adJumpService.openAdJump(activity, ad);
            }

            @Override
            public void onNotOpenYet() {
            }
        }, presenter.getVideoDetail().getVideoInfo().getOpenVipAd());
        dialog.setOnDismissListener(di -> {
            if (PatchProxy.proxy(new Object[]{di}, this, changeQuickRedirect, false, 5034, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                return;
            }
            if (currentVideo != null) {
                currentVideo.resumeVideo();
            }
            if (getDismissObserver() != null) {
                getDismissObserver().onDialogDismiss();
            }
        });
        dialog.show();
    }

    public void showBuyAlbumDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (currentVideo != null) {
            currentVideo.pauseVideo();
        }
        // Buying the album goes through openCourseAfterLogin, which also sets needRefresh when
        // logged in.
        Dialog dialog = new DialogBuyAlbum(activity, v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5032, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            openCourseAfterLogin();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.setOnDismissListener(di -> {
            if (PatchProxy.proxy(new Object[]{di}, this, changeQuickRedirect, false, 5031, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                return;
            }
            if (currentVideo != null) {
                currentVideo.resumeVideo();
            }
            if (getDismissObserver() != null) {
                getDismissObserver().onDialogDismiss();
            }
        });
        dialog.show();
    }

    public void showBuyAlbumWithCourseDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5024, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (currentVideo != null) {
            currentVideo.pauseVideo();
        }
        Dialog dialog = new DialogBuyAlbumWithCourse(activity, new DialogBuyAlbumWithCourse.BuyAlbumWithCourseListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBuyAlbum() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5074, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                openCourseAfterLogin();
            }

            @Override
            public void onBuyCourse() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5075, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Buying the bound course opens a light lesson for object_type 1 or a main course
                // for object_type 2, resolving the service by path again; other types open
                // nothing, but needRefresh stays set.
                needRefresh = true;
                AlbumBindCourseEntity album = presenter.getAlbumBindCourse();
                if (album != null) {
                    if (album.object_type == 1) {
                        LightLessonService lightLesson = (LightLessonService) Router.getInstance().navigateByPath("/serviceLightLesson/lightLesson");
                        if (lightLesson != null) {
                            lightLesson.openLessonDetail(album.object_id, "视频详情页");
                        }
                    } else if (album.object_type == 2) {
                        MainCourseService mainCourse = (MainCourseService) Router.getInstance().navigateByPath("/serviceMainCourse/mainCourse");
                        if (mainCourse != null) {
                            mainCourse.openCourseById(album.object_id);
                        }
                    }
                }
            }
        });
        dialog.setOnDismissListener(di -> {
            if (PatchProxy.proxy(new Object[]{di}, this, changeQuickRedirect, false, 5030, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                return;
            }
            if (currentVideo != null) {
                currentVideo.resumeVideo();
            }
            if (getDismissObserver() != null) {
                getDismissObserver().onDialogDismiss();
            }
        });
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventScreenShot event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5028, new Class[]{EventScreenShot.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception from building or sending the screenshot report is caught and ignored, so
        // it does not reach the event bus.
        try {
            reportPageScreenshot();
        } catch (Exception e) {

        }
    }

    /**
     * 页面截屏
     */
    public void reportPageScreenshot() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5027, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map data = new HashMap();
        // page_stack joins the activity class name, the video id and the course title into one
        // string.
        data.put("page_stack", activity.getLocalClassName() + "id：" + presenter.getVideoDetail().getId() + "title：" + presenter.getVideoDetail().getCourse().title);
        trackService.track("app_page_screenshot", data);
    }

    @Subscribe
    public void onEvent(EventRefreshOriginalVideo event) {
        // Uses the default posting thread and only sets the flag; the reload itself waits for the
        // next onResume.
        needRefresh = true;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4974, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Clears paused first so notification timers and replays started below are not stopped at
        // once.
        paused = false;
        resumeTime = System.currentTimeMillis();
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        // A pending refresh reloads the detail instead of resuming the old video, since the reload
        // rebuilds the pages; the flag is cleared so it runs once.
        if (needRefresh) {
            needRefresh = false;
            presenter.reloadDetail();
        } else {
            if (currentVideo != null) {
                currentVideo.resumeVideo();
            }
        }

        // Replays a held batch only on resumes after the first; the batch is copied inside
        // onNotifyMessagesReceived before notifyMessages is cleared.
        if (hasResumed && FZUtils.isNotEmpty(notifyMessages)) {
            onNotifyMessagesReceived(notifyMessages);
        }
        if (!hasResumed) {
            hasResumed = true;
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4973, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Setting paused makes a running notification sequence stop on its next tick.
        paused = true;
        if (currentVideo != null) {
            currentVideo.pauseVideo();
        }
        String progress = getProgressRatio();
        // Whole seconds since the last resume: resuming at t and pausing 90.5 s later reports 90,
        // with the progress ratio parsed from getProgressRatio.
        int seconds = (int) ((System.currentTimeMillis() - resumeTime) / 1000);
        presenter.reportPlayProgressRate(Float.parseFloat(progress), seconds);
        // Only the latest window is closed here; the paused tick handler clears the rest of the
        // sequence.
        if (notifyWindow != null) {
            notifyWindow.dismiss();
        }
    }

    /**
     * Pager adapter creating one VideoVH per page from the presenter's video infos and keeping
     * videoHolders in step with the pages that exist.
     */
    public class VideoAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 5109, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // Releases the player before removing its view and drops the holder from videoHolders
            // so onDestroyView does not destroy it again.
            VideoVH videoVH = (VideoVH) object;
            videoVH.destroy();
            videoHolders.remove(position);
            container.removeView(videoVH.getItemView());
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5106, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Page count follows the presenter's video list at each call.
            return presenter.getVideoInfos().size();
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 5107, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            // Each page gets a new holder with the session token from the compat service,
            // registered by position before its view is inflated, attached and bound.
            VideoVH videoVH = new VideoVH(videoListener, compatService.getSessionToken());
            videoHolders.put(position, videoVH);
            videoVH.attach(LayoutInflater.from(activity).inflate(videoVH.getLayoutId(), container, false));
            container.addView(videoVH.getItemView());
            videoVH.bindData(presenter.getVideoInfos().get(position), position);
            // Only the page at currentIndex that is not a local source is refreshed and becomes
            // currentVideo; otherwise currentVideo keeps its earlier value.
            if (position == currentIndex && !presenter.getVideoInfos().get(position).isLocalSource()) {
                videoVH.refreshViewState();
                currentVideo = videoVH;
            }
            return videoVH;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, object}, this, changeQuickRedirect, false, 5108, new Class[]{View.class, Object.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // A page matches a view when the view is the item view of that page's holder.
            return view == ((VideoVH) object).getItemView();
        }
    }
}
