/*
 * Presenter that fills a video list screen from one of two sources, chosen by which constructor
 * built it: a list of videos handed in up front, or pages fetched from the model by category id.
 * loadData just runs subscribe, which takes the fixed branch when fixedList is set and the network
 * branch otherwise. Both branches give every video whose isNeedBuy is true the tag the view
 * returns from getVideoTag before the list reaches the screen. Each subscription is added to the
 * inherited subscriptions collection.
 */
package refactor.business.recordCourse.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.recordCourse.contract.FZTVSelectionsContract;
import refactor.business.recordCourse.model.FZTVModel;
import refactor.business.recordCourse.model.bean.FZTV;
import refactor.business.recordCourse.model.bean.FZTVVideo;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.ResponseCallback;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.Subscriber;

public class FZTVSelectionsPresenter extends FZListDataPresenter<FZTVSelectionsContract.IView, FZTVModel, FZICourseVideo> implements FZTVSelectionsContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only by the list constructor; it picks the branch in subscribe and is what isFixedList
     * reports.
     */
    boolean fixedList;
    /**
     * Set only by the category constructor and sent as text to fetchTVList, so a cateId of 12 goes
     * out as "12".
     */
    int cateId;
    /**
     * Filled once by addAll in the list constructor, so later changes to the caller's list do not
     * reach it, though both lists hold the same video objects.
     */
    ArrayList<FZTVVideo> videos = new ArrayList<>();

    public FZTVSelectionsPresenter(FZTVSelectionsContract.IView view, int cateId) {
        super(view, new FZTVModel());
        this.cateId = cateId;
    }

    public FZTVSelectionsPresenter(FZTVSelectionsContract.IView view, ArrayList<FZTVVideo> videos) {
        super(view, new FZTVModel());
        fixedList = true;
        this.videos.addAll(videos);
    }

    @Override
    public boolean isFixedList() {
        return fixedList;
    }

    @Override
    public void loadData() {
        subscribe();
    }

    @Override
    public void subscribe() {
        // When the patch proxy reports this call as supported, the method returns at once and none
        // of the code below runs; every method here opens with the same check.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43650, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (fixedList) {
            // The videos are already known: tag the paid ones and show them without a request
            subscriptions.add(FZNetBaseSubscription.subscribe(Observable.create(new Observable.OnSubscribe<List<FZTVVideo>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Tags the stored videos in place, then emits the whole field list as one item and
                // completes, with no network request.
                public void emitVideos(Subscriber<? super List<FZTVVideo>> subscriber) {
                    if (PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 43655, new Class[]{Subscriber.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    for (FZICourseVideo video : FZTVSelectionsPresenter.this.videos) {
                        if (video.isNeedBuy()) {
                            video.setTag(FZTVSelectionsPresenter.this.view.getVideoTag());
                        }
                    }
                    subscriber.onNext(FZTVSelectionsPresenter.this.videos);
                    subscriber.onCompleted();
                }

                @Override
                public void call(Subscriber<? super List<FZTVVideo>> subscriber) {
                    if (PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 43656, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    emitVideos(subscriber);
                }
            }), new Subscriber<List<FZTVVideo>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void showVideos(List<FZTVVideo> list) {
                    if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 43653, new Class[]{List.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Appends to the inherited data list rather than replacing it, then asks the
                    // view to show the list.
                    FZTVSelectionsPresenter.this.getDataList().addAll(list);
                    FZTVSelectionsPresenter.this.view.showList(false);
                }

                @Override
                public void onNext(List<FZTVVideo> list) {
                    if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 43654, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    showVideos(list);
                }

                // Nothing is left to do on completion, because onNext has already shown the list.
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable th) {
                }
            }));
            // Without this return the network request below would also run for a fixed list.
            return;
        }
        // start and rows are inherited from the list presenter base class and sent to fetchTVList
        // together with the category id.
        subscriptions.add(FZNetBaseSubscription.subscribe(this.model.fetchTVList(cateId + "", null, 1, this.start, this.rows), new ResponseCallback<FZResponse<List<FZTV>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 43658, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZTVSelectionsPresenter.this.fail(message);
            }

            @Override
            public void onSuccess(FZResponse<List<FZTV>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 43657, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Lets the base callback handle the response before the list is built.
                super.onSuccess(response);
                List<FZICourseVideo> list = new ArrayList<>();
                List<FZTV> data = response.data;
                // A null or empty data field leaves the list empty, so success still runs and
                // receives zero items.
                if (data != null && data.size() > 0) {
                    list.addAll(response.data);
                }
                for (FZICourseVideo video : list) {
                    if (video.isNeedBuy()) {
                        video.setTag(FZTVSelectionsPresenter.this.view.getVideoTag());
                    }
                }
                // Hands the tagged page to the inherited success handler; failures go to fail with
                // the server message instead.
                FZTVSelectionsPresenter.this.success(list);
            }
        }));
    }
}
