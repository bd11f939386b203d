/*
 * Shows one bag module as a refreshable list with load-more, whose rows are the presenter's data
 * list. The adapter picks a view holder from each item's class, and the holders report taps to the
 * two listeners built in initListeners. moreRefreshListener opens a listing screen or service
 * chosen by the module string, and courseListener opens an album, a dub, second-study content or
 * the dub category chosen by module id. Both paths send a sensors event carrying courseTitle,
 * which setupRecyclerView reads from the arguments. The router injects mDubService in onCreate,
 * and only course taps use it.
 */
package refactor.business.bagmodule;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.dub.service.DubService;
import com.fz.module.dub.service.OriginalVideoData;
import com.fz.module.secondstudy.SecondStudyRouter;
import com.fz.module.secondstudy.service.ModuleSecondStudyService;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.service.VipAreaService;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.advert.AdTrack;
import refactor.business.bagmodule.contract.FZBagModuleListContract;
import refactor.business.bagmodule.vh.FZBagModuleEmptyVH;
import refactor.business.bagmodule.vh.FZBagModuleListCourseVH;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.dub.model.CourseFrom;
import refactor.business.loveReport.FZLoveReportManager;
import refactor.business.main.activity.FZSeriesListActivity;
import refactor.business.main.courseFilter.activity.FZCourseFilterActivity;
import refactor.business.main.dynamic.activity.FZDynamicActivity;
import refactor.business.main.home.view.viewholder.FZBagModuleSmallTitleVH;
import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.business.main.model.bean.FZHomeBagCourseWrapper;
import refactor.business.main.model.bean.FZHomeBagSmallTitle;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.publishingHome.activity.FZPressListActivity;
import refactor.business.main.view.viewholder.FZHomeCourseVH2;
import refactor.business.main.view.viewholder.FZHomeMoreRefreshVH;
import refactor.business.me.activity.FZActivitiesActivity;
import refactor.business.specialColumn.activity.FZSpecialColListActivity;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZErrorViewHolder;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.utils.FZResourceUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;
import refactor.thirdParty.sensors.FZThirdData;

/**
 * The list is typed Object because it mixes small titles, course wrappers and empty markers;
 * refreshList is the contract method that redraws the adapter from that list.
 */
