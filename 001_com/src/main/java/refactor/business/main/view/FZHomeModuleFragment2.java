/*
 * Builds the home tab: a swipe-to-refresh RecyclerView whose rows come from the presenter's data
 * list, each row class mapped to a view type and a holder that gets one of the listeners made in
 * onCreate. Pull-to-refresh, load-more and retry go back to the presenter, which redraws through
 * notifyDataChanged and the show* methods. Scrolling sets the toolbar colour through the presenter
 * and shows a back-to-top button far down the list. It also shows a floating ad, an ad dialog
 * skipped after the rate dialog, and one-time guides, and passes recharge orders to PayManager.
 */
package refactor.business.main.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvonor.publicutils.SpUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.pay.recharge.PayManager;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.me.wallet.RechargeOrder;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.task.OnLoadFinishedListener;
import com.prilavex.peiyin.util.AdJumpUtils;
import com.prilavex.peiyin.view.TipDialog;
import com.prilavex.peiyin.view.TipDialogListener;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.HomeConfig;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.dub.activity.FZOCourseActivity;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.loveReport.LoveReportManager;
import refactor.business.main.contract.FZHomeModuleContract;
import refactor.business.main.courseFilter.activity.FZCourseFilterActivity;
import refactor.business.main.dynamic.activity.FZDynamicActivity;
import refactor.business.main.home.view.viewholder.FZHomeCooperateGuideVH;
import refactor.business.main.home.view.viewholder.FZHomeLearnPlanGuideVH;
import refactor.business.main.model.bean.FZHomeBannerWrapper;
import refactor.business.main.model.bean.FZHomeBookWrapper;
import refactor.business.main.model.bean.FZHomeChannelWrapper;
import refactor.business.main.model.bean.FZHomeGuessLove;
import refactor.business.main.model.bean.FZHomeIshowWrapper;
import refactor.business.main.model.bean.FZHomeModuleTitle;
import refactor.business.main.model.bean.FZHomeMoreRefresh;
import refactor.business.main.model.bean.FZHomeSentenceWrapper;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.model.bean.HomeCourseGroup;
import refactor.business.main.schoolHome.model.bean.FZSchool;
import refactor.business.main.schoolHome.view.viewholder.FZHomeSchoolVH;
import refactor.business.main.view.viewholder.FZHomeBannerVH2;
import refactor.business.main.view.viewholder.FZHomeBookVH2;
import refactor.business.main.view.viewholder.FZHomeChannelItemVH;
import refactor.business.main.view.viewholder.FZHomeChannelVH2;
import refactor.business.main.view.viewholder.FZHomeCourseVH2;
import refactor.business.main.view.viewholder.FZHomeGuessLoveVH;
import refactor.business.main.view.viewholder.FZHomeIshowVH;
import refactor.business.main.view.viewholder.FZHomeModuleTitleVH;
import refactor.business.main.view.viewholder.FZHomeMoreRefreshVH;
import refactor.business.main.view.viewholder.FZHomeSentenceVH;
import refactor.business.specialColumn.activity.FZSpeColDetailActivity;
import refactor.business.specialColumn.activity.FZSpecialColListActivity;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.business.specialColumn.view.viewholder.FZSpecialColListItemVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.RefreshView.RefreshListener;
import refactor.common.utils.ResUtils;
import refactor.common.utils.ScreenUtils;
import refactor.common.utils.StatusBarUtils;
import refactor.thirdParty.ad.AdReporter;
import refactor.thirdParty.image.ImageLoader;
import refactor.thirdParty.track.Analytics;
import refactor.thirdParty.track.RecommendInfo;

/**
 * Besides the presenter's view contract, the fragment is the listener for channel-item guides and
 * special-column clicks (handed to those holders in the adapter), for background task results, and
 * for payment results.
 */
