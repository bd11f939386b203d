/*
 * Shows a recorded dub before it is published. A muted video player drives up to two audio players
 * that follow its play, pause and seek, and a 100 ms timer pulls them back when they drift. The
 * user can tune voice and background volume and voice offset, see a score, pick one share channel
 * and publish. The presenter in mPresenter supplies the DubPreview and course data and calls back
 * into the view methods; onPublishSuccess then routes by preview type. For a plain dub,
 * shareToChannel sets a flag in an activity-scoped view model, so onResume, on return from the
 * share app, opens the completion page.
 */
package refactor.business.dub.dubPreview;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.dorsaria.mediasdk.mp4parse.Mp4Manager;
import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.fz.lib.imageloader.DrawableRequestListener;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.sensitiveword.SensitiveWordFilter;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DubConfig;
import com.fz.module.dub.common.ToastShareCallback;
import com.fz.module.dub.service.DubService;
import com.fz.module.learn.service.ModuleLearnService;
import com.fz.module.service.router.Router;
import com.fz.module.syncpractice.service.SyncPracticeService;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Share.ShareBean;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.databinding.FzFragmentDubPreviewBinding;
import com.prilavex.peiyin.databinding.ViewShareCoverJapanBinding;
import com.prilavex.peiyin.databinding.ViewVideoControlBinding;
import com.prilavex.peiyin.group.shareToGroup.GroupListShareActivity;
import com.prilavex.peiyin.group.wrapper.GroupChatWrapperActivity;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.LocationUtil;
import com.prilavex.peiyin.util.ShareUtils;
import com.prilavex.peiyin.util.WeakHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import refactor.AppRouter;
import refactor.FZApplicationCompat;
import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.dub.complete.DubCompleteData;
import refactor.business.dub.dialog.ReduceLevelDialog;
import refactor.business.dub.dubbing.DubMode;
import refactor.business.dub.model.bean.FZCourseDetail;
import com.fz.module.dub.works.FZShowMiniShareEntity;
import refactor.business.dub.view.viewholder.FZShareItemVH;
import refactor.business.dub.view.viewholder.FZShowMiniProgramShareVH;
import refactor.business.event.FZEventCompletePlan;
import refactor.business.event.FZEventSignFinished;
import refactor.business.loveReport.FZLoveReportManager;
import refactor.business.main.activity.FZMainActivity;
import refactor.business.me.myDubList.MyDubListActivity;
import refactor.business.schoolClass.activity.FZWordExerciseActicity;
import refactor.business.schoolClass.model.bean.FZWordExercieVideo;
import refactor.business.schoolClass.model.bean.FZWordExercise;
import refactor.business.schoolClass.model.bean.FZWrapperWordExercise;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZNumberUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZTimeUtils;
import refactor.service.location.FZBDLocation;
import refactor.service.location.FZLocationInfo;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsConstant;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Every method first calls PatchProxy.proxy with its arguments and a numeric id. When the result
 * reports isSupported, the method returns that result, or simply returns for void methods, and
 * skips its own body. The anonymous listener classes repeat the same guard with their own
 * changeQuickRedirect field, so the rules below describe only the bodies that run when no
 * replacement is reported.
 */
public class DubPreviewFragment extends FZBaseFragment<DubPreviewContract.Presenter> implements DubPreviewContract.View, View.OnClickListener {
    /**
     * Passed to every PatchProxy.proxy call made directly by this class; the nested anonymous
     * classes declare and pass their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    Unbinder unbinder;
    /**
     * Filled by Router.getInstance().inject(this) in onCreateView, so this field and the two
     * services below are only usable after that call.
     */
    @Autowired(name = "/serviceDub/dub")
    DubService mDubService;

    @Autowired(name = "/serviceSyncPractice/syncPractice")
    SyncPracticeService mSyncPracticeService;

    @Autowired(name = "/serviceLearn/learn")
    ModuleLearnService mModuleLearnService;
    @BindView(R.id.layout_bottom)
    View mLayoutBottom;
    @BindView(R.id.sv_content)
    View mSvContent;
    @BindView(R.id.btn_save)
    RelativeLayout mBtnSave;

    @BindView(R.id.tv_publish_share)
    TextView mTvPublishShare;
    @BindView(R.id.layout_score_visible)
    RelativeLayout mLayoutScoreVisible;
    @BindView(R.id.cb_show_visible)
    CheckBox mCbShowVisible;
    @BindView(R.id.score_visible_checkbox)
    CheckBox mScoreVisibleCheckbox;

    @BindView(R.id.edit_desc)
    EditText mEditDesc;
    @BindView(R.id.gv_share)
    RecyclerView mGvShare;
    @BindView(R.id.layout_show_visible)
    View mLayoutShowVisible;

    /**
     * Wraps the same shareBeans list object, so changes to a bean's selected or enabled flag show
     * once notifyDataSetChanged runs.
     */
    private CommonRecyclerAdapter<ShareBean> shareAdapter;
    /**
     * Set only for Japanese courses, once the cover image has loaded and 500 ms have passed. Share
     * cases 2 and 3 attach a bitmap made from it only when it is non-null, so an early or failed
     * load just leaves the share without a bitmap.
     */
    private Bitmap coverBitmap;

    /**
     * Read together with shareIconIds and shareNameIds: index i of all three arrays describes one
     * share item. This array gives the share id that shareToChannel switches on and that is stored
     * as the user's preferred share type.
     */
    private int[] shareTypeOrder = new int[] {
        3, 2, 9, 7, 0, 1, 5, 4, 6
    };
    private int[] shareIconIds = new int[] {
        2131232804,
        2131232818,
        2131232807,
        2131232806,
        2131232815,
        2131232816,
        2131232811,
        2131232819,
        2131232810,
    };
    private int[] shareNameIds = new int[] {
        2131823408,
        2131823426,
        2131821491,
        2131821479,
        2131823417,
        2131823418,
        2131823409,
        2131823425,
        2131822989,
    };
    /**
     * Stays null until onWordExercisesLoaded runs. Both showPreview and the class-task branch of
     * onPublishSuccess treat null as "no exercises".
     */
    private FZWrapperWordExercise wordExerciseWrapper;
    private SimpleExoPlayer silentVideoPlayer;
    private SimpleExoPlayer recordingPlayer;
    private SimpleExoPlayer referencePlayer;
    /**
     * True only after preparePlayers has loaded a separate recording; loadVideoSources sets it
     * false. The video listener and the sync timer skip recordingPlayer while it is false.
     */
    private boolean isRecordingEnabled;
    private ProgressDialog progressDialog;
    private List<ShareBean> shareBeans;
    /**
     * The last values given to setOffsets. The volume sliders subtract them, so the presenter
     * receives a change relative to them, and the reset button restores them.
     */
    private float audioOffset, videoOffset;
    private ShareEntity shareEntity;
    /**
     * Label that the publish button shows while a share channel is selected; showPreview picks it
     * per preview type and updatePublishButton maps it to another label when no channel is
     * selected.
     */
    private String publishButtonText;
    /**
     * Holds 0 for landscape and 1 for portrait, as written by onConfigurationChanged. The initial
     * Configuration.ORIENTATION_PORTRAIT also has the value 1.
     */
    private int screenOrientation = Configuration.ORIENTATION_PORTRAIT;
    private DubPreviewViewModel viewModel;
    /**
     * Playback position captured from referencePlayer when an offset button is pressed;
     * restartPlayback seeks both the video and reference players back to it after the sources
     * reload.
     */
    private long playbackSeekPosition;
    /**
     * Created in showMiniProgramShare; captureShareBitmap reads its item view, so it must exist
     * before that capture runs.
     */
    private FZShowMiniProgramShareVH miniProgramShareHolder;
    private ShareUtils shareUtils;
    /**
     * Counts the open-VIP taps in this fragment instance. It starts at 0 each time, and each tap
     * writes the new count to preferences.
     */
    private int vipOpenClickCount;
    private FzFragmentDubPreviewBinding binding;
    private ViewVideoControlBinding controlBinding;
    private ViewGroup rootView;
    /**
     * Set by showPublishResult when this is the first dub today but no contest id is present.
     * navigateToCompletePage passes it to the completion page and then clears it.
     */
    private boolean pendingSignIn;
    /**
     * Subscription of the drift-correction timer started in onViewCreated; disposed in
     * onDestroyView.
     */
    private Disposable progressDisposable;
    /**
     * Subscription of the 500 ms delay before the Japanese cover capture; disposed in
     * onDestroyView so the capture cannot run after the view is gone.
     */
    private Disposable coverDisposable;

