/*
 * List contract typed to FZHomeDataWrapper items, whose presenter also exposes its channel and
 * records show clicks and advert views. The view adds nothing to the base list view.
 */
package refactor.business.main.home.contract;

import refactor.business.main.home.model.bean.FZHomeDataWrapper;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.common.base.FZListDataContract;

public interface FZHomeShowModuleContract {
    interface IView extends FZListDataContract.View<IPresenter> {
    }

    interface IPresenter extends FZListDataContract.Presenter<FZHomeDataWrapper> {
        FZHomeShowModuleWrapper.Channel getChannel();

        void trackClickShow(FZHomeShowModuleWrapper.Show show, String typeName);

        void seeAdvertInfo(String id, String from);
    }

}