public class FZHomeModuleFragment2 extends FZBaseFragment<FZHomeModuleContract.Presenter> implements PayManager.PayResultListener, OnLoadFinishedListener, FZHomeModuleContract.ModuleView, FZHomeChannelItemVH.GuideListener, FZSpecialColListItemVH.Listener {
    @Bind(R.id.layout_root)
    RelativeLayout layout_root;
    @Bind(R.id.swipe_refresh_view)
    FZSwipeRefreshRecyclerView mSwipeRefreshView;
    @Bind(R.id.view_banner_mark)
    View mViewBannerMark;
    @Bind(R.id.img_float_ad)
    ImageView mImgFloatAd;
    @Bind(R.id.textBackTop)
    TextView textBackTop;
    private FZIntentCreator intentCreator;
    /**
     * scrollThreshold is fixed in onCreateView; scrollOffset is a running sum of vertical scroll
     * deltas, reset to 0 while the banner is partly in view, and drives the back-to-top button.
     */
    int scrollThreshold, scrollOffset;
    private Map<String, Object> params = new HashMap<>();
    /**
     * All listener fields are created once in initListeners and passed into view holders when the
     * adapter builds them; a holder keeps the instance it was given.
     */
    View.OnTouchListener touchListener;
    FZHomeSentenceVH.Listener sentenceListener;
    FZHomeCourseVH2.Listener courseListener;
    FZHomeBookVH2.Listener bookListener;
    FZHomeBannerVH2.BannerClickListener bannerListener;
    FZHomeMoreRefreshVH.Listener moreRefreshListener;
    /**
     * Guide holders are created lazily on first use and attached to layout_root once; later calls
     * reuse them.
     */
    FZHomeLearnPlanGuideVH learnPlanGuideVH;
    FZHomeCooperateGuideVH cooperateGuideVH;

    /**
     * True when the rate-the-app dialog was shown the last time the tab became visible;
     * showAdDialog checks it so the two dialogs are not stacked.
     */
    private boolean appUpdateShown;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intentCreator = b.a.a_2.a(FZIntentCreator.class);

