/*
 * Shows one course album as a page: a collapsing header with cover, title, introduction,
 * difficulty and action icons, then two tabs that switch between the album's video list and a list
 * of synchronized lesson-exercise units, with an optional group-buy bar and an advert banner. The
 * presenter loads the data and calls back view methods such as bindAlbum, switchAlbumAdapter,
 * onLessonUnitsLoaded and showGroupBooking. bindAlbum copies album state into fields (vipAlbum,
 * needBuy, bought, svipPublisher, isTextbook, canShare), and later clicks read those fields to
 * choose between playback, a purchase dialog and a membership prompt. Setting needRefresh before
 * leaving the page makes the next onResume reload everything, and a successful pay result on
 * request code 99 marks the album as bought and reloads. Most taps pass through the single onClick
 * dispatcher, and many actions also send an analytics event map.
 */
package refactor.business.main.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.ToastShareCallback;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.view.custom.CustomDifficultyFeedbackPopWindow;
import com.fz.lib.ui.view.custom.CustomDifficultyLevelView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ui.share.IShareIcon;
import com.fz.module.common.ui.share.ShareDialog;
import com.fz.module.common.ui.share.ShareIcon;
import com.fz.module.common.ui.share.ShareListener;
import com.fz.module.common.utils.CommonUtil;
import com.fz.module.dub.custom.CustomPopWindow;
import com.fz.module.dub.service.DubService;
import com.fz.module.dub.service.OriginalVideoData;
import com.fz.module.lightlesson.data.entity.GroupBookingDetailEntity;
import com.fz.module.lightlesson.data.entity.GroupBookingEntity;
import com.fz.module.lightlesson.introduce.GroupBookingDialog;
import com.fz.module.lightlesson.introduce.autoScroll.AutoPollAdapter;
import com.fz.module.lightlesson.introduce.autoScroll.AutoPollRecyclerView;
import com.fz.module.lightlesson.service.LightLessonService;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.viparea.service.VipAreaService;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.databinding.FzFragmentCourseAlbumBinding;
import com.prilavex.peiyin.space.dubbingart.ShowVideoActivity;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.noober.background.view.BLTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.advert.AdTrack;
import refactor.business.advert.DialogAdHelper;
import refactor.business.advert.VipAdDialog;
import refactor.business.advert.VipAdHelper;
import refactor.business.advert.VipAdPriceDialog;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.commonPay.base.PayDetail;
import refactor.business.data.javaimpl.FZCourseAlbumAdapterDelegate;
import refactor.business.dub.activity.FZStrategyActivity;
import refactor.business.dub.model.CourseFrom;
import refactor.business.main.album.JKAlbumDetailItemVH;
import refactor.business.main.contract.FZCourseAlbumContract;
import refactor.business.main.model.bean.AlbumBindCourse;
import refactor.business.main.model.bean.FZBuyAlbumInfo;
import refactor.business.main.model.bean.FZCourse;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.model.bean.LessonUnitListEntity;
import refactor.business.main.view.viewholder.CourseAlbumVideoVH;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;
import refactor.business.main.view.viewholder.SynchronizeExerciseViewHolder;
import refactor.business.me.activity.FZShareTextbookActivityExtra;
import refactor.business.me.activity.FZVipPayActivity;
import refactor.business.payDetail.album.AlbumPayActivity;
import refactor.business.payDetail.vip.VipPayActivity;
import refactor.business.sign.main.data.SignInData;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.FZH5ActivityUtils;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZGroupTaskNextView;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZSystemBarHelper;
import refactor.common.utils.FZTimeUtils;
import refactor.common.utils.FZViewUtils;
import refactor.service.net.FZNetManager;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsConstant;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Serves as the presenter's view, the click handler for header and bottom controls, the item-click
 * target for the video list, and the selection listener for video holders that feed the
 * multi-video "next" control.
 */
public class FZCourseAlbumFragment extends FZBaseFragment<FZCourseAlbumContract.Presenter> implements FZCourseAlbumContract.View, View.OnClickListener, FZRefreshListener, CommonRecyclerAdapter.OnItemClickListener, FZBaseCourseVideoVH.OnSelectListener {
    /**
     * Video list container. It hosts whichever adapter adapterDelegate supplies, and its built-in
     * empty view also shows loading, empty and error states.
     */
    @BindView(R.id.recycler_view) FZSwipeRefreshRecyclerView mRefreshViewCourse;
    /**
     * Each header icon comes in two forms. The plain form (mImgBack, mImgShare, mImgCollect) shows
     * once the app bar has collapsed, and the "Normal" form shows while the cover is expanded. The
     * offset listener in onCreateView swaps them.
     */
    @BindView(R.id.img_back) ImageView mImgBack;
    @BindView(R.id.img_back_normal) ImageView mImgBackNormal;
    @BindView(R.id.img_share) ImageView mImgShare;
    @BindView(R.id.img_share_normal) ImageView mImgShareNormal;
    @BindView(R.id.img_collect_normal) ImageView mImgCollectNormal;

