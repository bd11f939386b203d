/*
 * Drives the main-course introduction screen. subscribe fetches the course's price packages and
 * then its detail, and decides whether the view opens the full course, opens a URL, shows the
 * group-buying layout or shows the plain introduction. For group-buying courses, a second chain
 * loads the group-buy detail and then the open groups before rendering. Results are kept in fields
 * that the getters expose to callers. Every subscription joins one CompositeDisposable that
 * unsubscribe disposes, and network results are handled on the provider's main-thread scheduler.
 */
package com.fz.module.maincourse.introduce;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.common.MainCourseUtil;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.courseDetail.MainCourseCover;
import com.fz.module.maincourse.courseDetail.MainCourseDetail;
import com.fz.module.maincourse.data.Response;
import com.fz.module.maincourse.data.ResponseObserver;
import com.fz.module.maincourse.data.entity.GroupBookingDetailEntity;
import com.fz.module.maincourse.data.entity.GroupBookingEntity;
import com.fz.module.maincourse.data.entity.MainCoursePackageEntity;
import com.fz.module.maincourse.data.source.MainCourseRepository;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tracking and user services are read only inside response callbacks, so the injection in the
 * constructor must fill them before any response arrives.
 */
public class MainCourseIntroducePresenter implements MainCourseIntroduceContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    private MainCourseIntroduceContract.View view;
    private MainCourseRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private String courseType;
    /**
     * Null until the detail response arrives, so getCourseDetail returns null before then.
     */
    private MainCourseDetail courseDetail;
    private String courseId;
    /**
     * Refilled on each package response that has data; a response with null data keeps the
     * previous contents.
     */
    private List<MainCoursePackage> packages = new ArrayList<>();
    /**
     * Filled only on the group-buy path, and only when the group-buy detail status is nonzero.
     */
    private List<GroupBookingEntity> groupBookings = new ArrayList<>();
    private GroupBookingDetailEntity groupBookingDetail;
    /**
     * Status of the group-buy detail response: 0 sends the screen to the direct-purchase layout,
     * and any other value sends it to the group layout.
     */
    private int groupBookingStatus;

    private CompositeDisposable disposables;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    MainCourseIntroducePresenter(MainCourseIntroduceContract.View view, MainCourseRepository repository,
                                 BaseSchedulerProvider schedulerProvider, String courseId, String type) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.courseId = courseId;
        // The view is told about the presenter before disposables exists, so calling subscribe
        // from inside setPresenter would fail with a NullPointerException in onSubscribe.
        this.view.setPresenter(this);
        this.courseType = type;

        disposables = new CompositeDisposable();
        Router.getInstance().inject(this);
    }

    @Override
    public void subscribe() {
        // Robust patch check: when it is supported, the patched implementation replaces the whole
        // method body; the same pattern guards every method below.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11429, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty id shows the error state without making any request.
        if (FZUtils.isNullOrEmpty(courseId)) {
            view.showError();
            return;
        }
        view.showLoading();
        // The detail request is chained after the packages through flatMap, so it only starts once
        // the packages succeed; a failure in either request reaches onError.
        repository.getCoursePackages(courseId).flatMap(new Function() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public SingleSource<Response<MainCourseDetail>> loadDetailAfterPackages(Response<List<MainCoursePackageEntity>> response) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11440, new Class[]{Response.class}, SingleSource.class);
                if (result.isSupported) {
                    return (SingleSource) result.result;
                }
                // Null package data leaves the list untouched but still goes on to load the
                // detail.
                if (response.data != null) {
                    packages.clear();
                    for (MainCoursePackageEntity packageEntity : response.data) {
                        packages.add(new MainCoursePackage(packageEntity.id, packageEntity.desc, packageEntity.price, packageEntity.vip_price, packageEntity.isSelected()));
                    }
                }
                return repository.getMainCourseDetail(courseId);
            }

            @Override
            public Object apply(Object obj) throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 11441, new Class[]{Object.class}, Object.class);
                if (result.isSupported) {
                    return result.result;
                }
                return loadDetailAfterPackages((Response<List<MainCoursePackageEntity>>) obj);
            }

        }).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(new ResponseObserver<Response<MainCourseDetail>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(Response<MainCourseDetail> mainCourseDetailResponse) {
                if (PatchProxy.proxy(new Object[]{mainCourseDetailResponse}, this, changeQuickRedirect, false, 11438, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Stored before branching, because trackIntroductionView and the group-buy
                // callbacks read this field instead of the response.
                courseDetail = mainCourseDetailResponse.data;
                if (courseDetail.isBuy()) {
                    view.openCourseDetail(courseDetail);
                    return;
                }

                if (mUserService.isSVip() && courseDetail.isSvipFreeJoin()) {
                    view.openCourseDetail(courseDetail);
                    return;
                }

                // Compared as a string, so null or any value other than "1" falls through.
                if ("1".equals(courseDetail.is_collage)) {
                    view.openCompatUrl(courseDetail.collage_url);
                    return;
                }

                String collageId = courseDetail.collage_id;
                // 团购主课
                if (!"0".equals(collageId)) {
                    boolean tryToSee = false;
                    if (courseDetail.getMainCourseCoverList() != null) {
                        tryToSee = hasTryToSee(courseDetail.getMainCourseCoverList());
                    } else {
                        // A null cover list is replaced with an empty one, so the view never gets
                        // null, and tryToSee stays false.
                        courseDetail.setMainCourseCoverList(new ArrayList<MainCourseCover>());
                    }
                    // Tracking and rendering wait until the group data arrives.
                    loadGroupBuying(collageId, tryToSee);
                } else {
                    // The exposure event fires before rendering and only on this direct path; the
                    // group path tracks inside loadGroupBuying.
                    trackIntroductionView();
                    boolean tryToSee = false;
                    if (courseDetail.getMainCourseCoverList() != null) {
                        tryToSee = hasTryToSee(courseDetail.getMainCourseCoverList());
                    } else {
                        courseDetail.setMainCourseCoverList(new ArrayList<MainCourseCover>());
                    }
                    view.showCourseDetail(mainCourseDetailResponse.data, tryToSee);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 11439, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onError(e);
                // Any failure in the chain, including a failed package request, ends in the error
                // state.
                view.showError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 11437, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Kept so that unsubscribe cancels a request still in flight.
                disposables.add(d);
            }
        });
    }

    @Override
    public MainCourseDetail getCourseDetail() {
        return courseDetail;
    }

    @Override
    public List<GroupBookingEntity> getGroupBookings() {
        return groupBookings;
    }

    @Override
    public List<MainCoursePackage> getPackages() {
        return packages;
    }

    @Override
    public GroupBookingDetailEntity getGroupBookingDetail() {
        return groupBookingDetail;
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11432, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // A disposed CompositeDisposable disposes anything added later at once, so calling
        // subscribe after this cancels its own request immediately.
        disposables.dispose();
    }

    //主课介绍页曝光
    private void trackIntroductionView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11430, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Requires courseDetail to be set; it is called only after onResponse assigns it.
        Map<String, Object> params = new HashMap<>();
        params.put("course_id", courseDetail.getId());
        params.put("course_name", courseDetail.getTitle());
        params.put("course_type", courseType);
        params.put("types_of_sale", "直接购买");
        mTrackService.track("main_course_Introduction", params);
    }

    /**
     * Returns true at the first cover marked as try-to-see, and false for an empty list. For
     * example, covers [false, true, false] stop at the second cover and return true.
     */
    boolean hasTryToSee(List<MainCourseCover> coverList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{coverList}, this, changeQuickRedirect, false, 11433, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean tryToSee = false;
        for (MainCourseCover cover : coverList) {
            tryToSee = cover.isTryToSee();
            if (tryToSee) {
                break;
            }
        }
        return tryToSee;
    }

    /**
     * The tryToSee argument is computed from the cover list before the group data loads, and it is
     * used only on the nonzero-status path.
     */
    private void loadGroupBuying(final String collageId, final boolean tryToSee) {
        if (PatchProxy.proxy(new Object[]{collageId, new Byte(tryToSee ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11431, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        repository.getGroupBookingDetail(collageId).flatMap(new Function() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public SingleSource<Response<List<GroupBookingEntity>>> loadGroupBookings(Response<GroupBookingDetailEntity> response) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11445, new Class[]{Response.class}, SingleSource.class);
                if (result.isSupported) {
                    return (SingleSource) result.result;
                }
                // Both values are stored in fields because the next stage's observer reads them;
                // they are set before the group list is requested.
                groupBookingStatus = response.status;
                groupBookingDetail = response.data;
                // The group list is requested for the same collageId, with the literal "10" passed
                // as its second argument.
                return repository.getGroupBookings(collageId, "10");
            }

            @Override
            public Object apply(Object obj) throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 11446, new Class[]{Object.class}, Object.class);
                if (result.isSupported) {
                    return result.result;
                }
                return loadGroupBookings((Response<GroupBookingDetailEntity>) obj);
            }

        }).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(new ResponseObserver<Response<List<GroupBookingEntity>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(Response<List<GroupBookingEntity>> listResponse) {
                if (PatchProxy.proxy(new Object[]{listResponse}, this, changeQuickRedirect, false, 11443, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Status 0 ignores the loaded group list and renders the course as a direct
                // purchase, with the same event fields as trackIntroductionView.
                if (groupBookingStatus == 0) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("course_id", courseDetail.getId());
                    params.put("course_name", courseDetail.getTitle());
                    params.put("course_type", courseType);
                    params.put("types_of_sale", "直接购买");
                    mTrackService.track("main_course_Introduction", params);
                    boolean isTryToSee = false;
                    if (courseDetail.getMainCourseCoverList() != null) {
                        // subscribe has already replaced a null cover list with an empty one, so
                        // this normally gives the same answer as the captured tryToSee.
                        isTryToSee = hasTryToSee(courseDetail.getMainCourseCoverList());
                    } else {
                        courseDetail.setMainCourseCoverList(new ArrayList<MainCourseCover>());
                    }
                    view.showCourseDetail(courseDetail, isTryToSee);
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("course_id", courseDetail.getId());
                    params.put("course_name", courseDetail.getTitle());
                    params.put("course_type", courseType);
                    params.put("types_of_sale", "团购");
                    // The group price, group size and valid duration are added only for a group
                    // sale.
                    params.put("cluster_price", groupBookingDetail.amount);
                    params.put("cluster_number", groupBookingDetail.people);
                    // valid_time is parsed as a long before formatting, and a non-numeric value
                    // throws NumberFormatException inside this callback.
                    params.put("cluster_time", MainCourseUtil.formatDuration(Long.parseLong(groupBookingDetail.valid_time)));
                    mTrackService.track("main_course_Introduction", params);
                    // Appended so that getGroupBookings returns the groups the view was given.
                    groupBookings.addAll(listResponse.data);

                    // collageId is passed through so the view can tie its actions to this
                    // group-buy.
                    view.showGroupCourse(courseDetail, tryToSee, listResponse.data, groupBookingDetail, collageId);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 11444, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onError(e);
                // A failure in the group-buy detail request or in the group list request replaces
                // the screen with the error state.
                view.showError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 11442, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Joins the same container as the detail request, so one unsubscribe cancels both
                // chains.
                disposables.add(d);
            }
        });
    }

}
