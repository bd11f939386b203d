/*
 * Loads the current user's created and collected dub folders page by page through two Data
 * instances, type 1 and type 2, whose item lists the fragment shows directly. Each Data tracks its
 * offset, whether more pages exist and whether a request is in flight. It ends its list with a
 * status row that the fragment treats as a load-more button. The Presenter methods map onto the
 * lists by their code, not by their names: loadMore and loadDubList act on the created list,
 * refresh and resetSelection on the collected one. selectCate sends an addPlan request and marks
 * the matching list item once the server accepts it.
 */
package refactor.business.plan;

import com.fz.module.common.eventbus.TabPlanFragmentRefreshEvent;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.FZApplicationCompat;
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

public class PlanCollectDubListPresenter extends FZBasePresenter implements PlanCollectDubListContract.Presenter<FZDubCateBean> {

    FZDubFolderModel model;

    PlanCollectDubListContract.View view;

    /**
     * Taken from the logged-in user when the presenter is built and sent with every page request.
     */
    int userId;


    public PlanCollectDubListPresenter(PlanCollectDubListContract.View view, FZDubFolderModel model) {
        FZUtils.requireNonNull(view);
        this.view = view;
        FZUtils.requireNonNull(model);
        this.model = model;
        // The view gets this presenter before the user id is read.
        this.view.setPresenter(this);
        setUserId(FZLoginManager.getInstance().getUser().uid);
    }

    /**
     * type is passed to the model as the folder kind: 1 for created, 2 for collected, matching the
     * two instances below.
     */
    public class Data<D> {
        //是哪一个 Data:[我的收藏|我的创建]
        int type;
        //数据
        protected ArrayList<D> items = new ArrayList<>();
        //一页的数量
        protected int pageSize = 10;
        //偏移量
        protected int offset;
        //后台是否有数据
        protected boolean hasMore = true;
        //该 Data 是否正在请求数据
        boolean loading;

        public Data(int type) {
            this.type = type;
        }

        /**
         * 刷新
         */
        public void refresh() {
            // Zeroing the offset makes isFirstPage true, so appendData replaces the list instead
            // of extending it.
            offset = 0;
            hasMore = true;
            requestPage();
        }

        /**
         * 加载更多
         */
        public void loadMore() {
            if (!hasMore || loading) {
                return;
            }
            // The offset moves before the request and onLoadError steps it back, so with pageSize
            // 10 a load starting from offset 10 requests 20 and returns to 10 if it fails.
            offset += pageSize;
            requestPage();
        }

        /**
         * 请求分页数据
         */
        public void requestPage() {
            //获取集合数量并放入 View
            loadCollectCount();

            // loading blocks loadMore until onCompleted or showToast clears it. refresh() ignores
            // the flag, so refresh can overlap a request already in flight.
            loading = true;

            //如果有数据，加载更多按钮则显示"加载中"状态(还要考虑只有一条"没有更多"数据的情况)
            if (items.size() > 0) {
                // After any earlier appendData the last item is the status row, so this switches
                // that row to the loading state and repaints.
                FZDubCateBean cate = (FZDubCateBean) items.get(items.size() - 1);
                cate.status = 2;
                cate.description = "加载中";

                if (type == 1) {
                    view.showContent();
                } else if (type == 2) {
                    view.hideLoading();
                }
            }

            subscriptions.add(FZNetBaseSubscription.subscribe(model.getDubFoldersByKeyword(userId, type, offset, pageSize, "1"), new FZNetBaseSubscriber<FZResponse<List<D>>>() {
                @Override
                public void showToast(String msg) {
                    // Clearing loading here lets the status row retry the page after a failure.
                    loading = false;
                    onLoadError(msg);
                }

                @Override
                public void showMiniToastDialog(FZResponse<List<D>> response) {
                    super.showMiniToastDialog(response);
                    // Successful pages go to appendData; failures arrive through showToast.
                    appendData(response.data);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    //总是要在这里将其设为 false, 不然可能就不会再请求了
                    loading = false;
                }
            }));
        }

