/*
 * Drives a light-course introduction screen: it loads the course's price packages, then the
 * purchase check state, and from that picks what the view shows (lesson info, a promotion, a group
 * booking list, an external URL, or navigation into the course). Repository calls run on the IO
 * scheduler and their results are handled on the main scheduler, and every subscription is added
 * to one CompositeDisposable so unsubscribe cancels all of them. Package lists, level lists, the
 * check result and the group booking detail are kept in fields that the view reads back through
 * the getters after it is told to show something. When a course has learning levels, packages are
 * reloaded once per level, and the view is updated only after every level has answered, which
 * receivedCount tracks.
 */
package com.fz.module.lightlesson.introduce;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.entity.GroupBookingDetailEntity;
import com.fz.module.lightlesson.data.entity.GroupBookingEntity;
import com.fz.module.lightlesson.data.entity.LearnLevelEntity;
import com.fz.module.lightlesson.data.entity.LessonCheckEntity;
import com.fz.module.lightlesson.data.entity.LightLessonPricePackageEntity;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LightLessonIntroducePresenter implements LightLessonIntroduceContract.Presenter {

    /**
     * Resolved from its route path when the constructor calls Router inject; it must be set before
     * a load finishes, because picking the display price calls isVip on it.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    /**
     * Used only by trackPurchaseBrowse to report the browse event.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    private BaseSchedulerProvider schedulerProvider;
    private LightLessonRepository repository;
    private LightLessonIntroduceContract.View view;

    /**
     * These lists are created once in the constructor, and only learnLevels is ever replaced (by
     * each levels response). The getters return these same instances, so the view sees later
     * clears and additions.
     */
    private List<GroupBookingEntity> groupBookings;
    /**
     * Holds the raw price, VIP price and days for each package, while choosePackages holds the
     * single display price picked for the current user.
     */
    private List<LightCoursePackage> coursePackages;
    private List<LearnLevelEntity> learnLevels;
    private List<LessonCheckEntity.LevelQuestion> levelQuestions;
    private List<ChoosePackageVH.Package> choosePackages;
    private GroupBookingDetailEntity groupBookingDetail;
    private LessonCheckEntity lessonCheck;
    private CompositeDisposable disposables;

    private String entryType;
    private String contentType;
    /**
     * Status of the last group-booking detail response; a value of 0 makes loadGroupBooking show
     * plain lesson info instead of the booking list.
     */
    private int groupBookingStatus;

    private String lightCourseId;

    /**
     * Counts per-level package responses that carried data since the last reset. The first one
     * clears both package lists, and a count equal to learnLevels.size() triggers the view update;
     * for example, with three levels, the third response with data shows the page.
     */
    private int receivedCount = 0;

    private String pageFrom;

    LightLessonIntroducePresenter(LightLessonIntroduceContract.View view, LightLessonRepository repository,
                                  BaseSchedulerProvider schedulerProvider, String lightCourseId, String entryType,
                                  String pageFrom) {
        groupBookings = new ArrayList<>();
        coursePackages = new ArrayList<>();
        learnLevels = new ArrayList<>();
        levelQuestions = new ArrayList<>();
        choosePackages = new ArrayList<>();
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.lightCourseId = lightCourseId;
        view.setPresenter(this);
        disposables = new CompositeDisposable();
        this.entryType = entryType;
        Router.getInstance().inject(this);
        this.pageFrom = pageFrom;
    }

    @Override
    public void subscribe() {
        // All screen state comes from loadCourse, so subscribing again reloads everything from the
        // package request onward.
        loadCourse();
    }

    @Override
    public void loadCourse() {
        // Without a course id, no request is made and the view goes straight to its error state.
        if (FZUtils.isNullOrEmpty(lightCourseId)) {
            view.showError();
            return;
        }
        view.showLoading();
        // Packages are fetched first and checkCourse is chained through flatMap, so both package
        // lists are filled before the check result decides what to show. Because of the observeOn
        // before flatMap, the lists are changed on the main scheduler.
        repository.getVipPackagesByCourse(lightCourseId)
                .observeOn(schedulerProvider.getMainScheduler())
                .flatMap(packageResponse -> {
                    // If the package data is null, the previous lists are kept and the course
                    // check still runs.
                    if (null != packageResponse.data) {
                        coursePackages.clear();
                        choosePackages.clear();
                        // Reset so that a later per-level load clears these course-wide packages
                        // on its first response instead of appending to them.
                        receivedCount = 0;
                        for (LightLessonPricePackageEntity entity : packageResponse.data) {
                            coursePackages.add(new LightCoursePackage(entity.id, entity.desc,
                                    entity.price, entity.vip_price, entity.isSelected(), entity.days));
                            // Display price priority: a non-empty promotion_price, then vip_price
                            // for VIP users, then the list price. For example, price "99",
                            // vip_price "79", an empty promotion_price and a VIP user give "79".
                            String price = entity.price;
                            if (!FZUtils.isNullOrEmpty(entity.promotion_price)) {
                                price = entity.promotion_price;
                            } else {
                                if (mUserService.isVip()) {
                                    price = entity.vip_price;
                                }
                            }
                            // The level id is empty because these packages belong to the whole
                            // course, not to one learning level.
                            choosePackages.add(new ChoosePackageVH.Package(entity.id,
                                    price, entity.price, entity.desc, entity.days + "节",
                                    entity.show_promotion_text, "", entity.isSelected()));
                        }
                    }
                    return repository.checkCourse(lightCourseId)
                            .subscribeOn(schedulerProvider.getIoScheduler());
                })
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<LessonCheckEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onDataReceived(Response<LessonCheckEntity> response) {
                        // Every branch below ends in exactly one kind of view call or in a further
                        // load, and that load makes the view call itself later.
                        lessonCheck = response.data;
                        contentType = lessonCheck.content_type;
                        // The promotion id goes into the browse event only when a promotion
                        // exists.
                        trackPurchaseBrowse(lessonCheck.promotion != null ? lessonCheck.promotion.id : null);
                        // An already-bought course stays on this page only when entryType is "1";
                        // any other entry jumps into the course with a fixed source label.
                        if (lessonCheck.isBuy()) {
                            if ("1".equals(entryType)) {
                                if (lessonCheck.promotion != null) {
                                    view.showPromotion(lessonCheck.promotion);
                                } else {
                                    // With exactly one package, it is passed along with the flag
                                    // set to true; otherwise the flag is false and no package is
                                    // given.
                                    if (coursePackages.size() == 1) {
                                        view.showLessonInfo(response.data, lessonCheck.isTryListen(),
                                                lessonCheck.isFreeBuy(), true, coursePackages.get(0));
                                    } else {
                                        view.showLessonInfo(response.data, lessonCheck.isTryListen(),
                                                lessonCheck.isFreeBuy(), false, null);
                                    }
                                }
                                // Checked after the page has been shown, so a renewed view closes
                                // right after it is filled.
                                if (view.isRenewed()) {
                                    view.close();
                                }
                            } else {
                                view.navigateToCourse(lightCourseId, "购买页");
                            }
                        } else {
                            // Not bought: the level questions are refreshed from this check, so
                            // isNeedTest reflects the latest response.
                            levelQuestions.clear();
                            if (!FZUtils.isEmpty(lessonCheck.level_questions)) {
                                levelQuestions.addAll(lessonCheck.level_questions);
                            }
                            if (lessonCheck.promotion != null) {
                                //判断是否有测一测的必要
                                if (FZUtils.isNotEmpty(levelQuestions)) {
                                    // Here showPromotion is not called directly. The promotion is
                                    // shown by loadPackagesForLevel after every level's packages
                                    // have arrived.
                                    repository.getLearnLevels(lightCourseId, "1")
                                            .subscribeOn(schedulerProvider.getIoScheduler())
                                            .observeOn(schedulerProvider.getMainScheduler())
                                            .subscribe(new ResponseObserver<Response<List<LearnLevelEntity>>>() {

                                                @Override
                                                public void onSubscribe(Disposable d) {
                                                    disposables.add(d);
                                                }

                                                @Override
                                                public void onDataReceived(Response<List<LearnLevelEntity>> levelsResponse) {
                                                    // Replaces the level list, then starts one package
                                                    // request per level. Their combined count against
                                                    // this list's size decides when the view updates.
                                                    learnLevels = levelsResponse.data;
                                                    for (LearnLevelEntity entity : learnLevels) {
                                                        loadPackagesForLevel(String.valueOf(entity.id));
                                                    }
                                                }
                                            });
                                } else {
                                    view.showPromotion(lessonCheck.promotion);
                                }
                            } else {
                                // When is_collage is 1, the collage URL is opened and no package
                                // or level state is used.
                                if (1 ==  lessonCheck.is_collage) {
                                    view.openUrl(lessonCheck.collage_url);
                                } else {
                                    // A collage_id other than "0" takes the group-booking path. In
                                    // both paths, content_type "2" loads learning levels before
                                    // anything is shown.
                                    String collageId = lessonCheck.collage_id;
                                    if (!"0".equals(collageId)) {
                                        if (("2").equals(lessonCheck.content_type)) {
                                            loadLevelsAndShow(response.data, true, collageId);
                                        } else {
                                            loadGroupBooking(collageId, lessonCheck.isTryListen());
                                        }
                                    } else {
                                        if (("2").equals(lessonCheck.content_type)) {
                                            loadLevelsAndShow(response.data, false, collageId);
                                        } else {
                                            // Same single-package rule as in the bought branch.
                                            if (coursePackages.size() == 1) {
                                                view.showLessonInfo(response.data, lessonCheck.isTryListen(),
                                                        lessonCheck.isFreeBuy(), true, coursePackages.get(0));
                                            } else {
                                                view.showLessonInfo(response.data, lessonCheck.isTryListen(),
                                                        lessonCheck.isFreeBuy(), false, null);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any failure in the package request or the course check ends in the error
                        // view.
                        view.showError();
                    }
                });
    }

    @Override
    public List<LearnLevelEntity> getChooseLevels() {
        // Mutates the shared level entities so that only the first one is marked chosen, resetting
        // any earlier choice; an empty list is returned unchanged.
        if (!learnLevels.isEmpty()) {
            for (int i = 0; i < learnLevels.size(); i++) {
                if (i == 0) {
                    learnLevels.get(i).choose = true;
                } else {
                    learnLevels.get(i).choose = false;
                }
            }
        }
        return learnLevels;
    }

    @Override
    public List<ChoosePackageVH.Package> getChoosePackages() {
        // Returns the live list, so it holds whatever the most recent package load put there.
        return choosePackages;
    }

    @Override
    public List<GroupBookingEntity> getGroupBookings() {
        return groupBookings;
    }

    @Override
    public List<LightCoursePackage> getCoursePackages() {
        return coursePackages;
    }

    @Override
    public List<LessonCheckEntity.LevelQuestion> getLevelQuestions() {
        return levelQuestions;
    }

    @Override
    public boolean isNeedTest() {
        // A test is needed only when the last course check carried level questions.
        return FZUtils.isNotEmpty(levelQuestions);
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public GroupBookingDetailEntity getGroupBookingDetail() {
        return groupBookingDetail;
    }

    @Override
    public LessonCheckEntity getLessonCheck() {
        return lessonCheck;
    }

    @Override
    public void unsubscribe() {
        // A disposed CompositeDisposable also disposes anything added later, so loads started
        // after this call are cancelled at once.
        disposables.dispose();
    }

    @Override
    public String getLightCourseId() {
        return lightCourseId;
    }

    private void loadGroupBooking(String collageId, boolean isTryListen) {
        // The detail request runs first, and the list request is chained on it, so the status and
        // detail are stored before the list observer reads them.
        repository.getGroupBookingDetail(collageId)
                .flatMap((Function<Response<GroupBookingDetailEntity>, SingleSource<Response<List<GroupBookingEntity>>>>)
                        detailResponse -> {
                            // Kept in fields because the list observer decides between lesson info
                            // and the booking list from the status, and getGroupBookingDetail
                            // exposes the detail.
                            groupBookingStatus = detailResponse.status;
                            groupBookingDetail = detailResponse.data;
                            return repository.getGroupBookingList(collageId, "10");
                        })
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<List<GroupBookingEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onDataReceived(Response<List<GroupBookingEntity>> listResponse) {
                        // A status of 0 ignores the fetched list and shows plain lesson info with
                        // the single-package rule.
                        if (groupBookingStatus == 0) {
                            if (coursePackages.size() == 1) {
                                view.showLessonInfo(lessonCheck, lessonCheck.isTryListen(), lessonCheck.isFreeBuy(), true,
                                        coursePackages.get(0));
                            } else {
                                view.showLessonInfo(lessonCheck, lessonCheck.isTryListen(), lessonCheck.isFreeBuy(), false,
                                        null);
                            }

                        } else {
                            // Cleared first, so repeated loads replace entries in groupBookings.
                            groupBookings.clear();
                            groupBookings.addAll(listResponse.data);
                            // The tryListen flag passed in by the caller is used here, not one
                            // read again from lessonCheck.
                            view.showGroupBooking(lessonCheck, isTryListen, listResponse.data, groupBookingDetail, collageId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error in either the detail or the list request shows the error view.
                        view.showError();
                    }
                });
    }

    /**
     * Called once per level. All responses add to the same two lists, and each display package
     * records its level id so the view can filter packages by level.
     */
    public void loadPackagesForLevel(String id) {
        repository.getVipPackages(lightCourseId, id)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<List<LightLessonPricePackageEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onDataReceived(Response<List<LightLessonPricePackageEntity>> response) {
                        // A response whose data is null is skipped and not counted.
                        if (null != response.data) {
                            if (receivedCount == 0) {
                                coursePackages.clear();
                                choosePackages.clear();
                            }
                            ++receivedCount;
                            for (LightLessonPricePackageEntity entity : response.data) {
                                coursePackages.add(new LightCoursePackage(entity.id, entity.desc, entity.price, entity.vip_price,
                                        entity.isSelected(), entity.days));
                                // Same price priority as in loadCourse: promotion price, then the
                                // VIP price for VIP users, then the list price.
                                String price = entity.price;
                                if (!FZUtils.isNullOrEmpty(entity.promotion_price)) {
                                    price = entity.promotion_price;
                                } else {
                                    if (mUserService.isVip()) {
                                        price = entity.vip_price;
                                    }
                                }
                                choosePackages.add(new ChoosePackageVH.Package(entity.id,
                                        price, entity.price, entity.desc, entity.days + "节",
                                        entity.show_promotion_text, id, entity.isSelected()));
                            }
                            // Only the response that brings the count up to the number of levels
                            // shows the page; earlier ones just add packages. At that point, a
                            // promotion wins over lesson info.
                            if (learnLevels.size() == receivedCount) {
                                if (lessonCheck.promotion != null) {
                                    view.showPromotion(lessonCheck.promotion);
                                } else {
                                    if (coursePackages.size() == 1) {
                                        view.showLessonInfo(lessonCheck, lessonCheck.isTryListen(),
                                                lessonCheck.isFreeBuy(), true, coursePackages.get(0));
                                    } else {
                                        view.showLessonInfo(lessonCheck, lessonCheck.isTryListen(),
                                                lessonCheck.isFreeBuy(), false, null);
                                    }
                                }
                            }
                        }

                    }
                });
    }

    /**
     * Loads the learning levels for content type "2". When a collage applies, it starts the group
     * booking load and the per-level package loads side by side; otherwise it either shows the
     * page at once or waits for the per-level packages.
     */
    private void loadLevelsAndShow(LessonCheckEntity lessonCheck, boolean isCollage, String collageId) {
        repository.getLearnLevels(lightCourseId, "1")
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<List<LearnLevelEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onDataReceived(Response<List<LearnLevelEntity>> response) {
                        if (isCollage) {
                            learnLevels = response.data;
                            // The group booking load and the per-level package loads run together,
                            // and each one calls the view when it completes.
                            loadGroupBooking(collageId, lessonCheck.isTryListen());
                            if (learnLevels.size() != 0) {
                                for (LearnLevelEntity entity : learnLevels) {
                                    loadPackagesForLevel(String.valueOf(entity.id));
                                }
                            }
                        } else {
                            learnLevels = response.data;
                            final int size = learnLevels.size();
                            // With no levels, no package request is made, so the course-wide
                            // packages from loadCourse are shown directly.
                            if (size == 0) {
                                if (coursePackages.size() == 1) {
                                    view.showLessonInfo(lessonCheck, lessonCheck.isTryListen(),
                                            lessonCheck.isFreeBuy(), true, coursePackages.get(0));
                                } else {
                                    view.showLessonInfo(lessonCheck, lessonCheck.isTryListen(),
                                            lessonCheck.isFreeBuy(), false, null);
                                }
                            } else {
                                for (LearnLevelEntity entity : learnLevels) {
                                    loadPackagesForLevel(String.valueOf(entity.id));
                                }
                            }
                        }
                    }
                });
    }

    private void trackPurchaseBrowse(String activityId) {
        // page_from and light_course_id are always sent, even when null; activity_id is added only
        // when it is non-empty.
        Map<String, Object> params = new HashMap<>();
        params.put("page_from", pageFrom);
        params.put("light_course_id", lightCourseId);
        if (!FZUtils.isNullOrEmpty(activityId)) {
            params.put("activity_id", activityId);
        }
        mTrackService.trackEvent("light_course_purchase_browse", params);
    }
}