        // Must run before the adapter creates holders in onCreateView; otherwise the holders would
        // be built with null listeners.
        initListeners();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fz_fragment_home_module2, container, false);

        ButterKnife.bind(this, root);
        // The back-to-top button appears only after scrolling more than three screen heights, e.g.
        // 5760 px on a 1920 px tall screen.
        scrollThreshold = ScreenUtils.getScreenHeight(mActivity) * 3;
        // Rows come from mPresenter.getDatas(); the presenter changes that data and then calls
        // notifyDataChanged to redraw.
        com.e.a.c<Object> adapter = new com.e.a.c<Object>(mPresenter.getDatas()) {
            @Override
            public int getItemViewType(int row) {
                Object item = c(row);
                if (item instanceof FZHomeBannerWrapper) {
                    return 1;
                }
                if (item instanceof FZHomeChannelWrapper) {
                    return 2;
                }
                if (item instanceof HomeCourseGroup) {
                    return 4;
                }
                if (item instanceof FZHomeModuleTitle) {
                    return 3;
                }
                if (item instanceof FZHomeMoreRefresh) {
                    return 5;
                }
                if (item instanceof FZHomeBookWrapper) {
                    return 6;
                }
                if (item instanceof FZHomeIshowWrapper) {
                    return 7;
                }
                if (item instanceof FZHomeGuessLove) {
                    return 8;
                }
                if (item instanceof FZSpecialCol) {
                    return 9;
                }
                if (item instanceof FZHomeSentenceWrapper) {
                    return 20;
                }
                if(item instanceof FZSchool)
                    return 21;
                return super.getItemViewType(row);
            }

            @Override
            public com.e.a.a_2<Object> b(int viewType) {
                com.e.a.a_2 itemHolder;
                switch (viewType) {
                    case 1:
                        itemHolder = new FZHomeBannerVH2(touchListener, bannerListener);
                        break;
                    case 2:
                        // The presenter's level is read when the holder is built, so a channel
                        // holder keeps the level it was created with.
                        itemHolder = new FZHomeChannelVH2(mPresenter.getLevel(), FZHomeModuleFragment2.this);
                        break;
                    case 3:
                        itemHolder = new FZHomeModuleTitleVH(moreRefreshListener);
                        break;
                    case 4:
                        itemHolder = new FZHomeCourseVH2(courseListener);
                        break;
                    case 5:
                        itemHolder = new FZHomeMoreRefreshVH(moreRefreshListener);
                        break;
                    case 6:
                        itemHolder = new FZHomeBookVH2(bookListener);
                        break;
                    case 7:
                        itemHolder = new FZHomeIshowVH();
                        break;
                    case 8:
                        itemHolder = new FZHomeGuessLoveVH(courseListener);
                        break;
                    case 9:
                        itemHolder = new FZSpecialColListItemVH<>(true, false, FZHomeModuleFragment2.this);
                        break;
                    case 20:
                        itemHolder = new FZHomeSentenceVH(sentenceListener);
                        break;
                    case 21:
                        itemHolder = new FZHomeSchoolVH();
                        break;
                    default:
                        itemHolder = new refactor.common.baseUi.DefaultViewHolder<>();
                }

                return itemHolder;
            }
        };

        mSwipeRefreshView.getSwipeRefreshLayout().setColorSchemeResources(R.color.c1);
        mSwipeRefreshView.setLayoutManager(new LinearLayoutManager(mActivity));
        mSwipeRefreshView.setAdapter(adapter);
        // A pull reloads every module, while load-more only asks for the next guess-love data.
        mSwipeRefreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refreshAll();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadGuessLove();
            }
        });

        //Banner View
        int bannerH = ScreenUtils.getScreenWidth(mActivity) * 34 / 64;

        // From KitKat on, the status bar height is added to the toolbar height. The result sizes
        // mViewBannerMark and is the end offset of the refresh spinner, so the spinner stops below
        // the toolbar.
        int topOffset;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            topOffset = getResources().getDimensionPixelOffset(R.dimen.height_toolbar) + StatusBarUtils.getStatusBarHeight((Context) mActivity);
        } else {
            topOffset = getResources().getDimensionPixelOffset(R.dimen.height_toolbar);
        }
        ViewGroup.LayoutParams lp = mViewBannerMark.getLayoutParams();
        lp.height = topOffset;
        mViewBannerMark.setLayoutParams(lp);
        mSwipeRefreshView.getSwipeRefreshLayout().setProgressViewOffset(false, 0, topOffset);
        mSwipeRefreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only the first visible row is checked: a banner holder sets itself as its row
                // view's tag, which is how the banner is recognised.
                LinearLayoutManager linearManager = (LinearLayoutManager) mSwipeRefreshView.getRecyclerView().getLayoutManager();
                int first = linearManager.findFirstVisibleItemPosition();
                View view = linearManager.findViewByPosition(first);
                // With bannerH 573 and topOffset 200, the toolbar turns white once the banner's
                // top has scrolled 373 px or more up; above that it stays transparent and
                // scrollOffset restarts from 0. Any non-banner first row means the banner is gone,
                // so the toolbar is white.
                if (view != null && view.getTag() instanceof FZHomeBannerVH2) {
                    if (Math.abs(view.getTop()) >= (bannerH - topOffset)) {
                        mPresenter.setHomeToolbarColor(Color.WHITE);
                    } else {
                        scrollOffset = 0;
                        mPresenter.setHomeToolbarColor(Color.TRANSPARENT);
                    }
                } else {
                    mPresenter.setHomeToolbarColor(Color.WHITE);
                }

                // dy is added after a possible reset, so the offset counts scrolling since the
                // banner last showed. The button is shown past the threshold and hidden again at
                // or below it.
                scrollOffset += dy;
                if (Math.abs(scrollOffset) > scrollThreshold) {
                    if (textBackTop.getVisibility() == View.GONE) {
                        textBackTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    textBackTop.setVisibility(View.GONE);
                }
            }
        });

        // Retry from the empty or error view restarts the presenter's loading through subscribe.
        mSwipeRefreshView.getEmptyView().setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.subscribe();
            }
        });

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Each time the tab becomes visible the rate-app check runs again and its result replaces
     * appUpdateShown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            appUpdateShown = checkAppUpdate();
        }
    }

    @Override
    public void onRefreshPage() {
        super.onRefreshPage();
        mPresenter.refreshAll();
    }

    @Override
    public void onReloadPage() {
        super.onReloadPage();
        mPresenter.refreshAll();
    }


    /**
     * The floating ad is shown only if the wrapper, its ad and the ad's picture URL are all
     * present; in any other case the image is hidden. title and tlv are not used here.
     */
    @Override
    public void showFloatAd(final FZHomeWrapper homeWrapper, String title, int tlv) {
        if (homeWrapper != null && homeWrapper.ad != null && !TextUtils.isEmpty(homeWrapper.ad.pic)) {
            mImgFloatAd.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(this, mImgFloatAd, homeWrapper.ad.pic, com.velvalix.booksdk.R.color.transparent, com.velvalix.booksdk.R.color.transparent);
            mImgFloatAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A failure while reading the ad type is swallowed, so the suspension event is
                    // still tracked and the ad still opens.
                    try {
                        if (homeWrapper.ad.getStringType().equals("vipbuy")) {
                            Analytics.track("vip_open_pay", "vip_pay", "首页悬浮");

                        }
                    } catch (Exception e) {

                    }
                    trackEvent("start_suspension");
                    AdJumpUtils.openAd(mActivity,homeWrapper.ad);
                }
            });
        } else {
            mImgFloatAd.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyDataChanged() {
        mSwipeRefreshView.getRecyclerView().getAdapter().notifyDataSetChanged();
    }

    /**
     * Returns without showing the ad dialog when the rate dialog was shown on this tab's last
     * visibility change.
     */
    @Override
    public void showAdDialog(FZAdvertBean fzAdvertBean) {
        if (appUpdateShown) {
            return;
        }

        FZHomeAdDialog dialog = new FZHomeAdDialog(mActivity, fzAdvertBean);
        // Tracking failures are swallowed so the dialog is still shown.
        try {
            Analytics.track("popup", "popup_behavior", "曝光","popup_title",fzAdvertBean.getTitle());
        } catch (Exception e) {

        }
        dialog.show();
    }

    /**
     * Builds every listener handed to the list's view holders; each one opens a screen and sends a
     * recommend_use tracking event describing the module and what was clicked.
     */
    private void initListeners() {
        sentenceListener = new FZHomeSentenceVH.Listener() {
            @Override
            public void onMoreClick(FZHomeWrapper group) {
                startActivity(FZCourseFilterActivity.createIntent(mActivity, group.title, group.id, "course", mPresenter.getLevel() + ""));
                Analytics.trackEvent("recommend_use",  "module_type", group.type + "","module_name",group.title + "","using_behavior", "查看更多");
                // Set after startActivity returns; the target activity reads this static flag to
                // know it was opened from home.
                FZCourseFilterActivity.fromHome = true;
            }

            @Override
            public void onCourseClick(FZHomeWrapper.Course course) {
                // The course id is parsed as a long, so a non-numeric id throws
                // NumberFormatException before the screen opens.
                startActivity(FZOCourseActivity.createIntent(mActivity, Long.parseLong(course.getId())));
                Analytics.trackEvent("recommend_use", "module_type", "sentence", "module_name", "每日一句",
                        "object_index", 0, "object_type", "视频", "object_title", course.title, "object_id", course.id,"using_behavior", "点击");
            }
        };
        moreRefreshListener = new FZHomeMoreRefreshVH.Listener() {
            @Override
            public void onMoreClick(FZHomeWrapper group) {
                // Course and month-hot-course set FZCourseFilterActivity.fromHome, album opens the
                // same screen without setting it. A module that matches no case opens nothing but
                // is still tracked.
                switch (group.module) {
                    case "best_show": {

                        startActivity(intentCreator.bestShowActivity(mActivity, group.title));
                    }
                    break;
                    case "month_hot_course":
                    case "course":
                        startActivity(FZCourseFilterActivity.createIntent(mActivity, group.title, group.id, group.module, mPresenter.getLevel() + ""));
                        FZCourseFilterActivity.fromHome = true;
                        break;
                    case "album":
                        startActivity(FZCourseFilterActivity.createIntent(mActivity, group.title, group.id, group.module, mPresenter.getLevel() + ""));
                        break;
                    case "show":
                        startActivity(FZDynamicActivity.createIntent(mActivity, group.title));
                        break;
                    case "weekly_column":
                        startActivity(FZSpecialColListActivity.createIntent(mActivity, group.id, group.title));
                        break;
                }
                Analytics.trackEvent("recommend_use",  "module_type",group.type + "","module_name",group.title + "","using_behavior", "查看更多");
            }

            @Override
            public void onRefreshClick(FZHomeWrapper group) {
                // The presenter reloads just this module's items; the list redraws through
                // notifyDataChanged.
                mPresenter.refresh(group);
                Analytics.trackEvent("recommend_use",  "module_type", group.type + "","module_name",group.title + "","using_behavior", "换一批");
            }
        };
        courseListener = new FZHomeCourseVH2.Listener() {
            @Override
            public void onCourseClick(String courseType, String moduleName, FZICourseVideo course, int index) {
                String objType = "视频";
                switch (courseType) {
                    case "album": {
                        objType = "专辑";
                        startActivity(intentCreator.courseAlbumActivity(mActivity, course.getId()));
                    }
                    break;
                    case "show": {
                        objType = "作品";
                        startActivity(intentCreator.personDubActivity(mActivity, Integer.parseInt(course.getId())));
                    }
                    break;
                    case "course":
                    case "month_hot_course":
                        objType = "视频";
                        startActivity(FZOCourseActivity.createIntent(mActivity, Long.parseLong(course.getId())));
                        break;
                    case "best_show": {
                        objType = "作品";
                        if(course.isCooperation()){
                            startActivity(b.a.a_2.a(FZIntentCreator.class).cooperationActivity(mActivity, course.getId(), "best_show"));
                        }else {
                            mActivity.startActivity(FZShowDubActivity.createIntent(Integer.parseInt(course.getId()), "best_show"));
                        }
                    }
                    break;
                }
                // The source is set for every click, even when the tracking event below is
                // skipped.
                Analytics.setSource(moduleName);
                // Clicks in the guess-love module, or with a null module name, are not sent as
                // recommend_use events.
                if(moduleName != null && !moduleName.equals(ResUtils.getString(R.string.guess_love))){
                    Analytics.trackEvent("recommend_use", "module_type", courseType + "","module_name", moduleName + "","object_index", index,
                            "object_type", objType, "object_id", course.getId(), "object_title", course.getTitle(),"using_behavior", "点击");
                }
                // Every course type except album sends its recommendation info to
                // LoveReportManager.
                if (!courseType.equals("album")) {
                    LoveReportManager.getInstance().report(new RecommendInfo(course.getRequestId(), course.getExpId(), course.getStrategyId(), course.getRetrieveId(), course.getDateFrom()), course.getId(), "course");
                }
            }
        };
        bannerListener = new FZHomeBannerVH2.BannerClickListener() {
            @Override
            public void onBannerClick(FZHomeWrapper.Slider slider, View view, int index) {

                // Third-party ads are handled by their own delegate and reported, and do nothing
                // if the delegate is null; every other slider opens through AdJumpUtils.
                if (slider.type.equals("third_advert")) {
                    if (slider.adDelegate != null) {
                        slider.adDelegate.onClick(view);
                        AdReporter.report(slider.adDelegate.getAd(), 3);
                    }
                } else {
                    AdJumpUtils.openSlider(mActivity,slider);
                }
                // Only course and album banners set the analytics source; the click event below is
                // tracked for every slider.
                if(slider.getStringType().equals("course")||slider.getStringType().equals("album")){
                    Analytics.setSource("banner");
                }
                Analytics.trackEvent("recommend_use", "module_type", "banner", "module_name", "banner","banner_name", slider.title+ "","banner_type", slider.type + "","using_behavior", "点击","banner_number","banner"+index);

            }
        };
        // Given to the banner holder: while a drag moves, the swipe refresh layout is disabled so
        // it does not act on the gesture, and it is enabled again on up or cancel.
        touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        mSwipeRefreshView.getSwipeRefreshLayout().setEnabled(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        mSwipeRefreshView.getSwipeRefreshLayout().setEnabled(true);
                        break;
                }
                // Returning false leaves the event unconsumed, so the banner still handles the
                // drag itself.
                return false;
            }
        };
        bookListener = new FZHomeBookVH2.Listener() {
            @Override
            public void onMoreClick(FZHomeWrapper bookGroup) {
                // onMoreClick and onBookClick open the same screen and differ only in the last
                // boolean, false here and true for a single book.
                startActivity(intentCreator.bookManageActivity(mActivity, bookGroup.title, bookGroup.id, bookGroup.module, false));
                Analytics.trackEvent("recommend_use",  "module_type", bookGroup.type + "","module_name",bookGroup.title + "","using_behavior", "查看更多");
            }

            @Override
            public void onBookClick(FZHomeWrapper bookGroup) {
                startActivity(intentCreator.bookManageActivity(mActivity, bookGroup.title, bookGroup.id, bookGroup.module, true));
                Analytics.trackEvent("recommend_use",  "module_type", bookGroup.type + "","module_name",bookGroup.title + "","using_behavior", "点击");
            }

            @Override
            public void onAlbumClick(String albumId) {
                startActivity(intentCreator.courseAlbumActivity(mActivity, albumId));
                Analytics.trackEvent("recommend_use",  "module_type", "my_album","module_name","我的教材","using_behavior", "点击");
            }
        };
    }

    @OnClick(R.id.textBackTop)
    public void onClick(View view) {
        // Jumps straight to the first row without animation and hides the button; the next scroll
        // recomputes its visibility.
        switch (view.getId()) {
            case R.id.textBackTop: {
                mSwipeRefreshView.getRecyclerView().scrollToPosition(0);
                textBackTop.setVisibility(View.GONE);
            }
            break;
        }
    }

    @Override
    public void showList(boolean force) {
        mSwipeRefreshView.showList(force);
    }

    @Override
    public void showEmpty() {
        mSwipeRefreshView.showEmpty();
    }

    @Override
    public void showError() {
        mSwipeRefreshView.showError();
    }

    @Override
    public void showLoading() {
        mSwipeRefreshView.showLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the adapter and listeners keep referring to this fragment.
        ButterKnife.unbind(this);
    }


    /**
     * Shows the rate-this-app dialog when the stored update flag is 1 and the app has been in use
     * at least 1,800,000 ms (30 minutes); returns whether it was shown, and false when there is no
     * activity.
     */
    private boolean checkAppUpdate() {
        if (mActivity == null) {
            return false;
        }

        // The end time is written and read back at once, so usingTime is now minus the stored
        // begin time. If no begin time was stored the default 0 makes usingTime equal to the
        // current epoch millis, which is always past the threshold.
        SpUtils.putLong(mActivity, "file_temp", "using_app_end_time", System.currentTimeMillis());   //当前使用程序的结束时间
        long usingTime = SpUtils.getLong(mActivity, "file_temp", "using_app_end_time", 0L) -
                SpUtils.getLong(mActivity, "file_temp", "using_app_begin_time", 0L);             //当前使用时间

        if (SpUtils.getInt(mActivity, "file_setting", "key_is_app_update", 0) == 1 && usingTime >= 1800000L) {  //达到弹出条件
            TipDialog dlg = new TipDialog(getActivity(), new TipDialogListener() {
                @Override
                public void onPositive() {

                    // Opens the store page for this package; if no app can handle the market URI,
                    // startActivity throws and a toast is shown.
                    Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    trackEvent("praise_determine");
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.show(getActivity(), R.string.toast_no_app);
                    }
                }

                @Override
                public void onNegative() {
                    trackEvent("praise_cancel");
                }
            }, getString(R.string.title_show_tip));
            dlg.setNegativeText(getString(R.string.btn_text_dlg_neg));
            dlg.setPositiveText(getString(R.string.btn_text_dlg_pos));
            dlg.showDialog();
            // Clearing key_is_app_update stops the dialog from appearing again until that flag is
            // set back to 1.
            SpUtils.putInt(mActivity, "file_temp", "key_using_app_time", 0); //记录使用时间置为0
            SpUtils.putInt(mActivity, "file_setting", "key_is_app_update", 0);   //弹出窗口后，不再弹出,知道新一轮条件达到
            return true;
        }

        return false;
    }

    @Override
    public void onSpecialColClick(FZSpecialCol col) {
        mActivity.startActivity(FZSpeColDetailActivity.createIntent(mActivity, col.id));
    }

    @Override
    public void OnLoadFinished(String tag, Object result) {
        // Background task results are matched by tag. A recharge order starts payment with this
        // fragment as the result listener; a join-activity result shows a toast only if
        // Result.CheckResult passes. Other tags are ignored.
        if ("GetRechargeOrderTask".equals(tag)) {
            RechargeOrder order = (RechargeOrder) result;
            if (order != null) {
                PayManager.getInstance().pay(RechargeOrder.getRechargeInfo(order), mActivity, this);
            }
        } else if ("JoinActTask".equals(tag)) {
            if (Result.CheckResult((Result)result, mActivity)) {
                ToastUtils.show(mActivity, R.string.toast_suc_get);
            }
        }
    }

    @Override
    public void onResult(int status, String msg) {
        ToastUtils.showText(mActivity, msg);
    }

    @Override
    public void showLearnPlanGuide(View view) {
        // The shown flag is stored before showing, so the guide appears at most once while
        // HomeConfig keeps the flag, even if showing fails.
        if (!HomeConfig.getInstance().isLearnPlanGuideShown()) {
            HomeConfig.getInstance().setLearnPlanGuideShown(true);
            if (learnPlanGuideVH == null) {
                learnPlanGuideVH = new FZHomeLearnPlanGuideVH();
                learnPlanGuideVH.attach(layout_root);
            }

            learnPlanGuideVH.showAt(view);
        }
    }

    @Override
    public void showCooperateGuide(View view) {
        // Same once-only pattern as the learn-plan guide, with its own HomeConfig flag and holder.
        if (!HomeConfig.getInstance().isCooperateGuideShown()) {
            HomeConfig.getInstance().setCooperateGuideShown(true);
            if (cooperateGuideVH == null) {
                cooperateGuideVH = new FZHomeCooperateGuideVH();
                cooperateGuideVH.attach(layout_root);
            }

            cooperateGuideVH.showAt(view);
        }
    }
}
