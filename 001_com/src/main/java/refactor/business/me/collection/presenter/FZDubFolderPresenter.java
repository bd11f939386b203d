/*
 * Loads two paged lists of dub folders for one user, shows the user's created and collected
 * counts, and adds a folder to a plan through addPlan. Each list is a Data instance: primaryData
 * is fetched with type 1 and secondaryData with type 2, and the contract's list methods only
 * forward to their loadMore or refresh. Every page load also re-fetches the counts. Each Data
 * keeps a footer bean at the end of its items, and its status tells the view whether more can be
 * loaded. Every request is added to the subscriptions inherited from FZBasePresenter.
 */
package refactor.business.me.collection.presenter;

import com.fz.module.common.eventbus.TabPlanFragmentRefreshEvent;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.FZApplicationCompat;
import refactor.business.me.collection.contract.FZDubFolderContract;
import refactor.business.me.collection.model.FZDubFolderModel;
import refactor.business.me.collection.model.bean.FZCollectNum;
import refactor.business.me.collection.model.bean.FZDubCateBean;
import refactor.common.base.FZBasePresenter;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

public class FZDubFolderPresenter extends FZBasePresenter implements FZDubFolderContract.Presenter<FZDubCateBean> {
    Data<FZDubCateBean> primaryData = new Data<>(1);
    Data<FZDubCateBean> secondaryData = new Data<>(2);
    FZDubFolderContract.View view;
    FZDubFolderModel model;
    int userId;

    public FZDubFolderPresenter(FZDubFolderContract.View view, FZDubFolderModel model) {
        // Both dependencies are checked before they are stored, and the view then gets this
        // presenter set on it.
        FZUtils.requireNonNull(view);
        this.view = view;
        FZUtils.requireNonNull(model);
        this.model = model;
        this.view.setPresenter(this);

        // Every Data page request sends this user id, taken here from the logged-in user;
        // setUserId only changes requests made after it.
        this.setUserId(FZLoginManager.getInstance().getUser().uid);
    }

