/*
 * Loads the dub tab's first screen by requesting the category list and the first ten guess-style
 * ranks together and combining them with Observable.zip, so the view is updated only after both
 * arrive. The zip function keeps the ranks in guessRanks and passes only the category response on.
 * The subscriber then shows the ranks as tabs and the categories in pages of eight, and reports an
 * exposure event for each rank. Every call to subscribe starts this load again.
 */
package refactor.business.main.view.tab_dub.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZBasicCategory;
import refactor.business.main.model.bean.FZCourseRank;
import refactor.business.main.view.tab_dub.contract.FZTabDubContract;
import refactor.business.main.view.tab_dub.model.FZTabDubModel;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZListUtils;
import refactor.common.utils.FZNumberUtils;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsConstant;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.functions.Func2;

public class FZTabDubPresenter extends FZBasePresenter implements FZTabDubContract.Presenter {

    private FZTabDubContract.View view;
    private FZTabDubModel model;
    /**
     * Written by the zip function on each load and read later by the success callback, so it holds
     * the ranks from the latest combined response.
     */
    private ArrayList<FZCourseRank> guessRanks;

    public FZTabDubPresenter(FZTabDubContract.View view) {
        this.view = FZUtils.requireNonNull(view);
        this.view.setPresenter(this);
        this.model = new FZTabDubModel();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Each subscribe starts a fresh combined load after the base setup.
        loadData();
    }

    @Override
    public void loadData() {

        // zip pairs the first emission of each source, and if either request fails the combined
        // stream fails and neither result is shown. Start 0 with 10 rows is the first page of
        // guess-style ranks.
        Observable<FZResponse<List<FZBasicCategory>>> ob = Observable.zip(model.loadCategories(), model.loadRanks(0, 10, false), new Func2<FZResponse<List<FZBasicCategory>>, FZResponse<ArrayList<FZCourseRank>>, FZResponse<List<FZBasicCategory>>>() {
            @Override
            public FZResponse<List<FZBasicCategory>> call(FZResponse<List<FZBasicCategory>> listFZResponse, FZResponse<ArrayList<FZCourseRank>> arrayListFZResponse) {
                // The ranks go into the field because the zipped result carries only the
                // categories. zip calls this function before emitting downstream, so the field is
                // set by the time the subscriber reads it.
                guessRanks = arrayListFZResponse.data;
                return listFZResponse;
            }
        });

        subscriptions.add(FZNetBaseSubscription.subscribe(ob, new FZNetBaseSubscriber<FZResponse<List<FZBasicCategory>>>() {

            @Override
            public void showMiniToastDialog(FZResponse<List<FZBasicCategory>> response) {
                super.showMiniToastDialog(response);

                // A null response shows the error state with no hint.
                if (response == null) {
                    view.showError(null);
                } else {
                    // The tabs receive the ranks even when the list is null or empty; only the
                    // tracking loop checks for emptiness.
                    view.showTabs(guessRanks);
                    view.showCategories(paginate(response.data, 8));

                    // 上报“猜你喜欢”课程的曝光事件
                    try {
                        // Any exception from tracking is dropped, and the view has already been
                        // updated by this point.
                        if (!FZListUtils.isEmpty(guessRanks)) {
                            for (FZCourseRank item : guessRanks) {
                                FZSensorsTrack.trackEventWithPairs("video_Recommend",
                                        "type", "猜你喜欢",
                                        "video_title", item.title,
                                        "guess_from", FZSensorsTrack.getTrackSource(),
                                        "guess_type", FZSensorsConstant.getRecommendTypeName(item.data_from),
                                        "guess_behavior", "曝光");
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void showToast(String errorHint) {
                // The error hint is shown in the view's error state.
                view.showError(errorHint);
            }
        }));
    }

    // 按 pageSize 把分类切分成多页
    private List<List<FZBasicCategory>> paginate(List<FZBasicCategory> data, int pageSize) {

        // Null or empty input yields null rather than an empty list, so showCategories receives
        // null in that case.
        if (FZListUtils.isEmpty(data)) {
            return null;
        }

        List<List<FZBasicCategory>> result = new ArrayList<>();
        int pages = FZNumberUtils.countPages(data.size(), pageSize);
        for (int i = 0; i < pages; i++) {
            int startIndex = i * pageSize;
            int nextIndex = startIndex + pageSize;
            // Each page is a subList view over data, with its end clamped to the size. For
            // example, 17 categories with a page count of 3 give the ranges 0–8, 8–16 and 16–17.
            result.add(data.subList(startIndex, nextIndex > data.size() ? data.size() : nextIndex));
        }
        return result;
    }

    @Override
    public void unsubscribe() {
        // Only the base teardown runs; guessRanks is not cleared.
        super.unsubscribe();
    }
}
