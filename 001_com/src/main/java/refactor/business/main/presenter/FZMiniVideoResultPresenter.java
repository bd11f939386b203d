/*
 * Runs keyword searches for mini videos and pages through them 20 per request, adding each page to
 * one list that the view shows. startSearch resets the offset and list and bumps a search counter,
 * and loadMore advances the offset; both then go through loadResults. Its callbacks ignore any
 * response that belongs to an older search. Each successful response also sends a search event to
 * analytics with is_result set.
 */
package refactor.business.main.presenter;

import com.fz.module.minivideo.data.entity.MiniVideoEntity;
import com.fz.module.minivideo.list.MiniVideoListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.contract.FZSearchContract;
import refactor.business.main.model.FZMainModel;
import refactor.common.base.FZBasePresenter;
import com.fz.lib.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Presenter for mini video search results; pages through results 20 at a time and reports each
 * page to analytics.
 */
public class FZMiniVideoResultPresenter extends FZBasePresenter implements FZSearchContract.MiniVideoResultPresenter {

    private FZMainModel model;

    private FZSearchContract.MiniVideoResultView view;

    private String keyword;
    private int start = 0;
    /**
     * Counts searches; each request captures it, so a late response for a previous keyword is
     * dropped.
     */
    private int searchId = 0;

    private Map<String, Object> trackParams = new HashMap<>();
    private List<MiniVideoListItem> results = new ArrayList<>();

    public FZMiniVideoResultPresenter(FZSearchContract.MiniVideoResultView view, FZMainModel model) {
        FZUtils.checkNotNull(view);
        this.view = view;
        FZUtils.checkNotNull(model);
        this.model = model;
        this.view.setPresenter(this);
    }

    @Override
    public void loadMore() {
        // Advances by one page, for example from 0 to 20. A failed request moves it back, so the
        // next loadMore asks for the same page again.
        start += 20;
        loadResults();
    }

    @Override
    public List<MiniVideoListItem> getDataList() {
        return results;
    }

    public void setTrackParams(Map<String, Object> trackParams) {
        this.trackParams = trackParams;
    }

    /**
     * The list's 'No net' was tapped (FZBaseRecyclerFragment.reload): the word is searched again.
     */
    @Override
    public void loadData() {
        startSearch(keyword);
    }

    public void startSearch(String keyword) {
        this.keyword = keyword;
        searchId++;
        view.showLoading();
        start = 0;
        results.clear();
        loadResults();
    }

    private void loadResults() {
        // Until a keyword has been set, the list is shown with no more pages and no request is
        // made.
        if (null == keyword) {
            view.showList(false);
            return;
        }
        final int requestId = searchId;
        // Kept so the offset can be undone on failure, while requestId ties the response to the
        // search that started it.
        final int requestStart = start;
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model.searchMiniVideos(keyword, "" + start, "20"),
                new FZNetBaseSubscriber<FZResponse<List<MiniVideoEntity>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<MiniVideoEntity>> fzResponse) {
                        super.showMiniToastDialog(fzResponse);
                        if (requestId != searchId) {
                            return;
                        }
                        List<MiniVideoEntity> data = fzResponse.data;
                        // A missing or empty page ends the list: with nothing loaded it shows the
                        // empty state, otherwise the list without load-more.
                        boolean result = data != null && !data.isEmpty();
                        if (!result) {
                            if (results.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.showList(false);
                            }
                        } else {
                            for (MiniVideoEntity entity : data) {
                                results.add(MiniVideoListItem.fromEntity(entity, false));
                            }
                            // A full page of 20 means more may follow; 13 items would report no
                            // more.
                            view.showList(data.size() >= 20);
                        }
                        // The flag is written into whichever map setTrackParams last gave, so that
                        // caller's map changes too.
                        trackParams.put("is_result", result);
                        FZSensorsTrack.trackEventMap("search", trackParams);
                    }

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        if (requestId != searchId) {
                            return;
                        }
                        if (requestStart > 0) {
                            // Only later pages roll back: a failed request at 40 sets start to 20,
                            // while a failed first page stays at 0.
                            start = requestStart - 20;
                        }
                        view.showError();
                    }
                }));
    }
}
