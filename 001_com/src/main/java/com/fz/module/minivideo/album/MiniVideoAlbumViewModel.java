/*
 * Loads an album's videos page by page, and its detail, into LiveData that a UI observes.
 * setAlbumId must come first, because both loaders read mAlbumId. fetchData restarts at offset 0
 * and fetchMore moves mStart forward by mRows; both then call inlineFetchData. inlineFetchData
 * runs the repository call on the io scheduler, delivers the result on the main thread, and turns
 * each page into list items plus a loadingState. fetchDetail runs on its own and reports through
 * album and detailLoadingState. Every method first offers the call to PatchProxy and returns early
 * when it reports the call as supported.
 */
package com.fz.module.minivideo.album;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.minivideo.common.BaseViewModel;
import com.fz.module.minivideo.data.entity.MiniVideoAlbumEntity;
import com.fz.module.minivideo.data.entity.MiniVideoEntity;
import com.fz.module.minivideo.data.source.MiniVideoRepository;
import com.fz.module.minivideo.list.MiniVideoListItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MiniVideoAlbumViewModel extends BaseViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Items shown so far. It grows page by page and is replaced when a page requested at offset 0
     * arrives.
     */
    public final MutableLiveData<List<MiniVideoListItem>> dataList = new MutableLiveData<>();
    public final MutableLiveData<MiniVideoAlbum> album = new MutableLiveData<>();
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<LoadingState> detailLoadingState = new MutableLiveData<>();
    /**
     * Set only by setAlbumId, so it is null until then; it is passed as-is to both repository
     * calls.
     */
    private String mAlbumId;
    /**
     * Offset of the page most recently requested, counted in steps of mRows from 0: 0, 10, 20 and
     * so on.
     */
    private int mStart;
    /**
     * Page size sent with each request, and the step by which fetchMore and onError move mStart.
     */
    private final int mRows = 10;

    public MiniVideoAlbumViewModel(MiniVideoRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /**
     * Shared request path for fetchData and fetchMore, which set mStart before calling it. It must
     * run on the main thread, because it calls setValue on loadingState straight away.
     */
    private void inlineFetchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12658, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Snapshot of the offset this request asks for. A later fetchMore may move mStart before
        // the response arrives, so the callback decides whether to start a new list from this
        // copy.
        final int start = mStart;
        loadingState.setValue(LoadingState.LOADING);
        // The request runs on the io scheduler and is observed on the main thread, where the
        // callbacks below may call setValue.
        mRepository.getAlbumVideos(mAlbumId, mStart, mRows)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<MiniVideoEntity>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 12662, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Adding the subscription to the inherited composite means that disposing
                        // the composite also cancels this request.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<List<MiniVideoEntity>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12663, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        List<MiniVideoEntity> videoEntityList = response.data;
                        if (FZUtils.isEmpty(videoEntityList)) {
                            // nothing new: empty page if nothing was loaded yet, otherwise end of list
                            if (FZUtils.isEmpty(dataList.getValue())) {
                                loadingState.setValue(LoadingState.EMPTY);
                            } else {
                                loadingState.setValue(LoadingState.NO_MORE);
                            }
                        } else {
                            // Appends to the list already held, so a page adds to earlier pages.
                            // The first page (offset 0) starts a new list, so a reload replaces
                            // the old items.
                            List<MiniVideoListItem> items = dataList.getValue();
                            // A null value means no page has been stored yet.
                            if (items == null || start == 0) items = new ArrayList<>();
                            for (MiniVideoEntity videoEntity : videoEntityList) {
                                items.add(MiniVideoListItem.fromEntity(videoEntity, false));
                            }
                            dataList.setValue(items);
                            // Any non-empty page sets HAVE_MORE, even one shorter than mRows. For
                            // example, a page of 3 items still reports HAVE_MORE, and only the
                            // next, empty page gives NO_MORE.
                            loadingState.setValue(LoadingState.HAVE_MORE);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 12664, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // super.onError runs first, then the offset is rolled back. With mStart at
                        // 20 it goes to 10; at 0 it stays 0, so it never turns negative.
                        super.onError(t);
                        if (mStart > 0) mStart -= mRows;
                        loadingState.setValue(LoadingState.ERROR);
                    }
                });
    }

    /**
     * Reloads from the first page. The items already held stay on screen until that page arrives
     * and replaces them.
     */
    public void fetchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12655, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mStart = 0;
        inlineFetchData();
    }

    public void fetchDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12657, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Tracked apart from loadingState, so the detail and the video list report their progress
        // independently.
        detailLoadingState.setValue(LoadingState.LOADING);
        mRepository.getAlbumDetail(mAlbumId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<MiniVideoAlbumEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 12659, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<MiniVideoAlbumEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12660, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The content state is set before album gets its value, so observers of
                        // detailLoadingState see SHOW_CONTENT first.
                        detailLoadingState.setValue(LoadingState.SHOW_CONTENT);
                        MiniVideoAlbum albumDetail = MiniVideoAlbum.fromEntity(response.data);
                        album.setValue(albumDetail);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 12661, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(t);
                        // On failure only the state changes; album keeps any earlier value.
                        detailLoadingState.setValue(LoadingState.ERROR);
                    }
                });
    }

    /**
     * Moves to the next page: after two calls mStart is 20. On failure the offset goes back, so a
     * repeat call asks for the same page.
     */
    public void fetchMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12656, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mStart += mRows;
        inlineFetchData();
    }

    /**
     * Must be called before fetchData, fetchMore or fetchDetail. Changing it does not reset mStart
     * or the held list, so a fetchData is needed after switching albums.
     */
    public void setAlbumId(String albumId) {
        mAlbumId = albumId;
    }
}
