/*
 * Loads the review content for one course and class and shows it in the view. The constructor
 * registers the presenter with its view and runs ARouter injection for mUserService. subscribe
 * starts one request on the IO scheduler and delivers it on the main scheduler, and unsubscribe
 * disposes everything that was started.
 */
package com.fz.module.lightlesson.review;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.entity.CourseReviewEntity;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CourseReviewPresenter implements CourseIntroduceContract.Presenter{
    private CourseIntroduceContract.View view;
    private LightLessonRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private String courseId;
    private String classId;
    /**
     * After unsubscribe disposes this, any later subscribe on the same presenter is disposed as
     * soon as it subscribes.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    CourseReviewPresenter(CourseIntroduceContract.View view,
                          LightLessonRepository repository,
                          BaseSchedulerProvider schedulerProvider,
                          String courseId,
                          String classId) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.courseId = courseId;
        this.classId = classId;
        // The view keeps the reference, which is why the activity can build the presenter without
        // storing it.
        view.setPresenter(this);
        Router.getInstance().inject(this);
    }

    @Override
    public void subscribe() {
        // Each call starts a new request, so calling subscribe twice loads and shows the data
        // twice.
        repository.getCourseReview(courseId, classId)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<CourseReviewEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onDataReceived(Response<CourseReviewEntity> courseIntroduceEntityResponse) {
                        view.showData(courseIntroduceEntityResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The view gets e.toString(), which is the exception class name plus its
                        // message when one is set.
                        view.onError(e.toString());
                    }
                });
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }

    /**
     * Package-visible so that the injector can set it from the "/serviceUser/user" route.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
}
