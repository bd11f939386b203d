/*
 * Drives the selected-textbook main screen. subscribe and refresh clear the cached lists, then
 * load the ads, the user's albums and a page of recommendations together; loadMore fetches further
 * recommendation pages, and loadBooks adds an album. Work runs on the IO scheduler and results
 * reach the view on the main thread. Every subscription goes into one CompositeDisposable, which
 * unsubscribe disposes. offset and recommendBooks are shared by the first load and by paging, so
 * recommendations pile up across pages until clearData runs.
 */
package com.fz.module.syncpractice.bookMain;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.syncpractice.bookMain.data.AdEntity;
import com.fz.module.syncpractice.bookMain.data.RecommendBookListEntity;
import com.fz.module.syncpractice.bookMain.data.TextBookEntity;
import com.fz.module.syncpractice.bookManager.data.AlbumListEntity;
import com.fz.module.syncpractice.common.schedulers.BaseSchedulerProvider;
import com.fz.module.syncpractice.data.Response;
import com.fz.module.syncpractice.data.ResponseObserver;
import com.fz.module.syncpractice.data.source.SyncPracticeRepository;
import com.fz.module.syncpractice.util.AdTrack;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextBookMainPresenter  implements TextBookMainContract.Presenter{
    private SyncPracticeRepository repository;
    private TextBookMainContract.View view;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;
    /**
     * Resource-slot ads; loadAlbums appends to this list and clearData empties it.
     */
    private List<AdEntity> resourceAds = new ArrayList<>();
    /**
     * Top banner ads; loadAlbums swaps in the response's own list, so a later clearData clears
     * that list.
     */
    private List<AdEntity> topAds = new ArrayList<>();
    /**
     * Row offset for the next recommendation request; loadMore moves it by pageSize, so 0, 20, 40.
     */
    private int offset = 0;
    private int pageSize = 20;
    /**
     * Every recommendation page loaded so far, passed whole to the view.
     */
    private List<TextBookEntity> recommendBooks = new ArrayList<>();



    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    /**
     * Injects the services first and calls setPresenter last, so the view gets a presenter whose
     * fields are all set.
     */
    public TextBookMainPresenter(TextBookMainContract.View view,
                                 SyncPracticeRepository repository,
                                 BaseSchedulerProvider schedulerProvider){
        ARouter.getInstance().inject(this);
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    private void clearData(){
        recommendBooks.clear();
        resourceAds.clear();
        topAds.clear();
    }

    @Override
    public void subscribe() {
        // Leaves offset unchanged; refresh is the path that also resets it to 0.
        clearData();
        view.showLoading();
        loadAlbums();
    }

    @Override
    public void loadBooks(String albumId) {
        // Hidden again on both success and error.
        view.showProgress();
        repository.addAlbum(albumId).subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainThreadScheduler()).subscribe(new ResponseObserver<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccessData(Response response) {
                view.hideProgress();

                // After adding an album the view is told through onTextBookAdded; no list data is
                // reloaded here.
                view.onTextBookAdded();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure only the progress is hidden; onTextBookAdded is not called.
                view.hideProgress();
            }


        });
    }

    @Override
    public void refresh() {
        // Reset before loading so the page that loadAlbums fetches starts at row 0.
        offset = 0;
        clearData();
        loadAlbums();
    }


    @Override
    public void loadMore() {
        // Offset moves forward before the request and is rolled back on error, so the next
        // loadMore asks for the failed page again.
        offset += pageSize;
        loadRecommendBooks();
    }



    /**
     * Fetches one page at the current offset and appends it to recommendBooks, so calling it twice
     * without moving offset adds the same page twice.
     */
    public void loadRecommendBooks() {
        repository.getRecommendBookLists(offset, pageSize)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .subscribe(new SingleObserver<Response<List<RecommendBookListEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The guard keeps offset at 0 when the failed page was the first one;
                        // otherwise 40 goes back to 20.
                        if (offset > 0) offset -= pageSize;
                        view.showLoadError();
                    }

                    void handleResponse(Response<List<RecommendBookListEntity>> response) {
                        List<RecommendBookListEntity> tContent = response.data;
                        // An empty page means there is nothing further: with nothing loaded yet
                        // the empty view shows, otherwise load more is turned off.
                        if (tContent.size() == 0) {
                            if (recommendBooks.size() == 0)
                                view.showEmpty();
                            else
                                view.setLoadMoreEnabled(false);
                        } else {
                            for (RecommendBookListEntity item : tContent) {
                                // Recommendation items have only one id, so it serves as both the
                                // book id and the album id.
                                TextBookEntity book = new TextBookEntity(
                                        item.getId(),
                                        item.getPic(),
                                        item.getAlbumTitle(),
                                        item.getDescription(),
                                        false);
                                book.setAlbumId(item.getId());
                                book.setAlbumTitle(item.getAlbumTitle());
                                recommendBooks.add(book);
                                trackAlbumExposure("为你推荐", book.getAlbumId(), book.getAlbumTitle());
                            }
                            view.setLoadMoreEnabled(true);
                            // Sends the whole accumulated list, not just the new page.
                            view.showRecommendBooks(recommendBooks);
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<RecommendBookListEntity>> response) {
                        handleResponse(response);
                    }
                });
    }

    @Override
    public List<AdEntity> getTopAds() {
        // Returns the presenter's own list, which later loads replace or clear.
        return topAds;
    }

    @Override
    public void unsubscribe() {
        // Cancels pending requests; a disposed CompositeDisposable also disposes anything added
        // later, so requests started after this are cancelled at once.
        disposables.dispose();

    }

    @Override
    public List<AdEntity> getResourceAds() {
        return resourceAds;
    }

    /**
     * isLogin is read when loadAlbums is called, not when the zip subscribes. When logged out, no
     * album request is made and a Response built with 1 fills that slot. The first 100 albums are
     * requested but at most three are used.
     */
    private void loadAlbums() {

        // All four requests must succeed for any result; one failure sends the whole zip to
        // onError, which shows the load error view.
        Single.zip(
                repository.getAds("seleted_album_top"),
                repository.getAds("seleted_album"),
                Single.just(mUserService.isLogin())
                        .flatMap(loggedIn -> loggedIn ? repository.getAlbumList(mUserService.getUid(),
                                0, 100) :
                                Single.just(new Response(1))),
                repository.getRecommendBookLists(offset, pageSize),
                (topAdsResponse, resourceAdsResponse, albumListResponse, recommendResponse) -> {
                    // Only the user's albums are returned; recommendations go into recommendBooks
                    // as a side effect, which handleBooks reads.
                    List<TextBookEntity> texts = new ArrayList<>();
                    //消息
                    if (topAdsResponse.data != null && ((List) topAdsResponse.data).size() != 0) {
                        topAds = topAdsResponse.data;

                        for (AdEntity adEntity : topAds) {
                            // indexOf gives the first matching position, so duplicate ads report
                            // the same index.
                            AdTrack.trackAdImpression("精选教材通知栏", adEntity.title, adEntity.id, topAds.indexOf(adEntity));
                        }
                    }

                    //资源位
                    if (resourceAdsResponse.data != null && ((List) resourceAdsResponse.data).size() != 0) {
                        // Appended, so resource ads pile up until clearData runs.
                        resourceAds.addAll(resourceAdsResponse.data);

                        for (AdEntity adEntity : resourceAds) {
                            AdTrack.trackAdImpression("精选教材资源位", adEntity.title, adEntity.id, resourceAds.indexOf(adEntity));
                        }
                    }
                    //教材
                    if (FZUtils.isNotEmpty((List) albumListResponse.data)) {
                        // Caps the list at three albums: five albums give indices 0 to 2.
                        for (int i = 0, length = Math.min(((List) albumListResponse.data).size(), 3); i < length; i++) {
                            AlbumListEntity item = (AlbumListEntity) ((List) albumListResponse.data).get(i);
                            // isTextbook counts as true only when its string form is "1".
                            TextBookEntity entity = new TextBookEntity(item.getBookId(), item.getPic(), item.getAlbumTitle(), item.getSubTitle(), false, "1".equals(String.valueOf(item.getIsTextbook())));
                            entity.setAlbumId(item.getAlbumId());
                            entity.setAlbumTitle(item.getAlbumTitle());
                            texts.add(entity);
                            trackAlbumExposure("我的教材", entity.getAlbumId(), entity.getAlbumTitle());
                        }
                    }

                    //更多教材
                    for (RecommendBookListEntity item : recommendResponse.data) {
                        TextBookEntity book = new TextBookEntity(item.getId(),item.getPic(), item
                                .getAlbumTitle(), item.getDescription(), false);
                        book.setAlbumId(item.getId());
                        book.setAlbumTitle(item.getAlbumTitle());
                        recommendBooks.add(book);
                        trackAlbumExposure("为你推荐", book.getAlbumId(), book.getAlbumTitle());
                    }
                    return texts;
                })
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainThreadScheduler()).subscribe(new SingleObserver<List<TextBookEntity>>() {


            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }


            void handleBooks(List<TextBookEntity> books){
                view.showBooks(books, recommendBooks);
                // Three means the album list hit its cap, so the more button shows even for a user
                // with exactly three albums; two or fewer hide it.
                if (books.size() >= 3) {
                    view.setMoreButtonVisible(true);
                } else {
                    view.setMoreButtonVisible(false);
                }
            }

            @Override
            public void onSuccess(List<TextBookEntity> texts) {
                handleBooks(texts);
            }

            @Override
            public void onError(Throwable e) {
                view.showLoadError();
            }
        });
    }

    /**
     * Sends one selected_textbook_album exposure event with the album's id, title and display
     * location; mTrackService must already be injected.
     */
    private void trackAlbumExposure(String showLocation, String albumId, String albumTitle) {
        // 前端曝光
        Map<String, Object> map = new HashMap<>();
        map.put("nterbehavior", "曝光");
        map.put("show_location", showLocation);
        map.put("album_id", albumId);
        map.put("album_title", albumTitle);
        mTrackService.track("selected_textbook_album", map);
    }
}
