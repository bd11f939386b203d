/*
 * Pairs a view showing loading, an error message and a list of FZHomeShowModuleWrapper.Channel
 * entries with a presenter that loads those channels and supplies a keyword string.
 */
package refactor.business.main.home.contract;

import java.util.List;

import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FZHomeShowContract {
    interface IView extends FZIBaseView<IPresenter> {
        void showLoading();

        void showError(String msg);

        void showChannels(List<FZHomeShowModuleWrapper.Channel> channels);
    }

    interface IPresenter extends FZIBasePresenter {
        void loadChannels();

        String getKeyword();

    }
}
