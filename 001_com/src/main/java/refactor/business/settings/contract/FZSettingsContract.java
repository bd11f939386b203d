package refactor.business.settings.contract;

import refactor.business.me.model.bean.FZPersonSpace;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 设置页: cache, push/recommend switches, help pages and logout.
 */
public interface FZSettingsContract {

    interface View extends FZIBaseView<Presenter> {

        void onLogoutSuccess();

        void onClearCacheSuccess();

        /**
         * state is the advert switch as the server keeps it for this user.
         */
        void showAdvertSetting(String state);

        void onHtml5UrlLoaded(FZHtml5UrlBean html5UrlBean);

        void showPersonSpace(FZPersonSpace personSpace);
    }

    interface Presenter extends FZIBasePresenter {

        void clearCache();

        void logout();

        void loadPushAdvert();

        void loadPersonSpace();

        void loadHtml5Url();

        void saveSetting(String key, boolean value);
    }
}
