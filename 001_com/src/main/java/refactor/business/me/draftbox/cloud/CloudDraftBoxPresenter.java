/*
 * Loads cloud drafts page by page, deletes the selected ones on the server, and reloads when a
 * FZEventUpdateCloudDraftList event arrives. The inherited data list, view, offset and pageSize
 * come from BaseMyDubListPresenter. Network calls go through one CompositeSubscription. The
 * constructor registers with the default EventBus, and unsubscribe both cancels the pending
 * requests and unregisters. So unsubscribe must be called for each presenter, or the bus keeps it
 * and it keeps getting events.
 */
package refactor.business.me.draftbox.cloud;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import refactor.business.event.FZEventUpdateCloudDraftList;
import refactor.business.me.baseMyDubList.BaseMyDubListContract;
import refactor.business.me.baseMyDubList.BaseMyDubListPresenter;
import refactor.business.me.draftbox.DraftBox;
import refactor.business.me.draftbox.DraftBoxEntity;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class CloudDraftBoxPresenter extends BaseMyDubListPresenter<DraftBox> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The request API is fetched once per presenter. Both the list and the delete calls use it.
     */
    private FZRequestApi requestApi = FZNetManager.getInstance().getRequestApi();
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public CloudDraftBoxPresenter(BaseMyDubListContract.View<DraftBox> view) {
        super(view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void deleteSelected() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40550, new Class[0], Void.TYPE).isSupported) {
            // 收集选中草稿的课程id，以逗号分隔
            StringBuilder sb = new StringBuilder();
            // Selected items leave the local list only once the server confirms the delete.
            final List<DraftBox> removed = new ArrayList<>();
            // For selected ids "12" and "34", the builder holds "12,34," and removed holds both
            // drafts. The data list is not changed during this loop.
            Iterator<DraftBox> it = data.iterator();
            while (it.hasNext()) {
                DraftBox next = it.next();
                if (next.isSelected()) {
                    sb.append(next.getCourseId());
                    sb.append(",");
                    removed.add(next);
                }
            }
            // When nothing is selected, the builder stays empty. No progress is shown and no
            // request is sent.
            if (sb.length() > 0) {
                // Dropping the trailing comma gives "12,34" for the server.
                sb.deleteCharAt(sb.length() - 1);

                view.showProgress();

                subscriptions.add(
                        FZNetBaseSubscription.subscribe(
                                requestApi.draftRemoveCourse(sb.toString()),
                                new FZNetBaseSubscriber<FZResponse>() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void showToast(String s) {
                                        if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 40556, new Class[]{String.class}, Void.TYPE).isSupported) {
                                            super.showToast(s);
                                            // On failure only the progress goes away. The data
                                            // list and the selection stay as they were, so the
                                            // user can try again.
                                            view.hideProgress();
                                        }
                                    }

                                    @Override
                                    public void showMiniToastDialog(FZResponse fzResponse) {
                                        if (!PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 40555, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                            super.showMiniToastDialog(fzResponse);
                                            view.hideProgress();
                                            // On success the deleted drafts leave the list, and
                                            // the bottom bar is recounted.
                                            data.removeAll(removed);
                                            view.refreshList();
                                            view.updateBottomBar();
                                        }
                                    }
                                }));
            }
        }
    }

    @Subscribe
    public void onEvent(FZEventUpdateCloudDraftList event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 40551, new Class[]{FZEventUpdateCloudDraftList.class}, Void.TYPE).isSupported) {
            // The list reloads from the first page, and the bottom bar is recounted for the new
            // data.
            refresh();
            view.updateBottomBar();
        }
    }

    @Override
    public void unsubscribe() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40549, new Class[0], Void.TYPE).isSupported) {
            // Pending list or delete requests are cancelled here, and their callbacks will not
            // reach the view.
            subscriptions.unsubscribe();
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40548, new Class[0], Void.TYPE).isSupported) {
            // offset and pageSize come from the base class. Its refresh and paging logic decide
            // which page is asked for.
            subscriptions.add(FZNetBaseSubscription.subscribe(requestApi.draftGetList(offset, pageSize), new FZNetBaseSubscriber<FZResponse<List<DraftBoxEntity>>
                    >() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showToast(String s) {
                    if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 40554, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(s);
                        // A failed load shows the error state instead of the list.
                        view.showError();
                    }
                }

                @Override
                public void showMiniToastDialog(FZResponse<List<DraftBoxEntity>> fzResponse) {
                    if (!PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 40553, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(fzResponse);
                        List<DraftBox> boxes = new ArrayList<>();
                        // When the reply data is null or empty, an empty list still goes to
                        // onDataLoaded. The base class can then show an empty state or end paging.
                        if (FZUtils.isNotEmpty(fzResponse.data)) {
                            for (DraftBoxEntity entity : fzResponse.data) {
                                // Each entity becomes one DraftBox in the same order. The course
                                // info's flags are turned into booleans through isAlbum and
                                // isCooperation.
                                boxes.add(new DraftBox(
                                        entity.course_id,
                                        entity.course_info.pic,
                                        entity.course_info.title,
                                        entity.course_info.isAlbum(),
                                        entity.course_info.isCooperation(),
                                        entity.finish_srt,
                                        entity.total_srt,
                                        entity.update_at, entity.file, entity.md5));
                            }
                        }
                        onDataLoaded(boxes);
                    }
                }
            }));
        }
    }
}
