/*
 * Presents one level's units as a paged list, but each loadData fetches all of that level's units
 * in one request and pages locally. offset counts the units already handed to onDataLoaded. The
 * first load shows the whole list, and later loads show only the part past offset. hasMore and
 * noMoreData end paging, after which view.showNoMoreData is called instead of adding rows. refresh
 * resets offset, and unsubscribe disposes the request subscriptions.
 */
package com.fz.module.lightlesson.modifyLevel.list;

import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.entity.LevelLessonEntity;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ModifyLevelListPresenter extends ListDataPresenter<ModifyLevelListContract.View, LevelLessonEntity.UnitEntity> implements ModifyLevelListContract.Presenter {
    /**
     * Robust patch hook; a supported PatchProxy result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LightLessonRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;
    private String courseId;
    private String levelId;
    /**
     * Set only on loads after the first one, when the response holds no units beyond offset.
     */
    private boolean noMoreData;
    /**
     * Start index into the full unit list for the next local page.
     */
    private int offset=0;

    public ModifyLevelListPresenter(ModifyLevelListContract.View view,
                                    LightLessonRepository repository,
                                    BaseSchedulerProvider schedulerProvider,
                                    String courseId, String levelId) {
        super(view);
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.disposables = new CompositeDisposable();
        this.courseId = courseId;
        this.levelId = levelId;
        // offset and pageSize are the base class paging fields, set to match the 20 used in
        // loadData.
        offset = 0;
        pageSize = 20;
    }

    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10442, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadMore();
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10441, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resets only offset; noMoreData and hasMore are left as they were, so once paging has
        // ended a refresh still goes to showNoMoreData.
        this.offset = 0;
        super.refresh();
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10443, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Later loadData subscriptions are added to this disposed composite and are disposed as
        // soon as they are added.
        this.disposables.dispose();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The whole level is requested each time; courseId and levelId are fixed at construction.
        repository.getLevelLessons(courseId,levelId).subscribeOn(schedulerProvider.getIoScheduler()).observeOn(schedulerProvider.getMainScheduler()).subscribe(new ResponseObserver<Response<LevelLessonEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onDataReceived(Response<LevelLessonEntity> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10446, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                List<LevelLessonEntity.UnitEntity> list = new ArrayList<>();
                List<LevelLessonEntity.UnitEntity> units= response.data.units;
                if (units != null && units.size() > 0) {
                    // This check runs before any rows are added, so a load after paging ended
                    // changes nothing but the showNoMoreData call.
                    if (noMoreData ||!hasMore) {
                        view.showNoMoreData();
                        return;
                    }
                    if (offset == 0) {
                        // The first page takes every returned unit, not just 20, for example all
                        // 30 of a 30-unit level.
                        list.addAll(response.data.units);
                        onDataLoaded(list);
                        // Example: with 15 units, all 15 are shown, hasMore becomes false and the
                        // next load only calls showNoMoreData.
                        if (units.size() < 20) {
                            hasMore = false;
                        }
                    } else {
                        // Example: with 30 units, the first load shows 30 and sets offset to 30;
                        // the next load finds 30 <= 30, sets noMoreData and adds an empty slice.
                        if ((units.size() < 20 && offset >= 20) || units.size() <= offset) {
                            noMoreData = true;
                        }
                        // Math.min keeps subList in range when offset passes the list size, for
                        // example offset 40 with 30 units gives subList(30, 30), which is empty.
                        list.addAll(units.subList(Math.min(offset, units.size()), units.size()));
                        onDataLoaded(list);
                    }
                    // Advances by the number of rows just added, so an empty slice leaves offset
                    // unchanged.
                    offset = offset + list.size();
                } else {
                    // Reached for a null or empty unit list whatever the current offset is.
                    view.showEmpty();
                }

            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 10447, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onError(e);
                // After the base handling, the view is always told to show its error state.
                view.showError();
            }
        });
    }
}
