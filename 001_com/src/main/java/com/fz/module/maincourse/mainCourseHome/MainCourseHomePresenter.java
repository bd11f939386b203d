/*
 * Presents a course home screen. subscribe loads the course data and flattens it into an ordered
 * list of unit headers, with an optional questionnaire entry first, plus a per-unit map of lesson
 * rows. It then tells the view which units, lessons and extra entries to show. selectUnit and the
 * two EventBus handlers later change the shared selection, progress and list state, and
 * unsubscribe saves the selected unit for the next visit. submitSuggest sends unit feedback, first
 * encoding and uploading a recording when one is given. Because the constructor registers with
 * EventBus and initialises the dub service, unsubscribe must be called to dispose every chain,
 * unregister and release it.
 */
package com.fz.module.maincourse.mainCourseHome;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.dub.DubService;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.common.event.EventLessonComplete;
import com.fz.module.maincourse.common.event.EventQuestionnaireComplete;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.data.Response;
import com.fz.module.maincourse.data.ResponseObserver;
import com.fz.module.maincourse.data.entity.MainCourseHomeEntity;
import com.fz.module.maincourse.data.source.MainCourseRepository;
import com.fz.module.maincourse.data.source.local.MainCourseSp;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainCourseHomePresenter implements MainCourseHomeContract.Presenter {
    /**
     * Passed to every PatchProxy.proxy call below. When a call is reported as supported, the
     * method returns, or returns the proxy result, before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    MainCourseHomeContract.View view;
    MainCourseRepository repository;
    BaseSchedulerProvider schedulerProvider;
    /**
     * Every Disposable from the repository, encoder and upload chains is added here, so one
     * dispose call in unsubscribe cancels them all.
     */
    CompositeDisposable disposables;
    String mainCourseId;
    /**
     * Id of the unit whose lessons are shown, or null or empty while the questionnaire is
     * selected. It is filled from MainCourseSp when no id is passed in, and it is saved again in
     * unsubscribe.
     */
    private String selectedUnitId;

    /**
     * Ordered rows for showUnits. At most index 0 holds a Questionnaire and all other entries are
     * HomeUnit, which the casts in subscribe and the questionnaire event handler rely on.
     */
    private List<Object> items;
    /**
     * Maps a unit id to its lesson rows in display order, mixing HomeLesson and LessonOther. Only
     * units that passed the paid or try-listen filter get an entry.
     */
    private Map<String, List<Object>> lessonsByUnit;

    private DubService dubService;//配音
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    private boolean paid;//是否已购或SVIP已加入
    boolean feedbackComplete;//是否上传反馈
    /**
     * The order matters. The service fields are dereferenced at the end of this constructor, so
     * the inject call must fill mUserService before the last-unit lookup runs. The EventBus
     * registration made here is undone only in unsubscribe.
     */
    MainCourseHomePresenter(MainCourseHomeContract.View view, MainCourseRepository repository, BaseSchedulerProvider schedulerProvider, String mainCourseId, String selectedUnitId) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.mainCourseId = mainCourseId;
        this.selectedUnitId = selectedUnitId;

        disposables = new CompositeDisposable();
        items = new ArrayList<>();
        lessonsByUnit = new HashMap<>();

        this.view.setPresenter(this);
        EventBus.getDefault().register(this);
        dubService = DubService.Factory.getInstance().create();
        dubService.init();
        Router.getInstance().inject(this);

        // With no unit id passed in, the unit stored for this user and course is used. It may
        // still be empty, and then subscribe falls back to the first unit.
        if (FZUtils.isNullOrEmpty(this.selectedUnitId)) {
            this.selectedUnitId = MainCourseSp.getInstance().getLastUnit(mUserService.getUid(), mainCourseId);
        }
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12097, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.showLoading();
        // The fetch runs on the io scheduler and callbacks arrive on the main thread, so every
        // view call in this observer happens there.
        repository.getMainCourseHome(mainCourseId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<MainCourseHomeEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 12122, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }

                    @Override
                    public void onResponse(Response<MainCourseHomeEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12123, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        MainCourseHomeEntity data = response.data;
                        // SVIP membership counts as access only when the course allows SVIP
                        // joining and the user is SVIP.
                        boolean isSVipJoinClass = data.isSvipJoinClass() && mUserService.isSVip();
                        //体验课过期
                        if ("1".equals(data.type) && !data.isExperienceOpen()) {
                            // An expired trial course only hands the raw data to the view. No rows
                            // are built, paid stays false, and no browse event is tracked.
                            view.showHomeData(data);
                            return;
                        }

                        paid = data.isPay() || isSVipJoinClass;
                        // Added before any unit, so when shown the questionnaire is always index 0
                        // of items.
                        if (data.isShowQuestionnaire() && paid) {
                            items.add(new Questionnaire(data.questionnaire_url));
                        }

                        for (MainCourseHomeEntity.UnitEntity unitEntity : data.list) {
                            // Unpaid users see only units marked for trial listening. Skipped
                            // units get no header and no lessonsByUnit entry.
                            if (!paid && !unitEntity.isTryListen()) {
                                continue;
                            }
                            items.add(new HomeUnit(unitEntity.title, unitEntity.id, unitEntity.getCompleteProgress()));
                            List<Object> lessons = new ArrayList<>();
                            boolean showReport = false;
                            for (MainCourseHomeEntity.LessonEntity lessonEntity : unitEntity.lesson) {
                                lessons.add(new HomeLesson(lessonEntity.id, lessonEntity.unit_id, lessonEntity.title, lessonEntity.pic, lessonEntity.isComplete(), lessonEntity.type));
                                if (lessonEntity.isShowCourseReport()) {
                                    // A per-lesson report row (type 4) is placed straight after
                                    // the lesson it belongs to.
                                    lessons.add(new LessonOther(lessonEntity.course_report_title, 4, unitEntity.id, lessonEntity.lesson_package_id));
                                }
                                // This is overwritten on each lesson, so only the last lesson
                                // decides. For example, lessons with hide flags false and then
                                // true give false. An empty lesson list leaves it false.
                                showReport = !lessonEntity.isHideReport();
                            }
                            if (showReport && paid) {
                                // The unit-level report row (type 3) goes after all lessons, and
                                // before the feedback row below.
                                lessons.add(new LessonOther(3, unitEntity.id));
                            }
                            if (unitEntity.isShowFeedback() && paid) {
                                // This is overwritten for each unit that shows feedback, so the
                                // last such unit in the list sets the flag that isFeedbackComplete
                                // returns.
                                feedbackComplete = unitEntity.isFeedbackComplete();
                                lessons.add(new LessonOther(1, unitEntity.id));
                            }
                            lessonsByUnit.put(unitEntity.id, lessons);
                        }

                        if (paid) {
                            view.showContactTeacher(data.teacher_button,data.routine_mini_id,data.routine_path);//老师按钮
                            view.enableExtraEntries();
                        }

                        view.showBackground(data.background_pic);
                        view.setLessonCount(data.total_lesson_num);

                        if (!items.isEmpty()) {
                            // With a questionnaire first, the questionnaire is shown instead of
                            // lessons. The empty id given to updateSelection selects the
                            // questionnaire and deselects every unit.
                            if (items.get(0) instanceof Questionnaire) {
                                view.showQuestionnaire((Questionnaire) items.get(0));
                                updateSelection("");
                            } else {
                                // A remembered unit is honoured only for paid users. Otherwise the
                                // first unit is selected. A remembered id with no lessons also
                                // falls back to the first unit.
                                if (paid && !FZUtils.isNullOrEmpty(selectedUnitId) && lessonsByUnit.containsKey(selectedUnitId)) {
                                    view.showLessons(lessonsByUnit.get(selectedUnitId));
                                } else {
                                    // getSubtitle is used as the unit id here and in findUnit and
                                    // updateSelection, so the first unit becomes the selection
                                    // that unsubscribe will save.
                                    selectedUnitId = ((HomeUnit) items.get(0)).getSubtitle();
                                    view.showLessons(lessonsByUnit.get(selectedUnitId));
                                }
                                updateSelection(selectedUnitId);
                            }
                            // Units are pushed after updateSelection so the view receives the new
                            // selected flags.
                            view.showUnits(items);
                        } else {
                            // Reached when no questionnaire applies and every unit was filtered
                            // out, for example an unpaid user with no trial units.
                            view.showEmpty();
                        }
                        //埋点
                        Map<String, Object> map = new HashMap<>();
                        // The browse event is sent for both a populated and an empty list, but not
                        // on the expired-trial path that returned early.
                        map.put("course_name", data.title);
                        mTrackService.trackEvent("course_browse", map);

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 12124, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        // Any failure of the fetch or of the response handling reaches the view as
                        // a single error state, after the base observer's handling.
                        view.showError();
                    }
                });
    }

    @Override
    public void onAddWechatClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12096, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Both the result and any error are ignored. The subscription is kept only so unsubscribe
        // can cancel a pending request.
        repository.joinCommunity(mainCourseId, "2")
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResponse(Response response) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 12121, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }

                });
    }

    @Override
    public String getMainCourseId() {
        return mainCourseId;
    }

    @Override
    public boolean isFeedbackComplete() {
        return feedbackComplete;
    }

    @Override
    public boolean isPaid() {
        return paid;
    }

    /**
     * Recomputes the selected unit's progress after a lesson finishes. The selected flag of a
     * HomeLesson serves as its done marker, so progress is done * 100 / count with integer
     * division. For example, 5 lessons with 2 marked give 40, and 1 of 3 gives 33.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLessonComplete event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 12101, new Class[]{EventLessonComplete.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the selected unit is searched. If the finished lesson belongs to another unit,
        // nothing gets marked but that unit's progress is still recomputed and shown.
        List<Object> lessons = lessonsByUnit.get(selectedUnitId);
        int count = 0;
        int done = 0;
        if (lessons != null) {
            for (Object item : lessons) {
                if (!(item instanceof HomeLesson)) {
                    continue;
                }
                HomeLesson lesson = (HomeLesson) item;
                count++;
                // A lesson matches when the event's lesson id ends with the lesson's id, not only
                // when the two are equal.
                if (event.getLessonId().endsWith(lesson.getId())) {
                    lesson.setSelected(true);
                }
                if (lesson.isSelected()) {
                    done++;
                }
            }
            view.showLessons(lessons);
        }

        HomeUnit unit = findUnit(selectedUnitId);
        // count is zero when the unit has no HomeLesson rows or no entry, which guards the
        // division. unit is null when the selected id is empty or not among items.
        if (unit != null && count != 0) {
            unit.setProgress(done * 100 / count);
            FZLogger.d("unit progress = " + unit.getProgress());
            view.showUnits(items);
        }
    }

    /**
     * An empty id keeps the previous selectedUnitId and the lessons on screen, yet updateSelection
     * with it selects the questionnaire and clears every unit flag. A non-empty id without an
     * entry in lessonsByUnit passes null to showLessons.
     */
    @Override
    public void selectUnit(String unitId) {
        if (PatchProxy.proxy(new Object[]{unitId}, this, changeQuickRedirect, false, 12094, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!FZUtils.isNullOrEmpty(unitId)) {
            selectedUnitId = unitId;
            view.showLessons(lessonsByUnit.get(unitId));
        }
        updateSelection(unitId);
        view.showUnits(items);
    }

    /**
     * Releases everything the constructor set up. After dispose, the CompositeDisposable disposes
     * any Disposable added later at once, so this presenter cannot load again. The saved unit may
     * be empty when the questionnaire was selected.
     */
    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12098, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        disposables.dispose();
        EventBus.getDefault().unregister(this);
        dubService.release();
        MainCourseSp.getInstance().saveLastUnit(mUserService.getUid(), mainCourseId, selectedUnitId);
    }

    /**
     * Linear search of items by unit id, skipping the questionnaire. Returns null for an empty
     * list or when no unit matches.
     */
    private HomeUnit findUnit(String id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 12100, new Class[]{String.class}, HomeUnit.class);
        if (proxyResult.isSupported) {
            return (HomeUnit) proxyResult.result;
        }
        if (!FZUtils.isEmpty(items)) {
            for (Object item : items) {
                if (item instanceof HomeUnit && ((HomeUnit) item).getSubtitle().equals(id)) {
                    return (HomeUnit) item;
                }
            }
        }
        return null;
    }

    /**
     * Exactly one kind of row ends up selected. A null or empty id selects the questionnaire and
     * clears all units. Any other id clears the questionnaire and selects each unit whose id
     * equals it. For example, "u2" with units u1 and u2 gives u1 false and u2 true.
     */
    private void updateSelection(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 12099, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!FZUtils.isEmpty(items)) {
            for (Object item : items) {
                if (item instanceof Questionnaire) {
                    ((Questionnaire) item).setSelected(FZUtils.isNullOrEmpty(id));
                } else if (item instanceof HomeUnit) {
                    HomeUnit unit = (HomeUnit) item;
                    unit.setSelected(unit.getSubtitle().equals(id) && !FZUtils.isNullOrEmpty(id));
                }
            }
        }
    }

    /**
     * Two paths end in the same submitFeedback call and tracking event. With no recording path,
     * the feedback is sent at once with an empty audio key. Otherwise the recording is encoded to
     * aac, the file is uploaded under a generated key, and only the upload's completion submits
     * the feedback with that key. Failures on either path only send the event with is_success
     * false.
     */
    @Override
    public void submitSuggest(String unitId, SuggestDialog.SubmitSuggest submitSuggest) {
        if (PatchProxy.proxy(new Object[]{unitId, submitSuggest}, this, changeQuickRedirect, false, 12095, new Class[]{String.class, SuggestDialog.SubmitSuggest.class}, Void.TYPE).isSupported) {
            return;
        }

        view.showWaitDialog();
        if (FZUtils.isNullOrEmpty(submitSuggest.getPath())) {
            repository.submitFeedback(mainCourseId, unitId, submitSuggest.getLearnEffect(),
                    submitSuggest.getTeacherStyle(), submitSuggest.getFeatureExperience(), submitSuggest.getContent(), "")
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(new ResponseObserver<Response>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 12105, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            disposables.add(d);
                        }

                        @Override
                        public void onResponse(Response response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12106, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            view.onSubmitSuccess();
                            // Marks feedback done for this presenter regardless of which unit the
                            // feedback came from.
                            feedbackComplete = true;
                            Map<String, Object> map = new HashMap();
                            map.put("is_success", true);
                            mTrackService.trackEvent("evaluation_suggestions_submit", map);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 12107, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onError(e);
                            Map<String, Object> map = new HashMap();
                            map.put("is_success", false);
                            mTrackService.trackEvent("evaluation_suggestions_submit", map);
                        }
                    });
            return;
        }

        //录音转为aac并上传后，再提交反馈
        String convertAac = submitSuggest.getPath().replace("pcm", "aac");
        // The aac path above replaces every "pcm" in the recording path, so rec.pcm becomes
        // rec.aac. The encoder writes to that path and the uploader reads from it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The key is a yyyy-MM-dd folder, the path separator, the current millis and the uid
        // joined with no separator. It is computed once so the upload and the later submission use
        // the same value.
        String key = sdf.format(new Date()) + File.separator + System.currentTimeMillis() + mUserService.getUid();

        // The upload starts only in this observer's onComplete, after encoding has finished.
        // Encoder items and errors never reach the view.
        dubService.encodePcmToAac(submitSuggest.getPath(), convertAac, 16000, 64000, 1)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new Observer<String>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12110, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Wraps the callback-based upload so its result flows through Rx. The
                        // completion handler emits the key and completes on success, or emits an
                        // error carrying info.error.
                        Observable.create(new ObservableOnSubscribe<String>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void subscribe(ObservableEmitter<String> e) {
                                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 12119, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                UploadManager uploadManager = new UploadManager();

                                // The options carry a progress handler that does nothing and a
                                // cancellation signal that always returns false, so disposing this
                                // chain does not cancel an upload already started.
                                UploadOptions uploadOptions = new UploadOptions(null, null, false,
                                        new UpProgressHandler() {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            @Override
                                            public void progress(String key, double percent) {
                                            }
                                        }, new UpCancellationSignal() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public boolean isCancelled() {
                                        return false;
                                    }
                                });
                                // Uploads the aac file under the generated key, using the user's
                                // signature as the upload token.
                                uploadManager.put(convertAac, key, mUserService.getSignature(), new UpCompletionHandler() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        if (PatchProxy.proxy(new Object[]{key, info, response}, this, changeQuickRedirect, false, 12120, new Class[]{String.class, ResponseInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        if (info.isOK()) {
                                            e.onNext(key);
                                            e.onComplete();
                                        } else {
                                            e.onError(new Throwable(info.error));
                                        }
                                    }
                                }, uploadOptions);
                            }
                        })
                                .subscribeOn(schedulerProvider.io())
                                .observeOn(schedulerProvider.mainThread())
                                .subscribe(new Observer<String>() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 12112, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        disposables.add(d);
                                    }

                                    @Override
                                    public void onNext(String objectKey) {
                                        if (PatchProxy.proxy(new Object[]{objectKey}, this, changeQuickRedirect, false, 12115, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                            return;
                                        }

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 12113, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        Map<String, Object> map = new HashMap();
                                        map.put("is_success", false);
                                        mTrackService.trackEvent("evaluation_suggestions_submit", map);
                                    }

                                    @Override
                                    public void onComplete() {
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12114, new Class[0], Void.TYPE).isSupported) {
                                            return;
                                        }
                                        // The uploaded object key is sent with the feedback so the
                                        // server can link the recording. The other fields are the
                                        // same as on the no-recording path.
                                        repository.submitFeedback(mainCourseId, unitId, submitSuggest.getLearnEffect(),
                                                submitSuggest.getTeacherStyle(), submitSuggest.getFeatureExperience(), submitSuggest.getContent(),
                                                key)
                                                .subscribeOn(schedulerProvider.io())
                                                .observeOn(schedulerProvider.mainThread())
                                                .subscribe(new ResponseObserver<Response>() {
                                                    public static ChangeQuickRedirect changeQuickRedirect;

                                                    @Override
                                                    public void onResponse(Response response) {
                                                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12117, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                                            return;
                                                        }
                                                        view.onSubmitSuccess();
                                                        feedbackComplete = true;
                                                        Map<String, Object> map = new HashMap();
                                                        map.put("is_success", true);
                                                        mTrackService.trackEvent("evaluation_suggestions_submit", map);
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 12118, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                                            return;
                                                        }
                                                        super.onError(e);
                                                        Map<String, Object> map = new HashMap();
                                                        map.put("is_success", false);
                                                        mTrackService.trackEvent("evaluation_suggestions_submit", map);
                                                    }

                                                    @Override
                                                    public void onSubscribe(Disposable d) {
                                                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 12116, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                                            return;
                                                        }
                                                        disposables.add(d);
                                                    }

                                                });
                                    }
                                });
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 12108, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 12111, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 12109, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        Map<String, Object> map = new HashMap();
                        map.put("is_success", false);
                        mTrackService.trackEvent("evaluation_suggestions_submit", map);
                    }
                });
    }

    /**
     * Drops the questionnaire row once it is done, then restores a unit selection. If none is
     * remembered, the first remaining unit is chosen. Its lessons are shown if an entry exists,
     * and the flags and list are refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventQuestionnaireComplete event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 12102, new Class[]{EventQuestionnaireComplete.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!items.isEmpty() && items.get(0) instanceof Questionnaire) {
            items.remove(0);
            if (FZUtils.isNullOrEmpty(selectedUnitId) && !items.isEmpty()) {
                // After removing index 0 every remaining row is a HomeUnit, which this cast relies
                // on.
                selectedUnitId = ((HomeUnit) items.get(0)).getSubtitle();
            }
            List<Object> lessons = lessonsByUnit.get(selectedUnitId);
            if (lessons != null) {
                view.showLessons(lessons);
            }
            updateSelection(selectedUnitId);
            view.showUnits(items);
        }
        // The submit event is tracked even when no questionnaire row was present.
        mTrackService.track("questionnaire_submit");
    }
}
