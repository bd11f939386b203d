/*
 * Runs a paged person search for a view and keeps the loaded people in one shared list. search
 * resets paging, clears the list and starts a request; loadNextPage moves the offset on by 20 and
 * requests again; each successful response appends its page and tells the view whether more pages
 * may follow. A searchId value captured by each request lets responses from a replaced search be
 * dropped. Toggling a follow updates the matching cached entries in place, and every search
 * response sends a tracking event.
 */
package refactor.business.main.presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.contract.FZSearchContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZPersonSearch;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZPersonResultPresenter extends FZBasePresenter implements
        FZSearchContract.PersonResultPresenter {
    private FZSearchContract.PersonResultView view;
    private FZMainModel model;
    private String query;

    private List<FZPersonSearch> results = new ArrayList<>();
    /**
     * Set to true only when a new search replaces a non-empty list; loadNextPage sets it back to
     * false, and otherwise it keeps its last value.
     */
    private boolean refreshing;

    /**
     * Counted in entries and always a multiple of 20: after a search and two loadNextPage calls it
     * is 40.
     */
    private int offset = 0;

    /**
     * Raised once per search; a response whose captured value differs from this one is ignored.
     */
    private int searchId = 0;

    /**
     * setTrackParams replaces this map, and each response writes its own is_result entry into
     * whichever map is current.
     */
    private Map<String, Object> trackParams = new HashMap<>();

    public FZPersonResultPresenter(FZSearchContract.PersonResultView view, FZMainModel model) {
        FZUtils.requireNonNull(view);
        this.view = view;
        FZUtils.requireNonNull(model);
        this.model = model;

        this.view.setPresenter(this);
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * The list's 'No net' was tapped (FZBaseListFragment.reload): the word is searched again.
     */
    @Override
    public void loadData() {
        search(query);
    }

    @Override
    public void loadNextPage() {
        // The step of 20 matches the fixed page size of "20" sent in loadResults.
        offset += 20;
        refreshing = false;
        loadResults();
    }

    @Override
    public List<FZPersonSearch> getResults() {
        return results;
    }

    public void search(String query) {
        this.query = query;
        view.showLoading();
        offset = 0;
        if (!results.isEmpty()) {
            refreshing = true;
        }
        results.clear();
        // Raising the id before the request makes any earlier request that is still pending,
        // whether a first page or a later page, fall through the id check.
        searchId++;
        loadResults();

        Map<String, Object> map = new HashMap<>();
        map.put("search_type", "用户");
        FZSensorsTrack.trackEventMap("search_circle", map);
    }

    @Override
    public void toggleFollow(String address_uid) {
        // The request calls getFansInfo (fans/add) whatever the current state, while a success flips
        // the local flag either way.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getFansInfo(address_uid), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                updateFollowState(address_uid);
            }
        }));
    }

    private void updateFollowState(String address_uid) {
        for (FZPersonSearch result : results) {
            // The uid is compared as text, so a uid of 42 matches "42"; every matching entry is
            // flipped, then the view is redrawn once.
            if (address_uid.equals(String.valueOf(result.uid))) {
                // flips the 0/1 follow flag
                result.is_following = 1 - result.is_following;
            }
        }
        view.notifyAdapterChanged();
    }

    private void loadResults() {
        // Happens when loadData or loadNextPage runs before any search: nothing is requested and
        // the list is shown without a next page.
        if (query == null) {
            view.showList(false);
            return;
        }
        // If search A sets the id to 1 and search B then sets it to 2, A's late response sees 1 !=
        // 2 and returns without touching the list.
        final int requestId = searchId;
        subscriptions.add(FZNetBaseSubscription.subscribe(model.searchPersons(query, offset+"", "20"),
                new FZNetBaseSubscriber<FZResponse<List<FZPersonSearch>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZPersonSearch>> response) {
                        super.showMiniToastDialog(response);
                        if (requestId != searchId) {
                            return;
                        }
                        List<FZPersonSearch> data = response.data;
                        boolean result = true;
                        if (data == null || data.isEmpty()) {
                            result = false;
                            // With nothing loaded this is an empty state; if earlier pages exist,
                            // for example 20 people already shown and page two comes back empty,
                            // the list stays and paging stops.
                            if (results.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.showList(false);
                            }
                        } else {
                            results.addAll(data);
                            // A full page of 20 may have more behind it; 13 entries mean this was
                            // the last page.
                            boolean hasMore = data.size() >= 20;
                            view.showList(hasMore);
                        }
                        trackParams.put("is_result", result);
                        FZSensorsTrack.trackEventMap("search",trackParams);
                    }

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        // Errors from a replaced search are not shown.
                        if (requestId != searchId) {
                            return;
                        }
                        view.showError();
                    }
                }));
    }

    public void setTrackParams(Map<String, Object> trackParams) {
        this.trackParams = trackParams;
    }
}