    @BindView(R.id.img_cover) ImageView mImgCover;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.layout_album_title) LinearLayout mLayoutAlbumTitle;
    @BindView(R.id.tv_album_title) TextView mTvAlbumTitle;
    @BindView(R.id.tv_album_tag) TextView mTvAlbumTag;
    @BindView(R.id.tv_learn_count) TextView mTvLearnCount;
    @BindView(R.id.tv_strategy_teacher) TextView mTvStrategyTeacher;
    @BindView(R.id.tv_introduction) TextView mTvIntroduction;
    @BindView(R.id.img_arrow) ImageView mImgArrow;
    @BindView(R.id.tv_add_album) TextView mTvAddAlbum;
    /**
     * Collects the videos the user picks through onSelect and updateSelection. bindAlbum shows it
     * only in the "next button" mode.
     */
    @BindView(R.id.tv_next) FZGroupTaskNextView mTvNext;
    @BindView(R.id.img_collect) ImageView mImgCollect;
    @BindView(com.sylanix.library.R.id.layout_title) RelativeLayout mLayoutTitle;
    @BindView(R.id.layout_full_title) View mLayoutFullTitle;
    @BindView(R.id.layout_banner) View mLayoutBanner;
    @BindView(R.id.img_banner) ImageView mImgBanner;
    @BindView(R.id.appbar) AppBarLayout mAppbar;
    @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.layout_difficult) LinearLayout mLayoutDifficult;
    @BindView(R.id.layout_listen) View mLayoutListen;
    @BindView(R.id.line_listen) View mLineListen;
    @BindView(R.id.img_buy) ImageView mImgBuy;
    @BindView(R.id.tv_difficult) BLTextView mTvDifficult;
    /**
     * Strip of open group-buy entries filled by showGroupBooking. It auto-scrolls only when there
     * are more than two entries.
     */
    @BindView(R.id.rv_group_booking) AutoPollRecyclerView mRvGroupBooking;
    @BindView(R.id.layout_lookall_text) LinearLayout mLayoutLookAllGroup;
    @BindView(R.id.layout_group) LinearLayout mGroupLayout;
    @BindView(R.id.relative_rv_content) RelativeLayout mRelativeRvContent;
    @BindView(R.id.lv_bottom_group_buy_pay) LinearLayout mLvBottomGroupBuy;
    @BindView(R.id.lv_bottom_self_buy) LinearLayout mLvBottomSelfBuy;
    @BindView(R.id.tv_group_title) TextView mTvGroupTitle;
    @BindView(R.id.tv_self_pay_price) TextView mTvSelfBuyPrice;
    @BindView(R.id.tv_group_booking_price) TextView mTvGroupPreice;
    @BindView(R.id.layout_bottom_group) LinearLayout mLayoutBottomGroup;
    @BindView(R.id.layout_bottom) LinearLayout mLayoutBottom;
    @BindView(R.id.tv_add_sign_album) TextView mTvAddSignAlbum;
    @BindView(R.id.layout_bottom_add_sign_album) LinearLayout mLayoutBottomAddSignAlbum;
    @BindView(R.id.difficulty_level_view) CustomDifficultyLevelView mDifficultyLevelView;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView. If onCreateView
     * returned early because the presenter was missing, it stays null.
     */
    Unbinder unbinder;

    /**
     * Lesson-unit adapter. setupLessonAdapter builds a new one every time units load, over the
     * presenter's own list instance.
     */
    protected CommonRecyclerAdapter<LessonUnitListEntity.ListEntity> adapter;
    /**
     * View binding for views that have no ButterKnife field, such as the two clock icons and the
     * countdown label.
     */
    private FzFragmentCourseAlbumBinding binding;
    private FZIntentCreator intentCreator;
    private ShareDialog shareDialog;
    private CustomDifficultyFeedbackPopWindow difficultyPopWindow;
    /**
     * Both values come from the fragment arguments. They are passed into analytics maps and into
     * the playback source data in playCourse.
     */
    private String from;
    private String textbookFrom;
    /**
     * Built in onCreateView before setupCourseAdapter runs, because every video view holder
     * receives it when it is created.
     */
    private OnItemExposeListener exposeListener;
    /**
     * This flag and the ones below are refreshed from the album in bindAlbum. Until then they keep
     * their defaults, so clicks that arrive before the album is bound take the non-purchase
     * branches.
     */
    private boolean vipAlbum;
    private boolean svipPublisher;
    private boolean needBuy;
    private List<String> freePublishNames;
    private boolean bought;
    /**
     * Created once in setupBuyDialog. It is dismissed by onActivityResult after a successful
     * purchase.
     */
    private FZBuyAlbumDialog buyAlbumDialog;
    /**
     * shareUrl and albumTitle are written in bindAlbum and read when a share icon is tapped, so a
     * share uses the latest bound album.
     */
    private String shareUrl;
    private String albumTitle;
    private CustomPopWindow popWindow;
    /**
     * Either the normal or the JK delegate. switchAlbumAdapter replaces it only when the requested
     * kind differs from the current one.
     */
    protected FZCourseAlbumAdapterDelegate adapterDelegate;
    private AutoPollAdapter autoPollAdapter;
    /**
     * True for a strategy album that has a purchase record. It changes which click event name is
     * logged for video taps.
     */
    private boolean dubbingStrategy;
    /**
     * Holds the running free-time countdown. It is disposed before a new countdown starts and
     * again when the view is destroyed.
     */
    private Disposable countdownDisposable;

    /**
     * Set when the user confirms a membership prompt. onLoginSuccess then opens the VIP pay screen
     * once and clears the flag, and logout clears it as well.
     */
    private boolean returnFromVipPay;
    /**
     * Defaults to true so the collect icons stay untouched by the offset listener until bindAlbum
     * reports a non-textbook album.
     */
    private boolean isTextbook = true;
    private boolean canShare;
    /**
     * Taken from the "album" argument. When it is non-null the page runs in sign-album mode: the
     * clock icons stay hidden and a bottom add/remove bar is shown instead.
     */
    private SignInData.SignAlbum signAlbum;

    /**
     * Opens a light-lesson course through the router. It does nothing when no service is
     * registered at that path. needRefresh is set only after a successful open, so the album
     * reloads on return.
     */
    private void openLightLessonCourse(String id) {
        LightLessonService lightLessonService = (LightLessonService) Router.getInstance().navigateByPath("/serviceLightLesson/lightLesson");
        if (null != lightLessonService) {
            lightLessonService.openLessonDetail(id, "专辑详情页");
            needRefresh = true;
        }
    }

    /**
     * Unlike openLightLessonCourse, this sets no needRefresh, so returning from a main course only
     * triggers the lighter refreshSelection in onResume.
     */
    private void openMainCourse(String id) {
        MainCourseService mainCourseService = (MainCourseService) Router.getInstance().navigateByPath("/serviceMainCourse/mainCourse");
        if (null != mainCourseService) {
            mainCourseService.openCourseById(id);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            mPresenter.subscribe();
            needRefresh = false;
        } else if (resumed) {
            mPresenter.refreshSelection();
        }
        resumed = true;
        // Once the video adapter exists, each resume also reloads lesson units and redraws the
        // video rows so badges such as bought or free state show current values.
        if (adapterDelegate != null && adapterDelegate.getAdapter() != null) {
            mPresenter.refreshLessonUnits();
            adapterDelegate.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public String getPageTitle() {
        return getString(2131821249);
    }

    /**
     * Logs a textbook-page click with one location label. It is used by the add-textbook button,
     * the wrong-question link and both tabs.
     */
    private void trackTextbookClick(String click_location) {
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", click_location);
        FZSensorsTrack.trackEventMap("textbook_album_click", map);
    }

    /**
     * Logs a video tap with album context. The "from" value gets a "_tab" suffix, so a from of
     * "home" is sent as "home_tab".
     */
    private void trackAlbumPageClick(FZICourseVideo course) {
        Map<String, Object> map = new HashMap<>();
        map.put("video_title", course.getTitle());
        map.put("video_id", course.getId());
        map.put("album_id", mPresenter.getAlbumId());
        map.put("album_title", mPresenter.getAlbumTitle());
        map.put("using_behavior", "点击");
        map.put("from", from + "_tab");
        FZSensorsTrack.trackEventMap("album_page", map);
    }

    /**
     * Same fields as trackAlbumPageClick but with the exposure behaviour value. It is called from
     * the expose listener only the first time an item becomes visible.
     */
    private void trackAlbumPageExpose(FZICourseVideo course) {
        Map<String, Object> map = new HashMap<>();
        map.put("video_title", course.getTitle());
        map.put("video_id", course.getId());
        map.put("album_id", mPresenter.getAlbumId());
        map.put("album_title", mPresenter.getAlbumTitle());
        map.put("using_behavior", "曝光");
        map.put("from", from + "_tab");
        FZSensorsTrack.trackEventMap("album_page", map);
    }

    /**
     * Generic button-click event for this page, keyed by the album title and id from the
     * presenter.
     */
    private void trackAlbumButtonClick(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "点击");
        map.put("page", "专辑页");
        map.put("page_title", mPresenter.getAlbumTitle());
        map.put("album_id", mPresenter.getAlbumId());
        map.put("elements_type", "按钮");
        map.put("elements_content", content);
        FZSensorsTrack.trackEventMap("app_page_click", map);
    }

    @Override
    public void onActionFailed() {
        showToast(2131824130);
    }

    /**
     * The whole map build is inside a try block, because it reads the album id from the presenter.
     * A failure there is printed and swallowed, so it never breaks the dialog callback that called
     * it.
     */
    private void trackPopupClick(String page, String popup_name, String elements_content) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("event_type", "点击");
            map.put("page", page);
            map.put("popup_type", "会员弹窗");
            map.put("popup_name", popup_name);
            map.put("elements_content", elements_content);
            map.put("elements_relational_content", "" + mPresenter.getAlbum().id);
            FZSensorsTrack.trackEventMap("app_popup_click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Impression counterpart of trackPopupClick, with the same popup type and the same exception
     * handling.
     */
    private void trackPopupImpression(String page, String popup_name) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("event_type", "曝光");
            map.put("page", page);
            map.put("popup_type", "会员弹窗");
            map.put("popup_name", popup_name);
            map.put("elements_relational_content", "" + mPresenter.getAlbum().id);
            FZSensorsTrack.trackEventMap("app_popup_impression", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the lesson-unit adapter over the presenter's list object itself. Expansion flags set
     * on list entries therefore show up directly after a notify. Each call replaces the adapter
     * and layout manager on the lesson RecyclerView.
     */
    private void setupLessonAdapter() {
        final List<LessonUnitListEntity.ListEntity> lessonUnits = mPresenter.getLessonUnits();
        adapter = new CommonRecyclerAdapter<LessonUnitListEntity.ListEntity>(lessonUnits) {
            @Override
            public BaseViewHolder<LessonUnitListEntity.ListEntity> createItemViewHolder(int viewType) {
                // The album id and title are read each time a holder is created, so holders always
                // get the presenter's current values.
                return new SynchronizeExerciseViewHolder(mPresenter.getAlbumId(), mPresenter.getAlbumTitle(), new SynchronizeExerciseViewHolder.OnSynchronizeExerciseListener() {
                    @Override
                    public void onStudyReportClick(final LessonUnitListEntity.ListEntity entity) {
                        // The study report opens as a web page at the entry's own report URL.
                        mActivity.startActivity(FZWebViewActivity.intentForUrl(mActivity, entity.getReportUrl()).getIntent());
                    }

                    @Override
                    public void onRootClick(final LessonUnitListEntity.ListEntity entity) {
                        // Only one unit stays expanded at a time
                        for (LessonUnitListEntity.ListEntity temp : lessonUnits) {
                            if (!temp.equals(entity)) {
                                temp.setExpanded(false);
                            }
                        }
                        // Toggles the tapped unit after the others are collapsed. Tapping an open
                        // unit therefore leaves every unit collapsed.
                        if (entity.isExpanded()) {
                            entity.setExpanded(false);
                        } else {
                            entity.setExpanded(true);
                        }
                        // A full redraw is used because up to two rows change at once: the unit
                        // that closed and the unit that opened.
                        adapter.notifyDataSetChanged();
                    }
                });
            }

        };

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Expands only the first unit whose shouldExpand is true; the break stops the scan. For
     * entries A (false), B (true), C (true), only B opens. It runs after setupLessonAdapter on the
     * same entries the new adapter holds.
     */
    private void expandUnfoldedUnit(List<LessonUnitListEntity.ListEntity> lessonUnits) {
        for (LessonUnitListEntity.ListEntity entity : lessonUnits) {
            if (entity.shouldExpand()) {
                entity.setExpanded(true);
                break;
            }
        }
    }

    /**
     * Creates the normal video delegate over the presenter's video list, with this fragment as the
     * item-click listener. Each new holder receives the album's bought state as it is when the
     * holder is created, plus the shared exposeListener.
     */
    private void setupCourseAdapter() {
        adapterDelegate = new FZCourseAlbumAdapterNormal(mActivity).createDelegate(mPresenter.getVideos(), new FZCourseAlbumAdapterDelegate.VHProvider() {
            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                FZBaseCourseVideoVH<FZICourseVideo> vh = new CourseAlbumVideoVH(FZCourseAlbumFragment.this, mPresenter.getAlbum().albumIsBuy(), exposeListener);
                vh.context = mActivity;
                return vh;
            }
        }, this);
        // The layout manager comes from the delegate, so the delegate decides whether the list is
        // linear or uses another layout.
        mRefreshViewCourse.setLayoutManager(adapterDelegate.obtainLayoutManager());
        mRefreshViewCourse.setAdapter(adapterDelegate.getAdapter());
    }

    @Override
    public void switchAlbumAdapter(boolean jkAlbum) {
        if (jkAlbum) {
            if (adapterDelegate == null || !(adapterDelegate instanceof FZCourseAlbumAdapterJK)) {
                adapterDelegate = new FZCourseAlbumAdapterJK(mActivity).createDelegate(mPresenter.getVideos(), new FZCourseAlbumAdapterDelegate.VHProvider() {
                    @Override
                    public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                        // JK holders get the same inputs as normal ones: this fragment as
                        // selection listener, the bought state at creation time, and the expose
                        // listener.
                        JKAlbumDetailItemVH vh = new JKAlbumDetailItemVH(FZCourseAlbumFragment.this, mPresenter.getAlbum().albumIsBuy(), exposeListener);
                        vh.context = mActivity;
                        return vh;
                    }
                }, this);
                mRefreshViewCourse.setLayoutManager(adapterDelegate.obtainLayoutManager());
                mRefreshViewCourse.setAdapter(adapterDelegate.getAdapter());
            }
            // Returns here so the normal-adapter check below does not replace the JK adapter.
            return;
        }
        if (adapterDelegate == null || !(adapterDelegate instanceof FZCourseAlbumAdapterNormal)) {
            setupCourseAdapter();
        }
    }


    /**
     * Acts on the first call only, because tabSelected is set before the check. It moves to the
     * exercise tab (index 1) only when the album must be bought, is not bought yet, and has lesson
     * units. Otherwise the first tab stays selected for good, even if units arrive later.
     */
    private void selectLessonTabOnce() {
        if (tabSelected) return;
        tabSelected = true;
        if (needBuy && !bought && mPresenter.getLessonUnits().size() != 0) {
            TabLayout.Tab tab = tabLayout.getTabAt(1);
            if (null != tab) {
                tab.select();
            }
        }
    }

    /**
     * Packs the three arguments under the keys that onCreate reads back. The third value is stored
     * as a Serializable under "album", and a non-null value switches the page into sign-album
     * mode.
     */
    public static FZCourseAlbumFragment newInstance(String from, String textbookFrom, SignInData.SignAlbum albumId) {
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putString("textbook_from", textbookFrom);
        args.putSerializable("album", albumId);
        FZCourseAlbumFragment fragment = new FZCourseAlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles a tap on the clock icon, and on the sign-album bar when this album is not yet the
     * sign album. Guests get no action. If the album still has to be bought, a purchase dialog is
     * chosen in a fixed order. Otherwise non-VIP users on a VIP album get a membership prompt, and
     * everyone else gets the plan/sign popup.
     */
    private void handleAlbumClick() {
        if (FZLoginManager.getInstance().isGuest()) {
            return;
        }

        FZCourseAlbum album = mPresenter.getAlbum();
        boolean free = album.isFree();

        // Set before any branch, so whatever screen the user reaches from here, returning reloads
        // the album.
        needRefresh = true;
        if (vipAlbum) {
            YouMengEvent.onEvent("vipalbum_courseclick");
        } else if (dubbingStrategy) {
            YouMengEvent.onEvent("dubbingtips_clickvideo");
        }
        // The album must need buying, be unbought, and not be free as a whole. Any of those
        // failing skips every purchase dialog.
        if (needBuy && !bought && !free) {
            final AlbumBindCourse bindCourse = mPresenter.getBindCourse();
            // The SVIP-publisher dialog takes priority over all other purchase routes and offers
            // three exits: use a free count, buy the album, or open the yearly SVIP pay screen.
            if (svipPublisher) {
                new SvipPayAlbumDialog(mActivity, freePublishNames, album.album_title, album.give_publish_num,
                        2,
                        new SvipPayAlbumDialog.SvipPayAlbumListener() {
                            @Override
                            public void onFreeUseClicked() {
                                mPresenter.useFreeCount();
                            }

                            @Override
                            public void onPublishClicked() {
                                trackPopupClick("教材详情", "人教教材提醒", "直接购买教材");
                                goToAlbumPay();
                            }

                            @Override
                            public void onPayClicked() {
                                trackPopupClick("教材详情", "人教教材提醒", "开通svip年卡");
                                needRefresh = true;
                                startActivity(VipPayActivity.createYearIntent(mActivity, true, true));
                            }
                        }).show();
                trackPopupImpression("教材详情", "人教教材提醒");
            } else if (hasGroupBooking && !bought && !free) {
                ToastUtils.show("拼团成功后可添加");
            } else if (bindCourse != null && !FZUtils.isEmpty(bindCourse.object_id)) {
                new BuyAlbumWithCourseDialog(mActivity, new BuyAlbumWithCourseDialog.BuyAlbumWithCourseListener() {
                    @Override
                    public void onBuyAlbum() {
                        goToAlbumPay();
                    }

                    @Override
                    public void onBuyCourse() {
                        if (bindCourse.object_type == 1) {
                            openLightLessonCourse(bindCourse.object_id);
                        } else if (bindCourse.object_type == 2) {
                            openMainCourse(bindCourse.object_id);
                        }
                    }
                }).show();
            } else if (!getUser().isVip() && album.album_price != album.album_vip_price) {
                showVipPriceDialogForAlbum();
            } else {
                buyAlbumDialog.show();
            }
        } else {
            // Reached when no purchase is required, the album is bought, or it is free. Only a
            // non-VIP user on a non-free VIP album is stopped here.
            if (!getUser().isVip() && vipAlbum && !free) {
                // If the advert helper has nothing for this slot, a local advert with a fixed
                // subtitle is built so the dialog still has content.
                FZAdvertBean ad = VipAdHelper.getInstance().getAdvert(7);
                if (ad == null) {
                    ad = new FZAdvertBean();
                    ad.sub_title = "开通会员可享配音所有vip专辑视频等特权";
                }
                new VipAdDialog(mActivity, null, ad, new VipAdDialog.OpenVipCommonListener() {
                    @Override
                    public void onConfirm() {
                        // Set before the VIP area opens, so that a login finishing afterwards
                        // continues to the VIP pay screen.
                        returnFromVipPay = true;
                        VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                        if (service != null) {
                            service.openGiftCard("vip专辑详情页");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }, "专辑详情", "会员视频查看提醒").show();
                trackPopupImpression("专辑详情", "会员视频查看提醒");
            } else {
                showPopWindow();
            }
        }
    }

    /**
     * Rebuilt in bindAlbum. The group, fans and follow share targets change its target field and
     * pass it to the in-app share screen.
     */
    private FZShareTextbookActivityExtra shareExtra;

    /**
     * Builds the share dialog once, with ten targets. The listener builds a fresh share entity on
     * every tap from the current albumTitle, shareUrl and cover, so data bound later is still
     * used.
     */
    private void setupShareDialog(LayoutInflater inflater, ViewGroup container) {
        ShareDialog.Builder builder = new ShareDialog.Builder()
                .addIcon(ShareIcon.WECHAT)
                .addIcon(ShareIcon.CIRCLE)
                .addIcon(ShareIcon.DING)
                .addIcon(ShareIcon.QQ)
                .addIcon(ShareIcon.QZONE)
                .addIcon(ShareIcon.COPY)
                .addIcon(ShareIcon.WEIBO)
                .addIcon(ShareIcon.GROUP)
                .addIcon(ShareIcon.FANS)
                .addIcon(ShareIcon.FOLLOW);
        builder.setListener(new ShareListener() {
            @Override
            public void onIconSelected(IShareIcon item) {
                // A type of zero means no third-party share call is made. Copy and the in-app
                // targets leave it at zero.
                int shareType = 0;
                ShareEntity entity = new ShareEntity();
                Map<String, Object> map = new HashMap<>();
                map.put("share_classify", "专辑");
                entity.summary = "我发现了一个超有意思的专辑";
                entity.title = String.format("%s-示例学习应用", albumTitle);
                entity.type = 0;
                entity.targetUrl = shareUrl;
                entity.imageUrl = mPresenter.getAlbum().getCover();

                // Third-party targets get a share type; in-app targets open their own page
                switch ((ShareIcon) item) {
                    case WECHAT:
                        shareType = 3;
                        break;
                    case QQ:
                        shareType = 1;
                        break;
                    case WEIBO:
                        shareType = 5;
                        break;
                    case QZONE:
                        shareType = 2;
                        break;
                    case DING:
                        shareType = 7;
                        break;
                    case CIRCLE:
                        shareType = 4;
                        break;
                    case COPY:
                        // Copies the share URL to the clipboard and shows a confirmation toast. No
                        // external share follows.
                        FZToast.show(requireContext(), "复制成功");
                        CommonUtil.copyText(requireContext(), shareUrl);
                        shareType = 0;
                        break;
                    case GROUP:
                        // The in-app targets differ only in the value written to shareToWitch
                        // before the share-textbook screen opens.
                        shareExtra.shareToWitch = 3;
                        startActivity(intentCreator.shareTextbookActivity(mActivity, shareExtra));
                        shareType = 0;
                        break;
                    case FANS:
                        shareExtra.shareToWitch = 1;
                        startActivity(intentCreator.shareTextbookActivity(mActivity, shareExtra));
                        shareType = 0;
                        break;
                    case FOLLOW:
                        shareExtra.shareToWitch = 2;
                        startActivity(intentCreator.shareTextbookActivity(mActivity, shareExtra));
                        shareType = 0;
                        break;
                    default:
                        shareType = 0;
                        break;
                }
                // The share event is logged for every target, including copy and the in-app ones,
                // with the tapped icon's title as the manner.
                map.put("share_title", entity.title);
                map.put("album_title", albumTitle);
                map.put("video_difficulty", mPresenter.getAlbum().dif_level);
                map.put("share_manner", getString(item.getTitleResId()));
                FZSensorsTrack.trackEventMap("share", map);
                if (shareType > 0) {
                    ShareProxy.getInstance().share(mActivity, shareType, entity, new ToastShareCallback(mActivity));
                }

            }
        });
        // The dialog is built against the host activity and reused for every tap on either share
        // icon.
        shareDialog = builder.create(mActivity);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (binding.imgClock == v || binding.imgClockNormal == v) {
            handleAlbumClick();
        }
        switch (v.getId()) {
            case R.id.img_back:
            case R.id.img_back_normal:
                mActivity.finish();
                break;

            case R.id.img_share:
            case R.id.img_share_normal:
                shareDialog.show();
                break;

            case R.id.img_collect:
            case R.id.img_collect_normal: {
                // Guests cannot collect. For logged-in users the toggle goes to the presenter, and
                // the collection event is built from the album's current fields.
                if (!FZLoginManager.getInstance().isGuest()) {
                    mPresenter.toggleCollect();
                    FZCourseAlbum album = mPresenter.getAlbum();
                    FZSensorsTrack.trackEventWithPriceFields("collection",
                            "video_title", "" + album.getTitle(),
                            "video_id", album.id,
                            "collection_type", "专辑",
                            "video_difficulty", album.dif_level,
                            "video_classify", "" + album.category_name,
                            "event_attribute", "" + album.nature);
                }
                break;
            }

            case R.id.tv_add_album: {
                // Adds the album to the user's textbooks through the presenter. Three analytics
                // events follow: the textbook add, the selected-textbook click, and the
                // textbook-page click.
                if (!FZLoginManager.getInstance().isGuest()) {
                    mPresenter.addBook();
                    FZHomeWrapper.Album album = mPresenter.getAlbum();
                    FZSensorsTrack.trackEventWithPairs("add_teaching_material",
                            "teaching_material_grade", FZSensorsConstant.trackIndex + "",
                            "teaching_material_press", FZSensorsConstant.publishNameKey,
                            "teaching_material_result", 1,
                            "teaching_material_name", "" + album.getTitle());

                    Map<String, Object> map = new HashMap<>();
                    map.put("click_location", "添加教材专辑");
                    FZSensorsTrack.trackEventMap("selected_textbook_click", map);

                    trackTextbookClick("添加到我的教材");
                }
                break;
            }
            case R.id.img_cover:
            case R.id.layout_album_title:
                // Acts only when bindAlbum found the introduction longer than two lines. Expanded
                // mode uses a cap of 100 lines. The arrow turns by 180 degrees on each toggle, so
                // it alternates between its two directions.
                if (introEllipsized) {
                    if (introExpanded) {
                        mTvIntroduction.setMaxLines(2);
                    } else {
                        mTvIntroduction.setMaxLines(100);
                    }
                    mImgArrow.animate().rotationBy(180).setDuration(200).start();
                    introExpanded = !introExpanded;
                }
                break;
            case R.id.tv_view_error:
                // Opens the wrong-question book in a web page at the presenter's error URL.
                mActivity.startActivity(FZWebViewActivity.intentForUrl(mActivity, mPresenter.getErrorUrl()).getIntent());
                trackTextbookClick("错题本");
                break;
            case R.id.layout_difficult:
            case R.id.difficulty_level_view:
                // A new feedback popup is created on each tap. The chosen item's title is sent
                // with feedback type 2, and the popup closes after the thank-you toast. It always
                // anchors below the level view, even when the text layout was tapped.
                difficultyPopWindow = new CustomDifficultyFeedbackPopWindow(getActivity(), new CustomDifficultyFeedbackPopWindow.Callback() {
                    @Override
                    public void onItemSelected(final CustomDifficultyFeedbackPopWindow.Item item) {
                        mPresenter.submitFeedback(item.title, 2);

                        ToastUtils.show("已反馈，谢谢你");
                        difficultyPopWindow.dismiss();
                    }
                });
                difficultyPopWindow.showAsDropDown(mDifficultyLevelView, 0, 0);

                break;

            case R.id.tv_add_sign_album: {
                // When this album is already the sign album, a confirmation dialog offers removal,
                // which sends "0" as the new sign album. The break inside the if block ends the
                // switch, so handleAlbumClick runs only for albums that are not the sign album.
                String albumId = mPresenter.getAlbumId();
                if (albumId.equals(mPresenter.getAlbum().sign_album_id)) {
                    MainDialog.Builder build = new MainDialog.Builder(mActivity);
                    build.setShowButtons(true);
                    build.setContentText("下次添加将会从头开始打卡哦，确认移除吗？");
                    build.setLeftButton(com.sylanix.library.R.string.cancel, null);
                    build.setRightButton(2131823537, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.signAlbum("0");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    MainDialog dialog = build.build();
                    dialog.show();
                    trackAlbumButtonClick("移除");
                    break;
                }
                handleAlbumClick();

                break;
            }
            default:
                break;
        }
        // Reports the click to the analytics auto-tracker once, after all handling.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void markTextbookAdded() {
        showAddAlbum = true;
    }

    @Override
    public void onLessonUnitsLoaded() {
        List<LessonUnitListEntity.ListEntity> lessonUnits = mPresenter.getLessonUnits();
        if (lessonUnits.size() == 0) {
            emptyContainer.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.VISIBLE);
            setupLessonAdapter();
            expandUnfoldedUnit(lessonUnits);
        }
    }

    @Override
    public void markNextEnabled() {
        showNextButton = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            bought = true;
            mPresenter.subscribe();
            buyAlbumDialog.dismiss();
        } else if (requestCode == 2) {
            mPresenter.subscribe();
        }
    }

    @Override
    public void onLogOutSuccess() {
        super.onLogOutSuccess();
        returnFromVipPay = false;
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        if (returnFromVipPay) {
            FZVipPayActivity.createJumpIntent(mActivity, null, null, null).startForResult(mActivity, 0);
            returnFromVipPay = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            from = getArguments().getString("from");
            textbookFrom = getArguments().getString("textbook_from");
            signAlbum = (SignInData.SignAlbum) getArguments().getSerializable("album");
        }
    }

    /**
     * These views are looked up by hand in onCreateView rather than through ButterKnife. They
     * remain null if onCreateView returns early.
     */
    private RelativeLayout emptyContainer;
    /**
     * Makes selectLessonTabOnce act only once per fragment instance.
     */
    private boolean tabSelected = false;
    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private TextView wrongQuestionView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493366, container, false);
        binding = FzFragmentCourseAlbumBinding.bind(view);
        if (null == mPresenter) {
            return view;
        }

        tabLayout = (TabLayout) view.findViewById(R.id.tab_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.lesson_recycler);
        emptyContainer = (RelativeLayout) view.findViewById(R.id.empty_container);
        wrongQuestionView = (TextView) view.findViewById(R.id.tv_view_error);

        // Tab order is fixed: index 0 is the video list and index 1 is the exercise list.
        // onTabSelected and selectLessonTabOnce both rely on these positions.
        tabLayout.addTab(tabLayout.newTab().setText("教材配音"));
        tabLayout.addTab(tabLayout.newTab().setText("课本同步练习"));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SensorsDataInstrumented
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // A detached fragment has no context for colour lookup, so the tab selection is
                // only reported to analytics and nothing else changes.
                if(getContext() == null){
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                if (tab.getPosition() == 0) {
                    // The video tab hides the lesson list and the wrong-question link, and shows
                    // the video list.
                    recyclerView.setVisibility(View.GONE);
                    mRefreshViewCourse.setVisibility(View.VISIBLE);
                    wrongQuestionView.setVisibility(View.GONE);
                    if (tab.getCustomView() instanceof TextView) {
                        ((TextView) tab.getCustomView()).setTextColor(ContextCompat.getColor(getContext(), 2131099714));
                    }
                    trackTextbookClick("教材配音");
                } else if (tab.getPosition() == 1) {
                    recyclerView.setVisibility(View.VISIBLE);
                    mRefreshViewCourse.setVisibility(View.GONE);
                    // The wrong-question link appears only when lesson units exist. The video tab
                    // hides it again.
                    if (mPresenter.getLessonUnits().size() != 0) {
                        wrongQuestionView.setVisibility(View.VISIBLE);
                    }
                    if (tab.getCustomView() instanceof TextView) {
                        ((TextView) tab.getCustomView()).setTextColor(ContextCompat.getColor(getContext(), 2131099688));
                    }
                    trackTextbookClick("课本同步练习");
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Generated intent factory, used by the in-app share targets to open the share-textbook
        // screen.
        intentCreator = AptIntent.create(FZIntentCreator.class);

        // Must run before any ButterKnife field below is used; mImgCover is the first one touched.
        unbinder = ButterKnife.bind(this, view);

        ViewGroup.LayoutParams params = mImgCover.getLayoutParams();
        // Keeps the cover at a 375:220 width-to-height ratio. Multiplying first keeps precision:
        // on a 1080 px screen, 220 * 1080 / 375 = 633 px after integer division.
        params.height = 220 * FZScreenUtils.getScreenWidth(mActivity) / 375;
        mImgCover.setLayoutParams(params);

        // Treats the header as collapsed once the visible part of the collapsing toolbar is no
        // taller than twice the toolbar. With a 600 px layout and a 150 px toolbar, an offset of
        // -300 leaves 300 and counts as collapsed, while -200 leaves 400 and counts as expanded.
        mAppbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (mCollapsingToolbar != null && mToolbar != null) {
                boolean mIsCollapsedExpanded = mCollapsingToolbar.getHeight() + verticalOffset <= mToolbar.getHeight() * 2;
                if (mIsCollapsedExpanded) {
                    // Collapsed state: a white, light-mode status bar, the plain icons and the
                    // small title. The full title block is hidden.
                    FZSystemBarHelper.applyStatusBarColor(mActivity, Color.WHITE, 0.0F);
                    FZSystemBarHelper.setStatusBarLightMode(mActivity);
                    mImgBack.setVisibility(View.VISIBLE);
                    mImgBackNormal.setVisibility(View.GONE);
                    // Collect icons swap only for non-textbook albums and share icons only when
                    // sharing is allowed. The icons that bindAlbum hid therefore stay hidden.
                    if (!isTextbook) {
                        mImgCollect.setVisibility(View.VISIBLE);
                        mImgCollectNormal.setVisibility(View.GONE);
                    }
                    if (canShare) {
                        mImgShare.setVisibility(View.VISIBLE);
                        mImgShareNormal.setVisibility(View.GONE);
                    }
                    mLayoutFullTitle.setVisibility(View.GONE);
                    binding.imgClockNormal.setVisibility(View.GONE);
                    binding.imgClock.setVisibility(View.VISIBLE);
                } else {
                    FZSystemBarHelper.applyStatusBarColor(mActivity, Color.BLACK, 0.0F);
                    FZSystemBarHelper.clearStatusBarLightMode(mActivity);
                    mImgBack.setVisibility(View.GONE);
                    mImgBackNormal.setVisibility(View.VISIBLE);
                    if (!isTextbook) {
                        mImgCollect.setVisibility(View.GONE);
                        mImgCollectNormal.setVisibility(View.VISIBLE);
                    }
                    if (canShare) {
                        mImgShare.setVisibility(View.GONE);
                        mImgShareNormal.setVisibility(View.VISIBLE);
                    }
                    // The expanded clock icon appears only once an album has been loaded.
                    if (mPresenter.getAlbum() != null) {
                        binding.imgClockNormal.setVisibility(View.VISIBLE);
                        binding.imgClock.setVisibility(View.GONE);
                    }
                    mLayoutFullTitle.setVisibility(View.VISIBLE);
                }
                mTvTitle.setVisibility(mIsCollapsedExpanded ? View.VISIBLE : View.GONE);
                // Runs after both branches, so in sign-album mode the clock icons stay hidden
                // whatever the scroll position.
                if (signAlbum != null) {
                    binding.imgClockNormal.setVisibility(View.GONE);
                    binding.imgClock.setVisibility(View.GONE);
                }
            }
        });

        // Forwards visibility changes for items the adapter returns. Exposure is tracked only when
        // an item becomes visible for the first time.
        exposeListener = new OnItemExposeListener() {

            @Override
            public void onItemViewVisible(boolean visible, int position) {
                ExposeItem item = (ExposeItem) adapterDelegate.getAdapter().getItem(position);
                if (item != null) {
                    onExposeItemVisible(item, visible, position);
                }
            }

            @Override
            public void onItemExposed(boolean isFirstVisible, int position) {
                if (isFirstVisible) {
                    FZICourseVideo course = adapterDelegate.getAdapter().getItem(position);
                    if (course != null) {
                        trackAlbumPageExpose(course);
                    }
                }
            }
        };
        // Pull-to-refresh does nothing, and it is switched off a few lines below. Load-more asks
        // the presenter for the next page.
        mRefreshViewCourse.setRefreshListener(new FZRefreshListener() {

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });

        // The empty view gets a white background so the loading, empty and error states match the
        // page.
        View emptyView = mRefreshViewCourse.getEmptyView().getView();
        emptyView.setBackgroundColor(Color.WHITE);
        mRefreshViewCourse.setRefreshEnable(false);
        mRefreshViewCourse.setItemExposeListener(exposeListener);

        setupCourseAdapter();
        // Places the empty view 70 dp below the top with wrap-content height, so those states sit
        // near the top of the list area instead of filling it.
        RelativeLayout.LayoutParams paramss = (RelativeLayout.LayoutParams) mRefreshViewCourse.getEmptyView().getView().getLayoutParams();
        paramss.topMargin = FZScreenUtils.dp2px(mActivity, 70);
        paramss.height = -2;
        paramss.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mRefreshViewCourse.getEmptyView().getView().setLayoutParams(paramss);

        // Retry on the error view reloads all page data through subscribe.
        mRefreshViewCourse.getEmptyView().setOnRetryListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                mPresenter.subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // In sign-album mode, 88 dp of bottom padding keeps the last videos clear of the
        // add/remove bar. The bar text has three cases: no current sign album, this album already
        // being the sign album (the remove text), or another album being the sign album.
        if (signAlbum != null) {
            mRefreshViewCourse.setPadding(0, 0, 0, FZScreenUtils.dp2px(mActivity, 88));
            mLayoutBottomAddSignAlbum.setVisibility(View.VISIBLE);
            mTvAddSignAlbum.setVisibility(View.VISIBLE);
            if (FZUtils.isEmpty(signAlbum.album_id)) {
                mTvAddSignAlbum.setText(mActivity.getString(2131820588));
            } else if (mPresenter.getAlbumId().equals(signAlbum.album_id)) {
                mTvAddSignAlbum.setText("移除");
            } else {
                mTvAddSignAlbum.setText(mActivity.getString(2131820786));
            }
        } else {
            mRefreshViewCourse.setPadding(0, 0, 0, 0);
            mLayoutBottomAddSignAlbum.setVisibility(View.GONE);
            mTvAddSignAlbum.setVisibility(View.GONE);
        }

        // The header icons and title block share this fragment's onClick dispatcher with the
        // controls registered below.
        FZViewUtils.bindClickListener(mImgBack, this);
        FZViewUtils.bindClickListener(mImgBackNormal, this);
        FZViewUtils.bindClickListener(mLayoutAlbumTitle, this);
        FZViewUtils.bindClickListener(mImgCollectNormal, this);
        FZViewUtils.bindClickListener(mImgCollect, this);
        FZViewUtils.bindClickListener(mImgShareNormal, this);
        FZViewUtils.bindClickListener(mImgShare, this);

        mTvAddAlbum.setOnClickListener(this);
        mImgCover.setOnClickListener(this);
        wrongQuestionView.setOnClickListener(this);
        mDifficultyLevelView.setOnClickListener(this);
        mLayoutDifficult.setOnClickListener(this);
        mTvAddSignAlbum.setOnClickListener(this);

        // Both dialogs are built last, after every view they depend on is bound.
        setupShareDialog(inflater, container);
        setupBuyDialog();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        unbinder.unbind();
    }

    /**
     * The dialog's one button leads straight to the album pay screen.
     */
    private void setupBuyDialog() {
        buyAlbumDialog = new FZBuyAlbumDialog(mActivity);
        buyAlbumDialog.setClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                goToAlbumPay();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private FZBuyAlbumInfo buyAlbumInfo;

    /**
     * Needs a logged-in user and buyAlbumInfo, which only bindAlbum sets; before that it does
     * nothing. Both branches open the pay screen with request code 99 and differ only in whether a
     * usable coupon is attached. The buy event is logged only when a screen was started.
     */
    private void goToAlbumPay() {
        if (FZLoginManager.getInstance().isGuest()) {
            return;
        }
        if (null != buyAlbumInfo) {
            boolean textbook = mPresenter.getAlbum().isTextbook();
            if (mPresenter.getAlbum().coupon != null && mPresenter.getAlbum().coupon.isCanUse()) {
                startActivityForResult(AlbumPayActivity.newIntent(mActivity, new PayDetail.Builder(buyAlbumInfo.albumId)
                        .setTitle(buyAlbumInfo.title).setDesc("全部集数")
                        .setInstruction(FZUtils.getString(mActivity, 2131823513))
                        .setAmount(buyAlbumInfo.price).setDiscount(buyAlbumInfo.vipPrice)
                        .setDays(buyAlbumInfo.getValidity())
                        .setCoupon(mPresenter.getAlbum().coupon)
                        .setIsJkAlbum("1".equals(mPresenter.getAlbum().is_jk))
                        .setIsTextbook(textbook)
                        .build()), 99);
            } else {
                startActivityForResult(AlbumPayActivity.newIntent(mActivity, new PayDetail.Builder(buyAlbumInfo.albumId)
                        .setTitle(buyAlbumInfo.title).setAmount(buyAlbumInfo.price).setDesc("全部集数")
                        .setInstruction(FZUtils.getString(mActivity, 2131823513))
                        .setDiscount(buyAlbumInfo.vipPrice).setDays(buyAlbumInfo.getValidity())
                        .setIsJkAlbum("1".equals(mPresenter.getAlbum().is_jk))
                        .setIsTextbook(textbook)
                        .build()), 99);
            }
            YouMengEvent.onEvent("vipalbum_clickbuy");
        }
    }

    /**
     * Marks the add button as done by disabling it and changing its background. The text depends
     * on whether the last load failed.
     */
    private void setAddButtonAdded() {
        mTvAddAlbum.setEnabled(false);
        mTvAddAlbum.setBackgroundResource(2131099740);
        if (loadFailed) {
            mTvAddAlbum.setText(2131823533);
        } else {
            mTvAddAlbum.setText(2131821410);
        }
    }

    @Override
    public void onAddTextbookSuccess() {
        setAddButtonAdded();
        mActivity.setResult(Activity.RESULT_OK);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        mRefreshViewCourse.setLoadMoreEnabled(enabled);
        selectLessonTabOnce();
    }

    @Override
    public void hideLoading() {
        if (mRefreshViewCourse != null) {
            mRefreshViewCourse.hideLoading();
            mLayoutBottomGroup.setVisibility(View.GONE);
            mGroupLayout.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        if (mRefreshViewCourse != null) {
            mRefreshViewCourse.showLoading();
        }
    }

    @Override
    public void showEmpty() {
        if (mRefreshViewCourse != null) {
            mRefreshViewCourse.showEmpty();
        }
    }

    @Override
    public void showLoadError(String error) {
        if (!FZNetManager.isNetworkAvailable(mActivity)) {
            showEmpty();
            return;
        }
        if (mRefreshViewCourse != null) {
            mRefreshViewCourse.showError();
            mRefreshViewCourse.getEmptyView().setEmptyImage(0);
            mRefreshViewCourse.getEmptyView().setEmptyDescription(getString(2131820919));
            // Textbook albums keep the add button with a changed label, while other albums hide
            // it.
            if (isTextbook) {
                mTvAddAlbum.setText(2131823532);
            } else {
                mTvAddAlbum.setVisibility(View.GONE);
            }
            loadFailed = true;
        }
    }

    @Override
    public void scrollToItem(int position) {
        if (position > 3) {
            mAppbar.setExpanded(false, false);
            mRefreshViewCourse.getRecyclerView().scrollToPosition(position);
        }
    }

    @Override
    public void finishAndOpenUrl(String url) {
        mActivity.finish();
        mActivity.startActivity(FZWebViewActivity.intentForUrl(mActivity, url).getIntent());
    }

    @Override
    public void onItemClick(View v, int position) {
        FZCourse course = (FZCourse) adapterDelegate.getAdapter().getItem(position);
        if (course != null) {
            // Set before any branch, so returning from playback or from any prompt reloads the
            // album.
            needRefresh = true;
            trackAlbumPageClick(course);
            if (vipAlbum) {
                YouMengEvent.onEvent("vipalbum_courseclick");
            } else if (dubbingStrategy) {
                YouMengEvent.onEvent("dubbingtips_clickvideo");
            }

            FZCourseAlbum album = mPresenter.getAlbum();

            // For example, a paid course in an album that is currently time-limited free counts as
            // free and skips every purchase dialog.
            boolean free = course.isFree() || album.isTimeLimitFree();

            if ("1".equals(album.is_jk)) {
                if (bought || FZLoginManager.getInstance().getUser().isSVip() || free) {
                    playCourse(course, position);
                } else {
                    // An album price of zero or less hides the original-price option, leaving only
                    // the SVIP offer.
                    showSvipPriceDialog(album.album_price <= 0);
                }
            } else {
                if (needBuy && !bought && !free) {
                    final AlbumBindCourse bindCourse = mPresenter.getBindCourse();
                    if (svipPublisher) {
                        new SvipPayAlbumDialog(mActivity, freePublishNames, album.album_title, album.give_publish_num,
                                2,
                                new SvipPayAlbumDialog.SvipPayAlbumListener() {
                                    @Override
                                    public void onFreeUseClicked() {
                                        mPresenter.useFreeCount();
                                    }

                                    @Override
                                    public void onPublishClicked() {
                                        trackPopupClick("教材详情", "人教教材提醒", "直接购买教材");
                                        goToAlbumPay();
                                    }

                                    @Override
                                    public void onPayClicked() {
                                        trackPopupClick("教材详情", "人教教材提醒", "开通svip年卡");
                                        needRefresh = true;
                                        startActivity(VipPayActivity.createYearIntent(mActivity, true, true));
                                    }
                                }).show();
                        trackPopupImpression("教材详情", "人教教材提醒");
                    } else if (hasGroupBooking && !bought && !course.isFree()) {
                        ToastUtils.show("拼团成功后可观看");
                    } else if (bindCourse != null && !FZUtils.isEmpty(bindCourse.object_id)) {
                        new BuyAlbumWithCourseDialog(mActivity, new BuyAlbumWithCourseDialog.BuyAlbumWithCourseListener() {
                            @Override
                            public void onBuyAlbum() {
                                goToAlbumPay();
                            }

                            @Override
                            public void onBuyCourse() {
                                if (bindCourse.object_type == 1) {
                                    openLightLessonCourse(bindCourse.object_id);
                                } else if (bindCourse.object_type == 2) {
                                    openMainCourse(bindCourse.object_id);
                                }
                            }
                        }).show();
                    } else if (!getUser().isVip() && album.album_price != album.album_vip_price) {
                        showVipPriceDialogForAlbum();
                    } else {
                        buyAlbumDialog.show();
                    }
                } else if (!getUser().isSVip() && album.isSvip() && !free) {
                    FZAdvertBean ad = VipAdHelper.getInstance().getAdvert(7);
                    if (ad == null) {
                        ad = new FZAdvertBean();
                        ad.sub_title = "开通SVIP可享配音所有SVIP专辑视频等特权";
                    }
                    new VipAdDialog(mActivity, null, ad, new VipAdDialog.OpenVipCommonListener() {
                        @Override
                        public void onConfirm() {
                            returnFromVipPay = true;
                            VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                            if (service != null) {
                                // The SVIP prompt opens the VIP area's share entry, while the VIP
                                // prompt below opens the gift-card entry.
                                service.openShare("svip专辑详情页");
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, "专辑详情", "会员视频查看提醒").show();
                    trackPopupImpression("专辑详情", "会员视频查看提醒");
                } else if (!getUser().isVip() && vipAlbum && !free) {
                    FZAdvertBean ad = VipAdHelper.getInstance().getAdvert(7);
                    if (ad == null) {
                        ad = new FZAdvertBean();
                        ad.sub_title = "开通VIP可享配音所有VIP专辑视频等特权";
                    }
                    new VipAdDialog(mActivity, null, ad, new VipAdDialog.OpenVipCommonListener() {
                        @Override
                        public void onConfirm() {
                            returnFromVipPay = true;
                            VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                            if (service != null) {
                                service.openGiftCard("vip专辑详情页");
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, "专辑详情", "会员视频查看提醒").show();
                    trackPopupImpression("专辑详情", "会员视频查看提醒");
                } else {
                    playCourse(course, position);
                }
            }
        }
    }

    /**
     * Needs buyAlbumInfo from bindAlbum, because both prices are turned into strings for the
     * dialog. The button text, hidden title and original-price visibility are set after show(). A
     * built-in fallback advert is used when none is configured.
     */
    private void showSvipPriceDialog(boolean free) {
        FZAdvertBean ad = VipAdHelper.getInstance().getAdvert(15);
        if (ad == null) {
            ad = new FZAdvertBean();
            ad.sub_title = "开通SVIP会员可以\n·解锁全部英语提升计划\n·畅享18项会员专属特权";
        }
        VipAdPriceDialog dialog = new VipAdPriceDialog(mActivity, "SVIP免费畅学计划", ad, new VipAdPriceDialog.OpenVipCommonListener() {
            @Override
            public void onVipBuyClick() {
                returnFromVipPay = true;
                VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                if (service != null) {
                    service.openShare("SVIP畅学计划");
                }
                trackPopupClick("教材详情", "jk教材提醒", "开通会员购买");
            }

            @Override
            public void onOriginalPriceClick() {
                trackPopupClick("教材详情", "jk教材提醒", "直接原价购买");
                goToAlbumPay();
            }

            @Override
            public void dismiss() {
                trackPopupClick("教材详情", "jk教材提醒", "暂不开通");
            }
        }, buyAlbumInfo.price + "",
                buyAlbumInfo.vipPrice + "");
        dialog.show();
        // These setters are called on the dialog that is already showing, so they change what is
        // displayed.
        dialog.setVipButtonText("开通SVIP免费学");
        dialog.setTitleVisibility(View.GONE);
        dialog.setOriginalPriceVisibility(free ? View.GONE : View.VISIBLE);
        trackPopupImpression("教材详情", "jk教材提醒");
    }

    @Override
    public void onSelect(int position, boolean isSelected) {
        updateSelection(position, isSelected);
    }

    /**
     * The position indexes the presenter's video list. On selection the next control may refuse
     * the course; the flag is then cleared and the list redrawn so the row shows as unselected. On
     * deselection the course is passed to addVideo.
     */
    public void updateSelection(int position, boolean isSelected) {
        FZICourseVideo course = mPresenter.getVideos().get(position);
        if (isSelected) {
            if (!mTvNext.selectVideo(course)) {
                course.setIsSelected(false);
                adapterDelegate.getAdapter().notifyDataSetChanged();
            }
        } else {
            mTvNext.addVideo(course);
        }
    }

    /**
     * A presenter type of 3000 turns on nextVisible, and the flag stays on for later taps until
     * bindAlbum resets it. In that mode the video opens by its numeric id, so the id must parse as
     * an integer. Otherwise the position is saved as last viewed and the dub service opens the
     * video.
     */
    private void playCourse(FZCourse course, int position) {
        if (mPresenter.getType() == 3000) {
            nextVisible = true;
        }
        if (nextVisible) {
            startActivity(ShowVideoActivity.createIntentById(mActivity, Integer.parseInt(course.getId())));
        } else {
            mPresenter.markLastView(position);

            // CourseFrom holds static fields. They are written before the dub service is called so
            // the screens it opens can read this page as their source.
            CourseFrom.sourceOne = "专辑详情页";
            CourseFrom.sourceFour = from;
            CourseFrom.sourceFive = textbookFrom;
            DubService service = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
            if (service != null) {
                service.openOriginalVideo(new OriginalVideoData("专辑详情页", null, null, from, textbookFrom, null));
                // Without a presenter URL the dub-share route is used with the course and album
                // ids. Otherwise the dub-detail route is used with that URL.
                if (FZUtils.isEmpty(mPresenter.getUrl())) {
                    service.openDubShare(course.getId(),course.album_id);
                } else {
                    service.openDubDetail(course.getId(), false, mPresenter.getUrl());
                }
            }
        }
    }

    @Override
    public void onCollected() {
        mImgCollect.setSelected(true);
        mImgCollectNormal.setSelected(true);
        showToast(2131820872);
    }

    @Override
    public void onUncollected() {
        mImgCollect.setSelected(false);
        mImgCollectNormal.setSelected(false);
        showToast(2131820871);
    }

    @Override
    public void onFavorited() {
        mImgCollect.setSelected(true);
        mImgCollectNormal.setSelected(true);
        showToast(2131820777);
    }

    @Override
    public void onUnfavorited() {
        mImgCollect.setSelected(false);
        mImgCollectNormal.setSelected(false);
        showToast(2131820778);

    }

    @Override
    public void bindAlbum(final FZCourseAlbum album, int vipNum) {
        if (album != null && mImgShareNormal != null) {
            // Starts a new countdown, and startFreeCountdown disposes any earlier one.
            if (album.isTimeLimitFree()) {
                startFreeCountdown(album);
            }
            if (vipNum == 0) {
                FZH5ActivityUtils.showSingleUrl(getActivity(), "2");
            }

            if (!TextUtils.isEmpty(album.strate_nickname)) {
                mTvStrategyTeacher.setText(getString(2131823515, album.strate_nickname));
            }
            // Rebuilt on each bind, so the pay screen and the price dialogs always use the latest
            // prices and validity.
            buyAlbumInfo = new FZBuyAlbumInfo();
            buyAlbumInfo.albumId = album.id;
            buyAlbumInfo.count = album.course_num;
            buyAlbumInfo.price = album.album_price;
            buyAlbumInfo.vipPrice = album.album_vip_price;
            buyAlbumInfo.title = album.getTitle();
            buyAlbumInfo.validity = album.getMonthValidity();

            shareExtra = new FZShareTextbookActivityExtra();
            shareExtra.name = album.getTitle();
            shareExtra.cover = album.getCover();
            shareExtra.id = album.getId();
            shareExtra.isVip = album.isVip();
            shareExtra.isAlbum = !album.isStrategy();
            shareExtra.isVisible = album.isDisplay();

            canShare = album.isCanShare();

            isTextbook = album.isTextbook();
            svipPublisher = album.isSvipPublisher();
            freePublishNames = album.free_publish_name;
            mImgShareNormal.setVisibility(album.isCanShare() ? View.VISIBLE : View.GONE);
            mImgShare.setVisibility(album.isCanShare() ? View.VISIBLE : View.GONE);

            // Textbook albums hide collecting and difficulty. Other albums show collecting, and
            // how difficulty is shown depends on the grade preference.
            if (album.isTextbook()) {
                mImgCollectNormal.setVisibility(View.GONE);
                mImgCollect.setVisibility(View.GONE);
                mDifficultyLevelView.setVisibility(View.GONE);
                mLayoutDifficult.setVisibility(View.GONE);
            } else {
                mImgCollectNormal.setVisibility(View.VISIBLE);
                mImgCollect.setVisibility(View.VISIBLE);
                // A grade preference of 1 shows a text grade label instead of the level view. The
                // level view becomes INVISIBLE, which keeps its space in the layout, and the label
                // shows only when the album has a grade.
                if (FZPreferenceHelper.getInstance().getSelectGrade() == 1) {
                    mDifficultyLevelView.setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(album.getGrade())) {
                        mLayoutDifficult.setVisibility(View.VISIBLE);
                        mTvDifficult.setText(album.getGrade());
                    } else {
                        mLayoutDifficult.setVisibility(View.GONE);
                    }
                } else {
                    // A negative difficulty hides both difficulty views. Any other value,
                    // including 0, is drawn by the level view.
                    if (album.getDifficulty() < 0) {
                        mLayoutDifficult.setVisibility(View.GONE);
                        mDifficultyLevelView.setVisibility(View.GONE);
                    } else {
                        mLayoutDifficult.setVisibility(View.GONE);
                        mDifficultyLevelView.setVisibility(View.VISIBLE);
                        mDifficultyLevelView.setLevel(album.getDifficulty());
                    }
                }
            }

            // Strategy albums with a purchase record show the listen entry and the learner count.
            // The buy image depends on whether the strategy VIP price is above zero.
            if (album.isStrategy() && (album.if_strate_buy >= 1 || album.isBuyStrategy())) {
                YouMengEvent.onEvent("dubbingtips");
                dubbingStrategy = true;
                mLineListen.setVisibility(View.VISIBLE);
                mLayoutListen.setVisibility(View.VISIBLE);
                mTvLearnCount.setText(mActivity.getString(2131821437, album.getLearnCount()));
                if (album.strate_vip_price <= 0) {
                    mImgBuy.setImageResource(2131231940);
                } else {
                    mImgBuy.setImageResource(2131231939);
                }
            }
            // Albums already in the user's list show the add button in its done state.
            if (album.isMyAlbum()) {
                setAddButtonAdded();
            }
            vipAlbum = album.isVip();
            needBuy = album.isNeedBuy();
            bought = album.albumIsBuy();

            // A sign_album_id of "0" marks this album as not being the sign album, which is how
            // showPopWindow reads it too. The two clock images reflect that state. In sign-album
            // mode both icons stay hidden and get no listener.
            if (signAlbum == null) {
                if ("0".equals(mPresenter.getAlbum().sign_album_id)) {
                    binding.imgClockNormal.setImageResource(2131232049);
                } else {
                    binding.imgClockNormal.setImageResource(2131232047);
                }
                binding.imgClockNormal.setOnClickListener(this);
                binding.imgClock.setOnClickListener(this);
            } else {
                binding.imgClockNormal.setVisibility(View.GONE);
                binding.imgClock.setVisibility(View.GONE);
            }

            // Only one bottom mode applies. The add-textbook flag wins over the next-button flag,
            // and the add button appears only for textbooks. The next-button mode also hides the
            // listen entry, and nextVisible records the choice for playCourse.
            if (showAddAlbum) {
                mTvAddAlbum.setVisibility(album.isTextbook() ? View.VISIBLE : View.GONE);
                mTvNext.setVisibility(View.GONE);
                nextVisible = false;
            } else if (showNextButton) {
                mTvAddAlbum.setVisibility(View.GONE);
                mTvNext.setVisibility(View.VISIBLE);
                nextVisible = true;
                mLayoutListen.setVisibility(View.GONE);
            } else {
                mTvAddAlbum.setVisibility(View.GONE);
                mTvNext.setVisibility(View.GONE);
                nextVisible = false;
            }

            mImgCollectNormal.setSelected(album.isCollected());
            mImgCollect.setSelected(album.isCollected());

            FZImageLoadHelper.create().loadImage(this, mImgCover, album.getCover());
            mTvTitle.setText(album.getTitle());
            mTvAlbumTitle.setText(album.getTitle());
            mTvIntroduction.setText(album.description);
            // Checks ellipsis right after setting the text, against the two-line cap. A hidden
            // arrow uses INVISIBLE so the title row keeps its layout.
            introEllipsized = FZViewUtils.isEllipsized(mTvIntroduction, 2);
            if (introEllipsized) {
                mImgArrow.setVisibility(View.VISIBLE);
            } else {
                mImgArrow.setVisibility(View.INVISIBLE);
            }
        }
        // The title and share URL are stored even when the views are not bound, so sharing still
        // works with the latest data.
        if (album != null) {
            albumTitle = album.getTitle();
            shareUrl = album.album_share_url;
        }
        // Asks the ad helper to show its dialog for the album placement on each bind.
        DialogAdHelper.showAdDialog(mActivity, "album");
        // Runs last, so an album already in the study plan shows the same clock image as a sign
        // album, overriding the choice made above.
        if(mPresenter.getAlbum() != null && mPresenter.getAlbum().hasAddPlan()){
            binding.imgClockNormal.setImageResource(2131232047);
        }
    }

    private GroupBookingDialog groupBookingDialog;
    private boolean showAddAlbum;
    private boolean showNextButton;
    private boolean loadFailed;
    private boolean introExpanded;
    private boolean introEllipsized;
    private boolean nextVisible;
    /**
     * Time in seconds when the group-buy bar was shown. The view-all dialog uses it to measure how
     * long the page has been open.
     */
    private long groupTimeBase;
    private String groupSource;
    /**
     * Set only by showGroupBooking and never cleared, so once group buying has been shown,
     * purchase routes stop at the group-buy toast for the life of the fragment.
     */
    private boolean hasGroupBooking = false;
    /**
     * Separates the first onResume after creation from later ones.
     */
    private boolean resumed = false;
    /**
     * Set by any action that leaves the page and may change the album. The next onResume reloads
     * everything and clears it.
     */
    private boolean needRefresh;

    @Override
    public void showGroupBooking(final List<GroupBookingEntity> lists, final GroupBookingDetailEntity detail, final String source) {
        hasGroupBooking = true;
        mLayoutBottomGroup.setVisibility(View.VISIBLE);
        mLayoutBottom.setVisibility(View.VISIBLE);
        // Current time in seconds
        String nowTime = String.valueOf(System.currentTimeMillis());
        // Dropping the last three digits of the millisecond count is integer division by 1000 for
        // positive times. For example, 1234567 ms becomes 1234 s.
        groupTimeBase = Long.parseLong(nowTime.substring(0, nowTime.length() - 3));

        mTvGroupTitle.setText(getString(2131822173, detail.collage_num));

        groupSource = source;
        mTvSelfBuyPrice.setText(getString(2131822207, detail.old_amount));
        mTvGroupPreice.setText(getString(2131822207, detail.amount));

        mLvBottomSelfBuy.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!FZLoginManager.getInstance().isGuest())
                    goToAlbumPay();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mLvBottomGroupBuy.setVisibility(View.VISIBLE);

        mLvBottomGroupBuy.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!FZLoginManager.getInstance().isGuest()) {
                    // The amount text is parsed as a float and the valid time as a long before
                    // formatting. Either one must hold a number for the group pay flow to open.
                    float amount = Float.parseFloat(detail.amount);
                    Router.getInstance().openGroupBuyPay(mActivity, groupSource, 2, detail.title,
                            amount, detail.days, "-1", detail.people, "发起拼团",
                            LightLessonUtils.formatTime(Long.parseLong(detail.valid_time)), detail.desc,
                            "", "", "付费专辑");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The list shows only when there are entries and the detail allows it. One or two entries
        // appear in a fixed list without a view-all link, and with a single entry the list area
        // shrinks to 60 dp. Three or more entries get the view-all link and auto-scrolling.
        if (!lists.isEmpty() && (detail.isShowList())) {
            if (lists.size() <= 2) {
                mGroupLayout.setVisibility(View.VISIBLE);
                if (lists.size() == 1) {//改变RelativeLayout的高度
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRelativeRvContent.getLayoutParams();
                    params.height = FZUtils.dpToPx(getActivity(), 60);
                    mRelativeRvContent.setLayoutParams(params);
                }
                mLayoutLookAllGroup.setVisibility(View.GONE);
                autoPollAdapter = new AutoPollAdapter(source, detail, lists, mActivity, false, false, null);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity) {
                    @Override
                    public boolean canScrollHorizontally() {
                        //禁止滚动
                        return false;
                    }
                };
                mRvGroupBooking.setLayoutManager(layoutManager);//布局管理器
                mRvGroupBooking.setAdapter(autoPollAdapter);//为RecyclerView设置适配器
            } else {
                mGroupLayout.setVisibility(View.VISIBLE);
                mLayoutLookAllGroup.setVisibility(View.VISIBLE);
                mLayoutLookAllGroup.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // Passes the seconds elapsed since the bar appeared. For example, shown at
                        // 1000 s and tapped at 1045 s gives 45. A new dialog is built on every
                        // tap.
                        final String nowTime = String.valueOf(System.currentTimeMillis());
                        long timeNow = Long.parseLong(nowTime.substring(0, nowTime.length() - 3));
                        long elapsed = timeNow - groupTimeBase;
                        groupBookingDialog = GroupBookingDialog.newInstance(lists, groupSource, detail, elapsed, false, null);
                        groupBookingDialog.setOnDialogClickListener(new GroupBookingDialog.onDialogClickListener() {
                            @Override
                            public void onClose() {
                                groupBookingDialog.dismiss();
                            }
                        });
                        groupBookingDialog.show(getFragmentManager(), "custom");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                autoPollAdapter = new AutoPollAdapter(source, detail, lists, mActivity, true, false, null);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity) {
                    @Override
                    public boolean canScrollHorizontally() {
                        //禁止滚动
                        return false;
                    }

                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        // Smooth scrolls in the auto-poll strip use a slower custom scroller.
                        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                            @Override
                            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                // Milliseconds per pixel is 300 divided by the screen dpi, so a
                                // 480 dpi screen gives 0.625 ms per pixel. That is twelve times
                                // slower than the library default of 25 per inch.
                                return 300f / displayMetrics.densityDpi;
                            }
                        };
                        smoothScroller.setTargetPosition(position);
                        startSmoothScroll(smoothScroller);
                    }
                };
                mRvGroupBooking.setLayoutManager(layoutManager);
                mRvGroupBooking.setAdapter(autoPollAdapter);
                // Only the list with more than two entries auto-scrolls. The shorter list stays
                // still.
                mRvGroupBooking.startAutoPoll();
            }
        } else {
            mGroupLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBanner(FZAdvertBean entity) {
        mLayoutBanner.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = mImgBanner.getLayoutParams();
        // Banner height is scaled from the screen width minus a 20 dp margin in a 355:50 ratio.
        // For example, (1920 - 60) * 50 / 355 = 261 px.
        params.height = 50 * (FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 20)) / 355;
        mImgBanner.setLayoutParams(params);
        LoaderOptions options = new LoaderOptions();
        options.setUrl(entity.getCover());
        options.setPlaceholderResId(2131232518);
        options.setErrorResId(2131232518);
        ImageLoader.getInstance().load(mImgBanner, options);
        mLayoutBanner.setOnClickListener(view -> {
            AdJumpHelper.jumpByAdInfo((Context) mActivity, (AdJumpService.AdJumpInterface) entity);
            Map<String, Object> map = new HashMap<>();
            map.put("ad_site", "专辑详情页");
            map.put("interbehavior", "点击");
            FZSensorsTrack.trackEventMap("courserecommend_ad", map);
            AdTrack.trackAdClick("专辑详情资源位", entity.title, entity.id, -1);
        });
        Map<String, Object> map = new HashMap<>();
        map.put("ad_site", "专辑详情页");
        map.put("interbehavior", "曝光");
        FZSensorsTrack.trackEventMap("courserecommend_ad", map);
        AdTrack.trackAdImpression("专辑详情资源位", entity.title, entity.id, -1);
    }

    /**
     * Offers the VIP discount before a direct buy. A fallback advert is used when none is
     * configured. Both prices come from buyAlbumInfo, so bindAlbum must have run.
     */
    private void showVipPriceDialogForAlbum() {
        FZAdvertBean ad = VipAdHelper.getInstance().getAdvert(12);
        if (ad == null) {
            ad = new FZAdvertBean();
            ad.sub_title = "开通VIP会员可获得精品专辑折扣价还有13项专属特权";
        }
        new VipAdPriceDialog(mActivity, "SVIP精品专辑折扣", ad, new VipAdPriceDialog.OpenVipCommonListener() {
            @Override
            public void onVipBuyClick() {
                returnFromVipPay = true;
                VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                if (service != null) {
                    service.openGiftCard("vip专辑详情页");
                }
                trackPopupClick("教材详情", "非人教教材提醒", "开通会员购买");
            }

            @Override
            public void onOriginalPriceClick() {
                trackPopupClick("教材详情", "非人教教材提醒", "直接原价购买");
                goToAlbumPay();
            }

            @Override
            public void dismiss() {
                trackPopupClick("教材详情", "非人教教材提醒", "暂不开通");
            }
        }, buyAlbumInfo.price + "",
                buyAlbumInfo.vipPrice + "").show();
        trackPopupImpression("教材详情", "非人教教材提醒");
    }

    /**
     * Counts the seconds left from the server clock. intervalRange emits the values 0 up to
     * countdownSeconds, one per second, starting at once. For 5 seconds left, the label shows 5,
     * 4, 3, 2, 1, 0, then hides, and the video list redraws so free badges update.
     */
    private void startFreeCountdown(FZCourseAlbum album) {
        long countdownSeconds = album.limited_free_end_time - FZTimeUtils.getServerTimeSeconds();
        binding.textView.setVisibility(View.VISIBLE);
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        countdownDisposable = Flowable.intervalRange(0L, countdownSeconds + 1L, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(tick -> {
                    // More than a day left: show whole days, otherwise a running clock
                    if (countdownSeconds > 86400L) {
                        // The day count is based on the starting value and adds one. For example,
                        // 90000 seconds gives 90000 / 86400 + 1 = 2 days.
                        binding.textView.setText(getString(2131821244, (countdownSeconds / 86400L) + 1L));
                    } else {
                        binding.textView.setText(getString(2131821243, refactor.common.utils.FZUtils
                                .formatDuration((int) (countdownSeconds - tick))));
                    }
                })
                .doOnComplete(() -> {
                    binding.textView.setVisibility(View.GONE);
                    adapterDelegate.getAdapter().notifyDataSetChanged();
                })
                .subscribe();
    }

    private void showPopWindow() {
        // The popup is created on the first call and then reused. Each call only changes item text
        // and colour to the "already done" state for the plan and sign items.
        if (popWindow == null) {
            popWindow = new CustomPopWindow(mActivity, new CustomPopWindow.PopupWindowListener() {
                @Override
                public void onItemClick(View v, int id) {
                    //id:101 为上方添加到学习计划
                    if (id == 100) {
                        // Item 100 sets this album as the daily sign album unless it already is
                        // one. Any other id adds the album to the study plan unless it is already
                        // in it.
                        if ("0".equals(mPresenter.getAlbum().sign_album_id)) {
                            mPresenter.signAlbum(mPresenter.getAlbumId());
                        } else {
                            showToast("已是每日打卡专辑~");
                        }
                    } else {
                        if (!mPresenter.getAlbum().hasAddPlan()) {
                            mPresenter.addToPlan(mPresenter.getAlbumId());
                        } else {
                            showToast(" 已添加到学习计划~");
                        }
                    }

                    // Tracking failures are caught and ignored so the item action above is not
                    // affected.
                    try {
                        HashMap<String, Object> eventAttrMap = new HashMap<>();
                        eventAttrMap.put("event_type", "点击");
                        eventAttrMap.put("page", "专辑页");
                        eventAttrMap.put("page_title", mPresenter.getAlbum().album_title);
                        eventAttrMap.put("page_from", from);
                        eventAttrMap.put("elements_type", "按钮");
                        eventAttrMap.put("elements_content", id == 100 ? "设置为每日打卡专辑" : "添加到学习计划");
                        eventAttrMap.put("elements_relational_content", "" + mPresenter.getAlbum().id);
                        FZSensorsTrack.trackEventMap("app_page_click", eventAttrMap);
                    } catch (Exception ignored) {

                    }
                }
            }, 2131494258);
        }
        if (mPresenter.getAlbum().hasAddPlan()) {
            popWindow.setItemText("已添加至学习计划", 101);
            popWindow.setItemTextColor(getResources().getColor(2131099738), 101);
        }
        if (!"0".equals(mPresenter.getAlbum().sign_album_id)) {
            popWindow.setItemText("已是每日打卡专辑", 100);
            popWindow.setItemTextColor(getResources().getColor(2131099738), 100);
        }

        // The popup anchors to whichever clock icon is visible at the moment: the collapsed or the
        // expanded one.
        if (binding.imgClock.getVisibility() == View.VISIBLE) {
            popWindow.show(binding.imgClock);
        } else {
            popWindow.show(binding.imgClockNormal);
        }
    }

    @Override
    public void onSettingResult(int result) {
        if (result == 1) {
            ToastUtils.show("设置成功");
            if (signAlbum != null) {
                mActivity.finish();
            } else {
                updateSignAlbumIcon();
            }
        }
    }

    @Override
    public void onSignAlbumChanged() {
        // Changes the icon only toward the in-plan image. It never switches back here.
        if (mPresenter.getAlbum().hasAddPlan()) {
            binding.imgClockNormal.setImageResource(2131232047);
        }
    }

    /**
     * Applies the same icon and bar-text rules as bindAlbum and onCreateView, reading the current
     * presenter album.
     */
    private void updateSignAlbumIcon() {
        if (signAlbum == null) {
            if ("0".equals(mPresenter.getAlbum().sign_album_id)) {
                binding.imgClockNormal.setImageResource(2131232049);
            } else {
                binding.imgClockNormal.setImageResource(2131232047);
            }
        } else {
            if (FZUtils.isEmpty(signAlbum.album_id)) {
                mTvAddSignAlbum.setText(mActivity.getString(2131820588));
            } else if (mPresenter.getAlbumId().equals(signAlbum.album_id)) {
                mTvAddSignAlbum.setText("移除");
            } else {
                mTvAddSignAlbum.setText(mActivity.getString(2131820786));
            }
        }
    }

    @Override
    public void onBuyClick() {
        if (!needBuy || bought) {
            return;
        }
        {
            final AlbumBindCourse bindCourse = mPresenter.getBindCourse();
            FZCourseAlbum album = mPresenter.getAlbum();
            if (svipPublisher) {
                new SvipPayAlbumDialog(mActivity, freePublishNames, album.album_title, album.give_publish_num,
                        2,
                        new SvipPayAlbumDialog.SvipPayAlbumListener() {
                            @Override
                            public void onFreeUseClicked() {
                                mPresenter.useFreeCount();
                            }

                            @Override
                            public void onPublishClicked() {
                                trackPopupClick("教材详情", "人教教材提醒", "直接购买教材");
                                goToAlbumPay();
                            }

                            @Override
                            public void onPayClicked() {
                                trackPopupClick("教材详情", "人教教材提醒", "开通svip年卡");
                                needRefresh = true;
                                VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                                if (service != null) {
                                    service.openVipCenter();
                                } else {
                                    VipCenterActivity.newJump(mActivity, 1, "vip专辑详情").start();
                                }
                            }
                        }).show();
                trackPopupImpression("教材详情", "人教教材提醒");
            } else if (bindCourse != null && !FZUtils.isEmpty(bindCourse.object_id)) {
                new BuyAlbumWithCourseDialog(mActivity, new BuyAlbumWithCourseDialog.BuyAlbumWithCourseListener() {
                    @Override
                    public void onBuyAlbum() {
                        goToAlbumPay();
                    }

                    @Override
                    public void onBuyCourse() {
                        if (bindCourse.object_type == 1) {
                            openLightLessonCourse(bindCourse.object_id);
                        } else if (bindCourse.object_type == 2) {
                            openMainCourse(bindCourse.object_id);
                        }
                    }
                }).show();
            } else if (!getUser().isVip() && album.album_price != album.album_vip_price) {
                showVipPriceDialogForAlbum();
            } else {
                buyAlbumDialog.show();
            }
        }
    }

    /**
     * Opens the strategy screen for this album when the listen entry is tapped. The entry is bound
     * by ButterKnife's click annotation rather than the shared dispatcher.
     */
    @OnClick(R.id.layout_listen)
    public void onClick() {
        startActivity(FZStrategyActivity.newIntent(mActivity, mPresenter.getAlbumId()));
        YouMengEvent.onEvent("dubbingtips_clicksee");
    }

}
