/*
 * Runs paged video searches for a keyword and hands the results to a result view. search resets
 * offset to 0 and loads the first page, and loadMore steps offset by 20 to load the next one. Each
 * response either replaces (offset 0) or extends the courseVideos and albums lists, and the view
 * reads the videos through getCourseVideos. Albums are capped at two and cached per keyword, so a
 * response without albums can still show the last albums seen. filters and resultState are read by
 * every request and first page, so setResultState is expected to run before a first page arrives.
 */
package refactor.business.main.presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.contract.FZSearchContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.model.bean.FZVideoSearch;
import refactor.common.base.FZBasePresenter;
import refactor.common.baseUi.FZCourseTag;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZVideoResultPresenter extends FZBasePresenter implements FZSearchContract.VideoResultPresenter {

    /**
     * The view reads this through getCourseVideos. It is cleared only when an offset-0 response
     * arrives; every later page appends to it.
     */
    private List<FZICourseVideo> courseVideos = new ArrayList<>();
    private List<FZVideoSearch.Album> albums = new ArrayList<>();
    /**
     * Keyed by the presenter's keyword at the time the response arrives. Each entry holds a copy
     * of the albums list, so clearing albums on a new first page leaves the cached entry intact.
     */
    private Map<String, List<FZVideoSearch.Album>> albumCache = new HashMap<>();
    private Map<String, String> filters = new HashMap<>();
    private FZSearchContract.MainView mainView;
    private FZSearchContract.VideoResultView resultView;
    private String keyword;
    private FZMainModel model;
    private boolean hasMoreAlbums;
    /**
     * Paging position, sent as a string with a fixed page size of "20", so it moves in steps of
     * 20.
     */
    private int offset;
    private Map<String, Object> resultState;

    public FZVideoResultPresenter(FZSearchContract.VideoResultView resultView, FZSearchContract.MainView mainView, FZMainModel model) {
        FZUtils.requireNonNull(mainView);
        this.mainView = mainView;
        FZUtils.requireNonNull(resultView);
        this.resultView = resultView;
        FZUtils.requireNonNull(model);
        this.model = model;
        this.resultView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // Uses whatever keyword search or setKeyword last stored. loadVideos returns at once for a
        // null or empty keyword, so no request is made.
        search(this.keyword);
    }

    /**
     * The page's view exists, or its 'No net' was tapped (FZBaseGridFragment.reload): the search runs again, as
     * FZBasePresenter.subscribe starts a presenter only once.
     */
    @Override
    public void subscribe() {
        start();
    }

    @Override
    public FZSearchContract.MainView getMainView() {
        return mainView;
    }

    private void loadVideos(final String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.searchVideos(keyword, offset + "", "20", filters), new FZNetBaseSubscriber<FZResponse<FZVideoSearch>>() {
            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                // Undoes loadMore's step, for example 40 back to 20. A failed first page stays at
                // 0 instead of going negative.
                if (offset > 0) offset -= 20;
                resultView.showError();
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZVideoSearch> data) {
                super.showMiniToastDialog(data);

                // Only a first page resets both lists and reports is_result. For example, an empty
                // course_list with one album still gives true.
                if (offset == 0) {
                    courseVideos.clear();
                    albums.clear();
                    if (data.data != null && (FZUtils.isNotEmpty(data.data.course_list) || FZUtils.isNotEmpty(data.data.album_list))) {
                        resultState.put("is_result", true);
                    } else {
                        resultState.put("is_result", false);
                    }
                    resultView.trackSearchPage(resultState);
                }
                if (data.data != null) {
                    List<FZVideoSearch.Course> list = data.data.course_list;
                    List<FZVideoSearch.Album> albumList = data.data.album_list;
                    if (albumList != null && !albumList.isEmpty()) {
                        // at most two albums are shown
                        hasMoreAlbums = albumList.size() > 2;
                        if (hasMoreAlbums) {
                            albums.addAll(albumList.subList(0, 2));
                        } else {
                            albums.addAll(albumList);
                        }
                        albumCache.put(FZVideoResultPresenter.this.keyword, new ArrayList<>(albums));
                        resultView.showAlbumResult(albums, hasMoreAlbums);
                    } else {
                        // When a response has no albums, the cached albums for the keyword are
                        // re-added. hasMoreAlbums keeps the value from the last response that had
                        // albums.
                        List<FZVideoSearch.Album> cacheAlbums = albumCache.get(FZVideoResultPresenter.this.keyword);
                        if (com.fz.lib.utils.FZUtils.isNotEmpty(cacheAlbums)) {
                            albums.addAll(cacheAlbums);
                            resultView.showAlbumResult(cacheAlbums, hasMoreAlbums);
                        }
                    }
                    if (list != null && !list.isEmpty()) {
                        // Only a full page of 20 suggests another page exists. For example, 13
                        // items gives false and paging stops.
                        boolean hasMore = list.size() >= 20;
                        for (FZICourseVideo video : list) {
                            FZCourseTag.applyVideoTag(video);
                        }
                        courseVideos.addAll(list);
                        resultView.updateVideoList(hasMore);
                    } else {
                        // An empty page shows the empty state only when nothing at all has been
                        // collected; otherwise it just ends paging.
                        if (courseVideos.isEmpty() && albums.isEmpty()) {
                            resultView.showEmpty();
                        } else {
                            resultView.updateVideoList(false);
                        }
                    }
                } else {
                    resultView.showError();
                }
            }
        }));
    }

    @Override
    public void loadMore() {
        // Offset moves before the request and is rolled back on failure, so a retry asks for the
        // same page.
        offset += 20;
        loadVideos(keyword);
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public List<FZICourseVideo> getCourseVideos() {
        return courseVideos;
    }

    public void search(String keyword) {
        this.keyword = keyword;
        resultView.showLoading();
        // Reset before loading, so the response takes the first-page branch that clears old
        // results and tracks the search.
        offset = 0;
        loadVideos(this.keyword);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setFilters(Map<String, String> filters) {
        this.filters = filters;
    }

    public void setResultState(Map<String, Object> resultState) {
        this.resultState = resultState;
    }
}
