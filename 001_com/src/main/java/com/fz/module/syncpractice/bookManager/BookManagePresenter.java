/*
 * Drives a paged list of the user's albums between a view contract and a repository, and removes
 * the albums the user has selected. subscribe resets paging and loads the first page. refresh
 * moves offset on by pageSize and loads the next page. Both go through loadAlbums, whose callback
 * turns each album into a TextBookEntity and appends it to the shared books list that getTextBooks
 * returns. remove sends the selected album ids in one request. Each request runs on the provider's
 * IO scheduler, reports on its main-thread scheduler, and adds its Disposable to one composite
 * that unsubscribe disposes.
 */
package com.fz.module.syncpractice.bookManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.fz.module.syncpractice.bookMain.data.TextBookEntity;
import com.fz.module.syncpractice.bookManager.data.AlbumListEntity;
import com.fz.module.syncpractice.common.schedulers.BaseSchedulerProvider;
import com.fz.module.syncpractice.data.Response;
import com.fz.module.syncpractice.data.source.SyncPracticeRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class BookManagePresenter implements BookManageContract.Presenter {
    /**
     * Static hot-patch hook read by every PatchProxy guard below; when the guard reports
     * isSupported, the method returns at once and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ARouter.inject in the constructor fills this from the service registered under this path;
     * loadAlbums reads the uid from it, so injection must happen before the first load.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    private BookManageContract.View view;

    private SyncPracticeRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;
    /**
     * Holds every loaded page in order and is cleared only by subscribe; getTextBooks returns this
     * same list object, so the view sees items as they are appended.
     */
    private List<TextBookEntity> books = new ArrayList<>();
    private CompositeSubscription cs = new CompositeSubscription();
    /**
     * offset is the index of the first item of the page being requested, and pageSize fixes each
     * page at 20 items. For example, after subscribe and two refresh calls, offset is 40.
     */
    private int offset = 0, pageSize = 20;

    public BookManagePresenter(BookManageContract.View view, SyncPracticeRepository repository, BaseSchedulerProvider
            schedulerProvider) {
        // Injection runs before anything else so mUserService is set for any later load.
        ARouter.getInstance().inject(this);
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        disposables = new CompositeDisposable();

        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {//第一页
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14451, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Resetting offset and clearing books together makes the next onSuccess read an empty
        // result as an empty list rather than the end of paging. Load-more stays off until a
        // non-empty page arrives.
        offset = 0;
        books.clear();
        view.setLoadMoreEnabled(false);
        view.showLoading();
        loadAlbums();
    }

    @Override
    public void refresh() {//下一页
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14454, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Moves to the next page before loading; if that load fails, onError steps offset back, so
        // a repeat call requests the same page again.
        offset += pageSize;
        loadAlbums();
    }

    @Override
    public void remove() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14453, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Builds a comma-separated list of the albumIds of the selected books. For example,
        // selected ids 7 and 9 give "7,9," and the trailing comma is then cut to "7,9".
        StringBuilder stringBuilder = new StringBuilder();
        for (TextBookEntity entry : books) {
            if (entry.isSelected())
                stringBuilder.append(entry.getAlbumId()).append(",");
        }
        // With nothing selected, no request is made and no progress is shown.
        if (stringBuilder.length() > 0) {
            view.showProgress();
            int last = stringBuilder.length() - 1;
            stringBuilder.deleteCharAt(last);
            String requestId = stringBuilder.toString();

            repository.moveAlbum(requestId)
                    .subscribeOn(schedulerProvider.getIoScheduler())
                    .observeOn(schedulerProvider.getMainThreadScheduler())
                    .subscribe(new SingleObserver<Response>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 14457,
                                    new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(Response result) {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 14458,
                                    new Class[]{Response.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // On success only the view's selection is cleared; the books list
                            // itself is not changed here.
                            view.hideProgress();
                            view.clearSelection();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 14459,
                                    new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            view.hideProgress();
                        }
                    });
        }
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14452, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // dispose, unlike clear, leaves the composite disposed, so any Disposable that a later
        // request adds is disposed at once.
        disposables.dispose();
    }

    private void loadAlbums() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14455, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        repository.getAlbumList(mUserService.getUid(), offset, pageSize)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .subscribe(new SingleObserver<Response<List<AlbumListEntity>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 14461,
                                new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Response<List<AlbumListEntity>> result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 14462,
                                new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // An empty page marks the end of the list. On the first page, when books
                        // is still empty after subscribe, the view shows its empty state; on later
                        // pages, load-more is switched off.
                        final List<AlbumListEntity> entities = result.data;
                        if (entities.size() == 0) {
                            if (books.size() == 0)//第一页的时候
                                view.showEmpty();
                            else
                                view.setLoadMoreEnabled(false);//不是第一页的时候
                        } else {
                            // Each album becomes a TextBookEntity whose fifth argument is always
                            // true and whose textbook flag is true only when isTextbook equals 1.
                            // The albumId is set afterwards because remove reads it back.
                            for (AlbumListEntity entry : entities) {
                                TextBookEntity book = new TextBookEntity(entry.getBookId(), entry.getPic(), entry
                                        .getAlbumTitle(), entry.getSubTitle(), true, entry.getIsTextbook()
                                        == 1);
                                book.setAlbumId(entry.getAlbumId());
                                books.add(book);
                            }
                            // Load-more is turned on after any non-empty page, even a short one;
                            // the next page then comes back empty and turns it off.
                            view.setLoadMoreEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 14463,
                                new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Rolls back the offset of the failed page. For example, a failed request
                        // at offset 40 leaves offset at 20, so the next refresh asks for 40 again;
                        // a failed first page keeps offset at 0.
                        if (offset > 0)
                            offset -= pageSize;
                        view.showLoadError();
                    }
                });

    }

    @Override
    public List<TextBookEntity> getTextBooks() {
        // Returns the live list, not a copy.
        return books;
    }
}