        public void appendData(List<D> models) {
            if (view == null) {
                return;
            }

            //第一页要清空
            if (isFirstPage()) {
                items.clear();
            }

            //将"加载"数据删除
            if (items.size() > 0) {
                items.remove(items.size() - 1);
            }

            // An empty or null page ends paging, while any non-empty page, even one shorter than
            // pageSize, keeps hasMore true.
            if (models == null || models.isEmpty()) {
                if (items.isEmpty()) {
                    hasMore = false;
                } else {
                    hasMore = false;
                }
            } else {
                items.addAll(models);
            }

            //末尾添加"查看更多"或"没有更多"
            FZDubCateBean item = new FZDubCateBean();
            if (hasMore) {
                item.status = 1;
                item.description = "查看更多内容";
            } else {
                item.status = -1;
                item.description = "没有更多了";
            }
            // The unchecked cast holds because both instances use FZDubCateBean as D.
            items.add((D) item);

            if (type == 1) {
                // Both receive hasMore, though the fragment only repaints on either call.
                view.setLoadingMore(hasMore);
            } else if (type == 2) {
                view.setEmptyState(hasMore);
            }
        }

        public void onLoadError(String msg) {
            if (view == null) {
                return;
            }

            //恢复分页
            offset = Math.max(0, offset - pageSize);

            // A null message falls back to the app's network error string.
            FZToast.show(FZApplicationCompat.getAppContext(), (msg == null ? IShowDubbingApplication.getInstance().getContext().getResources().getString(R.string.toast_net_exv) : msg));

            //总是将这里设为"点击加载更多"，保证用户能够继续请求这一页
            if (items.size() > 0) {
                FZDubCateBean cate = (FZDubCateBean) items.get(items.size() - 1);
                cate.status = 1;
                cate.description = "点击加载更多";
            }
        }

        public boolean isFirstPage() {
            return offset == 0;
        }
    }

    Data<FZDubCateBean> createdData = new Data<>(1);
    Data<FZDubCateBean> collectedData = new Data<>(2);

    @Override
    public void loadDubList() {
        // loadDubList pages the created list forward, while loadMore below restarts it from the
        // first page.
        createdData.loadMore();
    }

    @Override
    public ArrayList<FZDubCateBean> getDubList() {
        return createdData.items;
    }

    @Override
    public void loadMore() {
        createdData.refresh();
    }

    @Override
    public void refresh() {
        // refresh pages the collected list forward, while resetSelection restarts it.
        collectedData.loadMore();
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public void resetSelection() {
        collectedData.refresh();
    }

    @Override
    public ArrayList<FZDubCateBean> getSelectedList() {
        return collectedData.items;
    }

    @Override
    public void selectCate(final FZDubCateBean cate) {
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().addPlan("user_collect", cate.id), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String msg) {
                super.showToast(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse s) {
                super.showMiniToastDialog(s);
                ToastUtils.show("配音单添加成功");

                // The item is matched by identity, created list first. If a reload has replaced it
                // in the meantime, nothing is marked and no refresh event is posted.
                for (FZDubCateBean c : createdData.items){
                    if (c == cate){
                        c.is_planed = "1";
                        EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
                        view.showLoading();
                        return;
                    }
                }

                for (FZDubCateBean c : collectedData.items){
                    if (c == cate){
                        c.is_planed = "1";
                        EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
                        view.showLoading();
                        return;
                    }
                }
            }
        }));
    }

    @Override
    public void deselectCate(FZDubCateBean cate) {
    }

    public void loadCollectCount() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getCollectNum(), new FZNetBaseSubscriber<FZResponse<FZCollectNum>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZCollectNum> fzResponse) {
                super.showMiniToastDialog(fzResponse);

                // The counts are handed to showError, which the fragment uses for its group
                // subtitles.
                view.showError(fzResponse.data.dub_create,fzResponse.data.dub_collect);
            }
        }));
    }

}
