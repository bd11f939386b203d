/*
 * Loads the user's textbook albums page by page from the repository and turns each one into a
 * TextBookEntity. These go into a list shared with the view's adapter, and each album shown is
 * reported as an exposure event. subscribe restarts from offset 0 and loadMore moves one page
 * forward. Both lead into loadAlbums, which runs the request on the io scheduler and handles the
 * result on the main thread. Each request's Disposable goes into one CompositeDisposable, which
 * unsubscribe disposes.
 */
package com.fz.module.syncpractice.booklist;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.syncpractice.bookMain.data.TextBookEntity;
import com.fz.module.syncpractice.bookManager.data.AlbumListEntity;
import com.fz.module.syncpractice.common.schedulers.BaseSchedulerProvider;
import com.fz.module.syncpractice.data.Response;
import com.fz.module.syncpractice.data.source.SyncPracticeRepository;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextBookListPresenter implements TextBookListContract.Presenter {
    private TextBookListContract.View view;
    private SyncPracticeRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;
    private List<TextBookEntity> textBooks;
    /**
     * Start index of the most recently requested page: 0, then 20, 40 and so on, with pageSize
     * fixed at 20.
     */
    private int offset;
    private int pageSize;

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    public TextBookListPresenter(TextBookListContract.View view, SyncPracticeRepository repository, BaseSchedulerProvider schedulerProvider) {
        textBooks = new ArrayList<>();
        offset = 0;
        pageSize = 20;
        // Injection comes first so that mUserService and mTrackService are set before the view
        // receives this presenter through setPresenter.
        ARouter.getInstance().inject(this);
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    private void trackExposure(String showLocation, String album_id, String album_title) {
        Map<String, Object> params = new HashMap<>();
        params.put("nterbehavior", "曝光");
        params.put("show_location", showLocation);
        params.put("album_id", album_id);
        params.put("album_title", album_title);
        mTrackService.track("selected_textbook_album", params);
    }

    @Override
    public void subscribe() {
        offset = 0;
        view.showLoading();
        loadAlbums();
    }

    @Override
    public void loadMore() {
        offset += pageSize;
        loadAlbums();
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }

    private void loadAlbums() {
        // Records which page this request was for, so the callbacks can tell whether a later
        // subscribe or loadMore has moved offset since.
        final int requestOffset = offset;
        repository.getAlbumList(mUserService.getUid(), offset, pageSize).subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .subscribe(new SingleObserver<Response<List<AlbumListEntity>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Response<List<AlbumListEntity>> response) {
                        // A stale reply is dropped: if subscribe reset offset from 40 to 0 before
                        // the page-40 reply arrived, that reply is ignored.
                        if (requestOffset != offset) {
                            return;
                        }
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the latest request for a later page fails, offset steps back one
                        // page, for example from 40 to 20, so the next loadMore asks for 40 again;
                        // a failed first page leaves offset at 0.
                        if (requestOffset == offset && offset > 0) {
                            offset -= pageSize;
                        }
                        view.showLoadError();
                    }
                });
    }

    private void handleResponse(Response<List<AlbumListEntity>> response) {
        List<AlbumListEntity> list = response.data;
        // Offset 0 means a fresh load, so earlier pages are cleared before the new page is added.
        if (offset == 0) {
            textBooks.clear();
        }

        // An empty page means either there are no albums at all or the list has ended; in the
        // second case load-more is turned off and the shown list is kept.
        if (list.size() == 0) {
            if (textBooks.size() == 0) {
                view.showEmpty();
            } else {
                view.setLoadMoreEnabled(false);
            }
        } else {
            for (AlbumListEntity albumListEntity : list) {
                // isTextbook is compared through its string form, so an album counts as a textbook
                // only when that form is exactly "1".
                TextBookEntity textBookEntity = new TextBookEntity(
                        albumListEntity.getBookId(),
                        albumListEntity.getPic(),
                        albumListEntity.getAlbumTitle(),
                        albumListEntity.getSubTitle(),
                        false,
                        "1".equals(String.valueOf(albumListEntity.getIsTextbook())));

                textBookEntity.setAlbumId(albumListEntity.getAlbumId());
                textBookEntity.setAlbumTitle(albumListEntity.getAlbumTitle());
                textBooks.add(textBookEntity);
                trackExposure("我的教材列表页", textBookEntity.getAlbumId(), textBookEntity.getAlbumTitle());
            }
            view.setLoadMoreEnabled(true);
        }
    }

    @Override
    public List<TextBookEntity> getBooks() {
        return textBooks;
    }
}
