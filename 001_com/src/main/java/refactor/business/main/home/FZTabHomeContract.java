/*
 * Pairs the home tab page's view and presenter. The view shows the tabs, the search words, a guide
 * label, loading and an error, and the presenter loads an advert by banner id and ad id.
 */
package refactor.business.main.home;

import java.util.List;

import refactor.business.main.home.model.HomeTabEntity;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FZTabHomeContract {

    interface IView extends FZIBaseView<IPresenter> {
        /**
         * 显示tab子页
         */
        void showTabs(List<HomeTabEntity> tabs);

        /**
         * 显示搜索关键字
         */
        void showSearchWords(List<String> words);


        void showError();

        void setGuideLabel(String level);

        void showLoading();
    }

    interface IPresenter extends FZIBasePresenter {
        void loadAdvert(String bannerId, String ad_id);
    }
}
