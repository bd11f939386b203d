/*
 * Runs a keyword search for audio courses and pages the hits into a result view, twenty at a time.
 * search stores the word, clears results, raises searchId and calls loadResults; loadMore only
 * advances start before calling loadResults again. Each reply is checked against the searchId it
 * was sent under, so replies to an older search are dropped. Each accepted reply also sends a
 * search analytics event built from searchParams plus whether rows came back.
 */
package refactor.business.main.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.main.contract.FZSearchContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBasePresenter;
import com.fz.lib.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZAudioResultPresenter extends FZBasePresenter implements FZSearchContract.AudioResultPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZMainModel model;

    private FZSearchContract.AudioResultView view;

    private String keyword;
    private int start = 0;
    /**
     * Generation counter for searches. Each search raises it, and each request remembers the value
     * it was sent under.
     */
    private int searchId = 0;

    /**
     * Extra properties for the search event. setSearchParams replaces the map, and every accepted
     * reply writes is_result into it, so the map passed in is changed.
     */
    private Map<String, Object> searchParams = new HashMap<>();
    private List<FZICourseVideo> results = new ArrayList<>();

    public FZAudioResultPresenter(FZSearchContract.AudioResultView view, FZMainModel model) {
        FZUtils.checkNotNull(view);
        this.view = view;
        FZUtils.checkNotNull(model);
        this.model = model;
        this.view.setPresenter(this);
    }

    /**
     * The list's 'No net' was tapped (FZBaseRecyclerFragment.reload): the word is searched again.
     */
    @Override
    public void loadData() {
        // Before any search the keyword is null, so this shows a list with no more to load, makes
        // no request, and still sends the search_circle event.
        search(keyword);
    }

    /**
     * 下一页
     */
    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38064, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        start += 20;
        loadResults();
    }

    @Override
    public List<FZICourseVideo> getResults() {
        return results;
    }

    public void setSearchParams(Map<String, Object> searchParams) {
        this.searchParams = searchParams;
    }

    public void search(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 38065, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.keyword = keyword;
        view.showLoading();
        start = 0;
        results.isEmpty();
        results.clear();
        // Raising searchId before loadResults marks every request still in flight as stale.
        searchId++;
        loadResults();
        Map<String, Object> map = new HashMap<>();
        map.put("search_type", "用户");
        FZSensorsTrack.trackEventMap("search_circle", map);
    }

    private void loadResults() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38063, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (null != keyword) {
            // Captured for each request. loadMore does not change searchId, so later pages of the
            // same search are still accepted.
            final int requestId = searchId;
            subscriptions.add(FZNetBaseSubscription.subscribe(
                    model.fetchFmCourses(keyword, "" + start, "20"),
                    new FZNetBaseSubscriber<FZResponse<List<FZFmCourse>>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showMiniToastDialog(FZResponse<List<FZFmCourse>> fzResponse) {
                            if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38066, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.showMiniToastDialog(fzResponse);
                            // Example: a search for "a" sets searchId to 1. A search for "b" sets
                            // it to 2 before the reply for "a" arrives. That reply carries 1 and
                            // is ignored, so it cannot mix rows into the list for "b".
                            if (requestId != searchId) {
                                return;
                            }
                            // result stays true only when this page had rows. An empty later page
                            // reports false even if earlier pages found hits.
                            boolean result = true;
                            List<FZFmCourse> data = fzResponse.data;
                            if (null == data || data.isEmpty()) {
                                result = false;
                                if (results.isEmpty()) {
                                    view.showEmpty();
                                } else {
                                    view.showList(false);
                                }
                            } else {
                                results.addAll(data);
                                // 20 rows make a full page and keep loading more on; fewer rows
                                // turn it off.
                                boolean has = data.size() >= 20;
                                view.showList(has);
                            }

                            searchParams.put("is_result", result);
                            FZSensorsTrack.trackEventMap("search", searchParams);
                        }

                        @Override
                        public void showToast(String msg) {
                            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 38067, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.showToast(msg);
                            // A stale failure is dropped too, so it cannot put the error state
                            // over a newer search.
                            if (requestId != searchId) {
                                return;
                            }
                            view.showError();
                        }
                    }));
        } else {
            // With no keyword, no request is made and the view shows the list with loading more
            // turned off.
            view.showList(false);
        }
    }

}