public class BagModuleListFragment extends FZListDataFragment<FZBagModuleListContract.Presenter, Object> implements FZBagModuleListContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    /**
     * Created in setupRecyclerView through AptIntent; it builds the best-show, album and
     * person-dub intents, so taps that need it depend on that setup having run.
     */
    private FZIntentCreator intentCreator;
    /**
     * Both listeners are assigned by initListeners and handed to view holders when the adapter
     * creates them; a holder created before initListeners runs would keep null.
     */
    private FZHomeMoreRefreshVH.OnHomeMoreRefreshListener moreRefreshListener;
    private FZHomeCourseVH2.OnHomeCourseListener courseListener;
    /**
     * Filled by Router.getInstance().inject in onCreate through the generated Autowired class,
     * which assigns the field directly from the same package.
     */
    @Autowired(name = "/serviceDub/dub")
    DubService mDubService;

    /**
     * Stores level and title under course_level and course_title, the keys setupRecyclerView reads
     * back; the fragment has no presenter yet, which BagModuleListActivity creates for it.
     */
    public static BagModuleListFragment newInstance(int level, String title) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(level), title}, null, changeQuickRedirect, true, 28057, new Class[]{Integer.TYPE, String.class}, BagModuleListFragment.class);
        if (proxyResult.isSupported) {
            return (BagModuleListFragment) proxyResult.result;
        }
        Bundle args = new Bundle();
        args.putInt("course_level", level);
        args.putString("course_title", title);
        BagModuleListFragment fragment = new BagModuleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28058, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate and before any course tap, since courseListener calls
        // mDubService without a null check.
        Router.getInstance().inject(this);
    }

    public FZBaseViewHolder<Object> createDefaultViewHolder() {
        return null;
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28065, new Class[0], BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        return createDefaultViewHolder();
    }

    @Override
    protected void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28059, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setupRecyclerView();
        // courseTitle is read when course holders are created and by both tracking methods;
        // without arguments it stays null.
        if (getArguments() != null) {
            courseTitle = getArguments().getString("course_title");
            getArguments().getInt("course_level");
        }
        // Builds the two click listeners here, once per setup, so holders created afterwards
        // receive them.
        initListeners();
        intentCreator = AptIntent.create(FZIntentCreator.class);
        recyclerView = mRefreshView.getRecyclerView();
        // Tells RecyclerView that its own size does not depend on the adapter contents, so item
        // changes need not resize it.
        recyclerView.setHasFixedSize(true);
        mRefreshView.setLoadMoreEnable(true);
        mRefreshView.getSwipeRefreshLayout().setBackgroundColor(Color.WHITE);
        // Pull-to-refresh and load-more are forwarded unchanged to mPresenter; this fragment keeps
        // no paging state of its own.
        mRefreshView.setRefreshListener(new FZRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28069, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28070, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.loadMore();
            }
        });
    }

    @Override
    public CommonRecyclerAdapter<Object> createAdapter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28061, new Class[0], CommonRecyclerAdapter.class);
        if (proxyResult.isSupported) {
            return (CommonRecyclerAdapter) proxyResult.result;
        }
        // The adapter is given mPresenter.getDataList(), so mPresenter must be set before
        // createAdapter runs, and the rows shown are whatever that list holds.
        return new CommonRecyclerAdapter<Object>(mPresenter.getDataList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 28071, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (proxyResult.isSupported) {
                    return (Integer) proxyResult.result;
                }
                // Maps the item's class to a view type. For example, a FZHomeBagCourseWrapper at
                // position 3 gives 33, which createItemViewHolder turns into
                // FZBagModuleListCourseVH; any other class falls back to the base adapter's type.
                Object item = getItem(position);
                if (item instanceof FZHomeBagSmallTitle) {
                    return 32;
                } else if (item instanceof FZHomeBagCourseWrapper) {
                    return 33;
                } else if (item instanceof FZBagModuleEmptyVH.FZBagModuleEmpty) {
                    return 34;
                } else {
                    return super.getItemViewType(position);
                }
            }

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 28072, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder) proxyResult.result;
                }
                // Types 32, 33 and 34 must match getItemViewType above; any other type, including
                // the base adapter's default, gets FZErrorViewHolder. The course holder receives
                // courseTitle when it is created, so a later change to the field does not reach
                // existing holders.
                switch (viewType) {
                    case 32:
                        return new FZBagModuleSmallTitleVH(moreRefreshListener);
                    case 33:
                        return new FZBagModuleListCourseVH(moreRefreshListener, courseListener, courseTitle);
                    case 34:
                        return new FZBagModuleEmptyVH();
                    default:
                        return new FZErrorViewHolder<>();
                }
            }
        };
    }

    @Override
    public void refreshList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28060, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Redraws every row from the data list with no per-item diff, so a change of any size to
        // the list shows after this call.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28062, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Handles a module's more tap. The module string selects the target screen, and most
        // targets also get the module title and id; course-like modules also get the presenter's
        // level as a string.
        moreRefreshListener = new FZHomeMoreRefreshVH.OnHomeMoreRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefreshClick(final FZHomeWrapper data) {
            }

            @Override
            public void onMoreClick(FZHomeWrapper data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 28073, new Class[]{FZHomeWrapper.class}, Void.TYPE).isSupported) {
                    return;
                }
                // For example, module sentence opens the course filter as module course with the
                // current level, while second_learn passes a null level. A module string with no
                // case starts nothing but is still tracked below, and a null data.module throws in
                // this string switch.
                switch (data.module) {
                    case "blue_course":
                        startActivity(FZCourseFilterActivity.createIntentWithLevel(mActivity, data.title, data.id, "blue_course", String.valueOf(mPresenter.getLevel())));
                        break;
                    case "month_hot_course":
                    case "course":
                        Intent intent = FZCourseFilterActivity.createIntentWithLevel(mActivity, data.title, data.id, data.module, String.valueOf(mPresenter.getLevel()));
                        // The from extra is a fixed label followed by the module title.
                        intent.putExtra("from", "主题广场" + data.title);
                        startActivity(intent);
                        // Sets a static field shared by every FZCourseFilterActivity to mark that
                        // the launch came from a course module; here only the month_hot_course and
                        // course values set it.
                        FZCourseFilterActivity.fromHomeCourse = true;
                        break;
                    case "best_show":
                        startActivity(intentCreator.bestShowActivity(mActivity, data.title));
                        break;
                    case "album":
                        startActivity(FZCourseFilterActivity.createIntentWithLevel(mActivity, data.title, data.id, data.module, "" + mPresenter.getLevel()));
                        break;
                    case "show":
                        startActivity(FZDynamicActivity.newIntent(mActivity, data.title));
                        break;
                    case "weekly_column":
                        startActivity(FZSpecialColListActivity.getCategoryIntent(mActivity, data.id, data.title));
                        break;
                    case "activity":
                        startActivity(FZActivitiesActivity.newIntent(mActivity));
                        break;
                    case "series":
                        startActivity(FZSeriesListActivity.newIntent(mActivity, data.id, data.title, data.sub_title));
                        break;
                    case "sentence":
                        startActivity(FZCourseFilterActivity.createIntentWithLevel(mActivity, data.title, data.id, "course", String.valueOf(mPresenter.getLevel())));
                        break;
                    case "second_learn":
                        startActivity(FZCourseFilterActivity.createIntentWithLevel(mActivity, data.title, data.id, "second_learn", null));
                        break;
                    case "seleted_album":
                        FZPressListActivity.buildJumpFrom(mActivity, "首页").start();
                        break;
                    case "vip":
                        // The service lookup can return null, in which case the tap opens nothing
                        // but the tracking below still runs.
                        VipAreaService vipAreaService = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                        if (vipAreaService != null) {
                            vipAreaService.openWebPage("首页");
                            break;
                        }
                        break;
                    case "bag":
                        // A nested bag opens another BagModuleListActivity and passes on the
                        // current level, so the inner list keeps the same level.
                        startActivity(BagModuleListActivity.newIntent(mActivity, data.id, data.title, mPresenter.getLevel()));
                        break;
                }
                // Runs for every module value, matched or not, with the module title as the theme.
                trackMoreClick(data.title);
            }
        };
        // Handles a course tap. It tracks the tap first, then routes by moduleId, then sets the
        // sensors source and, for non-album modules, records the course's recommendation data.
        courseListener = new FZHomeCourseVH2.OnHomeCourseListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCourseClick(String moduleId, String moduleName, FZICourseVideo data, int position, String imageUrls) {
                if (PatchProxy.proxy(new Object[]{moduleId, moduleName, data, new Integer(position), imageUrls}, this, changeQuickRedirect, false, 28066, new Class[]{String.class, String.class, FZICourseVideo.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Tracking comes before routing, so the event is sent even if a branch below
                // throws, for example parseInt on a non-numeric id.
                trackCourseClick(moduleName, data);
                char c = 65535;
                switch (moduleId.hashCode()) {
                    case -1354571749:
                        if (moduleId.equals("course")) {
                            c = 0;
                            break;
                        }
                        break;
                    case 509113248:
                        if (moduleId.equals("blue_course")) {
                            c = 2;
                            break;
                        }
                        break;
                    case 1831922540:
                        if (moduleId.equals("month_hot_course")) {
                            c = 1;
                            break;
                        }
                        break;
                }
                boolean puled = false;
                switch (c) {
                    case 0:
                    case 1:
                    case 2:
                        puled = data instanceof FZBaseCourseVideo;
                        break;
                    default:
                        break;
                }
                // moduleId must not be null, since its hashCode is taken above. album and series
                // albums open the album screen, show and best_show open a dub unless the item is
                // second-study, and course-like ids open the dub category through mDubService; an
                // unlisted id only tracks.
                switch (moduleId) {
                    case "album":
                        Intent intent = intentCreator.courseAlbumActivity(mActivity, data.getId());
                        intent.putExtra("from", "首页" + moduleName);
                        startActivity(intent);
                        break;
                    case "show":
                        // For second-study items, the share link is saved through the service
                        // looked up by path; if the lookup returns null, nothing opens.
                        if (data.isSecondStudy()) {
                            ModuleSecondStudyService moduleSecondStudyService = (ModuleSecondStudyService) Router.getInstance().navigateByPath("/serviceSecondStudy/secondStudy");
                            if (moduleSecondStudyService != null) {
                                moduleSecondStudyService.saveShareLink(data.getId());
                            }
                        } else {
                            // The id is parsed as an int, so a non-numeric id throws
                            // NumberFormatException here.
                            startActivity(intentCreator.personDubActivity(mActivity, Integer.parseInt(data.getId())));
                        }
                        break;
                    case "best_show":
                        if (data.isSecondStudy()) {
                            ModuleSecondStudyService moduleSecondStudyService = (ModuleSecondStudyService) Router.getInstance().navigateByPath("/serviceSecondStudy/secondStudy");
                            if (moduleSecondStudyService != null) {
                                moduleSecondStudyService.saveShareLink(data.getId());
                            }
                        } else {
                            startActivity(FZShowDubActivity.newDefaultSliderIntent(Integer.parseInt(data.getId())));
                        }
                        break;
                    case "course":
                    case "month_hot_course":
                        // Ads take priority: an ad item with an ad object jumps through
                        // AdJumpHelper and is tracked with its list position. An ad flag without
                        // an ad object falls through to the second-study or dub checks.
                        if (data.isAD() && data.getFZAdInterface() != null) {
                            AdJumpHelper.jumpByFzAd(mActivity, data.getFZAdInterface());
                            AdTrack.trackAdClick(moduleName, data.getTitle(), data.getId(), position);
                        } else if (data.isSecondStudy()) {
                            ModuleSecondStudyService moduleSecondStudyService = (ModuleSecondStudyService) Router.getInstance().navigateByPath("/serviceSecondStudy/secondStudy");
                            if (moduleSecondStudyService != null) {
                                moduleSecondStudyService.updateShareInfo(data.getId(), data.getCover());
                            }
                        } else {
                            // The static CourseFrom sources are set before the dub calls and stay
                            // set until something overwrites them; the same three steps repeat in
                            // the series and blue_course branches.
                            CourseFrom.sourceOne = "首页";
                            CourseFrom.sourceTwo = moduleName;
                            mDubService.openOriginalVideo(new OriginalVideoData("首页", moduleName, null, null, null, null));
                            mDubService.openDubCategory(data.getId());
                        }
                        break;
                    case "series":
                        // A series item may be an album, which opens like the album case, or
                        // second-study content, which opens by its id and cover.
                        if (data.isAlbum()) {
                            Intent intent2 = intentCreator.courseAlbumActivity(mActivity, data.getId());
                            intent2.putExtra("from", "首页" + moduleName);
                            startActivity(intent2);
                        } else if (data.isSecondStudy()) {
                            SecondStudyRouter.openHomeRollByIds(data.getId(), data.getCover());
                        } else {
                            CourseFrom.sourceOne = "首页";
                            CourseFrom.sourceTwo = moduleName;
                            mDubService.openOriginalVideo(new OriginalVideoData("首页", moduleName, null, null, null, null));
                            mDubService.openDubCategory(data.getId());
                        }
                        break;
                    case "blue_course":
                        CourseFrom.sourceOne = "首页";
                        CourseFrom.sourceTwo = moduleName;
                        mDubService.openOriginalVideo(new OriginalVideoData("首页", moduleName, null, null, null, null));
                        mDubService.openDubCategory(data.getId());
                        break;
                }
                // Runs for every moduleId, matched or not.
                FZSensorsTrack.setTrackSource(moduleName);
                if (moduleName != null && !moduleName.equals(FZResourceUtils.getString(2131821292))) {
                    puled = data instanceof FZBaseCourseVideo;
                }
                // Album taps are skipped; every other tap stores the item's request, experiment,
                // strategy, retrieve and date-from values for its id under type course.
                if (!moduleId.equals("album")) {
                    FZLoveReportManager.getInstance().putThirdData(new FZThirdData(data.getRequestId(), data.getExpId(), data.getStrategyId(), data.getRetrieveId(), data.getDateFrom()), data.getId(), "course");
                }
            }
        };
    }

    /**
     * Read from the course_title argument in setupRecyclerView and sent as module_name in both
     * tracking events; it is null if the fragment had no arguments.
     */
    private String courseTitle;

    /**
     * Builds a sensors event map with the page's courseTitle as module_name and the tapped
     * module's name as theme_module_name.
     */
    private void trackCourseClick(String themeType, FZICourseVideo data) {
        if (PatchProxy.proxy(new Object[]{themeType, data}, this, changeQuickRedirect, false, 28064, new Class[]{String.class, FZICourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("nterbehavior", "点击");
        map.put("module_name", courseTitle);
        map.put("theme_module_name", themeType);
        // Albums report their title and id under album keys and other items under course keys, so
        // each event carries only one pair.
        if (data.isAlbum()) {
            map.put("album_title", data.getTitle());
            map.put("album_id", data.getId());
        } else {
            map.put("course_title", data.getTitle());
            map.put("course_id", data.getId());
        }
        FZSensorsTrack.trackEventMap("home_page_themelist_course_album", map);
    }

    /**
     * Sends the more click with a fixed click-location label and the module title as the theme;
     * unlike course taps, it records no item id.
     */
    private void trackMoreClick(String themeType) {
        if (PatchProxy.proxy(new Object[]{themeType}, this, changeQuickRedirect, false, 28063, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("module_name", courseTitle);
        map.put("theme_module_name", themeType);
        map.put("click_location", "查看更多");
        FZSensorsTrack.trackEventMap("home_page_themelist_more", map);
    }
}
