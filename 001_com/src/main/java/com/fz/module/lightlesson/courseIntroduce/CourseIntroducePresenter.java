/*
 * Shows a course introduction that was passed in at construction, and records the user's progress
 * through its parts. The three completion callbacks share one pattern. Each looks up the record
 * for the current user id and course id. If no record exists, it inserts a new one with only its
 * own flag set. If a record exists, it writes only when its flag is still false. The user service
 * comes from the router injection in the constructor, so these callbacks rely on construction
 * having finished.
 */
package com.fz.module.lightlesson.courseIntroduce;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.lightlesson.data.source.local.db.lightLesssonHome.CourseIntroduceDb;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;

import io.reactivex.disposables.CompositeDisposable;

public class CourseIntroducePresenter implements CourseIntroduceContract.Presenter {
    
    private CourseIntroduceContract.View view;
    
    private LightLessonRepository repository;
    
    private CompositeDisposable disposables = new CompositeDisposable();
    
    private CourseIntroduce courseIntroduce;
    
    /**
     * Filled by the router inject call in the constructor, not by the caller; every completion
     * callback reads the uid from it.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    
    CourseIntroducePresenter(CourseIntroduceContract.View view,
                             LightLessonRepository repository,
                             BaseSchedulerProvider schedulerProvider,
                             CourseIntroduce courseIntroduce) {
        
        this.view = view;
        this.repository = repository;
        this.courseIntroduce = courseIntroduce;
        
        // The view gets its presenter here, so the view can call back into these methods once the
        // constructor returns.
        view.setPresenter(this);
    
        // Must run before any completion callback, because each one dereferences mUserService to
        // get the uid.
        Router.getInstance().inject(this);
        
        
    }
    
    @Override
    public void subscribe() {
        view.showCourseIntroduce(courseIntroduce);
    }
    
    @Override
    public void onExplainCompleted() {
        
        // The record is keyed by uid plus course id; a null result means no progress has been
        // stored yet for this pair.
        CourseIntroduceDb db = repository.getCourseIntroduce(mUserService.getUid(),courseIntroduce.getCourseId());
        
        if (db == null){
        
            // A fresh record sets only the explain flag; any other flags keep whatever the
            // CourseIntroduceDb constructor gives them.
            db = new CourseIntroduceDb(mUserService.getUid(),courseIntroduce.getCourseId());
            db.setExplainComplete(true);
            repository.insertCourseIntroduce(db);
            
        }else {
            
            // Skipping the write when the flag is already true means repeated calls cause at most
            // one update; a second call finds true and does nothing.
            if (!db.isExplainComplete()){
            
                db.setExplainComplete(true);
                repository.updateCourseIntroduce(db);
            
            }
        }
    }
    
    @Override
    public void onTeacherCompleted() {
    
        // Same lookup as the explain callback, but only the add-teacher flag is touched.
        CourseIntroduceDb db = repository.getCourseIntroduce(mUserService.getUid(),courseIntroduce.getCourseId());
    
        if (db == null){
        
            db = new CourseIntroduceDb(mUserService.getUid(),courseIntroduce.getCourseId());
            db.setAddTeacherComplete(true);
            repository.insertCourseIntroduce(db);
        
        }else {
        
            if (!db.isAddTeacherComplete()){
            
                db.setAddTeacherComplete(true);
                repository.updateCourseIntroduce(db);
            
            }
        }
        
    }
    
    @Override
    public void onVideoCompleted() {
    
        // Same lookup again; only the video flag is touched, so the three flags are stored
        // independently on one record.
        CourseIntroduceDb db = repository.getCourseIntroduce(mUserService.getUid(),courseIntroduce.getCourseId());
    
        if (db == null){
        
            db = new CourseIntroduceDb(mUserService.getUid(),courseIntroduce.getCourseId());
            db.setVideoComplete(true);
            repository.insertCourseIntroduce(db);
        
        }else {
        
            if (!db.isVideoComplete()){
            
                db.setVideoComplete(true);
                repository.updateCourseIntroduce(db);
            
            }
        }
        
    }
    
    @Override
    public void unsubscribe() {
        // Disposes everything held in the container; RxJava's CompositeDisposable disposes
        // anything added after this at once.
        disposables.dispose();
    }
}
