package refactor.business.main.contract;

import refactor.business.main.model.bean.FZChoosePublisher;
import refactor.common.base.FZListDataContract;

/**
 * Choosing the publisher of a textbook for a grade; the page's next button is enabled once one is chosen.
 */
public interface FZChoosePublisherContract {

    interface View extends FZListDataContract.View<Presenter> {

        void onRequestSuccess();
    }

    interface Presenter extends FZListDataContract.Presenter<FZChoosePublisher> {

        boolean isSelectedOnly();

        void filterByName(String name);

        void loadPublishers();

        void setSelectedPublisher(FZChoosePublisher selectedPublisher);

        void loadByKeyword(String word);

        void setNextEnabled(boolean isEnable);
    }

    interface NextEnableView {

        void setNextEnabled(boolean isEnabled);
    }
}
