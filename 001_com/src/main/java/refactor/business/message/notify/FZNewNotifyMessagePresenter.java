/*
 * Pages announcements from FZShowDubModel for the generic list presenter and registers itself on
 * the view when made. loadData asks for the current start and rows window with show type 1. It
 * hands the list to the base class's success, or the error text to fail.
 */
package refactor.business.message.notify;

import com.fz.module.dub.notify.NotifyMessageBean;

import java.util.List;

import refactor.business.dub.model.FZShowDubModel;
import refactor.common.base.FZListDataContract;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * Loads the announcements page by page.
 */
public class FZNewNotifyMessagePresenter extends FZListDataPresenter<FZListDataContract.View, FZShowDubModel, NotifyMessageBean> {

    /**
     * show_type of the whole list; the screens that pop the newest ones up ask for 2.
     */
    private static final int SHOW_TYPE_LIST = 1;

    public FZNewNotifyMessagePresenter(FZListDataContract.View view, FZShowDubModel model) {
        super(view, model);
        view.setPresenter(this);
    }

    @Override
    public void loadData() {
        // start and rows come from the base class and are read as they stand at the moment
        // loadData runs.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getNotifyMessages(start, rows, SHOW_TYPE_LIST), new FZNetBaseSubscriber<FZResponse<List<NotifyMessageBean>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<NotifyMessageBean>> response) {
                super.showMiniToastDialog(response);
                // The page reaches the base class only through this override, after the base
                // subscriber has handled the response.
                success(response.data);
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                // The error text goes to fail after the base subscriber has shown it, so the list
                // can leave its loading state.
                fail(msg);
            }
        }));
    }
}
