/*
 * Drives the light-lesson home screen: it fetches the user's candy total and then the course
 * detail, turns the detail into grouped lesson lists plus a course-introduction card, and hands
 * the result to the view, alongside tracking events and a grade-config fetch. Text fields from the
 * last detail response are cached so the introduction card can be rebuilt later from locally
 * stored progress. EventBus events either re-run the whole load or refresh only the introduction.
 * All requests go into one CompositeDisposable; unsubscribe disposes it and unregisters from
 * EventBus, pairing with the registration in the constructor.
 */
package com.fz.module.lightlesson.lessonHome;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.LightLessonRouter;
import com.fz.module.lightlesson.common.event.EventUpdateCourseIntroduce;
import com.fz.module.lightlesson.common.event.EventUpdateLessonMain;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.courseIntroduce.CourseIntroduce;
import com.fz.module.lightlesson.courseIntroduce.CourseIntroduceItem;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.lightlesson.data.source.local.LightLessonSp;
import com.fz.module.lightlesson.data.source.local.db.lightLesssonHome.CourseIntroduceDb;
import com.fz.module.lightlesson.lessonGradeSetting.data.GradeConfigEntity;
import com.fz.module.lightlesson.lessonHome.data.CandyEntity;
import com.fz.module.lightlesson.lessonHome.data.GroupEntity;
import com.fz.module.lightlesson.lessonMain.bean.FZClassTaskEntity;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonHomePresenter implements LessonHomeContract.Presenter {
    /**
     * These five values are copied from the latest course-detail response and read later by
     * fillIntroduce and the getters, so they stay null until the first successful load.
     */
    private String introduceVideo;
    private String introduceTeacher;
    private String introduceCashback;
    private String isQqm;
    private String pageFrom;

    /**
     * Static, so it is shared by every presenter instance; loadGradeConfig overwrites it only when
     * a config arrives, otherwise it keeps its previous value, starting at true.
     */
    public static boolean voiceMarkOpen = true;
    private String lenaringClassId;
    /**
     * page and offset are passed unchanged to every getCourseDetail call; offset starts at 0 and
     * page keeps the int default of 0.
     */
    private int page;
    private int offset;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    private String courseId;
    private CompositeDisposable disposables;
    private LessonHomeContract.View view;
    private LightLessonRepository repository;
    private BaseSchedulerProvider schedulerProvider;

    /**
     * Kept so a later introduction event can update the same object that was placed in the
     * introduction group, without rebuilding the list.
     */
    private LessonHomeLesson.LessonHomeIntroduce introduce;
    private CandyEntity candy;
    private String levelId;

    @Override
    public String getLevelName() {
        return levelName;
    }

    private String levelName;

    LessonHomePresenter(LessonHomeContract.View view, LightLessonRepository repository,
                        BaseSchedulerProvider schedulerProvider, String courseId,String levelId, String levelName, String pageFrom,String lenaringClassId) {
        this.disposables = new CompositeDisposable();
        this.offset = 0;
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.courseId = courseId;
        this.levelName = levelName;
        this.lenaringClassId = lenaringClassId;

        view.setPresenter(this);
        // The service fields must be injected here, before subscribe(), because
        // loadHomeDataForUser and trackBrowse call them.
        Router.getInstance().inject(this);
        // Registration is undone in unsubscribe(); without that call, the bus keeps referencing
        // this presenter.
        EventBus.getDefault().register(this);
        this.pageFrom = pageFrom;
    }

    private void trackBrowse() {
        Map<String, Object> map = new HashMap<>();
        map.put("page_from", pageFrom);
        map.put("light_course_id", courseId);
        mTrackService.track("light_course_list_browse", map);
    }

    @Override
    public void subscribe() {
        view.hideLoading();
        loadHomeDataForUser();
        trackBrowse();
        loadGradeConfig();
    }

    @Override
    public String getIntroduceTeacher() {
        return introduceTeacher;
    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    @Override
    public String getLearningClassId() {
        return lenaringClassId;
    }

    @Override
    public void onStatusChange(final String status, final String tag) {
        // A non-empty tag clears the stored learning-class id, so the response below supplies it
        // again from is_lenaring_class_id.
        if(!FZUtils.isNullOrEmpty(tag)){
            lenaringClassId = null;
        }
        repository.getTotalCandy()
                .flatMap(tResponse -> {
                    candy = tResponse.data;
                    return repository.getCourseDetail(courseId,0, status, page, offset, tag);
                })
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<FZClassTaskEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onDataReceived(Response<FZClassTaskEntity> taskResponse) {
                        FZClassTaskEntity data = taskResponse.data;
                        isQqm = data.is_qqm;
                        introduceVideo = data.introduce_video;
                        introduceTeacher = data.introduce_teacher;
                        introduceCashback= data.introduce_cashback;
                        levelName = data.level_name;
                        levelId = data.level_id;
                        if(FZUtils.isNullOrEmpty(lenaringClassId)){
                            lenaringClassId = data.is_lenaring_class_id;
                        }
                        // When the experience is closed, the view is finished and nothing more is
                        // built or shown.
                        if(!data.isExperienceOpen()){
                            // With no add-teacher URL the prepare page opens with an empty first
                            // argument; otherwise the URL text is shown as a toast.
                            if(FZUtils.isNullOrEmpty(data.add_teacher_url)){
                                LightLessonRouter.openPrepare("",data.course_id);
                            }else{
                                view.showToast(data.add_teacher_url);
                            }
                            view.finish();
                            return;
                        }

                        LessonHomeData.FormalCourseData formalCourseData = null;
                        // formalCourseData depends only on isShowBuyFormal, while the "format"
                        // group below depends only on the picture and URL being non-empty, so
                        // either can appear without the other.
                        if(data.isShowBuyFormal()){
                            formalCourseData = new LessonHomeData.FormalCourseData(data.getBuyFormalPic(),data.getBuyFormalUrl());
                        }
                        List<GroupEntity> bookList = new ArrayList<>();
                        if(!FZUtils.isNullOrEmpty(data.getBuyFormalPic())&&
                                !FZUtils.isNullOrEmpty(data.getBuyFormalUrl())){
                            GroupEntity buyFormalGroup = new GroupEntity();
                            buyFormalGroup.setTitle("format");
                            buyFormalGroup.setImageUrl(data.getBuyFormalPic());
                            buyFormalGroup.setJumpUrl(data.getBuyFormalUrl());
                            bookList.add(buyFormalGroup);
                        }
                        // Content type "1" yields one flat group of daily lessons, added only when
                        // day_list has entries; any other type yields one group per unit, and a
                        // unit with an empty list still adds an empty group.
                        if("1".equals(data.content_type)){
                            List<LessonHomeLesson> bookItemList = new ArrayList<>();
                            GroupEntity bookGroup1 = new GroupEntity();
                            bookGroup1.setTitle("今日课程");
                            bookGroup1.setId("");
                            List<FZClassTaskEntity.FZDayInfo> day_list =  data.day_list;
                            if(FZUtils.isNotEmpty(day_list)){
                                for(FZClassTaskEntity.FZDayInfo info : day_list){
                                    // Integer.parseInt throws NumberFormatException if
                                    // achieve_stars is null or not a plain integer.
                                    bookItemList.add(new LessonHomeLesson(FZUtils.normalizeTimestamp(info.create_time), info.alias, info.cover,
                                            info.title, info.id, Integer.parseInt(info.achieve_stars), info.isLock()));
                                }
                                bookGroup1.getItems().addAll(bookItemList);
                                bookList.add(bookGroup1);
                            }
                        }else if(FZUtils.isNotEmpty(data.unit_day_list)){
                            for(FZClassTaskEntity.FZLessonUnitInfo unitInfo : data.unit_day_list){
                                GroupEntity bookGroupItem = new GroupEntity();
                                bookGroupItem.setTitle(unitInfo.unit_name);//单元名称
                                bookGroupItem.setId(unitInfo.unit_id);//单元id
                                List<LessonHomeLesson> bookItemList = new ArrayList<>();
                                if(FZUtils.isNotEmpty(unitInfo.list)){
                                    for(FZClassTaskEntity.FZDayInfo info : unitInfo.list){
                                        bookItemList.add(new LessonHomeLesson(FZUtils.normalizeTimestamp(info.create_time), info.alias, info.cover,
                                                info.title, info.id, Integer.parseInt(info.achieve_stars), info.isLock()));
                                    }
                                    bookGroupItem.getItems().addAll(bookItemList);
                                }
                                bookList.add(bookGroupItem);
                            }
                        }

                        // The introduction group is always added last, with the optional
                        // add-teacher item before the introduction card.
                        GroupEntity bookGroup3 = new GroupEntity();
                        bookGroup3.setTitle("课程介绍");
                        bookGroup3.setId("");
                        if(data.getIsShowJoinTeacher()){
                            LessonHomeLesson.LessonAddTeacher item3 = new LessonHomeLesson.LessonAddTeacher();
                            bookGroup3.getItems().add(item3);
                        }
                        introduce = new LessonHomeLesson.LessonHomeIntroduce();
                        fillIntroduce(introduce);
                        bookGroup3.getItems().add(introduce);
                        bookList.add(bookGroup3);

                        // vip_days is passed twice, once as the raw string and once parsed with
                        // Integer.parseInt, so a non-numeric value throws here.
                        LessonHomeData lessonHomeData = new LessonHomeData(null, bookList, data.level_name,
                                courseId, data.total_days, data.grasp_sentence, data.grasp_vocabulary,
                                data.cumulative_minutes, data.achieve_stars, data.vip_days, data.min_punch_day, data.unlock_lessons,
                                data.total_lessons, "", data.getLevel(),data.surplus_lessons,
                                data.finish_courses,data.isExperienceClass(),data.isShowFloatButton(),data.sell_url,data.sell_icon,
                                Integer.parseInt(data.vip_days),data.isRenewal(),formalCourseData,data.content_type,
                                data.course_id,data.level_id,data.speaking_outputs,data.experience_open);
                        view.showLesson(lessonHomeData,candy);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, before the view is switched to its error
                        // state.
                        super.onError(e);
                        // The view's showLoading shows the error placeholder, the reverse of the
                        // hideLoading() call in subscribe(), which shows the loading one.
                        view.showLoading();
                    }
                });
    }

    @Override
    public void onCourseSelect(String behavior, String showLocation) {
        Map<String, Object> map = new HashMap<>();
        map.put("nterbehavior", behavior);
        map.put("show_location", showLocation);
        map.put("light_course_id", courseId);
        mTrackService.track("light_course_list_renewal_reminder", map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUpdateLessonMain event) {
        subscribe();
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUpdateCourseIntroduce event) {
        refreshIntroduce();
    }

    /**
     * Does nothing until a successful load has created introduce. Otherwise it recomputes the card
     * in place from stored progress and then calls view.showEmpty().
     */
    private void refreshIntroduce() {
        if (introduce == null) {
            return;
        }
        fillIntroduce(introduce);
        view.showEmpty();
    }

    private void loadHomeDataForUser() {
        // The stored level for this user and course becomes the status; passing a null tag keeps
        // the current learning-class id.
        String lessonLevel = LightLessonSp.getInstance().getLessonLevel(mUserService.getUid(),courseId);
        onStatusChange(lessonLevel, null);
    }

    @Override
    public void onLessonClick(String clickLocation) {
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", clickLocation);
        map.put("light_course_id", courseId);
        mTrackService.track("light_course_list_click", map);
    }

    private void fillIntroduce(LessonHomeLesson.LessonHomeIntroduce introduce) {
        // Reads the user's saved progress for this course; with no saved record, a new record
        // built from just the uid and course id is used instead.
        CourseIntroduceDb item = repository.getCourseIntroduce(mUserService.getUid(), courseId);
        if (item == null) {
            item = new CourseIntroduceDb(mUserService.getUid(),courseId);
        }
        // complete counts finished steps, from 0 to 3.
        int complete = 0;
        if (item.isVideoComplete()) {
            complete++;
        }
        if (item.isAddTeacherComplete()) {
            complete++;
        }
        if (item.isExplainComplete()) {
            complete++;
        }
        // The video step is never highlighted; teacher is highlighted only when neither video nor
        // teacher is done, explain only when neither teacher nor explain is done. Example: video
        // done alone gives complete 1, teacher not highlighted, explain highlighted.
        CourseIntroduce courseIntroduce =new CourseIntroduce(
                new CourseIntroduceItem.Video(item.isVideoComplete(), false,introduceVideo),
                new CourseIntroduceItem.Teacher(item.isAddTeacherComplete(), !item.isAddTeacherComplete() && !item.isVideoComplete(),introduceTeacher),
                new CourseIntroduceItem.Explain(item.isExplainComplete(), !item.isExplainComplete() && !item.isAddTeacherComplete(),introduceCashback), complete,courseId,isQqm);
        introduce.setIntroduce(courseIntroduce);

        // Any finished step gives 3 stars, so complete 1, 2 or 3 all map to 3 and only 0 stays 0.
        introduce.setStars(complete > 0 ? 3 : complete);
    }

    private void loadGradeConfig() {
        repository.getGradeConfig(courseId)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<GradeConfigEntity>>() {
                    // Errors are ignored on purpose, so voiceMarkOpen keeps whatever value it
                    // already had.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onDataReceived(Response<GradeConfigEntity> response) {
                        GradeConfigEntity data = response.data;
                        if(data!=null){
                            voiceMarkOpen = data.getVoiceMarkOpen();
                        }
                    }
                });
    }
}