    /**
     * Fetches the created and collected counts and passes them to the view; besides outside calls,
     * it also runs at the start of every Data.loadPage.
     */
    public void loadCollectNum() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getCollectNum(), new
                FZNetBaseSubscriber<FZResponse<FZCollectNum>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZCollectNum> fzResponse) {
                        super.showMiniToastDialog(fzResponse);
                        view.showFolderResult(fzResponse.data.dub_create, fzResponse.data.dub_collect);
                    }
                }));
    }

    @Override
    public void loadFolders() {
        // Data.loadMore adds a page before fetching, so on a new instance this first asks from
        // offset 10. It does nothing while a load is running or after an empty page.
        primaryData.loadMore();
    }

    @Override
    public ArrayList<FZDubCateBean> getFolders() {
        return primaryData.items;
    }

    @Override
    public void selectAllFolders() {
        // Restarts the type 1 list at offset 0; the old items stay until the first page arrives
        // and replaces them.
        primaryData.refresh();
    }

    @Override
    public void refreshFolders() {
        secondaryData.loadMore();
    }

    @Override
    public void clearSelection() {
        // Does for the type 2 list what selectAllFolders does for type 1.
        secondaryData.refresh();
    }

    @Override
    public ArrayList<FZDubCateBean> getSelectedFolders() {
        return secondaryData.items;
    }

    @Override
    public void addFolder(final FZDubCateBean folder) {
        subscriptions.add(FZNetBaseSubscription.subscribe(
                FZNetManager.getInstance().getRequestApi().addPlan("user_collect", folder.id), new
                FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showToast(String toast) {
                        super.showToast(toast);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse fzResponse) {
                        super.showMiniToastDialog(fzResponse);
                        // The bean is matched by identity, not by id, first in the type 1 list and
                        // then in type 2. Each return stops the bean from being handled twice, and
                        // a bean in neither list is not marked and no event is posted.
                        ToastUtils.show("学习计划添加成功~");
                        for (FZDubCateBean folderBean : primaryData.items) {
                            if (folderBean == folder) {
                                folder.is_planed = "1";
                                EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
                                view.setLoadingState(true);
                                return;
                            }
                        }
                        for (FZDubCateBean folderBean : secondaryData.items) {
                            if (folderBean == folder) {
                                folder.is_planed = "1";
                                EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
                                view.setEditMode(true);
                                return;
                            }
                        }
                    }
                }));
    }

    @Override
    public void deleteFolder(FZDubCateBean folder) {
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Paged folder list of one type; the last item is a footer bean that carries the load state.
     */
    public class Data<D> {
        /**
         * Set by loadPage and cleared on completion or error; loadMore is skipped while it is
         * true.
         */
        boolean loading;
        protected int offset;
        protected int pageSize = 10;
        /**
         * Turns false only when a page comes back empty, and only refresh sets it back to true.
         */
        protected boolean hasMore = true;
        protected ArrayList<D> items = new ArrayList<>();
        /**
         * Sent as the model's type argument and also picks the view calls: 1 for primaryData, 2
         * for secondaryData.
         */
        int type;

        public Data(int type) {
            this.type = type;
        }

        public void loadMore() {
            if (!hasMore || loading) return;
            offset += pageSize;
            loadPage();
        }

        public void refresh() {
            offset = 0;
            hasMore = true;
            loadPage();
        }

        public void loadPage() {
            loadCollectNum();
            loading = true;

            // An existing footer is switched to loading status 2; before the first page arrives
            // there is no footer to update.
            if (items.size() > 0) {
                FZDubCateBean footNode = (FZDubCateBean) items.get(items.size() - 1);
                footNode.status = 2;
                footNode.description = "加载中";
                switch (type) {
                    case 1:
                        view.showEmpty();
                        break;
                    case 2:
                        view.showContent();
                        break;
                }
            }
            subscriptions.add(FZNetBaseSubscription.subscribe(model.getDubFolders(userId, type,
                    offset, pageSize), new FZNetBaseSubscriber<FZResponse<List<D>>>() {
                @Override
                public void showToast(String err) {
                    // super.showToast is not called, so the error reaches the user only through
                    // onLoadFailed.
                    loading = false;
                    Data.this.onLoadFailed(err);
                }

                @Override
                public void showMiniToastDialog(FZResponse<List<D>> fzResponse) {
                    super.showMiniToastDialog(fzResponse);
                    onItemsLoaded(fzResponse.data);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    // The busy flag is cleared here and on an error, so a request that neither
                    // completes nor fails leaves loadMore blocked.
                    loading = false;
                }
            }));
        }

        public boolean isFirstPage() {
            // Only refresh, or a failed load rolled back to 0, leaves offset at 0, because
            // loadMore always adds a page first.
            return offset == 0;
        }

        public void onItemsLoaded(List<D> models) {
            if (view == null) return;
            if (isFirstPage()) items.clear();
            // drop the old footer before appending the new page
            if (items.size() > 0) {
                items.remove(items.size() - 1);
            }
            // A null or empty page ends paging. A non-empty page of any size keeps hasMore, so 3
            // items with pageSize 10 still offer more.
            if (models == null || models.isEmpty()) {
                if (items.isEmpty()) {
                    hasMore = false;
                } else {
                    hasMore = false;
                }
            } else {
                items.addAll(models);
            }
            // A new footer is appended on every load: status 1 while more remain, -1 once paging
            // has ended.
            FZDubCateBean footNode = new FZDubCateBean();
            if (hasMore) {
                footNode.status = 1;
                footNode.description = "查看更多内容";
            } else {
                footNode.status = -1;
                footNode.description = "没有更多了";
            }
            items.add((D) footNode);

            switch (type) {
                case 1:
                    view.setLoadingState(hasMore);
                    break;
                case 2:
                    view.setEditMode(hasMore);
                    break;
            }
        }

        public void onLoadFailed(String err) {
            if (view == null) return;
            // Undoes the failed request's offset step so the next loadMore asks for the same page,
            // for example 20 goes back to 10; at 0 it stays 0.
            offset = Math.max(0, offset - pageSize);
            // Shows the given error text, or the weak-network string resource when the text is
            // null.
            FZToast.show(FZApplicationCompat.getAppContext(), err == null ? IShowDubbingApplication.getInstance().getAppContext().getResources().getString(R.string.fz_net_weak) : err);
            // The footer leaves loading status 2 and returns to status 1, the state that offers
            // more.
            if (items.size() > 0) {
                FZDubCateBean footNode = (FZDubCateBean) items.get(items.size() - 1);
                footNode.status = 1;
                footNode.description = "点击加载更多";
            }
        }
    }
}
