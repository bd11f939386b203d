/*
 * Loads one topic's items a page at a time and keeps them in the shared data list that the
 * fragment reads. The constructor registers itself on the view and sets a page size of 40. Each
 * load asks the model for items from start with that size. On a response it clears the list when
 * refreshing and otherwise appends, then tells the view to redraw.
 */
package refactor.business.toppicList;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.home.model.FZHomeModel;
import refactor.business.toppicList.bean.FZTopBean;
import refactor.business.toppicList.contract.FZTopPicContract;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * TopPic列表
 */

public class TopPicListPresenter extends FZListDataPresenter<FZTopPicContract.View, FZHomeModel, FZTopBean> implements FZTopPicContract.Presenter {

    /**
     * Typed references kept beside the base class's own, used by the callbacks below.
     */
    private FZTopPicContract.View view;
    private FZHomeModel model;

    private List<FZTopBean> topPicsContent = new ArrayList<>();

    private String topicId;

    public TopPicListPresenter(FZTopPicContract.View view, FZHomeModel fzHomeModel, String topicId, String title) {
        super(view, fzHomeModel);
        this.view = FZUtils.requireNonNull(view);
        this.model = FZUtils.requireNonNull(fzHomeModel);
        this.topicId = topicId;
        // Registering here lets the fragment call refresh and loadMore on this presenter.
        this.view.setPresenter(this);
        // Page size: each request asks for 40 items.
        rows = 40;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // The loading state shows before any data arrives; the response callback hides it.
        view.showLoading();
    }

    @Override
    public List<FZTopBean> getDataList() {
        return dataList;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void loadData() {
        // The topic id must be a decimal integer string; a null or non-numeric id makes
        // Integer.valueOf throw here.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getTopPics(Integer.valueOf(topicId), start, rows),
                new FZNetBaseSubscriber<FZResponse<List<FZTopBean>>>() {
                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZTopBean>> listFZResponse) {
                        super.showMiniToastDialog(listFZResponse);
                        List<FZTopBean> topicsContent = listFZResponse.data;
                        if (isRefresh()) {
                            TopPicListPresenter.this.dataList.clear();
                        }
                        TopPicListPresenter.this.dataList.addAll(topicsContent);
                        view.refreshList();

                        view.hideProgress();
                        view.showList(true);
                    }
                }));
    }

}
