package refactor.business.main.home.contract;

import java.util.List;

import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for the home show screen, which is split into channels.
 */
public interface FZHomeShowContract {
    interface IView extends FZIBaseView<IPresenter> {
        void showLoading();

        void showMessage(String msg);

        void showChannels(List<FZHomeShowModuleWrapper.Channel> channels);
    }

    interface IPresenter extends FZIBasePresenter {
        /**
         * Returns the channels last passed to showChannels.
         */
        List<FZHomeShowModuleWrapper.Channel> getChannes();

        String getFrom();

    }
}
