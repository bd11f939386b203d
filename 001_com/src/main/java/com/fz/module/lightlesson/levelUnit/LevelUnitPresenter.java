/*
 * Loads the units of one course level and feeds them to a list view. The constructor stores the
 * repository, the scheduler provider and the course and level ids. loadData queries the repository
 * with those ids on the I/O scheduler and switches to the main scheduler. It then turns each unit
 * entity into a LevelUnit, appends them to the inherited data list, marks the first one selected
 * and tells the view there are no further pages. The level name and cover picture come from the
 * same response, so getLevelName returns null until a load has delivered data.
 */
package com.fz.module.lightlesson.levelUnit;

import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.entity.LevelUnitEntity;
import com.fz.module.lightlesson.data.source.LightLessonRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LevelUnitPresenter extends ListDataPresenter<LevelUnitContract.View,LevelUnit> implements LevelUnitContract.Presenter{

    private LightLessonRepository repository;

    private BaseSchedulerProvider schedulerProvider;

    private String levelName;

    private String courseId;

    private String levelId;

    /**
     * Holds every subscription made by loadData so unsubscribe can cancel them together. Once it
     * is disposed, RxJava disposes any subscription added to it afterwards right away.
     */
    private CompositeDisposable disposables;

    LevelUnitPresenter(LevelUnitContract.View view, LightLessonRepository repository,
                       BaseSchedulerProvider schedulerProvider, String courseId, String levelId) {
        super(view);
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;

        this.courseId = courseId;
        this.levelId = levelId;
        disposables = new CompositeDisposable();
    }

    @Override
    public String getLevelName() {
        return levelName;
    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    @Override
    public String getLevelId() {
        return levelId;
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }

    @Override
    public void loadData() {


        repository.getLevelUnits(courseId, levelId)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<LevelUnitEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onDataReceived(Response<LevelUnitEntity> response) {
                        LevelUnitEntity mUnitEntity = response.data;

                        List<LevelUnit> unitEntities = new ArrayList<>();
                        // When the unit list fails isNotEmpty, no items are built, but the level
                        // name and cover below are still applied.
                        if (FZUtils.isNotEmpty(mUnitEntity.units)) {
                            for (LevelUnitEntity.UnitEntity unitEntity : mUnitEntity.units) {
                                unitEntities.add(new LevelUnit(unitEntity.id, unitEntity.name, unitEntity.description, unitEntity.isLock()));
                            }
                        }

                        levelName = mUnitEntity.level.name;
                        // showCover is called only when desc_pic passes the null-or-empty check.
                        if (!FZUtils.isNullOrEmpty(mUnitEntity.level.desc_pic)){
                            view.showCover(mUnitEntity.level.desc_pic);
                        }

                        data.addAll(unitEntities);
                        // Example: a first-page response with three units appends three items, and
                        // only the one at index 0 is marked selected.
                        if (isFirstPage() && FZUtils.isNotEmpty(data)) {
                            data.get(0).setSelected(true);
                        }
                        // All units arrive in one response, so paging ends after this load.
                        view.setHasMore(false);
                    }
                });

    }
}
