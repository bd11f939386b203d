/*
 * Loads a course's learning levels, then the lessons of the chosen level, and hands both to the
 * view. The choice comes from the level id LightLessonSp stores for the current user and course,
 * or from the first level when the stored value is "0". The two requests are chained with flatMap,
 * run on the IO scheduler and delivered on the main scheduler. The constructor links the view,
 * injects the user service and registers on EventBus, so an EventUpdateLessonMain reruns
 * subscribe. unsubscribe disposes subscriptions and unregisters.
 */
package com.fz.module.lightlesson.modifyLevel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.lightlesson.common.event.EventUpdateLessonMain;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.entity.LearnLevelEntity;
import com.fz.module.lightlesson.data.entity.LevelLessonEntity;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.lightlesson.data.source.local.LightLessonSp;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LightLessonModifyLevelPresenter implements LightLessonModifyLevelContact.Presenter {
    /**
     * Robust patch hook: each method first calls PatchProxy.proxy and, when the result
     * isSupported, returns the patched result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by Router.inject in the constructor; the flatMap step reads getUid from it, so injection
     * has to happen before subscribe.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    private LightLessonModifyLevelContact.View view;
    private LightLessonRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;
    private String courseId;
    private LevelLessonEntity lessonEntity;
    /**
     * Replaced by the first response's list on every load, with choose flags set there before it
     * reaches the view.
     */
    private List<LearnLevelEntity> learnLevels = new ArrayList<>();
    private List<LevelLessonEntity.UnitEntity> units;

    /**
     * Because EventBus registration happens here, an update event received before subscribe is
     * called already starts a load.
     */
    LightLessonModifyLevelPresenter(LightLessonModifyLevelContact.View view, LightLessonRepository repository,
                                    BaseSchedulerProvider schedulerProvider, String  courseId) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.courseId = courseId;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
        Router.getInstance().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10421, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The level list result is mapped into the lesson request for one level, so showLevels
        // only runs once both responses have arrived.
        repository.getLearnLevels(courseId,"2").flatMap(new Function() {

            // Example: levels with ids a, b, c and stored id "b" give choose true only for b, and
            // lessons are requested for b; a stored id matching no level leaves every flag false
            // but still requests that id.
            public SingleSource<Response<LevelLessonEntity>> mapLearnLevels(Response<List<LearnLevelEntity>> response) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10427, new Class[]{Response.class}, SingleSource.class);
                if (result.isSupported) {
                    return (SingleSource) result.result;
                }
                // A null data list throws at size() or at the loop, and the exception reaches
                // onError instead of the view.
                learnLevels = response.data;
                String lastChooseLevelId = LightLessonSp.getInstance().getLessonLevel(mUserService.getUid(),courseId);
                // "0": no level stored yet, fall back to the first one
                if ("0".equals(lastChooseLevelId)) {
                    // showEmptyState does not return, so with an empty list the load stops here
                    // without requesting any lessons.
                    if (learnLevels.size() == 0) {
                        view.showEmptyState();
                        return Single.never();
                    }
                    String id = learnLevels.get(0).id;
                    for (int i = 0; i < learnLevels.size(); i++) {
                        // Ids are compared with equals, so any later level sharing the first id is
                        // also marked chosen.
                        learnLevels.get(i).choose = learnLevels.get(i).id.equals(id);
                    }
                    return repository.getLevelLessons(courseId, id);
                } else {
                    for (int i = 0; i < learnLevels.size(); i++) {
                        learnLevels.get(i).choose = learnLevels.get(i).id.equals(lastChooseLevelId);
                    }
                    return repository.getLevelLessons(courseId, lastChooseLevelId);
                }
            }

            @Override
            public Object apply(Object o) throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 10428, new Class[]{Object.class}, Object.class);
                if (result.isSupported) {
                    return result.result;
                }
                return mapLearnLevels((Response<List<LearnLevelEntity>>) o);
            }
        }).subscribeOn(schedulerProvider.getIoScheduler()).observeOn(schedulerProvider.getMainScheduler()).subscribe(new ResponseObserver<Response<LevelLessonEntity>>(){
            @Override
            public void onSubscribe(Disposable d) {
                // Keeping the Disposable lets unsubscribe cancel a load that is still running.
                disposables.add(d);
            }

            @Override
            public void onDataReceived(Response<LevelLessonEntity> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10425, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Lessons and units are kept in fields and passed with the already marked
                // learnLevels in one showLevels call.
                lessonEntity = response.data;
                units = response.data.units;
                view.showLevels(learnLevels,units,lessonEntity);
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 10426, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the ResponseObserver default handling runs; the view gets no separate error
                // call here.
                super.onError(e);
            }
        });
    }

    /**
     * Delivered on the main thread; each event starts a fresh chain whose Disposable is added to
     * the same composite.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUpdateLessonMain event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 10420, new Class[]{EventUpdateLessonMain.class}, Void.TYPE).isSupported) {
            return;
        }
        subscribe();
    }


    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10422, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Once disposed, the composite disposes anything added later, so events still arriving
        // before unregister cannot keep a load alive.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

}
