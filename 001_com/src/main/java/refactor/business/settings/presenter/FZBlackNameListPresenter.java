/*
 * Presents the blacklist of the signed-in user and lets the view remove entries. loadData requests
 * one page for the current user's uid, using the inherited start and rows. It then merges that
 * page into the inherited dataList and picks the empty, list or error view. refresh only calls
 * loadData again. cancelBlack sends a removal request and reports success without touching
 * dataList, so the shown list changes only on a later load.
 */
package refactor.business.settings.presenter;

import com.prilavex.peiyin.model.BlackInfo;

import java.util.List;

import refactor.business.settings.contract.FZBlackNameListContract;
import refactor.business.settings.model.FZSettingsModel;
import refactor.common.base.FZListDataPresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * Pages the blacklist through start and rows, which come from FZListDataPresenter, and collects
 * the results in dataList.
 */
public class FZBlackNameListPresenter extends FZListDataPresenter<FZBlackNameListContract.View, FZSettingsModel, BlackInfo> implements FZBlackNameListContract.Presenter {
    private FZBlackNameListContract.View view;
    private FZSettingsModel model;

    /**
     * super receives the view and model too; the copies kept here are the ones cancelBlack and
     * loadData use.
     */
    public FZBlackNameListPresenter(FZBlackNameListContract.View view, FZSettingsModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void refresh() {
        loadData();
    }

    @Override
    public void cancelBlack(int uid) {
        // The uid is sent as a decimal string, for example 42 becomes "42". The raw
        // FZNetBaseSubscriber handles the response without a typed payload.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.removeBlackName(uid + ""), new FZNetBaseSubscriber() {
            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                view.cancelBlackSuccess();
            }
        }));
    }

    @Override
    public void loadData() {
        // The user id is read from FZLoginManager on each call, so the request always uses whoever
        // is signed in at that moment.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getBlackList(FZLoginManager.getInstance().getUser().uid + "", start, rows), new FZNetBaseSubscriber<FZResponse<List<BlackInfo>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<BlackInfo>> response) {
                super.showMiniToastDialog(response);
                super.showMiniToastDialog(response);
                // The loading flag is cleared before the list is changed, so the next page request
                // can start.
                // A refresh replaces the list: old rows are dropped only once the new response has
                // arrived.
                if (isRefresh()) {
                    dataList.clear();
                }
                // An empty or null page leads to one of two states. If nothing is loaded yet, the
                // empty view shows. Otherwise the rows stay and showList(false) is called; a page
                // returning [] after 20 loaded rows keeps those 20.
                if (response.data == null || response.data.isEmpty()) {
                    if (dataList.isEmpty()) {
                        view.showEmpty();
                    } else {
                        view.showList(false);
                    }
                } else {
                    dataList.addAll(response.data);
                    view.showList(true);
                }
            }

            @Override
            public void showToast(String msg) {
                // The base handles the message first, then the view switches to its error state
                // while dataList stays as it was.
                super.showToast(msg);
                view.showError();
            }
        }));
    }
}
