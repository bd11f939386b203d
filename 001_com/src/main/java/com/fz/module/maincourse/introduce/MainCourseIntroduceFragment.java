/*
 * Shows a main-course introduction page. It has a two-tab header, an intro web page or a long
 * picture, a chapter outline, and bottom bars for buying, trying the course or joining a group
 * buy. The presenter fills the page by calling showCourseDetail for a normal course or
 * showGroupCourse for a group-buy offer. Both calls set courseId and coverList, which the outline,
 * try-to-see and pay clicks read later. onCreate injects the routed services and registers for
 * EventBus refresh events, and onDestroy cancels the group-list timers and unregisters. Scrolling
 * keeps the selected tab in step with the scroll position, and tapping a tab scrolls the page.
 */
package com.fz.module.maincourse.introduce;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.imageloader.DownloadListener;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.With;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.MainCourseRouter;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.MainCourseUtil;
import com.fz.module.maincourse.common.event.EventRefreshIntroduce;
import com.fz.module.maincourse.courseDetail.MainCourseCover;
import com.fz.module.maincourse.courseDetail.MainCourseDetail;
import com.fz.module.maincourse.data.entity.GroupBookingDetailEntity;
import com.fz.module.maincourse.data.entity.GroupBookingEntity;
import com.fz.module.maincourse.introduce.autoScroll.AutoPollAdapter;
import com.fz.module.maincourse.introduce.autoScroll.AutoPollRecyclerView;
import com.fz.module.service.baseimpl.ITrackResource;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainCourseIntroduceFragment extends MvpFragment<MainCourseIntroduceContract.Presenter>
        implements MainCourseIntroduceContract.View {

    /**
     * The name must equal the path used in the companion ISyringe class, which assigns this field
     * from that path.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    /**
     * Built from mTitles in initView; scrollToTab gives meaning only to position 0 (page top) and
     * position 1 (below the web view).
     */
    @BindView(R.id.tabs)
    CommonTabLayout mTabs;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindArray(R.array.module_maincourse_data_title)
    String[] mTitles;
    @BindView(R.id.layout_content)
    ViewGroup mLayoutContent;
    @BindView(R.id.layout_price)
    FrameLayout mLayoutPrice;
    @BindView(R.id.layout_bottom)
    View mLayoutBottom;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.img_pic)
    SubsamplingScaleImageView mImgPic;
    @BindView(R.id.rv_outline)
    RecyclerView mRvOutline;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.layout_try_to_see)
    FrameLayout mLayoutTryToSee;
    @BindView(R.id.tv_try_to_see)
    TextView mTvTryToSee;
    @BindView(R.id.tv_buy_right_now)
    TextView mTvBuyRightNow;
    @BindView(R.id.layout_have_price)
    View mLayoutHavePrice;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_vip_price)
    TextView mTvVipPrice;

    /**
     * Set by ButterKnife.bind in initView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Outline entries of the course last shown; null until a show method runs, which is why
     * openTryToSee checks for null.
     */
    private List<MainCourseCover> coverList;
    private String courseId;
    private IPlaceHolderView placeHolderView;
    @BindView(R.id.img_groupCover)
    ImageView mIvGroupCover;
    @BindView(R.id.layout_bottom_group)
    LinearLayout mLayoutBottomGroup;
    @BindView(R.id.lv_look_all_group)
    LinearLayout mLayoutLookAllGroup;
    @BindView(R.id.layout_free_bottom)
    LinearLayout mLayoutFreeBottom;
    @BindView(R.id.tv_group_title)
    TextView mTvGroupTitle;
    @BindView(R.id.tv_group_price)
    TextView mTvGroupPrice;
    @BindView(R.id.tv_self_buy_price)
    TextView mTvSelfBuyPrice;
    @BindView(R.id.layout_group)
    LinearLayout mGroupLayout;
    @BindView(R.id.rv_group_booking)
    AutoPollRecyclerView mRvGroupBooking;
    @BindView(R.id.re_rv_layout)
    RelativeLayout mReRvLayout;
    private LoaderOptions loaderOptions;
    /**
     * Set to true by showGroupCourse and never reset here; its only effect is raising the tab-0
     * scroll threshold from 50 to 100.
     */
    private Boolean isGroupBooking = false;
    private GroupBookingDialog groupBookingDialog;
    /**
     * Epoch seconds at the moment showGroupCourse ran; the look-all dialog receives the seconds
     * elapsed since then.
     */
    private long groupStartTime;
    private String groupId;
    /**
     * Set only by showGroupCourse and passed to the group dialog, so it stays null after a plain
     * showCourseDetail.
     */
    private MainCourseDetail courseDetail;

    /**
     * Kept in a field so that onDestroy can cancel its timers.
     */
    private AutoPollAdapter autoPollAdapter;

    @Override
    public void showError() {
        placeHolderView.showError();
    }

    @Override
    public void showLoading() {
        placeHolderView.showLoading();
    }

    /**
     * Builds a new adapter over the current coverList on every call, so calling it again after
     * coverList changes shows the new entries.
     */
    private void setupOutline() {
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<MainCourseCover>(coverList) {
            @Override
            public BaseViewHolder<MainCourseCover> createItemViewHolder(int viewType) {
                return new MainCourseTitleVH<>();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A click opens the unit only when that entry is marked try-to-see; any other
                // entry shows a no-purchase toast, and a null item does nothing.
                MainCourseCover mainCourseCover = ((MainCourseCover) adapter.getItem(position));
                if (mainCourseCover != null) {
                    if (mainCourseCover.isTryToSee()) {
                        MainCourseRouter.openUnitDetail(courseId, mainCourseCover.getId());
                    } else {
                        Toast.makeText(activity, R.string.module_maincourse_no_purchase_tip,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        mRvOutline.setLayoutManager(new LinearLayoutManager(activity));
        mRvOutline.setAdapter(adapter);
        // With nested scrolling off, the outline moves with the outer NestedScrollView rather than
        // scrolling inside it.
        mRvOutline.setNestedScrollingEnabled(false);
    }

    /**
     * Position 0 scrolls to the top, position 1 scrolls to the web view's height, and any other
     * position is ignored.
     */
    private void scrollToTab(int position) {
        if (position == 0) {
            //主要用于平滑滑动到顶部
            mScrollView.fling(0);
            mScrollView.smoothScrollTo(0,0);
        } else if (position==1) {
            // When the web view is GONE its height is 0, so tab 1 scrolls to the top as well.
            mScrollView.smoothScrollTo(0, mWebView.getHeight());
        }
    }

    /**
     * Uses only the first try-to-see entry: it tracks a click with that entry's title and opens
     * the unit. If there is no such entry, or coverList is null, nothing happens.
     */
    private void openTryToSee() {
        if (coverList != null) {
            for (MainCourseCover cover : coverList) {
                if (cover.isTryToSee()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("course_name", cover.getTitle());
                    mTrackService.track("try_watching_main_course_click", map);
                    MainCourseRouter.openUnitDetail(courseId, cover.getId());
                    return;
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_fragment_main_course_introduce;
    }

    @Override
    public void initView() {
        // Binding must come first, because mTitles and every view used below are filled by it.
        unbinder = ButterKnife.bind(this, rootView );
        hideToolbar();
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // One tab per title, with 0 for both icon ids, so the tabs show text only.
        for (final String title : mTitles) {
            tabs.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return title;
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        mTabs.setTabData(tabs);
        mTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                scrollToTab(position);
            }

            @Override
            public void onTabReselect(int position) {
                scrollToTab(position);
            }
        });
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Tab 1 is chosen only once scrollY reaches webViewHeight - scrollViewHeight;
                // every other position gives tab 0. Example: a 2000px web view in an 800px scroll
                // view switches to tab 1 from scrollY 1200. If that difference is at or below the
                // threshold, the first check still keeps tab 0 up to scrollY 50, or 100 in group
                // mode.
                if(!isGroupBooking){
                    if (scrollY <= 50) {
                        mTabs.setCurrentTab(0);
                    } else if (scrollY >= mWebView.getHeight() - mScrollView.getHeight()) {
                        mTabs.setCurrentTab(1);
                    } else {
                        mTabs.setCurrentTab(0);
                    }
                }else {
                    if (scrollY <= 100) {
                        mTabs.setCurrentTab(0);
                    } else if (scrollY >= mWebView.getHeight() - mScrollView.getHeight()) {
                        mTabs.setCurrentTab(1);
                    } else {
                        mTabs.setCurrentTab(0);
                    }
                }

            }
        });
        // The placeholder view shows loading and error states and can reach the presenter; both
        // show methods hide it once data arrives.
        placeHolderView = Injection.createPlaceHolderView(activity, presenter);
        mLayoutContent.addView(placeHolderView.getView());
    }

    @Override
    public void openCompatUrl(String url) {
        // The activity is finished before openUrl is called, and the same activity reference is
        // passed to it.
        activity.finish();
        mCompatService.openUrl(activity, url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Request code 1 reopens this course's detail; request code 2
        // opens the returned "url" extra when one is present. Both finish this activity, and any
        // other code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                MainCourseRouter.openMainCourseDetail(courseId);
                activity.finish();
            }else if(requestCode == 2){
                if(data.getStringExtra("url")!=null){
                    mCompatService.openUrl(activity, data.getStringExtra("url"));
                }
                activity.finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the @Autowired services, which the click handlers and openCompatUrl call without
        // null checks.
        Router.getInstance().inject(this);
        // These options are reused in showGroupCourse, which sets a new url on them before loading
        // the group cover.
        loaderOptions = Injection.createPlaceholderOptions();
        // Registration lets refreshEvent receive EventRefreshIntroduce; it is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter exists only after showGroupCourse has run with a non-empty list.
        if(autoPollAdapter!=null){
            autoPollAdapter.cancelAllTimers();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A single handler dispatches on the clicked view id for the back, try-to-see, price, look-all
     * and the two group-buy buttons.
     */
    @OnClick({R.id.img_back, R.id.layout_try_to_see,R.id.layout_price,R.id.lv_look_all_group,R.id.bottom_self_buy,R.id.bottom_group_buy})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.img_back) {
            activity.finish();

        } else if (i == R.id.layout_try_to_see) {
            openTryToSee();

        } else if (i == R.id.layout_price) {
            // Every purchase branch continues only when checkLogin returns false.
            if (!mUserService.checkLogin(getActivity())) {
                // When packages exist, the user picks one in a dialog; otherwise payment opens
                // directly with an empty package id.
                if (FZUtils.isNotEmpty(presenter.getPackages())) {
                    new MainCoursePackageDialog(activity, presenter.getPackages(),
                            new MainCoursePackageDialog.MainCoursePackageListener() {
                                @Override
                                public void onOpenVip() {
                                    // Opens the VIP center with an empty jump source and the value
                                    // 1.
                                    Router.getInstance().buildVipAreaCenterPostcard(new ITrackResource() {
                                        @Override
                                        public String getJumpFrom() {
                                            return "";
                                        }
                                    }, 1).navigation();
                                }

                                @Override
                                public void onBuyPackage(MainCoursePackage mcp) {
                                    // A null package falls back to the same pay call with an empty
                                    // package id.
                                    if (mcp != null) {
                                        Router.getInstance().openMainCoursePay(activity, courseId,
                                                mcp.getPid(), 1, "", "", "");
                                    } else {
                                        Router.getInstance().openMainCoursePay(activity, courseId,
                                                "", 1, "", "", "");
                                    }
                                }
                            }).show();
                } else {
                    Router.getInstance().openMainCoursePay(activity, courseId,
                            "", 1, "", "", "");
                }
            }
        }else if (i == R.id.bottom_self_buy){
            if(!mUserService.checkLogin(getActivity())){
                // Pays using the group detail's main_course_pid. The purchase is tracked only when
                // the presenter also has the course detail; without a group detail the click does
                // nothing.
                if(presenter.getGroupBookingDetail()!=null){
                    GroupBookingDetailEntity g =presenter.getGroupBookingDetail();
                    Router.getInstance().openMainCoursePay(activity, courseId,
                            g.main_course_pid, 1, "", "", "");
                    MainCourseDetail courseDetail = presenter.getCourseDetail();
                    if(courseDetail!=null){
                        Map<String, Object> map = new HashMap<>();
                        map.put("course_name", courseDetail.getTitle());
                        map.put("course_price",courseDetail.getPrice());
                        map.put("cluster_price", g.amount);
                        map.put("cluster_number", g.people);
                        // valid_time is parsed as a long before formatting, so a non-numeric value
                        // throws NumberFormatException.
                        map.put("cluster_time", MainCourseUtil.formatDuration(Long.parseLong(g.valid_time)));
                        mTrackService.track("purchase_separately_click", map);
                    }
                }
            }
        }else if(i == R.id.bottom_group_buy){
            if(!mUserService.checkLogin(getActivity())) {
                if (presenter.getGroupBookingDetail() != null) {
                    GroupBookingDetailEntity g = presenter.getGroupBookingDetail();
                    // amount is parsed as a float for openGroupBuy, and a non-numeric value throws
                    // NumberFormatException.
                    float parseFloat = Float.parseFloat(g.amount);
                    Router.getInstance().openGroupBuy(activity, groupId
                            , 2, g.title, parseFloat, g.days, "-1", g.people, "发起拼团", MainCourseUtil.formatDuration(Long.parseLong(g.valid_time)), g.desc, "", "", "主线课");
                    MainCourseDetail courseDetail = presenter.getCourseDetail();
                    if(courseDetail!=null){
                        Map<String, Object> map = new HashMap<>();
                        map.put("course_name", courseDetail.getTitle());
                        map.put("course_price", courseDetail.getPrice());
                        map.put("cluster_price", g.amount);
                        map.put("cluster_number", g.people);
                        map.put("cluster_time", MainCourseUtil.formatDuration(Long.parseLong(g.valid_time)));
                        mTrackService.track("launch_group_click", map);
                    }
                }
            }
        }else if(i == R.id.lv_look_all_group){
            String currentSecond = String.valueOf(System.currentTimeMillis());
            // Dropping the last three digits turns milliseconds into whole seconds; for example,
            // 12345678 ms becomes 12345.
            currentSecond = currentSecond.substring(0,currentSecond.length()-3);
            // Seconds since showGroupCourse set groupStartTime; if that never ran, groupStartTime
            // is 0 and this is the full epoch seconds.
            long startTime = Long.parseLong(currentSecond)-groupStartTime;
            // Here courseDetail is the field set by showGroupCourse, not the presenter's copy used
            // by the buy branches.
            groupBookingDialog = GroupBookingDialog.newInstance(presenter.getGroupBookings(), groupId,presenter.getGroupBookingDetail(),startTime,courseDetail);
            groupBookingDialog.setOnDialogClickListener(new GroupBookingDialog.onDialogClickListener() {
                @Override
                public void onCloseClicked() {
                    groupBookingDialog.dismiss();
                }
            });
            groupBookingDialog.show(getFragmentManager(),"custom");
        }
    }

    /**
     * Runs on the main thread and asks the presenter to subscribe again, which reloads the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(EventRefreshIntroduce event) {
        presenter.subscribe();
    }

    /**
     * Hides the placeholder, records courseId and coverList, and hides all group-buy views. The
     * intro url, when present, goes to the web view and the picture is hidden; otherwise the
     * picture is shown if there is one. The outline is built in both cases.
     */
    @Override
    public void showCourseDetail(MainCourseDetail courseDetail, boolean isTryToSee) {
        placeHolderView.hide();
        mScrollView.setVisibility(View.VISIBLE);
        courseId = courseDetail.getId();
        coverList = courseDetail.getMainCourseCoverList();

        mIvGroupCover.setVisibility(View.GONE);
        mLayoutBottomGroup.setVisibility(View.GONE);
        mGroupLayout.setVisibility(View.GONE);

        if (TextUtils.isEmpty(courseDetail.getIntroduce())) {
            mWebView.setVisibility(View.GONE);
            setupOutline();
            if (TextUtils.isEmpty(courseDetail.getPic())) {
                mImgPic.setVisibility(View.GONE);
            } else {
                mImgPic.setVisibility(View.VISIBLE);
                String url = courseDetail.getPic();

                mImgPic.setZoomEnabled(false);
                // The empty drawable stays on screen until the download finishes and the listener
                // replaces it.
                mImgPic.setImage(ImageSource.resource(R.drawable.img_empty));

                ImageLoader.getInstance().download(new With(this), url, new DownloadListener() {
                    @Override
                    public void onDownloaded(File file) {
                        // ImageViewState(1, (0,0), 0) opens the downloaded picture at scale 1,
                        // anchored at its top-left, with no rotation.
                        mImgPic.setImage(ImageSource.uri(Uri.fromFile(file)), new ImageViewState(1, new PointF(0, 0), 0));
                    }
                });
            }
        } else {
            String url = courseDetail.getIntroduce();
            mWebView.loadUrl(url);
            setupOutline();
            mImgPic.setVisibility(View.GONE);
        }

        // A free course shows only the free bottom bar. Try-to-see visibility is set only for paid
        // courses, so for free ones it keeps its layout default.
        if (courseDetail.isFreeBuy()) {
            mLayoutFreeBottom.setVisibility(View.VISIBLE);
            mLayoutBottom.setVisibility(View.GONE);
        } else {
            mLayoutFreeBottom.setVisibility(View.GONE);
            mLayoutTryToSee.setVisibility(isTryToSee ? View.VISIBLE : View.GONE);
            mLayoutBottom.setVisibility(View.VISIBLE);
        }
        // With no packages, the price and VIP price are shown and buy-now is hidden; when packages
        // exist, these views keep their layout defaults.
        if (!FZUtils.isNotEmpty(presenter.getPackages())) {
            mLayoutHavePrice.setVisibility(View.VISIBLE);
            mTvBuyRightNow.setVisibility(View.GONE);
            mTvPrice.setText(getString(R.string.module_maincourse_s_yuan, courseDetail.getPrice()));
            mTvVipPrice.setText(getString(R.string.module_maincourse_s_vip_price, courseDetail.getVipPrice()));
        }
    }

    @Override
    public void openCourseDetail(MainCourseDetail courseDetail) {
        MainCourseRouter.openMainCourseDetail(courseDetail.getId());
        activity.finish();
    }

    /**
     * Like showCourseDetail, it fills the intro, picture and outline. It also turns on group mode,
     * stores groupId, courseDetail and the start time in seconds, and shows the group bars,
     * prices, cover and running-group list.
     */
    @Override
    public void showGroupCourse(final MainCourseDetail courseDetail, boolean isTryToSee, List<GroupBookingEntity> list, GroupBookingDetailEntity groupBuyInfo,String groupId) {
        String currentSecond = String.valueOf(System.currentTimeMillis());
        currentSecond = currentSecond.substring(0,currentSecond.length()-3);
        this.courseDetail=courseDetail;
        groupStartTime =Long.parseLong(currentSecond);
        isGroupBooking = true;
        // The title is the raw collage_num joined to a fixed text.
        mTvGroupTitle.setText(groupBuyInfo.collage_num+"人正在拼团,可直接参与");
        this.groupId = groupId;

        placeHolderView.hide();
        mScrollView.setVisibility(View.VISIBLE);
        courseId = courseDetail.getId();
        coverList = courseDetail.getMainCourseCoverList();

        if (TextUtils.isEmpty(courseDetail.getIntroduce())) {
            mWebView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(courseDetail.getPic())) {
                mImgPic.setVisibility(View.GONE);
            } else {
                mImgPic.setVisibility(View.VISIBLE);
                String url = courseDetail.getPic();

                mImgPic.setZoomEnabled(false);
                mImgPic.setImage(ImageSource.resource(R.drawable.img_empty));

                ImageLoader.getInstance().download(new With(this), url, new DownloadListener() {
                    @Override
                    public void onDownloaded(File file) {
                        mImgPic.setImage(ImageSource.uri(Uri.fromFile(file)), new ImageViewState(1, new PointF(0, 0), 0));
                    }
                });
            }
            setupOutline();
        } else {
            String url = courseDetail.getIntroduce();
            mWebView.loadUrl(url);
            mImgPic.setVisibility(View.GONE);
            setupOutline();
        }
        //是否能试听 显示不显示

        mLayoutTryToSee.setVisibility(isTryToSee ? View.VISIBLE : View.GONE);
        //  正常购买隐藏
        mLayoutPrice.setVisibility(View.GONE);

        // The plain price bar is hidden above, and the group bottom bar is shown next to the
        // general bottom bar.
        mLayoutBottom.setVisibility( View.VISIBLE);
        mLayoutBottomGroup.setVisibility( View.VISIBLE);

        // Both prices show the raw strings after a yuan sign, with no number formatting.
        mTvSelfBuyPrice.setText("¥" + groupBuyInfo.old_amount);
        mTvGroupPrice.setText("¥" + groupBuyInfo.amount);

        // A null or empty cover hides the image. Otherwise the shared loaderOptions gets this url
        // and loads it into the cover view.
        if (FZUtils.isNullOrEmpty(groupBuyInfo.cover)) {
            mIvGroupCover.setVisibility(View.GONE);
        } else {
            mIvGroupCover.setVisibility(View.VISIBLE);
            loaderOptions.setUrl(groupBuyInfo.cover);
            ImageLoader.getInstance().load(mIvGroupCover, loaderOptions);
        }

        if (!FZUtils.isNotEmpty(presenter.getPackages())) {
            mLayoutHavePrice.setVisibility(View.VISIBLE);
            mTvBuyRightNow.setVisibility(View.GONE);
            mTvPrice.setText(getString(R.string.module_maincourse_s_yuan, courseDetail.getPrice()));
            mTvVipPrice.setText(getString(R.string.module_maincourse_s_vip_price, courseDetail.getVipPrice()));
        }

        // An empty list hides the whole group section. With 1 or 2 groups, the list is static,
        // with no look-all and no polling. With more than 2, look-all is shown and the list polls
        // automatically.
        if(!list.isEmpty()){
            if(list.size()<=2){
                if(list.size()==1){
                    // With a single group, the list box shrinks to 60dp; the cast assumes its
                    // parent is a LinearLayout.
                    ViewGroup.LayoutParams params = mReRvLayout.getLayoutParams();
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
                    linearParams.height = FZUtils.dpToPx(getActivity(),60);
                    // Setting the changed params back makes the view apply the new height.
                    mReRvLayout.setLayoutParams(params);
                }
                mLayoutLookAllGroup.setVisibility(View.GONE);
                autoPollAdapter = new AutoPollAdapter(groupId,presenter.getGroupBookingDetail(),list,activity,courseDetail,false);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity){
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                };
                mRvGroupBooking.setLayoutManager(linearLayoutManager);

                mRvGroupBooking.setAdapter(autoPollAdapter);
            }else{
                mLayoutLookAllGroup.setVisibility(View.VISIBLE);
                autoPollAdapter = new AutoPollAdapter(groupId,presenter.getGroupBookingDetail(),list,activity,courseDetail,true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity){

                    @Override
                    public void smoothScrollToPosition(RecyclerView ryView, RecyclerView.State state, final int position) {
                        //调节Scroller内部加速度与减速度改变滚动速度
                        final LinearSmoothScroller linearSmoothScroller =
                                new LinearSmoothScroller(ryView.getContext()) {
                                    @Override
                                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                        //返回滑动一个pixel需要多少毫秒
                                        return 300f / displayMetrics.densityDpi;
                                    }
                                };
                        linearSmoothScroller.setTargetPosition(position);
                        startSmoothScroll(linearSmoothScroller);
                    }

                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                };
                mRvGroupBooking.setLayoutManager(linearLayoutManager);
                mRvGroupBooking.setAdapter(autoPollAdapter);
                // Polling starts only in the case with more than 2 groups; onDestroy cancels the
                // adapter's timers.
                mRvGroupBooking.startPolling();
            }
        }else{
            mGroupLayout.setVisibility(View.GONE);
        }
    }

}