    /**
     * Returns true when contestId is neither null nor empty, as TextUtils.isEmpty treats both as
     * empty. A normal dub with no contest id gives false.
     */
    private boolean hasDescription(String contestId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contestId}, this, changeQuickRedirect, false, 30942, new Class[]{String.class}, Boolean.TYPE);
        return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : !TextUtils.isEmpty(contestId);
    }

    /**
     * Four cases, checked in order. First dub today with a contest id: a toast and the sign-in
     * mark. First dub today only: pendingSignIn is set and then the sign-in is marked, with no
     * toast. A contest id only: a toast and no sign-in. Neither: nothing.
     */
    private void showPublishResult(String contestId) {
        if (PatchProxy.proxy(new Object[]{contestId}, this, changeQuickRedirect, false, 30939, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isFirstDubToday() && hasDescription(contestId)) {
            FZToast.show(this.mActivity, "恭喜您参赛作品提交成功并完成打卡");
            markSignedInToday();
        } else if (isFirstDubToday()) {
            // Set before markSignedInToday so that the completion page later learns that the
            // sign-in happened without a toast here.
            this.pendingSignIn = true;
            markSignedInToday();
        } else if (hasDescription(contestId)) {
            FZToast.show(this.mActivity, "恭喜您参赛作品提交成功");
        }
    }

    /**
     * Sends one analytics event with the clicked location and the course language. It is used by
     * the open-VIP button in showPreview.
     */
    private void trackPublishClick(String locationType) {
        if (PatchProxy.proxy(new Object[]{locationType}, this, changeQuickRedirect, false, 30954, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map2 = new HashMap<>();
        map2.put("click_location", locationType);
        map2.put("language", this.mPresenter.getCourse().getLanguage());
        FZSensorsTrack.trackEventMap("publish_page_click", map2);
    }

    /**
     * Shared finish path for most publish outcomes. It broadcasts the upload, refreshes the dub
     * status, picks a follow-up by preview kind, clears the dub cache and finishes the host
     * activity, so any navigation after it must start from mActivity before the finish takes
     * effect.
     */
    private void onPublishComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30943, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        // A courseId that does not parse as a long is ignored, and the broadcast then goes out
        // with an empty bundle.
        try {
            bundle.putLong("course_id", Long.parseLong(this.mPresenter.getDubPreview().courseId));
        } catch (Exception e) {
        }
        BroadCastReceiverUtil.sendBroadcast(getActivity(), "com.prilavex.peiyin.intent.action.UPLOAD_ART_SUCCESS", "course", bundle);
        this.mPresenter.refreshDubStatus();
        // User-plan dubs post a completion event, sync-practice dubs refresh that service, and all
        // other dubs open the show screen.
        if (this.mPresenter.getDubPreview().isUserPlan()) {
            EventBus.getDefault().post(new FZEventCompletePlan());
        } else if (this.mPresenter.getDubPreview().isSyncPractice()) {
            this.mSyncPracticeService.refresh();
        } else {
            // Integer.parseInt throws NumberFormatException unless showId is a decimal int, so
            // this branch needs a published, numeric showId.
            startActivity(FZShowDubActivity.newPreviewIntent(Integer.parseInt(this.mPresenter.getDubPreview().showId), this.mPresenter.getDubPreview().gradeResult));
        }
        this.mDubService.clearDubCache();
        this.mActivity.finish();
    }

    /**
     * Returns early unless isFirstDubToday is true, so calling it twice on the same day after the
     * first-dub time is updated elsewhere has no effect.
     */
    private void markSignedInToday() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30940, new Class[0], Void.TYPE).isSupported || !isFirstDubToday()) {
            return;
        }
        try {
            // Sends the sign-in event with the two values stored in FZSensorsConstant, then clears
            // them so the next event does not reuse them. A failure in tracking is swallowed, so
            // the preference write and event post below still run.
            FZSensorsTrack.trackEventWithPairs("sign_in", "from", "配音详情页", "Accumulative_days", FZSensorsConstant.lastTrackTitle, "is_done", true, "lasting_days", FZSensorsConstant.lastTrackSource);
            FZSensorsConstant.lastTrackTitle = "";
            FZSensorsConstant.lastTrackSource = "";
        } catch (Exception e) {
        }
        // The key is the user's uid as a string. The stored value is the current time in
        // milliseconds.
        FZPreferenceHelper.getInstance().setSignInDoneShowTime("" + getUser().uid, System.currentTimeMillis());
        EventBus.getDefault().post(new FZEventSignFinished());
    }

    /**
     * True when the stored first-dub time for this uid is not within today, so a value saved
     * yesterday gives true and one saved this morning gives false.
     */
    private boolean isFirstDubToday() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30941, new Class[0], Boolean.TYPE);
        return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : !DateUtils.isToday(FZPreferenceHelper.getInstance().getFirstDubTime("" + getUser().uid));
    }

    /**
     * Renders the mini-program share card held by miniProgramShareHolder into a bitmap through
     * captureViewBitmap.
     */
    private Bitmap captureShareBitmap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30946, new Class[0], Bitmap.class);
        return proxyResult.isSupported ? (Bitmap) proxyResult.result : captureViewBitmap(this.miniProgramShareHolder.getItemView());
    }

    /**
     * Returns the first bean whose selected flag is set, or null when none is. The click handler
     * keeps at most one selected, and initShareItems preselects at most one because share ids are
     * distinct.
     */
    private ShareBean getSelectedShare() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30950, new Class[0], ShareBean.class);
        if (proxyResult.isSupported) {
            return (ShareBean) proxyResult.result;
        }
        for (ShareBean shareBean : this.shareBeans) {
            if (shareBean.selected) {
                return shareBean;
            }
        }
        return null;
    }

    /**
     * Returns false, so the icon-id test in initShareItems always passes and no item is dropped by
     * it.
     */
    private boolean shouldHideShareItem() {
        return false;
    }

    /**
     * Builds shareBeans from the three parallel arrays and creates the ShareEntity and ShareUtils
     * that every later share reuses. It must run before initShareList, which wraps this list.
     */
    private void initShareItems() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30917, new Class[0], Void.TYPE).isSupported) {
            this.shareBeans = new ArrayList<>();
            // The share type saved by the last share. A stored -1, written after a publish with no
            // channel, matches no item, so nothing is preselected.
            int shareTypeId = FZPreferenceHelper.getInstance().getShareTypeId("" + FZLoginManager.getInstance().getUser().uid);
            for (int i = 0; i < this.shareIconIds.length; i++) {
                if (!shouldHideShareItem() || this.shareIconIds[i] != 2131232812) {
                    ShareBean shareBean = new ShareBean();
                    shareBean.iconResId = this.shareIconIds[i];
                    shareBean.titleResId = this.shareNameIds[i];
                    shareBean.shareId = this.shareTypeOrder[i];
                    if (shareTypeId == this.shareTypeOrder[i]) {
                        shareBean.selected = true;
                    }
                    // Share id 9, the merged-video share, is added only for a VIP user who has one
                    // specific app package installed; every other id is always added.
                    if (shareBean.shareId != 9 || (FZLoginManager.getInstance().getUser().isVip() && AppUtils.isAppInstalled(this.mActivity, "com.ss.android.ugc.aweme"))) {
                        this.shareBeans.add(shareBean);
                    }
                }
            }
            // Only id 9 can be filtered above, so the last entry is always the id-6 item. It is
            // removed for any preview that is not a cooperation dub, and nothing is removed while
            // the preview is still null.
            if (!(this.mPresenter.getDubPreview() == null || this.mPresenter.getDubPreview().isCooperationNew || this.mPresenter.getDubPreview().isCooperation)) {
                List<ShareBean> list = this.shareBeans;
                list.remove(list.size() - 1);
            }
            // A single entity is reused for all shares; shareToChannel overwrites its text, URL,
            // image and bitmap fields before each share.
            this.shareEntity = new ShareEntity();
            this.shareUtils = new ShareUtils(this.mActivity, this.shareEntity);
        }
    }

    /**
     * Sets up the horizontal share row: an adapter over shareBeans, a click handler for single
     * selection, and item spacing.
     */
    private void initShareList() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30918, new Class[0], Void.TYPE).isSupported) {
            this.shareAdapter = new CommonRecyclerAdapter<ShareBean>(this.shareBeans) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<ShareBean> createItemViewHolder(int viewType) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 30976, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    // Every view type gets the same FZShareItemVH built with true.
                    return proxyResult.isSupported ? (BaseViewHolder) proxyResult.result : new FZShareItemVH(true);
                }
            };
            // Tapping an item toggles it and clears every other selection.
            this.shareAdapter.setOnItemClickListener((view, position) -> {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 30964, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Tapping the selected item deselects it, so the list can end with no selection,
                // which getSelectedShare then reports as null.
                for (int i = 0; i < this.shareBeans.size(); i++) {
                    if (i == position) {
                        ShareBean shareBean = this.shareBeans.get(i);
                        shareBean.selected = !shareBean.selected;
                    } else {
                        this.shareBeans.get(i).selected = false;
                    }
                }
                // The button label depends on whether a channel is selected, so it is updated
                // before the list is redrawn.
                updatePublishButton();
                this.shareAdapter.notifyDataSetChanged();
            });
            this.mGvShare.addItemDecoration(new RecyclerView.ItemDecoration() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    if (!PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 30977, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                        // The first item gets 3 dp on its left; every item gets 3 dp on its right,
                        // which puts 3 dp between neighbours.
                        outRect.set(parent.getChildAdapterPosition(view) == 0 ? FZUtils.dpToPx(DubPreviewFragment.this.mActivity, 3) : 0, 0, FZUtils.dpToPx(DubPreviewFragment.this.mActivity, 3), 0);
                    }
                }
            });
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
            this.mGvShare.setLayoutManager(new LinearLayoutManager(this.mActivity, 0, false));
            this.mGvShare.setAdapter(this.shareAdapter);
        }
    }

    /**
     * Needs the three players built and the bindings set, which onCreateView does first. The
     * silent video player then becomes the master clock for both audio players.
     */
    private void initPlayers() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30919, new Class[0], Void.TYPE).isSupported) {
            ViewGroup.LayoutParams layoutParams = this.binding.playerView.getLayoutParams();
            // Keeps a 375:210 frame. For a 1080-px-wide screen: 1080 * 210 = 226800, and 226800 /
            // 375 = 604 after integer division.
            layoutParams.height = (FZScreenUtils.getScreenWidth(FZApplicationCompat.getAppContext()) * 210) / 375;
            this.binding.playerView.setLayoutParams(layoutParams);
            // The video file is played without sound; all audio comes from referencePlayer and,
            // when enabled, recordingPlayer.
            this.silentVideoPlayer.setVolume(0.0f);
            this.silentVideoPlayer.addListener(new Player.EventListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    if (!PatchProxy.proxy(new Object[]{new Byte(isPlaying ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 30978, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        // The audio players follow the video's play and pause. recordingPlayer
                        // joins only while isRecordingEnabled is true, so in loadVideoSources mode
                        // only referencePlayer plays.
                        DubPreviewFragment.this.recordingPlayer.setPlayWhenReady(isPlaying && DubPreviewFragment.this.isRecordingEnabled);
                        DubPreviewFragment.this.referencePlayer.setPlayWhenReady(isPlaying);
                    }
                }

                @Override
                public void onSeekProcessed() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30979, new Class[0], Void.TYPE).isSupported) {
                        if (DubPreviewFragment.this.isRecordingEnabled) {
                            // Any finished seek on the video moves the enabled audio players to
                            // the same position, so scrubbing stays in sync without waiting for
                            // the timer.
                            DubPreviewFragment.this.recordingPlayer.seekTo(DubPreviewFragment.this.silentVideoPlayer.getCurrentPosition());
                        }
                        DubPreviewFragment.this.referencePlayer.seekTo(DubPreviewFragment.this.silentVideoPlayer.getCurrentPosition());
                    }
                }
            });
            this.binding.playerView.setPlayer(this.silentVideoPlayer);
            // INVISIBLE rather than GONE keeps the button's space in the control bar when going
            // back is not allowed.
            this.controlBinding.backButton.setVisibility(this.mPresenter.getDubPreview().isCanBack ? View.VISIBLE : View.INVISIBLE);
            // The back tip is shown only once: the preference is cleared as soon as it is shown.
            if (this.mPresenter.getDubPreview().isCanBack && FZPreferenceHelper.getInstance().isShowBackTip()) {
                FZPreferenceHelper.getInstance().setBackTip(false);
                this.controlBinding.coverImage.setVisibility(View.VISIBLE);
            }
            if (this.controlBinding.coverImage.getVisibility() == View.VISIBLE) {
                // WeakHandler hides the tip cover 2000 ms later. This runs whether the cover was
                // made visible here or was already visible from its layout.
                new WeakHandler().postDelayed(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30963, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    this.controlBinding.coverImage.setVisibility(View.GONE);
                }, 2000);
            }
        }
    }

    /**
     * Shares through the channel chosen by shareBean.shareId. It first records the choice as the
     * preferred type, reports the share and marks the share as started in the view model, so
     * onResume opens the completion page when the user returns.
     */
    private void shareToChannel(ShareBean shareBean, String showId) {
        if (!PatchProxy.proxy(new Object[]{shareBean, showId}, this, changeQuickRedirect, false, 30944, new Class[]{ShareBean.class, String.class}, Void.TYPE).isSupported) {
            trackShare(showId, getString(shareBean.titleResId));
            // Stored per uid, so initShareItems preselects this channel the next time.
            FZPreferenceHelper.getInstance().setShareTypeId("" + FZLoginManager.getInstance().getUser().uid, shareBean.shareId);
            DubPreview preview = this.mPresenter.getDubPreview();
            FZLoveReportManager.getInstance().sendReport(preview.course, "show_add");
            // Set true before any share app opens; only the fallback case below sets it back to
            // false before finishing.
            this.viewModel.mShareLiveData.setValue(true);
            String title = preview.courseTitle;
            String customDesc = this.binding.editDesc.getText().toString();
            String summary;
            // The summary text is the user's description with sensitive words replaced by "*", or,
            // when the description is empty, a fixed invitation for cooperation dubs, or a line
            // built from the nickname and preview.shows.
            if (!TextUtils.isEmpty(customDesc)) {
                summary = SensitiveWordFilter.getInstance().replaceSensitiveWords(customDesc, "*");
                FZLog.logInfo(TAG, "customDesc == " + customDesc + ", title == " + summary);
            } else if (preview.isCooperation || preview.isCooperationNew) {
                summary = "喜欢这段配音吗？快来和我一起合作吧";
            } else {
                summary = String.format(Locale.CHINA, "%s已经坚持配音%d个了，口语越来越流利啦！", FZLoginManager.getInstance().getUser().nickname, Integer.valueOf(preview.shows));
            }
            // The entity's summary gets the course title and its title gets the summary text built
            // above; case 3 and case 4 rewrite these for their platforms.
            this.shareEntity.summary = title;
            this.shareEntity.title = summary;
            this.shareEntity.targetUrl = preview.shareUrl;
            this.shareEntity.imageUrl = preview.cover;
            this.shareEntity.bitmap = null;
            DubbingArt dubbingArt = buildDubbingArt(preview);
            // When ShareUtils reports a share click, the publish is reported and the local dub
            // record for showId is deleted, for every channel that goes through shareToPlatform.
            this.shareUtils.setShareClickListener(type -> {
                if (PatchProxy.proxy(new Object[]{showId}, this, changeQuickRedirect, false, 30959, new Class[]{String.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackTabHost(showId);
                    return;
                }
                reportPublish();
                this.mPresenter.deleteDubRecord(showId);
                SensorsDataAutoTrackHelper.trackTabHost(showId);
            });
            // Each channel id maps to a fixed ShareUtils platform number, a group or contact
            // screen, or a merged-video share. Ids 8 and any unknown id fall to the default
            // branch.
            switch (shareBean.shareId) {
                case 0:
                    this.shareUtils.shareToPlatform(1);
                    return;
                case 1:
                    this.shareUtils.shareToPlatform(2);
                    return;
                case 2:
                    // With the mini-program switch off, id 2 is a plain platform-3 share with the
                    // cover bitmap. With it on, the share card is rendered and shared later from
                    // showMiniProgramShare.
                    if (!DubConfig.SHARE_MINI_PROGRAM) {
                        if (this.coverBitmap != null) {
                            this.shareEntity.bitmap = Bitmap.createBitmap(this.coverBitmap);
                        }
                        this.shareUtils.shareToPlatform(3);
                        return;
                    }
                    FZToast.show(this.mActivity, "正在处理分享内容..");
                    showMiniProgramShare(this.shareEntity, showId);
                    return;
                case 3:
                    if (this.coverBitmap != null) {
                        this.shareEntity.bitmap = Bitmap.createBitmap(this.coverBitmap);
                    }
                    // For non-cooperation dubs, title and summary end up equal: the filtered
                    // custom description when one was typed, otherwise a line made from the
                    // nickname and course title. Cooperation dubs keep the fields set above.
                    if (!preview.isCooperation && !preview.isCooperationNew) {
                        if (!TextUtils.isEmpty(customDesc)) {
                            ShareEntity shareEntity2 = this.shareEntity;
                            shareEntity2.summary = shareEntity2.title;
                        } else {
                            this.shareEntity.summary = String.format("快来围观%s的配音作品：%s，你也来试试吧", getUser().nickname, preview.courseTitle);
                        }
                        ShareEntity shareEntity3 = this.shareEntity;
                        shareEntity3.title = shareEntity3.summary;
                    }
                    this.shareUtils.shareToPlatform(4);
                    return;
                case 4:
                    // Here the title is the course title and the summary is the filtered text, a
                    // newline, then the raw description from getDescription.
                    this.shareEntity.title = title;
                    ShareEntity shareEntity4 = this.shareEntity;
                    shareEntity4.summary = summary + "\n" + getDescription();
                    this.shareUtils.shareToPlatform(5);
                    return;
                // Ids 5 and 6 do not use ShareUtils, so the click listener above is not fired for
                // them; they open in-app pickers with the DubbingArt built from the preview.
                case 5:
                    startActivity(GroupListShareActivity.newIntent(this.mActivity, dubbingArt));
                    return;
                case 6:
                    startActivity(AptIntent.create(FZIntentCreator.class).myAttentionActivity(this.mActivity, getUser().getStringUid(), dubbingArt));
                    return;
                case 7:
                    this.shareUtils.shareToPlatform(7);
                    return;
                // Undoes the share-started flag so onResume will not open the completion page,
                // shows a toast, and ends through onPublishComplete instead.
                case 8:
                default:
                    this.viewModel.mShareLiveData.setValue(false);
                    FZToast.show(this.mActivity, 2131823881);
                    onPublishComplete();
                    return;
                // Id 9 is only offered to VIP users with the target app installed; see
                // initShareItems.
                case 9:
                    mergeAndShareVideo();
                    return;
            }
        }
    }

    /**
     * Merges the preview's video and audio files into a new MP4 and shares that local file through
     * platform 6. When the preview is null it does nothing.
     */
    private void mergeAndShareVideo() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30948, new Class[0], Void.TYPE).isSupported) {
            DubPreview preview = this.mPresenter.getDubPreview();
            if (this.mPresenter.getDubPreview() != null) {
                Mp4Manager mp4Manager = Mp4Manager.getInstance();
                // The current time in milliseconds names the file, so each call writes a new file
                // in Constants.videoDir.
                String saveFileName = System.currentTimeMillis() + ".mp4";
                String saveFile = Constants.videoDir + File.separator + saveFileName;
                // MergeMp4Audio reports success as a boolean. On false a toast is shown and both
                // input paths are logged, and no share starts.
                if (mp4Manager.MergeMp4Audio(preview.videoPath, preview.audioPath, saveFile)) {
                    this.shareEntity.imageLocalUrl = saveFile;
                    this.shareUtils.shareToPlatform(6);
                    return;
                }
                FZToast.show(getContext(), "分享失败", 100);
                FZLogger.log(this.TAG, "share mergeVideoAndAudio video path : " + preview.videoPath + " audio path : " + preview.audioPath);
            }
        }
    }

    /**
     * Sends a check-in-and-share event on the first dub of the day and a publish-and-share event
     * otherwise. Both carry whether a description was typed and the selected channel's title, or
     * an empty string when none is selected.
     */
    private void reportPublish() {
        String title;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30957, new Class[0], Void.TYPE).isSupported) {
            if (getSelectedShare() != null) {
                title = getString(getSelectedShare().titleResId);
            } else {
                title = "";
            }
            if (isFirstDubToday()) {
                this.mPresenter.trackCheckInAndShare(!TextUtils.isEmpty(this.mEditDesc.getText()), title);
            } else {
                this.mPresenter.trackPublishAndShare(!TextUtils.isEmpty(this.mEditDesc.getText()), title);
            }
        }
    }

    /**
     * Index 30 is the neutral point of the audio time bar and shows a hint text. Every step away
     * from 30 adds 10 to the shown number, and the direction word depends on which side of 30 the
     * index is.
     */
    private void updateOffsetText() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30923, new Class[0], Void.TYPE).isSupported) {
            int index = this.binding.audioTimeBar.getIndex();
            if (index == 30) {
                this.binding.tvAudioChangeTime.setText("人声伴奏没有对齐？试试调整这里");
                return;
            }
            // Worked example: index 33 gives |33 - 30| * 10 = 30 with the first direction word;
            // index 28 gives 20 with the second.
            int diff = Math.abs(index - 30) * 10;
            this.binding.tvAudioChangeTime.setText(getString(2131823072, index > 30 ? "提前" : "延后", Integer.valueOf(diff)));
        }
    }

    /**
     * With a channel selected, the button shows publishButtonText. With none, two of the share
     * labels become a plain publish label and the check-in-share label becomes the finish-check-in
     * text; any other label is left as it is.
     */
    private void updatePublishButton() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30936, new Class[0], Void.TYPE).isSupported) {
            if (getSelectedShare() == null) {
                // These compare the current publishButtonText, not the button's text, so calling
                // this again with no selection gives the same result.
                if (getString(2131823207).equals(this.publishButtonText) || getString(2131823206).equals(this.publishButtonText)) {
                    this.mTvPublishShare.setText(2131823205);
                    return;
                } else if (getString(2131820751).equals(this.publishButtonText)) {
                    this.mTvPublishShare.setText("完成打卡");
                    return;
                } else {
                    return;
                }
            }
            // publishButtonText is assigned in showPreview; before that it holds null.
            this.mTvPublishShare.setText(this.publishButtonText);
        }
    }

    // Every 100 ms, pulls the audio players back in line when they drift 500 ms or more from the video.
    private void startSyncTimer() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30953, new Class[0], Void.TYPE).isSupported) {
            this.progressDisposable = Flowable.interval(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).doOnNext(tick -> {
                if (PatchProxy.proxy(new Object[]{tick}, this, changeQuickRedirect, false, 30958, new Class[]{Long.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Worked example: video at 12000 ms and reference at 11400 ms differ by 600, which
                // is at least 500, so the reference seeks to 12000. A 499 ms gap is left alone.
                // The check runs while paused too.
                if (Math.abs(this.silentVideoPlayer.getCurrentPosition() - this.referencePlayer.getCurrentPosition()) >= 500) {
                    this.referencePlayer.seekTo(this.silentVideoPlayer.getCurrentPosition());
                }
                // recordingPlayer is corrected only while a separate recording is loaded.
                if (this.isRecordingEnabled && Math.abs(this.silentVideoPlayer.getCurrentPosition() - this.recordingPlayer.getCurrentPosition()) >= 500) {
                    this.recordingPlayer.seekTo(this.silentVideoPlayer.getCurrentPosition());
                }
            }).subscribe();
        }
    }

    /**
     * Sends the share event with course category, nature, difficulty, id and language plus the
     * show id and the channel name.
     */
    private void trackShare(String showId, String shareWay) {
        if (!PatchProxy.proxy(new Object[]{showId, shareWay}, this, changeQuickRedirect, false, 30956, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            FZCourseDetail course = this.mPresenter.getCourse();
            Map<String, Object> pairs = new HashMap<>();
            pairs.put("share_classify", "自己作品");
            pairs.put("video_classify", course.category);
            pairs.put("event_attribute", course.nature);
            // Difficulty is floored to an int, so 2.7 is sent as 2.
            pairs.put("video_difficulty", (int) Math.floor((double) course.dif_level));
            pairs.put("video_id", course.id);
            pairs.put("share_id", showId);
            pairs.put("share_manner", shareWay);
            pairs.put("video_language", course.getLanguage());
            FZSensorsTrack.trackEventMap("share", pairs);
        }
    }

    @Override
    public String getDescription() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30925, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns the raw text; the sensitive-word filter is applied only to the copy used in
        // shareToChannel.
        return this.mEditDesc.getText().toString();
    }

    @Override
    public void restartPlayback() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30933, new Class[0], Void.TYPE).isSupported) {
            // Reloads the preview's video and audio, which also turns off the separate recording,
            // then returns both players to the position captured before the offset change.
            loadVideoSources(this.mPresenter.getDubPreview().videoPath, this.mPresenter.getDubPreview().audioPath);
            // recordingPlayer is not seeked because loadVideoSources has just disabled it.
            this.silentVideoPlayer.seekTo(this.playbackSeekPosition);
            this.referencePlayer.seekTo(this.playbackSeekPosition);
            this.binding.imgAudioChangeLeft.setEnabled(true);
            this.binding.imgAudioChangeRight.setEnabled(true);
        }
    }

    @Override
    public void showProgressDialog() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30931, new Class[0], Void.TYPE).isSupported) {
            // The dialog is horizontal with a maximum of 100, so it starts at 10 percent;
            // updateProgress moves it on.
            this.progressDialog.setProgress(10);
            this.progressDialog.show();
        }
    }

    @Override
    public void disablePlayControls() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30934, new Class[0], Void.TYPE).isSupported) {
            // Pairs with restartPlayback, which enables these offset buttons again.
            this.binding.imgAudioChangeLeft.setEnabled(false);
            this.binding.imgAudioChangeRight.setEnabled(false);
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30932, new Class[0], Void.TYPE).isSupported) {
            // Dismisses the dialog created in onCreateView.
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void jumpToDubList() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30937, new Class[0], Void.TYPE).isSupported) {
            Intent homeIntent = FZMainActivity.createIntent(this.mActivity, 0);
            // The task is rebuilt as the home screen with the dub list on top of it.
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // startActivities pushes both screens at once, so the dub list opens above the main
            // screen in the cleared task.
            this.mActivity.startActivities(new Intent[]{homeIntent, MyDubListActivity.newIntentForTab(this.mActivity, 1)});
            this.mActivity.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 30916, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // -1 is Activity.RESULT_OK. Request code 1 with OK shows an info text and disables the
            // first share item, which is always the id-3 item.
            if (resultCode == -1 && requestCode == 1) {
                this.binding.tvInfo.setVisibility(View.VISIBLE);
                this.binding.tvInfo.setText(2131823089);
                this.shareBeans.get(0).enabled = false;
                this.shareAdapter.notifyDataSetChanged();
            }
        }
    }

    public boolean onBackPressed() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30922, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else if (this.screenOrientation == 0) {
            this.mActivity.setRequestedOrientation(1);
            return false;
        } else {
            return true;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30952, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ViewVideoControlBinding viewVideoControlBinding = this.controlBinding;
        if (v == viewVideoControlBinding.backButton) {
            // A false result means the tap only turned the screen back to portrait.
            if (!onBackPressed()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (this.mPresenter.getDubPreview().isCanBack) {
                this.mActivity.finish();
            }
        } else if (v == viewVideoControlBinding.forwardButton) {
            // Toggles between landscape (0) and portrait (1) and swaps the button icon to match.
            // onConfigurationChanged then adjusts the layout.
            if (this.screenOrientation == 0) {
                viewVideoControlBinding.forwardButton.setImageResource(2131232777);
                this.mActivity.setRequestedOrientation(1);
            } else {
                viewVideoControlBinding.forwardButton.setImageResource(2131232776);
                this.mActivity.setRequestedOrientation(0);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (!PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 30915, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            // Orientation 2 is landscape: the fullscreen flag is set, the player fills the
            // height, and the content below is hidden. screenOrientation stores 0 for landscape
            // and 1 for portrait.
            if (newConfig.orientation == 2) {
                SystemBarHelper.setStatusBarColor(this.mActivity, 0, 0.0f);
                this.mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.screenOrientation = 0;
                this.binding.playerView.getLayoutParams().height = -1;
                this.binding.svContent.setVisibility(View.GONE);
            } else {
                // -16777216 is opaque black as an ARGB int, used as the portrait status bar
                // colour.
                SystemBarHelper.setStatusBarColor(this.mActivity, -16777216, 0.0f);
                // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, the flag added in the
                // landscape branch.
                this.mActivity.getWindow().clearFlags(1024);
                this.screenOrientation = 1;
                this.binding.playerView.getLayoutParams().height = (FZScreenUtils.getScreenWidth(FZApplicationCompat.getAppContext()) * 210) / 375;
                this.binding.svContent.setVisibility(View.VISIBLE);
            }
            super.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 30911, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Inflates without attaching; the Japanese cover view and the mini-program card are later
        // added to this root as hidden children.
        this.rootView = (ViewGroup) inflater.inflate(2131493373, container, false);
        this.binding = FzFragmentDubPreviewBinding.bind(this.rootView);
        this.controlBinding = ViewVideoControlBinding.bindDefault(this.rootView.findViewById(R.id.layout_control));
        // The scrub callbacks only print positions; the actual seek is handled by the player and
        // reaches the audio players through onSeekProcessed.
        this.controlBinding.timeBar.addListener(new TimeBar.OnScrubListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                if (!PatchProxy.proxy(new Object[]{timeBar, new Long(position)}, this, changeQuickRedirect, false, 30968, new Class[]{TimeBar.class, Long.TYPE}, Void.TYPE).isSupported) {
                    System.out.println("onScrubStart " + position);
                }
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                if (!PatchProxy.proxy(new Object[]{timeBar, new Long(position)}, this, changeQuickRedirect, false, 30969, new Class[]{TimeBar.class, Long.TYPE}, Void.TYPE).isSupported) {
                    System.out.println("onScrubMove " + position);
                }
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                if (!PatchProxy.proxy(new Object[]{timeBar, new Long(position), new Byte(canceled ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 30970, new Class[]{TimeBar.class, Long.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                    System.out.println("onScrubStop " + position);
                }
            }
        });
        // Scoped to the host activity and fetched by a fixed key, so the share-started flag
        // survives while the activity lives.
        this.viewModel = new ViewModelProvider(requireActivity()).get("DubPreviewViewModel", DubPreviewViewModel.class);
        this.controlBinding.setClickListener(this);
        // Must run before initShareItems, initShareList and the description watcher, which use
        // mGvShare and mEditDesc.
        this.unbinder = ButterKnife.bind(this, this.rootView);
        // Injects the three services; the presenter call below and later publish paths depend on
        // them.
        Router.getInstance().inject(this);
        this.mPresenter.loadWordExercises();
        // The three players must exist before initPlayers, which wires listeners on all of them.
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this.mActivity);
        this.recordingPlayer = builder.build();
        this.referencePlayer = new SimpleExoPlayer.Builder(this.mActivity).build();
        this.silentVideoPlayer = new SimpleExoPlayer.Builder(this.mActivity).build();
        // Order matters: initShareItems fills shareBeans before initShareList hands that list to
        // the adapter.
        initPlayers();
        initShareItems();
        initShareList();
        // Limits the description to 100 characters.
        this.mEditDesc.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only text longer than 100 characters triggers the limit.
                if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 30971, new Class[]{Editable.class}, Void.TYPE).isSupported && s.length() > 100) {
                    FZToast.show(DubPreviewFragment.this.mActivity, 2131824107);
                    // setText fires this watcher again, but the text is now exactly 100 long, so
                    // the check fails and there is no loop; the caret is then moved to the end.
                    DubPreviewFragment.this.mEditDesc.setText(s.subSequence(0, 100));
                    DubPreviewFragment.this.mEditDesc.setSelection(DubPreviewFragment.this.mEditDesc.length());
                }
            }
        });
        // Style 1 is ProgressDialog.STYLE_HORIZONTAL. A touch outside does not close it, so only
        // dismissProgressDialog does.
        this.progressDialog = new ProgressDialog(getActivity());
        this.progressDialog.setTitle("正在发布...");
        this.progressDialog.setProgressStyle(1);
        this.progressDialog.setMax(100);
        this.progressDialog.setCanceledOnTouchOutside(false);
        // For Japanese courses, renders the share cover off-screen and keeps a snapshot of it once the image has loaded.
        if (this.mPresenter.getCourse() != null && this.mPresenter.getCourse().isJapan() && this.coverBitmap == null) {
            // The binding is local; the listener below keeps it alive until the capture runs.
            final ViewShareCoverJapanBinding japanBinding = ViewShareCoverJapanBinding.inflate(LayoutInflater.from(this.mActivity));
            ImageLoader imageLoader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.setUrl(this.mPresenter.getCourse().getPic());
            options.setListener(new DrawableRequestListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onLoadFailed(Exception e) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 30972, new Class[]{Drawable.class}, Boolean.TYPE);
                    if (proxyResult.isSupported) {
                        return ((Boolean) proxyResult.result).booleanValue();
                    }
                    japanBinding.imgCover.setImageDrawable(drawable);
                    // Waits 500 ms on the main thread before capturing, so the new drawable is
                    // drawn into the layout first.
                    Single.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Long>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (!PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30973, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                // Stored so onDestroyView can cancel a capture that has not run
                                // yet.
                                DubPreviewFragment.this.coverDisposable = d;
                            }
                        }

                        @Override
                        public void onSuccess(Long value) {
                            if (!PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30975, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                captureCover(value);
                            }
                        }

                        public void captureCover(Long o) {
                            if (!PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 30974, new Class[]{Long.class}, Void.TYPE).isSupported) {
                                // The cover view was added as INVISIBLE, which still measures and
                                // lays it out, so its drawing cache has a real size.
                                View contentView = japanBinding.getRootLayout();
                                contentView.setDrawingCacheEnabled(true);
                                contentView.buildDrawingCache(true);
                                DubPreviewFragment.this.coverBitmap = Bitmap.createBitmap(contentView.getDrawingCache());
                                contentView.setDrawingCacheEnabled(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
                    return true;
                }
            });
            imageLoader.load(japanBinding.imgCover, options);
            // -2 is WRAP_CONTENT for both width and height.
            this.rootView.addView(japanBinding.getRootLayout(), new ViewGroup.LayoutParams(-2, -2));
            // INVISIBLE rather than GONE keeps the view laid out for the capture while the user
            // never sees it.
            japanBinding.getRootLayout().setVisibility(View.INVISIBLE);
        }
        // The voice offset controls are shown only in ONE_DUB mode.
        this.binding.layoutChangeAudioTime.setVisibility(this.mPresenter.getDubPreview().dubMode == DubMode.ONE_DUB ? View.VISIBLE : View.GONE);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30921, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
            // All three players are released here; any listener or timer tick after this would
            // touch released players, so the timer is disposed below.
            this.silentVideoPlayer.release();
            this.recordingPlayer.release();
            this.referencePlayer.release();
            this.unbinder.unbind();
            // Both disposables may still be null if the timer or cover load never started.
            Disposable disposable = this.progressDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            Disposable disposable2 = this.coverDisposable;
            if (disposable2 != null) {
                disposable2.dispose();
            }
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30914, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
            // Only the video is paused; onIsPlayingChanged passes the pause on to both audio
            // players.
            this.silentVideoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30913, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            // A true flag means a share was started from shareToChannel; coming back to this
            // screen then moves on to the completion page.
            if (this.viewModel.mShareLiveData.getValue() != null && this.viewModel.mShareLiveData.getValue().booleanValue()) {
                navigateToCompletePage();
            }
        }
    }

    private void navigateToCompletePage() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30951, new Class[0], Void.TYPE).isSupported) {
            DubPreview preview = this.mPresenter.getDubPreview();
            Bundle bundle = new Bundle();
            // Long.parseLong throws NumberFormatException for a non-numeric courseId, unlike the
            // guarded parse in onPublishComplete.
            bundle.putLong("course_id", Long.parseLong(preview.courseId));
            BroadCastReceiverUtil.sendBroadcast(getActivity(), "com.prilavex.peiyin.intent.action.UPLOAD_ART_SUCCESS", "course", bundle);
            this.mPresenter.refreshDubStatus();
            this.mDubService.clearDubCache();
            // The activity finishes before the completion page opens, so the user cannot return to
            // this preview.
            this.mActivity.finish();
            // The score flag is true only for a scorable course that is neither a cooperation dub
            // nor Japanese. The pending sign-in flag and the description text are passed as well.
            DubCompleteData data = new DubCompleteData(preview.courseId, "" + preview.course.album_id, preview.courseTitle, preview.showId, preview.cover, preview.gradeResult, getDescription(), preview.shareUrl, preview.isCooperation || preview.isCooperationNew, preview.isOriginCooperation(), preview.course.isSensitive(), preview.isTask(), buildDubbingArt(preview), preview.cooperationName, preview.shows, preview.mini_id, preview.mini_path, preview.fans, preview.course.duration, preview.course.album_title, preview.course.category, "" + preview.course.dif_level, preview.course.isCanScore() && !preview.isCooperation && !preview.isCooperationNew && !preview.course.isJapan(), this.pendingSignIn, preview.course.isJapan(), preview.course.getLanguage(), preview.learnPlanId, this.binding.editDesc.getText().toString());
            AppRouter.navigate(data);
            // Cleared after navigation so a later return does not report the sign-in twice.
            this.pendingSignIn = false;
        }
    }

    @OnClick({R.id.btn_save, R.id.tv_publish_share, 2131298765, R.id.tv_use_volume_recommend, R.id.img_audio_change_right, R.id.img_audio_change_left})
    public void onViewClicked(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30924, new Class[]{View.class}, Void.TYPE).isSupported) {
            switch (view.getId()) {
                case R.id.btn_save:
                    this.progressDialog.setTitle("正在保存...");
                    // A guest is sent to login; only a logged-in user's dub is published here.
                    // trackPublishLater() runs in both cases.
                    if (!FZLoginManager.getInstance().checkGuestLogin()) {
                        this.mPresenter.publish(true);
                    }
                    this.mPresenter.trackPublishLater();
                    return;
                // Left increments the offset index and right decrements it. Both pause playback
                // and save the position so restartPlayback can resume there after the presenter
                // applies the new offset.
                case R.id.img_audio_change_left:
                    this.referencePlayer.setPlayWhenReady(false);
                    this.silentVideoPlayer.setPlayWhenReady(false);
                    // Position is taken from referencePlayer, the audio track restartPlayback
                    // seeks back along with the video.
                    this.playbackSeekPosition = this.referencePlayer.getCurrentPosition();
                    // The index moves first so the presenter and updateOffsetText both see the new
                    // value.
                    this.binding.audioTimeBar.incrementIndex();
                    this.mPresenter.changeVoiceOffset(this.binding.audioTimeBar.getIndex());
                    updateOffsetText();
                    return;
                case R.id.img_audio_change_right:
                    this.referencePlayer.setPlayWhenReady(false);
                    this.silentVideoPlayer.setPlayWhenReady(false);
                    this.playbackSeekPosition = this.referencePlayer.getCurrentPosition();
                    this.binding.audioTimeBar.decrementIndex();
                    this.mPresenter.changeVoiceOffset(this.binding.audioTimeBar.getIndex());
                    updateOffsetText();
                    return;
                case 2131298765:
                    // Toggles the volume panel and turns the arrow image 180 degrees while it is
                    // open.
                    if (this.binding.layoutChangeVolume.getVisibility() == View.VISIBLE) {
                        this.binding.layoutChangeVolume.setVisibility(View.GONE);
                        this.binding.imgScoreBg.setRotation(0.0f);
                        return;
                    }
                    this.binding.layoutChangeVolume.setVisibility(View.VISIBLE);
                    this.binding.imgScoreBg.setRotation(180.0f);
                    return;
                // For a logged-in user: pause the video, then publish, or, when the dub already
                // has a showId, go straight to onPublishSuccess with the current preview.
                case R.id.tv_publish_share:
                    if (!FZLoginManager.getInstance().checkGuestLogin()) {
                        this.silentVideoPlayer.setPlayWhenReady(false);
                        // An empty showId means the dub has not been uploaded yet;
                        // presenter.publish(false) does that and is expected to call back
                        // onPublishSuccess.
                        if (FZUtils.isNullOrEmpty(this.mPresenter.getDubPreview().showId)) {
                            this.mPresenter.publish(false);
                        } else {
                            onPublishSuccess(this.mPresenter.getDubPreview());
                        }
                        ShareBean shareBean = getSelectedShare();
                        String shareName = "无";
                        if (shareBean != null) {
                            shareName = getString(shareBean.titleResId);
                            this.mPresenter.prepareShare();
                        }
                        // The channel name falls back to a fixed "none" label. The score counts as
                        // hidden whenever scoreResult.visible is not 1.
                        trackPublishSubmit(shareName, this.mPresenter.getDubPreview().scoreResult.visible != 1);
                    }
                    // Runs for guests too. The key joins today's date text with the user's uid.
                    FZPreferenceHelper.getInstance().markTenDubDone(FZTimeUtils.getCurrentDateText() + FZLoginManager.getInstance().getUser().getStringUid());
                    return;
                case R.id.tv_use_volume_recommend:
                    // Hides the reset button, stops both audio players, and puts the sliders back
                    // to the stored offsets; setOffsets also reinstalls the slider listeners.
                    this.binding.tvUseVolumeRecommend.setVisibility(View.GONE);
                    this.recordingPlayer.setPlayWhenReady(false);
                    this.referencePlayer.setPlayWhenReady(false);
                    setOffsets(this.videoOffset, this.audioOffset);
                    DubPreview preview = this.mPresenter.getDubPreview();
                    // Reloading sources turns off the separate recording, so afterwards only the
                    // video and reference players play.
                    loadVideoSources(preview.videoPath, preview.audioPath);
                    this.mPresenter.resetWavFiles();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 30912, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            super.onViewCreated(view, savedInstanceState);
            // Requests a location once the view exists. A null info is ignored; otherwise
            // latitude, longitude and the city name looked up from the address go to the
            // presenter.
            new FZBDLocation((status, info) -> {
                if (PatchProxy.proxy(new Object[]{status, info}, this, changeQuickRedirect, false, 30965, new Class[]{String.class, FZLocationInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (info != null) {
                    this.mPresenter.setSegment(info.getLatitude(), info.getLongitude(), LocationUtil.getCityName(LocationUtil.findCity(this.mActivity, info.getAddress())));
                }
            }).requestLocation(true);
            // Started here rather than in onCreateView so the players and bindings already exist
            // when the first tick runs.
            startSyncTimer();
        }
    }

    private void loadVideoSources(String videoPath, String recordingPath) {
        if (!PatchProxy.proxy(new Object[]{videoPath, recordingPath}, this, changeQuickRedirect, false, 30920, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            // The user agent passed to the data source factory is the app's package name.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this.mActivity, "" + this.mActivity.getPackageName());
            this.silentVideoPlayer.prepare(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(videoPath)));
            this.silentVideoPlayer.setPlayWhenReady(true);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // Constant-bitrate seeking lets ExoPlayer seek in files that have no seek index, such
            // as plain MP3 or ADTS audio, by assuming a constant bitrate.
            extractorsFactory.setConstantBitrateSeekingEnabled(true);
            ProgressiveMediaSource recordingMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(Uri.parse(recordingPath));
            this.referencePlayer.prepare(recordingMediaSource);
            // The reference audio is not started here; onIsPlayingChanged starts it when the video
            // actually begins playing.
            this.referencePlayer.setPlayWhenReady(false);
            this.recordingPlayer.setPlayWhenReady(false);
            // recordingPlayer is not prepared in this mode, so it must be kept out of the sync
            // paths by this flag.
            this.isRecordingEnabled = false;
        }
    }

    @Override
    public void preparePlayers(String userRecording, String urlToUse) {
        if (!PatchProxy.proxy(new Object[]{userRecording, urlToUse}, this, changeQuickRedirect, false, 30929, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this.mActivity, "" + this.mActivity.getPackageName());
            // Unlike loadVideoSources, the video path is read from the preview and all three
            // players are prepared.
            this.silentVideoPlayer.prepare(new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(this.mPresenter.getDubPreview().videoPath)));
            this.silentVideoPlayer.setPlayWhenReady(true);
            this.recordingPlayer.prepare(new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(userRecording)));
            this.recordingPlayer.setPlayWhenReady(false);
            this.referencePlayer.prepare(new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(urlToUse)));
            this.referencePlayer.setPlayWhenReady(false);
            // From here on the video listener and sync timer also drive recordingPlayer.
            this.isRecordingEnabled = true;
        }
    }

    @Override
    public void onWordExercisesLoaded(List<FZWordExercise> wordExercises) {
        if (!PatchProxy.proxy(new Object[]{wordExercises}, this, changeQuickRedirect, false, 30926, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Wraps the exercises with the course id, class task id, grade and course id list from
            // the presenter, ready to hand to the word exercise screen after publishing.
            this.wordExerciseWrapper = new FZWrapperWordExercise();
            this.wordExerciseWrapper.wordExercises = wordExercises;
            this.wordExerciseWrapper.courseId = this.mPresenter.getCourseId();
            this.wordExerciseWrapper.taskId = this.mPresenter.getClassTaskId();
            this.wordExerciseWrapper.grade = this.mPresenter.getGrade();
            this.wordExerciseWrapper.coursrIdListStr = this.mPresenter.getCourseIdListStr();
            List<FZWordExercise> list = this.wordExerciseWrapper.wordExercises;
            // Exercises exist and the presenter's flag is exactly "1" together select the first
            // label; an empty or null list or any other flag selects the second.
            if (list != null && list.size() > 0 && this.mPresenter.getHasWordExercise().equals("1")) {
                this.mTvPublishShare.setText(2131823524);
            } else {
                this.mTvPublishShare.setText(2131823523);
            }
        }
    }

    @Override
    public void showReduceLevelDialog(String nowLevelStr, String afterLevelStr) {
        if (!PatchProxy.proxy(new Object[]{nowLevelStr, afterLevelStr}, this, changeQuickRedirect, false, 30927, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            // When the dialog finishes, the main screen opens on tab 0.
            ReduceLevelDialog reduceLeveldialog = ReduceLevelDialog.newInstance(nowLevelStr, afterLevelStr);
            reduceLeveldialog.setFinishListener(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30962, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                Activity activity = this.mActivity;
                activity.startActivity(FZMainActivity.createIntent(activity, 0));
            });
            // Skipped when the fragment has no fragment manager, for example after it is detached.
            if (getFragmentManager() != null) {
                reduceLeveldialog.show(getFragmentManager(), "custom");
            }
        }
    }

    @Override
    public void updateProgress(int progress) {
        if (!PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 30930, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Expects a value from 0 to 100, the dialog maximum set in onCreateView.
            this.progressDialog.setProgress(progress);
        }
    }

    @Override
    public void setOffsets(float videoOffset2, float audioOffset2) {
        if (!PatchProxy.proxy(new Object[]{new Float(videoOffset2), new Float(audioOffset2)}, this, changeQuickRedirect, false, 30928, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            this.videoOffset = videoOffset2;
            this.audioOffset = audioOffset2;
            // Maps an offset from 0 down to -40 onto progress 100 down to 0: -20 gives 100 - 50 =
            // 50.
            this.binding.sbBgVolume.setProgress(100 - ((int) ((100.0f * videoOffset2) / -40.0f)));
            this.binding.sbBgVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                @SensorsDataInstrumented
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 30980, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                        return;
                    }
                    int curValue = seekBar.getProgress();
                    // Sends the change relative to videoOffset. With videoOffset -20: progress 50
                    // gives -40 + 20 + 20 = 0, progress 100 gives 20, and progress 0 gives -20.
                    // The reset button is then shown.
                    DubPreviewFragment.this.mPresenter.changeBgVolume((int) (-40 - (int) (curValue * -40 / 100.0f) - DubPreviewFragment.this.videoOffset));
                    DubPreviewFragment.this.binding.tvUseVolumeRecommend.setVisibility(View.VISIBLE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                }
            });
            this.binding.sbVoiceVolume.setProgress(100 - ((int) ((100.0f * audioOffset2) / -40.0f)));
            this.binding.sbVoiceVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                @SensorsDataInstrumented
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 30981, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                        return;
                    }
                    int curValue = seekBar.getProgress();
                    // Same mapping as the background slider, against audioOffset.
                    DubPreviewFragment.this.mPresenter.changeVoiceVolume((int) (-40 - (int) (curValue * -40 / 100.0f) - DubPreviewFragment.this.audioOffset));
                    DubPreviewFragment.this.binding.tvUseVolumeRecommend.setVisibility(View.VISIBLE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                }
            });
            // The volume panel stays hidden until offsets have been supplied.
            this.binding.layoutVolumeExpand.setVisibility(View.VISIBLE);
        }
    }

    private void showMiniProgramShare(final ShareEntity shareEntity, final String showId) {
        if (!PatchProxy.proxy(new Object[]{shareEntity, showId}, this, changeQuickRedirect, false, 30945, new Class[]{ShareEntity.class, String.class}, Void.TYPE).isSupported) {
            // The listener fires once the card has finished rendering; only then is the card
            // captured and shared.
            this.miniProgramShareHolder = new FZShowMiniProgramShareVH(new FZShowMiniProgramShareVH.ViewDoneListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDone() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30982, new Class[0], Void.TYPE).isSupported) {
                        // The mini-program object takes the share URL as its web page fallback and
                        // the preview's mini_id and mini_path as its target.
                        WXMiniProgramObject obj = new WXMiniProgramObject();
                        obj.webpageUrl = shareEntity.targetUrl;
                        obj.miniprogramType = 0;
                        obj.userName = DubPreviewFragment.this.mPresenter.getDubPreview().mini_id;
                        obj.path = DubPreviewFragment.this.mPresenter.getDubPreview().mini_path;
                        shareEntity.miniProgramObject = obj;
                        // Captured at this point because the card is only ready when onDone is
                        // called.
                        shareEntity.bitmap = DubPreviewFragment.this.captureShareBitmap();
                        shareEntity.type = 3;
                        ShareProxy.getInstance().share(DubPreviewFragment.this.mActivity, 3, shareEntity, new ToastShareCallback(DubPreviewFragment.this.mActivity) {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSuccess() {
                                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30983, new Class[0], Void.TYPE).isSupported) {
                                    super.onSuccess();
                                    // Only a successful share deletes the local dub record; on
                                    // error the record is kept.
                                    DubPreviewFragment.this.mPresenter.deleteDubRecord(showId);
                                }
                            }

                            @Override
                            public void onError(String msg, String errCode) {
                                if (!PatchProxy.proxy(new Object[]{msg, errCode}, this, changeQuickRedirect, false, 30984, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                                    super.onError(msg, errCode);
                                    // Rooted devices get a different error toast.
                                    if (FZUtils.isRooted(DubPreviewFragment.this.mActivity)) {
                                        FZToast.show(DubPreviewFragment.this.mActivity, 2131824125);
                                    } else {
                                        FZToast.show(DubPreviewFragment.this.mActivity, 2131823407);
                                    }
                                }
                            }
                        });
                    }
                }
            });
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated with rootView only for layout params and not attached, then bound and added
            // below as an invisible child.
            this.miniProgramShareHolder.attach(inflater.inflate(this.miniProgramShareHolder.getLayoutId(), this.rootView, false));
            FZCourseDetail courseDetail = this.mPresenter.getCourse();
            // Fans are parsed safely and formatted as a short count. Two text fields are left
            // empty.
            FZShowMiniShareEntity shareInfo = new FZShowMiniShareEntity(courseDetail.pic, courseDetail.getTitle(), "", "", FZAppUtils.formatCountWithWanOneDecimal(FZNumberUtils.parseIntSafe(this.mPresenter.getDubPreview().fans)), FZLoginManager.getInstance().getUser().nickname, FZLoginManager.getInstance().getUser().avatar, courseDetail.isJapan());
            this.miniProgramShareHolder.bindEntity(shareInfo, 0);
            // Kept INVISIBLE so it is laid out but not shown while it renders.
            this.miniProgramShareHolder.getItemView().setVisibility(View.INVISIBLE);
            this.rootView.addView(this.miniProgramShareHolder.getItemView());
        }
    }

    // Lays the view out off-screen at a 5:4 aspect ratio and copies its drawing cache.
    private Bitmap captureViewBitmap(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30947, new Class[]{View.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        view.setDrawingCacheEnabled(true);
        // Unspecified specs let the view take its natural width.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        int width = view.getMeasuredWidth();
        FZLogger.log("aaa", "width---->" + width);
        // Worked example: a natural width of 500 gives a height of 500 * 400 / 500 = 400; 1080
        // gives 864.
        view.layout(0, 0, width, (width * 400) / 500);
        view.buildDrawingCache(true);
        Bitmap screenBitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return screenBitmap;
    }

    @Override
    public void showPreview(final DubPreview preview, boolean showSelect) {
        if (!PatchProxy.proxy(new Object[]{preview, new Byte(showSelect ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 30935, new Class[]{DubPreview.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // Fills the screen for the delivered preview: starts playback, picks the publish label
            // for the preview type, wires the visibility and VIP controls, shows or teases the
            // score, and blocks sharing for sensitive courses.
            this.mBtnSave.setVisibility(View.VISIBLE);
            updatePublishButton();
            // Playback starts with the single preview audio; a later preparePlayers call can
            // switch to the separate-recording setup.
            loadVideoSources(preview.videoPath, preview.audioPath);
            this.publishButtonText = getString(2131823205);
            // Branches are checked in order, so a cooperation preview that is also a task takes
            // only the cooperation branch. A user-plan preview matches none and keeps the default
            // label.
            if (preview.isOnlyPreview) {
                this.rootView.setBackgroundColor(-16777216);
                this.mSvContent.setVisibility(View.GONE);
                this.mLayoutBottom.setVisibility(View.GONE);
            } else if (preview.isCooperation || preview.isCooperationNew) {
                this.binding.tvInfo.setVisibility(View.VISIBLE);
                this.binding.tvInfo.setText(2131820992);
                this.publishButtonText = getString(2131823206);
                this.mLayoutScoreVisible.setVisibility(View.GONE);
            } else if (preview.isTask()) {
                this.publishButtonText = getString(2131820740);
                this.mGvShare.setVisibility(View.GONE);
                this.binding.tvShareTitle.setVisibility(View.GONE);
            } else if (preview.isContest()) {
                this.publishButtonText = getString(2131820734);
                this.mGvShare.setVisibility(View.GONE);
                this.binding.tvShareTitle.setVisibility(View.GONE);
            } else if (preview.isClassTask()) {
                // INVISIBLE keeps the row's space; the label depends on exercises already loaded
                // by onWordExercisesLoaded, and a null wrapper means "no exercises".
                this.mGvShare.setVisibility(View.INVISIBLE);
                this.binding.tvShareTitle.setVisibility(View.GONE);
                FZWrapperWordExercise wrapper = this.wordExerciseWrapper;
                if (wrapper == null) {
                    this.publishButtonText = getString(2131823523);
                } else if (wrapper.wordExercises == null || wrapper.wordExercises.size() <= 0 || !this.mPresenter.getHasWordExercise().equals("1")) {
                    this.publishButtonText = getString(2131823523);
                } else {
                    this.publishButtonText = getString(2131823524);
                }
            } else if (!preview.isUserPlan()) {
                if (isFirstDubToday()) {
                    if (getSelectedShare() == null) {
                        this.publishButtonText = "完成打卡";
                    } else {
                        this.publishButtonText = getString(2131820751);
                    }
                    this.mLayoutShowVisible.setVisibility(View.VISIBLE);
                } else {
                    this.mLayoutShowVisible.setVisibility(View.VISIBLE);
                }
            }
            // Set directly, then updatePublishButton swaps it when no channel is selected.
            this.mTvPublishShare.setText(this.publishButtonText);
            updatePublishButton();
            // Checking the box hides the share row, clears any selection and restores the plain
            // label. Unchecking shows the row again unless the course is sensitive.
            this.mCbShowVisible.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (PatchProxy.proxy(new Object[]{preview, buttonView, new Byte(isChecked ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 30961, new Class[]{DubPreview.class, CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                preview.isShowVisible = isChecked;
                if (isChecked) {
                    this.mGvShare.setVisibility(View.GONE);
                    this.mTvPublishShare.setText(this.publishButtonText);
                    for (int i = 0; i < this.shareBeans.size(); i++) {
                        this.shareBeans.get(i).selected = false;
                    }
                    this.shareAdapter.notifyDataSetChanged();
                } else if (!preview.course.isSensitive()) {
                    this.mGvShare.setVisibility(View.VISIBLE);
                    updatePublishButton();
                }
            });
            if (!preview.isCooperation && !preview.isOnlyPreview && !preview.isCooperationNew) {
                // Not set up for cooperation or preview-only screens. The tap tracks two events,
                // stores the tap count and time per uid, and opens the VIP center.
                this.binding.tvOpenVipSeeReport.setOnClickListener(view -> {
                    if (PatchProxy.proxy(new Object[]{preview, view}, this, changeQuickRedirect, false, 30960, new Class[]{DubPreview.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZCourseDetail course = preview.course;
                    FZSensorsTrack.trackEventWithPriceFields("check_report", "open_promptly", "预览页-立即开通", "is_album", Boolean.valueOf(course.isalbum > 0), "album_title", "" + course.album_title, "video_title", "" + course.title, "video_id", Integer.valueOf(course.id), "from", "" + FZSensorsTrack.getTrackSource(), "video_difficulty", Float.valueOf(course.dif_level), "video_classify", "" + course.category, "event_attribute", "" + course.nature);
                    FZSensorsTrack.trackEventWithPairs("vip_open_pay", "vip_pay", "成绩单-立即开通");
                    // The pre-increment means the first tap stores 1.
                    FZPreferenceHelper.getInstance().setKyeOpenVipCount("" + FZLoginManager.getInstance().getUser().uid, ++this.vipOpenClickCount);
                    FZPreferenceHelper.getInstance().setOpenVipTime("" + FZLoginManager.getInstance().getUser().uid, System.currentTimeMillis());
                    VipCenterActivity.newJump(this.mActivity, 1, "预览页开通会员").start();
                    trackPublishClick("立即开通");
                });
                // A real score is shown only when the result is graded and the course can be
                // scored.
                if (preview.scoreResult != null && preview.scoreResult.isGraded && preview.course.isCanScore()) {
                    this.binding.layoutScore.setVisibility(View.VISIBLE);
                    int score = preview.scoreResult.totalScore;
                    this.binding.tvScore.setText(String.valueOf(score));
                    // Four tiers by total score: below 60 the number is hidden and only a
                    // background shows; 60 to 70, 71 to 84, and 85 and up each get their own
                    // colour and background. A score of 72 falls in the third tier.
                    if (score < 60) {
                        this.binding.tvScore.setText("");
                        this.binding.tvScore.setBackgroundResource(mPresenter.isPronunciationCourse() ? 2131232627 : 2131232622);
                    } else if (score <= 70) {
                        this.binding.tvScore.setTextColor(Color.parseColor("#F9AD28"));
                        this.binding.tvScore.setBackgroundResource(mPresenter.isPronunciationCourse() ? 2131232628 : 2131232623);
                    } else if (score <= 84) {
                        this.binding.tvScore.setTextColor(Color.parseColor("#3FA1F6"));
                        this.binding.tvScore.setBackgroundResource(mPresenter.isPronunciationCourse() ? 2131232629 : 2131232624);
                    } else {
                        this.binding.tvScore.setTextColor(Color.parseColor("#2ACF6F"));
                        mPresenter.isPronunciationCourse();
                        this.binding.tvScore.setBackgroundResource(2131232621);
                    }
                    this.binding.tvAccuracyScore.setText(String.valueOf(preview.scoreResult.accuracy));
                    this.binding.pbAccuracy.setProgress(preview.scoreResult.accuracy);
                    this.binding.tvFluencyScore.setText(String.valueOf(preview.scoreResult.fluency));
                    this.binding.pbFluency.setProgress(preview.scoreResult.fluency);
                    this.binding.tvIntegrityScore.setText(String.valueOf(preview.scoreResult.integrity));
                    this.binding.pbIntegrity.setProgress(preview.scoreResult.integrity);
                    this.mLayoutScoreVisible.setVisibility(View.VISIBLE);
                    if (FZLoginManager.getInstance().getUser().isVip()) {
                        this.binding.tvOpenVipSeeReport.setVisibility(View.GONE);
                    } else {
                        this.binding.tvOpenVipSeeReport.setVisibility(View.VISIBLE);
                    }
                    // The switch writes 1 or 0 into scoreResult.visible, which trackPublishSubmit
                    // reads.
                    this.mScoreVisibleCheckbox.setOnCheckedChangeListener((buttonView, visible) -> preview.scoreResult.visible = visible ? 1 : 0);
                } else if (preview.course.isCanScore() && preview.dubMode != DubMode.ONE_DUB && FZPreferenceHelper.getInstance().isChangeScore()) {
                    this.binding.layoutScore.setVisibility(View.VISIBLE);
                    this.binding.tvScore.setBackgroundResource(2131232625);
                    this.binding.tvAccuracyScore.setText("?9");
                    this.binding.pbAccuracy.setProgress(77);
                    this.binding.tvFluencyScore.setText("?9");
                    this.binding.pbFluency.setProgress(88);
                    this.binding.tvIntegrityScore.setText("?9");
                    this.binding.pbIntegrity.setProgress(66);
                    this.binding.tvOpenVipSeeReport.setVisibility(View.VISIBLE);
                    this.mLayoutScoreVisible.setVisibility(View.GONE);
                }
                // Sensitive courses cannot be shared: the row is hidden, the label becomes a plain
                // publish label, and any preselected channel is cleared.
                if (preview.course.isSensitive()) {
                    FZToast.show(requireContext(), "敏感作品，无法分享");
                    this.mGvShare.setVisibility(View.GONE);
                    this.mTvPublishShare.setText("发布");
                    for (int i = 0; i < this.shareBeans.size(); i++) {
                        this.shareBeans.get(i).selected = false;
                    }
                    this.shareAdapter.notifyDataSetChanged();
                }
            }
            // Sync-practice dubs cannot be saved for later, only published.
            if (preview.isSyncPractice()) {
                this.mBtnSave.setVisibility(View.GONE);
            }
        }
    }

    private DubbingArt buildDubbingArt(DubPreview preview) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{preview}, this, changeQuickRedirect, false, 30949, new Class[]{DubPreview.class}, DubbingArt.class);
        if (proxyResult.isSupported) {
            return (DubbingArt) proxyResult.result;
        }
        DubbingArt dubbingArt = new DubbingArt();
        // Integer.parseInt needs a numeric showId and throws NumberFormatException otherwise, so
        // this is only called once the dub has been published.
        dubbingArt.id = Integer.parseInt(preview.showId);
        dubbingArt.pic = preview.cover;
        dubbingArt.uid = getUser().uid;
        dubbingArt.show_role = preview.role;
        // Role 4 is set only for isCooperation, not for isCooperationNew.
        if (preview.isCooperation) {
            dubbingArt.role = 4;
        }
        dubbingArt.nickname = getUser().nickname;
        dubbingArt.course_title = preview.courseTitle;
        dubbingArt.cooperate_nickname = preview.cooperationName;
        dubbingArt.cooperate_id = preview.cooperationId;
        dubbingArt.cooperate_uid = preview.cooperationUid;
        dubbingArt.audio = preview.audioUrl;
        dubbingArt.status = preview.course.status;
        return dubbingArt;
    }

    @Override
    public void onPublishSuccess(DubPreview preview) {
        // Called by the presenter after upload, or directly from the publish button when a showId
        // already exists. It routes by preview type, checked in order.
        if (!PatchProxy.proxy(new Object[]{preview}, this, changeQuickRedirect, false, 30938, new Class[]{DubPreview.class}, Void.TYPE).isSupported) {
            YouMengEvent.trackSimpleEvent("event_id_dubbing_art_num_upload");
            // Shows the sign-in or contest result before any routing below.
            showPublishResult(preview.contestId);
            // A skip_url takes priority over every other type.
            if (!TextUtils.isEmpty(preview.skip_url)) {
                reportPublish();
                onPublishComplete();
                FZWebViewActivity.intentForUrl(this.mActivity, preview.skip_url).start();
            } else if (preview.isTask()) {
                reportPublish();
                DubbingArt dubbingArt = buildDubbingArt(preview);
                dubbingArt.setTaskShare(1);
                onPublishComplete();
                FZOriginJump jump = GroupChatWrapperActivity.createOriginJump(this.mActivity);
                jump.putString("groupId", preview.groupId);
                jump.putSerializable("dubbing_art", dubbingArt);
                jump.setFlags(67108864);
                jump.start();
            } else if (preview.isContest()) {
                reportPublish();
                FZLog.logInfo(this.TAG, "参赛配音发布成功");
                EventBus.getDefault().post("com.prilavex.peiyin.ACTION_CONTEST_VIDEO_DUB_SUC");
                onPublishComplete();
                if (!TextUtils.isEmpty(preview.skip_url)) {
                    FZWebViewActivity.intentForUrl(this.mActivity, preview.skip_url).start();
                }
            } else if (preview.isClassTask()) {
                reportPublish();
                if (!(this.wordExerciseWrapper == null || this.wordExerciseWrapper.wordExercises == null || this.wordExerciseWrapper.wordExercises.size() <= 0)) {
                    FZWordExercieVideo fzWordExerciseVideo = new FZWordExercieVideo();
                    fzWordExerciseVideo.id = preview.courseId;
                    fzWordExerciseVideo.videoTitle = preview.courseTitle;
                    fzWordExerciseVideo.videoUrl = preview.videoUrl;
                    fzWordExerciseVideo.subtitle_en = preview.subtitle_en;
                    fzWordExerciseVideo.if_subtitle = preview.if_subtitle;
                    if (this.wordExerciseWrapper != null && this.wordExerciseWrapper.wordExercises != null && this.wordExerciseWrapper.wordExercises.size() > 0 && this.mPresenter.getHasWordExercise().equals("1")) {
                        FZWordExerciseActicity.start(this.mActivity, fzWordExerciseVideo, this.wordExerciseWrapper);
                    }
                }
                onPublishComplete();
            } else {
                // Plain dubs: with no channel, the stored share type is reset to -1 and the
                // completion page opens; with one, the share runs and onResume opens the page on
                // return.
                ShareBean shareBean = getSelectedShare();
                if (shareBean == null) {
                    FZPreferenceHelper.getInstance().setShareTypeId("" + FZLoginManager.getInstance().getUser().uid, -1);
                    navigateToCompletePage();
                    reportPublish();
                } else {
                    shareToChannel(shareBean, preview.showId);
                }
                // Runs only for plain dubs, after either path above.
                this.mModuleLearnService.refreshLearnHomeData();
            }
        }
    }

    private void trackPublishSubmit(String shareChannel, boolean scoreHidden) {
        if (PatchProxy.proxy(new Object[]{shareChannel, new Byte(scoreHidden ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 30955, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("share_channels", shareChannel);
        if (FZLoginManager.getInstance().getUser().isVip()) {
            // hide_score is sent only for VIP users.
            map.put("hide_score", scoreHidden);
        }
        map.put("click_location", "发布");
        // KTV mode is reported whenever the preview does not allow going back.
        map.put("is_ktv_mode", !this.mPresenter.getDubPreview().isCanBack);
        map.put("dub_model", this.mPresenter.getDubPreview().dubModel);
        map.put("language", this.mPresenter.getCourse().getLanguage());
        FZSensorsTrack.trackEventMap("publish_page_click", map);
    }
}
