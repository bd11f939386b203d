/*
 * Presenter-only contract for a list of FZHomeHot items, with a first-load call and follow and
 * advert actions that each take an FZHomeHot item.
 */
package refactor.business.main.home.contract;

import refactor.business.main.home.model.bean.FZHomeHot;
import refactor.common.base.FZListDataContract;

public interface FZHomeHotContract {

    interface IPresenter extends FZListDataContract.Presenter<FZHomeHot> {
        void loadDataFrist();

        void onFollowClick(FZHomeHot data);

        void seeAdvertInfo(FZHomeHot item);
    }
}
