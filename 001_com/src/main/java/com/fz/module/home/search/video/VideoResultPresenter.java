/*
 * Runs a paged video search for the search screen and feeds the results, plus up to two albums, to
 * a VideoResultView. searchVideos resets paging, and start re-runs the stored keyword. loadMore
 * advances the offset by 20 and requests the next page with the same keyword and the filter map
 * given to applyFilter. Each response appends to the videos and albums lists, tells the view
 * whether anything was found, and picks the list, empty or error state. Subscriptions go into a
 * CompositeDisposable that start creates and stop disposes, so start must run before any request
 * is sent.
 */
package com.fz.module.home.search.video;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fz.lib.utils.FZUtils;
import com.fz.module.home.common.bean.ICourseVideo;
import com.fz.module.home.common.schedulers.BaseSchedulerProvider;
import com.fz.module.home.data.Response;
import com.fz.module.home.data.ResponseObserver;
import com.fz.module.home.data.source.HomeRepository;
import com.fz.module.home.search.main.SearchContract;
import com.fz.module.home.service.ModuleHomeService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频搜索结果
 */

public class VideoResultPresenter implements SearchContract.VideoResultPresenter {

    private CompositeDisposable disposables;
    private HomeRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private String keyword;
    private SearchContract.VideoResultView view;
    /**
     * Videos accumulated across pages; getVideos returns this list, and it is cleared when a
     * first-page response arrives.
     */
    private List<ICourseVideo> videos = new ArrayList<>();
    private Map<String, String> searchParams = new HashMap<>();
    private Map<String, Object> extras;
    /**
     * Paging offset in steps of 20, which is also the page size sent with every request; 0 marks
     * the first page.
     */
    private int offset = 0;
    /**
     * Albums currently shown; one response adds at most two of them.
     */
    private List<SearchAlbum> albums = new ArrayList<>();
    private SearchContract.MainView mainView;
    /**
     * Copies of the shown albums keyed by keyword, used to show them again when a response carries
     * no albums.
     */
    private Map<String, List<SearchAlbum>> albumCache = new HashMap<>();
    /**
     * True when the last response that carried albums had more than two; it is reused when albums
     * are taken from the cache.
     */
    private boolean hasMoreAlbums;


    public VideoResultPresenter(
            @NonNull SearchContract.VideoResultView view,
            @NonNull SearchContract.MainView mainView,
            @NonNull HomeRepository repository,
            @NonNull BaseSchedulerProvider schedulerProvider) {
        this.view = view;
        this.mainView = mainView;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        // Registers with the view so the view can call back into this presenter.
        this.view.setPresenter(this);
    }

    @Override
    public void loadMore() {
        // Example: after the first page the offset is 0, so this call requests items 20 to 39.
        offset += 20;
        requestVideos(keyword);
    }

    @Override
    public List<ICourseVideo> getVideos() {
        return videos;
    }

    @Override
    public String getKeyWord() {
        return keyword;
    }

    @Override
    public void searchVideos(String keyword) {
        this.keyword = keyword;
        view.showLoading();
        // Offset 0 tells the response handler to clear the old results before adding new ones.
        offset = 0;
        requestVideos(this.keyword);
    }

    @Override
    public void loadFilteredVideos(Map<String, Object> extras) {
        // The map is kept and written into on the next first-page response, which adds the
        // is_result flag and passes the map to showFilteredVideos; it must be set before that
        // response arrives.
        this.extras = extras;
    }

    @Override
    public void applyFilter(Map<String, String> searchParams) {
        // Only stored here; the map is sent with every later request.
        this.searchParams = searchParams;
    }

    @Override
    public SearchContract.MainView getMainView() {
        return mainView;
    }

    @Override
    public void loadVideos(String keyword) {
        // Only stores the keyword; nothing is requested until start or searchVideos runs.
        this.keyword = keyword;
    }

    @Nullable
    @Override
    public ModuleHomeService.SelectCourseRepository getCourseRepository() {
        return repository.getSelectCourseRepository();
    }

    @Override
    public void start() {
        // Creates a fresh container each time, because stop disposes the previous one.
        disposables = new CompositeDisposable();
        searchVideos(keyword);
    }

    @Override
    public void stop() {
        disposables.dispose();
    }

    private void requestVideos(String keyword) {
        // With no keyword nothing is requested, and the view keeps whatever state it already
        // shows.
        if(FZUtils.isNullOrEmpty(keyword)) return;
        // Captured so the error handler can tell whether the offset has moved since this request
        // was sent.
        final int requestOffset = offset;
        repository.searchVideos(keyword, offset, 20, searchParams)
                .b(schedulerProvider.io())
                .a(schedulerProvider.ui())
                .a(new ResponseObserver<Response<SearchVideo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Response<SearchVideo> result) {
                        boolean hasMore = true;
                        // On the first page, old results are dropped and the view is told whether
                        // the search found any items or albums.
                        if(offset == 0){
                            videos.clear();
                            albums.clear();
                            if(result.data != null && (FZUtils.isNotEmpty(result.data.getItems())
                                    || FZUtils.isNotEmpty(result.data.getAlbums()))) {
                                extras.put("is_result", true);
                            } else {
                                extras.put("is_result", false);
                            }
                            view.showFilteredVideos(extras);
                        }
                        if(result.data != null){
                            List items = result.data.getItems();
                            List<SearchAlbum> albums = result.data.getAlbums();
                            if(albums != null && !albums.isEmpty()) {
                                // Example: 5 albums add the first 2 and set the more flag; 2
                                // albums are all shown with the flag false.
                                hasMoreAlbums = albums.size() > 2 ? true : false;
                                if(hasMoreAlbums) {
                                    VideoResultPresenter.this.albums.addAll(albums.subList(0, 2));
                                } else {
                                    VideoResultPresenter.this.albums.addAll(albums);
                                }
                                // Stores a copy, so later changes to the shown list do not change
                                // the cache.
                                albumCache.put(VideoResultPresenter.this.keyword,
                                        new ArrayList<>(VideoResultPresenter.this.albums));
                                view.showAlbums(VideoResultPresenter.this.albums, hasMoreAlbums);
                            } else {
                                // When this response has no albums, for example on a later page,
                                // the albums cached for the current keyword are shown again with
                                // the last more flag.
                                List<SearchAlbum> cacheAlbums = albumCache.get(VideoResultPresenter.this.keyword);
                                if(FZUtils.isNotEmpty(cacheAlbums)){
                                    VideoResultPresenter.this.albums.addAll(cacheAlbums);
                                    view.showAlbums(cacheAlbums, hasMoreAlbums);
                                }
                            }
                            // An empty page ends paging; the empty view appears only when neither
                            // videos nor albums have been loaded.
                            if(items == null || items.isEmpty()){
                                if(videos.isEmpty() && VideoResultPresenter.this.albums.isEmpty()){
                                    view.showEmpty();
                                } else {
                                    view.showList(false);
                                }
                            } else {
                                // A short page means there is nothing more to load. Example: 13
                                // items set hasMore to false, while a full 20 leave it true.
                                if(items.size() < 20){
                                    hasMore = false;
                                }
                                videos.addAll(items);
                                view.showList(hasMore);
                            }
                        }else{
                            view.showError();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls back the advance made by loadMore, but only for a later page and
                        // only if no new search or load has changed the offset since. Example: a
                        // failed request at offset 40 sets it back to 20, so the next loadMore
                        // retries 40.
                        if(requestOffset > 0 && offset == requestOffset){
                            offset -= 20;
                        }
                        view.showError();
                    }
                });
    }
}
