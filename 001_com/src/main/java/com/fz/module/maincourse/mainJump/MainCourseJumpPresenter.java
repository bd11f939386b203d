/*
 * Asks the repository whether a course was bought and tells the view which screen to open.
 * subscribe runs the check on the io scheduler and delivers the result on the main-thread
 * scheduler. The result selects one of three view calls, and an error calls onLoadFailed. Each
 * subscription goes into a CompositeDisposable that unsubscribe clears, so a view that goes away
 * can stop a reply that is still pending.
 */
package com.fz.module.maincourse.mainJump;

import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.data.Response;
import com.fz.module.maincourse.data.ResponseObserver;
import com.fz.module.maincourse.data.source.MainCourseRepository;
import com.fz.module.maincourse.prepare.MainLessonCheckEntity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MainCourseJumpPresenter implements MainCourseJumpContact.Presenter{

    private MainCourseJumpContact.View view;
    private MainCourseRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * clear disposes every held subscription but leaves the container usable, so subscribe still
     * works after unsubscribe.
     */
    private CompositeDisposable disposables;
    private String courseId;

    MainCourseJumpPresenter(MainCourseJumpContact.View view,  MainCourseRepository repository, BaseSchedulerProvider schedulerProvider, String courseId){
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.courseId = courseId;
        disposables = new CompositeDisposable();
        // The presenter registers itself while it is being built, so the view must accept this
        // call during construction.
        this.view.setPresenter(this);
    }


    @Override
    public void subscribe() {
        // 加载中
        view.onLoadStart();

        repository.checkMainCourse(courseId).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<MainLessonCheckEntity>>(){
                    @Override
                    public void onResponse(Response<MainLessonCheckEntity> MainLessonCheckEntityResponse) {
                        // Bought status is checked first. For example, isBuy true with isCollage
                        // also true still gives openPurchasedCourse(courseId).
                        if (MainLessonCheckEntityResponse.data.isBuy()){
                            // 已购课程
                            view.openPurchasedCourse(courseId);
                        }else{
                            // 未购课程
                            if (MainLessonCheckEntityResponse.data.isCollage()){
                                // 进入拼团
                                view.openCollage(MainLessonCheckEntityResponse.data.collage_url);
                            }else{
                                // 进入课程介绍
                                view.openCourse(courseId);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the check ends here, and the view closes itself.
                        view.onLoadFailed();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Subscriptions are collected so that unsubscribe can dispose them before
                        // the activity is gone.
                        disposables.add(d);
                    }
                });

    }

    @Override
    public void unsubscribe(){
        // clear is used rather than dispose, so the same presenter can subscribe again later.
        disposables.clear();
    }
}
