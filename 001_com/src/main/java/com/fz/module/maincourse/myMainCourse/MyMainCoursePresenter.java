/*
 * Loads one page of the current user's purchased main courses and feeds it to the list view.
 * loadData asks the repository for the user id with the inherited offset and page size, runs the
 * request on the io scheduler and delivers the result on the main thread. There the entities are
 * turned into MyMainCourse models and passed to onDataLoaded, or the view's error state is shown.
 * Every subscription goes into one CompositeDisposable, which unsubscribe disposes.
 */
package com.fz.module.maincourse.myMainCourse;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.data.Response;
import com.fz.module.maincourse.data.ResponseObserver;
import com.fz.module.maincourse.data.entity.MyMainCourseEntity;
import com.fz.module.maincourse.data.source.MainCourseRepository;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyMainCoursePresenter extends ListDataPresenter<MyMainCourseContract.View,MyMainCourse> implements MyMainCourseContract.Presenter{
    public static ChangeQuickRedirect changeQuickRedirect;

    private MainCourseRepository repository;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    private CompositeDisposable disposables;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * Package-private, so only code in this package, such as the activity, can build it.
     */
    MyMainCoursePresenter(MyMainCourseContract.View view, MainCourseRepository repository, BaseSchedulerProvider schedulerProvider){
        super(view);
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.disposables = new CompositeDisposable();
        // Fills mUserService. loadData reads it for the uid, so this must happen before the first
        // load.
        Router.getInstance().inject(this);
    }

    @Override
    public void loadData() {
        if (!PatchProxy.proxy(new Object[0],this,MyMainCoursePresenter.changeQuickRedirect,false,12278,new Class[0],Void.TYPE).isSupported){
            this.repository.getMyMainCourses(this.mUserService.getUid(), this.offset, this.pageSize).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.mainThread()).subscribe(new ResponseObserver<Response<List<MyMainCourseEntity>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onSubscribe(Disposable disposable) {
                    if (PatchProxy.proxy(new Object[]{disposable},this,changeQuickRedirect,false,12282,new Class[]{Disposable.class},Void.TYPE).isSupported){
                        return;
                    }
                    // Tracking the disposable lets unsubscribe cancel a request that is still in
                    // flight.
                    MyMainCoursePresenter.this.disposables.add(disposable);
                }

                @Override
                public void onResponse(Response<List<MyMainCourseEntity>> listResponse) {
                    if (PatchProxy.proxy(new Object[]{listResponse},this,changeQuickRedirect,false,12283,new Class[]{Response.class},Void.TYPE).isSupported){
                        return;
                    }
                    // listResponse.data may be empty, and transform then produces an empty list.
                    MyMainCoursePresenter.this.onDataLoaded(MyMainCourse.transform(listResponse.data));
                }

                @Override
                public void onError(Throwable e) {
                    if (PatchProxy.proxy(new Object[]{e},this,changeQuickRedirect,false,12284,new Class[]{Throwable.class},Void.TYPE).isSupported){
                        return;
                    }
                    // Lets the base observer handle the error first, then switches the view to its
                    // error state.
                    super.onError(e);
                    MyMainCoursePresenter.this.view.showError();
                }
            });
        }
    }

    @Override
    public void unsubscribe() {
        if (!PatchProxy.proxy(new Object[0],this,MyMainCoursePresenter.changeQuickRedirect,false,12279,new Class[0],Void.TYPE).isSupported){
            // A disposed CompositeDisposable disposes anything added to it later. After this call,
            // any new loadData subscription is cancelled at once, so this belongs only at the end
            // of the screen's life.
            this.disposables.dispose();
        }
    }
}
