/*
 * Shows one main course as a horizontal list of lesson covers with title, lesson count, background
 * image and report, wrong-book and contact-teacher controls. onCreate creates the shared avatar
 * options, initView binds views and builds the adapter, and each onResume asks the presenter to
 * load, which calls back into showLoading, showDetail or showError. showDetail stores courseId,
 * bought, backgroundPic and the mini program target, and the click handlers read these fields, so
 * before it runs they still hold null or false. Each method with a numbered PatchProxy guard
 * returns early when a redirect in changeQuickRedirect handles the call.
 */
package com.fz.module.maincourse.courseDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.MainCourseRouter;
import com.fz.module.maincourse.R;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class MainCourseDetailFragment extends MvpFragment<MainCourseDetailContract.Presenter>
        implements MainCourseDetailContract.View {
    
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_course_title)
    TextView mTvCourseTitle;
    @BindView(R.id.srv_course)
    SwipeRefreshRecyclerView mSrvCourse;
    @BindView(R.id.tv_count_course)
    TextView mTvCountCourse;
    @BindView(R.id.tv_report)
    TextView mTvReport;
    @BindView(R.id.img_bg)
    ImageView mImgBg;
    @BindView(R.id.img_contact_teacher)
    ImageView mImgContactTeacher;
    Unbinder unbinder;
    
    /**
     * Filled from the /serviceTrack/track route by the companion $$ARouter$$Autowired injector;
     * both the report and contact-teacher clicks call it.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    /**
     * Copied from the latest detail in showDetail; item clicks pass bought and backgroundPic to
     * the lesson list, and courseId also feeds the report, wrong-book and tracking calls.
     */
    private boolean bought;
    private String backgroundPic;
    private CommonRecyclerAdapter<MainCourseCover> adapter;
    private String courseId;
    private LoaderOptions loaderOptions;
    /**
     * Mini program page path and id from the detail, read only by launchMiniProgram.
     */
    private String routinePath;
    private String miniProgramId;
    
    /**
     * Opens the WeChat mini program named by miniProgramId at routinePath; both come from
     * showDetail, so a click before the detail arrives sends null values.
     */
    private void launchMiniProgram() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11182, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramId;  // 填小程序原始id
        req.path = routinePath;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;//可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
    
    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11185, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSrvCourse.showError();
    }
    
    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11186, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With covers already listed, only the refresh spinner turns so the list stays visible; an
        // empty adapter shows the full loading placeholder instead.
        if (adapter.getItemCount() > 0) {
            mSrvCourse.setRefreshing(true);
        } else {
            mSrvCourse.showLoading();
        }
        
    }
    
    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11184, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSrvCourse.hideLoading();
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_fragment_main_course_detail;
    }
    
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11177, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Binding must come first: everything below touches mSrvCourse, and the returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        hideToolbar();
        (adapter = new CommonRecyclerAdapter<MainCourseCover>() {
            
            public static ChangeQuickRedirect changeQuickRedirect;
            
            @Override
            public BaseViewHolder<MainCourseCover> createItemViewHolder(int viewType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 11188, new Class[]{int.class}, BaseViewHolder.class);
                if (proxy.isSupported) {
                    return (BaseViewHolder) proxy.result;
                }
                
                // Every view type gets the same cover holder; viewType is ignored.
                return new MainCourseDetailVH();
            }
        }).setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            
            public static ChangeQuickRedirect changeQuickRedirect;
            
            @Override
            public void onItemClick(View itemView, int position) {
                if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 11189, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                
                // A null item opens nothing; otherwise the lesson list gets the course id, the
                // item's id, title and try-to-see flag, the background picture and the bought
                // flag.
                MainCourseCover item = adapter.getItem(position);
                if (item != null) {
                    MainCourseRouter.openLessonList(courseId, item.getId()
                            , item.getTitle(), backgroundPic, item.isTryToSee(), bought);
                }
            }
        });
        
        mSrvCourse.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(activity, R.color.c1));
        // Pull-to-refresh is turned off; the refresh indicator appears only through showLoading
        // when items already exist.
        mSrvCourse.setRefreshEnable(false);
        mSrvCourse.setPlaceHolderView(Injection.createPlaceHolderView(activity, presenter));
        // Covers scroll sideways in a single row; MainCourseDetailVH pads the first item on its
        // leading edge to match.
        mSrvCourse.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mSrvCourse.setAdapter(adapter);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11176, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
        // One options object is kept for the contact-teacher icon and reused, with its URL reset,
        // by every showDetail.
        loaderOptions = Injection.createAvatarOptions();
    }
    
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11180, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Drops the view references and click listeners; unbinding twice throws, so this pairs
        // with the single bind in initView.
        unbinder.unbind();
    }
    
    @Override
    public void subscribe() {
    }
    
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11179, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the course detail.
        presenter.subscribe();
    }
    
    @OnClick({R.id.img_back, R.id.tv_report, R.id.img_contact_teacher, R.id.tv_wrong_book})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11181, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.img_back) {
            activity.finish();
        } else if (viewId == R.id.tv_report) {
            Map<String, Object> map = new HashMap<>();
            // The report event is tracked before navigating, tagged as coming from the app.
            map.put("is_from", "APP");
            mTrackService.track("main_course_whole_report", map);
            MainCourseRouter.openStudyReport(courseId);
        } else if (viewId == R.id.img_contact_teacher) {
            // The mini program opens first, then contact_teacher is tracked with the course id as
            // class_id.
            launchMiniProgram();
            Map<String, Object> map = new HashMap<>();
            map.put("class_id", courseId);
            mTrackService.track("contact_teacher", map);
        } else if (viewId == R.id.tv_wrong_book) {
            // Opening the wrong-book page records no tracking event.
            MainCourseRouter.openWrongBook(courseId);
        }
    }
    
    @Override
    public void showDetail(MainCourseDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 11178, new Class[]{MainCourseDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        backgroundPic = detail.getBackground_pic();
        // Shows the list, with the same false flag that setLoadMoreEnabled passes when there is no
        // more to load.
        mSrvCourse.showList(false);
        bought = detail.isBought();
        courseId = detail.getId();
        adapter.setItems(detail.getMainCourseCoverList());
        mTvCourseTitle.setText(detail.getTitle());
        mTvCountCourse.setText(getString(R.string.module_maincourse_d_count_course, detail.getLessonCount()));
        
        // A null or empty teacher_button URL hides the contact icon; any other value shows it and
        // loads that URL as the icon image.
        if (TextUtils.isEmpty(detail.getTeacher_button())) {
            mImgContactTeacher.setVisibility(View.GONE);
        } else {
            mImgContactTeacher.setVisibility(View.VISIBLE);
            loaderOptions.setUrl(detail.getTeacher_button());
            // The default avatar shows while the icon loads and if it fails, reusing the shared
            // avatar options set up in onCreate.
            loaderOptions.setPlaceholderResId(R.drawable.img_default_avatar);
            loaderOptions.setErrorResId(R.drawable.img_default_avatar);
            ImageLoader.getInstance().load(mImgContactTeacher, loaderOptions);
            
        }
        // Stored for launchMiniProgram; a later contact-teacher click uses the latest detail's
        // values.
        routinePath = detail.getRoutine_path();
        miniProgramId = detail.getRoutine_mini_id();
        
        // Enabled here, after courseId has been set from the detail.
        mTvReport.setEnabled(true);
        // The background gets a fresh placeholder-options object, unlike the shared avatar options
        // used above.
        LoaderOptions backgroundOptions = Injection.createPlaceholderOptions();
        backgroundOptions.setUrl(detail.getBackground_pic());
        ImageLoader.getInstance().load(mImgBg, backgroundOptions);
    }
    
    @Override
    public void setLoadMoreEnabled(boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11183, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Passes hasMore straight through to the list; showDetail calls the same method with
        // false.
        mSrvCourse.showList(hasMore);
    }
}
