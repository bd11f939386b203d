/*
 * Loads and deletes the user's unpublished dubs through FZRequestApi. Each request is added to one
 * CompositeSubscription, and unsubscribe cancels them all. loadData maps the server entities to
 * UnPublish items and hands them to the base class through onDataLoaded. deleteSelected sends the
 * ids of the selected items in one request and drops those items locally when the response
 * arrives.
 */
package refactor.business.me.unPublish;

import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import refactor.business.me.baseMyDubList.BaseMyDubListPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

/**
 * Loads and deletes the user's unpublished dubs on the server.
 */
public class UnPublishPresenter extends BaseMyDubListPresenter<UnPublish> implements UnPublishContract.Presenter {

    private FZRequestApi requestApi = FZNetManager.getInstance().getRequestApi();
    /**
     * In RxJava 1, a subscription added after unsubscribe is cancelled at once, so after
     * unsubscribe no later load or delete takes effect.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Keeps the narrower view type for notifyDubbingListChanged and the cast in onItemClick.
     */
    private UnPublishContract.View unPublishView;

    public UnPublishPresenter(UnPublishContract.View view) {
        super(view);
        unPublishView = view;
    }

    @Override
    public void onItemClick(UnPublish unPublish) {
        // Nothing here can publish the dub by itself; like a tap on the row, it opens the dub's preview.
        ((UnPublishFragment) unPublishView).previewPublish(unPublish);
    }

    @Override
    public void deleteSelected() {
        // Ids of the selected dubs, comma separated, as the cloud drafts send theirs.
        StringBuilder sb = new StringBuilder();
        // The exact items chosen now are remembered, so a selection change during the request does
        // not change what gets removed.
        final List<UnPublish> removed = new ArrayList<>();
        Iterator<UnPublish> it = data.iterator();
        while (it.hasNext()) {
            UnPublish next = it.next();
            if (next.isSelected()) {
                sb.append(next.getDubbingId());
                sb.append(",");
                removed.add(next);
            }
        }
        // With nothing selected the builder stays empty: no request is sent and no progress shows.
        if (sb.length() > 0) {
            // Drops the trailing comma, for example "12,15," becomes "12,15".
            sb.deleteCharAt(sb.length() - 1);
            view.showProgress();
            subscriptions.add(FZNetBaseSubscription.subscribe(requestApi.unpublishRemove(sb.toString()), new FZNetBaseSubscriber<FZResponse>() {
                @Override
                public void showToast(String s) {
                    // This branch only hides the progress indicator; data keeps its items.
                    super.showToast(s);
                    view.hideProgress();
                }

                @Override
                public void showMiniToastDialog(FZResponse fzResponse) {
                    super.showMiniToastDialog(fzResponse);
                    view.hideProgress();
                    // Removal happens only in this callback, after the response arrives.
                    data.removeAll(removed);
                    view.refreshList();
                    unPublishView.notifyDubbingListChanged();
                }
            }));
        }
    }

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }

    @Override
    public void loadData() {
        // offset and pageSize come from the base presenter and select the page to fetch.
        subscriptions.add(FZNetBaseSubscription.subscribe(requestApi.unpublishGetList(offset, pageSize), new FZNetBaseSubscriber<FZResponse<List<UnPublishEntity>>>() {
            @Override
            public void showToast(String s) {
                super.showToast(s);
                // This branch reports an error and does not call onDataLoaded.
                view.showError();
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<UnPublishEntity>> fzResponse) {
                super.showMiniToastDialog(fzResponse);
                List<UnPublish> items = new ArrayList<>();
                // Null or empty response data still yields an empty list for onDataLoaded.
                if (FZUtils.isNotEmpty(fzResponse.data)) {
                    for (UnPublishEntity entity : fzResponse.data) {
                        // The course picture is passed for both image arguments, and the two flags
                        // are fixed at false and true for every item.
                        items.add(new UnPublish(entity.id, entity.course_info.title, entity.course_info.pic,
                                entity.course_info.pic, entity.create_at, false, true, entity.audio,
                                entity.file, entity.score));
                    }
                }
                onDataLoaded(items);
            }
        }));
    }
}
