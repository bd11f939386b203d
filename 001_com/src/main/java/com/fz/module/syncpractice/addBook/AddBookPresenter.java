/*
 * Loads the book versions for the add-book screen and turns them into publisher rows with grade
 * items. subscribe shows loading, fetches from the repository on the IO scheduler, and handles the
 * result on the main-thread scheduler. Each subscription is added to one CompositeDisposable,
 * which unsubscribe disposes. The constructor registers the presenter with the view through
 * setPresenter.
 */
package com.fz.module.syncpractice.addBook;

import com.fz.lib.utils.FZUtils;
import com.fz.module.syncpractice.common.schedulers.BaseSchedulerProvider;
import com.fz.module.syncpractice.data.Response;
import com.fz.module.syncpractice.data.ResponseObserver;
import com.fz.module.syncpractice.data.entity.AddBookEntity;
import com.fz.module.syncpractice.data.source.SyncPracticeRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AddBookPresenter implements AddBookContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AddBookContract.View view;
    private SyncPracticeRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * Created once in the constructor. After unsubscribe disposes it, RxJava disposes anything
     * added later at once, so the result of a later subscribe is dropped.
     */
    private CompositeDisposable disposables;

    AddBookPresenter(AddBookContract.View view, SyncPracticeRepository repository, BaseSchedulerProvider schedulerProvider) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        view.setPresenter(this);
        disposables = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14312, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.showLoading();
        repository.getBookVersions().subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .subscribe(new ResponseObserver<Response<List<AddBookEntity>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 14314, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Adding the subscription here lets unsubscribe cancel a request that is
                        // still in flight.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(Response<List<AddBookEntity>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 14315, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        List<AddBookEntity> entitys = response.data;
                        List<AddBookPublishVH.AddBookPublish> publishes = new ArrayList<>();
                        // Each entity becomes one publisher, named after it and collapsed at
                        // first. An entity with grades g1 and g2 yields two Items whose parentId
                        // is the entity id.
                        for (AddBookEntity entity : entitys) {
                            List<AddBookItemVH.Item> items = new ArrayList<>();
                            // The items list is handed over before it is filled, so the publisher
                            // sees the grades added below.
                            AddBookPublishVH.AddBookPublish publish = new AddBookPublishVH.AddBookPublish(entity.name, false, items);
                            // An entity with no grades still produces a publisher, just with an
                            // empty item list.
                            if (FZUtils.isNotEmpty(entity.grades)) {
                                for (AddBookEntity.GradeEntity gradeEntity : entity.grades) {
                                    items.add(new AddBookItemVH.Item(gradeEntity.id, gradeEntity.name, entity.id));
                                }
                            }
                            publishes.add(publish);
                        }

                        // Only the first publisher starts expanded. An empty response shows the
                        // empty state instead of a list.
                        if (FZUtils.isNotEmpty(publishes)) {
                            publishes.get(0).setExpanded(true);
                            AddBookData data = new AddBookData(publishes);
                            view.showPublishes(data);
                        } else {
                            view.showEmpty();
                        }
                    }
                });
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14313, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        disposables.dispose();
    }
}
