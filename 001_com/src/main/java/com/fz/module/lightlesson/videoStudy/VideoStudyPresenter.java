/*
 * Loads a lesson's video data on the IO scheduler and hands it to the view on the main scheduler,
 * along with the saved playback position from the local lesson-detail record. It parses the
 * interactive exercises into a SparseArray keyed by time, and showExerciseAt matches those keys
 * against whole seconds of playback. Playback progress is written back to the same local record,
 * and watched time is reported in whole minutes. Saving progress and reporting learn time are both
 * skipped for try-listen sessions. The presenter also tracks a candy count that callers set, read
 * and add to.
 */
package com.fz.module.lightlesson.videoStudy;

import android.util.SparseArray;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.common.event.EventLessonComplete;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.entity.VideoStudyDataEntity;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.lightlesson.data.source.local.db.lightLessonDetail.LightLessonDetailDb;
import com.fz.module.lightlesson.videoStudy.videoExercise.BaseVideoExercise;
import com.fz.module.lightlesson.videoStudy.videoExercise.VideoChooseExercise;
import com.fz.module.lightlesson.videoStudy.videoExercise.VideoFollowExercise;
import com.fz.module.lightlesson.videoStudy.videoExercise.VideoPicExercise;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoStudyPresenter implements VideoStudyContract.Presenter {
    private static final String TAG = VideoStudyPresenter.class.getSimpleName();
    private VideoStudyContract.View view;
    private LightLessonRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private String lessonId;
    private String courseId;
    private String lessonDetailId;

    private boolean tryListen;

    private CompositeDisposable disposables;
    /**
     * Starts as an empty array, so getExercises and showExerciseAt work before data arrives;
     * subscribe replaces it once the data is parsed.
     */
    private SparseArray<BaseVideoExercise> exercises = new SparseArray<>();
    private int candyCount = 0;

    /**
     * Both services are filled by Router.getInstance().inject(this) at the end of the constructor,
     * and mUserService supplies the uid for the local detail lookups.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    /**
     * Holds the exercise found at the last polled second, or null, so that showExerciseAt shows
     * each exercise only once per stay.
     */
    private BaseVideoExercise currentExercise;

    VideoStudyPresenter(VideoStudyContract.View view,
                        LightLessonRepository repository,
                        BaseSchedulerProvider schedulerProvider,
                        String courseId,
                        String lessonId,
                        String lessonDetailId,
                        boolean tryListen) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.lessonId = lessonId;
        this.courseId = courseId;
        this.lessonDetailId = lessonDetailId;
        this.tryListen = tryListen;
        disposables = new CompositeDisposable();
        // Registers this presenter with the view, which is how the view reaches it; the activity
        // keeps no reference of its own.
        this.view.setPresenter(this);

        Router.getInstance().inject(this);
    }

    @Override
    public void subscribe() {
        view.hideLoading();
        // The third argument, 2, is passed to the repository unchanged.
        repository.getVideoStudyData(courseId, lessonId, 2)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<VideoStudyDataEntity>>() {
                    @Override
                    public void onDataReceived(Response<VideoStudyDataEntity> data) {
                        VideoStudyDataEntity result = data.data;
                        LightLessonDetailDb detail = repository.getLightLessonDetail(mUserService.getUid(), courseId, lessonDetailId);
                        // With no local record for this uid, course and lesson detail, playback
                        // starts at 0.
                        int stopPosition = detail != null ? detail.getVideoPosition() : 0;
                        VideoStudyData videoStudyData = new VideoStudyData(result.video, result.title, result.double_subtitle_file, stopPosition);
                        view.showData(videoStudyData);
                        exercises = parseExercises(result.interactive_list);
                        // The mode control is shown only when at least one exercise survived
                        // parsing.
                        view.setModeVisible(exercises.size() > 0);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription lets unsubscribe cancel this request; once the
                        // composite is disposed, anything added later is disposed at once.
                        disposables.add(d);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showLoading();
                    }
                });
    }

    @Override
    public void reportDuration(int duration) {
        if (!tryListen) {
            // Converts milliseconds to whole minutes with truncating integer division, then raises
            // zero to 1. For example, 150000 becomes 150 and then 2, while 30000 becomes 30, then
            // 0, then 1.
            duration /= 1000;
            duration /= 60;
            if (duration <= 0) {
                duration = 1;
            }
            final int finalDuration = duration;
            repository.reportLearnTime(courseId, lessonId, duration)
                    .subscribeOn(schedulerProvider.getIoScheduler())
                    .observeOn(schedulerProvider.getMainScheduler())
                    .subscribe(new ResponseObserver<Response>() {
                        @Override
                        public void onDataReceived(Response data) {
                            FZLogger.d("视频时长上报成功 " + finalDuration + "min");
                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                    });
        }
    }

    @Override
    public SparseArray<BaseVideoExercise> getExercises() {
        return exercises;
    }

    @Override
    public int setCandyCount(int candyCount) {
        this.candyCount = candyCount;
        return this.candyCount;
    }

    @Override
    public void postLessonComplete() {
        EventBus.getDefault().post(new EventLessonComplete(lessonId));
    }

    @Override
    public int getCandyCount() {
        return candyCount;
    }

    @Override
    public void addStars(int delta) {
        // A negative delta lowers the count, and no bound is applied.
        candyCount += delta;
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }

    private BaseVideoExercise createPicExercise(VideoStudyDataEntity.VideoExerciseEntity entity) {
        return new VideoPicExercise(entity.options, entity.show_type, entity.audio, entity.video, entity.pic, entity.content);
    }

    /**
     * Uses the same millisecond-to-minute rounding as reportDuration but has no try-listen check.
     * It passes the counts to reportBasic in the order right, total, error.
     */
    @Override
    public void reportVideoStudy(int duration, int total, int right, int error) {
        duration /= 1000;
        duration /= 60;
        if (duration <= 0) {
            duration = 1;
        }
        FZCandyReportUtil.reportBasic(repository, schedulerProvider, courseId, lessonId, duration, right, total, error);
    }

    @Override
    public void showExerciseAt(long position) {
        // Playback position in milliseconds is truncated to seconds to match the exercise keys.
        // For example, 12750 becomes 12, so only an exercise stored at key 12 is found.
        int startTime = (int) (position / 1000);
        BaseVideoExercise exercise = exercises.get(startTime);
        // Repeated polls within the same second see the same exercise, so it is shown only once.
        // Because currentExercise becomes null on a second with no exercise, coming back to that
        // second later shows it again.
        if (exercise != null && exercise != currentExercise) {
            view.showExercise(exercise);
        }
        currentExercise = exercise;
    }

    @Override
    public void saveProgress(long progress) {
        if (!tryListen) {
            LightLessonDetailDb detailDb = repository.getLightLessonDetail(mUserService.getUid(), courseId, lessonDetailId);
            if (detailDb != null) {
                detailDb.setVideoPosition((int) progress);
                repository.updateDetail(detailDb);
            } else {
                detailDb = new LightLessonDetailDb(mUserService.getUid(), courseId, lessonDetailId);
                detailDb.setVideoPosition((int) progress);
                repository.insertDetail(detailDb);
            }
        }
    }

    private BaseVideoExercise createChooseExercise(VideoStudyDataEntity.VideoExerciseEntity videoExerciseEntity) {
        VideoChooseExercise exercise = null;
        // Needs exactly two options. rightIndex is 0 when the first option has correct == 1, and 1
        // in every other case.
        if (FZUtils.isNotEmpty(videoExerciseEntity.options) && videoExerciseEntity.options.size() == 2) {
            VideoStudyDataEntity.VideoExerciseOptionEntity right = videoExerciseEntity.options.get(0);
            VideoStudyDataEntity.VideoExerciseOptionEntity wrong = videoExerciseEntity.options.get(1);
            int rightIndex = right.correct == 1 ? 0 : 1;
            exercise = new VideoChooseExercise(rightIndex, videoExerciseEntity.audio, right.option, wrong.option);
        } else {
            FZLogger.warn(FZLogger.tag(TAG), "ideoExerciseEntity.options size is wrong");
        }
        // Returns null when the options are missing or not exactly two; parseExercises then skips
        // the entry.
        return exercise;
    }

    /**
     * Builds a new array, leaving the field unchanged until subscribe assigns the result. A list
     * that fails FZUtils.isNotEmpty yields an empty array.
     */
    private SparseArray<BaseVideoExercise> parseExercises(List<VideoStudyDataEntity.VideoExerciseEntity> videoExerciseEntities) {
        SparseArray<BaseVideoExercise> exercises = new SparseArray<>();
        if (FZUtils.isNotEmpty(videoExerciseEntities)) {
            for (VideoStudyDataEntity.VideoExerciseEntity entity : videoExerciseEntities) {
                BaseVideoExercise exercise = null;
                // Type 1 maps to a choose exercise, 2 to follow, and 3 to picture; any other type
                // gives null and is dropped.
                if (entity.type == 1) {
                    exercise = createChooseExercise(entity);
                } else if (entity.type == 2) {
                    exercise = createFollowExercise(entity);
                } else if (entity.type == 3) {
                    exercise = createPicExercise(entity);
                }
                // When two entries share the same time, the first valid one is kept and later ones
                // are ignored.
                if (exercise != null && exercises.get(entity.time) == null) {
                    exercises.put(entity.time, exercise);
                }
            }
        }
        return exercises;
    }

    private BaseVideoExercise createFollowExercise(VideoStudyDataEntity.VideoExerciseEntity entity) {
        return new VideoFollowExercise(entity.pic, entity.content, entity.audio);
    }
}
