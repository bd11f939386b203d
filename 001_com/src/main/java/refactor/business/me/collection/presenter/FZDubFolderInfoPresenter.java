/*
 * Presenter for one collection folder screen. It loads collected course albums, courses or albums
 * according to type, pages them through the base presenter's handleData, and deletes selected
 * entries in bulk. Each loadData branch fetches a typed list from the model, copies it into a
 * List<Object> response with the same status and message, and passes that to handleData, which
 * stops early on an empty first page. loadCategory, collectFolder and uncollectFolder update the
 * folder header by casting view to FZDubFolderInfoFragment, so the view passed in must be that
 * fragment. Selection is keyed by each item's collect_id as a string, shared with the base class
 * through setSelected, isCollected and selectedIds.
 */
package refactor.business.me.collection.presenter;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import refactor.business.learn.model.bean.FZCollection;
import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.me.collection.contract.FZCollectionContract;
import refactor.business.me.collection.model.FZCollectionModel;
import refactor.business.me.collection.model.bean.FZCollectionAlbum;
import refactor.business.me.collection.model.bean.FZCollectionCourse;
import refactor.business.me.collection.model.bean.FZCollectionCourseAlbum;
import refactor.business.me.collection.model.bean.FZICollection;
import refactor.business.me.collection.model.bean.FZMyDubCateBean;
import refactor.business.me.collection.view.FZDubFolderInfoFragment;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZDubFolderInfoPresenter extends FZCollectionPresenter<Object> {
    // 0: course albums, 1: courses of the category, otherwise: albums
    int type;
    /**
     * Sent to getDubCategory, and used as a list filter only when type is 1.
     */
    int categoryId;

    public FZDubFolderInfoPresenter(FZCollectionContract.IView view, int type, int categoryId) {
        super(view);

        this.type = type;
        this.categoryId = categoryId;
    }

    @Override
    public void updateItemStates() {
        // Goes through a raw List because the data list holds Object, so any item that is not an
        // FZBaseCourseVideo throws ClassCastException in the loop. Every item is deselected, and
        // it can be selected only while editMode is on.
        List<FZBaseCourseVideo> list = (List<FZBaseCourseVideo>) (List) getDataList();

        for (FZBaseCourseVideo item : list) {
            item.setIsSelected(false);
            item.setIsCanSelect(editMode);
        }
    }

    @Override
    public void loadRecommended() {
        // Fetches six recommendations from offset 0. Only type 2 asks for albums; every other
        // type, including 0 and 1, asks for courses.
        subscriptions.add(FZNetBaseSubscription.subscribe(
                type == 2 ? model.getRecommendAlbums(0, 6)
                        : model.getRecommendCourses(0, 6),
                new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper.Course>>>() {
                    @Override
                    public void showToast(String msg) {
                        // Failures go through the base fail path, which shares error handling with
                        // loadData.
                        fail(msg);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZHomeWrapper.Course>> courseRsp) {
                        view.hideLoading();
                        view.showRecommend(courseRsp.data);
                    }
                }
        ));
    }

    public void loadCategory() {
        // Fills the folder header. A failure shows only a toast and leaves any loading state
        // untouched.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getDubCategory(categoryId),
                new FZNetBaseSubscriber<FZResponse<FZMyDubCateBean>>() {
                    @Override
                    public void showToast(String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<FZMyDubCateBean> dubFolderInfoFZResponse) {
                        ((FZDubFolderInfoFragment) view).bindDubFolder(dubFolderInfoFZResponse.data);
                    }
                }));
    }

    public void collectFolder(int id) {
        // The folder id is sent as a string.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.collect(String.valueOf(id)),
                new FZNetBaseSubscriber<FZResponse<FZCollection>>() {
                    @Override
                    public void showToast(String msg) {
                        ToastUtils.show(msg);
                    }

                    // On success the header is marked collected, and the returned collect_id
                    // string is parsed onto the fragment's current folder. A non-numeric id would
                    // throw NumberFormatException here.
                    @Override
                    public void showMiniToastDialog(FZResponse<FZCollection> rsp) {
                        ((FZDubFolderInfoFragment) view).setCollectSelected(true);
                        ((FZDubFolderInfoFragment) view).getDubFolder().collect_id = Integer.parseInt(rsp.data.collect_id);
                    }
                }));
    }

    public void uncollectFolder(int id) {
        // Uses a raw FZResponse because only success or failure matters, not the payload.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.cancelCollect(String.valueOf(id)),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showToast(String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse rsp) {
                        ((FZDubFolderInfoFragment) view).setCollectSelected(false);
                    }
                }));
    }

    @Override
    public void removeSelected() {
        // The progress indicator is shown before the request, and both callbacks hide it, so it
        // cannot stay up after either outcome.
        view.showProgress();

        subscriptions.add(FZNetBaseSubscription.subscribe(model.deleteCollect(selectedIds()),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showToast(String msg) {
                        view.hideProgress();
                        // After hiding progress, the message still gets the subscriber's default
                        // toast handling.
                        super.showToast(msg);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse rsp) {
                        view.hideProgress();
                        // Local items are removed only after the server confirms, so a failed
                        // request leaves the list and selection unchanged.
                        deleteSelected();
                    }
                }));
    }

    @Override
    public void handleData(FZResponse<List<Object>> rsp) {
        // Applies only to a refresh without a search keyword. If that page is null or empty,
        // loading is hidden and edit mode is reported as on, and super.handleData is skipped. A
        // keyword search or a later page with no results still reaches the base handling.
        if (!hasKeyword() && isRefresh()) {
            if (rsp.data == null || rsp.data.size() <= 0) {
                view.hideLoading();

                if (null != editListener) {
                    editListener.onEditModeChanged(true);
                }

                return;
            }
        }

        super.handleData(rsp);
    }

    @Override
    public void setItemSelected(boolean checked, int pos) {
        Object object = getDataList().get(pos);
        // Items must implement FZICollection. The selection key is the collect_id turned into a
        // string by concatenation, for example 42 becomes "42". This matches the keys displayItems
        // checks with isCollected.
        String id = "" + ((FZICollection) object).getCollect_id();
        setSelected(checked, id, object);
    }

    @Override
    public void loadData() {
        // Type 0 loads course albums, type 1 loads courses filtered by categoryId, and any other
        // value loads albums. Each branch shares keyword, start and rows with the base paging
        // state.
        if (type == 0) {
            subscriptions.add(FZNetBaseSubscription.subscribe(model.getCollectCourseAlbums(keyword, start, rows),
                    new FZNetBaseSubscriber<FZResponse<List<FZCollectionCourseAlbum>>>() {
                        @Override
                        public void showToast(String msg) {
                            fail(msg);
                        }

                        @Override
                        public void showMiniToastDialog(FZResponse<List<FZCollectionCourseAlbum>> rsp) {
                            List<Object> list = new ArrayList<>();
                            // Null data leaves the list empty.
                            if (rsp.data != null) {
                                list.addAll(rsp.data);
                            }
                            // Re-wrapped because handleData takes List<Object>. Status and msg are
                            // copied so the base logic sees the server's result unchanged.
                            FZResponse<List<Object>> rsp1 = new FZResponse<>();
                            rsp1.data = list;
                            rsp1.status = rsp.status;
                            rsp1.msg = rsp.msg;
                            handleData(rsp1);
                        }
                    }));
        } else if (type == 1) {
            // The only branch that passes categoryId to the model.
            subscriptions.add(FZNetBaseSubscription.subscribe(model.getCollectCourses(keyword, start, rows, categoryId),
                    new FZNetBaseSubscriber<FZResponse<List<FZCollectionCourse>>>() {
                        @Override
                        public void showToast(String msg) {
                            fail(msg);
                        }

                        @Override
                        public void showMiniToastDialog(FZResponse<List<FZCollectionCourse>> rsp) {
                            List<Object> list = new ArrayList<>();
                            // As in the course album branch, null data leaves the list empty.
                            if (rsp.data != null) {
                                list.addAll(rsp.data);
                            }
                            FZResponse<List<Object>> rsp1 = new FZResponse<>();
                            rsp1.data = list;
                            rsp1.status = rsp.status;
                            rsp1.msg = rsp.msg;
                            handleData(rsp1);
                        }
                    }));
        } else {
            subscriptions.add(FZNetBaseSubscription.subscribe(model.getCollectAlbums(keyword, start, rows),
                    new FZNetBaseSubscriber<FZResponse<List<FZCollectionAlbum>>>() {
                        @Override
                        public void showToast(String msg) {
                            fail(msg);
                        }

                        @Override
                        public void showMiniToastDialog(FZResponse<List<FZCollectionAlbum>> rsp) {
                            // Albums are tagged before they are copied into the list.
                            List<Object> list = new ArrayList<>();
                            // Each album gets the same fixed tag before it joins the list. Null
                            // data leaves the list empty.
                            if (rsp.data != null && rsp.data.size() > 0) {
                                for (FZCollectionAlbum collectionAlbum : rsp.data) {
                                    collectionAlbum.setTag("专辑");
                                }
                            }
                            if (rsp.data != null) {
                                list.addAll(rsp.data);
                            }
                            // Same re-wrapping as the other branches, so all three types end in
                            // handleData.
                            FZResponse<List<Object>> rsp1 = new FZResponse<>();
                            rsp1.data = list;
                            rsp1.status = rsp.status;
                            rsp1.msg = rsp.msg;
                            handleData(rsp1);
                        }
                    }));
        }
    }

    @Override
    public void displayItems(List<Object> data) {
        // Runs over each item of a page as it is shown. Items must implement both FZICollection
        // and FZBaseCourseVideo.
        for (Object object : data) {
            FZICollection iCollection = (FZICollection) object;

            String id = "" + iCollection.getCollect_id();
            // An item whose key is already in the selection stays checked after a reload and is
            // registered again through setSelected.
            if (isCollected(id)) {
                ((FZBaseCourseVideo) object).setIsSelected(true);
                setSelected(true, id, object);
            }

            ((FZBaseCourseVideo) object).setIsCanSelect(true);
        }
    }
}
